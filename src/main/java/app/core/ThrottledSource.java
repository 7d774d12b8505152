/*
 * Caches the value of another source and asks it again only after the interval has passed,
 * measured with the monotonic elapsedRealtime clock.
 */
package app.core;

import android.os.SystemClock;

import app.ads.ValueSupplier;

public final class ThrottledSource implements Source {

  public final Source source;

  public Object cached;

  /**
   * Long.MIN_VALUE lies below any now - intervalMs, so the first get always loads.
   */
  public long lastRefresh = Long.MIN_VALUE;

  public final long intervalMs;

  public ThrottledSource(long intervalMs, ValueSupplier source) {
    this.intervalMs = intervalMs;
    this.source = source;
  }

  @Override
  public final synchronized Object get() {
    // Refreshes first when stale, so the first call loads the value.
    refreshIfStale();
    return cached;
  }

  public final synchronized void refreshIfStale() {
    long now = SystemClock.elapsedRealtime();
    // Example: interval 4 h and a refresh at time t; a call at t + 4 h + 1 ms reloads, earlier
    // calls return cached.
    if (lastRefresh < now - intervalMs) {
      lastRefresh = now;
      cached = source.get();
    }
  }

}
