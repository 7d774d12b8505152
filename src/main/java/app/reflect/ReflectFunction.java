/*
 * Adds function-only modifier flags to a callable element and redeclares isSuspend.
 */
package app.reflect;

import kotlin.Function;

/** Eine Kotlin-Funktion. */
public interface ReflectFunction extends ReflectCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
