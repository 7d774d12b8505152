/*
 * Resolved once during class initialization. Reflection avoids a compile-time link to
 * android.os.Build, and catching Throwable turns any lookup failure into null.
 */
package app.media2;

/**
 * The Android SDK level read by reflection, or null off Android or when it can't be read.
 */
public final class VersionInfo {
    public static final Integer version;

    static {
        Integer sdk = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            // Zero or negative values count as unreadable and leave version null.
            if (value instanceof Integer && (Integer) value > 0) {
                sdk = (Integer) value;
            }
        } catch (Throwable ignored) {
        }
        version = sdk;
    }

    private VersionInfo() {
    }
}
