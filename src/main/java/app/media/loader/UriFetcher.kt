/*
 * Glide DataFetcher that answers loadData synchronously with one ContentResolver query, then
 * either onDataReady with a File or onLoadFailed with a FileNotFoundException.
 */
package app.media.loader

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import java.io.FileNotFoundException

/**
 * Fetches the file behind a media store URI by reading its DATA column.
 */
class UriFetcher(private val context: Context, private val uri: Uri) : DataFetcher<File> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in File>) {
        var filePath: String? = null
        // query may return null, and then the block never runs and the path stays null; use closes
        // the cursor even if reading throws. Only the first row is read.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            }
        }
        val path = filePath
        // A missing row, a null column value and an empty string all end in onLoadFailed.
        if (path.isNullOrEmpty()) {
            callback.onLoadFailed(FileNotFoundException("Failed to find file path for: $uri"))
        } else {
            callback.onDataReady(File(path))
        }
    }

    /**
     * The cursor is already closed inside loadData, so there is nothing to release or cancel.
     */
    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<File> = File::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
