/*
 * Checks that under this test runner the random and suppression helpers pick their
 * ThreadLocalRandom-backed choices, and that SuppressionStrategy.addSuppressed attaches the given
 * exception to the cause.
 */
package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.errors.SuppressionStrategy;
import app.media2.ImageSourceFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import random.ThreadLocalRandomProvider;

@RunWith(AppTestRunner.class)
public class PlatformRandomTest {

    @Test
    public void fromSdk34OnTheJdkThreadLocalRandomIsUsed() {
        assertTrue(new ImageSourceFactory().createSource() instanceof ThreadLocalRandomProvider);
        assertTrue(RandomSource.defaultInstance instanceof ThreadLocalRandomProvider);
        assertTrue(new SuppressionStrategy().createStrategy() instanceof ThreadLocalRandomSource);
        for (int i = 0; i < 50; i++) {
            // Fifty draws with bound 3 must all fall in the half-open range 0 to 2.
            int n = RandomSource.serializableInstance.nextIntBounded(3);
            assertTrue(n >= 0 && n < 3);
        }
    }

    @Test
    public void addSuppressedGoesThroughTheReflectedMethod() {
        Exception cause = new Exception("cause");
        Exception other = new IllegalStateException("other");
        new SuppressionStrategy().addSuppressed(cause, other);
        // Exactly one suppressed exception, the very object passed in.
        assertEquals(1, cause.getSuppressed().length);
        assertSame(other, cause.getSuppressed()[0]);
    }
}
