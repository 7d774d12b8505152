package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.core.TaskCallable;

import com.fenranex.birthdaypicturequotes.db.AppDatabase;

import java.util.Set;

import transform.Converters;

/**
 * Room DAO of the favorites joined with their pictures (the Favourites tab). TaskCallable type 4
 * runs the join; fetchPictures loads the pictures of the collected ids in one lookup.
 */
public final class ActivityTracker {
    public final Object db;
    public final Object converters;

    public ActivityTracker(AppDatabase appDatabase) {
        this.db = appDatabase;
        this.converters = new Converters();
    }

    /**
     * Every favourite, newest first, with its picture. The LiveData follows both tables.
     */
    public final LiveData getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites ORDER BY createdAt DESC", 0);
        return ((RoomDatabase) db).getInvalidationTracker().createLiveData(new String[]{"pictures", "favorites"}, true, new TaskCallable(4, this, query));
    }

    /**
     * Fills the map's values with the pictures whose ids are its keys; ids without a picture stay
     * null.
     */
    public final void fetchPictures(ArrayMap<String, Picture> map) {
        Set<String> keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM `pictures` WHERE `id` IN (");
        StringUtil.appendPlaceholders(sql, keys.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), keys.size());
        int index = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query((RoomDatabase) db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl");
            int originalWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalWidth");
            int originalHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalHeight");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int thumbnailWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailWidth");
            int thumbnailHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailHeight");
            int downloadsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadsCount");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                if (map.containsKey(id)) {
                    map.put(id, new Picture(id, cursor.getString(categoryIdIndex), cursor.getString(originalUrlIndex),
                            cursor.getInt(originalWidthIndex), cursor.getInt(originalHeightIndex),
                            cursor.getString(thumbnailUrlIndex), cursor.getInt(thumbnailWidthIndex),
                            cursor.getInt(thumbnailHeightIndex), cursor.getInt(downloadsCountIndex),
                            Converters.parseDate(cursor.getString(createdAtIndex)),
                            Converters.parseDate(cursor.getString(updatedAtIndex))));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
