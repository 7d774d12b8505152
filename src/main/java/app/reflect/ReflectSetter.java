package app.reflect;

import kotlin.jvm.functions.Function2;

/** Ein Kotlin-Setter-Zugriff. */
public interface ReflectSetter extends ReflectInvocable, Function2 {
}
