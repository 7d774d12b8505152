/*
 * Fetches a NewInterstitialAd and validates seven of its fields. It then downloads the logo,
 * preview and CTA assets as files through MultiFileLoader. The ad, with those files attached, goes
 * to a function listener as (ad, null), or as (null, e) when any stage fails.
 */
package com.fenranex.ads.sdk.ads.interstitial

import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.base.AdException
import com.fenranex.ads.sdk.items.request.NewInterstitialAd
import com.fenranex.ads.sdk.libs.FieldsValidator
import com.fenranex.ads.sdk.libs.MultiFileLoader
import java.io.File

class NewInterstitialAdRequest {

	var listener: ((NewInterstitialAd?, AdException?) -> Unit)? = null

	private fun loadAdAssets(ad: NewInterstitialAd, callback: (File?, File?, File?, AdException?) -> Unit){
		val map = HashMap<String, String?>()
		map["logo"] = ad.imageUrl!!
		map["previewUrl"] = ad.previewUrl!!
		map["ctaImageUrl"] = ad.ctaImageUrl!!
		// Results are read under the same three keys that were put into the map. On failure, all
		// three files are passed as null.
		MultiFileLoader(map, object: MultiFileLoader.MultiImageLoaderListener{
			override fun done(result: MultiFileLoader.MultiImageLoaderResult?, exception: AdException?) {
				if(exception == null){
					callback(result!!.get("logo"), result.get("previewUrl"), result.get("ctaImageUrl"), exception)
				}else{
					callback(null,null,null, exception)
				}
			}
		})
	}

	private fun returnError(e: AdException) {
		// Posted to the main handler, so the error is dropped if Ads.instance or mainHandler is
		// null.
		Ads.instance?.mainHandler?.post {
			listener?.invoke(null, e)
		}
	}

	fun request() {
		val dataFetcher = NewInterstitialAdDataFetcher()
		dataFetcher.callback = callback@{ ad, e ->
			if (e != null) {
				returnError(e)
			} else {
				FieldsValidator(CLASS_NAME)
					.addField("adId", ad.adId)
					.addField("title", ad.title)
					.addField("description", ad.description)
					.addField("directUrl", ad.directUrl)
					.addField("imageUrl", ad.imageUrl)
					.addField("previewUrl", ad.previewUrl)
					.addField("ctaImageUrl", ad.ctaImageUrl)
					.build()?.let {
						returnError(it)
						// Ends the fetch callback, so a failed validation never reaches
						// loadAdAssets. A bare return is not allowed inside this lambda.
						return@callback
					}
				loadAdAssets(ad){
					logoFile, previewFile, ctaFile, exception ->
					if(exception==null){
						// The files are attached before the listener runs, and success is invoked
						// directly from the loader callback rather than posted.
						ad.logoFile = logoFile
						ad.previewFile = previewFile
						ad.ctaFile = ctaFile
						listener?.invoke(ad, null)
					}else{
						returnError(exception)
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
