/*
 * Single-method callback for cancelling pending work.
 */
package adsdk;

/**
 * Work that can be called off; BackgroundTask type 10 cancels it.
 */
public interface AdJob {
    void cancel();
}
