/*
 * Creates the AppBrainScreen chosen by the host's "screen" argument and keeps it with the host and
 * a start time. createView must run first, because it sets the host that resume dereferences and
 * the screen that isScreenActive and resume read. If creation can't produce a screen, it returns
 * an empty View instead. CREATION_FAILED is reported for a disabled SDK, an unknown screen name,
 * or a failed or null view. A finishing host gets an empty View without a report.
 */
package app.ads;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import java.util.List;

/**
 * Manages the lifecycle of an {@link AppBrainScreen}.
 */
public final class ScreenManager {
    public ScreenHost host;
    public AppBrainScreen screen;
    /**
     * elapsedRealtime at first creation; restored from "StartTime" when the screen is recreated.
     */
    public long startTime;

    public final View createView(ScreenHost host, Bundle bundle) {
        this.host = host;
        boolean enabled = AppBrainCore.instance.isEnabled();
        AdEventType failed = AdEventType.CREATION_FAILED;
        if (!enabled) {
            RequestIds.report(AppBrainScreen.getAid(this.host), failed);
            this.screen = null;
            return new View(this.host.getActivity());
        }
        // A finishing host gets an empty view with no failure report.
        if (host.isFinishing()) {
            this.screen = null;
            return new View(this.host.getActivity());
        }
        List screens = CloseIcon.entries;
        String screenName = host.getArguments().getString("screen");
        AppBrainScreen created;
        // Names are matched exactly. Any other value, including a missing "screen" argument,
        // leaves created null.
        if ("interstitial".equals(screenName)) {
            created = new InterstitialScreen(host);
        } else if ("offerwall".equals(screenName)) {
            created = new OfferwallPage(host);
        } else if ("app_popup".equals(screenName)) {
            created = new AppPopupScreen(host);
        } else if ("redirect".equals(screenName)) {
            created = new BannerView(host);
        } else {
            created = null;
        }
        this.screen = created;

        if (this.screen == null) {
            RequestIds.report(AppBrainScreen.getAid(this.host), failed);
            this.screen = null;
            return new View(this.host.getActivity());
        }
        View root;
        // An exception is logged and handled the same way as a null view.
        try {
            root = this.screen.createView(
                    host.getArguments(), bundle);
        } catch (Exception e) {
            com.bumptech.glide.c.d("Creating AppBrainScreen", e);
            root = null;
        }
        if (root == null) {
            RequestIds.report(AppBrainScreen.getAid(this.host), failed);
            this.screen = null;
            return new View(this.host.getActivity());
        }
        // A null bundle means first creation: the start time is recorded and CREATED is reported.
        // Otherwise the start time is restored, and getLong gives 0 if "StartTime" is missing.
        if (bundle == null) {
            this.startTime = SystemClock.elapsedRealtime();
            RequestIds.report(AppBrainScreen.getAid(host), AdEventType.CREATED);
        } else {
            this.startTime = bundle.getLong("StartTime");
        }
        return root;
    }

    /**
     * Active while the screen handles back. An app popup also stays active for "bbt" ms, 3000 by
     * default, after it starts. A popup started at 10000 stays active until 13000.
     */
    public final boolean isScreenActive() {
        if (this.screen == null) {
            return false;
        }
        if (this.screen.isHandlingBack()) {
            return true;
        }
        if (!this.screen.isAppPopup()) {
            return false;
        }
        return SystemClock.elapsedRealtime()
                < this.startTime
                + ConfigHolder.config.getInt(3000, "bbt");
    }

    public final void resume() {
        if (this.screen == null) {
            // Logs when no screen is set even though the SDK is enabled, then closes the host.
            com.bumptech.glide.c.i(
                    "Resume AppBrainScreen without screen set while SDK enabled",
                    !AppBrainCore.instance.isEnabled());
            this.host.close();
            return;
        }
        this.screen.getScreenName();
        this.screen.onResume();
    }

}
