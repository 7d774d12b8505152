/*
 * A FrameLayout that hands measuring and display to a ViewController. Options gathered in
 * optionsBuilder take effect only at refresh(), which snapshots them into a new BannerController.
 * After that, attaching, detaching and visibility changes drive the controller. bannerView doubles
 * as the attached flag, and the activity listener is registered on attach and removed on detach.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdEventListener;
import ads.BannerHelper;
import ads.BannerListener;
import app.ads.AdConfigSnapshot;
import app.ads.AdOptionsBuilder;
import app.ads.BannerController;
import app.ads.ViewController;
import app.core.AbPrefs;
import app.core.UiThreadUtil;
import app.fetch.DispatchTask;
import app.util.MultiRoleWrapper;

/**
 * The SDK's banner view. The options are collected in optionsBuilder; refresh() builds a
 * controller from a snapshot of them, and the controller measures, shows and hides the banner.
 */
public class AppBrainBanner extends FrameLayout {
    /**
     * Counts every banner built through the constructor.
     */
    public static int instanceCount;

    public final AdOptionsBuilder optionsBuilder = new AdOptionsBuilder();
    public final BannerHelper helper = new BannerHelper(this);
    public final BannerListener lifecycleListener = new BannerListener(this);
    public ViewController viewController;
    /**
     * The window root this banner is attached under; null while detached.
     */
    public View bannerView;
    public boolean enabled;
    public boolean paused;

    public AppBrainBanner(Context context) {
        super(context);
        instanceCount++;
    }

    /**
     * The listener is set once the SDK's stores are loaded.
     */
    public void setBannerListener(AdEventListener listener) {
        // Setting the listener is queued until AbPrefs is ready, so it does not take effect
        // immediately.
        AbPrefs.INSTANCE.runWhenReady(new DispatchTask(1, this, listener));
    }

    /**
     * Replaces the controller with a new one made from the current options; an attached banner
     * shows it at once.
     */
    public void refresh() {
        this.viewController = new BannerController(helper, new AdConfigSnapshot(optionsBuilder));
        // While the banner is detached or paused, the new controller waits; onAttachedToWindow or
        // a visibility change calls dismiss on it later.
        if (bannerView != null && !paused) {
            this.viewController.dismiss();
        }
    }

    /** Measures with the plain frame layout rules; the controllers call it to size the banner. */
    public static void a(AppBrainBanner banner, int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure can only be reached from inside the subclass, so this static bridge lets
        // a controller run the frame layout's own measuring.
        banner.measureFrame(widthMeasureSpec, heightMeasureSpec);
    }

    private void measureFrame(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewController == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The controller must set the measured size, for example through a, because onMeasure has
        // to end with one.
        viewController.resize(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bannerView = getRootView();
        Activity activity = UiThreadUtil.findActivity(getContext());
        if (activity != null) {
            // Only a context that leads to an Activity gets lifecycle callbacks.
            MultiRoleWrapper.registerActivityListener(activity, lifecycleListener);
        }
        if (viewController != null) {
            viewController.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bannerView = null;
        // The listener is unregistered unconditionally, even when no activity was found on attach.
        MultiRoleWrapper.unregisterActivityListener(lifecycleListener);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (viewController != null) {
            viewController.dismiss();
        }
    }
}
