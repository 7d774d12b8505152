/*
 * Base for objects that are both a suspend lambda and their own continuation, with the arity set
 * by the subclass constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS") // ContinuationImpl is internal to kotlin-stdlib
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    /**
     * A null completion marks the unbound lambda value; copies built with a completion are running
     * frames and render as continuations.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
