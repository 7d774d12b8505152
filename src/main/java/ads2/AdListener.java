/*
 * Receives native-ad events for one NativeAdHolder. A loaded ad is stored in the holder so the
 * exit dialog can show it later; clicks, shows and errors leave the holder unchanged.
 */
package ads2;

import com.fenranex.ads.sdk.ads.natives.NativeAdListener;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.items.request.NativeAd;

public final class AdListener implements NativeAdListener {
    public final NativeAdHolder holder;

    public AdListener(NativeAdHolder owner) {
        this.holder = owner;
    }

    @Override
    public final void onClick() {
    }

    @Override
    public final void onError(AdException adException) {
        com.bumptech.glide.c.o(adException, "e");
    }

    @Override
    public final void onLoaded(NativeAd nativeAd) {
        com.bumptech.glide.c.o(nativeAd, "ad");
        // This replaces any earlier ad. loadAd clears the field first, so null means no ad has
        // arrived since the last request.
        this.holder.nativeAd = nativeAd;
    }

    @Override
    public final void onShow() {
    }
}
