/*
 * Checks that SuppressionStrategy attaches the second throwable to the first as its only
 * suppressed exception.
 */
package app.errors;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SuppressionStrategyTest {

    @Test
    public void addsTheExceptionAsSuppressedToTheCause() {
        Throwable cause = new RuntimeException("cause");
        Throwable exception = new IllegalStateException("exception");

        new SuppressionStrategy().addSuppressed(cause, exception);

        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
    }
}
