/*
 * Hashes a string's bytes with fixed FNV-1a constants, so equal strings give equal hashes across
 * runs and devices.
 */
package app.util;

/**
 * 64-bit FNV-1a hash of a string's UTF-8 bytes (InstallStats compares it, cut to int, with
 * KnownHashes).
 */
public final class StringHash {

    private StringHash() {
    }

    public static long hash(String value) {
        long h = 0xcbf29ce484222325L;
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (byte b : bytes) {
            // The mask stops sign extension, so byte -61 becomes 195.
            h ^= b & 0xff;
            h *= 0x100000001b3L;
        }
        return h;
    }
}
