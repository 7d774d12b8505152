package app.registry;

/**
 * Holds a model class and its associated handler.
 */
public final class ClassFactory {
    public final Class modelClass;
    public final r0.p_2 factory;

    /**
     * Stores the model class and its factory as given, with no checks.
     */
    public ClassFactory(Class modelClass, r0.p_2 factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
