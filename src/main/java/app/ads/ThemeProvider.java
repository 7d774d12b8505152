/*
 * Holds a frame theme and colour pair, and hands out one shared instance through current().
 */
package app.ads;

/**
 * Frame theme of the ad screens: theme 0 and 1 keep the content's own background, other themes
 * draw a border of frameColor around it.
 */
public final class ThemeProvider {
    private static final ThemeProvider DEFAULT = new ThemeProvider(0, 0);

    public final int frameTheme;
    public final int frameColor;

    public ThemeProvider(int frameTheme, int frameColor) {
        this.frameTheme = frameTheme;
        this.frameColor = frameColor;
    }

    public static ThemeProvider current() {
        // Always the shared instance with theme 0 and colour 0, so callers get the frame that
        // keeps the content's background.
        return DEFAULT;
    }
}
