package app.random;

/**
 * Base class for sources of random integers, with shared default instances
 */
public abstract class RandomSource {

    /**
     * Set once in the static block from the platform's default random source and never reassigned.
     */
    public static final RandomSource defaultInstance;
    /**
     * Built during class initialization; its calls only reach defaultInstance after that
     * initialization has completed.
     */
    public static final SerializableRandomSource serializableInstance = new SerializableRandomSource(0);

    static {
        defaultInstance = platform.PlatformSupport.INSTANCE.defaultRandom();
    }

    public abstract int nextInt2();

    public abstract int nextIntBounded(int max);
}
