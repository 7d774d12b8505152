/*
 * Fetches one interstitial ad, checks its fields and downloads its two images before passing it to
 * a listener. request hands a callback to InterstitialAdDataFetcher and starts it. That callback
 * runs validation and then loadAdAssets, and every failing stage goes through returnError. The
 * listener is read only when a result arrives, so it must be set before the fetch completes.
 */
package com.fenranex.ads.sdk.ads.interstitial

import android.graphics.Bitmap
import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.InterstitialAd
import com.fenranex.ads.sdk.libs.FieldsValidator
import com.fenranex.ads.sdk.libs.MultiImageLoader
import com.fenranex.ads.sdk.rest.InterstitialAdDataFetcher

class InterstitialAdRequest {
  var listener: InterstitialAdRequestListener? = null

  /**
   * The map keys are the keys read back from the loader result: imageUrl goes in as "logo" and
   * comes back as logoBitmap, and previewUrl goes in and comes back as "previewUrl". Each !!
   * throws if its URL is null.
   */
  private fun loadAdAssets(ad: InterstitialAd, function: (Bitmap?, Bitmap?, AdException?) -> Unit) {
    val map = HashMap<String, String?>()
    map["logo"] = ad.imageUrl!!
    map["previewUrl"] = ad.previewUrl!!

    MultiImageLoader(map, object : MultiImageLoader.MultiImageLoaderListener {
      override fun done(result: MultiImageLoader.MultiImageLoaderResult?, e: AdException?) {
        if (e != null) {
          function(null, null, e)
        } else {
          val logoBitmap: Bitmap? = result!!.get("logo")
          val previewBitmap: Bitmap? = result.get("previewUrl")
          function(logoBitmap, previewBitmap, e)
        }
      }
    })
  }

  private fun returnError(e: AdException) {
    // Errors are posted to the main handler, and the listener is read when the post runs. If
    // Ads.instance or its mainHandler is null, the error never reaches the listener.
    Ads.instance?.mainHandler?.post {
      listener?.onError(e)
    }
  }

  /* Method to start the request*/
  fun request() {
    val dataFetcher = InterstitialAdDataFetcher()
    /* Set the callback */
    dataFetcher.callback = { ad: InterstitialAd, e: AdException? ->

      /* Callback received with Exception, Returning the error to the listener */
      if (e != null) {
        returnError(e)
      } else {
        /*Building the validator and adding the variables*/
        val validationException = FieldsValidator(CLASS_NAME)
          .addField("adId", ad.adId)
          .addField("title", ad.title)
          .addField("directUrl", ad.directUrl)
          .addField("imageUrl", ad.imageUrl)
          .addField("previewUrl", ad.previewUrl)
          .build()

        /* Exception Found, Returning the error to the listener */
        if (validationException != null) {
          // build returns null when all five fields pass; an exception it returns is sent instead,
          // and no image is loaded.
          returnError(validationException)
        } else {
          //Load image
          loadAdAssets(ad) { logoBitmap, previewBitmap, exception: AdException? ->
            if (exception != null) {
              returnError(exception)
            } else {
              // The bitmaps are stored on the ad itself. onLoaded is then called straight from the
              // loader callback, not posted through mainHandler as errors are.
              ad.logoBitmap = logoBitmap
              ad.previewBitmap = previewBitmap
              /* Success, Returning the object to the listener */
              this.listener?.onLoaded(ad)
            }
          }
        }
      }
    }
    dataFetcher.execute()
  }

  /* Listener to return the results of the build method*/
  interface InterstitialAdRequestListener {
    fun onLoaded(ad: InterstitialAd)
    fun onError(e: AdException)
  }

  companion object {

    private const val CLASS_NAME: String = "InterstitialAdRequest"
    private const val METHOD_CREATE_REQUEST: String = "request"
  }
}
