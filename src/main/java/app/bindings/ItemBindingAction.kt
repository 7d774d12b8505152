/*
 * Loads a picture's original URL into a fragment's image view with Glide and hides the progress
 * bar once loading ends. The class is one function whose behaviour is chosen by variant. Any
 * non-zero variant starts the load and creates a variant-0 instance for the load listener. Variant
 * 0 takes a Boolean and hides the progress bar.
 */
package app.bindings

import android.view.View
import app.database.Picture
import com.fenranex.birthdaypicturequotes.ui.picture.fragment.PictureFragment
import app.image.ImageSourceHolder as ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import kotlin.jvm.internal.Lambda

class ItemBindingAction(
    @JvmField val fragment: PictureFragment,
    @JvmField val variant: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * With variant 0 the argument must be a Boolean, or the cast throws. Any other variant expects
     * a Picture or null.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // Image finished loading: hide the progress indicator
                p1 as Boolean
                val binding = fragment.binding
                // The safe call skips hiding when the binding has no progress bar.
                binding.progressBar?.visibility = View.GONE
            }
            else -> {
                // A null picture or a null originalUrl ends the call without starting a load.
                val picture = p1 as Picture?
                if (picture != null) {
                    val url = picture.originalUrl
                    if (url != null) {
                        val binding = fragment.binding
                        val imageView = binding.imageView
                        // A fresh variant-0 instance bound to the same fragment goes to the
                        // listener, so this same class hides the progress bar.
                        val onLoaded = ItemBindingAction(fragment, 0)
                        try {
                            // A 300 ms cross-fade with cross-fading enabled, used when the loaded
                            // drawable replaces what the view shows.
                            val crossFade = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
                            // Glide.with(fragment) ties the request to the fragment's lifecycle.
                            Glide.with(fragment)
                                .load(url)
                                .listener(ImageLoadListener(onLoaded))
                                .transition(DrawableTransitionOptions.withCrossFade(crossFade))
                                .into(imageView)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
