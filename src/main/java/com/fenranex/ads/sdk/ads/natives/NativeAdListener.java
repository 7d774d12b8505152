/*
 * Callback contract for a native ad: a load ends in either onLoaded with the ad or onError with an
 * AdException, and show and click are reported separately.
 */
package com.fenranex.ads.sdk.ads.natives;

import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.items.request.NativeAd;

public interface NativeAdListener {

  void onLoaded(NativeAd nativeAd);

  void onError(AdException adException);

  void onShow();

  void onClick();
}
