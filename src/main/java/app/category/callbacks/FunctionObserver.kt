/*
 * Wraps a one-argument function as a lifecycle Observer that passes each value to it. Equality and
 * hashing follow the wrapped function, so two wrappers around the same function compare equal.
 */
package app.category.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val callback: (Any?) -> Any?,
    private val index: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val equals = other is Observer<*> && other is FunctionAdapter
        return if (equals) callback == (other as FunctionAdapter).getFunctionDelegate() else equals
    }

    override fun hashCode(): Int = callback.hashCode()

    override fun getFunctionDelegate(): Function<*> = callback
}
