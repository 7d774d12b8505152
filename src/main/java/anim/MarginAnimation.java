/*
 * Animates all four margins of a view linearly. For each frame, the framework calls
 * applyTransformation with the interpolated time, and the method writes new margins into the
 * view's existing params object and then requests layout. The caller precomputes the start values
 * and deltas. At the end, the final values are written exactly as given, so they need not equal
 * start plus delta.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view's four margins from their start values by the given deltas; at the end the margins
 * are set to the target values exactly.
 */
public final class MarginAnimation extends Animation {
    public final View view;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    public final int startLeft;
    public final int deltaLeft;
    public final int startRight;
    public final int deltaRight;
    public final int startTop;
    public final int deltaTop;
    public final int startBottom;
    public final int deltaBottom;

    public MarginAnimation(View view, int left, int right, int top, int bottom, int startLeft, int deltaLeft,
            int startRight, int deltaRight, int startTop, int deltaTop, int startBottom, int deltaBottom) {
        this.view = view;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.startLeft = startLeft;
        this.deltaLeft = deltaLeft;
        this.startRight = startRight;
        this.deltaRight = deltaRight;
        this.startTop = startTop;
        this.deltaTop = deltaTop;
        this.startBottom = startBottom;
        this.deltaBottom = deltaBottom;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The cast requires the parent to use MarginLayoutParams. The params are changed in place,
        // so no setLayoutParams call is needed, only the requestLayout below.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (interpolatedTime >= 1.0f) {
            params.leftMargin = left;
            params.rightMargin = right;
            params.topMargin = top;
            params.bottomMargin = bottom;
        } else {
            // The cast truncates toward zero. For example, start 10, delta 25 and time 0.5 give 10
            // + (int) 12.5 = 22, and delta -25 gives 10 - 12 = -2.
            params.leftMargin = startLeft + (int) (deltaLeft * interpolatedTime);
            params.rightMargin = startRight + (int) (deltaRight * interpolatedTime);
            params.topMargin = startTop + (int) (deltaTop * interpolatedTime);
            params.bottomMargin = startBottom + (int) (deltaBottom * interpolatedTime);
        }
        // Without requestLayout, the changed margins would not be measured until some other layout
        // pass.
        view.requestLayout();
    }

    /**
     * Tells the animation framework that the view's bounds change during the animation, not just
     * its drawing.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
