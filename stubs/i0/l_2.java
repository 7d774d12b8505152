// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import java.util.Arrays;

/** ByteString: an immutable run of bytes; b is the empty one. */
public final class l_2 {
    public static final l_2 b = new l_2(new byte[0]);
    private final byte[] bytes;

    private l_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static l_2 copyFrom(byte[] data) {
        return copyFrom(data, 0, data.length);
    }

    public static l_2 copyFrom(byte[] data, int offset, int length) {
        // A range running past the array's end comes back zero-padded, while protobuf-lite's
        // copyFrom throws IndexOutOfBoundsException.
        return new l_2(Arrays.copyOfRange(data, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && Arrays.equals(bytes, ((l_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
