package app.ads;

import android.os.Bundle;
import android.view.View;

/**
 * The "interstitial" screen: the offer page shown full size. It runs an OfferwallPage on the same
 * host and passes the lifecycle on to it.
 */
public class InterstitialScreen extends AppBrainScreen {
    public final OfferwallPage page;

    public InterstitialScreen(ScreenHost host) {
        super(host);
        this.page = new OfferwallPage(host);
    }

    @Override
    public String getScreenName() {
        return "interstitial";
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        return page.createView(arguments, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        page.onCreate(savedInstanceState);
    }

    @Override
    public View getOverlayView() {
        return page.getOverlayView();
    }

    @Override
    public boolean isHandlingBack() {
        return page.isHandlingBack();
    }

    @Override
    public void onResume() {
        page.onResume();
    }

    @Override
    public void onStop() {
        page.onStop();
    }

    @Override
    public void onDestroy() {
        page.onDestroy();
    }
}
