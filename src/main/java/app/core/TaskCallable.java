/*
 * A single Callable that carries several jobs, picked by type. Type 0 runs a BackgroundTask's
 * doInBackground on a pool thread and posts the result to the main thread. Type 4 reads favourites
 * together with their pictures from the database, and every other type does a database write
 * through executeTask. owner holds the object the job acts on and argument holds its input, each
 * cast according to type. For type 4 the argument is a RoomSQLiteQuery that finalize releases.
 */
package app.core;

import android.database.Cursor;
import android.os.Process;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.ActivityTracker;
import app.database.AppDao;
import app.database.Favorite;
import app.database.FavoriteDao;
import app.database.Picture;
import app.database.PictureAndFavorite;
import app.database.PictureDao;
import app.fetch.DispatchTask;
import kotlin.Unit;
import transform.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class TaskCallable implements Callable {

    /**
     * 0 means owner is a BackgroundTask, 4 an ActivityTracker, 1 an AppDao, 2 and 3 a FavoriteDao,
     * and any other value a PictureDao.
     */
    public final int type;
    public final Object owner;
    /**
     * Input for the job; for type 0, BackgroundTask.executeTask sets it to the call parameters
     * just before submission.
     */
    public Object argument;

    public TaskCallable(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Used by BackgroundTask for its worker; the type is 0 and argument stays null until
     * executeTask fills it.
     */
    public TaskCallable(BackgroundTask owner) {
        this.type = 0;
        this.owner = owner;
    }

    // Записи в базу внутри транзакции; операция выбирается по type
    public final Unit executeTask() {
        // Each case returns Unit after its write. On a throw, endTransaction runs without
        // setTransactionSuccessful, so the write is rolled back and the exception propagates.
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 1: {
                // argument must be a List of the entities that the AppDao's insertion adapter
                // accepts.
                AppDao dao = (AppDao) owner;
                RoomDatabase db = (RoomDatabase) dao.database;
                db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.target).insert((List) this.argument);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;
            }
            case 2: {
                // argument must be a single Favorite.
                FavoriteDao dao = (FavoriteDao) owner;
                RoomDatabase db = (RoomDatabase) dao.database;
                db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.insertAdapter).insert((Favorite) this.argument);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;
            }
            case 3: {
                FavoriteDao dao = (FavoriteDao) owner;
                SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) dao.deleteStatement;
                // The shared statement is acquired before the transaction and released in the
                // finally after endTransaction, so it goes back to the DAO even when the delete
                // throws.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                String key = (String) this.argument;
                // The key is the only bind parameter; a null key binds SQL NULL at position 1.
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                RoomDatabase db = (RoomDatabase) dao.database;
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    sharedStatement.release(statement);
                }
                return unit;
            }
            default: {
                // Any type not listed above, e.g. 5, is handled as a PictureDao insert of a List.
                PictureDao dao = (PictureDao) owner;
                ((RoomDatabase) dao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.adapter).insert((List) this.argument);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0: {
                BackgroundTask task = (BackgroundTask) owner;
                // Setting the flag first marks the result as dispatched from here, so
                // TaskFuture.done sees true and does not post it a second time.
                task.cancelled.set(true);
                // 10 is THREAD_PRIORITY_BACKGROUND, which lowers the pool thread below UI work.
                Process.setThreadPriority(10);
                Object result = task.doInBackground();
                // The result goes to the main thread through DispatchTask rather than being
                // handled on this pool thread.
                UiThreadUtil.mainHandler.post(new DispatchTask(16, task, result));
                return result;
            } case 4: {
                final RoomDatabase __db = (RoomDatabase) ((ActivityTracker) owner).db;
                // The transaction keeps the favourites read and the picture fetch consistent with
                // each other.
                __db.beginTransaction();
                Object _result;
                try {
                    final Cursor _cursor = DBUtil.query((RoomDatabase) ((ActivityTracker) owner).db, (RoomSQLiteQuery) this.argument, true, null);
                    try {
                        final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        final androidx.collection.ArrayMap<String, Picture> _collectionPicture = new ArrayMap<String, Picture>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfPictureId);
                            // The first pass only collects picture ids as map keys with null
                            // values; repeated ids collapse into one key.
                            _collectionPicture.put(_tmpKey, null);
                        }
                        // Rewinds to before the first row so the second loop reads every row
                        // again.
                        _cursor.moveToPosition(-1);
                        ((ActivityTracker) owner).fetchPictures(_collectionPicture);
                        // Sized by row count, since the second pass adds one item per row.
                        final ArrayList<PictureAndFavorite> _result_1 = new ArrayList<PictureAndFavorite>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final app.database.PictureAndFavorite _item;
                            final app.database.Favorite _tmpFavorite;
                            final String _tmpPictureId;
                            if (_cursor.isNull(_cursorIndexOfPictureId)) {
                                _tmpPictureId = null;
                            } else {
                                _tmpPictureId = _cursor.getString(_cursorIndexOfPictureId);
                            }
                            final DateTime _tmpCreatedAt;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                            }
                            ((Converters) ((ActivityTracker) owner).converters).getClass();
                            // createdAt is stored as text and turned into a DateTime by
                            // Converters; a null column passes a null string to parseDate.
                            _tmpCreatedAt = Converters.parseDate(_tmp);
                            _tmpFavorite = new Favorite(_tmpPictureId, _tmpCreatedAt);
                            final Picture _tmpPicture;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfPictureId);
                            // Looks up the picture in the map that was handed to fetchPictures; an
                            // id still mapped to null yields a null picture in the pair.
                            _tmpPicture = _collectionPicture.get(_tmpKey_1);
                            _item = new PictureAndFavorite(_tmpFavorite, _tmpPicture);
                            _result_1.add(_item);
                        }
                        ((RoomDatabase) ((ActivityTracker) owner).db).setTransactionSuccessful();
                        _result = _result_1;
                    } finally {
                        // The cursor is closed before endTransaction, and the transaction commits
                        // only when both loops finish without throwing.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
                return _result;
            }
            default:
                // Types other than 0 and 4 are database writes.
                return executeTask();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.type) {
            // For type 4 the query is released when this object is collected, and the superclass
            // finalize is not called.
            case 4:
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                query.release();
                return;
            default:
                super.finalize();
        }
    }

}
