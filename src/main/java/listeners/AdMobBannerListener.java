/*
 * Bridges an ads library banner listener to a SharedCallback. A loaded banner passes true, and a
 * failed load passes false, which moves the waterfall to the next network.
 */
package listeners;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import lambdas.SharedCallback;

/**
 * Reports an AdMob banner's load result to the waterfall callback: true when loaded, false when
 * the load failed.
 */
public final class AdMobBannerListener extends AdListener {
    public final RelativeLayout layout;
    public final SharedCallback callback;

    public AdMobBannerListener(RelativeLayout layout, SharedCallback callback) {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        callback.invoke(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The load error is not passed on; the callback learns only that the load failed.
        callback.invoke(false);
    }
}
