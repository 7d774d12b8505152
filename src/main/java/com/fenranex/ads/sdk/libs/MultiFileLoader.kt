package com.fenranex.ads.sdk.libs

import android.content.Context
import com.fenranex.ads.sdk.Ads
import com.fenranex.ads.sdk.base.AdException
import java.io.File

/**
 * Downloads every URL in items and calls the listener once, with either all results or the first
 * error.
 */
class MultiFileLoader(items: HashMap<String, String?>, private val mListener: MultiImageLoaderListener)
{
    /**
     * This flag guarantees that mListener.done fires at most once, even when several downloads
     * finish or fail concurrently.
     */
    private var mFinished: Boolean = false
    private var mItems: HashMap<String, String?> = items
    private val mResult: MultiImageLoaderResult = MultiImageLoaderResult()
    private var mHandled: Int = 0

    /**
     * Multi File Loader
     * @param items Keys and URLs to download
     * @param mListener Listener
     */
    init{
        // Downloads start from init, so every download begins as soon as the loader is
        // constructed.
        for ((key, value) in items) {
            download(key,value)
        }
    }

    /**
     * Add an element to the multi file loader
     * @param key String Key
     * @param file File Result
     */
    @Synchronized
    private fun addDownloadedElement(key: String, file: File?)
    {
        // Results that arrive after an error or after completion are ignored.
        if(!this.mFinished)
        {
            mResult.add(key,file)
            mHandled++
            // Completion is reached when the number of handled entries equals the number of entries
            // in items. For example, 3 keys need 3 handled results, null files included.
            if(mHandled == mItems.size) {
                this.mFinished = true
                success()
            }
        }
    }

    /**
     * Download the file
     * @param key String Key
     * @param iconUrl URL to download
     */
    private fun download(key: String, iconUrl: String?)
    {
        if(iconUrl == null ) {
            // A null URL is reported as a null file, which add does not store.
            addDownloadedElement(key, null)
        }
        else {
            // Ads.instance must already be initialised, otherwise the non-null assertion throws
            // here.
            val context: Context = Ads.instance!!.context
            ImageDownloadAsync(context,iconUrl).execute(
                downloadCallback = {
                    result, exception ->
                    when (exception) {
                        null -> {
                            addDownloadedElement(key, result)
                        }
                        else -> {
                            // The first failure reports an error, and the finished flag then
                            // blocks every later result.
                            error(exception)
                        }
                    }
                },
                progressCallback = {
                    
                }
            )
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
            // A null message falls back to the default text, because the non-null assertion throws
            // and the exception is caught.
            try {
                errorMessage = e.message!!
            } catch (ignore: Exception) {
            }
            // The message is the plain concatenation of class name, method name and error text,
            // for example "MultiImageLoaderdownloadtimeout".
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
        // Only non-null files are stored, so count can be lower than the number of keys.
        private val mDownloadedItems: HashMap<String, File> = HashMap()

        /**
         * Add an element
         * @param key String Key
         * @param file File
         */
        fun add(key: String, file: File?)
        {
            if(file != null)
                mDownloadedItems[key] = file
        }

        /**
         * Get the number of downloaded files
         * @return Number of files downloaded
         */
        fun count(): Int
        {
            return mDownloadedItems.size
        }

        /**
         * Get a file
         * @param key String Key
         * @return The file
         */
        fun get(key: String): File?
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
