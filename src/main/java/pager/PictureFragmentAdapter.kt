/*
 * Pages come straight from the adapter's own mutable list. getItem returns the fragment instance
 * stored in the item rather than a new one, and an index outside the list throws. Because of the
 * behaviour flag passed to FragmentStatePagerAdapter, only the page on screen is resumed.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/** A pager adapter over [items]; callers change the list and then notifyDataSetChanged(). */
class PictureFragmentAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val items: MutableList<PictureFragmentItem> = mutableListOf()

    override fun getItem(position: Int): Fragment = items[position].fragment

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items[position].title

    // Pages are rebuilt when the list changes, so none keeps its old position.
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE
}
