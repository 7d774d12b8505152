/*
 * Each thread gets its own Random from initialValue the first time it calls get().
 */
package app.random;

import java.util.Random;

/**
 * Per-thread storage of a java.util.Random, made on a thread's first read.
 */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
