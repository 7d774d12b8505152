/*
 * Holds the views of the categories fragment: a root relative layout, a progress bar and a
 * recycler view. All three are handed in, so the class never looks views up itself.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_categories. */
public final class FragmentCategoriesBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public FragmentCategoriesBinding(RelativeLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, int kind) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows ViewBinding.getRoot to RelativeLayout, so callers get the concrete type without
        // a cast.
        return rootView;
    }
}
