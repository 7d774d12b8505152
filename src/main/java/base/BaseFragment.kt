package base

import androidx.fragment.app.Fragment

/** The app's fragment base. */
open class BaseFragment : Fragment()
