/*
 * A singleton built when the class loads. Its one ImageSourceFactory, typed as a
 * BaseSourceFactory, supplies whatever RandomSource defaultRandom() returns on each call.
 */
package platform;

import app.media2.ImageSourceFactory;
import app.random.RandomSource;
import media.BaseSourceFactory;

/**
 * Holds the platform implementations chosen once for this runtime.
 */
public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    public final BaseSourceFactory implementations = new ImageSourceFactory();

    public RandomSource defaultRandom() {
        return implementations.createSource();
    }
}
