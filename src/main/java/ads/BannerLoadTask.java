/*
 * Runnable that refreshes a banner in a way set by the task type it was built with. Type 0
 * refreshes with no condition. Any other type refreshes and shows the view controller only when
 * the AppBrain core is ready.
 */
package ads;

import app.ads.AppBrainCore;

import com.appbrain.AppBrainBanner;

public final class BannerLoadTask implements Runnable {
    public final int taskType;
    public final AppBrainBanner banner;

    public BannerLoadTask(AppBrainBanner appbrainBanner, int i) {
        this.taskType = i;
        this.banner = appbrainBanner;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                int i = AppBrainBanner.instanceCount;
                this.banner.refresh();
                return;
            default:
                if (AppBrainCore.instance.isReady()) {
                    AppBrainBanner appbrainBanner = this.banner;
                    int i2 = AppBrainBanner.instanceCount;
                    appbrainBanner.refresh();
                    this.banner.viewController.show();
                    return;
                }
                // When the core is not ready, nothing is refreshed, and the options listener, if
                // set, is told the banner is not visible. With no listener the task ends silently.
                AdEventListener adEventListener = this.banner.optionsBuilder.listener;
                if (adEventListener != null) {
                    adEventListener.onVisibilityChanged(false);
                    return;
                }
                return;
        }
    }
}
