/*
 * Receives full-screen show events for one ad and routes them by kind: kind 0 drives an app-open
 * ad manager, and any other value drives an interstitial controller. For app-open ads it marks the
 * manager while the ad is on screen. On dismissal it clears the ad and the flag and starts the
 * next load. For interstitials, both dismissal and failure to show run the controller's onFinished
 * action.
 */
package ads3;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.fenranex.birthdaypicturequotes.lib.ads.AppOpenAdManager;

import kotlin.jvm.functions.Function0;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final Object target;           // AppOpenAdManager or InterstitialController
    public final int kind;                // 0 for AppOpen, otherwise Interstitial

    public FullScreenCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:                                   // AppOpen
                AppOpenAdManager m = (AppOpenAdManager) target;
                // The dismissed ad is dropped before loadAd, so it cannot be shown again and the
                // manager starts the next load with no ad held.
                m.appOpenAd = null;
                m.isShowingAd = false;
                m.loadAd();
                break;

            default:                                  // Interstitial
                super.onAdDismissedFullScreenContent();
                InterstitialController controller = (InterstitialController) target;
                // Read at dismissal time, so the action set last is the one that runs; a null
                // action runs nothing.
                Function0 f = controller.onFinished;
                if (f != null) f.invoke();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:                                   // AppOpen
                // A failed app-open show leaves the manager's ad and showing flag as they were.
                break;

            default:                                  // Interstitial
                super.onAdFailedToShowFullScreenContent(adError);
                // The caller's action still runs when the ad cannot be shown.
                Function0 onFinished = ((InterstitialController) target).onFinished;
                if (onFinished != null) onFinished.invoke();
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                ((AppOpenAdManager) target).isShowingAd = true;
                break;

            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }
}
