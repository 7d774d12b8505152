/*
 * Bundles several unrelated roles in one class, picked by the constructor and the kind field, and
 * the three Object fields database, target and converters hold different types in each role. As
 * the categories DAO (kind 0), it runs reads through CategoryQuery on the RoomDatabase in database
 * and writes through the EntityInsertAdapter in target, and both use the Converters in converters
 * for dates. Kind 5 wraps an image stream so the header, orientation and decode methods can each
 * re-read it, kind 7 records and extracts a split's native libraries, and kind 1 holds the fields
 * of a Record. The Apollo CallBack methods treat kind 2 one way and every other kind another way,
 * as described on each method. Each method casts the fields to the types its own role stores, so
 * it may only be called on an instance built for that role.
 */
package app.database;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;

import app.core.TaskCallable;

import bitmap.Settings2;

import cache.CacheInterceptor;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptor.CallBack;
import com.apollographql.apollo.interceptor.ApolloInterceptor.FetchSourceType;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;
import com.google.android.play.core.splitcompat.zze;
import com.google.android.play.core.splitcompat.zzl;
import com.fenranex.birthdaypicturequotes.db.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import parser.ParseInterceptor;

import splits.NativeLibraryHandler;
import splits.SplitApkFile;
import splits.SplitFile;

import transform.Converters;
import transform.Transformer;

public final class AppDao implements CallBack, Settings2, Transformer, NativeLibraryHandler, ViewBinding {
    /**
     * Selects the role: 0 categories DAO, 1 Record fields, 5 image stream, 7 native libraries; the
     * callback methods test only for 2 and treat every other value alike.
     */
    public final int kind;
    /**
     * Per role: the RoomDatabase (0), the Record key (1), the downstream callback (2) or the
     * request being parsed (other callback kinds), the InputStreamRewinder (5), the set of library
     * files (7), the RelativeLayout for getRoot, or the BitmapPool for apply.
     */
    public final Object database;
    /**
     * Per role: the EntityInsertAdapter (0), the mutation UUID (1), the request (2) or the
     * downstream callback (other callback kinds), the ArrayPool (5), the SplitFile (7), or the
     * bitmap transformer for apply.
     */
    public Object target;
    /**
     * Per role: Converters (0), the copied field map (1), a CacheInterceptor (2) or
     * ParseInterceptor (other callback kinds), the parser list (5), the opened ZipFile (7), or the
     * GIF transformer for apply.
     */
    public final Object converters;

    public AppDao(int kind, Object database, Object target, Object converters) {
        this.kind = kind;
        this.database = database;
        this.target = target;
        this.converters = converters;
    }

    public final Record toRequest() {
        // Every call hands the same map instance, the copy made by the kind-1 constructor, to the
        // new Record.
        return new Record((String) database, (Map) converters, (UUID) target);
    }

    @Override // bitmap.Settings2
    public final int getOrientation() throws IOException {
        List list = (List) converters;
        // Rewinds the shared stream to its start, so this read does not depend on what
        // getImageType or decodeBitmap consumed before; the pool and parser list come from the
        // kind-5 constructor.
        InputStream stream = ((InputStreamRewinder) database).rewindAndGet();
        return com.bumptech.glide.d.p((ArrayPool) target, stream, list);
    }

