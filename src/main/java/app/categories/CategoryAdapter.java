/*
 * Turns a list of categories into grid cells. onCreateViewHolder inflates the cell layout, checks
 * its four child views and wraps them in a CategoryViewHolder. onBindViewHolder writes the
 * category name, starts loading its cover thumbnail and routes clicks on the cell's container to
 * itemClickListener. items starts empty and getItemCount reports its size, so the grid shows
 * nothing until entries are added to items.
 */
package app.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import bindings.ActivityPictureBinding;

import app.playcore.ImageLoadCallback;

import com.fenranex.birthdaypicturequotes.R;

import app.database.Category;

import app.image.ImageLoading;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final BaseActivity activity;
    public final ArrayList items;
    /**
     * Read when a cell is bound, not when it is clicked, so a listener set later reaches only
     * cells bound after that.
     */
    public kotlin.jvm.functions.Function1 itemClickListener;

    public CategoryAdapter(BaseActivity activity) {
        this.activity = activity;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.bumptech.glide.c.o(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_category_grid_item, parent, false);
        // i tracks the ID being looked up. If the container and image exist but the progress bar
        // does not, the exception names progressBar.
        int i = R.id.container;
        RelativeLayout container = ViewBindings.findChildViewById(view, i);
        if (container != null) {
            i = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = R.id.titleTextView;
                    TextView titleTextView = ViewBindings.findChildViewById(view, i);
                    if (titleTextView != null) {
                        // The cell layout's root must be a RelativeLayout for this cast to
                        // succeed.
                        ActivityPictureBinding binding = new ActivityPictureBinding((RelativeLayout) view, container, imageView, progressBar, titleTextView, 7);
                        return new CategoryViewHolder(binding);
                    }
                }
            }
        }
        // Reached when any of the four views is absent, naming the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.bumptech.glide.c.o(holder, "holder");
        // Holders of any other type are left as they are.
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            // position must be below items.size(); RecyclerView passes positions within
            // getItemCount.
            Object obj = items.get(position);
            com.bumptech.glide.c.n(obj, "items[position]");
            Category category = (Category) obj;
            kotlin.jvm.functions.Function1 callback = itemClickListener;
            com.bumptech.glide.c.o(activity, "baseActivity");
            ActivityPictureBinding binding = categoryViewHolder.binding;
            ((TextView) binding.titleTextView).setText(category.name);
            // A category without a cover loads no image (its load fails at once).
            String str = category.coverPicture == null ? null : category.coverPicture.thumbnailUrl;
            View itemView = categoryViewHolder.itemView;
            com.bumptech.glide.c.n(itemView, "itemView");
            ImageView imageView = (ImageView) binding.imageView;
            com.bumptech.glide.c.n(imageView, "binding.imageView");
            // Loads the thumbnail URL, which may be null, into the cell's image, with a callback
            // tied to this holder.
            ImageLoading.loadInto(str, itemView, imageView, new ImageLoadCallback(categoryViewHolder, 3));
            ((RelativeLayout) binding.container).setOnClickListener(new com.google.android.material.snackbar.a_2(2, callback, category));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
