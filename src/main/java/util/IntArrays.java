/*
 * The two helpers undo each other: ofLength(n)[i] is i + 1, and ordinal of that value is i again.
 */
package util;

/**
 * Helpers for enums that the shrinker turned into ints: a constant is stored as its ordinal
 * plus one, and 0 stands for null.
 */
public final class IntArrays {

    private IntArrays() {
    }

    /** The ordinal of the constant stored as {@code value}; throws for null, as the enum would. */
    public static int ordinal(int value) {
        // Example: ordinal(3) is 2, while the stored null, 0, throws.
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** The stored form of every constant of an enum with {@code count} constants, in order. */
    public static int[] ofLength(int count) {
        // ofLength(0) gives an empty array; a negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
