/*
 * Bridges house dialog interstitial events to the controller. A load result is reported to
 * onResult as true or false. Closing the ad runs the controller's onFinished action if one is set.
 */
package ads3;

import com.fenranex.ads.sdk.ads.interstitial.dialog.InterstitialDialogAd;
import com.fenranex.ads.sdk.base.AdException;

import app.playcore.ImageLoadCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class DialogAdListener implements InterstitialDialogAd.InterstitialAdListener {

    public final Function1 onResult;
    public final InterstitialController interstitialHolder;

    public DialogAdListener(InterstitialController interstitialHolder, ImageLoadCallback onResult) {
        this.onResult = onResult;
        this.interstitialHolder = interstitialHolder;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClosed() {
        // The action is read when the ad closes, not when the listener is built, so the most
        // recently set onFinished is the one that runs.
        Function0 onFinished = interstitialHolder.onFinished;
        if (onFinished != null) {
            onFinished.invoke();
        }
    }

    @Override
    public void onError(AdException error) {
        onResult.invoke(false);
    }

    @Override
    public void onLoaded() {
        onResult.invoke(true);
    }
}
