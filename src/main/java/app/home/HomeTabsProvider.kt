package app.home

import ads3.BannerAdController
import app.categories.CategoriesFragment
import app.favorites.BaseFragment
import ads2.NativeAdHolder
import app.pager.PictureFragmentAdapter
import app.pager.PictureFragmentItem
import app.recommended.RecommendedFragment
import com.fenranex.birthdaypicturequotes.R
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity

/**
 * Creates the home screen's parts on demand: index 0 = PictureFragmentAdapter(fragmentManager),
 * index 1 = BannerAdController(activity), index 2 = NativeAdHolder(activity), otherwise the
 * three tabs [recommended, categories, favorites].
 */
class HomeTabsProvider(
    val activity: HomeTabsActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        // Each index builds a new object on every call; nothing is cached here.
        when (index) {
            0 -> {
                val fm = activity.supportFragmentManager
                return PictureFragmentAdapter(fm)
            }
            1 -> {
                return BannerAdController(activity)
            }
            2 -> {
                return NativeAdHolder(activity)
            }
            else -> {
                // Tab order fixes the pager positions: 0 is recommended, 1 is categories, 2 is
                // favorites.
                val tabs: List<PictureFragmentItem?> = listOf(
                    PictureFragmentItem(
                        RecommendedFragment(),
                        activity.getString(R.string.recommended)
                    ),
                    PictureFragmentItem(
                        CategoriesFragment(),
                        activity.getString(R.string.categories)
                    ),
                    PictureFragmentItem(BaseFragment(), activity.getString(R.string.favorites))
                )
                return tabs
            }
        }
    }
}
