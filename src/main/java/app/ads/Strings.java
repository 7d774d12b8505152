/*
 * Looks up SDK texts by integer id from one fixed table, filled once when the class loads and only
 * read after that.
 */
package app.ads;

import android.util.SparseArray;

/**
 * The SDK's user-visible texts by id. Only English texts are held, so every language gets those;
 * an unknown id gives an empty text.
 */
public final class Strings {
    /**
     * Keyed by int, so ids map to texts without boxing.
     */
    private static final SparseArray<String> ENGLISH = new SparseArray<>();

    static {
        ENGLISH.put(17, "Sponsored apps");
        ENGLISH.put(23, "Ad");
        ENGLISH.put(25, "Loading...");
        ENGLISH.put(32, "App alerts");
        ENGLISH.put(33, "Alerts about apps you may like");
    }

    private Strings() {
    }

    public static String get(int id, String language) {
        // The language argument is never read; e.g. get(23, anything) gives "Ad" and get(99,
        // anything) gives "".
        return ENGLISH.get(id, "");
    }
}
