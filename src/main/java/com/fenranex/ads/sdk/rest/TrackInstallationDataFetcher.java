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
 * Reports an app installation and its raw referrer to the referrer register URL; the callback gets
 * an AdException or null for success.
 */
public final class TrackInstallationDataFetcher extends UrlDataFetcher {
    @Nullable
    private Function1 callback = null;

    public TrackInstallationDataFetcher(@NotNull final String appIdentifier, @NotNull final String rawReferrer) {
        super(REQUEST_TYPE.POST, Objects.requireNonNull(Ads.Companion.getInstance())
                .getConstants()
                .getReferrerRegisterUrl());

        final FormBody.Builder formBodyBuilderTemp =
                UrlDataFetcher.Companion.getDefaultAuthTokenRequestBodyBuilder();
        // The package and referrer form fields carry the given values unchanged.
        formBodyBuilderTemp.add("package", appIdentifier);
        formBodyBuilderTemp.add("referrer", rawReferrer);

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

                        // Only presence of the success key matters; a success value of false still
                        // passes as success.
                        if (!responseObj.has("success")) {
                            @Nullable final Function1 callbackTemp2 = callback;
                            if (callbackTemp2 != null) {
                                // Code 0 marks a reply that parsed but had no success key.
                                callbackTemp2.invoke(new AdException(0, "track installation no success"));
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
