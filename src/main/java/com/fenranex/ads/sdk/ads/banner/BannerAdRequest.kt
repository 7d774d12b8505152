/*
 * Requests one banner ad and renders it into a caller-supplied container. request clears the
 * container, installs this object's RelativeLayout at zero height, then runs a BannerDataFetcher.
 * Its callback validates the ad's required fields and, on success, builds a BannerAdSimpleView
 * through the SDK's main handler. Fetch or validation errors reach the listener through
 * returnError. Ads.init must have run first.
 */
package com.fenranex.ads.sdk.ads.banner

import android.app.Activity
import android.os.Handler
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.ads.banner.simple.BannerAdSimpleView
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.BannerAd
import com.fenranex.ads.sdk.libs.FieldsValidator
import com.fenranex.ads.sdk.rest.BannerDataFetcher

class BannerAdRequest(internal val activity: Activity, private val container: ViewGroup, internal val listener: BannerAdListener?) {
    /**
     * Created once per request object and reused by every request call; initializeView re-attaches
     * it and empties it each time.
     */
    val layout: RelativeLayout

    companion object {
        internal const val CLASS_NAME = "BannerAdRequest"
        private const val METHOD_CREATE_REQUEST = "request"

        @JvmStatic
        fun deliverAd(request: BannerAdRequest, bannerAd: BannerAd) {
            BannerAdSimpleView(request.activity, request, bannerAd, request.layout, request.listener)
        }

        @JvmStatic
        fun deliverError(request: BannerAdRequest, e: AdException) = request.returnError(e)
    }

    init {
        layout = RelativeLayout(activity)
    }

    private fun initializeView() {
        this.container.removeAllViews()
        val params =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        this.layout.layoutParams = params
        this.container.addView(this.layout)
        // Height starts at zero so the banner stays collapsed until BannerAdSimpleView sets the
        // logo height after its image loads.
        this.layout.layoutParams.height = 0
        this.layout.removeAllViews()
    }

    inner class ImageBanner(val url : String, val width : Int, val height : Int) {
        val resolution : String = "${width}x${height}"
    }

    /**
     * Posting keeps listener.onError on the UI thread; this throws if Ads.init has not run.
     */
    internal fun returnError(e: AdException) {
        val mainHandler: Handler = Ads.instance!!.mainHandler
        mainHandler.post {
            listener?.onError(e)
        }
    }

    fun request() {
        initializeView()
        val bannerDataFetcher = BannerDataFetcher()

        bannerDataFetcher.setCallback { bannerAd: BannerAd, error: AdException? ->
            if (error == null) {
                // A non-null result from the validator is treated as the error and skips
                // rendering.
                val e: AdException? = FieldsValidator(BannerAdRequest.CLASS_NAME).addField("adId", bannerAd.adId)
                    .addField("title", bannerAd.title)
                    .addField("directUrl", bannerAd.directUrl)
                    .addField("imageUrl", bannerAd.imageUrl)
                    .build()
                if (e != null) {
                    returnError(e)
                } else {
                    val instance: Ads? = Ads.instance
                    // With no SDK instance the ad is dropped without any listener call.
                    if (!(instance == null || instance.mainHandler == null)) {
                        val mainHandler: Handler = instance.mainHandler
                        mainHandler.post {
                            try {
                                BannerAdSimpleView(activity, this@BannerAdRequest, bannerAd, layout, listener)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                }
            }
            else {
                returnError(error)
            }
        }
        bannerDataFetcher.execute()
    }
}
