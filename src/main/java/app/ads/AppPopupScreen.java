package app.ads;

import android.os.Bundle;
import android.view.View;

/**
 * The "app_popup" screen: the offer page shown as a popup. It runs an OfferwallPage on the same
 * host and passes the lifecycle on to it.
 */
public final class AppPopupScreen extends AppBrainScreen {
    public final OfferwallPage page;

    public AppPopupScreen(ScreenHost host) {
        super(host);
        this.page = new OfferwallPage(host);
    }

    @Override
    public String getScreenName() {
        return "app_popup";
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
    public void onPause() {
        page.onPause();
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