    @Override // splits.NativeLibraryHandler
    public final void extractNativeLibrary(zzl entry, File file, boolean exists) throws IOException {
        // The file is added whether or not it needs extracting, so the set ends up naming every
        // library of the split, not just the new ones.
        Set<File> set = (Set) database;
        set.add(file);
        // Only a missing library is copied out of the APK; when exists is true the method just
        // records the file.
        if (!exists) {
            Log.i("SplitCompat", String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'", ((SplitApkFile) ((SplitFile) target)).splitId, entry.zza, ((SplitApkFile) ((SplitFile) target)).apkFile.getAbsolutePath(), entry.zzb.getName(), file.getAbsolutePath()));
            ZipFile zipFile = (ZipFile) converters;
            ZipEntry zipEntry = entry.zzb;
            byte[] buffer = new byte[4096];
            // A file can still be on disk when exists is false; it is removed before the fresh
            // copy is written.
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    zze.zzm(file);
                    // Copies in 4096-byte chunks: a 10000-byte library is written as 4096, 4096
                    // and 1808 bytes, then read returns -1 and the loop ends.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            break;
                        }
                    }
                } catch (Throwable error) {
                    // On a failed copy the output is closed, any error from that close is dropped,
                    // and the original error is rethrown so it is the one the caller sees.
                    try {
                        fileOutputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw error;
                }
                fileOutputStream.close();
            } catch (Throwable error) {
                // Errors from opening, writing or closing the output all reach here; the input is
                // closed and the first error rethrown.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw error;
            }
            inputStream.close();
        }
    }

    @Override // bitmap.Settings2
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Decodes from the start of the stream with the caller's options; with inJustDecodeBounds
        // set, BitmapFactory only fills in the sizes and returns null.
        InputStream stream = ((InputStreamRewinder) database).rewindAndGet();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override // ApolloInterceptor.CallBack
    public final void onResponse(InterceptorResponse response) {
        // Kind 2 forwards the response unchanged. Other kinds parse the raw HTTP response for the
        // operation of the request in database and deliver the parsed response followed by
        // completion to target, skipping both once the ParseInterceptor is disposed.
        switch (this.kind) {
            case 2:
                ((CallBack) database).onResponse(response);
                return;
            default:
                try {
                    if (!((ParseInterceptor) converters).disposed) {
                        InterceptorResponse parsed = ((ParseInterceptor) converters).parse(((InterceptorRequest) database).operation, (okhttp3.Response) response.httpResponse.get());
                        ((CallBack) target).onResponse(parsed);
                        ((CallBack) target).onCompleted();
                    }
                } catch (ApolloException e) {
                    // A parse failure goes through onFailure, which also checks disposed.
                    onFailure(e);
                }
                return;
        }
    }

    @Override // bitmap.Settings2
    public final void markFullyRead() {
        // The mark limit is raised to the full buffer length.
        ((InputStreamRewinder) this.database).fixMarkLimits();
    }

    @Override // bitmap.Settings2
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        List list = (List) converters;
        // Rewinds before reading, like getOrientation, with the same pool and parser list.
        InputStream stream = ((InputStreamRewinder) database).rewindAndGet();
        return com.bumptech.glide.d.s((ArrayPool) target, stream, list);
    }

    /**
     * In the view-binding role, database holds the layout's root RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return (RelativeLayout) this.database;
    }

    @Override // ApolloInterceptor.CallBack
    public final void onFetch(FetchSourceType source) {
        // Kind 2 reports the fetch source to the callback in database; every other kind reports it
        // to target, without the disposed check that onResponse and onFailure apply.
        switch (this.kind) {
            case 2:
                ((CallBack) this.database).onFetch(source);
                break;
            default:
                ((CallBack) this.target).onFetch(source);
                break;
        }
    }

    @Override // ApolloInterceptor.CallBack
    public final void onFailure(ApolloException error) {
        // Kind 2 never passes the error on: it answers with an empty response for the operation of
        // the request in target, marked as from the cache, then completes, so the callback sees an
        // empty cached result instead of a failure.
        switch (this.kind) {
            case 2: {
                CallBack callback = (CallBack) this.database;
                CacheInterceptor cacheInterceptor = (CacheInterceptor) this.converters;
                Operation operation = ((InterceptorRequest) this.target).operation;
                // getClass() throws NullPointerException only when converters is null; the
                // interceptor is not used otherwise.
                cacheInterceptor.getClass();
                com.bumptech.glide.c.p(operation, "operation");
                // Only the operation and the cache flag are set on the builder; data and errors
                // are left as the builder starts them.
                Response.Builder builder = new Response.Builder(operation);
                builder.fromCache(true);
                Response operationResponse = new Response(builder);
                // The InterceptorResponse carries only the built Response; its HTTP response and
                // cache records arguments are null.
                callback.onResponse(new InterceptorResponse(null, operationResponse, null));
                callback.onCompleted();
                return;
            }
            default:
                // Other kinds forward the error to target unless the ParseInterceptor is disposed,
                // in which case it is dropped.
                if (!((ParseInterceptor) this.converters).disposed) {
                    ((CallBack) this.target).onFailure(error);
                }
                return;
        }
    }

    /**
     * Bitmap drawables are wrapped in a BitmapResource backed by the BitmapPool in database and
     * given to the transformer in target; GIF drawables go unchanged to the transformer in
     * converters; any other drawable yields null.
     */
    @Override // transform.Transformer
    public final Resource apply(Resource prefs, Options options) {
        Drawable drawable = (Drawable) prefs.get();
        if (drawable instanceof BitmapDrawable) {
            return ((Transformer) target).apply(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) database), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((Transformer) converters).apply(prefs, options);
        }
        return null;
    }

    @Override // ApolloInterceptor.CallBack
    public final void onCompleted() {
        // Only kind 2 passes completion on; for other kinds onResponse already calls onCompleted
        // on target right after the parsed response, so nothing is left to report here.
        switch (this.kind) {
            case 2:
                ((CallBack) this.database).onCompleted();
                return;
            default:
                return;
        }
    }

    /**
     * The map is copied into a new LinkedHashMap, so it keeps the order the given map iterated in
     * and later changes to that map do not reach this object.
     */
    public AppDao(String key, Map map, UUID mutationId) {
        kind = 1;
        com.bumptech.glide.c.p(key, "key");
        com.bumptech.glide.c.p(map, "fields");
        this.database = key;
        this.target = mutationId;
        converters = new LinkedHashMap<>(map);
    }

    /**
     * The set collects library files, splitFile supplies the split id and APK path for the log,
     * and file is the opened APK the entries are read from.
     */
    public AppDao(HashSet set, SplitFile splitFile, ZipFile file) {
        kind = 7;
        database = set;
        target = splitFile;
        converters = file;
    }

    /**
     * Callback roles: the interceptor goes into converters and is cast to CacheInterceptor for
     * kind 2 and to ParseInterceptor otherwise; kind 2 expects the callback in database and the
     * request in target, other kinds the reverse.
     */
    public AppDao(ApolloInterceptor interceptor, Object database, Object target, int kind) {
        this.kind = kind;
        converters = interceptor;
        this.database = database;
        this.target = target;
    }

    public AppDao(AppDatabase appDatabase) {
        kind = 0;
        converters = new Converters();
        this.database = appDatabase;
        // The adapter gets kind 0, the categories insert, and this DAO as owner, from which it
        // reads the Converters when binding dates.
        target = new EntityInsertAdapter(this, appDatabase, 0);
    }

    public AppDao(ArrayPool pool, InputStream source, List list) {
        kind = 5;
        // checkNotNull throws on a null pool or list before anything is stored.
        Preconditions.checkNotNull(pool);
        this.target = pool;
        Preconditions.checkNotNull(list);
        converters = (List) list;
        // The rewinder buffers the source through the pool so that each reading method can rewind
        // it.
        database = new InputStreamRewinder(source, pool);
    }

    /**
     * Every category ordered by name. The LiveData runs the query again whenever the categories
     * table changes.
     */
    public final LiveData getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM categories ORDER BY name ASC", 0);
        // CategoryQuery kind 1 builds the list and keeps the query acquired for reruns; it is
        // released when that callable is finalized.
        return ((RoomDatabase) database).getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new CategoryQuery(this, query, 1));
    }

    /**
     * The category with this id, or null, as LiveData that follows the categories table.
     */
    public final LiveData getById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE id = ? LIMIT 1", 1);
        // A null id is bound as SQL NULL, and id = NULL is never true in SQL, so the query finds
        // no row and the LiveData holds null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Kind 2 maps one row like findById but leaves the query acquired, since the LiveData runs
        // it again on each table change.
        return ((RoomDatabase) database).getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new CategoryQuery(this, query, 2));
    }

    /**
     * The category with this id, or null, read once.
     */
    public final Object findById(String id, Continuation<? super Category> completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE id = ? LIMIT 1", 1);
        // Binds the id as in getById; CategoryQuery kind 0 releases the query after its single
        // read.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // The signal lets the running query be cancelled along with the coroutine.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false means the read runs outside a transaction; the returned Object is the result or
        // Kotlin's suspension marker, as with any suspend function called from Java.
        return CoroutinesRoom.execute((RoomDatabase) database, false, signal, new CategoryQuery(this, query, 0), completion);
    }

    /**
     * Inserts the categories, replacing rows with the same id, in one transaction.
     */
    public final Object insertAll(List<Category> categories, Continuation<? super Unit> completion) {
        // TaskCallable kind 1 receives this DAO and the list; the return follows the same suspend
        // convention as findById.
        return CoroutinesRoom.execute((RoomDatabase) database, true, new TaskCallable(1, this, categories), completion);
    }
}
