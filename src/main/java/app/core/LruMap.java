/*
 * LinkedHashMap in insertion order that drops its oldest entry once an insertion makes the size
 * exceed 100.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 100;
    }
}
