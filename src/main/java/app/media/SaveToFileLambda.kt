/*
 * Compresses a bitmap into a given file and then asks the media scanner to index that file. The
 * work is packaged as a two-argument suspend lambda that is its own continuation.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.coroutines.ArityLambda
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveToFileLambda(
    val file: File,
    val appContext: Context,
    val bitmap: Bitmap,
    val format: Bitmap.CompressFormat,
    completion: Continuation<Any?>?
) : ArityLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Copies the captured fields into a fresh instance bound to the completion; the receiver value
     * is not kept.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveToFileLambda(file, appContext, bitmap, format, completion as Continuation<Any?>)

    /**
     * Runs the bound copy's body straight through on the calling thread and returns Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val lambda = create(scope as CoroutineScope, continuation as Continuation<*>) as SaveToFileLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
        // Write errors are only logged, so the scan broadcast below is still sent.
        try {
            file.outputStream().use { out ->
                bitmap.compress(format, 100, out)
                out.close()
            }
        } catch (e: Exception) {
            Log.e("Err", "Error saving image")
        }

        appContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also {
            it.data = Uri.fromFile(file)
        })
        return Unit
    }
}
