package format;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for enums that the shrinker turned into ints (a constant is stored as its ordinal plus
 * one).
 */
public final class StateFormatter {

    private StateFormatter() {
    }

    /**
     * The parameter check that Kotlin emits for a non-null enum parameter, left in place after the
     * enum became an int: the value is boxed, so it always passes.
     */
    public static void checkNotNull(int value, String paramName) {
        Intrinsics.checkNotNullParameter(Integer.valueOf(value), paramName);
    }
}
