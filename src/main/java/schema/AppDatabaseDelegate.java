/*
 * Room's open helper calls this delegate at four points: createAllTables on a fresh file,
 * dropAllTables on a destructive migration, onOpen each time the database opens, and
 * onValidateSchema to compare the tables on disk with what the entities expect. The delegate keeps
 * no state beyond the AppDatabase_Impl it forwards to, and it runs that instance's registered
 * callbacks after each matching step.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenranex.birthdaypicturequotes.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Open-helper delegate of AppDatabase (schema version 2): creates, drops, opens and validates the
 * pictures, categories and favorites tables and the room_master_table holding the identity hash.
 */
public final class AppDatabaseDelegate extends RoomOpenHelper.Delegate {

    private final AppDatabase_Impl database;

    public AppDatabaseDelegate(AppDatabase_Impl database) {
        // Room compares this version with the one stored in the file to decide whether migrations
        // run.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every pictures column is NOT NULL. id is the only key, and there is no foreign key to
        // categories, so a row with an unknown categoryId is accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pictures` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `originalUrl` TEXT NOT NULL, `originalWidth` INTEGER NOT NULL, `originalHeight` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `thumbnailWidth` INTEGER NOT NULL, `thumbnailHeight` INTEGER NOT NULL, `downloadsCount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike in pictures, the image columns here may be NULL, so a category can exist without
        // an image.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `originalUrl` TEXT, `originalWidth` INTEGER, `originalHeight` INTEGER, `thumbnailUrl` TEXT, `thumbnailWidth` INTEGER, `thumbnailHeight` INTEGER, PRIMARY KEY(`id`))");
        // pictureId as the primary key allows at most one favourites row per picture.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`pictureId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`pictureId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row however often this runs. Room compares the
        // stored hash with the one the generated code expects when the file opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e337fac2e55cc06c38e0781856da09b')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; the master table is left as it is.
        db.execSQL("DROP TABLE IF EXISTS `pictures`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        // Callbacks hear of the destructive migration only after the tables are gone; a null list
        // skips them.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs when the file is first created, and the callbacks see tables that createAllTables
        // has already made.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before any callback runs, so
        // callbacks work against an initialised instance.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.readCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration and drops the full-text-search sync triggers Room may have
        // created.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity equals the column count. Each column records its name, declared type, NOT NULL
        // flag and position in the primary key, where 0 means it is not part of the key.
        HashMap<String, TableInfo.Column> pictures = new HashMap<>(11);
        column(pictures, "id", "TEXT", true, 1);
        column(pictures, "categoryId", "TEXT", true, 0);
        column(pictures, "originalUrl", "TEXT", true, 0);
        column(pictures, "originalWidth", "INTEGER", true, 0);
        column(pictures, "originalHeight", "INTEGER", true, 0);
        column(pictures, "thumbnailUrl", "TEXT", true, 0);
        column(pictures, "thumbnailWidth", "INTEGER", true, 0);
        column(pictures, "thumbnailHeight", "INTEGER", true, 0);
        column(pictures, "downloadsCount", "INTEGER", true, 0);
        column(pictures, "createdAt", "TEXT", true, 0);
        column(pictures, "updatedAt", "TEXT", true, 0);
        // The empty foreign-key and index sets mean the table must have none. The first
        // mismatching table is returned at once, so the tables after it go unchecked.
        RoomOpenHelper.ValidationResult result = check(db, new TableInfo("pictures", pictures, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> categories = new HashMap<>(10);
        column(categories, "id", "TEXT", true, 1);
        column(categories, "name", "TEXT", true, 0);
        column(categories, "createdAt", "TEXT", true, 0);
        column(categories, "updatedAt", "TEXT", true, 0);
        // These six columns are expected to be nullable, matching createAllTables; a file where
        // they were NOT NULL fails here.
        column(categories, "originalUrl", "TEXT", false, 0);
        column(categories, "originalWidth", "INTEGER", false, 0);
        column(categories, "originalHeight", "INTEGER", false, 0);
        column(categories, "thumbnailUrl", "TEXT", false, 0);
        column(categories, "thumbnailWidth", "INTEGER", false, 0);
        column(categories, "thumbnailHeight", "INTEGER", false, 0);
        result = check(db, new TableInfo("categories", categories, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> favorites = new HashMap<>(2);
        column(favorites, "pictureId", "TEXT", true, 1);
        column(favorites, "createdAt", "TEXT", true, 0);
        return check(db, new TableInfo("favorites", favorites, new HashSet<>(0), new HashSet<>(0)));
    }

    private static void column(HashMap<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition) {
        // Every expected column is marked CREATED_FROM_ENTITY and has no default value.
        columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected) {
        // TableInfo.read builds the same kind of description from the live table, and equals
        // compares the two. For example, a file whose categories.name allows NULL yields an
        // invalid result that names categories and prints both descriptions.
        TableInfo found = TableInfo.read(db, expected.name);
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, expected.name + "(database.Entity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
