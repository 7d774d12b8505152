/*
 * Binds remote images to ImageViews on the UI thread through one shared, lazily created loader. A
 * request first checks a soft-reference memory cache, where the placeholder bitmap marks a URL
 * that failed. On a miss it queues the view and any callback under the URL and starts one download
 * per URL, which BitmapLoadCallback later completes under the same lock. urlByView records the
 * latest URL of each view, so a view reused for another image is not overwritten by an older
 * download.
 */
package app.core;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import app.ads.AdLoadCallback;
import app.util.MultiRoleWrapper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class ImageLoader {
    public static ImageLoader instance;
    /**
     * An entry here means a download for that URL is already under way.
     */
    public final HashMap pendingViews = new HashMap();
    public final HashMap pendingCallbacks = new HashMap();
    /**
     * Weak keys, so views no longer referenced elsewhere drop out without explicit removal.
     */
    public final WeakHashMap urlByView = new WeakHashMap();
    /**
     * A 1x1 bitmap that is compared by identity as a failure marker and is not shown.
     */
    public final Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    public final MultiRoleWrapper memoryCache = new MultiRoleWrapper(12, 0);
    public final CallbackRegistry downloader = new CallbackRegistry();
    /**
     * Pixel cap for caching, 0 until BitmapLoadCallback first computes it.
     */
    public int maxPixels;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public final synchronized void display(ImageView imageView, String url) {
        display(imageView, url, null);
    }

    public final synchronized void display(ImageView imageView, String url, AdLoadCallback callback) {
        // Touches views directly, so it must run on the main thread; the synchronized lock is
        // shared with download completion.
        if (!UiThreadUtil.isMainThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        }
        // Recorded before anything else, so any earlier pending request for this view no longer
        // applies to it.
        urlByView.put(imageView, url);
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                // An empty or null URL reports null at once and starts no download.
                callback.onResult(null);
            }
            return;
        }
        // Zwischenspeicher hält Bitmaps über SoftReferences; geleerte Einträge werden entfernt
        Object cacheMap = memoryCache.target;
        SoftReference reference = (SoftReference) ((LinkedHashMap) cacheMap).get(url);
        Object cached;
        if (reference == null) {
            cached = null;
        } else {
            cached = reference.get();
            if (cached == null) {
                ((LinkedHashMap) cacheMap).remove(url);
            }
        }
        Bitmap bitmap = (Bitmap) cached;
        if (bitmap != null) {
            Bitmap bitmap2 = placeholder;
            // A match with the placeholder means this URL failed before, so the view is hidden (8
            // is GONE) and null is reported.
            if (bitmap == bitmap2) {
                imageView.setVisibility(8);
                if (callback != null) {
                    callback.onResult(null);
                }
            } else {
                imageView.setVisibility(0);
                imageView.setImageBitmap(bitmap);
                if (callback != null) {
                    callback.onResult(bitmap);
                }
            }
            // Served from the cache, so the view is no longer waiting for any URL.
            urlByView.remove(imageView);
            return;
        }
        if (callback != null) {
            List callbacks = (List) pendingCallbacks.get(url);
            if (callbacks == null) {
                callbacks = new ArrayList();
                pendingCallbacks.put(url, callbacks);
            }
            callbacks.add(callback);
        }
        List<ImageView> viewList = (List) pendingViews.get(url);
        // A download for this URL is already running, and the view joins it.
        if (viewList != null) {
            viewList.add(imageView);
            return;
        }
        ArrayList<ImageView> views = new ArrayList();
        views.add(imageView);
        pendingViews.put(url, views);
        // First request for the URL: a single download starts and is shared by every later
        // requester until it completes.
        downloader.enqueue(url, new BitmapLoadCallback(this, url));
    }
}
