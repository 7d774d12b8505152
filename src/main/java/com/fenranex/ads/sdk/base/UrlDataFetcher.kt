/*
 * Base for one HTTP call through OkHttp. `execute()` builds a request according to the request
 * type and enqueues it asynchronously; `UrlDataFetcherCallback` later delivers the result to
 * `dataProcessorCallback`. The `PARSE` type skips the network entirely and hands back the url
 * itself. The callback and any POST body must be set before `execute()`.
 */
package com.fenranex.ads.sdk.base

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

abstract class UrlDataFetcher(private val mRequestType: REQUEST_TYPE, var url: String) {
    /**
     * Each fetcher creates its own client instead of sharing one.
     */
    private val mClient: OkHttpClient = OkHttpClient()
    private var mRequestBody: RequestBody? = null
    var dataProcessorCallback: DataProcessorCallback<in String>? = null
    private fun createRequest() {
        if (mRequestType == REQUEST_TYPE.PARSE) {
            // `PARSE` delivers the url string as the result, synchronously and on the caller's
            // thread.
            dataProcessorCallback?.done(url, null)
            return
        }
        val builder = Request.Builder()
        builder.url(url)
        if (mRequestType == REQUEST_TYPE.POST) {
            // A POST with no body set leaves the builder on its default GET method.
            if (mRequestBody != null) {
                builder.post(mRequestBody!!)
            }
        } else if (mRequestType == REQUEST_TYPE.GET) {
            builder.get()
        }
        val request = builder.build()
        mClient.newCall(request).enqueue(UrlDataFetcherCallback(this))
    }

    open fun execute() {
        createRequest()
    }

    enum class REQUEST_TYPE {
        POST, GET, PARSE
    }

    interface DataProcessorCallback<T> {
        fun done(result: T?, e: AdException?)
    }

    fun setRequestBody(body: RequestBody) {
        mRequestBody = body
    }

    companion object {
        /**
         * Returns a fresh, empty builder on every access.
         */
        val defaultAuthTokenRequestBodyBuilder: FormBody.Builder
            get() = FormBody.Builder()
    }
}
