package app.random;

import com.bumptech.glide.c;

import java.util.Random;

/**
 * Random source backed by the java.util.Random held in its storage
 */
public final class ThreadLocalRandomSource extends BaseRandomSource {

    public final RandomStorage randomHolder = new RandomStorage();

    @Override
    public final Random getRandom() {
        // Each call reads the storage again, so no Random is cached in this object.
        final var value = randomHolder.get();
        c.n(value, "implStorage.get()");
        // The stored value is cast to Random, so the storage must only ever hold a Random.
        return (Random) value;
    }
}
