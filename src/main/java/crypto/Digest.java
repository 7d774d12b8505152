/*
 * Computes an MD5 digest. Every Java platform must provide MD5, so the checked exception is
 * rethrown unchecked instead of being declared to callers.
 */
package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a byte array (used to compare the store's signing certificate).
 */
public final class Digest {
    private Digest() {
    }

    public static byte[] hash(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
