/*
 * Declares a callable element over Kotlin reflection types: invocation with positional arguments
 * through call or with a parameter map through callBy, plus its parameters, return type, type
 * parameters, visibility and modifier flags.
 */
package app.reflect;

import java.util.List;
import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import java.util.Map;

/** Repräsentiert eine aufrufbare Kotlin-Entity. */
public interface ReflectCallable extends KAnnotatedElement {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
