/*
 * Holds three untyped fields whose meaning depends on the constructor used and on kind, so one
 * class serves as the Room data-access object for the pictures table, an image source for reading
 * orientation, type and bitmaps, a banner listener, a zip-file handler and a view binding. As the
 * DAO, each read binds a RoomSQLiteQuery and wraps it in a PictureQuery whose kind picks
 * single-row or list mapping and who releases the query; one-shot reads go through CoroutinesRoom,
 * observed reads become LiveData tied to the pictures table. As an image source, kind 4 reads a
 * ByteBuffer, while other kinds read a file descriptor that is rewound around each read. As a
 * banner listener, load and click callbacks act only in specific slot states.
 */
package app.database;

import kotlin.Unit;
import app.core.TaskCallable;
import androidx.lifecycle.LiveData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;

import app.core.UiThreadUtil;
import app.mediation.AdManager;
import app.mediation.BannerMediator;
import app.mediation.BannerSlot;
import app.mediation.MediationRecord;
import app.tasks.AdapterWrapper;

import ads.mediation.ProviderInfo;

import buffers.ByteBuffers;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;
import com.google.android.play.core.splitcompat.zzm;
import com.fenranex.birthdaypicturequotes.db.AppDatabase;

import kotlin.coroutines.Continuation;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

import ads.mediation.NetworkProvider;

import bitmap.Settings2;

import splits.SplitFile;
import splits.ZipFileHandler;

import transform.Converters;

public final class PictureDao implements Settings2, AppBrainBannerAdapter.BannerListener, ZipFileHandler, ViewBinding {
    /**
     * Switches here test 4 (image source over a ByteBuffer) and 8 (banner layout); constructors
     * also set 0 for the DAO and 5 for the file-descriptor image source. Every switch sends a
     * value it does not list to its default branch.
     */
    public final int kind;
    /**
     * The Converters that PictureQuery uses for dates in the DAO, the ParcelFileDescriptorRewinder
     * for the kind 5 image source, the ArrayPool for kind 4, and the BannerMediator for banner
     * callbacks.
     */
    public Object converter;
    /**
     * The RoomDatabase in the DAO; otherwise the ByteBuffer for kind 4, the ArrayPool for kind 5,
     * the BannerSlot for banner callbacks, the RelativeLayout returned by getRoot, or the Set that
     * handle adds into.
     */
    public Object database;
    /**
     * The ImageHeaderParser list for both image sources, the ProviderInfo for banner callbacks,
     * the SplitFile for handle, and an EntityInsertAdapter in the DAO.
     */
    public Object adapter;

    /**
     * Takes the objects in the order converter, database, adapter; the constructor with the int
     * last takes database, adapter, converter instead, so passing arguments to the wrong one puts
     * each object in a different role.
     */
    public PictureDao(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.converter = obj;
        this.database = obj2;
        this.adapter = obj3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Both branches return the same layout, so any kind works as long as database holds a
        // RelativeLayout; anything else makes the cast in getBannerLayout throw
        // ClassCastException.
        switch (this.kind) {
            case 8:
                return getBannerLayout();
            default:
                return getBannerLayout();
        }
    }

    /**
     * Adds everything the call returns for this zip file and the given set into the Set held in
     * database; converter and adapter must hold the types cast here or the call throws
     * ClassCastException.
     */
    @Override // splits.ZipFileHandler
    public void handle(ZipFile zipFile, HashSet set) throws IOException {
        ((Set) this.database).addAll(zzm.zza((zzm) this.converter, set, (SplitFile) this.adapter, zipFile));
    }

    @Override // bitmap.Settings2
    public int getOrientation() throws IOException {
        switch (this.kind) {
            case 4: {
                List list = (List) this.adapter;
                // A null from ByteBuffers.rewind yields -1 without asking any parser.
                ByteBuffer buffer = ByteBuffers.rewind((ByteBuffer) this.database);
                ArrayPool pool = (ArrayPool) this.converter;
                // Glide 4.12 reads the orientation of a buffer through a stream over it.
                return buffer == null ? -1 : ImageHeaderParserUtils.getOrientation(list, ByteBufferUtil.toStream(buffer), pool);
            }
            default:
                // Other kinds pass the rewinder itself rather than a stream, with the pool read
                // from database, which is where the kind 5 constructor stores it.
                return ImageHeaderParserUtils.getOrientation((List) this.adapter,
                        (ParcelFileDescriptorRewinder) this.converter, (ArrayPool) this.database);
        }
    }

