/*
 * The contract between the banner mediation and one network's adapter: load with an ad id, report
 * through BannerListener, hand over the view, and follow the host's lifecycle.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

/**
 * A banner adapter of one ad network for the banner mediation. Network adapters are found by
 * class name, so an app without a network's library simply has no adapter for it.
 */
public interface AppBrainBannerAdapter {

    /** What an adapter reports about the banner it loads. */
    interface BannerListener {
        void onBannerLoaded();

        void onBannerClicked();
    }

    /**
     * Starts loading a banner for adId; returns false when the load could not be started. The
     * result is reported to listener; a banner that never loads is ended by the mediator's timeout.
     */
    boolean loadBanner(Context context, String adId, BannerListener listener);

    /** The banner's view, once loaded. */
    View getView();

    /**
     * Implementations forward these three lifecycle calls to their banner.
     */
    void onResume();

    void onPause();

    void onDestroy();
}
