/*
 * Wraps one banner-request outcome as a Runnable. Type 0 passes the payload to
 * BannerAdRequest.deliverAd as a BannerAd, and any other type passes it to deliverError as an
 * AdException, so the payload's class must match the type or the cast throws.
 */
package com.fenranex.ads.sdk.ads.banner;

import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.items.request.BannerAd;

public final class BannerAdCallbackRunnable implements Runnable {

	private final BannerAdRequest request;

	private final Object payload;

	private final int type;

	public BannerAdCallbackRunnable(BannerAdRequest request, Object payload, int type) {

		this.type      = type;
		this.request   = request;
		this.payload   = payload;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				BannerAdRequest.deliverAd(request, (BannerAd) this.payload);
				return;
			default:
				BannerAdRequest.deliverError(request, (AdException) this.payload);
				return;
		}
	}
}
