/*
 * Keeps three static fields shared across the process: a map, a set and the last id.
 */
package app.ads;

import java.util.HashMap;
import java.util.HashSet;

public abstract class RequestCache {
    public static final HashMap cache = new HashMap<>();
    public static final HashSet seen = new HashSet<>();
    public static Integer lastId;
}
