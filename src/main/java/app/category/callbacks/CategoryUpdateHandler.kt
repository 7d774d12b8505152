/*
 * Handles values delivered to a category screen. Index 0 sets the screen title from a category's
 * name, or null for a null category. Any other index treats the value as the picture list, hides
 * the progress bar once that list is non-empty and hands the list to the screen's listener.
 */
package app.category.callbacks

import android.view.View
import app.database.Category
import app.database.Picture
import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity
import kotlin.jvm.internal.Lambda

class CategoryUpdateHandler(private val activity: CategoryActivity, private val index: Int) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        if (index == 0) {
            activity.title = (p1 as Category?)?.name
        } else {
            val items = p1 as List<Picture>
            if (items.isNotEmpty()) {
                activity.binding.categoriesBinding.progressBar.visibility = View.GONE
                // Load the banner once, when the first pictures arrive
                val adController = activity.bannerAdController
                val ad = activity.binding.bannerBinding.adContainer
                if (!adController.enabled && ad != null) {
                    adController.enabled = true
                    adController.loadBanner(ad)
                }
            }
            // This runs even for an empty list, so a list that becomes empty still reaches the
            // listener.
            activity.bannerLoadListener.updateItems(items)
        }
        return Unit
    }
}
