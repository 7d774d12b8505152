/*
 * Serves several roles chosen by constructor: a Room DAO over favourites and pictures, a queue
 * that holds tasks until a load finishes, an activity set with its executor, and a banner holder.
 * Tasks go in through enqueueIfPending until snapshot empties the queue once; from then on callers
 * run their tasks themselves. The DAO methods need the database instance, which only the
 * AppDatabase constructor stores. onFreshStart and refresh set and clear one process-wide flag.
 */
package app.database;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import transform.Converters;

/**
 * Room DAO of the favorites joined with their pictures (the Favourites tab). TaskCallable type 4
 * runs the join; fetchPictures loads the pictures of the collected ids in one lookup.
 * <p>
 * The ad SDK's roles (constructor (owner, kind)): kind 0 is a queue of tasks parked until the
 * preference stores are loaded (the load drains it once with snapshot); kind 1 is the core's
 * activity tracker, with the started activities and the executor its tasks run on.
 */
public class ActivityTracker {
    /**
     * Set only by the DAO constructor and null otherwise, so getAll and fetchPictures need an
     * instance built from AppDatabase.
     */
    public final Object db;
    public final Object converters;
    /**
     * -1 for the DAO; the other constructors store whatever kind they are given.
     */
    public final int kind;
    public final Object owner;
    /**
     * The same object as owner for kind 1, otherwise null.
     */
    public final Object executor;
    /**
     * A HashSet, so each activity is held at most once.
     */
    public final Set<Activity> activities = new HashSet<>();
    /**
     * Also the lock that enqueueIfPending and snapshot hold, so a check of drained and an add
     * cannot interleave with a drain.
     */
    public final List<Runnable> queue = new ArrayList<>();
    /**
     * Set once the queue was drained; from then on tasks are not parked.
     */
    public boolean drained;
    /**
     * Set when an activity was created fresh (not restored) since the last refresh.
     */
    public static volatile boolean freshStart;

    public ActivityTracker(AppDatabase appDatabase) {
        this.db = appDatabase;
        this.converters = new Converters();
        this.kind = -1;
        this.owner = null;
        this.executor = null;
    }

    /**
     * Kind 9: a banner ad on show, its view and the id it is sampled under (see
     * BannerController); subclasses pass resume and pause on to their view.
     */
    public Object view;
    public Object sampleId;

    public ActivityTracker(Object view, String sampleId, int kind) {
        // Delegates first, so db and converters stay null, and executor is null unless kind is 1.
        this(view, kind);
        this.view = view;
        this.sampleId = sampleId;
    }

    /** The host resumed; a plain banner view has nothing to do. */
    public void onResume() {
    }

    /** The host paused; a plain banner view has nothing to do. */
    public void onPause() {
    }

    public ActivityTracker(Object owner, int kind) {
        this.db = null;
        this.converters = null;
        this.kind = kind;
        this.owner = owner;
        // For kind 1 the owner is also the executor.
        this.executor = kind == 1 ? owner : null;
    }

    /**
     * Parks the task while the stores are not loaded; returns false once the queue was drained, so
     * the caller runs it itself.
     */
    public static boolean enqueueIfPending(ActivityTracker tracker, Runnable runnable) {
        // Holding the queue's lock keeps a task from being added after snapshot copied the list,
        // where nothing would ever run it.
        synchronized (tracker.queue) {
            if (tracker.drained) {
                // e.g. once snapshot has run, every later task gets false here and is not stored.
                return false;
            }
            tracker.queue.add(runnable);
            return true;
        }
    }

    /**
     * Takes the parked tasks out of the queue.
     */
    public static List<Runnable> snapshot(ActivityTracker tracker) {
        synchronized (tracker.queue) {
            // Copied before clearing, so the caller gets the tasks in the order they were added
            // and can run them outside the lock.
            List<Runnable> tasks = new ArrayList<>(tracker.queue);
            tracker.queue.clear();
            // Set inside the same lock, so no task can be added between the copy and the flag.
            tracker.drained = true;
            return tasks;
        }
    }

    public static void onFreshStart() {
        // A volatile write, so other threads see it at once; several fresh starts before a refresh
        // leave it simply true.
        freshStart = true;
    }

    public static void refresh() {
        freshStart = false;
    }

    /**
     * Every favourite, newest first, with its picture. The LiveData follows both tables.
     */
    public final LiveData getAll() {
        // The query has no bind arguments, hence 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites ORDER BY createdAt DESC", 0);
        // true runs the callable in a transaction; naming both tables makes the LiveData query
        // again when either one changes.
        return ((RoomDatabase) db).getInvalidationTracker().createLiveData(new String[]{"pictures", "favorites"}, true, new TaskCallable(4, this, query));
    }

    /**
     * Fills the map's values with the pictures whose ids are its keys; ids without a picture stay
     * null.
     */
    public final void fetchPictures(ArrayMap<String, Picture> map) {
        Set<String> keys = map.keySet();
        // An empty key set would build "IN ()", so the method returns before querying and leaves
        // the map as it is.
        if (keys.isEmpty()) {
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM `pictures` WHERE `id` IN (");
        // e.g. three keys give "IN (?,?,?)".
        StringUtil.appendPlaceholders(sql, keys.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), keys.size());
        // SQLite bind indexes start at 1, and this one rises with each key, so bindings follow the
        // key set's iteration order.
        int index = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        // false keeps the cursor as returned instead of copying it into memory.
        Cursor cursor = DBUtil.query((RoomDatabase) db, query, false, null);
        try {
            // Throws if the pictures table lacks any of these columns.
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
                // Only ids the map already holds are written, so the map's key set is left as the
                // caller built it.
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
            // The finally block closes the cursor and releases the query even when reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }
}
