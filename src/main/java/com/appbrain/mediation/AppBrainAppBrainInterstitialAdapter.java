/*
 * Keeps the activity and listener from the request and reports a load right away. On show it opens
 * the SDK dialog, whose callbacks are translated into the mediation listener's open, click and
 * close events. onDestroy clears only the activity, which makes later shows return false.
 */
package com.appbrain.mediation;

import android.app.Activity;

import ads.AdError2;
import ads.AdSettings;
import ads.InterstitialListener;
import app.ads.DialogUtils;
import app.ads.InterstitialOptions;

/**
 * The SDK's own network in the interstitial mediation: its interstitial screen needs no preload,
 * so a request is ready at once; showing opens the SDK's interstitial screen.
 */
public final class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public Activity activity;
    public AppBrainInterstitialAdapter.InterstitialListener listener;

    public AppBrainAppBrainInterstitialAdapter() {
    }

    @Override
    public void requestInterstitialAd(Activity activity, String adId, AppBrainInterstitialAdapter.InterstitialListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The load is reported synchronously, before requestInterstitialAd returns.
        listener.onAdLoaded();
    }

    @Override
    public boolean showInterstitial() {
        if (activity == null) {
            return false;
        }
        // The listener is captured now, so a later request cannot redirect this show's callbacks.
        final AppBrainInterstitialAdapter.InterstitialListener target = listener;
        // The SDK's listener reports the presentation as onDismissed and the dismissal, with
        // whether the ad was clicked, as onVisibilityChanged.
        DialogUtils.showDialogWithSkip(activity, false, new InterstitialOptions(new AdSettings()), new ads.InterstitialListener() {
            @Override
            public void onVisibilityChanged(boolean clicked) {
                // A click is reported before the close, so the order is clicked, then closed.
                if (clicked) {
                    target.onAdClicked();
                }
                target.onAdClosed();
            }

            @Override
            public void onDismissed() {
                target.onAdOpened();
            }

            // These SDK events are not forwarded to the mediation listener.
            @Override
            public void onFailed(AdError2 error) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onClick() {
            }
        }, null);
        return true;
    }

    @Override
    public void onDestroy() {
        activity = null;
    }
}
