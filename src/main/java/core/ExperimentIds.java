/*
 * Keeps the install's seed and per-flag values; flag maps a flag's value onto an arm.
 */
package core;

import java.util.concurrent.CountDownLatch;

/**
 * The install's experiment seed and the values derived from it per flag; ready is released once
 * both are set.
 */
public final class ExperimentIds {
    public static volatile long seed;
    public static long[] bits;
    public static final CountDownLatch ready = new CountDownLatch(1);

    /**
     * The arm, 0 to arms - 1, this install is in for the flag.
     */
    public static int flag(ExperimentFlag flag, int arms) {
        // bits must already hold an entry for every flag ordinal, so callers await ready first.
        long value = bits[flag.ordinal()];
        // The double modulo keeps negative values in range. For example, -7 with 3 arms gives -7 %
        // 3 = -1, then (-1 + 3) % 3 = 2. An arms value of 0 throws ArithmeticException.
        return (int) ((value % arms + arms) % arms);
    }
}
