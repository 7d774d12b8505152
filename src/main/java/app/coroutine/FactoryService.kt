/*
 * Exports a stored picture as a PNG file in the app cache. create looks the picture up, loads its
 * full-size bitmap, writes it and reports each stage through status. Observers see PROCESSING
 * first, then one of SUCCESS or ERROR.
 */
package app.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.image.ImageLoading
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import app.database.Picture
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Makes the file that a picture is shared as: downloads its image into the cache folder and
 * posts processing, then success with the file's uri, or failure.
 */
class FactoryService(private val context: Context) {
    val status = MutableLiveData<UriStatus>()

    /**
     * Returns the written file, or null when the picture, its url or its bitmap is missing, or
     * when any step throws.
     */
    suspend fun create(pictureId: String?): Any? {
        // postValue can be called from any thread, which create needs because it may not run on
        // the main thread.
        status.postValue(UriStatus(StoreStatus.PROCESSING, null))
        try {
            val dao = (AppDatabase.sharedInstance.value as AppDatabase).trackDao()
            val picture = dao.findById(pictureId) as Picture?
            val bitmap = picture?.originalUrl?.let { url ->
                suspendCoroutineUninterceptedOrReturn<Any?> { ImageLoading.fetchBitmap(url, it) } as Bitmap?
            }
            // Also covers an unknown id and a missing originalUrl, because the let chain yields
            // null for both.
            if (bitmap == null) {
                status.postValue(UriStatus(StoreStatus.ERROR, null))
                return null
            }
            val folder = File(context.cacheDir, "shared")
            folder.mkdirs()
            // Named after the picture id, so exporting the same picture again overwrites the
            // earlier file.
            val file = File(folder, "${picture.id}.png")
            // use closes the stream even if compress throws; PNG is lossless, so the quality of
            // 100 has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            status.postValue(UriStatus(StoreStatus.SUCCESS, Uri.fromFile(file)))
            return file
        } catch (e: Exception) {
            status.postValue(UriStatus(StoreStatus.ERROR, null))
            return null
        }
    }
}
