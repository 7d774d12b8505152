/*
 * Saves a bitmap as a new image in the primary external MediaStore volume under Pictures/<app
 * name>, then broadcasts a scan request and returns a File built from the entry's uri. create and
 * invoke follow SaveToFileLambda, except that invoke returns the body's result. The entry is
 * inserted as pending, filled with data, then marked ready.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.fenranex.birthdaypicturequotes.R
import app.coroutines.ArityLambda
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveToMediaStoreLambda(
    val appContext: Context,
    val format: Bitmap.CompressFormat,
    val bitmap: Bitmap,
    completion: Continuation<Any?>?
) : ArityLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveToMediaStoreLambda(appContext, format, bitmap, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScope, continuation as Continuation<*>) as SaveToMediaStoreLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
        val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
        // File here only joins the parts; with the separator added below, relative_path becomes
        // Pictures/<app name>/.
        val directory = File(Environment.DIRECTORY_PICTURES, appContext.getString(R.string.app_name))
        val currentTimeMillis = System.currentTimeMillis()
        // Only PNG yields png; every other format gets jpg for both the file name and the image/
        // type.
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            else -> "jpg"
        }

        val values = ContentValues()
        // At currentTimeMillis 1000 with PNG, the name is 1000.png and the type is image/png.
        values.put("_display_name", "$currentTimeMillis.$extension")
        values.put("mime_type", "image/$extension")
        values.put("date_added", currentTimeMillis)
        values.put("date_modified", currentTimeMillis)
        values.put("_size", bitmap.byteCount)
        values.put("width", bitmap.width)
        values.put("height", bitmap.height)
        values.put("relative_path", "$directory${File.separator}")
        // Entry stays hidden until the image data is written
        values.put("is_pending", 1)

        val uri = appContext.contentResolver.insert(contentUri, values)
        // A null uri from a failed insert, or a null stream, throws here and reaches BitmapSaver's
        // catch, which reports it as failure.
        val stream = appContext.contentResolver.openOutputStream(uri!!, "w")
        stream.use { bitmap.compress(format, 100, it!!) }

        // Clearing leaves only is_pending in the update, so the other columns stay as inserted.
        values.clear()
        values.put("is_pending", 0)
        appContext.contentResolver.update(uri, values, null, null)

        val savedFile = File(uri.path)
        appContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also {
            it.data = Uri.fromFile(savedFile)
        })
        return savedFile
    }
}
