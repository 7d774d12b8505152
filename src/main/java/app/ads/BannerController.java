/*
 * Runs a banner view's lifecycle. The first show marks the controller attached and then either
 * starts a gate task or reports a result straight away; later calls send a single visibility
 * sample. resize turns the configured sizes into pixels, fits them to the parent's measure specs
 * and measures the banner. It then rebuilds the ad layout, at once in edit mode or through a
 * posted runnable otherwise. Helper tasks get `this` and share the public fields, so
 * updateAdLayout needs measuredWidth and measuredHeight set first, because it sizes the ad with
 * them.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.appbrain.AppBrainBanner;

import ads.AdSize2;
import ads.BackgroundTask;
import ads.BannerHelper;
import app.core.FetchDefaults;
import app.core.UiThreadUtil;
import app.database.ActivityTracker;

public final class BannerController implements ViewController {

    public final BannerHelper bannerView;
    public final AdConfigSnapshot bannerSpec;
    /**
     * One reused instance, so removeCallbacks in resize can cancel a post of this same object that
     * has not run yet.
     */
    public final BackgroundTask measureRunnable = new BackgroundTask(this, 1);
    public final ResultSink layoutRunnable = new ResultSink(this, 1);

    public boolean loading;
    public boolean attached;
    public BannerSpec adLayout;
    public int measuredHeight;
    public int measuredWidth;
    public ActivityTracker currentAd;
    public boolean sampleSent;

    /**
     * In edit mode the display density is copied into Dimens.density before any size is resolved;
     * a null Resources leaves it as it was.
     */
    public BannerController(BannerHelper adView, AdConfigSnapshot spec) {
        bannerView = adView;
        this.bannerSpec = spec;
        if (adView.isInEditMode()) {
            Resources res = adView.getContext().getResources();
            if (res != null) {
                Dimens.density = res.getDisplayMetrics().density;
            }
        }
    }

    @Override
    public void show() {
        // Ignore show when already loading
        if (loading) {
            return;
        }
        // This method clears loading only on the attached path; on the first-call path it stays
        // true when show returns.
        loading = true;

        // Second and later calls only try the one-time sample and report whether a layout exists.
        if (attached) {
            sendBannerSample();
            this.bannerSpec.notifyVisibility(adLayout != null);
            loading = false;
            return;
        }
        // Set before the async work starts, so a following show or dismiss takes the attached
        // branch.
        attached = true;
        ResultSink handler = new ResultSink(this, 0);
        // In edit mode or offline no fetch happens and the handler gets true. A cached agent value
        // of -1 reports false without starting the gate task.
        if (!bannerView.isInEditMode() && !AdLoader.isOffline()) {
            FetchDefaults.AGENT_CACHE.refreshIfStale();
            // The cached value is unboxed here, so it has to be a non-null Integer.
            if (((Integer) FetchDefaults.AGENT_CACHE.get()) == -1) {
                handler.onResult(false);
                return;
            }
            new SampleGateTask(this, handler).executeTask(new Void[0]);
        } else {
            handler.onResult(true);
        }
    }

    @Override
    public void hide() {
        if (currentAd != null) {
            currentAd.onResume();
        }
    }

    @Override
    public void resize(int widthSpec, int heightSpec) {
        // Resolve the configured sizes to pixels, then fit them to the measure specs.
        Context context = bannerView.getContext();
        AdSize2 width = bannerSpec.requestedSize;
        // RESPONSIVE becomes LARGE on tablets and STANDARD elsewhere before the switch picks a
        // pixel width.
        AdSize2 resolvedWidth = width == AdSize2.RESPONSIVE
                ? (UiThreadUtil.isTablet(context) ? AdSize2.LARGE : AdSize2.STANDARD) : width;
        int widthPx;
        // Ordinal 0 gives 320dp, 1 gives 480dp and 3 gives ten times the 480dp value. Any other
        // ordinal is reported and then falls through into case 0, so it also ends up as 320dp.
        switch (resolvedWidth.ordinal()) {
            default:
                com.bumptech.glide.c.i("Non resolved banner size: " + width, false);
            case 0:
                widthPx = Dimens.dp(320.0F);
                break;
            case 1:
                widthPx = Dimens.dp(480.0F);
                break;
            case 3:
                widthPx = Dimens.dp(480.0F) * 10;
                break;
        }
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        // EXACTLY takes the parent's size and AT_MOST caps the preferred size, so a 480dp width
        // under a smaller AT_MOST limit becomes that limit. UNSPECIFIED keeps the preferred size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            widthPx = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            widthPx = Math.min(widthSize, widthPx);
        }

        Context heightContext = bannerView.getContext();
        // Height is resolved from resolvedSize, while width came from requestedSize.
        AdSize2 height = bannerSpec.resolvedSize;
        AdSize2 resolvedHeight = height == AdSize2.RESPONSIVE
                ? (UiThreadUtil.isTablet(heightContext) ? AdSize2.LARGE : AdSize2.STANDARD) : height;
        int heightPx;
        // Same mapping for height: ordinal 0 gives 50dp, 1 gives 90dp, 3 gives ten times 90dp, and
        // any other ordinal falls through to 50dp.
        switch (resolvedHeight.ordinal()) {
            default:
                com.bumptech.glide.c.i("Non resolved banner size: " + height, false);
            case 0:
                heightPx = Dimens.dp(50.0F);
                break;
            case 1:
                heightPx = Dimens.dp(90.0F);
                break;
            case 3:
                heightPx = Dimens.dp(90.0F) * 10;
                break;
        }
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (heightMode == View.MeasureSpec.EXACTLY) {
            heightPx = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            heightPx = Math.min(heightSize, heightPx);
        }

        // Both fitted values go in as EXACTLY, so the banner is measured at exactly the chosen
        // pixel size.
        int ws = View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY);
        int hs = View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY);
        AppBrainBanner.a(bannerView.banner, ws, hs);
        // In edit mode the layout is rebuilt at once, but only when the measured size actually
        // changed.
        if (bannerView.isInEditMode()) {
            int w = bannerView.banner.getMeasuredWidth();
            int h = bannerView.banner.getMeasuredHeight();
            if (measuredWidth != w || measuredHeight != h) {
                measuredWidth = w;
                measuredHeight = h;
                updateAdLayout();
            }
        } else {
            // Defer the layout update, dropping any update that is still pending.
            bannerView.banner.removeCallbacks(measureRunnable);
            bannerView.banner.post(measureRunnable);
        }
    }

    @Override
    public void dismiss() {
        // After attaching, dismiss only tries the sample. Before that, it starts show when the
        // banner is visible or in edit mode.
        if (attached) {
            sendBannerSample();
        } else if (bannerView.isBannerVisible() || bannerView.isInEditMode()) {
            show();
        }
    }

    public void updateAdLayout() {
        // With no layout, currentAd becomes null and the banner is emptied. Otherwise a new ad is
        // created at the measured size and replaces every existing child view.
        currentAd = adLayout == null ? null
                : adLayout.createAd(measuredWidth, measuredHeight);
        if (currentAd == null) {
            bannerView.banner.removeAllViews();
        } else {
            View adView = (View) currentAd.view;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(measuredWidth,
                    measuredHeight);
            bannerView.banner.removeAllViews();
            if (adView != null) {
                bannerView.banner.addView(adView, lp);
            }
        }
    }

    public void sendBannerSample() {
        // sampleSent limits the report to once per controller. It also needs a layout, a current
        // ad, a visible banner and a non-editor run.
        if (!sampleSent && adLayout != null && currentAd != null && bannerView.isBannerVisible() &&
                !bannerView.isInEditMode()) {
            sampleSent = true;
            OfferwallManager.primary.reportEvent((String) currentAd.sampleId, "bcsample");
        }
    }

    @Override
    public void reset() {
        // Does nothing until updateAdLayout has created an ad.
        if (currentAd != null) {
            currentAd.onPause();
        }
    }
}
