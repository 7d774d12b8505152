package com.fenranex.ads.sdk.track;

import com.fenranex.ads.sdk.base.AdException;

/**
 * Callback for the result of one ad-tracking request; exactly one of the two methods is expected
 * per request.
 */
public interface OnTrackAdRequestListener {
    // Called when the tracking request succeeds
    void onTrackAdSuccessfully();

    // Called when the tracking request fails
    void onTrackAdError(AdException adException);
}
