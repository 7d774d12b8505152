/*
 * Collects interstitial settings in a shared AdSettings object, accepting only interstitial ad ids
 * and logging when a listener is replaced.
 */
package ads;

import android.util.Log;

import app.core.LazyValue;
import app.util.MultiRoleWrapper;

public final class InterstitialBuilder {
    public final LazyValue adLoader =
            new LazyValue(new MultiRoleWrapper(this, 6));

    /**
     * Marked volatile so a change made on one thread is visible to readers on others.
     */
    public volatile boolean enabled = true;
    public final AdSettings config;

    public InterstitialBuilder(AdSettings config) {
        this.config = config;
    }

    /**
     * Sets the ad id; only interstitial ad ids are accepted.
     */
    public final void setAdId(AdConfig adId) {
        // A null adId passes this check and clears config.adType. A non-interstitial one is
        // reported and leaves the earlier value in place.
        if (adId!=null&&!adId.isInterstitial) {
            final String message = "Cannot set non-interstitial adId " + adId +
                    " on InterstitialBuilder. AdId was not set.";
            com.bumptech.glide.c.c(message);
            Log.println(Log.ERROR, "AppBrain", message);
        }
        else config.adType = adId;
    }

    public final void setListener2(final InterstitialListener listener) {
        // The error is only logged; the new listener still replaces the old one.
        if(config.listener!=null)Log.println(Log.ERROR, "AppBrain","You should only call either setListener() or setFinishOnExit() once");
        config.listener=listener;
    }
}
