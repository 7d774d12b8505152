package app.reflect;

import y3.Function2;

/** Ein Kotlin-Setter-Zugriff. */
public interface ReflectSetter extends ReflectInvocable, Function2 {
}
