/*
 * Handles the outcome of an AdMob interstitial load: on success it stores the ad on the
 * controller, attaches the full-screen callback and reports true; on failure it reports false.
 */
package ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.playcore.ImageLoadCallback;
import kotlin.jvm.functions.Function1;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialController interstitialHolder;
    public final FullScreenCallback dismissCallback;
    public final Function1 onResult;

    public InterstitialLoadCallback(InterstitialController holder,
                                    FullScreenCallback dismissCb,
                                    ImageLoadCallback cb) {
        this.interstitialHolder = holder;
        this.dismissCallback    = dismissCb;
        this.onResult           = cb;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        onResult.invoke(false);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        // showNetwork decides AdMob readiness by checking this field for null.
        interstitialHolder.interstitialAd = ad;
        // Attached before success is reported, so the stored ad already carries the callback that
        // runs onFinished by the time onResult runs.
        ad.setFullScreenContentCallback(dismissCallback);
        onResult.invoke(true);
    }
}
