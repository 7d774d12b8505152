/*
 * Builds the fallback banner view on demand. createAd picks texts from the fixed tables, and
 * colours and layout from the shared PromoViews tables, using slots read from the options
 * snapshot. It then lays out the view and records it in host so that a later click can hide it.
 * There is one host per AdHost, so each createAd call replaces the view it holds.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.database.ActivityTracker;

/**
 * The default banner, shown when no promoted app is served: a title and a button in the font
 * style, colour theme, title and button text chosen in the banner options (see
 * ads.BannerSettingTask for their ranges). A click opens the ad screens (ClickHandler2).
 */
public final class AdHost extends BannerSpec {
    /** Title texts, picked by the options' padding slot (0..3). */
    public static final String[] TITLES = {"More free apps", "Apps you may like", "Top free apps", "Try these apps"};
    /** Button texts, picked by the options' maxWidth slot (0..2). */
    public static final String[] BUTTONS = {"Show", "More", "Open"};

    public final Context context;
    public final AdConfigSnapshot options;
    public final Host host = new Host();

    public AdHost(Context context, AdConfigSnapshot options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Returns null for a zero size; the ad is reported with the offer wall address as its sample
     * id, since that is where a click leads.
     */
    @Override
    public ActivityTracker createAd(int width, int height) {
        // A zero in either dimension means nothing can be laid out, so no tracker is created.
        if (width == 0 || height == 0) {
            return null;
        }
        AdConfigSnapshot o = this.options;
        // Each slot must lie within its table, or the lookup throws
        // ArrayIndexOutOfBoundsException. For example, padding 1 and maxWidth 2 give "Apps you may
        // like" and "Open".
        BannerConfig config = new BannerConfig(TITLES[o.padding], BUTTONS[o.maxWidth],
                PromoViews.colorThemes[o.minHeight], width, height,
                new ClickHandler2(this, o.adId, 0));
        RelativeLayout view = PromoViews.fontStyles[o.maxHeight].createLayout(this.context, config);
        // Stored before returning, so Host.hide always acts on the newest banner.
        this.host.view = view;
        return new ActivityTracker(view, ServerUrls.offerWallServer.toString(), 9);
    }

    /**
     * What a click acts on: the platform name it reports and the banner view it hides.
     */
    public static final class Host {
        public String platformName;
        public View view;

        public void hide() {
            // Does nothing before the first createAd call, while view is still null.
            if (this.view != null) {
                this.view.setVisibility(View.GONE);
            }
        }
    }
}
