/*
 * Pairs an adapter object with its network and a kind code, and forwards lifecycle calls to the
 * adapter inside a catch-all. The kind decides the cast, so it must match the adapter's real type.
 */
package app.tasks;

import android.util.Log;

import ads.mediation.NetworkProvider;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

/**
 * One mediation adapter with the network it serves. kind 11 holds a banner adapter, 12 an
 * interstitial adapter. Errors thrown by an adapter are logged, never passed on.
 */
public final class AdapterWrapper {
    public final Object adapter;
    public final NetworkProvider provider;
    public final int kind;

    public AdapterWrapper(Object adapter, NetworkProvider provider, int kind) {
        this.adapter = adapter;
        this.provider = provider;
        this.kind = kind;
    }

    public final void pause() {
        try {
            // Only banners are paused; any other kind returns without a call.
            if (kind == 11) {
                ((AppBrainBannerAdapter) adapter).onPause();
            }
        } catch (Throwable t) {
            // Priority 4 is Log.INFO. Catching Throwable keeps an adapter's failure from reaching
            // the caller.
            Log.println(4, "AppBrain", "Error pausing banner: " + provider + ", " + t);
        }
    }

    public final void destroy() {
        try {
            // Every kind except 11 is treated as an interstitial, and a mismatched cast is caught
            // and logged like any other adapter error.
            if (kind == 11) {
                ((AppBrainBannerAdapter) adapter).onDestroy();
            } else {
                ((AppBrainInterstitialAdapter) adapter).onDestroy();
            }
        } catch (Throwable t) {
            Log.println(4, "AppBrain", "Error destroying adapter: " + provider + ", " + t);
        }
    }
}
