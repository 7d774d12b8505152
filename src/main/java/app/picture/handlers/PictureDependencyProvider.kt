/*
 * Builds a new picture-screen dependency on each call: type 0 gives a BannerAdController, type 1
 * an InterstitialController, and any other type a PictureFragmentAdapter over the activity's
 * support fragment manager.
 */
package app.picture.handlers

import ads3.BannerAdController
import ads3.InterstitialController
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity
import pager.PictureFragmentAdapter

// Creates one of the picture screen's dependencies, selected by type.
class PictureDependencyProvider(private val activity: PictureActivity, private val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> BannerAdController(activity)
        1 -> InterstitialController(
            activity
        )
        else -> activity.supportFragmentManager.let {
            PictureFragmentAdapter(it)
        }
    }

}
