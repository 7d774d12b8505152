package com.bumptech.glide.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import ads.AdSettings;
import ads.mediation.ProviderInfo;
import app.ads.AdConfigSnapshot;
import app.ads.AdLoader;
import app.ads.InterstitialOptions;
import app.ads.OfferState;
import app.ads.ScreenCallbacks;
import app.core.UiThreadUtil;
import app.proto.AdFormat;
import app.mediation.AdManager;
import app.mediation.InterstitialMediator;
import app.mediation.LoadError;
import app.mediation.LoadRequest;

/**
 * Small objects of the ad SDK that the shrinker merged into one class; the constructor used
 * selects the role. It is not part of the image library whose package it sits in.
 * Roles kept here: {@code new u_2(packageName, 0)}, the install record of a package;
 * {@code new u_2(mediator, providerInfo)}, the interstitial mediator's handler of the events of
 * one network's request; {@code new u_2(context, options)}, the screen callbacks of an HTML banner's
 * page bridge.
 */
public final class u_2 implements ScreenCallbacks {

    private final String packageName;
    public final InterstitialMediator mediator;
    public final ProviderInfo config;
    public final Context context;
    public final AdConfigSnapshot options;

    public u_2(String packageName, int kind) {
        this.packageName = packageName;
        this.mediator = null;
        this.config = null;
        this.context = null;
        this.options = null;
    }

    public u_2(InterstitialMediator mediator, ProviderInfo config) {
        this.packageName = null;
        this.mediator = mediator;
        this.config = config;
        this.context = null;
        this.options = null;
    }

    public u_2(Context context, AdConfigSnapshot options) {
        this.packageName = null;
        this.mediator = null;
        this.config = null;
        this.context = context;
        this.options = options;
    }

    /** The banner page has no screen of its own to close. */
    @Override
    public final void onPreloaded() {
    }

    /** An app clicked on the banner page counts as a click on the banner. */
    @Override
    public final void onShown() {
        options.performClick();
    }

    /** The banner page asked for the offer wall: it opens as from a banner click (ClickHandler2). */
    @Override
    public final void onClosed() {
        AdSettings settings = new AdSettings();
        settings.adType = options.adId;
        OfferState request = new OfferState(new InterstitialOptions(settings), AdFormat.BANNER);
        AdLoader.load(UiThreadUtil.findActivity(context), request);
    }

    /** The first request to load becomes the one to show; the listener is told once. */
    public final void onLoaded(LoadRequest request) {
        Log.println(3, "AppBrain", "Successfully loaded mediated interstitial from " + config.getProvider());
        if (mediator.getRequests().current != null) {
            request.destroy();
            return;
        }
        mediator.getRequests().current = request;
        mediator.getListener().onAdLoaded();
    }

    /** A failed request is recorded and the next provider is tried. */
    public final void onFailed(LoadRequest request, LoadError error) {
        Log.println(3, "AppBrain", "Failed to load mediated interstitial from " + config.getProvider() + ": " + error);
        AdManager.getInstance().recordFailure(mediator.getPlacementId(), config.getSourceKey(), error);
        InterstitialMediator.loadNextAd(mediator);
    }

    /** A request past its timeout may still load; meanwhile the next provider is tried. */
    public final void onTimeout(LoadRequest request) {
        Log.println(3, "AppBrain", "Timeout loading mediated interstitial from " + config.getProvider());
        InterstitialMediator.loadNextAd(mediator);
    }

    // The listener reports the presentation as onDismissed and the dismissal as
    // onVisibilityChanged(clicked).

    public final void onOpened(LoadRequest request) {
        mediator.getListener().onDismissed();
    }

    public final void onClicked(LoadRequest request) {
        mediator.getListener().onClick();
    }

    public final void onClosed(LoadRequest request, boolean clicked) {
        mediator.getListener().onVisibilityChanged(clicked);
    }

    /** When the package was first installed, or null when it is not installed. */
    public Long a() {
        try {
            return com.bumptech.glide.d.b().getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
