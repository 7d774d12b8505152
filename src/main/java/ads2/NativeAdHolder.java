package ads2;

import com.fenranex.ads.sdk.ads.natives.NativeAdRequest;
import com.fenranex.ads.sdk.items.request.NativeAd;
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;

import base.BaseActivity;

public final class NativeAdHolder {
    public NativeAd nativeAd;
    public NativeAdRequest request;
    public final BaseActivity activity;

    public NativeAdHolder(HomeTabsActivity context) {
        com.bumptech.glide.c.o(context, "context");
        this.activity = context;
    }

    public final void loadAd() {
        // Clears the previous ad first so nothing stale is used while the new request is pending.
        this.nativeAd = null;
        NativeAdRequest nativeAdRequest = new NativeAdRequest(this.activity, NativeAdRequest.Size.SIZE_320);
        this.request = nativeAdRequest;
        // The listener must be attached before request() so an early load result is not missed.
        nativeAdRequest.setListener(new AdListener(this));
        try {
            NativeAdRequest current = this.request;
            if (current != null) {
                current.request();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called after the ad was clicked: the used ad is dropped and a new one is loaded for the next
     * time.
     */
    public final void dismiss() {
        loadAd();
    }
}
