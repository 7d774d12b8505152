/*
 * Loads one banner into a given RelativeLayout from the network at the current position in a fixed
 * network list. Each network's listener reports success or failure as a boolean through the
 * SharedCallback built in loadBanner. The list order is ADMOB, MOPUB, HOUSE, APPBRAIN, and index
 * selects the entry.
 */
package ads3;

import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenranex.ads.sdk.ads.banner.BannerAdRequest;
import com.fenranex.birthdaypicturequotes.R;

import ads.BannerLoadTask;

import lambdas.SharedCallback;
import listeners.AdMobBannerListener;
import listeners.AppBrainBannerListener;
import app.core.AbPrefs;
import base.BaseActivity;

import java.util.ArrayList;

public final class BannerAdController {
    public final BaseActivity context;
    public final ArrayList<AdNetwork> adsOrder;
    /**
     * Position in adsOrder; loadBanner does nothing once this reaches the list size of 4.
     */
    public int index;
    public boolean enabled;

    public BannerAdController(BaseActivity context) {
        this.adsOrder = new ArrayList();
        this.context = context;
        adsOrder.add(AdNetwork.ADMOB);
        adsOrder.add(AdNetwork.MOPUB);
        adsOrder.add(AdNetwork.HOUSE);
        adsOrder.add(AdNetwork.APPBRAIN);
    }

    public final void loadBanner(RelativeLayout layout) {
        if (index >= adsOrder.size()) return;

        try {
            // One callback is shared by whichever network listener gets created, so every network
            // reports the same way.
            SharedCallback getResultBanner = new SharedCallback(2, this, layout);
            loadBannerFor(layout, adsOrder.get(index), getResultBanner);

        } catch (Exception exception) {
            // Do nothing
        }
    }

    /**
     * Every branch that creates a view first clears the layout, so it holds at most one banner
     * view afterwards.
     */
    public final void loadBannerFor(RelativeLayout layout, AdNetwork adNetwork, SharedCallback getResultBanner) {
        switch (adNetwork) {
            case ADMOB:
                layout.removeAllViews();
                AdView adView = new AdView(context);
                // SMART_BANNER sizing, with the ad unit id read from a string resource.
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(context.getString(R.string.admob_banner_id));
                adView.setAdListener(new AdMobBannerListener(layout, getResultBanner));
                layout.addView(adView);
                // A plain request with no extra targeting.
                AdRequest adRequest = new AdRequest
                        .Builder()
                        .build();
                adView.loadAd(adRequest);
                break;
            case HOUSE:
                layout.removeAllViews();
                // The house banner draws into the layout itself and reports through the
                // BannerListener adapter.
                new BannerAdRequest(context, layout, new BannerListener(getResultBanner)).request();
                break;
            case APPBRAIN:
                layout.removeAllViews();
                AppBrainBanner appBrainBanner = new AppBrainBanner(context);
                appBrainBanner.setBannerListener(new AppBrainBannerListener(layout, getResultBanner));
                // The view is attached at once, but its load waits until AbPrefs reports ready and
                // then runs through BannerLoadTask.
                layout.addView(appBrainBanner);
                AbPrefs.INSTANCE.runWhenReady(new BannerLoadTask(appBrainBanner, 1));
                break;
            // MOPUB has no branch here, so it reports failure immediately.
            default:
                getResultBanner.invoke(false);
        }
    }
}
