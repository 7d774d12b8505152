package app.category.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavoriteDao;

/**
 * ViewHolder for picture
 */
public final class PictureViewHolder extends RecyclerView.ViewHolder {

    /**
     * The holder keeps the binding so binding code can reach the image view and container without
     * new lookups.
     */
    public final FavoriteDao binding;

    public PictureViewHolder(FavoriteDao binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }
}
