/*
 * Stores a loaded app-open ad and the time it arrived on the shared manager; a failed load leaves
 * the manager unchanged.
 */
package ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.fenranex.birthdaypicturequotes.lib.ads.AppOpenAdManager;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager adManager;

    public AppOpenLoadCallback(AppOpenAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        adManager.appOpenAd = ad;
        // Epoch milliseconds from Date.getTime(), taken at the moment the ad is delivered.
        adManager.loadTime = new Date().getTime();
    }
}
