/*
 * Two independent pure helpers: a 64-bit polynomial string hash and hex digit decoding.
 */
package k4;

/**
 * Static helpers the shrinker merged into one class: a 64-bit string hash and the value of a hex
 * digit.
 */
public final class v_2 {

    private v_2() {
    }

    /** A 64-bit hash of {@code text}: the polynomial hash with multiplier 31 over its chars, kept in a long. */
    public static long a(String text) {
        // Starting from a fixed nonzero seed means the empty string hashes to the seed rather than
        // 0. Overflow wraps silently.
        long hash = 1125899906842597L;
        for (int i = 0; i < text.length(); i++) {
            // For example, "a" gives seed * 31 + 97.
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /** The value of the hex digit {@code c} (0-9, a-f, A-F); any other char throws. */
    public static int j(char c) {
        // Ranges are tried in order. 'c' fails the digit test and gives 2 + 10 = 12.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
