/*
 * Fetches a batch of native ads and delivers them only if every one passes the required-field
 * check. request passes adsCount to NativeAdDataFetcher. Its callback runs checkErrors on each
 * result and reports the first failure through returnError, which posts onError to the main
 * handler.
 */
package com.fenranex.ads.sdk.ads.natives.custom

import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.NativeAd
import com.fenranex.ads.sdk.items.request.NormalAd
import com.fenranex.ads.sdk.libs.FieldsValidator
import com.fenranex.ads.sdk.rest.NativeAdDataFetcher

class CustomNativeAdListRequest(private val adsCount: Int) {

    companion object {
        private const val CLASS_NAME = "CustomNativeAdListRequest"
    }

    var listener: CustomNativeAdListListener? = null

    /**
     * Validates that required native ad fields exist
     */
    private fun checkErrors(ad: NormalAd): AdException? {
        // Fields Validation
        return FieldsValidator(CLASS_NAME)
                .addField("adId", ad.adId)
                .addField("title", ad.title)
                .addField("directUrl", ad.directUrl)
                .addField("imageUrl", ad.imageUrl)
                .addField("previewUrl", ad.previewUrl)
                .build()
    }

    /**
     * Delivers the error to the listener on the main thread
     */
    private fun returnError(exception: AdException) {
        // With no Ads instance or main handler the error is dropped; listener is read when the
        // posted block runs.
        Ads.instance?.mainHandler?.post {
            listener?.onError(exception)
        }
    }

    /**
     * Performs the requested call
     */
    public fun request() {
        // adsCount is passed through as is; the number of results is never compared with it.
        val ad = NativeAdDataFetcher(adsCount)
        ad.setCallback { results, e ->
            if (e != null) {
                returnError(e)
            } else if (results.isEmpty()) {
                returnError(AdException(0, "No ad found"))
            } else {
                val errors = ArrayList<AdException>()

                // Every ad is checked even after a failure, but only the first error is reported:
                // with three ads where the second and third fail, onError gets the second's error
                // and no ad is delivered.
                results.forEach { ad: NativeAd ->
                    val error = checkErrors(ad)
                    if (error != null) errors.add(error)
                }

                if (!errors.isEmpty()) {
                    returnError(errors.first())
                } else {
                    // Success is called directly from the fetch callback, not posted to the main
                    // handler.
                    listener?.onLoaded(results)
                }
            }
        }

        ad.execute()
    }

    interface CustomNativeAdListListener{

        public fun onLoaded(nativeAds: List<NormalAd>)
        public fun onError(error: AdException)

    }
}
