/*
 * Wraps one AppBrain banner, forwarding context and edit-mode queries to it.
 */
package ads;

import android.content.Context;
import android.view.View;

import app.ads.AppBrainCore;

import com.appbrain.AppBrainBanner;

public final class BannerHelper {
    public final AppBrainBanner banner;

    public BannerHelper(AppBrainBanner appbrainBanner) {
        this.banner = appbrainBanner;
    }

    public final Context getContext() {
        return this.banner.getContext();
    }

    public final boolean isInEditMode() {
        return this.banner.isInEditMode();
    }

    public final boolean isBannerVisible() {
        int i = AppBrainBanner.instanceCount;
        AppBrainBanner appbrainBanner = this.banner;
        // All three checks must hold: a banner view exists, the view is VISIBLE, and the shared
        // core reports ready. A banner that is built but hidden reads as not visible.
        return (appbrainBanner.bannerView != null) && appbrainBanner.getVisibility() == View.VISIBLE && AppBrainCore.instance.isReady();
    }
}
