/*
 * Converts int-coded enum values to strings or wire numbers. 0 stands for a missing value and is
 * either rejected or named null.
 */
package app.text;

/**
 * Helpers for enums that the shrinker turned into ints (a constant is stored as its ordinal plus
 * one, 0 stands for null).
 */
public final class StateFormatter {

    private StateFormatter() {
    }

    /**
     * Image size suffix format by kind, in the order of the suffix pattern "=(s|w|h)": 1 size,
     * 2 width, 3 height.
     */
    public static String get(int kind) {
        switch (kind) {
            case 1: return "=s%d";
            case 2: return "=w%d";
            case 3: return "=h%d";
            // throw null raises a NullPointerException, so 0 or any kind above 3 fails here.
            default: throw null;
        }
    }

    /** Wire number of an install-tracking event type (1 click, 2 installed, 3 removed, 4 expired). */
    public static int toNumber(int type) {
        if (type == 0) {
            throw null;
        }
        // The coding already equals the wire number, so any nonzero value passes through
        // unchanged, even one outside 1 to 4.
        return type;
    }

    /** Name of a user comeback config value ("usrcmbtr_conf"), for log messages. */
    public static String configName(int value) {
        // Example: 3 gives CONFIG_3.
        return value == 0 ? "null" : "CONFIG_" + value;
    }

    /** Name of an interstitial event type (Action.getMode), for log messages. */
    public static String eventTypeName(int type) {
        switch (type) {
            case 1: return "USER_COMEBACK";
            case 2: return "ACTIVITY_STARTED";
            default: return "null";
        }
    }
}
