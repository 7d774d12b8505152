/*
 * Loads interstitials from ad networks one at a time and shows the first one that is ready.
 * loadNext loads the network at index, and each network's listener stores its loaded ad in this
 * controller's fields. showInterstitial walks the networks in list order and stops at the first ad
 * it can display. onFinished is the caller's action, run when an ad is dismissed, closes, fails to
 * show, or when no ad is ready at all. This state is shared through the listener classes and
 * FullScreenCallback.
 */
package ads3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.fenranex.ads.sdk.ads.interstitial.dialog.InterstitialDialogAd;
import com.fenranex.birthdaypicturequotes.R;

import ads.AdSettings;
import ads.InterstitialBuilder;

import app.ads.InterstitialManager;
import app.ads.RemoteConfig;
import app.playcore.ImageLoadCallback;

import kotlin.jvm.functions.Function0;
import listeners.AppBrainInterstitialListener;
import base.BaseActivity;

import java.util.ArrayList;

public final class InterstitialController {

    public InterstitialAd             interstitialAd;
    public InterstitialDialogAd       dialogAd;
    public InterstitialBuilder        mediationAd;

    /**
     * Invoked after the dismissal or close of an ad, after a failed show, or when showInterstitial
     * finds nothing to show; null means nothing runs.
     */
    public Function0                      onFinished;

    public final ArrayList<AdNetwork> adsOrder = new ArrayList<>();
    /**
     * Selects the network loadNext loads; loadNext does nothing once this reaches the list size of
     * 4.
     */
    public int  index;
    public final boolean enabled = true;
    public final Context context;

    public InterstitialController(BaseActivity context) {
        this.context = context;
        adsOrder.add(AdNetwork.ADMOB);
        adsOrder.add(AdNetwork.MOPUB);
        adsOrder.add(AdNetwork.HOUSE);
        adsOrder.add(AdNetwork.APPBRAIN);
    }

    public final void loadNext() {
        if (index >= adsOrder.size()) return;

        if (!enabled) return;

        AdNetwork adNetwork = adsOrder.get(index);
        // Each branch reports its outcome to this callback as a boolean.
        ImageLoadCallback getResult = new ImageLoadCallback(this, 2);

        switch (adNetwork) {
            case HOUSE:
                dialogAd = new InterstitialDialogAd();
                // The listener is attached before load is called, so it receives the load result.
                dialogAd.setListener(new DialogAdListener(this, getResult));
                if (dialogAd != null) {
                    dialogAd.load();
                }
                break;
            case ADMOB:
                AdRequest adRequest = new AdRequest
                        .Builder()
                        .build();

                // Kind 1 selects the interstitial branch, so dismissing this ad or failing to show
                // it runs onFinished.
                FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 1);
                // Asynchronous load with the unit id read from a string resource;
                // InterstitialLoadCallback stores the result in interstitialAd.
                InterstitialAd.load(
                        context,
                        app.common.Companions
                                .b()
                                .getString(R.string.admob_interstitial_id), adRequest,
                        new InterstitialLoadCallback(this, fullScreenCallback, getResult));
                break;
            case APPBRAIN:
                mediationAd = new InterstitialBuilder(new AdSettings());
                mediationAd.setListener2(new AppBrainInterstitialListener(this, getResult));
                break;
            // MOPUB has no branch here, so it reports failure immediately.
            default:
                getResult.invoke(false);
        }
    }

    /**
     * Tries networks in adsOrder order regardless of index. For example, with no AdMob ad stored
     * but a ready house dialog, ADMOB returns false and HOUSE shows. If no network shows an ad,
     * onFinished runs directly so the caller's action still happens.
     */
    public final void showInterstitial(BaseActivity context) {
        try {
            for (AdNetwork adNetwork : adsOrder) {
                if (showNetwork(context, adNetwork)) {
                    return;
                }
            }

            if (onFinished != null) {
                onFinished.invoke();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only when it started showing an ad for the given network; MOPUB always returns
     * false.
     */
    public final boolean showNetwork(BaseActivity context, AdNetwork adNetwork) {
        switch (adNetwork) {
            case HOUSE:
                boolean hasDialogAd;
                // Ready only when a dialog ad exists and reports itself ready.
                Boolean isReady = dialogAd != null && dialogAd.isReady();
                if (isReady.booleanValue()) {
                    hasDialogAd = true;
                } else {
                    hasDialogAd = false;
                }
                if (!hasDialogAd) {
                    break;
                }

                if (dialogAd != null) {
                    dialogAd.showAd(context);
                }
                return true;
            case ADMOB:
                boolean hasAdmobAd;
                // An AdMob ad counts as ready whenever one is stored, since the load callback sets
                // this field only on success.
                Boolean hasInterstitialAd = interstitialAd != null ? true : false;
                if (hasInterstitialAd) {
                    hasAdmobAd = true;
                } else {
                    hasAdmobAd = false;
                }
                if (!hasAdmobAd) {
                    break;
                }
                interstitialAd.show(context);
                // An AdMob interstitial shows once; the used one is dropped.
                interstitialAd = null;
                return true;
            case APPBRAIN:
                InterstitialBuilder builder = mediationAd;
                if (builder != null) {
                    // The skip value comes from remote config key "iskip", with 0.0 when it is
                    // absent, and is passed straight to the manager's show.
                    double skip = RemoteConfig.getDouble("iskip", 0.0);
                    return ((InterstitialManager) builder.adLoader.get()).show(context, null, skip, null);
                }
            // A null builder falls through to here and reports that nothing was shown.
            default:
                return false;
        }
        return false;
    }
}
