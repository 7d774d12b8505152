/*
 * createSource returns whatever the inherited createStrategy gives, so overriding createStrategy
 * changes both.
 */
package media;

import app.errors.SuppressionStrategy;
import app.random.RandomSource;

/**
 * Platform implementations: by default the random source is the thread-local fallback.
 */
public class BaseSourceFactory extends SuppressionStrategy {
    public RandomSource createSource() {
        return createStrategy();
    }
}
