/*
 * Wraps an AppBrainBanner for the mediation. loadBanner builds the banner, maps its events onto
 * the mediation listener and queues the load, and each lifecycle call reaches the banner through a
 * fresh BannerListener. Before loadBanner every method is a no-op, and getView returns null.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import ads.AdEventListener;
import ads.BannerListener;
import ads.BannerLoadTask;
import app.core.AbPrefs;

import com.appbrain.AppBrainBanner;

/**
 * The SDK's own network in the banner mediation: a plain SDK banner, loaded once the SDK is ready.
 */
public final class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public AppBrainBanner banner;

    public AppBrainAppBrainBannerAdapter() {
    }

    @Override
    public boolean loadBanner(Context context, String adId, final AppBrainBannerAdapter.BannerListener listener) {
        // Each call builds a new banner and replaces any earlier one.
        banner = new AppBrainBanner(context);
        banner.setBannerListener(new AdEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Only a filled banner is reported; an empty one is ended by the mediator's timeout.
                if (visible) {
                    listener.onBannerLoaded();
                }
            }

            @Override
            public void onClick() {
                listener.onBannerClicked();
            }
        });
        AbPrefs.INSTANCE.runWhenReady(new BannerLoadTask(banner, 1));
        // Always true, since the load is only queued here and its outcome reaches the listener
        // later.
        return true;
    }

    @Override
    public View getView() {
        return banner;
    }

    @Override
    public void onResume() {
        if (banner != null) {
            // BannerListener wraps the banner on the spot rather than reusing a stored instance.
            new ads.BannerListener(banner).onResume();
        }
    }

    @Override
    public void onPause() {
        if (banner != null) {
            new ads.BannerListener(banner).onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            new ads.BannerListener(banner).onDestroy();
        }
    }
}
