/*
 * Immutable holder of the stored vector preference values, set once through the constructor.
 */
package app.ads;

/**
 * The "pref_vector" values VectorPrefStore keeps: earliest app install (ola), app counts in total,
 * over 7 and over 30 days, and up to two flags.
 */
public final class VectorPrefs {
    public final long ola;
    public final int ac;
    public final int ac7;
    public final int ac30;
    /**
     * Stored as passed, so the final field fixes only the reference and later writes into the
     * array show through.
     */
    public final int[] flags;

    public VectorPrefs(long ola, int ac, int ac7, int ac30, int[] flags) {
        this.ola = ola;
        this.ac = ac;
        this.ac7 = ac7;
        this.ac30 = ac30;
        this.flags = flags;
    }
}
