/*
 * Map that drops its least recently accessed entry once an insert takes it above 100 entries.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> extends LinkedHashMap<K, V> {

  public LruCache(int maxSize) {
    // The third argument true selects access order, so reads and writes move an entry to the end;
    // maxSize only sets the initial capacity.
    super(maxSize, 0.75f, true);
  }

  @Override
  public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    return size() > 100;
  }
}
