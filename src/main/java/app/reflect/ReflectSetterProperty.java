package app.reflect;

import kotlin.jvm.functions.Function2;

/** Ein Kotlin-Property, das als Funktion mit zwei Argumenten aufrufbar ist. */
public interface ReflectSetterProperty extends ReflectVariable, Function2 {
}
