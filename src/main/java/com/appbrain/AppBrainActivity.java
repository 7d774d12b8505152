/*
 * An Activity that serves as the ScreenHost for the SDK's ScreenManager. Lifecycle callbacks are
 * forwarded to the manager and its current screen, and the host methods expose this activity, its
 * extras and its visibility. The screen is created in onCreate from the intent extras and the
 * saved state.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ads.AppBrainScreen;
import app.ads.ScreenHost;
import app.ads.ScreenManager;

/**
 * Full-screen host of the SDK's screens (interstitial, offerwall, app popup, redirect); the
 * screen to show is named in the extras.
 */
public class AppBrainActivity extends Activity implements ScreenHost {
    public final ScreenManager screens = new ScreenManager();
    public boolean visible;

    /**
     * Starts the activity with the screen's arguments.
     */
    public static void c(Activity activity, Bundle arguments) {
        Intent intent = new Intent(activity, AppBrainActivity.class);
        // All of the caller's arguments travel as extras and come back through getArguments.
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppBrainScreen.wrapInFrame(screens.createView(this, savedInstanceState)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        screens.resume();
    }

    @Override
    protected void onPause() {
        // visible is cleared before the screen is told it was dismissed, so isVisible already
        // reports false to it.
        visible = false;
        AppBrainScreen screen = screens.screen;
        if (screen != null) {
            AppBrainScreen.notifyDismissed(screen);
            screen.onStop();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the start time is saved; on recreation onCreate passes this bundle back to
        // createView.
        outState.putLong("StartTime", screens.startTime);
    }

    @Override
    protected void onDestroy() {
        AppBrainScreen screen = screens.screen;
        if (screen != null) {
            screen.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back press is swallowed while a screen is active.
        if (!screens.isScreenActive()) {
            super.onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        Bundle extras = getIntent().getExtras();
        // Never null: an intent without extras yields an empty bundle.
        return extras != null ? extras : new Bundle();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isClosed() {
        return isFinishing();
    }

    @Override
    public boolean isActivityHost() {
        return true;
    }
}
