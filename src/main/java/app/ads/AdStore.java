/*
 * Holds a static instance slot, two hash maps and an app key string.
 */
package app.ads;

import java.util.HashMap;

public final class AdStore {
    public static AdStore instance;
    public final HashMap entriesById = new HashMap<>();
    public final HashMap entriesByKey = new HashMap<>();
    public String appKey;
}
