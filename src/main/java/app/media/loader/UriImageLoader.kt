/*
 * Glide ModelLoader that turns a Uri into load data, with its behaviour fixed once by mode. Glide
 * asks handles first and then buildLoadData; both cast the model to Uri and pass it to isMediaUri
 * and buildUriLoadData, which branch on mode again. Mode 0 fetches the whole Uri through
 * UriFetcher for any size, while modes 1 and 2 offer a MediaStore thumbnail fetcher only for
 * small, explicit sizes.
 */
package app.media.loader

import android.content.Context
import android.net.Uri

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.signature.ObjectKey

class UriImageLoader(
    context: Context,
    val mode: Int,     // 0 = generic, 1 = image, 2 = video
) : ModelLoader<Any, Any> {

    /**
     * Modes 1 and 2 keep the application context rather than the one passed in, so a loader built
     * from an Activity holds no reference to it.
     */
    val context: Context = when (mode) {
        1, 2 -> context.applicationContext
        else -> context
    }

    override fun handles(model: Any): Boolean = when (mode) {
        0 -> isMediaUri(model as Uri)
        1 -> isMediaUri(model as Uri)
        else -> isMediaUri(model as Uri)
    }

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? =
        when (mode) {
            0 -> buildUriLoadData(model as Uri, width, height, options)
            1 -> buildUriLoadData(model as Uri, width, height, options)
            else -> buildUriLoadData(model as Uri, width, height, options)
        }

    fun buildUriLoadData(
        uri: Uri,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<Any>? {
        // Int.MIN_VALUE is Glide's original-size marker, so a thumbnail needs both sides known.
        // Example: 400x300 gets a thumbnail fetcher, while 600x300 or an unsized request gets
        // null, which leaves the Uri to other loaders.
        val sized = width != Int.MIN_VALUE && height != Int.MIN_VALUE
        return when (mode) {
            0 -> ModelLoader.LoadData(ObjectKey(uri), UriFetcher(context, uri) as DataFetcher<Any>)
            1 -> if (sized && width <= 512 && height <= 384) {
                ModelLoader.LoadData(ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri) as DataFetcher<Any>)
            } else {
                null
            }
            else -> if (
                sized &&
                width <= 512 &&
                height <= 384 &&
                options.get(VideoDecoder.TARGET_FRAME) == -1L
            ) {
                // Video thumbnails also need TARGET_FRAME to be -1, meaning no particular frame
                // was asked for.
                ModelLoader.LoadData(
                    ObjectKey(uri),
                    ThumbFetcher.buildVideoFetcher(
                        context,
                        uri,
                    ) as DataFetcher<Any>,
                )
            } else {
                null
            }
        }
    }

    /**
     * Mode 1 rejects and mode 2 requires a path segment exactly equal to "video", so the two split
     * the same Uris between them.
     */
    fun isMediaUri(uri: Uri): Boolean = when (mode) {
        0 -> kotlin.jvm.internal.l_2.s(uri)
        1 -> kotlin.jvm.internal.l_2.s(uri) && !uri.pathSegments.contains("video")
        else -> kotlin.jvm.internal.l_2.s(uri) && uri.pathSegments.contains("video")
    }
}
