/*
 * Routes two kinds of callback from the categories screen by the index given at construction:
 * index 0 starts CategoryActivity with the tapped category's id, and any other index applies a
 * newly loaded list to the shared CategoryAdapter. On the list path, the progress bar is hidden
 * and dataLoaded is posted only when the list has items. An empty list still replaces the adapter
 * contents.
 */
package app.categories

import android.content.Intent
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import app.database.Category
import base.BaseActivity
import repository.SecondaryRepository
import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity
import kotlin.jvm.internal.Lambda

// index 0 opens the tapped category, any other index shows a loaded category list.
class CategoryCallback(val fragment: CategoriesFragment, val index: Int) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(argument: Any): Unit {
        when (index) {
            0 -> {
                val category = argument as Category
                val baseActivity = fragment.activity as BaseActivity
                val intent = Intent(baseActivity, CategoryActivity::class.java).apply {
                    putExtra("categoryId", category.id)
                }
                baseActivity.startActivity(intent)
            }
            else -> {
                val data = argument as List<Any?>
                if (data.isNotEmpty()) {
                    fragment.binding.progressBar.isGone = true
                    (fragment.viewModel.value as SecondaryRepository).dataLoaded.postValue(true)
                }
                val categories = fragment.adapter.value as CategoryAdapter
                // The diff must be computed before items is cleared, because CategoryDiffCallback
                // reads the old items list; after clearing, it would compare an empty list.
                val diff = DiffUtil.calculateDiff(CategoryDiffCallback(categories.items, data))
                categories.items.clear()
                categories.items.addAll(data)
                diff.dispatchUpdatesTo(categories)
            }
        }
    }
}
