/*
 * Manages one mediated banner for a container. Show, hide and dismiss all go through
 * createBannerIfAllowed: it tears down the current BannerMediator when the banner is not visible,
 * or builds one and queues its load through the shared MediationCache when none exists and the
 * banner is not paused. The ad field holds the only mediator, and destroyBanner clears it so a
 * later call can start over. resize reuses the last recorded size when a measure comes back as
 * zero.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import ads.AdConfig;
import ads.BannerHelper;
import ads.mediation.NetworkProvider;
import app.mediation.AdLoadTask;
import app.mediation.AdManager;
import app.mediation.BannerMediator;
import app.mediation.MediationCache;
import app.tasks.AdapterWrapper;
import app.util.MultiRoleWrapper;
import com.appbrain.AppBrainBanner;
import com.appbrain.mediation.AppBrainBannerAdapter;

public final class BannerAdController implements ViewController {
    public BannerMediator ad;
    public final MultiRoleWrapper callback = new MultiRoleWrapper(this, 10);
    public final BannerHelper container;
    public final AdConfigSnapshot loadListener;
    /**
     * Size from the previous resize, used as an exact size when a later measure returns 0.
     */
    public int measuredHeight;
    public int measuredWidth;
    public final BannerHelper wrapper;

    public BannerAdController(BannerHelper bannerHelper, AdConfigSnapshot bannerLoadListener, BannerHelper bannerHelper2) {
        this.container = bannerHelper;
        this.loadListener = bannerLoadListener;
        this.wrapper = bannerHelper2;
    }

    @Override // app.ads.ViewController
    public final void dismiss() {
        createBannerIfAllowed();
    }

    // Returns true only when a new banner request has been started
    public final boolean createBannerIfAllowed() {
        // With the banner hidden, any existing mediator is destroyed and false is returned.
        if (!this.container.isBannerVisible()) {
            destroyBanner();
        } else {
            // Nothing new is started while a mediator already exists or the banner is paused.
            if (this.ad != null || this.container.banner.paused) {
                return false;
            }
            Context context = this.container.getContext();
            AdConfig adConfig = this.loadListener.adId;
            // The mediator gets the container's context, the snapshot's config, a placement
            // requested from AdManager and the shared callback.
            BannerMediator bannerMediator = new BannerMediator(context, adConfig, AdManager.getInstance().requestPlacement(adConfig, 2), this.callback);
            if (MediationCache.instance == null) {
                MediationCache.instance = new MediationCache();
            }
            MediationCache.instance.getCachedOrFetch(bannerMediator.getConfig(), 2, new AdLoadTask(bannerMediator, 0));
            // Stored after the load is queued, so later calls return false until destroyBanner
            // clears it.
            this.ad = bannerMediator;
            return true;
        }
        return false;
    }

    public final void destroyBanner() {
        BannerMediator bannerMediator = this.ad;
        if (bannerMediator != null) {
            // The placement is released only when a current banner existed; the mediator is
            // destroyed and marked pending either way.
            AdapterWrapper activityTracker = bannerMediator.getCurrentBanner();
            if (activityTracker != null) {
                activityTracker.destroy();
                AdManager.getInstance().releasePlacement(bannerMediator.getPlacementId());
            }
            bannerMediator.destroy();
            bannerMediator.setPendingLoad(true);
            this.ad = null;
            // Clearing ad and the views lets the next createBannerIfAllowed start a fresh request.
            this.container.banner.removeAllViews();
        }
    }

    @Override // app.ads.ViewController
    public final void hide() {
        // May start a request first, then resumes the current adapter if one is shown.
        createBannerIfAllowed();
        BannerMediator bannerMediator = this.ad;
        if (bannerMediator != null) {
            AdapterWrapper activityTracker = bannerMediator.getCurrentBanner();
            if (activityTracker != null) {
                try {
                    ((AppBrainBannerAdapter) activityTracker.adapter).onResume();
                } catch (Throwable th) {
                    // Resume failures are logged at priority 4 (Log.INFO) instead of being thrown.
                    Log.println(4, "AppBrain", "Error resuming banner: " + ((NetworkProvider) activityTracker.provider) + ", " + th);
                }
            }
        }
    }

    @Override // app.ads.ViewController
    public final void reset() {
        BannerMediator bannerMediator = this.ad;
        if (bannerMediator == null) {
            return;
        }
        // Pauses the current adapter; does nothing without a mediator or a current banner.
        AdapterWrapper activityTracker = bannerMediator.getCurrentBanner();
        if (activityTracker != null) {
            activityTracker.pause();
        }
    }

    @Override // app.ads.ViewController
    public final void resize(int i, int i2) {
        boolean z;
        AppBrainBanner.a(this.container.banner, i, i2);
        AppBrainBanner appBrainBanner = this.container.banner;
        boolean z2 = true;
        // A zero measured width after a positive one means the new measure lost the size; the same
        // check runs for height.
        if (appBrainBanner.getMeasuredWidth() == 0 && this.measuredWidth > 0) {
            z = true;
        } else {
            z = false;
        }
        if (appBrainBanner.getMeasuredHeight() != 0 || this.measuredHeight <= 0) {
            z2 = false;
        }
        if (z || z2) {
            if (z) {
                // 1073741824 is MeasureSpec.EXACTLY, so a width that was 320 and now measures 0 is
                // measured again at exactly 320.
                i = View.MeasureSpec.makeMeasureSpec(this.measuredWidth, 1073741824);
            }
            if (z2) {
                i2 = View.MeasureSpec.makeMeasureSpec(this.measuredHeight, 1073741824);
            }
            AppBrainBanner.a(appBrainBanner, i, i2);
        }
        this.measuredWidth = appBrainBanner.getMeasuredWidth();
        this.measuredHeight = appBrainBanner.getMeasuredHeight();
    }

    @Override // app.ads.ViewController
    public final void show() {
        if (!createBannerIfAllowed()) {
            // Reached when no new request started: no mediator reports false, a mediator with a
            // current banner reports true, and one still without a banner reports nothing.
            BannerMediator bannerMediator = this.ad;
            AdConfigSnapshot bannerLoadListener = this.loadListener;
            if (bannerMediator == null) {
                bannerLoadListener.notifyVisibility(false);
                return;
            }
            if (bannerMediator.getCurrentBanner() != null) {
                bannerLoadListener.notifyVisibility(true);
            }
        }
    }
}
