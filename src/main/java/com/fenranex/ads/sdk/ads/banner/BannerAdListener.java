/*
 * Callbacks for a banner: a successful load, a failed load with its AdException, and a click.
 */
package com.fenranex.ads.sdk.ads.banner;

import com.fenranex.ads.sdk.base.AdException;

public interface BannerAdListener {

	void onLoaded();

	void onError(AdException e);

	void onClick();

}
