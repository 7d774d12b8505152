/*
 * An immutable snapshot of a native ad's load: the status code together with the request and the
 * ad it belongs to.
 */
package app.state;

import com.fenranex.ads.sdk.ads.natives.NativeAdRequest;
import com.fenranex.ads.sdk.items.request.NativeAd;

/**
 * The state of the recommended tab's native ad. status: 1 loaded, 2 loading, 3 error (the
 * ordinal plus one of an unboxed enum).
 */
public final class LoadState {

    public final int status;
    public final NativeAdRequest nativeAdRequest;
    public final NativeAd extra;

    public LoadState(int status, NativeAdRequest nativeAdRequest, NativeAd extra) {
        this.status = status;
        this.nativeAdRequest = nativeAdRequest;
        this.extra = extra;
    }

    /**
     * Leaves nativeAdRequest and extra null, so readers must null-check them.
     */
    public LoadState(int status) {
        this(status, null, null);
    }
}
