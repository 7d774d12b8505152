/*
 * Runs a prepared SELECT EXISTS query against the dao's database and turns its single column into
 * a Boolean. The kind sets how long the query lives: kind 0 serves LiveData that re-runs call on
 * each table change, and other kinds serve one-off reads. call, queryExists and finalize all
 * switch on the same kind.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FavoriteExistsQuery implements Callable {

    public final FavoriteDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public FavoriteExistsQuery(FavoriteDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Both branches reach queryExists, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                return queryExists();
            default:
                return queryExists();
        }
    }

    // Kind 0 keeps the query for reuse and releases it in finalize; other kinds release it after one read.
    public final Boolean queryExists() {
        Boolean result = null;
        switch(this.kind) {
            case 0: {
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                try {
                    // An empty cursor or a NULL in the first column leaves result null. Otherwise
                    // EXISTS yields 0 or 1, so 1 gives true and 0 gives false.
                    if (cursor.moveToFirst()) {
                        Integer num = null;
                        if (!cursor.isNull(0)) {
                            num = cursor.getInt(0);
                        }
                        if (num != null) {
                            result = num != 0;
                        }
                    }
                } finally {
                    // Only the cursor is closed, and the query stays bound for the next run.
                    cursor.close();
                }
                return result;
            }
            default: {
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        Integer num = null;
                        if (!cursor.isNull(0)) {
                            num = cursor.getInt(0);
                        }
                        if (num != null) {
                            result = num != 0;
                        }
                    }
                } finally {
                    cursor.close();
                    // Released after the cursor is closed, so this instance cannot run its query a
                    // second time.
                    this.query.release();
                }
                return result;
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                // Kind 0 releases the query it kept for reuse. Other kinds already released it in
                // queryExists and go on to the default finalizer.
                this.query.release();
                break;
            default:
                super.finalize();
        }
    }
}
