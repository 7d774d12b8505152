package app.registry;

/**
 * Binds a type to its handler.
 */
public final class ClassBinding {
    /**
     * Both fields are assigned once in the constructor and never changed here.
     */
    public final Class type;
    public final r0.c factory;

    public ClassBinding(Class type, r0.c factory) {
        this.type = type;
        this.factory = factory;
    }
}
