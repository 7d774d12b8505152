/*
 * Maps a0_2 ordinals to the case numbers that j switches on in AdUnitConfig, NetworkConfig and
 * ProviderInfo. For example, ordinal 4 gives 1 (create a new message) and ordinal 7 gives 8 (the
 * parser).
 */
package ads.mediation;

import i0.a0_2;

/**
 * Case numbers used by the message classes' switch statements, indexed by {@link a0_2} ordinal.
 */
public abstract class SwitchMapHolder {
    /**
     * Slots left unassigned stay 0, and no case handles 0, so those ordinals end in
     * UnsupportedOperationException.
     */
    public static final int[] SWITCH_MAP = new int[a0_2.values().length];

    static {
        // These stores need a0_2 to have at least eight constants; otherwise the index is out of
        // range, which these catches do not handle.
        try {
            SWITCH_MAP[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
