package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion), FunctionBase<Any?> {
    /**
     * Null completion marks the lambda object; a non-null one marks a continuation created from
     * it.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
