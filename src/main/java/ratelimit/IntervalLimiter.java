/*
 * All three public methods synchronize on the limiter and share one map from id key to the
 * elapsed-realtime millis of the last record. Calls from any thread therefore see one consistent
 * state.
 */
package ratelimit;

import android.os.SystemClock;

import java.util.HashMap;

import ads.AdConfig;

/**
 * Lets an event for an ad id happen at most once per interval: record keeps the time of the
 * event, reset forgets it, and timeUntilAllowed tells how long the next one must wait. A null id
 * counts as one id of its own.
 */
public final class IntervalLimiter {
    public final long intervalMs;
    public final HashMap<Object, Long> lastTimes = new HashMap<>();

    public IntervalLimiter(int intervalSeconds) {
        // Seconds become milliseconds in long arithmetic, so the product cannot overflow an int:
        // 30 gives 30000.
        this.intervalMs = intervalSeconds * 1000L;
    }

    public final synchronized long timeUntilAllowed(AdConfig id) {
        Long last = lastTimes.get(key(id));
        if (last == null) {
            return 0;
        }
        // Example: with an interval of 30000, a record at 100000 and now at 110000, the wait is
        // 20000. Once the interval has passed, the result is 0, never negative.
        return Math.max(0, last + intervalMs - SystemClock.elapsedRealtime());
    }

    public final synchronized void record(AdConfig id) {
        lastTimes.put(key(id), SystemClock.elapsedRealtime());
    }

    public final synchronized void reset(AdConfig id) {
        lastTimes.remove(key(id));
    }

    private static Object key(AdConfig id) {
        // A String key never equals an Integer key, so the null id cannot collide with any real
        // id.
        return id == null ? "" : Integer.valueOf(id.id);
    }
}
