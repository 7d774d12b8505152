/*
 * A plain holder of a grid item's views. Only the root is typed; the other views are held as
 * Object and callers must cast them.
 */
package bindings;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of view_holder_category_grid_item: container, imageView, progressBar, titleTextView. */
public final class ActivityPictureBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final Object container;
    public final Object imageView;
    public final Object progressBar;
    public final Object titleTextView;

    public ActivityPictureBinding(RelativeLayout rootView, Object container, Object imageView, Object progressBar, Object titleTextView, int kind) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleTextView = titleTextView;
    }

    @Override
    public RelativeLayout getRoot() {
        // ViewBinding requires a root, and here it is the RelativeLayout passed to the
        // constructor.
        return rootView;
    }
}
