package app.registry;

/**
 * Binds a type to its handler.
 */
public final class ClassBinding {
    /**
     * Both fields are assigned once in the constructor and never changed here.
     */
    public final Class type;
    public final com.bumptech.glide.load.Encoder factory;

    public ClassBinding(Class type, com.bumptech.glide.load.Encoder factory) {
        this.type = type;
        this.factory = factory;
    }
}
