package app.reflect;

/** Eine Kotlin-Reflection-Deklaration. */
public interface ReflectDeclaration extends ReflectDescribed, ReflectAnnotated {
}
