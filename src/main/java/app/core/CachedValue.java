package app.core;

import app.ads.ResultSink;

/**
 * Source that loads its data from a durable source and caches the result.
 */
public abstract class CachedValue implements Source {

  public Object value;
  public boolean loaded;
  public boolean fetchPending;

  public final String timestampKey;
  public final long ttlMillis;

  public CachedValue(String subkey, long ttlMillis) {
    // For example, a subkey of "cached_user_agent" gives "cached_user_agent_timestamp".
    timestampKey = subkey.concat("_timestamp");
    this.ttlMillis = ttlMillis;
  }

  @Override
  public final synchronized Object get() {
    load();
    return value;
  }

  public final void load() {
    // Reads from the prefs only once per instance; later calls return the cached value, even if
    // the prefs change after that.
    if (!loaded) {
      loaded = true;
      value = readFrom(AbPrefs.INSTANCE.getSdkPrefs());
    }
  }

  public abstract Object readFrom(PrefsStore f);
  public abstract void requestFetch(ResultSink webCallback);
  /**
   * When the new value is written to the write editor, it should write into
   * the write buffer as if it were used by readFrom before.
   */
  public abstract void writeTo(MemoryEditor write, Object value);

}
