// Stand-in for a helper of a newer Glide than the one on the class path (4.12 lacks it):
// ByteBufferUtil.rewind.
package buffers;

import java.nio.ByteBuffer;

public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** Moves the buffer back to its start and returns it. */
    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
