/*
 * Static helper that appends a long and a closing character to a builder and returns the finished
 * text.
 */
package androidx.activity.result;

/**
 * A toString step that the shrinker outlined. It is not part of the library whose package it
 * sits in.
 */
public final class b_2 {

    private b_2() {
    }

    public static String p(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
