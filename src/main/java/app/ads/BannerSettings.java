/*
 * Immutable colour set for a banner, fixed at construction. Each int is an ARGB colour packed the
 * way Android packs them.
 */
package app.ads;

/**
 * One colour theme of a promo banner, eight ARGB ints in constructor order (see
 * PromoViews.colorThemes).
 */
public final class BannerSettings {
    public final int topColor;
    public final int bottomColor;
    public final int textColor;
    public final int buttonColor;
    public final int buttonPressedColor;
    public final int buttonStrokeColor;
    public final int buttonTextColor;
    public final int color;

    /** The theme of the fixed-colour designs: a dark background, so the text is white. */
    public BannerSettings() {
        // -1 is 0xFFFFFFFF, opaque white, and is used for the text and the button text. Every
        // other colour is 0, fully transparent.
        this(0, 0, -1, 0, 0, 0, -1, 0);
    }

    public BannerSettings(int topColor, int bottomColor, int textColor, int buttonColor,
                          int buttonPressedColor, int buttonStrokeColor, int buttonTextColor,
                          int color) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
        this.buttonPressedColor = buttonPressedColor;
        this.buttonStrokeColor = buttonStrokeColor;
        this.buttonTextColor = buttonTextColor;
        this.color = color;
    }
}
