/*
 * Completes a download started by ImageLoader.display. It decodes the fetched bytes, records the
 * outcome in the loader's memory cache, updates each waiting ImageView that still wants this URL,
 * notifies queued callbacks and clears the URL's pending entries. All of this runs under the
 * loader's lock, the same one its synchronized display method holds, so the pending lists do not
 * change while they are walked. A failed decode caches the loader's placeholder, so later requests
 * for the URL hide the view without downloading again.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.ads.Dimens;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.List;

public final class BitmapLoadCallback implements ResultCallback {
    /**
     * Always true, so a failed load sets waiting views to GONE.
     */
    public final boolean hideOnFail = true;
    public final ImageLoader cache;
    public final String url;

    public BitmapLoadCallback(ImageLoader cache, String url) {
        this.cache = cache;
        this.url = url;
    }

    @Override
    public final void onResult(Object result) {
        FetchResult fetchResult = (FetchResult) result;
        Bitmap bitmap = null;
        if (fetchResult != null && fetchResult.bytes != null) {
            // An OutOfMemoryError during decoding is caught and a GC is requested; bitmap stays
            // null, so this case takes the failure branch like any other decode error or empty
            // fetch.
            try {
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(fetchResult.bytes));
            } catch (OutOfMemoryError e) {
                System.gc();
            } catch (Exception ignored) {
            }
        }
        ImageLoader loader = cache;
        String url = this.url;
        boolean hideOnFail = this.hideOnFail;
        synchronized (loader) {
            if (bitmap == null) {
                // Fehlschlag mit dem Platzhalter merken, damit spätere Anfragen die Ansicht ausblenden
                ((LinkedHashMap) loader.memoryCache.target).put(url, loader.placeholder == null ? null : new SoftReference(loader.placeholder));
                List<ImageView> views = (List) loader.pendingViews.get(url);
                if (views != null) {
                    for (ImageView view : views) {
                        // Views that were pointed at another URL after this request are left
                        // untouched, so a reused view does not get this older result.
                        if (view != null && url.equals(loader.urlByView.get(view))) {
                            if (hideOnFail) {
                                // 8 is View.GONE.
                                view.setVisibility(8);
                            }
                            loader.urlByView.remove(view);
                        }
                    }
                }
                List<ResultCallback> cbs = (List) loader.pendingCallbacks.get(url);
                if (cbs != null) {
                    for (ResultCallback cb : cbs) {
                        try {
                            // Each callback gets null on failure, and one that throws does not
                            // stop the rest.
                            cb.onResult(null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                loader.pendingViews.remove(url);
            } else {
                // The pixel cap is set once, lazily, as 160dp squared in pixels. If dpToPx(160)
                // gives 480, the cap is 230,400, so a 500x500 image (250,000 pixels) is shown but
                // not cached.
                if (loader.maxPixels == 0) {
                    loader.maxPixels = Dimens.dpToPx(160.0f) * Dimens.dpToPx(160.0f);
                }
                if (bitmap.getWidth() * bitmap.getHeight() <= loader.maxPixels) {
                    ((LinkedHashMap) loader.memoryCache.target).put(url, new SoftReference(bitmap));
                }
                List<ImageView> views = (List) loader.pendingViews.get(url);
                if (views != null) {
                    for (ImageView view : views) {
                        if (view != null && url.equals(loader.urlByView.get(view))) {
                            loader.urlByView.remove(view);
                            // 0 is View.VISIBLE, which undoes any hide left by an earlier failure.
                            view.setVisibility(0);
                            view.setImageBitmap(bitmap);
                        }
                    }
                }
                List<ResultCallback> cbs = (List) loader.pendingCallbacks.get(url);
                if (cbs != null) {
                    for (ResultCallback cb : cbs) {
                        try {
                            cb.onResult(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                loader.pendingViews.remove(url);
            }
            // Runs after both branches, so no callback for this URL is notified twice.
            loader.pendingCallbacks.remove(url);
        }
    }
}
