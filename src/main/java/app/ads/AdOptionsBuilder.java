/*
 * Mutable set of ad options whose public fields callers fill before AdConfigSnapshot copies them.
 * setAdId only accepts banner ids.
 */
package app.ads;

import ads.AdConfig;
import ads.AdEventListener;
import ads.AdSize2;
import android.util.Log;

/**
 * Mutable holder for the ad options (sizes, ad id, listener, etc.).
 */
public final class AdOptionsBuilder {
    /**
     * Volatile, so a listener assigned on one thread is visible to another thread that reads it.
     */
    public volatile AdEventListener listener;

    public AdConfig adId;

    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;

    public int padding;

    public AdSize2 requestedSize;
    public AdSize2 resolvedSize;

    public boolean isTest;
    public String customAnalytics;

    public AdOptionsBuilder() {
        // Both sizes start as RESPONSIVE until a caller overrides them.
        requestedSize = AdSize2.RESPONSIVE;
        resolvedSize = AdSize2.RESPONSIVE;
    }

    public void setAdId(AdConfig adId) {
        // A non-banner id is logged and replaced with null instead of being thrown. A null id is
        // stored as-is.
        if (adId != null && !adId.isBanner) {
            String msg = "Ad id '" + adId
                    + "' is not a banner id. Using no ad id instead.";
            com.bumptech.glide.c.c(msg);
            Log.e("AppBrain", msg);
            this.adId = null;
            return;
        }
        this.adId = adId;
    }

}
