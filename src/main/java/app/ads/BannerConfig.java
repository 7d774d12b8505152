/*
 * Holds the title, subtitle, colours, settings and click listener that are passed to
 * LayoutFactory.createLayout to build a banner.
 */
package app.ads;

import android.view.View;

public final class BannerConfig extends BaseConfig {
    public final String title;
    public final String subtitle;
    public final View.OnClickListener clickListener;

    public BannerConfig(String title, String subtitle, BannerSettings settings,
                 int colorA, int colorB, ClickHandler2 clickHandler) {
        // SpeechBubbleDrawable later reads the settings stored by BaseConfig back as
        // BannerSettings.
        super(colorA, colorB, settings);
        this.title = title;
        this.subtitle = subtitle;
        // The ClickHandler2 is kept only as a plain View.OnClickListener.
        this.clickListener = clickHandler;
    }
}
