/*
 * Wraps each screen's inflated layout in a typed binding that finds its child views by id once,
 * when it is built. Nested bindings wrap sub-layouts found inside the outer root. Activity
 * bindings inflate with no parent. Fragment bindings inflate against the given parent without
 * attaching to it, so the root's layout params still apply. A missing required view throws
 * NullPointerException at construction; only the picture fragment's progress bar may be absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.fenranex.birthdaypicturequotes.R

/** View bindings of the screens' layouts. */
class ContentHomeTabsBinding(private val rootView: View) : ViewBinding {
    /**
     * These lookups run under rootView, which is the contentLayout subtree found by
     * ActivityHomeTabsBinding, not the activity's root.
     */
    val viewPager: ViewPager = rootView.findViewById<ViewPager>(R.id.viewPager)!!
    val bannerContainer: RelativeLayout = rootView.findViewById<RelativeLayout>(R.id.bannerContainer)!!
    override fun getRoot(): View = rootView
}

class ActivityHomeTabsBinding(private val rootView: View) : ViewBinding {
    /**
     * The nested binding is built at once, so a missing contentLayout fails the outer constructor.
     */
    val contentLayout = ContentHomeTabsBinding(rootView.findViewById<View>(R.id.contentLayout)!!)
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With a null parent and attachToRoot false, inflate returns the layout's own root. The
         * root's XML layout params are dropped because there is no parent to build them from.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityHomeTabsBinding(inflater.inflate(R.layout.activity_home_tabs, null, false))
    }
}

/**
 * Unlike the other bindings, the container passed in is itself the root, so the enclosing binding
 * finds it by id.
 */
class LayoutBannerBinding(val adContainer: RelativeLayout) : ViewBinding {
    override fun getRoot(): View = adContainer
}

class ContentCategoryBinding(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
    val progressBar: ProgressBar = rootView.findViewById<ProgressBar>(R.id.progressBar)!!
    override fun getRoot(): View = rootView
}

class ActivityCategoryBinding(private val rootView: View) : ViewBinding {
    /**
     * recyclerView and progressBar are looked up inside the categoriesBinding subtree, so the same
     * ids elsewhere in the layout do not clash.
     */
    val categoriesBinding = ContentCategoryBinding(rootView.findViewById<View>(R.id.categoriesBinding)!!)
    val bannerBinding = LayoutBannerBinding(rootView.findViewById<RelativeLayout>(R.id.bannerBinding)!!)
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityCategoryBinding(inflater.inflate(R.layout.activity_category, null, false))
    }
}

class ContentPictureBinding(private val rootView: View) : ViewBinding {
    val viewPager: ViewPager = rootView.findViewById<ViewPager>(R.id.viewPager)!!
    val progressBar: ProgressBar = rootView.findViewById<ProgressBar>(R.id.progressBar)!!
    override fun getRoot(): View = rootView
}

class ActivityPictureBinding(private val rootView: View) : ViewBinding {
    /**
     * This is the root view itself, not a separate lookup.
     */
    val coordinatorLayout: View = rootView
    val content = ContentPictureBinding(rootView.findViewById<View>(R.id.content)!!)
    val bannerBinding = LayoutBannerBinding(rootView.findViewById<RelativeLayout>(R.id.bannerBinding)!!)
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityPictureBinding(inflater.inflate(R.layout.activity_picture, null, false))
    }
}

class FragmentPictureBinding(private val rootView: View) : ViewBinding {
    val imageView: ImageView = rootView.findViewById<ImageView>(R.id.imageView)!!
    /**
     * Nullable lookup: a layout without a progressBar yields null instead of throwing, so callers
     * must check it.
     */
    val progressBar: ProgressBar? = rootView.findViewById<ProgressBar>(R.id.progressBar)
    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent may be null, and then the root's layout params are dropped as in the activity
         * inflaters.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentPictureBinding(inflater.inflate(R.layout.fragment_picture, parent, false))
    }
}

class FragmentFavoritesBinding(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
    val emptyView: TextView = rootView.findViewById<TextView>(R.id.emptyView)!!
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentFavoritesBinding(inflater.inflate(R.layout.fragment_favorites, parent, false))
    }
}
