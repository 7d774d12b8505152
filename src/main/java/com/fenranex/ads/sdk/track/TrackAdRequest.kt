/*
 * Reports ad events (shown, received, clicked) by passing an ad id and an event type string to
 * TrackAdDataFetcher, and reports installs through TrackInstallationDataFetcher. Each event method
 * goes through create, which rejects a null id with an AdException of code 0 before any fetcher is
 * built. Otherwise create routes the fetcher's result to a listener. The public methods pass empty
 * listeners, so success and failure are both dropped.
 */
package com.fenranex.ads.sdk.track

import android.util.Log
import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.BasicAd
import com.fenranex.ads.sdk.rest.TrackAdDataFetcher
import com.fenranex.ads.sdk.rest.TrackInstallationDataFetcher

object TrackAdRequest {

    private var SHOWN = "shown"
    private var RECEIVED = "received"
    private var CLICKED = "clicked"

    fun clicked(ad: BasicAd) {
        // The ad is marked before sending, so later calls on the same BasicAd send nothing, even
        // when the first send fails.
        if (ad.clicked) return
        ad.clicked = true
        create(ad.adId, CLICKED, object : OnTrackAdRequestListener {
            override fun onTrackAdSuccessfully() {
            }

            override fun onTrackAdError(e: AdException) {
            }

        })
    }

    private fun create(adId: String?, type: String, listener: OnTrackAdRequestListener){
        if (adId == null){
            listener.onTrackAdError(AdException(0, "adId can not be null"))
            return
        }
        val trackAdDataFetcher = TrackAdDataFetcher(adId, type)
        // The callback is assigned before execute is called. A null exception counts as success.
        trackAdDataFetcher.callback = {exception ->
            if (exception != null){
                listener.onTrackAdError(exception)
            }else{
                listener.onTrackAdSuccessfully()
            }
        }
        trackAdDataFetcher.execute()
    }

    fun received(adId: String?) {
        create(adId, RECEIVED, object : OnTrackAdRequestListener {
            override fun onTrackAdSuccessfully() {
            }

            override fun onTrackAdError(e: AdException) {
            }

        })
    }

    fun register(packageName: String, rawReferrer: String){
        try {
            val trackInstallationDataFetcher = TrackInstallationDataFetcher(packageName, rawReferrer)
            trackInstallationDataFetcher.execute()
        }catch (e: Exception){
            Log.e("Error", e.message?:"")
        }
    }

    private fun returnError(listener: OnTrackAdRequestListener?, e: AdException) {
        Ads.instance?.mainHandler?.post {
            listener?.onTrackAdError(e)
        }
    }

    fun shown(adId: String?){
        create(adId, SHOWN, object : OnTrackAdRequestListener{
            override fun onTrackAdSuccessfully() {

            }

            override fun onTrackAdError(e: AdException) {

            }

        })
    }


}
