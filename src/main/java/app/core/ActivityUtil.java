/*
 * Decides from an activity's state and window mode whether an ad screen should open as its own
 * activity rather than as a dialog.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.appbrain.AppBrainActivity;

/**
 * Activity checks for the ad screens.
 */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    /**
     * True when a screen shown as a dialog over this activity should move to the ad activity
     * instead: the activity runs in a split window or picture-in-picture, where a dialog has no room,
     * is still alive, and the ad activity is declared.
     */
    public static boolean canStartActivity(Activity activity) {
        // The window mode checks need API 24, so older devices always get false, as does a null or
        // finishing activity.
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < 24) {
            return false;
        }
        if (!activity.isInMultiWindowMode() && !activity.isInPictureInPictureMode()) {
            return false;
        }
        Intent intent = new Intent(activity, AppBrainActivity.class);
        // Null means no enabled activity of that class is declared in the manifest, which gives
        // false.
        return activity.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
