package app.reflect;

import kotlin.reflect.KAnnotatedElement;

/** Eine Kotlin-Reflection-Deklaration. */
public interface ReflectDeclaration extends ReflectDescribed, KAnnotatedElement {
}
