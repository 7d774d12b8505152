/*
 * Holds a fixed copy of an AdOptionsBuilder's values. The constructor reads every builder field
 * once, so later writes to builder fields do not reach an existing snapshot. Reference values such
 * as the listener and ad id are shared with the builder, not deep-copied. A static helper reads an
 * integer XML attribute from a fixed namespace. Two methods forward click and visibility events to
 * the listener.
 */
package app.ads;

import ads.AdConfig;
import ads.AdEventListener;
import ads.AdSize2;
import android.util.AttributeSet;

import app.core.RandomSource;

/**
 * Immutable configuration snapshot built from a mutable AdOptionsBuilder.
 */
public final class AdConfigSnapshot {
    public final AdEventListener listener;

    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;

    public final int padding;
    public final AdConfig adId;
    public final AdSize2 requestedSize;
    public final AdSize2 resolvedSize;

    public final boolean isTest;
    public final String customAnalytics;

    public AdConfigSnapshot(AdOptionsBuilder builder) {
        this.listener = builder.listener;
        this.minWidth = builder.minWidth;
        this.maxWidth = builder.maxWidth;
        this.minHeight = builder.minHeight;
        this.maxHeight = builder.maxHeight;
        this.padding = builder.padding;
        this.adId = builder.adId;
        this.requestedSize = builder.requestedSize;
        this.resolvedSize = builder.resolvedSize;
        this.isTest = builder.isTest;
        this.customAnalytics = builder.customAnalytics;
    }

    public static int readIntAttribute(AttributeSet attrs, boolean zeroIfAbsent,
                                       String name, int max) {
        // -1 is also the fallback for a missing attribute, so an explicit value of -1 is treated
        // the same as an absent one.
        int value = attrs.getAttributeIntValue("http://schemas.android.com/apk/lib/com.appbrain", name, -1);
        if (value == -1) {
            if (zeroIfAbsent) {
                return 0;
            }
            // With no attribute and zeroIfAbsent false, the result is a random value in [0, max),
            // so max must be positive. For max 3 it returns 0, 1 or 2.
            return RandomSource.RANDOM.nextInt(max);
        }
        // An out-of-range value falls back to 0. For max 3, a value of 5 returns 0 and a value of
        // 2 returns 2.
        if (value < 0 || value >= max) {
            return 0;
        }
        return value;
    }

    public void performClick() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            // Catching Throwable means a failing listener only prints a stack trace and never
            // breaks the caller's click handling.
            try {
                listener.onClick();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    public void notifyVisibility(boolean visible) {
        AdEventListener listener = this.listener;
        if (listener != null) {
            try {
                listener.onVisibilityChanged(visible);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
