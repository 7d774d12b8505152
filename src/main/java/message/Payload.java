/*
 * A mutable record that toBytes serializes and copy duplicates field by field.
 */
package message;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message with a checksum (flag 0x10) and a version (flag 0x20); toBytes writes the flags and
 * each field whose flag is set.
 */
public final class Payload {
    public int flags;
    public long checksum;
    public int version;

    public Payload copy() {
        Payload copy = new Payload();
        copy.flags = flags;
        copy.checksum = checksum;
        copy.version = version;
        return copy;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // The flags int is written first, big-endian, so a reader learns which fields follow.
            // Flags 0x30 give 4 + 8 + 4 = 16 bytes, and flags 0 give just 4.
            out.writeInt(flags);
            if ((flags & 0x10) != 0) {
                out.writeLong(checksum);
            }
            if ((flags & 0x20) != 0) {
                out.writeInt(version);
            }
        } catch (IOException e) {
            // Writes to a ByteArrayOutputStream do not throw IOException, so this only satisfies
            // the checked signature.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
