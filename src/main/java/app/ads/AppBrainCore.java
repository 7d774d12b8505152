/*
 * Process-wide singleton holding the SDK's start state. initialize runs once under the instance
 * lock. It stores an application context, starts the preference load, creates AppProperties and
 * hooks activity lifecycle callbacks, then queues the start tasks behind the preference stores.
 * trackActivity either starts the SDK lazily or queues an alert check for the activity.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ads.AppAlertTask;

import app.core.AbPrefs;
import app.core.AppProperties;
import app.core.BackgroundTask;
import app.core.InstallTimeProvider;
import app.core.LazyValue;
import app.core.SerialExecutor;
import app.database.ActivityTracker;

/**
 * The SDK's core: started once per process from the app's start, it loads the preference stores,
 * collects the app properties, checks the manifest and tracks the activities.
 */
public final class AppBrainCore {
    public static final AppBrainCore instance = new AppBrainCore();
    /**
     * The object the start tasks talk to (BackgroundTask types 0 and 12).
     */
    public static final AppBrainCore manager = instance;

    /**
     * Volatile so that unsynchronised readers such as isEnabled, isReady and trackActivity see the
     * value written inside the synchronized initialize.
     */
    public volatile boolean initialized;
    public volatile boolean proguardOk = true;
    public boolean testMode;
    public final LazyValue installTime = new LazyValue(new InstallTimeProvider());
    public final ActivityTracker activityTracker = new ActivityTracker(new SerialExecutor(), 1);
    public final SessionTracker sessionTracker = new SessionTracker();
    public final BooleanState visibleState = new BooleanState();

    /**
     * Called with true from the app's start; called with false after remote settings were
     * applied, which only makes sure the SDK is up.
     */
    public final void setEnabled(Context context, boolean fromApp) {
        initialize(context, fromApp);
    }

    /**
     * Synchronized on the instance, so if two threads start the SDK at once, the second one
     * returns at the initialized check.
     */
    public final synchronized void initialize(Context context, boolean fromApp) {
        if (initialized) {
            return;
        }
        Context app = context.getApplicationContext();
        // The application context is preferred so the stored context does not keep an activity
        // alive; the given context is kept only when getApplicationContext returns null.
        com.bumptech.glide.d.d = app != null ? app : context;
        AbPrefs prefs = AbPrefs.INSTANCE;
        // Only state 1 starts a load, so a load already started elsewhere is not queued again.
        if (prefs.state == 1) {
            // 2 = loading: readers wait for the stores until the load task sets 3.
            prefs.state = 2;
            BackgroundTask.execute(new ads.BackgroundTask(prefs, 16));
        }
        if (AppProperties.instance == null) {
            AppProperties.instance = new AppProperties();
        }
        if (com.bumptech.glide.d.d instanceof Application) {
            ((Application) com.bumptech.glide.d.d)
                    .registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this));
        }
        initialized = true;
        // Manifest check, background job, advertising id, install referrer, and the init ping
        // (only when the app itself started the SDK).
        prefs.runOnUiWhenReady(new ads.BackgroundTask(this, 11));
        prefs.runOnUiWhenReady(new JobCheckTask());
        AdIdProvider.getInstance();
        ReferrerFetcher.Companion.getInstance(com.bumptech.glide.d.d);
        prefs.runOnUiWhenReady(new AppAlertTask(3, this, fromApp, com.bumptech.glide.d.d));
    }

    public final boolean isReady() {
        // For example, after initialize but before the load has set state 3, isReady is false
        // while isEnabled is already true.
        return initialized && AbPrefs.INSTANCE.state == 3;
    }

    public final boolean isEnabled() {
        return initialized;
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final boolean isAlertSupported() {
        return initialized;
    }

    public final void trackActivity(Activity activity, boolean created) {
        // An activity seen before any start from the app triggers initialize with fromApp false,
        // so the init ping is skipped. That activity itself is not handed to an alert task by this
        // call.
        if (!initialized) {
            initialize(activity, false);
        } else {
            // Every created activity is checked for an app alert to show on it (the ping only
            // runs from the app's start). On the main thread: a web alert waits for its idle.
            AbPrefs.INSTANCE.runWhenReady(new AppAlertTask(3, this, false, activity));
        }
    }

    /**
     * True when the SDK's public classes kept their names, i.e. the shrinker rules were applied.
     */
    public static boolean checkProguard() {
        try {
            // Any failure, including the class being absent, yields false instead of an exception.
            return com.appbrain.KeepClass.class.isAssignableFrom(Class.forName("com.appbrain.a.c"));
        } catch (Throwable e) {
            return false;
        }
    }
}
