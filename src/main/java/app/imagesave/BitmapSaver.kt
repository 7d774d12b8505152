package app.imagesave

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import files.BitmapFiles
import app.image.ImageLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.SaveToMediaStoreLambda

class BitmapSaver(context: Context) {
    val status = MutableLiveData<DownloadResult>()

    suspend fun saveImage(backgroundId: String) {
        // Status codes posted here: 2 means started, 1 success, 3 failure.
        status.postValue(DownloadResult(2)) // Notify saving started

        try {
            val background = (AppDatabase.sharedInstance.value as AppDatabase).trackDao().findById(backgroundId)
            // A missing picture row, a null URL or a failed fetch all leave the bitmap null.
            val bitmap = background?.originalUrl?.let { imageUrl ->
                ImageLoading.fetchBitmap(imageUrl)
            }

            if (bitmap != null) {
                val application = app.common.Companions.b()
                val format = Bitmap.CompressFormat.PNG
                // API 29+ saves through MediaStore
                if (Build.VERSION.SDK_INT >= 29) {
                    // The lambda is built with a null completion, so withContext calls it as a
                    // block and its invoke makes the running copy.
                    @Suppress("UNCHECKED_CAST")
                    withContext(
                        Dispatchers.IO,
                        SaveToMediaStoreLambda(application, format, bitmap, null) as suspend CoroutineScope.() -> Any?
                    )
                } else {
                    BitmapFiles.saveBitmapToFile(application, format, bitmap)
                }
                status.postValue(DownloadResult(1)) // Notify saving success
            } else {
                // This exception is created but never thrown; only the status reports the failure.
                Exception("File or bitmap is null")
                status.postValue(DownloadResult(3)) // Notify saving failure
            }
        } catch (e: Exception) {
            status.postValue(DownloadResult(3)) // Notify saving failure
        }
    }

}
