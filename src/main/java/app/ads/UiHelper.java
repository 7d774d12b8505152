/*
 * Keeps the shared state of the alert slider and builds its background. Views are held weakly in
 * sliderViews, and markClicked takes every one of them off screen before passing the outcome on.
 * The two flags are plain static fields that the slider code reads and writes.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.proto.ProfileMessage;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * State and helpers of the app alert slider (the bar that AppAlertTask kind 2 adds at the bottom
 * of an activity).
 */
public final class UiHelper {
    /**
     * Bound to the main looper, so posted work runs on the thread that may add and remove views.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The sliders shown so far; weak, so a finished activity is not kept. */
    public static List<WeakReference<View>> sliderViews;
    /** Whether a new slider slides in (and is therefore added 200 ms later). */
    public static boolean animateSlider = true;
    /** True while a slider's slide-in runs. */
    public static boolean animating;

    private UiHelper() {
    }

    /** A top-to-bottom gradient from {@code topColor} to {@code bottomColor}. */
    public static Drawable createBackground(int topColor, int bottomColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
    }

    /**
     * Removes every slider that is still shown and records the alert as clicked or discarded.
     */
    public static void markClicked(ProfileMessage alert, boolean clicked) {
        // Null means no slider was recorded since the last clear, so nothing is removed.
        if (sliderViews != null) {
            for (WeakReference<View> ref : sliderViews) {
                View view = ref.get();
                // Skips a view whose activity was collected and a view that no longer has a
                // parent.
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
            // Dropping the list lets the next slider start a fresh one.
            sliderViews = null;
        }
        // Runs whether or not a slider was removed, and also when the list was already null.
        com.bumptech.glide.d.d(alert, clicked);
    }
}