    @Override // AppBrainBannerAdapter.BannerListener
    public final void onBannerLoaded() {
        com.bumptech.glide.c.e("Not on UI thread when expected to!", UiThreadUtil.isMainThread());
        int state = ((BannerSlot) this.database).state;
        // Only a slot in state 1 or 2 is handled; it moves to 3, the state onBannerClicked
        // requires, so a repeated load callback for the same slot does nothing.
        if (state == 1 || state == 2) {
            Log.println(3, "AppBrain", "Successfully loaded mediated banner from " + ((ProviderInfo) this.adapter).name_);
            ((BannerSlot) this.database).state = 3;
            BannerMediator mediator = (BannerMediator) this.converter;
            int counter = BannerMediator.DEFAULT_STATE;
            mediator.destroy();
            AdManager manager = AdManager.getInstance();
            String adId = ((BannerMediator) this.converter).getPlacementId();
            NetworkProvider network = ((ProviderInfo) this.adapter).getProvider();
            // The find and update run under the AdManager's lock, so other code synchronizing on
            // the manager cannot change the record between them; a missing record is skipped,
            // while the notifications below still go out.
            synchronized (manager) {
                MediationRecord record = manager.find(adId);
                if (record != null) {
                    record.status = 2;
                    record.addEvent(network, 6);
                    manager.update(record);
                }
            }
            // Notifications follow the record update; then the slot's adapter becomes the
            // mediator's current banner and its view goes to the listener for display.
            manager.onLoaded(((BannerMediator) this.converter).getPlacementId());
            manager.onNetworkLoaded(((BannerMediator) this.converter).getPlacementId(), ((ProviderInfo) this.adapter).getProvider());
            BannerMediator current = (BannerMediator) this.converter;
            AdapterWrapper banner = ((BannerSlot) this.database).adapter;
            current.setCurrentBanner(banner);
            current.getListener().display(((AppBrainBannerAdapter) banner.adapter).getView());
            BannerMediator refreshed = (BannerMediator) this.converter;
            // Schedules the mediator's timeout task to run after its request delay.
            UiThreadUtil.postDelayed(refreshed.getRequestDelayMs(), refreshed.getTimeoutTask());
        }
    }

