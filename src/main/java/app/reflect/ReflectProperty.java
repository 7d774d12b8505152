package app.reflect;

import kotlin.jvm.functions.Function0;

/** Ein Kotlin-Property. */
public interface ReflectProperty extends ReflectVariable, Function0 {
}
