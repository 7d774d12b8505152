/*
 * The contract between the interstitial mediation and one network's adapter: request first, then
 * showInterstitial, with outcomes reported through InterstitialListener.
 */
package com.appbrain.mediation;

import android.app.Activity;

/**
 * An interstitial adapter of one ad network for the interstitial mediation.
 */
public interface AppBrainInterstitialAdapter {

    /** What an adapter reports about the interstitial it loads and shows. */
    interface InterstitialListener {
        /**
         * The first two answer a request, and the last three follow a show.
         */
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdClicked();

        void onAdClosed();
    }

    /** Starts loading an interstitial for adId; the result goes to listener. */
    void requestInterstitialAd(Activity activity, String adId, InterstitialListener listener);

    /** Shows the loaded interstitial; false when it could not be shown. */
    boolean showInterstitial();

    void onDestroy();
}
