/*
 * Tells DiffUtil how two Picture lists differ: item identity is decided from the id fields and
 * content sameness from the updatedAt fields.
 */
package app.category.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.c;

import java.util.ArrayList;
import java.util.List;

import app.database.Picture;

/**
 * DiffUtil.Callback comparing two lists of Picture
 */
public final class PictureDiffCallback extends DiffUtil.Callback {

    /**
     * Held by reference; the adapter passes its live items list, so this callback is only valid
     * until that list is changed.
     */
    public final List<Picture> oldItems;
    public final List<Picture> newItems;

    public PictureDiffCallback(ArrayList<Picture> oldList, List<Picture> newList) {
        super();
        c.o(oldList, "oldList");
        c.o(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final var oldItem = oldItems.get(oldItemPosition);
        final var newItem = newItems.get(newItemPosition);

        return c.f(oldItem.id, newItem.id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final var oldItem = oldItems.get(oldItemPosition);
        final var newItem = newItems.get(newItemPosition);

        // Content sameness depends on updatedAt alone; no other Picture field is looked at, so a
        // change elsewhere with an unchanged updatedAt is not treated as a content change.
        return c.f(oldItem.updatedAt, newItem.updatedAt);
    }
}
