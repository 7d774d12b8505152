package app.core;

import android.app.Activity;
import android.content.Intent;

import com.appbrain.AppBrainActivity;

/**
 * Activity checks for the ad screens.
 */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    /**
     * True when the activity is alive and the ad activity is declared, so a screen can be handed
     * over to it.
     */
    public static boolean canStartActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Intent intent = new Intent(activity, AppBrainActivity.class);
        return activity.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
