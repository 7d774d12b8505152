package app.reflect;

/** Sichtbarkeitsstufen einer Deklaration. */
public enum ReflectVisibility {
    /**
     * Visibility levels of a declaration, from widest to narrowest.
     */
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
