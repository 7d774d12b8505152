/*
 * Static factories for button backgrounds: one built from colours and shape values, one that
 * derives a pressed look from an existing drawable.
 */
package app.drawables;

/**
 * Drawables of the banner buttons.
 */
public final class Drawables {
    private Drawables() {
    }

    /**
     * A button background in color, pressedColor while pressed, with the corner radius and a
     * border of strokeWidth pixels (none when 0) in strokeColor.
     */
    public static ButtonDrawable createButtonBackground(int color, int pressedColor,
                                                        float cornerRadius, int strokeColor,
                                                        int strokeWidth) {
        // The pressed entry is matched first, so a pressed button shows pressedColor and any other
        // state shows color.
        return new ButtonDrawable(color, pressedColor, cornerRadius, strokeColor, strokeWidth);
    }
    /**
     * The drawable as a background that darkens while pressed.
     */
    public static android.graphics.drawable.StateListDrawable pressable(android.graphics.drawable.Drawable drawable) {
        // A new drawable from the constant state, mutated so the colour filter stays off the
        // original, which still serves the default state.
        android.graphics.drawable.Drawable pressed = drawable.getConstantState().newDrawable().mutate();
        // SRC_ATOP tints only where the drawable already paints, so transparent areas stay clear.
        pressed.setColorFilter(0x40000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        // Added before the default entry, because the empty state set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[0], drawable);
        return states;
    }
}