    /**
     * Kind 4 decodes from the rewound ByteBuffer. Other kinds decode from the file descriptor,
     * rewound by rewindAndGet().
     */
    @Override // bitmap.Settings2
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (this.kind) {
            case 4:
                ByteBuffer buffer = ByteBuffers.rewind((ByteBuffer) this.database);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(
                        ((ParcelFileDescriptorRewinder) this.converter).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    @Override // AppBrainBannerAdapter.BannerListener
    public final void onBannerClicked() {
        com.bumptech.glide.c.e("Not on UI thread when expected to!", UiThreadUtil.isMainThread());
        // Clicks count only once a load has set the slot to state 3; earlier clicks are neither
        // logged nor reported.
        if (((BannerSlot) this.database).state == 3) {
            Log.println(3, "AppBrain", "Mediated banner from " + ((ProviderInfo) this.adapter).name_ + " clicked");
            AdManager.getInstance().onClicked(((BannerMediator) this.converter).getPlacementId());
            ((BannerMediator) this.converter).getListener().onClicked();
        }
    }

    /**
     * No body for any kind: every read in this class starts from a freshly rewound source.
     */
    @Override // bitmap.Settings2
    public void markFullyRead() {
    }

    @Override // bitmap.Settings2
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 4:
                // The rewound buffer and the parser list go to a single helper call; the pool is
                // not used on this path.
                return com.bumptech.glide.d.r((List) this.adapter, ByteBuffers.rewind((ByteBuffer) this.database));
            default: {
                List list = (List) this.adapter;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.converter;
                ArrayPool pool = (ArrayPool) this.database;
                int size = list.size();
                int i = 0;
                // Tries each parser in list order and returns the first type other than UNKNOWN;
                // an empty list, or one where every parser answers UNKNOWN, gives UNKNOWN.
                // Example: with parsers [A, B], A answering UNKNOWN and B answering JPEG, the
                // descriptor is rewound after A, B reads from the start, and JPEG is returned.
                while (true) {
                    ImageHeaderParser.ImageType type;
                    if (i >= size) {
                        type = ImageHeaderParser.ImageType.UNKNOWN;
                        return type;
                    }
                    ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
                    RecyclableBufferedInputStream stream = null;
                    try {
                        // Each parser gets a fresh stream on the descriptor after rewindAndGet() rewinds it,
                        // so no parser sees the bytes another one consumed.
                        stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                        type = parser.getType(stream);
                    } catch (Throwable e) {
                        if (stream != null) {
                            stream.release();
                        }
                        rewinder.rewindAndGet();
                        throw e;
                    }
                    // rewind the descriptor before trying the next parser
                    stream.release();
                    rewinder.rewindAndGet();
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * A null id binds NULL, which matches no row because SQL equality with NULL is never true. The
     * kind 3 callable releases the query after its single run, and the cancellation signal lets
     * the coroutine's cancellation stop the read.
     */
    public final Object findById(String id, Continuation<? super Picture> completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pictures WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, signal, new PictureQuery(this, query, 3),
                completion);
    }

    public final RelativeLayout getBannerLayout() {
        switch (this.kind) {
            case 8:
                return (RelativeLayout) this.database;
            default:
                return (RelativeLayout) this.database;
        }
    }

    /**
     * With kind last, fields fill in the order database, adapter, converter, the layout the kind 4
     * paths expect: ByteBuffer in database, parser list in adapter, ArrayPool in converter.
     */
    public PictureDao(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.database = obj;
        this.adapter = obj2;
        this.converter = obj3;
    }

    /**
     * The DAO form: its Converters parses dates for every PictureQuery, and the insert adapter is
     * built from this DAO and the same database.
     */
    public PictureDao(AppDatabase appDatabase) {
        this.kind = 0;
        this.converter = new Converters();
        this.database = appDatabase;
        this.adapter = new EntityInsertAdapter(this, appDatabase, 2);
    }

    /**
     * Rejects a null pool or parser list before storing them; the descriptor is wrapped so that
     * each read can rewind it.
     */
    public PictureDao(ParcelFileDescriptor parcelFileDescriptor, List list, ArrayPool pool) {
        this.kind = 5;
        Preconditions.checkNotNull(pool);
        this.database = pool;
        Preconditions.checkNotNull(list);
        this.adapter = list;
        this.converter = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * The pictures of one category, as LiveData that follows the pictures table.
     */
    public final LiveData getByCategory(String categoryId) {
        // Kind 1 keeps the bound query after each run because the LiveData re-runs it whenever the
        // pictures table changes; the query is released only when the callable is finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pictures WHERE categoryId = ?", 1);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[]{"pictures"}, false, new PictureQuery(this, query, 1));
    }

    /**
     * The picture with this id, or null, as LiveData that follows the pictures table.
     */
    public final LiveData getById(String id) {
        // Same observation scheme as getByCategory, with kind 2 mapping just the first row; when
        // no row matches, the LiveData emits null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pictures WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[]{"pictures"}, false, new PictureQuery(this, query, 2));
    }

    /**
     * Every stored picture, read once.
     */
    public final Object getAll(Continuation<? super List<Picture>> completion) {
        // No argument to bind, hence the count of 0; kind 4 maps every row and releases the query
        // after this one read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pictures", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, signal, new PictureQuery(this, query, 4), completion);
    }

    /**
     * Inserts the pictures, replacing rows with the same id, in one transaction.
     */
    public final Object insertAll(List<Picture> pictures, Continuation<? super Unit> completion) {
        // Unlike the reads, passes no cancellation signal; the work runs in a TaskCallable built
        // from this DAO and the list.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new TaskCallable(5, this, pictures), completion);
    }
}
