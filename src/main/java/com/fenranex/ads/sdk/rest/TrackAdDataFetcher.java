package com.fenranex.ads.sdk.rest;

import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.base.UrlDataFetcher;

import java.util.Objects;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * Reports an ad event to the track URL; the callback only gets an AdException or null for success.
 */
public final class TrackAdDataFetcher extends UrlDataFetcher {
    @Nullable
    private Function1 callback = null;

    public TrackAdDataFetcher(@NotNull String adId, @NotNull final String status) {
        super(REQUEST_TYPE.POST, Objects.requireNonNull(Ads.Companion.getInstance())
                .getConstants()
                .getTrackAdUrl());

        final FormBody.Builder formBodyBuilderTemp =
                UrlDataFetcher.Companion.getDefaultAuthTokenRequestBodyBuilder();
        // adId and status are sent as the ad_id and status form fields.
        formBodyBuilderTemp.add("ad_id", adId);
        formBodyBuilderTemp.add("status", status);

        setRequestBody(formBodyBuilderTemp.build());
        setDataProcessorCallback(new DataProcessorCallback<String>() {
            @Override
            public void done(String response, @Nullable AdException exception) {
                if (null != exception) {
                    @Nullable final Function1 callbackTemp1 = callback;
                    if (callbackTemp1 != null) {
                        callbackTemp1.invoke(exception);
                    }
                } else {
                    try {
                        final JSONObject responseObj = new JSONObject(response);

                        // Only the presence of the success key is checked; its value is ignored,
                        // so success false still counts as success.
                        if (!responseObj.has("success")) {
                            @Nullable final Function1 callbackTemp2 = callback;
                            if (callbackTemp2 != null) {
                                // Code 0 marks a reply that parsed but had no success key.
                                callbackTemp2.invoke(new AdException(0, "track ad request no success"));
                            }
                        } else {
                            @Nullable final Function1 callbackTemp2 = callback;
                            if (callbackTemp2 != null) {
                                // A null argument is the success signal.
                                callbackTemp2.invoke(null);
                            }
                        }
                    } catch (Exception e) {
                        @Nullable final Function1 callbackTemp3 = callback;
                        if (callbackTemp3 != null) {
                            callbackTemp3.invoke(new AdException(e));
                        }
                    }
                }
            }
        });
    }

    @Nullable
    public Function1 getCallback() {
        return callback;
    }

    public void setCallback(@Nullable Function1 callback) {
        this.callback = callback;
    }
}
