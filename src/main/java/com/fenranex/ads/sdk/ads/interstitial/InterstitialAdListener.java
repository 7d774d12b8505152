/*
 * Callbacks for an interstitial: onLoaded delivers the InterstitialAd and onError the failure,
 * plus close and click notifications.
 */
package com.fenranex.ads.sdk.ads.interstitial;

import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.items.request.InterstitialAd;

public interface InterstitialAdListener {

	void onLoaded(InterstitialAd ad);

	void onError(AdException e);

	void onClosed();

	void onClick();

}
