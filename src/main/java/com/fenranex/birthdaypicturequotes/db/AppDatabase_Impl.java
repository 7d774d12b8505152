/*
 * Concrete Room database. It builds its open helper around a schema delegate and creates the
 * invalidation tracker for the three tables. It can wipe every row, and it hands out one DAO of
 * each kind, built lazily with double-checked locking. The many static accessors give the delegate
 * class outside this one access to Room's protected state: the callback list, the database handle
 * and invalidation-tracker start-up. No auto-migrations, auto-migration specs or provided type
 * converters are declared.
 */
package com.fenranex.birthdaypicturequotes.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import schema.AppDatabaseDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.ActivityTracker;
import app.database.AppDao;
import app.database.FavoriteDao;
import app.database.PictureDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile, so the unlocked first check in each accessor sees a fully built
     * DAO once one thread has stored it.
     */
    public volatile AppDao pictureDaoField;
    public volatile PictureDao trackDaoField;
    public volatile FavoriteDao categoryDaoField;
    public volatile ActivityTracker favoriteDaoField;

    // Accessors for the open-helper delegate, which lives outside this class
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List obtainCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List loadCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List listCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Sets Room's protected database handle, which code outside this class cannot assign directly.
     */
    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    /**
     * Lets the delegate start the invalidation tracker on the opened database handle.
     */
    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List peekCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List queryCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread, unless main-thread queries were allowed, before any row is
        // touched.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure partway through leaves every
            // table as it was.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `pictures`");
            writableDatabase.execSQL("DELETE FROM `categories`");
            writableDatabase.execSQL("DELETE FROM `favorites`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even on failure. Without setTransactionSuccessful, ending the transaction rolls
            // the deletes back.
            super.endTransaction();
            // A full WAL checkpoint moves the write-ahead log into the main file so that VACUUM
            // can then shrink it. VACUUM cannot run inside a transaction, so it is skipped while
            // an outer transaction is still open.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so the tracker watches only the three named
        // tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "pictures", "categories", "favorites");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares these identity hashes with those recorded in the database file to detect a
        // schema that does not match this code.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AppDatabaseDelegate(this), "5e337fac2e55cc06c38e0781856da09b", "fcbc6c271274ecf6fbca69a7d32b7bf3");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // Registering RoomOpenHelper as the callback routes create, upgrade and open events
        // through the schema delegate.
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none requires a converter instance supplied when the
        // database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(AppDao.class, Collections.emptyList());
        hashMap.put(PictureDao.class, Collections.emptyList());
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        hashMap.put(ActivityTracker.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.fenranex.birthdaypicturequotes.db.AppDatabase
    public final ActivityTracker favoriteDao() {
        ActivityTracker activityTrackerField;
        // Fast path without locking. The second check inside the lock stops two racing threads
        // from each building an ActivityTracker.
        if (this.favoriteDaoField != null) {
            return this.favoriteDaoField;
        }
        synchronized(this) {
            if (this.favoriteDaoField == null) {
                this.favoriteDaoField = new ActivityTracker(this);
            }
            activityTrackerField = this.favoriteDaoField;
        }
        return activityTrackerField;
    }

    @Override // com.fenranex.birthdaypicturequotes.db.AppDatabase
    public final FavoriteDao categoryDao() {
        FavoriteDao favoriteDaoField;
        // The same double-checked pattern, which caches a FavoriteDao in categoryDaoField.
        if (this.categoryDaoField != null) {
            return this.categoryDaoField;
        }
        synchronized(this) {
            if (this.categoryDaoField == null) {
                this.categoryDaoField = new FavoriteDao(this);
            }
            favoriteDaoField = this.categoryDaoField;
        }
        return favoriteDaoField;
    }

    @Override // com.fenranex.birthdaypicturequotes.db.AppDatabase
    public final AppDao pictureDao() {
        AppDao appDaoField;
        // The same pattern again, which caches an AppDao in pictureDaoField.
        if (this.pictureDaoField != null) {
            return this.pictureDaoField;
        }
        synchronized(this) {
            if (this.pictureDaoField == null) {
                this.pictureDaoField = new AppDao(this);
            }
            appDaoField = this.pictureDaoField;
        }
        return appDaoField;
    }

    @Override // com.fenranex.birthdaypicturequotes.db.AppDatabase
    public final PictureDao trackDao() {
        PictureDao pictureDaoField;
        // The same pattern, which caches a PictureDao in trackDaoField. Whichever thread wins the
        // lock builds it, and every later caller gets that instance.
        if (this.trackDaoField != null) {
            return this.trackDaoField;
        }
        synchronized(this) {
            if (this.trackDaoField == null) {
                this.trackDaoField = new PictureDao(this);
            }
            pictureDaoField = this.trackDaoField;
        }
        return pictureDaoField;
    }
}
