package app.random;

import java.io.Serializable;

/**
 * Serializable random source that delegates to the default instance
 */
public final class SerializableRandomSource extends RandomSource implements Serializable {

    /**
     * The marker argument is ignored; every instance acts the same.
     */
    public SerializableRandomSource(int marker) {
    }

    @Override
    public int nextInt2() {
        // Calls go to defaultInstance, so instances hold no random state of their own to
        // serialize.
        return defaultInstance.nextInt2();
    }

    @Override
    public int nextIntBounded(int max) {
        return defaultInstance.nextIntBounded(max);
    }
}
