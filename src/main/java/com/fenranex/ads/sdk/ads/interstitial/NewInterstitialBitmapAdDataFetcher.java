package com.fenranex.ads.sdk.ads.interstitial;

import com.google.gson.Gson;
import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.ads.interstitial.dialog.NewInterstitialBitmapAd;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.base.UrlDataFetcher;

import java.util.Map;

import okhttp3.FormBody;

import kotlin.jvm.functions.Function2;

/**
 * Same request as the plain interstitial fetcher, but the reply is parsed as a bitmap ad whose
 * bitmaps are not filled by parsing.
 */
public final class NewInterstitialBitmapAdDataFetcher extends UrlDataFetcher {

	private Function2 callback;

	public NewInterstitialBitmapAdDataFetcher() {
		super(UrlDataFetcher.REQUEST_TYPE.POST, Ads.Companion.getInstance().getConstants().getInterstitialUrl());
		FormBody.Builder requestBodyBuilder = UrlDataFetcher.Companion.getDefaultAuthTokenRequestBodyBuilder();
		Map<String, String> map = Ads.Companion.getInstance().getMobileData().getQueryParams();
		for (Map.Entry<String, String> it : map.entrySet()) {
			requestBodyBuilder.add(it.getKey(), it.getValue());
		}
		setRequestBody(requestBodyBuilder.build());
		setDataProcessorCallback(new UrlDataFetcher.DataProcessorCallback<String>() {
			@Override
			public void done(String result, AdException e) {
				// Errors hand the callback an empty ad and the exception rather than null.
				if (e != null) {
					Function2 callback = NewInterstitialBitmapAdDataFetcher.this.getCallback();
					if (callback != null) {
						callback.invoke(new NewInterstitialBitmapAd(), e);
					}
					return;
				}
				// Parse exceptions become AdException with an empty ad; the callback is never
				// invoked with a null ad.
				try {
					NewInterstitialBitmapAd ad = new Gson().fromJson(result, NewInterstitialBitmapAd.class);
					Function2 callback2 = NewInterstitialBitmapAdDataFetcher.this.getCallback();
					if (callback2 != null) {
						callback2.invoke(ad, null);
					}
				} catch (Exception ex) {
					Function2 callback3 = NewInterstitialBitmapAdDataFetcher.this.getCallback();
					if (callback3 != null) {
						callback3.invoke(new NewInterstitialBitmapAd(), new AdException(ex));
					}
				}
			}
		});
	}

	public final Function2 getCallback() {
		return this.callback;
	}

	public final void setCallback(Function2 function2) {
		this.callback = function2;
	}
}
