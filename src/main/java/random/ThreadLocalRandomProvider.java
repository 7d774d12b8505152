/*
 * Supplies the calling thread's ThreadLocalRandom. Each thread gets its own instance, so the
 * returned Random should stay on that thread.
 */
package random;

import app.random.BaseRandomSource;

import com.bumptech.glide.c;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends BaseRandomSource {

    @Override
    public final Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();

        c.n(random, "current()");

        return random;
    }
}
