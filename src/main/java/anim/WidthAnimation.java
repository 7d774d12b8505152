/*
 * Animates a view's layout width linearly from zero up to a target. Each frame it writes into the
 * view's existing layout params and requests layout.
 */
package anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's width from nothing to the target width (at least 1 pixel on the way). The mode
 * is kept as given; both callers' modes grow the width the same way.
 */
public final class WidthAnimation extends Animation {
    public final View view;
    public final int targetWidth;
    public final int mode;

    public WidthAnimation(View view, int targetWidth, int mode) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.mode = mode;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int width = interpolatedTime >= 1.0f ? targetWidth : (int) (targetWidth * interpolatedTime);
        // Clamped to at least 1 pixel. For example, target 300 at time 0.002 gives (int) 0.6 = 0,
        // which is written as 1.
        view.getLayoutParams().width = Math.max(1, width);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
