/*
 * Each constant carries its wire number twice, as number and as value, and both lookups scan every
 * constant.
 */
package app.proto;

/**
 * Where an ad request or a shown screen comes from (RequestMessage field 6). number and value are
 * the same wire number. The tree holds no numbering of the server's, so the numbers are the
 * constants' order here.
 */
public enum AdFormat {
    BANNER(0),
    DIRECT(1),
    SKIPPED_INTERSTITIAL(2),
    NO_PLAY_STORE(3),
    USER_COMEBACK_INTERSTITIAL_EVENT(4),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(5);

    public final int number;
    public final int value;

    AdFormat(int number) {
        this.number = number;
        this.value = number;
    }

    /** The constant with this wire number, or null for a number this build does not know. */
    public static AdFormat forNumber(int number) {
        // A linear scan over a fresh values() copy; forNumber(6) or any negative number returns
        // null.
        for (AdFormat format : values()) {
            if (format.number == number) {
                return format;
            }
        }
        return null;
    }

    public static AdFormat fromValue(int value) {
        // Gives the same result as forNumber, because the constructor always sets number and value
        // equal.
        return forNumber(value);
    }
}
