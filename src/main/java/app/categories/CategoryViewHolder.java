/*
 * Keeps the inflated cell's binding. Its root becomes itemView, and bind code reaches the child
 * views through binding.
 */
package app.categories;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivityPictureBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final ActivityPictureBinding binding;

    public CategoryViewHolder(ActivityPictureBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
