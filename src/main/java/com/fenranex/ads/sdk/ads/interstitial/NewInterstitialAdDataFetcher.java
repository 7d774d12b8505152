package com.fenranex.ads.sdk.ads.interstitial;

import com.google.gson.Gson;
import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.base.UrlDataFetcher;
import com.fenranex.ads.sdk.items.request.NewInterstitialAd;

import java.util.Map;

import okhttp3.FormBody;

import kotlin.jvm.functions.Function2;

/**
 * Posts the auth-token form plus device query parameters to the interstitial URL and parses the
 * JSON reply.
 */
public final class NewInterstitialAdDataFetcher extends UrlDataFetcher {

	private Function2 callback;

	public NewInterstitialAdDataFetcher() {
		super(UrlDataFetcher.REQUEST_TYPE.POST, Ads.Companion.getInstance().getConstants().getInterstitialUrl());
		FormBody.Builder requestBodyBuilder = UrlDataFetcher.Companion.getDefaultAuthTokenRequestBodyBuilder();
		Map<String, String> map = Ads.Companion.getInstance().getMobileData().getQueryParams();
		// Every mobile-data query parameter is sent as a form field alongside the default auth
		// fields.
		for (Map.Entry<String, String> it : map.entrySet()) {
			requestBodyBuilder.add(it.getKey(), it.getValue());
		}
		setRequestBody(requestBodyBuilder.build());
		setDataProcessorCallback(new UrlDataFetcher.DataProcessorCallback<String>() {
			@Override
			public void done(String result, AdException e) {
				// On a fetch error the callback still receives a non-null, empty ad together with
				// the exception.
				if (e != null) {
					Function2 callback = NewInterstitialAdDataFetcher.this.getCallback();
					if (callback != null) {
						callback.invoke(new NewInterstitialAd(), e);
					}
					return;
				}
				// Parse failures are wrapped in AdException and reported with an empty ad, so the
				// callback always gets a non-null ad object.
				try {
					NewInterstitialAd ad = new Gson().fromJson(result, NewInterstitialAd.class);
					Function2 callback2 = NewInterstitialAdDataFetcher.this.getCallback();
					if (callback2 != null) {
						callback2.invoke(ad, null);
					}
				} catch (Exception ex) {
					Function2 callback3 = NewInterstitialAdDataFetcher.this.getCallback();
					if (callback3 != null) {
						callback3.invoke(new NewInterstitialAd(), new AdException(ex));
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
