/*
 * Holds a row's LayoutBinding so binding code can reach the container, image and progress views
 * without lookups; the binding's root layout becomes itemView.
 */
package app.category.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.database.LayoutBinding;

/**
 * ViewHolder for picture
 */
public final class PictureViewHolder extends RecyclerView.ViewHolder {

    public final LayoutBinding binding;

    public PictureViewHolder(LayoutBinding binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }
}
