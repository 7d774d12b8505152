/*
 * Computes checksums from a SHA-1 digest of the data and supplies no pooled objects of its own.
 */
package app.checksum;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import media.Picture;
import message.Mode;
import model.Variant;

public final class Sha1ChecksumPool extends ChecksumPool {
    public Sha1ChecksumPool() {
        super(Mode.INTEGRITY_ONLY);
    }

    @Override
    public long checksum(final byte[] data) {
        final MessageDigest digest;
        final byte[][] bytes = new byte[][]{data};
        try {
            digest = MessageDigest.getInstance("SHA-1");
            for (int i = 0, length = bytes.length; i < length; i++) {
                digest.update(bytes[i]);
            }
            // ByteBuffer reads big-endian by default, so the first 8 of the 20 digest bytes become
            // the long, with byte 0 as the most significant.
            return ByteBuffer.wrap(digest.digest()).getLong();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path signals a broken runtime rather
            // than bad input.
            throw new RuntimeException(e);
        }
    }

    // this source creates no pooled objects
    @Override
    public Picture create() {
        throw new UnsupportedOperationException();
    }

    public Sha1ChecksumPool(int kind) {
        // A kind of 1 selects 26, and any other kind, such as 0 or 2, selects 25.
        super(new Variant(kind != 1 ? 25 : 26));
    }
}
