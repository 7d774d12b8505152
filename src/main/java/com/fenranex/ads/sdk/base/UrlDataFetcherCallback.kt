/*
 * Bridges OkHttp's background callbacks to the fetcher's `dataProcessorCallback` by posting to the
 * `Ads` main handler. A failure delivers null together with an `AdException`. If `Ads.instance` or
 * its handler is null, nothing is delivered.
 */
package com.fenranex.ads.sdk.base

import com.fenranex.ads.sdk.Ads

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UrlDataFetcherCallback(private val fetcher: UrlDataFetcher) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Ads.instance?.mainHandler?.post(Runnable {
            fetcher.dataProcessorCallback?.done(null, AdException(e))
        })
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // The body is read on the OkHttp thread before posting. Any HTTP status counts as success,
        // and a missing body yields a null result.
        val res = response.body?.string()
        Ads.instance?.mainHandler?.post(Runnable {
            fetcher.dataProcessorCallback?.done(res, null)
        })
    }
}
