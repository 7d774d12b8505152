/*
 * Adapts the house banner listener to a boolean callback: a loaded ad reports true, an error
 * reports false, and clicks are ignored.
 */
package ads3;

import com.fenranex.ads.sdk.ads.banner.BannerAdListener;
import com.fenranex.ads.sdk.base.AdException;

import kotlin.jvm.functions.Function1;
import lambdas.SharedCallback;

public final class BannerListener implements BannerAdListener {

    /**
     * Receives true or false exactly once per load outcome reported by the SDK.
     */
    public final Function1 callback;

    public BannerListener(SharedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onError(AdException error) {
        callback.invoke(false);
    }

    @Override
    public void onLoaded() {
        callback.invoke(true);
    }
}
