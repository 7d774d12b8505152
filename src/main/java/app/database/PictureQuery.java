/*
 * Runs one bound RoomSQLiteQuery against the owning PictureDao's database and maps the eleven
 * pictures columns into Picture objects, either the first row or all rows. call() routes kinds 0,
 * 2 and 3 to queryOne and every other kind to queryList. Kind also decides who releases the query:
 * kinds 1 and 2, built for LiveData that may run the same callable many times, only close the
 * cursor and leave the release to finalize(), while the rest release the query in finally right
 * after their read. Date columns are stored as text and turned into DateTime through
 * Converters.parseDate, with the owner's converter field dereferenced first.
 */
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

public final class PictureQuery implements Callable {
    /**
     * Set by the DAO method that builds the instance: 1 by getByCategory, 2 by getById, 3 by
     * findById, 4 by getAll. It chooses the mapping in call() and whether the query is released
     * after a run or in finalize().
     */
    public final int kind;
    /**
     * Source of the RoomDatabase (its database field) and the Converters (its converter field);
     * both must already hold those types or the casts below throw.
     */
    public final PictureDao owner;
    /**
     * Bound by the DAO before construction; this instance releases it once, either after a read or
     * in finalize(), depending on kind.
     */
    public final RoomSQLiteQuery query;

