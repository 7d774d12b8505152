/*
 * Multi-purpose callback whose kind picks what it does with target and the incoming value. The
 * Any? invoke is the entry point: some kinds return a string or another value, and kinds 2, 3, 5,
 * 13 and above pass control to the Boolean or Throwable overloads. Each kind expects target to be
 * a specific type, and a kind paired with the wrong target fails its cast.
 */
package app.playcore

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import ads3.InterstitialController as AdSequenceController
import ads3.BannerAdController
import app.categories.CategoryViewHolder
import app.category.callbacks.PictureAdapter
import util.IntArrays
import kotlin.collections.AbstractCollection as BaseCollection
import kotlin.collections.AbstractMap as BaseMap
import app.database.PictureAndFavorite
import app.favorites.FavoritesFragment
import app.recommended.RecommendedFragment as NativeAdFragment
import app.category.callbacks.PictureViewHolder as PicturePreview
import kotlin.ranges.IntRange as IndexRange
import app.state.LoadState

import com.google.android.gms.tasks.CancellationTokenSource
import com.fenranex.birthdaypicturequotes.base.BaseApplication
import com.fenranex.birthdaypicturequotes.base.appModule
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class ImageLoadCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Reached for kinds 2, 3 and 5. Kind 2 on false moves the controller to its next index and
     * loads it. Kind 3 and kind 5 hide a progress bar whatever the value is.
     */
    fun invoke(value: Boolean) {
        when (kind) {
            2 -> if (!value) {
                target as AdSequenceController
                target.index++
                target.loadNext()
            }
            3 -> ((target as CategoryViewHolder).binding.progressBar as ProgressBar).visibility = View.GONE
            else -> ((target as PicturePreview).binding.progressBar as ProgressBar).visibility = View.GONE
        }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Closing with a null cause ends the channel normally rather than with an error.
            0 -> (target as ProducerScope<*>).close(null)
            // Registers the application as Koin's Android context before loading the module built
            // from it.
            1 -> {
                (value as KoinApplication).androidContext(target as BaseApplication)
                value.modules(appModule(target))
            }
            2 -> invoke(value as Boolean)
            3 -> invoke(value as Boolean)
            // The banner loads only on true, with a container present and the controller not yet
            // enabled. Setting enabled first means a later true does not start a second load.
            4 -> {
                if (value as Boolean) {
                    target as HomeTabsActivity
                    val viewModel = target.viewModel.value as BannerAdController
                    val container = target.binding.contentLayout.bannerContainer as RelativeLayout?
                    if (!viewModel.enabled && container != null) {
                        viewModel.enabled = true
                        viewModel.loadBanner(container)
                    }
                }
            }
            5 -> invoke(value as Boolean)
            6 -> {
                // The empty view shows only for an empty list. Example: one favourite hides it and
                // hands the adapter a single picture.
                val favourites = value as List<*>
                target as FavoritesFragment
                (target.binding.emptyView as TextView).visibility =
                    if (favourites.isEmpty()) View.VISIBLE else View.GONE
                val adapter = target.viewModel.value as PictureAdapter
                val pictures = favourites.map { (it as PictureAndFavorite).picture }
                adapter.updateItems(pictures)
            }
            7 -> {
                val state = value as LoadState
                // Status ordinal 0 hides the progress bar and shows the native ad if a request
                // exists. Ordinal 2 swaps the progress bar for the error view. Other ordinals
                // change nothing.
                when (IntArrays.ordinal(state.status)) {
                    0 -> {
                        target as NativeAdFragment
                        (target.binding!!.progressBar as ProgressBar).visibility = View.GONE
                        state.nativeAdRequest?.show(
                            target.binding!!.adContainer as RelativeLayout,
                            state.extra,
                        )
                    }
                    2 -> {
                        target as NativeAdFragment
                        (target.binding!!.progressBar as ProgressBar).visibility = View.GONE
                        (target.binding!!.errorView as TextView).visibility = View.VISIBLE
                    }
                }
            }
            // Comparing by identity keeps the collection from recursing into its own toString.
            8 -> return if (value === (target as BaseCollection<*>)) "(this Collection)" else value.toString()
            9 -> {
                val entry = value as Map.Entry<*, *>
                target as BaseMap<*, *>
                // A key or value that is the map itself prints a placeholder instead of recursing.
                return (if (entry.key === target) "(this Map)" else entry.key.toString()) + "=" +
                    (if (entry.value === target) "(this Map)" else entry.value.toString())
            }
            // Calls the stored function and returns its result. The value passed in plays no part.
            10 -> return (target as () -> Any?).invoke()
            11 -> {
                val line = value as String
                return androidx.compose.foundation.lazy.staggeredgrid.a_2.p(StringBuilder(), target as String, line)
            }
            12 -> {
                val range = value as IndexRange
                // Both ends of the range are inclusive. Example: 1..3 on "hello" gives "ell".
                return (target as CharSequence).substring(range)
            }
            13 -> invoke(value as Throwable?)
            else -> invoke(value as Throwable?)
        }
        // Branches that compute nothing to return give Unit.
        return Unit
    }

    /**
     * Kind 13 resumes the waiting coroutine with Unit. Any other kind that reaches here cancels
     * the token source held as target.
     */
    fun invoke(error: Throwable?) {
        when (kind) {
            13 -> (target as CancellableContinuation<Unit>).resume(Unit)
            else -> {
                target as CancellationTokenSource
                target.cancel()
            }
        }
    }
}
