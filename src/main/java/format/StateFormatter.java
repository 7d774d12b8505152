/*
 * Turns enum values stored as ordinal-plus-one ints back into names or numbers for messages.
 * Throughout, 0 stands for a null constant.
 */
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
    /**
     * Name of a JSON reader token (a JsonReader.Token ordinal plus one), for error messages.
     */
    public static String describe(int token) {
        // Subtracting one undoes the offset: token 3 reads Token.values()[2]. A negative token, or
        // one above the token count, throws ArrayIndexOutOfBoundsException.
        return token == 0 ? "null" : com.apollographql.apollo.api.internal.json.JsonReader.Token.values()[token - 1].name();
    }

    /**
     * Name of an InterstitialManager state (1 default ... 7 showing with a preload pending), for log
     * messages.
     */
    public static String stateName(int state) {
        // Anything outside 1 to 7, including 0, falls to the default and prints as null.
        switch (state) {
            case 1: return "DEFAULT";
            case 2: return "PRELOADING";
            case 3: return "PRELOADED";
            case 4: return "WAITING";
            case 5: return "SHOWING";
            case 6: return "SHOWING_UNPRELOADED";
            case 7: return "SHOWING_PENDING";
            default: return "null";
        }
    }

    /** Interstitial type of InterstitialOptions (stored as ordinal plus one), for toString. */
    public static String typeName(int type) {
        // The printed number is the stored value, not the ordinal: ordinal 0 is stored as 1 and
        // prints TYPE_1.
        return type == 0 ? "null" : "TYPE_" + type;
    }

    /** Interstitial theme of InterstitialOptions (stored as ordinal plus one), for toString. */
    public static String themeName(int theme) {
        // Same offset as typeName: stored 2 prints THEME_2.
        return theme == 0 ? "null" : "THEME_" + theme;
    }

    /**
     * Frame stroke width in dp of a screen frame theme (ordinal plus one): themes 0 and 1 draw no
     * frame, the others a 4dp one.
     */
    public static float frameWidth(int frameTheme) {
        // Covers 0 (null) and 1 (the first theme). Any higher value, even one past the last theme,
        // gets 4dp.
        return frameTheme <= 1 ? 0.0f : 4.0f;
    }

    /**
     * Proto number of an event type kept as ordinal plus one; the numbers run from 1 in the same
     * order, so the value is the number.
     */
    public static int toNumber(int type) {
        // Identity mapping: stored 3 is ordinal 2, whose proto number is 3.
        return type;
    }
}
