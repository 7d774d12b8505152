/*
 * Derives a stable 64-bit value from a string: the SHA-256 of its UTF-8 bytes, keeping the first
 * eight bytes big-endian.
 */
package hashing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A stable 64-bit hash of a string: the first eight bytes of its SHA-256.
 */
public final class Digest {
    public static long digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            long value = 0;
            for (int i = 0; i < 8; i++) {
                // The mask stops a negative byte from sign-extending over bits already shifted in.
                // The first byte ends up in the top eight bits, so a first byte of 0x80 or above
                // makes the result negative.
                value = (value << 8) | (hash[i] & 0xFF);
            }
            return value;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
