package com.fenranex.ads.sdk.rest;

import com.google.gson.Gson;
import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.base.UrlDataFetcher;
import com.fenranex.ads.sdk.items.request.InterstitialAd;

import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

/**
 * POSTs the default auth-token form plus the mobile query params to the interstitial URL and hands
 * the parsed InterstitialAd to the callback.
 */
public final class InterstitialAdDataFetcher extends UrlDataFetcher {
    @Nullable
    private Function2 callback = null;

    public InterstitialAdDataFetcher() {
        // Throws NullPointerException if the Ads instance does not exist yet.
        super(REQUEST_TYPE.POST, Objects.requireNonNull(Ads.Companion.getInstance()).getConstants().getInterstitialUrl());
        final FormBody.Builder formBodyBuilderTemp =
                UrlDataFetcher.Companion.getDefaultAuthTokenRequestBodyBuilder();

        for (Map.Entry<String, String> entry : Objects.requireNonNull(Ads.Companion.getInstance()).getMobileData().getQueryParams().entrySet()) {
            formBodyBuilderTemp.add(entry.getKey(), entry.getValue());
        }

        setRequestBody(formBodyBuilderTemp.build());
        setDataProcessorCallback(new DataProcessorCallback<String>() {
            @Override
            public void done(String response, @Nullable AdException exception) {
                if (null != exception) {
                    // Copying the field to a local keeps the null check and the call on the same
                    // reference.
                    @Nullable final Function2 callbackTemp1 = callback;
                    if (callbackTemp1 != null) {
                        // Failures still deliver a fresh, empty InterstitialAd, never null,
                        // together with the exception.
                        callbackTemp1.invoke(new InterstitialAd(), exception);
                    }
                } else {
                    try {
                        // An empty response makes Gson return null, so the success path can pass a
                        // null ad with a null exception.
                        final InterstitialAd interstitialAd = new Gson().fromJson(response, InterstitialAd.class);

                        @Nullable final Function2 callbackTemp2 = callback;
                        if (callbackTemp2 != null) {
                            callbackTemp2.invoke(interstitialAd, null);
                        }
                    } catch (Exception e) {
                        @Nullable final Function2 callbackTemp3 = callback;
                        if (callbackTemp3 != null) {
                            callbackTemp3.invoke(new InterstitialAd(), new AdException(e));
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
