package app.category.callbacks

import app.database.Picture
import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity
import kotlin.jvm.internal.Lambda

class CategoryRunnable(
    private val index: Int,
    private val target: Any,
    private val payload: Any,
    private val callback: Any
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Index 0 opens the payload pictures at the callback picture's id. Any other index invokes the
     * target with the payload and passes any thrown error to the callback, which may be null.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                app.common.Companions.f(
                    target as CategoryActivity,
                    payload as ArrayList<Picture>,
                    (callback as Picture).id,
                    false
                )
            }
            else -> {
                try {
                    (target as (Any?) -> Any?).invoke(payload)
                } catch (t: Throwable) {
                    (callback as ((Any?) -> Any?)?)?.invoke(t)
                }
            }
        }
    }
}
