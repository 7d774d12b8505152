/*
 * Bundles several unrelated roles in one class, and the chosen constructor decides what the five
 * Object fields hold. When built from an AppDatabase it serves favourites: insert and delete run
 * through Room's coroutine executor inside a transaction, isFavorite returns LiveData that is
 * re-queried whenever the favorites table changes, and checkFavorite reads the table once. Other
 * instances hold split-install objects, an Intent and Context, a layout, or a response normalizer
 * and operation in the same fields. The matching methods cast the fields back, so calling a method
 * on an instance built for another role throws ClassCastException.
 */
package app.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.core.TaskCallable;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.play.core.splitcompat.zzm;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.d;
import com.google.android.play.core.splitinstall.zzx;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.fenranex.birthdaypicturequotes.db.AppDatabase;

import app.util.MultiRoleWrapper;
import json.JsonUtf8Reader;
import okio.BufferedSource;
import reader.ListElementReader;
import splits.SplitFile;
import splits.ZipFileHandler;
import transform.Converters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.ZipFile;

// Serves several unrelated roles; what each field holds depends on the constructor and kind.
public final class FavoriteDao
    implements ZipFileHandler, d, ViewBinding {

  /**
   * The switches in getRoot and getRootLayout have only a default branch, so the value of kind
   * does not change their result.
   */
  public final int kind;
  public final Object deleteStatement;
  public final Object database;
  public final Object converters;
  public final Object insertAdapter;

  public FavoriteDao(Object database, Object insertAdapter, Object converters,
      Object deleteStatement, int kind) {
    this.kind = kind;
    this.database = database;
    this.insertAdapter = insertAdapter;
    this.converters = converters;
    this.deleteStatement = deleteStatement;
  }

  // The last parameter only tells this argument order apart from the constructor above.
  public FavoriteDao(Object deleteStatement, Object database, Object insertAdapter,
      Object converters, int kind, int variant) {
    this.kind = kind;
    this.deleteStatement = deleteStatement;
    this.database = database;
    this.insertAdapter = insertAdapter;
    this.converters = converters;
  }

  /**
   * Builds the favourites role: the insert adapter receives this dao and the database, and the
   * delete statement is created once per dao.
   */
  public FavoriteDao(AppDatabase database) {
    this.kind = 0;
    this.converters = new Converters();
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter(this, database, 1);
    this.deleteStatement = new DeleteFavoriteStatement(database);
  }

  @Override
  public final void handle(ZipFile zipFile, HashSet hashSet) throws IOException {
    // Forwards to zzm.zzd with the fields cast to the split-install types this instance was built
    // with, plus a wrapper around this object tagged 25.
    zzm.zzd((zzm) this.deleteStatement, (SplitFile) this.database,
        hashSet, new MultiRoleWrapper(this, 25));
  }

  public final RelativeLayout getRootLayout() {
    switch (this.kind) {
      default:
        // Meaningful only for an instance whose database field holds a RelativeLayout; any other
        // value throws ClassCastException here.
        return (RelativeLayout) this.database;
    }
  }

  public final Response parseResponse(BufferedSource response) throws IOException {
    ResponseNormalizer normalizer = (ResponseNormalizer) this.deleteStatement;
    Operation operation = (Operation) this.database;
    // The normalizer is told about the root query before any of the body is read, and its
    // dependent keys are taken only after the whole object has been consumed.
    normalizer.willResolveRootQuery(operation);
    JsonUtf8Reader reader = null;
    try {
      reader = new JsonUtf8Reader(response);
      reader.beginObject();
      MultiRoleWrapper multiRoleWrapper = new MultiRoleWrapper(reader);
      Operation.Data data = null;
      ArrayList errors = null;
      Map<String, Object> extensions = null;

      // Reads the top-level JSON object key by key. data, errors and extensions each get their own
      // reader and any other key is skipped. A missing key leaves its variable null, and a
      // repeated key overwrites the earlier value.
      while (((JsonUtf8Reader) multiRoleWrapper.target).hasNext()) {
        String name = multiRoleWrapper.nextName();
        if ("data".equals(name)) {
          data = (Operation.Data) multiRoleWrapper.readWith(true,
              new ListElementReader(this, 0));
        } else if ("errors".equals(name)) {
          errors = multiRoleWrapper.readList(true,
              new ListElementReader(this, 1));
        } else if ("extensions".equals(name)) {
          extensions = (Map<String, Object>) multiRoleWrapper.readWith(true,
              new ListElementReader(this, 1));
        } else {
          multiRoleWrapper.skipValue();
        }
      }

      reader.endObject();
      com.bumptech.glide.c.p(operation, "operation");
      Response.Builder builder = new Response.Builder(operation);
      // data may still be null here, for instance when the body held only errors, and it is passed
      // to wrapData as it is.
      builder.data(operation.wrapData(data));
      builder.errors(errors);
      builder.dependentKeys(normalizer.dependentKeys());
      builder.extensions(extensions);
      return new Response(builder);
    } finally {
      // The null check covers a JsonUtf8Reader constructor that throws, which leaves nothing to
      // close. Otherwise the reader is closed whether parsing succeeded or not.
      if (reader != null) {
        reader.close();
      }
    }
  }

  @Override
  public final View getRoot() {
    switch (this.kind) {
      default:
        return this.getRootLayout();
    }
  }

  @Override
  public final void a() {
    // a and c make the same call and differ only in the constants passed, with c also forwarding
    // the error code it receives.
    zzx.zzd((zzx) this.deleteStatement,
        (SplitInstallSessionState) this.database, 5, 0);
  }

  @Override
  public final void c(int errorCode) {
    zzx.zzd((zzx) this.deleteStatement,
        (SplitInstallSessionState) this.database, 6, errorCode);
  }

  @Override
  public final void b() {
    // The extra marks the Intent object itself. The first call on an Intent sets the extra and
    // broadcasts through the Context held in converters. Any later call with the same Intent logs
    // through zzx instead of broadcasting again.
    if (!((Intent) this.insertAdapter).getBooleanExtra("triggered_from_app_after_verification", false)) {
      ((Intent) this.insertAdapter).putExtra("triggered_from_app_after_verification", true);
      ((Context) this.converters).sendBroadcast((Intent) this.insertAdapter);
    } else {
      zzx.zzb((zzx) this.deleteStatement).zzb("Splits copied and verified more than once.");
    }
  }

  /**
   * Marks a picture as favourite; adding it again replaces the row.
   */
  public final Object insert(Favorite favorite, Continuation<? super Unit> completion) {
    // Runs inside a Room transaction on the coroutine path, and the callable receives this dao and
    // the favorite.
    return CoroutinesRoom.execute((RoomDatabase) this.database, true,
        new TaskCallable(2, this, favorite), completion);
  }

  /**
   * Removes the favourite row of this picture.
   */
  public final Object delete(String pictureId, Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute((RoomDatabase) this.database, true,
        new TaskCallable(3, this, pictureId), completion);
  }

  /**
   * Whether the picture is a favourite, as LiveData that follows the favorites table.
   */
  public final LiveData isFavorite(String pictureId) {
    // The query is bound once here and handed to a kind-0 FavoriteExistsQuery, which keeps it so
    // the LiveData can run it again after each invalidation of the favorites table. A null id is
    // bound as SQL NULL, which matches no row, so EXISTS yields false.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT 1 FROM favorites WHERE pictureId = ?)", 1);
    if (pictureId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, pictureId);
    }
    return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(
        new String[]{"favorites"}, false, new FavoriteExistsQuery(this, query, 0));
  }

  /**
   * Whether the picture is a favourite, read once.
   */
  public final Object checkFavorite(String pictureId, Continuation<? super Boolean> completion) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT 1 FROM favorites WHERE pictureId = ?)", 1);
    if (pictureId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, pictureId);
    }
    // Unlike isFavorite, this uses a kind-1 query that is released after its single read. The
    // cancellation signal lets Room stop the read if the coroutine is cancelled.
    return CoroutinesRoom.execute((RoomDatabase) this.database, false,
        DBUtil.createCancellationSignal(), new FavoriteExistsQuery(this, query, 1), completion);
  }
}
