package app.reflect;

import y3.Function1;

/** Ein Kotlin-Getter-Zugriff. */
public interface ReflectGetter extends ReflectSpecialFunction, Function1 {
}
