/*
 * Follows the same fetch, validate and download sequence for a NewInterstitialBitmapAd, which also
 * needs a description and a CTA image. Results go to a single function listener: (ad, null) on
 * success or (null, e) on any failure. Each stage starts only after the previous one succeeded. A
 * fetch error skips validation, and a failed validation skips all three downloads.
 */
package com.fenranex.ads.sdk.ads.interstitial

import android.graphics.Bitmap
import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.ads.interstitial.dialog.NewInterstitialBitmapAd
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.libs.FieldsValidator
import com.fenranex.ads.sdk.libs.MultiImageLoader

class NewInterstitialAdBitmapRequest {

  /**
   * Called with exactly one non-null argument per delivery. It is read when a result arrives, and
   * if it is null the result is discarded.
   */
  var listener: ((NewInterstitialBitmapAd?, AdException?) -> Unit)? = null

  private fun loadAdAssets(
    ad: NewInterstitialBitmapAd,
    callback: (Bitmap?, Bitmap?, Bitmap?, AdException?) -> Unit
  ) {
    // Three URLs are keyed "logo", "previewUrl" and "ctaImageUrl", and done reads each bitmap back
    // under the same key, so both sides must change together. Any !! throws if its URL is null.
    val map = HashMap<String, String?>()
    map["logo"] = ad.imageUrl!!
    map["previewUrl"] = ad.previewUrl!!
    map["ctaImageUrl"] = ad.ctaImageUrl!!

    MultiImageLoader(map, object : MultiImageLoader.MultiImageLoaderListener {
      override fun done(
        result: MultiImageLoader.MultiImageLoaderResult?,
        exception: AdException?
      ) {
        if (exception != null) {
          // On failure, all three bitmaps are passed as null alongside the exception.
          val nullIfEx: Bitmap? = null
          callback(nullIfEx, nullIfEx, nullIfEx, exception)
        } else {
          callback(
            result!!.get("logo"), result.get("previewUrl"), result.get(
              "ctaImageUrl"
            ), exception
          )
        }
      }
    })
  }

  private fun returnError(e: AdException) {
    // The error is posted to the main handler and is dropped if Ads.instance or mainHandler is
    // null.
    Ads.instance?.mainHandler?.post {
      listener?.invoke(null, e)
    }
  }

  /* Method to start the request*/
  fun request() {

    val dataFetcher = NewInterstitialBitmapAdDataFetcher()

    /* Set the callback */
    dataFetcher.callback = { ad: NewInterstitialBitmapAd, e: AdException? ->

      /* Callback received with Exception, Returning the error to the listener */
      if (e != null) {
        returnError(e)
      } else {
        /*Building the validator and adding the variables*/
        val validationException = FieldsValidator(CLASS_NAME)
          .addField("adId", ad.adId)
          .addField("title", ad.title)
          .addField("description", ad.description)
          .addField("directUrl", ad.directUrl)
          .addField("imageUrl", ad.imageUrl)
          .addField("previewUrl", ad.previewUrl)
          .addField("ctaImageUrl", ad.ctaImageUrl)
          .build()

        /* Exception Found, Returning the error to the listener */
        if (validationException != null) {
          returnError(validationException)
        } else {
          //Load assets
          loadAdAssets(ad) { logoBitmap, previewBitmap, ctaBitmap, exception ->
            if (exception != null) {
              returnError(exception)
            } else {
              // The bitmaps are stored on the ad before the listener sees it. Success is invoked
              // directly from the loader callback, not posted to the main handler.
              ad.logoBitmap = logoBitmap
              ad.previewBitmap = previewBitmap
              ad.ctaBitmap = ctaBitmap
              /* Success, Returning the object to the listener */
              listener?.invoke(ad, null)

            }
          }
        }
      }
    }
    dataFetcher.execute()
  }

  companion object {

    private const val CLASS_NAME: String = "InterstitialAdRequest"
    private const val METHOD_CREATE_REQUEST: String = "request"
  }
}