    public PictureQuery(PictureDao pictureDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = pictureDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns the first row as a Picture, or null when the result is empty. The three branches map
     * rows identically and differ only in whether the query is released afterwards.
     */
    public final Picture queryOne() {
        int kind = this.kind;
        RoomSQLiteQuery ownerQuery = this.query;
        PictureDao owner = this.owner;
        switch (kind) {
            case 0: {
                // Kind 0 releases the query in finally, like the default branch, so the query is
                // returned after this one read.
                Cursor cursor = DBUtil.query((RoomDatabase) owner.database, ownerQuery, false, null);
                Picture picture;
                try {
                    // Indices are looked up by name once, before any row is read; a result missing
                    // one of these columns throws here, and finally still closes the cursor.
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
                    // moveToFirst fails on an empty result, which leaves picture null; any rows
                    // after the first are ignored.
                    if (cursor.moveToFirst()) {
                        // Text columns keep SQL NULL as Java null, while the width, height and
                        // count columns are read with getInt and have no NULL check.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null
                                : cursor.getString(categoryIdIndex);
                        String originalUrl = cursor.isNull(originalUrlIndex) ? null
                                : cursor.getString(originalUrlIndex);
                        int originalWidth = cursor.getInt(originalWidthIndex);
                        int originalHeight = cursor.getInt(originalHeightIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                                : cursor.getString(thumbnailUrlIndex);
                        int thumbnailWidth = cursor.getInt(thumbnailWidthIndex);
                        int thumbnailHeight = cursor.getInt(thumbnailHeightIndex);
                        int downloadsCount = cursor.getInt(downloadsCountIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null
                                : cursor.getString(createdAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime createdAt = Converters.parseDate(createdAtText);
                        String updatedAtText = cursor.isNull(updatedAtIndex) ? null
                                : cursor.getString(updatedAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime updatedAt = Converters.parseDate(updatedAtText);
                        picture = new Picture(id, categoryId, originalUrl, originalWidth, originalHeight, thumbnailUrl,
                                thumbnailWidth, thumbnailHeight, downloadsCount, createdAt, updatedAt);
                    } else {
                        picture = null;
                    }
                } finally {
                    // Closing and releasing both run even when mapping throws, so the pooled query
                    // is not held past this call.
                    cursor.close();
                    ownerQuery.release();
                }
                return picture;
            }
            case 2: {
                // Kind 2 serves getById's LiveData, which can invoke this again after each change
                // to the pictures table, so only the cursor is closed here and the query stays
                // bound.
                Cursor cursor = DBUtil.query((RoomDatabase) owner.database, ownerQuery, false, null);
                Picture picture;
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
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null
                                : cursor.getString(categoryIdIndex);
                        String originalUrl = cursor.isNull(originalUrlIndex) ? null
                                : cursor.getString(originalUrlIndex);
                        int originalWidth = cursor.getInt(originalWidthIndex);
                        int originalHeight = cursor.getInt(originalHeightIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                                : cursor.getString(thumbnailUrlIndex);
                        int thumbnailWidth = cursor.getInt(thumbnailWidthIndex);
                        int thumbnailHeight = cursor.getInt(thumbnailHeightIndex);
                        int downloadsCount = cursor.getInt(downloadsCountIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null
                                : cursor.getString(createdAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime createdAt = Converters.parseDate(createdAtText);
                        String updatedAtText = cursor.isNull(updatedAtIndex) ? null
                                : cursor.getString(updatedAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime updatedAt = Converters.parseDate(updatedAtText);
                        picture = new Picture(id, categoryId, originalUrl, originalWidth, originalHeight, thumbnailUrl,
                                thumbnailWidth, thumbnailHeight, downloadsCount, createdAt, updatedAt);
                    } else {
                        picture = null;
                    }
                } finally {
                    // the query itself is released in finalize()
                    cursor.close();
                }
                return picture;
            }
            default: {
                // Reached from call() only for kind 3, the findById read; it maps the same way and
                // releases the query in finally.
                RoomDatabase database = (RoomDatabase) owner.database;
                // Stays null throughout, so a NULL updatedAt column yields null text exactly as in
                // the other branches.
                String missing = null;
                Cursor cursor = DBUtil.query(database, ownerQuery, false, null);
                Picture picture;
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
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null
                                : cursor.getString(categoryIdIndex);
                        String originalUrl = cursor.isNull(originalUrlIndex) ? null
                                : cursor.getString(originalUrlIndex);
                        int originalWidth = cursor.getInt(originalWidthIndex);
                        int originalHeight = cursor.getInt(originalHeightIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                                : cursor.getString(thumbnailUrlIndex);
                        int thumbnailWidth = cursor.getInt(thumbnailWidthIndex);
                        int thumbnailHeight = cursor.getInt(thumbnailHeightIndex);
                        int downloadsCount = cursor.getInt(downloadsCountIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null
                                : cursor.getString(createdAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime createdAt = Converters.parseDate(createdAtText);
                        String updatedAtText = !cursor.isNull(updatedAtIndex) ? cursor.getString(updatedAtIndex)
                                : missing;
                        ((Converters) owner.converter).getClass();
                        DateTime updatedAt = Converters.parseDate(updatedAtText);
                        picture = new Picture(id, categoryId, originalUrl, originalWidth, originalHeight, thumbnailUrl,
                                thumbnailWidth, thumbnailHeight, downloadsCount, createdAt, updatedAt);
                    } else {
                        picture = null;
                    }
                } finally {
                    cursor.close();
                    ownerQuery.release();
                }
                return picture;
            }
        }
    }

    /**
     * Kinds 0, 2 and 3 yield one Picture or null; kind 1, 4 and any other value yield an
     * ArrayList, possibly empty. The DAO hands this callable to CoroutinesRoom or to the
     * invalidation tracker's LiveData, which decide the thread it runs on.
     */
    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return queryOne();
            case 1:
                return queryList();
            case 2:
                return queryOne();
            case 3:
                return queryOne();
        }
        return queryList();
    }

    @Override
    public void finalize() throws Throwable {
        int kind = this.kind;
        RoomSQLiteQuery query2 = this.query;
        switch (kind) {
            case 1:
                query2.release();
                return;
            case 2:
                query2.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Maps every row, in cursor order, into a list; an empty result gives an empty list, never
     * null.
     */
    public final ArrayList queryList() {
        int kind = this.kind;
        RoomSQLiteQuery ownerQuery = this.query;
        PictureDao owner = this.owner;
        switch (kind) {
            case 1: {
                // Kind 1 serves getByCategory's LiveData and keeps the query bound for the runs
                // that follow each table change.
                Cursor cursor = DBUtil.query((RoomDatabase) owner.database, ownerQuery, false, null);
                ArrayList list;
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
                    // Sized from getCount() so adding rows does not regrow the list; moveToNext
                    // from the cursor's initial position before the first row visits each row
                    // once. Example: a category with 3 rows gives capacity 3, three loop passes,
                    // and a list of 3 Pictures.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null
                                : cursor.getString(categoryIdIndex);
                        String originalUrl = cursor.isNull(originalUrlIndex) ? null
                                : cursor.getString(originalUrlIndex);
                        int originalWidth = cursor.getInt(originalWidthIndex);
                        int originalHeight = cursor.getInt(originalHeightIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                                : cursor.getString(thumbnailUrlIndex);
                        int thumbnailWidth = cursor.getInt(thumbnailWidthIndex);
                        int thumbnailHeight = cursor.getInt(thumbnailHeightIndex);
                        int downloadsCount = cursor.getInt(downloadsCountIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null
                                : cursor.getString(createdAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime createdAt = Converters.parseDate(createdAtText);
                        String updatedAtText = cursor.isNull(updatedAtIndex) ? null
                                : cursor.getString(updatedAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime updatedAt = Converters.parseDate(updatedAtText);
                        list.add(new Picture(id, categoryId, originalUrl, originalWidth, originalHeight, thumbnailUrl,
                                thumbnailWidth, thumbnailHeight, downloadsCount, createdAt, updatedAt));
                    }
                } finally {
                    // the query itself is released in finalize()
                    cursor.close();
                }
                return list;
            }
            default: {
                // Serves kind 4 from getAll and any value outside 0 to 3 that call() routes here;
                // it maps rows like kind 1 but releases the query in finally.
                Cursor cursor = DBUtil.query((RoomDatabase) owner.database, ownerQuery, false, null);
                ArrayList list;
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
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String categoryId = cursor.isNull(categoryIdIndex) ? null
                                : cursor.getString(categoryIdIndex);
                        String originalUrl = cursor.isNull(originalUrlIndex) ? null
                                : cursor.getString(originalUrlIndex);
                        int originalWidth = cursor.getInt(originalWidthIndex);
                        int originalHeight = cursor.getInt(originalHeightIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                                : cursor.getString(thumbnailUrlIndex);
                        int thumbnailWidth = cursor.getInt(thumbnailWidthIndex);
                        int thumbnailHeight = cursor.getInt(thumbnailHeightIndex);
                        int downloadsCount = cursor.getInt(downloadsCountIndex);
                        String createdAtText;
                        // A NULL createdAt gives null text, the same as the ternary form used for
                        // the other text columns.
                        if (cursor.isNull(createdAtIndex)) {
                            createdAtText = null;
                        } else {
                            createdAtText = cursor.getString(createdAtIndex);
                        }
                        ((Converters) owner.converter).getClass();
                        DateTime createdAt = Converters.parseDate(createdAtText);
                        String updatedAtText = cursor.isNull(updatedAtIndex) ? null
                                : cursor.getString(updatedAtIndex);
                        ((Converters) owner.converter).getClass();
                        DateTime updatedAt = Converters.parseDate(updatedAtText);
                        list.add(new Picture(id, categoryId, originalUrl, originalWidth, originalHeight, thumbnailUrl,
                                thumbnailWidth, thumbnailHeight, downloadsCount, createdAt, updatedAt));
                    }
                } finally {
                    // Release follows the close in finally, so the query goes back even when a
                    // column lookup or a date parse throws.
                    cursor.close();
                    ownerQuery.release();
                }
                return list;
            }
        }
    }
}
