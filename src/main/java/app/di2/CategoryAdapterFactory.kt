/*
 * Builds one value from owner on demand, by index: an AppOpenAdManager for the application, a
 * category or picture adapter bound to the owning fragment's activity, or the fragment's
 * "pictureId" argument.
 */
package app.di2

import base.BaseActivity
import com.fenranex.birthdaypicturequotes.ui.picture.fragment.PictureFragment
import app.categories.CategoriesFragment
import app.categories.CategoryAdapter
import app.category.callbacks.PictureAdapter
import app.favorites.FavoritesFragment as PicturesFragment
import com.fenranex.birthdaypicturequotes.base.BaseApplication
import com.fenranex.birthdaypicturequotes.lib.ads.AppOpenAdManager
import kotlin.jvm.internal.Lambda

// index selects what is created from owner; unknown indexes return owner itself.
class CategoryAdapterFactory(val owner: Any?, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return if (index == 0) {
            AppOpenAdManager(owner as BaseApplication)
        } else if (index == 1) {
            // The owner fragment must be attached to a BaseActivity when invoked, or the cast
            // fails.
            CategoryAdapter(((owner as CategoriesFragment).activity) as BaseActivity)
        } else if (index == 2) {
            PictureAdapter(((owner as PicturesFragment).activity) as BaseActivity)
        } else if (index == 3) {
            (owner as PictureFragment).arguments?.getString("pictureId")!!
        } else {
            owner
        }
    }
}
