/*
 * Keeps an EntryMap parsed as Metric and builds truncated whole-second query parameters: 5500 and
 * 2999 ms give time=5&delta=2.
 */
package app.ads;

import app.proto.Metric;

public final class TimeTracker {
    public final EntryMap tracker = new EntryMap(Metric.DEFAULT_INSTANCE.getParserForType());

    public static String buildTimeParams(long time, long delta) {
        return "time=" + String.valueOf(time / 1000) + "&delta=" + (delta / 1000);
    }
}
