package com.fenranex.ads.sdk.rest;

import com.google.gson.Gson;
import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.base.UrlDataFetcher;
import com.fenranex.ads.sdk.items.request.BannerAd;

import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

/**
 * POSTs the default auth-token form plus the mobile query params to the banner URL and hands the
 * parsed BannerAd to the callback.
 */
public final class BannerDataFetcher extends UrlDataFetcher {
    @Nullable
    private Function2 callback = null;

    public BannerDataFetcher() {
        // Throws NullPointerException if the Ads instance has not been created yet, so this
        // fetcher must only be built after it exists.
        super(REQUEST_TYPE.POST, Objects.requireNonNull(Ads.Companion.getInstance()).getConstants().getBannerUrl());
        final FormBody.Builder formBodyBuilderTemp =
                UrlDataFetcher.Companion.getDefaultAuthTokenRequestBodyBuilder();

        // Each query param becomes a form field; a null value from the map would reach
        // FormBody.Builder.add as is.
        for (Map.Entry<String, String> entry : Objects.requireNonNull(Ads.Companion.getInstance()).getMobileData().getQueryParams().entrySet()) {
            formBodyBuilderTemp.add(entry.getKey(), entry.getValue());
        }

        setRequestBody(formBodyBuilderTemp.build());
        setDataProcessorCallback(new DataProcessorCallback<String>() {
            @Override
            public void done(String response, @Nullable AdException exception) {
                if (null != exception) {
                    // The field is read once into a local so a setCallback from another thread
                    // cannot null it between the check and the call.
                    @Nullable final Function2 callbackTemp1 = callback;
                    if (callbackTemp1 != null) {
                        // On failure the callback still gets a non-null, empty BannerAd alongside
                        // the exception.
                        callbackTemp1.invoke(new BannerAd(), exception);
                    }
                } else {
                    try {
                        final BannerAd bannerAd = new Gson().fromJson(response, BannerAd.class);

                        @Nullable final Function2 callbackTemp2 = callback;
                        if (callbackTemp2 != null) {
                            callbackTemp2.invoke(bannerAd, null);
                        }
                    } catch (Exception e) {
                        @Nullable final Function2 callbackTemp3 = callback;
                        if (callbackTemp3 != null) {
                            callbackTemp3.invoke(new BannerAd(), new AdException(e));
                        }
                    }
                }
            }
        });
    }

    @Nullable
    public Function2 getCallback() {
        return callback;
    }

    public void setCallback(@Nullable Function2 callback) {
        this.callback = callback;
    }
}
