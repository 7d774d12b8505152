/*
 * Links a banner to activity lifecycle callbacks. Resuming clears its paused flag and asks its
 * view controller to hide, while pausing sets the flag and resets the controller. Destroying does
 * nothing.
 */
package ads;

import app.ads.ActivityCallback;
import app.ads.ViewController;

import com.appbrain.AppBrainBanner;

public final class BannerListener implements ActivityCallback {

    public final AppBrainBanner banner;

    public BannerListener(AppBrainBanner appbrainBanner) {
        this.banner = appbrainBanner;
    }

    @Override
    public final void onResume() {
        AppBrainBanner appbrainBanner = this.banner;
        appbrainBanner.paused = false;
        ViewController viewController = appbrainBanner.viewController;
        // The controller may not exist yet. In that case only the paused flag changes, in both
        // callbacks.
        if (viewController != null) {
            viewController.hide();
        }
    }

    @Override
    public final void onPause() {
        AppBrainBanner appbrainBanner = this.banner;
        appbrainBanner.paused = true;
        ViewController viewController = appbrainBanner.viewController;
        if (viewController != null) {
            viewController.reset();
        }
    }

    @Override
    public final void onDestroy() {
    }
}
