/*
 * Creates one of three objects for a category screen, chosen by index; any index other than 0 or 1
 * gives the interstitial controller.
 */
package app.category.callbacks

import ads3.BannerAdController
import ads3.InterstitialController
import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity
import kotlin.jvm.internal.Lambda

class LazyCategoryFactory(private val activity: CategoryActivity, private val index: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> PictureAdapter(activity)
        1 -> BannerAdController(activity)
        else -> InterstitialController(activity)
    }
}
