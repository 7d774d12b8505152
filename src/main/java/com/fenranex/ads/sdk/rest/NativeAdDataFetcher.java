package com.fenranex.ads.sdk.rest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.base.UrlDataFetcher;
import com.fenranex.ads.sdk.items.request.NativeAd;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

/**
 * POSTs the auth-token form, the mobile query params and a limit field to the native URL, and
 * returns the ads as a list.
 */
public final class NativeAdDataFetcher extends UrlDataFetcher {
    @Nullable
    private Function2 callback = null;

    /**
     * nativeAdsCount is sent unchecked as the limit, so 0 or a negative value reaches the server
     * as written.
     */
    public NativeAdDataFetcher(int nativeAdsCount) {
        super(REQUEST_TYPE.POST, Objects.requireNonNull(Ads.Companion.getInstance()).getConstants().getNativeUrl());
        final FormBody.Builder formBodyBuilderTemp =
                UrlDataFetcher.Companion.getDefaultAuthTokenRequestBodyBuilder();

        for (Map.Entry<String, String> entry : Objects.requireNonNull(Ads.Companion.getInstance()).getMobileData().getQueryParams().entrySet()) {
            formBodyBuilderTemp.add(entry.getKey(), entry.getValue());
        }
        // Added after the query params, so a query param also named limit would give the form two
        // limit fields.
        formBodyBuilderTemp.add("limit", String.valueOf(nativeAdsCount));

        setRequestBody(formBodyBuilderTemp.build());
        setDataProcessorCallback(new DataProcessorCallback<String>() {
            @Override
            public void done(String response, @Nullable AdException exception) {
                if (null != exception) {
                    @Nullable final Function2 callbackTemp1 = callback;
                    if (callbackTemp1 != null) {
                        // Failures always pass an empty list, never null, with the exception.
                        callbackTemp1.invoke(new ArrayList<NativeAd>(), exception);
                    }
                } else {
                    try {
                        // The TypeToken keeps the NativeAd element type, which a plain List.class
                        // would lose, so Gson builds NativeAd objects.
                        Type listType = new TypeToken<List<NativeAd>>() {
                        }.getType();
                        // An empty response makes Gson return null here, so the success path can
                        // pass a null list.
                        List<NativeAd> nativeAds = new Gson().fromJson(response, listType);

                        @Nullable final Function2 callbackTemp2 = callback;
                        if (callbackTemp2 != null) {
                            callbackTemp2.invoke(nativeAds, null);
                        }
                    } catch (Exception e) {
                        @Nullable final Function2 callbackTemp3 = callback;
                        if (callbackTemp3 != null) {
                            callbackTemp3.invoke(new ArrayList<NativeAd>(), new AdException(e));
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
