package app.random;

import java.util.Random;

/**
 * Parent class for random sources backed by a java.util.Random
 */
public abstract class BaseRandomSource extends RandomSource {

    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBounded(int max) {
        // The bound must be positive, as java.util.Random.nextInt(int) requires.
        return getRandom().nextInt(max);
    }
}
