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
        return new ButtonDrawable(color, pressedColor, cornerRadius, strokeColor, strokeWidth);
    }
}
