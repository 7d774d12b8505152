package app.media.loader

import android.content.Context
import android.net.Uri

import app.decoder.VideoDecoderKeys
import app.keys.UriFetcherKey
import app.options.Options
import app.thumbnail.ContentResolverHolder
import app.thumbnail.UriFetcherFactory
import app.thumbnail.VideoContentResolverHolder

/**
 * Mode 0 is generic, 1 is image and 2 is video. Each mode accepts only URIs that pass the check in
 * isMediaUri. Mode 1 also needs a path without a "video" segment, and mode 2 needs one with it.
 */
class UriImageLoader(
    context: Context,
    val mode: Int,     // 0 = generic, 1 = image, 2 = video
) : Settings2 {

    /**
     * Modes 1 and 2 keep the application context, so the loader does not hold on to a
     * shorter-lived caller context.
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

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): BannerViewState? =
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
    ): BannerViewState? {
        // Int.MIN_VALUE in either dimension means no target size. Modes 1 and 2 then return null.
        val sized = width != Int.MIN_VALUE && height != Int.MIN_VALUE
        // Mode 2 also needs the frame position option to equal -1L. Any other value returns null.
        return when (mode) {
            0 -> BannerViewState(UriFetcherKey(uri), UriFetcher(context, uri))
            // Only sizes within 512 by 384 are served. For example, 512x384 is accepted, but
            // 513x100 returns null.
            1 -> if (sized && width <= 512 && height <= 384) {
                BannerViewState(UriFetcherKey(uri), UriFetcherFactory.create(context, uri, ContentResolverHolder(context.contentResolver)))
            } else {
                null
            }
            else -> if (
                sized &&
                width <= 512 &&
                height <= 384 &&
                options.get(VideoDecoderKeys.FRAME_POSITION_US) == -1L
            ) {
                BannerViewState(
                    UriFetcherKey(uri),
                    UriFetcherFactory.create(
                        context,
                        uri,
                        VideoContentResolverHolder(context.contentResolver),
                    ),
                )
            } else {
                null
            }
        }
    }

    fun isMediaUri(uri: Uri): Boolean = when (mode) {
        0 -> kotlin.jvm.internal.l_2.s(uri)
        1 -> kotlin.jvm.internal.l_2.s(uri) && !uri.pathSegments.contains("video")
        else -> kotlin.jvm.internal.l_2.s(uri) && uri.pathSegments.contains("video")
    }
}
