/*
 * Plain holder that pairs a string value with a long timestamp.
 */
package app.core;

public final class TimedEntry {
    public long timestamp;
    public String value;
}
