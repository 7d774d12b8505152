package app.reflect;

import y3.Function0;

/** Ein Kotlin-Property. */
public interface ReflectProperty extends ReflectVariable, Function0 {
}
