package app.reflect;

import kotlin.jvm.functions.Function1;

/** Ein Kotlin-Property, das über einen Empfänger gelesen wird. */
public interface ReflectDelegate extends ReflectVariable, Function1 {
    Object get(Object receiver);

    /**
     * Returns the delegate backing this property for the given receiver.
     */
    Object getDelegate(Object receiver);

    ReflectGetter getGetter();
}
