/*
 * Fetches one native ad and hands it to the listener after the required-field check, without
 * downloading any images. request sets a callback on NativeAdDataFetcher, then executes it. Fetch
 * errors, an empty result and failed validation all go through returnError, which posts onError to
 * the main handler.
 */
package com.fenranex.ads.sdk.ads.natives.custom

import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.NormalAd
import com.fenranex.ads.sdk.libs.FieldsValidator
import com.fenranex.ads.sdk.rest.NativeAdDataFetcher

class CustomNativeAdRequest {

    companion object {
        private const val CLASS_NAME = "CustomNativeAdRequest"
    }

    var listener: CustomNativeAdListener? = null

    /**
     * Delivers the error to the listener on the main thread
     */
    private fun returnError(exception: AdException) {
        // With no Ads instance or main handler the error is dropped without reaching the listener.
        Ads.instance?.mainHandler?.post {
            listener?.onError(exception)
        }
    }

    /**
     * Performs the requested call
     */
    public fun request() {
        // Create the fetcher an assign the request completion callback
        val ad = NativeAdDataFetcher(1)
        ad.setCallback { items, fetchError ->
            if (fetchError != null) {
                returnError(fetchError)
            } else if (items.isEmpty()) {
                returnError(AdException(0, "No ad found"))
            } else {
                // Any items beyond the first are ignored.
                val ad = items[0]

                // Fields Validation
                val validationError = FieldsValidator(CLASS_NAME)
                        .addField("adId", ad.adId)
                        .addField("title", ad.title)
                        .addField("directUrl", ad.directUrl)
                        .addField("imageUrl", ad.imageUrl)
                        .addField("previewUrl", ad.previewUrl)
                        .build()
                if (validationError != null) {
                    returnError(validationError)
                } else {
                    // Success is delivered directly from the fetch callback, not posted like
                    // errors.
                    listener?.onLoaded(ad)
                }
            }
        }

        ad.execute()
    }

    interface CustomNativeAdListener{

        public fun onLoaded(nativeAd: NormalAd)
        public fun onError(error: AdException)

    }
}
