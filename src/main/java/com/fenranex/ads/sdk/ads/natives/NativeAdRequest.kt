/*
 * Fetches one native ad, checks its required fields, downloads its images and renders it into a
 * caller's container. request sets a callback on NativeAdDataFetcher and executes it. The callback
 * validates the ad, calls loadAdAssets, stores the bitmaps and passes the ad to listener.onLoaded.
 * Each failure goes to returnError. show is a separate call that resets the shared layout in a
 * parent and builds the ad view on the main handler.
 */
package com.fenranex.ads.sdk.ads.natives

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.ads.natives.image.NativeAdImageView
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.NativeAd
import com.fenranex.ads.sdk.libs.FieldsValidator
import com.fenranex.ads.sdk.libs.MultiImageLoader
import com.fenranex.ads.sdk.rest.NativeAdDataFetcher

class NativeAdRequest(private val activity: Activity, private val size: NativeAdRequest.Size) {

    companion object {
        private const val CLASS_NAME = "NativeAdRequest"
        private const val METHOD_CREATE_REQUEST = "request"
    }

    var listener: NativeAdListener? = null
    /**
     * One layout per request, reused by every show call and moved to the new parent each time.
     */
    val layout = RelativeLayout(activity)

    /**
     * SIZE_320 makes loadAdAssets fetch the preview image as well as the logo; the other sizes
     * fetch only the logo, so the callback gets a null preview.
     */
    enum class Size {
        SIZE_100,
        SIZE_132,
        SIZE_320
    }

    /**
     *  Initialize the view as default state
     */
    private fun initializeView(parent: ViewGroup) {
        // Initialize [layout]
        parent.removeAllViews()
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layout.layoutParams = params
        layout.setBackgroundColor(Color.BLACK)
        (layout.parent as? ViewGroup)?.removeView(layout)
        parent.addView(layout)

        // Hiding the view until image is loaded
        layout.layoutParams.height = 0
        // The same params object is still attached, so the height of 0 replaces WRAP_CONTENT;
        // clearing children drops any view left from an earlier show.
        layout.removeAllViews()
    }

    private fun loadAdAssets(ad: NativeAd, callback: (logo: Bitmap?, preview: Bitmap?, exception: AdException?) -> Unit) {
        when (size) {
            Size.SIZE_320 -> {
                // The map keys must match the keys read back in done; the !! operators throw on a
                // null URL, and this is called only after request's field check.
                MultiImageLoader(hashMapOf("logo" to ad.imageUrl!!, "previewUrl" to ad.previewUrl!!), object : MultiImageLoader.MultiImageLoaderListener{
                    override fun done(result: MultiImageLoader.MultiImageLoaderResult?, error: AdException?) {
                        if (error != null) {
                            callback(null, null, error)
                        } else {
                            callback(result!!.get("logo"), result.get("previewUrl"), error)
                        }
                    }
                })
            }
            else -> {
                MultiImageLoader(hashMapOf("logo" to ad.imageUrl!!), object : MultiImageLoader.MultiImageLoaderListener {
                    override fun done(result: MultiImageLoader.MultiImageLoaderResult?, error: AdException?) {
                        if (error != null) {
                            callback(null, null, error)
                        } else {
                            callback(result!!.get("logo"), null, error)
                        }
                    }
                })
            }
        }
    }

    /**
     * Delivers the error to the listener on the main thread
     */
    internal fun returnError(exception: AdException) {
        // If Ads.instance or its mainHandler is null, nothing is posted and the error is dropped;
        // listener is read when the posted block runs.
        Ads.instance?.mainHandler?.post {
            listener?.onError(exception)
        }  
    }

    /**
     * Performs the requested call
     */
    fun request() {
        // Create the fetcher an assign the request completion callback
        val ad = NativeAdDataFetcher(1)
        // Outcomes are checked in order: fetch error, empty list, field validation, image loading;
        // only the first item is used.
        ad.setCallback { items, fetchError ->
            if (fetchError != null) {
                returnError(fetchError)
            } else if (items.isEmpty()) {
                returnError(AdException(0, "No ad found"))
            } else {
                val ad = items[0]

                // Fields Validation
                val validationError = FieldsValidator(CLASS_NAME)
                        .addField("adId", ad.adId)
                        .addField("title", ad.title)
                        .addField("directUrl", ad.directUrl)
                        .addField("imageUrl", ad.imageUrl)
                        .addField("previewUrl", ad.previewUrl)
                        .build()
                // previewUrl is required for every size, although only SIZE_320 downloads it.
                if (validationError != null) {
                    returnError(validationError)
                } else {
                    // Downloading the assets
                    loadAdAssets(ad) { logo, preview, loadError ->
                        if (loadError != null) {
                            returnError(loadError)
                        } else {
                            ad.logoBitmap = logo
                            ad.previewBitmap = preview
                            // Success is delivered directly from the loader callback, not posted
                            // to the main handler as errors are.
                            listener?.onLoaded(ad)
                        }
                    }
                }
            }
        }

        ad.execute()
    }

    /**
     * Show the request response
     */
    fun show(parent: ViewGroup?, ad: NativeAd?) {
        // A null parent or ad returns silently without notifying the listener.
        if (parent == null || ad == null) {
            return
        }
        initializeView(parent)

        // Building the ad view on the main thread
        Ads.instance?.mainHandler?.post {
            try {
                // An exception while building the view is only printed; the listener hears
                // nothing.
                NativeAdImageView(activity, ad, size, layout, listener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    inner class ImageBanner(val url: String, val width: Int, val height: Int) {
        /**
         * For example, width 320 and height 50 give "320x50".
         */
        val resolution: String = "${width}x${height}"
    }
}
