/*
 * Forwards the banner SDK's fill flag to a SharedCallback. An unfilled banner (false) moves the
 * waterfall to the next network in the same layout.
 */
package listeners;

import android.widget.RelativeLayout;

import ads.AdEventListener;
import lambdas.SharedCallback;

/**
 * Reports the second ad SDK's banner request result to the waterfall callback.
 */
public final class AppBrainBannerListener implements AdEventListener {
    public final RelativeLayout layout;
    public final SharedCallback callback;

    public AppBrainBannerListener(RelativeLayout layout, SharedCallback callback) {
        this.layout = layout;
        this.callback = callback;
    }

    /** Called when the banner request is done; visible tells whether a banner was filled. */
    @Override
    public void onVisibilityChanged(boolean visible) {
        callback.invoke(visible);
    }

    /**
     * Clicks are ignored; only the fill result drives the waterfall.
     */
    @Override
    public void onClick() {
    }
}
