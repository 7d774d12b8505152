/*
 * Reuses InterstitialScreen's behaviour unchanged and overrides only the screen name it reports.
 */
package app.ads;

/** The "app_popup" screen: the same offer page as the interstitial screen, shown as a popup. */
public final class AppPopupScreen extends InterstitialScreen {

    public AppPopupScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "app_popup";
    }
}
