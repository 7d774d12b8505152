/*
 * Idle callback for the main thread's MessageQueue. The first time the thread is idle, it builds
 * the alert dialog, registers it and attaches the task that will show it. It then returns false,
 * so the queue drops it and it never runs again.
 */
package app.ads;

import android.app.Activity;
import android.os.MessageQueue;

import app.proto.ProfileMessage;

/**
 * Prepares a web view app alert once the thread is idle: the dialog loads the alert page in the
 * background and shows itself (AlertShowTask) when the page has loaded.
 */
public final class AlertIdleHandler implements MessageQueue.IdleHandler {
    public final Activity activity;
    public final ProfileMessage alert;
    public final AlertState provider;

    public AlertIdleHandler(Activity activity, ProfileMessage alert, AlertState provider) {
        this.activity = activity;
        this.alert = alert;
        this.provider = provider;
    }

    /** Runs once: returns false so the handler is removed. */
    @Override
    public boolean queueIdle() {
        // An activity that is already finishing gets no dialog, so no window is attached to an
        // activity that is going away.
        if (!activity.isFinishing()) {
            AppAlertDialog dialog = new AppAlertDialog(activity, alert);
            AppAlertDialog.register(dialog);
            dialog.pendingAction = new AlertShowTask(activity, alert, provider, dialog);
        }
        return false;
    }
}
