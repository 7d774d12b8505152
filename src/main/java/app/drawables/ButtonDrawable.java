/*
 * Builds a two-state button background from two rounded shapes that differ only in fill colour.
 */
package app.drawables;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Background of a banner button: a rounded rectangle in its colour, in the pressed colour while
 * pressed, with an optional border.
 */
public class ButtonDrawable extends StateListDrawable {

    public ButtonDrawable(int color, int pressedColor, float cornerRadius, int strokeColor,
                          int strokeWidth) {
        // Added first because StateListDrawable uses the first entry whose states match, and the
        // empty state set added next matches every state; in the other order the pressed shape
        // would never show.
        addState(new int[]{android.R.attr.state_pressed},
                shape(pressedColor, cornerRadius, strokeColor, strokeWidth));
        addState(new int[0], shape(color, cornerRadius, strokeColor, strokeWidth));
    }

    private static GradientDrawable shape(int color, float cornerRadius, int strokeColor,
                                          int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        // A width of 0 or less leaves the shape without a border, and strokeColor is then unused.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
