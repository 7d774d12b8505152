package app.reflect;

import kotlin.jvm.functions.Function1;

/** Ein Kotlin-Getter-Zugriff. */
public interface ReflectGetter extends ReflectSpecialFunction, Function1 {
}
