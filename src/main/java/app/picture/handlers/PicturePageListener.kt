/*
 * Keeps the activity's current picture id in step with the ViewPager: on each page selection, the
 * PictureFragment at that position supplies its id and the activity state is refreshed.
 */
package app.picture.handlers

import androidx.viewpager.widget.ViewPager
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity
import com.fenranex.birthdaypicturequotes.ui.picture.fragment.PictureFragment

class PicturePageListener(private val activity: PictureActivity) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val fragment = activity.pagerAdapter.value.getItem(position) as PictureFragment
        activity.currentPictureId = fragment.pictureId.value
        PictureActivity.refreshState(activity)
    }
}
