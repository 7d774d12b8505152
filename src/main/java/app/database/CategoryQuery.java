package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import transform.Converters;

/**
 * Runs a Room query over the ten category columns. When kind is 1, call() returns a list of every
 * row. Any other kind returns the first row from queryCategory, or null.
 */
public final class CategoryQuery implements Callable {
    public final int kind;
    public final AppDao owner;
    public final RoomSQLiteQuery query;


    public CategoryQuery(AppDao database, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = database;
        this.query = query;
    }

    /**
     * Reads only the first row and returns null when the cursor is empty. With kind 0, the query
     * is released in finally. Other kinds leave the release to finalize.
     */
    public final Category queryCategory() {
        AppDao appDao = owner;
        RoomSQLiteQuery roomSQLiteQuery = query;
        // Both branches map columns the same way. They differ only in whether finally releases the
        // query.
        if (this.kind != 0) {
            RoomDatabase roomDatabase = (RoomDatabase) appDao.database;
            Converters converters = (Converters) appDao.converters;
            Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // so the SELECT must return all ten names.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl");
                int originalWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalWidth");
                int originalHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalHeight");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                int thumbnailWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailWidth");
                int thumbnailHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailHeight");
                Category category = null;
                if (cursor.moveToFirst()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                    converters.getClass();
                    DateTime createdAt = Converters.parseDate(createdAtText);
                    String updatedAtText = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                    converters.getClass();
                    DateTime updatedAt = Converters.parseDate(updatedAtText);
                    String originalUrl = cursor.isNull(originalUrlIndex) ? null : cursor.getString(originalUrlIndex);
                    // Android's SQLite cursor returns 0 from getInt on a NULL column. A category
                    // stored without a cover therefore reads back with a CoverPicture whose URLs
                    // are null and whose sizes are 0.
                    int originalWidth = cursor.getInt(originalWidthIndex);
                    int originalHeight = cursor.getInt(originalHeightIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    // A CoverPicture is always built here, so categories read by this class never
                    // have a null coverPicture.
                    CoverPicture coverPicture = new CoverPicture(originalUrl, originalWidth, originalHeight, thumbnailUrl, cursor.getInt(thumbnailWidthIndex), cursor.getInt(thumbnailHeightIndex));
                    // If the id or name column is NULL, the Category constructor throws
                    // NullPointerException.
                    category = new Category(id, name, coverPicture, createdAt, updatedAt);
                }
                return category;
            } finally {
                cursor.close();
            }
        }
        RoomDatabase roomDatabase = (RoomDatabase) appDao.database;
        Converters converters = (Converters) appDao.converters;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl");
            int originalWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalWidth");
            int originalHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalHeight");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int thumbnailWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailWidth");
            int thumbnailHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailHeight");
            Category category = null;
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                converters.getClass();
                DateTime createdAt = Converters.parseDate(createdAtText);
                String updatedAtText = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                converters.getClass();
                DateTime updatedAt = Converters.parseDate(updatedAtText);
                String originalUrl = cursor.isNull(originalUrlIndex) ? null : cursor.getString(originalUrlIndex);
                int originalWidth = cursor.getInt(originalWidthIndex);
                int originalHeight = cursor.getInt(originalHeightIndex);
                String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                CoverPicture coverPicture = new CoverPicture(originalUrl, originalWidth, originalHeight, thumbnailUrl, cursor.getInt(thumbnailWidthIndex), cursor.getInt(thumbnailHeightIndex));
                category = new Category(id, name, coverPicture, createdAt, updatedAt);
            }
            return category;
        } finally {
            cursor.close();
            // After release the query cannot be run again by this object.
            roomSQLiteQuery.release();
        }
    }


    @Override
    public Object call() {
        if (this.kind != 1) {
            return queryCategory();
        }
        AppDao appDao = this.owner;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        RoomDatabase roomDatabase = (RoomDatabase) appDao.database;
        Converters converters = (Converters) appDao.converters;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl");
            int originalWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalWidth");
            int originalHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalHeight");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int thumbnailWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailWidth");
            int thumbnailHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailHeight");
            // The list is presized to the row count.
            ArrayList categories = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so every row is visited. An empty result
            // gives an empty list.
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                converters.getClass();
                DateTime createdAt = Converters.parseDate(createdAtText);
                String updatedAtText = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                converters.getClass();
                DateTime updatedAt = Converters.parseDate(updatedAtText);
                String originalUrl = cursor.isNull(originalUrlIndex) ? null : cursor.getString(originalUrlIndex);
                int originalWidth = cursor.getInt(originalWidthIndex);
                int originalHeight = cursor.getInt(originalHeightIndex);
                String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                CoverPicture coverPicture = new CoverPicture(originalUrl, originalWidth, originalHeight, thumbnailUrl, cursor.getInt(thumbnailWidthIndex), cursor.getInt(thumbnailHeightIndex));
                categories.add(new Category(id, name, coverPicture, createdAt, updatedAt));
            }
            return categories;
        } finally {
            // The query is not released here. For kinds 1 and 2, finalize releases it.
            cursor.close();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 1:
                query.release();
                return;
            case 2:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }


}
