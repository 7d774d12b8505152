package pager

import androidx.fragment.app.Fragment

/** One page of a pager: its fragment and its title. */
class PictureFragmentItem(val fragment: Fragment, val title: String)
