/*
 * Holds a 2000 ms interval and a start time taken from elapsedRealtime.
 */
package app.ads;

import android.os.SystemClock;

public final class RefreshTimer {
    public long intervalMillis = 2000;
    public long startTime = SystemClock.elapsedRealtime();
}
