/*
 * Tells DiffUtil how an old and a new category list relate. areItemsTheSame judges a pair only
 * from the two ids, and areContentsTheSame only from the two updatedAt values. DiffUtil asks about
 * contents only for pairs it already treats as the same item, so the name and cover play no part
 * in either check.
 */
package app.categories;

import androidx.recyclerview.widget.DiffUtil;

import app.database.Category;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDiffCallback extends DiffUtil.Callback {

    public final List oldList;
    public final List newList;

    /**
     * Both lists are kept as given, and the positions DiffUtil passes index them directly.
     */
    public CategoryDiffCallback(ArrayList oldList, List newList) {
        com.bumptech.glide.c.o(oldList, "oldList");
        com.bumptech.glide.c.o(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Category oldCategory = (Category) oldList.get(oldItemPosition);
        Category newCategory = (Category) newList.get(newItemPosition);
        return com.bumptech.glide.c.f(oldCategory.id, newCategory.id);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Category oldCategory = (Category) oldList.get(oldItemPosition);
        Category newCategory = (Category) newList.get(newItemPosition);
        return com.bumptech.glide.c.f(oldCategory.updatedAt, newCategory.updatedAt);
    }
}
