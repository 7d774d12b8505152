package app.reflect;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KMutableProperty;

/** Ein Kotlin-Setter-Zugriff. */
public interface ReflectSetter extends KMutableProperty.Setter, Function2 {
}
