/*
 * Downloads one image on an AsyncTask background thread and hands the decoded Bitmap, or an error,
 * to a DownloadListener from onPostExecute. Each downloadBitmapFromUrl call starts a new task.
 */
package com.fenranex.ads.sdk.libs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class BitmapDownloader {

    interface DownloadListener {
        fun onDownloadComplete(bitmap: Bitmap)
        fun onDownloadError(message: String)
    }

    fun downloadBitmapFromUrl(imageUrl: String, listener: DownloadListener) {
        DownloadBitmapTask(listener).execute(imageUrl)
    }

    class DownloadBitmapTask(private val listener: DownloadListener) :
        AsyncTask<String, Void, Bitmap?>() {

        /**
         * Only the first URL passed to execute is used.
         */
        override fun doInBackground(vararg urls: String): Bitmap? {
            val imageUrl = urls[0]
            var connection: HttpURLConnection? = null
            var bitmap: Bitmap? = null

            try {
                val url = URL(imageUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.connect()

                val input = connection.inputStream
                // decodeStream returns null when the bytes are not a decodable image, so that case
                // ends in the same error path as an IOException.
                bitmap = BitmapFactory.decodeStream(input)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Runs on both success and failure.
                connection?.disconnect()
            }

            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            if (result != null) {
                listener.onDownloadComplete(result)
            } else {
                // The same fixed message covers both kinds of failure; the IOException is only
                // printed.
                listener.onDownloadError("Error downloading bitmap")
            }
        }
    }
}
