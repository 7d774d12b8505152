/*
 * Downloads a URL with Fuel into the cache directory, under a name from
 * AdsHelper.INSTANCE.md5(url), and reuses that file if it already exists. execute wraps run so
 * that a thrown exception reaches the download callback. Progress is posted to the main looper as
 * a percentage.
 */
package com.fenranex.ads.sdk.libs

import android.content.Context
import android.os.Handler
import com.github.kittinunf.fuel.Fuel
import java.io.File

class ImageDownloadAsync(
    private val context: Context,
    private val url: String
) {
    private val fileName = AdsHelper.INSTANCE.md5(url)

    /**
     * Each access checks the disk again.
     */
    private val existingFile: File?
        get() {
            val file = File(context.cacheDir, fileName)
            return if (!file.exists()) null else file
        }

    @Throws(Exception::class)
    private fun run(callback: (File?, Exception?) -> Unit, callback2: (Int) -> Unit) {
        if(existingFile != null){
            // A cache hit calls back at once on the caller's thread, with no progress reports.
            callback(existingFile!!, null)
        }else{
        val handler: Handler? = context.mainLooper?.let { Handler(it) }

        var file: File? = null

        Fuel.download(url)
            .destination { _, _ ->
                file = File(context.cacheDir, fileName)
                file!!
            }
            .progress {
                readBytes, totalBytes ->
                val progress = readBytes.toFloat() / totalBytes
                // For example, 512 of 2048 bytes gives 0.25, which posts 25.
                handler?.post { callback2((progress * 100).toInt()) }
            }
            .response {
                _, _, result ->
                val (_, error) = result
                if (error == null) {
                    // Success is called directly, while errors are posted through the handler.
                    callback(file!!, null)
                } else {
                    // Deletes the partial file so a later existingFile check does not treat it as
                    // cached.
                    file?.delete()
                    handler?.post { callback(null, error) }
                }
            }
        }
    }

    fun execute(downloadCallback: (File?, Exception?) -> Unit, progressCallback: (Int) -> Unit) {
        try {
            run(downloadCallback,progressCallback)
        } catch (e: Exception) {
            downloadCallback(null, e)
        }
    }
}
