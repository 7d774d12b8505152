/*
 * Stateless static helpers shared by generated hashCode and toString code. One folds a string
 * field into a running hash. The others start a StringBuilder, append the closing parts and return
 * the final text, or join plain strings. None of them keeps state, so callers chain them freely.
 */
package androidx.compose.foundation.lazy.staggeredgrid;

/**
 * String building and hashing steps that the shrinker outlined from generated hashCode and
 * toString methods. It is not part of the UI library whose package it sits in.
 */
public final class a_2 {

    private a_2() {
    }

    /** One step of a field-by-field hash: adds the hash of {@code value} and multiplies. */
    public static int d(String value, int hash, int factor) {
        // The value must be non-null, since hashCode is called on it. For example, hash 10, factor
        // 31 and a value whose hashCode is 5 give (5 + 10) * 31 = 465; overflow wraps as int
        // arithmetic.
        return (value.hashCode() + hash) * factor;
    }

    public static String l(String first, String second) {
        return first + second;
    }

    public static String n(String first, String second, String third) {
        return first + second + third;
    }

    public static String p(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String q(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder s(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}
