/*
 * Connects the interstitial SDK's callbacks to the controller. Load success and failure reach
 * onResult as true and false, and the visibility callback runs the controller's onFinished when
 * one is set. The other two callbacks do nothing.
 */
package listeners;

import ads.AdError2;
import ads.InterstitialListener;
import ads3.InterstitialController;
import app.playcore.ImageLoadCallback;
import kotlin.jvm.functions.Function0;

/**
 * Adapts the second ad SDK's interstitial listener: load results go to onResult, closing runs the
 * controller's onFinished.
 */
public final class AppBrainInterstitialListener implements InterstitialListener {
    public final InterstitialController interstitialHolder;
    public final ImageLoadCallback onResult;

    public AppBrainInterstitialListener(InterstitialController interstitialHolder, ImageLoadCallback onResult) {
        this.interstitialHolder = interstitialHolder;
        this.onResult = onResult;
    }

    @Override
    public void onAdLoaded() {
        onResult.invoke(true);
    }

    @Override
    public void onFailed(AdError2 error) {
        // The error object is not passed on; onResult only sees false.
        onResult.invoke(false);
    }

    /** The SDK reports the dismissal here (with whether the ad was clicked). */
    @Override
    public void onVisibilityChanged(boolean clicked) {
        // The field is read once into a local, so the null check and the call see the same value
        // even if the controller changes the field in between.
        Function0 onFinished = interstitialHolder.onFinished;
        if (onFinished != null) {
            onFinished.invoke();
        }
    }

    /** The SDK reports the presentation here. */
    @Override
    public void onDismissed() {
    }

    @Override
    public void onClick() {
    }
}
