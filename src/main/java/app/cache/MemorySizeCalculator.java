/*
 * Gathers what a memory-size calculation needs: the context, the ActivityManager, a
 * display-metrics wrapper and a multiplier.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.util.MultiRoleWrapper;

public final class MemorySizeCalculator {
    public static final int MEMORY_MULTIPLIER;
    public final Context context;
    public final ActivityManager activityManager;
    public final MultiRoleWrapper bitmapPool;
    public float memoryMultiplier;

    static {
        // The multiplier is 4 below API 26 and 1 from API 26 on.
        int n = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        MEMORY_MULTIPLIER = n;
    }

    public MemorySizeCalculator(Context context) {
        this.memoryMultiplier = MEMORY_MULTIPLIER;
        this.context = context;
        Object object = context.getSystemService("activity");
        this.activityManager = (ActivityManager)object;
        this.bitmapPool = new MultiRoleWrapper(context.getResources().getDisplayMetrics(), 16);
        // On API 26 and later, a device that reports low RAM gets a multiplier of 0.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.memoryMultiplier = 0.0f;
        }
    }
}
