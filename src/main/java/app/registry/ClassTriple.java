/*
 * Immutable holder of two classes and a ResourceDecoder, all set once by the constructor, which
 * does not check them for null.
 */
package app.registry;

/**
 * Holds two types and their associated loader.
 */
public final class ClassTriple {
    public final Class firstClass;
    public final Class secondClass;
    public final com.bumptech.glide.load.ResourceDecoder loader;

    public ClassTriple(Class firstClass, Class secondClass, com.bumptech.glide.load.ResourceDecoder loader) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.loader = loader;
    }
}
