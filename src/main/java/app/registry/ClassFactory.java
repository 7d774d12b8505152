package app.registry;

/**
 * Holds a model class and its associated handler.
 */
public final class ClassFactory {
    public final Class modelClass;
    public final com.bumptech.glide.load.ResourceEncoder factory;

    /**
     * Stores the model class and its factory as given, with no checks.
     */
    public ClassFactory(Class modelClass, com.bumptech.glide.load.ResourceEncoder factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
