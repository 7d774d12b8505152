/*
 * Static helpers for main-thread work and for checks on contexts and activities; every post goes
 * through one Handler bound to the main looper when the class loads.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

public abstract class UiThreadUtil {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unwraps ContextWrapper layers until an Activity appears, and returns null for a null context
     * or for a chain that ends in a context that is not an Activity.
     */
    public static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static void postDelayed(long delayMs, Runnable runnable) {
        mainHandler.postDelayed(runnable, delayMs);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isUiThread() {
        return isMainThread();
    }

    /**
     * On the main thread the runnable runs before this returns; from any other thread it is only
     * posted and runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * A configuration change counts as dead too, since this activity instance is being replaced.
     */
    public static boolean isActivityDead(Activity activity) {
        if (activity.isDestroyed()) {
            return true;
        }
        if (activity.isChangingConfigurations()) {
            return true;
        }
        return activity.isFinishing();
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout, where 3 is LARGE and 4 is XLARGE, so small and
        // normal screens return false.
        int screenLayout = context.getResources().getConfiguration().screenLayout & 15;
        return screenLayout == 4 || screenLayout == 3;
    }
}
