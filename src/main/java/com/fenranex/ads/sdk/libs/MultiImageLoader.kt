package com.fenranex.ads.sdk.libs

import android.content.Context
import android.graphics.Bitmap
import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.base.AdException

/**
 * Downloads every URL in items as a Bitmap and calls the listener once, with either all results or
 * the first error.
 */
class MultiImageLoader(items: HashMap<String, String?>, private val mListener: MultiImageLoaderListener)
{
    /**
     * This flag guarantees that mListener.done fires at most once, because every writer of the
     * flag is synchronized on the loader.
     */
    private var mFinished: Boolean = false
    private var mItems: HashMap<String, String?> = items
    private val mResult: MultiImageLoaderResult = MultiImageLoaderResult()
    private var mReceived: Int = 0

    /**
     * Multi Image Loader
     * @param items Keys and URLs to download
     * @param mListener Listener
     */
    init{
        // Downloads start from init, so construction alone triggers the work.
        for ((key, value) in items) {
            download(key,value)
        }
    }

    /**
     * Add an element to the multi image loader
     * @param key String Key
     * @param bitmap Bitmap Result
     */
    @Synchronized
    private fun addDownloadedElement(key: String, bitmap: Bitmap?)
    {
        // Results that arrive after an error or after completion are dropped.
        if(!this.mFinished)
        {
            mResult.add(key,bitmap)
            mReceived++
            // Completion requires one received result per entry in items, null bitmaps included.
            // For example, 2 keys need 2 results.
            if(mReceived == mItems.size) {
                this.mFinished = true
                success()
            }
        }
    }

    /**
     * Download the bitmap
     * @param key String Key
     * @param iconUrl URL to download
     */
    private fun download(key: String, iconUrl: String?)
    {
        if(iconUrl == null ) {
            // A null URL passes a null bitmap, which MultiImageLoaderResult.add does not store.
            addDownloadedElement(key, null)
        }
        else {
            // Ads.instance must already be initialised before the loader is built.
            val context: Context = Ads.instance!!.context
            ImageDownloader(context, iconUrl, object : ImageDownloader.OnImageDownloadListener {
                override fun done(bitmap: Bitmap?, exception: java.lang.Exception?) {
                    if (exception == null) {
                        addDownloadedElement(key, bitmap)
                    } else {
                        // The first exception ends the load, and any later successes are ignored.
                        error(exception)
                    }
                }
            })
        }
    }

    /**
     * Send the error exception
     * @param e Exception
     */
    @Synchronized
    private fun error(e: Exception)
    {
        if(!this.mFinished) {
            this.mFinished = true
            var errorMessage = "MultiImageLoader error"
            try {
                // A null message keeps the default text, because the non-null assertion throws
                // into the empty catch.
                errorMessage = e.message!!
            } catch (ignore: Exception) {
            }
            // The message is the plain concatenation of class name, method name and error text,
            // with no separators.
            mListener.done(null, AdException(0, "$CLASS_NAME$METHOD_DOWNLOAD$errorMessage"))
        }
    }

    /**
     * Send the result
     */
    @Synchronized
    private fun success()
    {
        mListener.done(mResult, null)
    }


    /**
     * Multi Image Loader Listener
     */
    interface MultiImageLoaderListener
    {
        fun done(result: MultiImageLoaderResult?, exception: AdException?)
    }


    /**
     * Multi Image Loader Result
     */
    inner class MultiImageLoaderResult
    {
        // Only non-null bitmaps are kept, so get returns null for keys whose URL was null.
        private val mDownloadedItems: HashMap<String, Bitmap> = HashMap()

        /**
         * Add an element
         * @param key String Key
         * @param bitmap Bitmap
         */
        fun add(key: String, bitmap: Bitmap?)
        {
            if(bitmap != null)
                mDownloadedItems[key] = bitmap
        }

        /**
         * Get the number of downloaded bitmaps
         * @return Number of bitmaps downloaded
         */
        fun count(): Int
        {
            return mDownloadedItems.size
        }

        /**
         * Get a bitmap
         * @param key String Key
         * @return The bitmap
         */
        fun get(key: String): Bitmap?
        {
            return mDownloadedItems[key]
        }

    }

    companion object
    {
        private const val CLASS_NAME = "MultiImageLoader"
        private const val METHOD_DOWNLOAD = "download"
    }
}
