/*
 * Plain mutable holder whose two public fields callers read and write directly.
 */
package adsdk;

/**
 * Last "pdn" host list pre-resolved (BackgroundTask type 3) and when, in elapsed-realtime
 * milliseconds; a list is resolved again when it changes or 8 minutes have passed.
 */
public final class NewDeviceThrottle {
    public String pdn;
    public long currentVersion;
}
