/*
 * Process-wide singleton that owns three named preference holders and two queues for deferred
 * work, with a volatile state flag that gates them. PrefsHolder reads that flag to decide whether
 * a caller blocks while its store loads. runWhenReady and runOnUiWhenReady first offer a runnable
 * to a queue and run it themselves only when the queue does not take it.
 */
package app.core;

import android.content.SharedPreferences;

import app.database.ActivityTracker;

import java.util.concurrent.atomic.AtomicReference;

public final class AbPrefs {
    public static final AbPrefs INSTANCE = new AbPrefs();
    public final PrefsHolder sdkPrefs = new PrefsHolder(this, "ab_sdk_pref");
    public final PrefsHolder intPrefs = new PrefsHolder(this, "ab_pref_int");
    public final PrefsHolder extPrefs = new PrefsHolder(this, "ab_pref_ext");
    /**
     * Starts at 1; PrefsHolder.awaitPrefs blocks only when this is 2.
     */
    public volatile int state = 1;
    public final ActivityTracker immediateQueue = new ActivityTracker(this, 0);
    public final ActivityTracker asyncQueue = new ActivityTracker(this, 0);

    public AbPrefs() {
        new AtomicReference<>();
    }

    /**
     * Uses apply on the main thread so the UI never waits on disk, and a synchronous commit on any
     * other thread.
     */
    public static void commit(SharedPreferences.Editor editor) {
        if (UiThreadUtil.isMainThread()) {
            editor.apply();
            return;
        }
        editor.commit();
    }

    public final void runWhenReady(Runnable runnable) {
        StringBuilder sb = new StringBuilder("AppBrainPrefs ");
        sb.append("init not called");
        // Passes whether state has left 1, together with the "init not called" message, to a
        // helper before queuing.
        boolean ready = state != 1;
        com.bumptech.glide.c.i(sb.toString(), ready);
        // If the immediate queue does not take the runnable, it runs on the main thread: inline
        // when already there, otherwise posted.
        if (!ActivityTracker.enqueueIfPending(immediateQueue, runnable)) {
            UiThreadUtil.runOnMainThread(runnable);
        }
    }

    public final void runOnUiWhenReady(Runnable runnable) {
        StringBuilder sb = new StringBuilder("AppBrainPrefs ");
        sb.append("init not called");
        boolean ready = state != 1;
        com.bumptech.glide.c.i(sb.toString(), ready);
        // A runnable the queue does not take is not run inline on the main thread: from there it
        // goes to BackgroundTask, elsewhere it runs at once.
        if (!ActivityTracker.enqueueIfPending(asyncQueue, runnable)) {
            if (UiThreadUtil.isMainThread()) {
                BackgroundTask.execute(runnable);
            } else {
                runnable.run();
            }
        }
    }

    /**
     * Returns the store at once if it is loaded, otherwise blocks or returns null depending on
     * state (see PrefsHolder.awaitPrefs).
     */
    public final PrefsStore getSdkPrefs() {
        return PrefsHolder.awaitPrefs(sdkPrefs);
    }

    public final PrefsStore getIntPrefs() {
        return PrefsHolder.awaitPrefs(intPrefs);
    }
}
