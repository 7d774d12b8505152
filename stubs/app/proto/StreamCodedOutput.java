// Stand-in for protobuf-lite's CodedOutputStream.OutputStreamEncoder, written from its callers.
package app.proto;

import java.io.IOException;
import java.io.OutputStream;

/** Buffers encoded bytes and hands them to an OutputStream when the buffer fills or on flush. */
public class StreamCodedOutput extends CodedOutput {
    private final OutputStream out;
    private final byte[] buffer;
    public int position;

    public StreamCodedOutput(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 10)];
    }

    /** Flushes first when fewer than the given number of bytes are free. */
    public void ensureSpace(int bytes) throws IOException {
        if (buffer.length - position < bytes) {
            flushBuffer();
        }
    }

    /** Puts a varint in the buffer; ensureSpace(10) must come first. */
    public void bufferVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    public void flushBuffer() throws IOException {
        out.write(buffer, 0, position);
        position = 0;
    }

    public void flush() throws IOException {
        if (position > 0) {
            flushBuffer();
        }
    }

    @Override
    public void writeRawByte(int value) throws IOException {
        if (position == buffer.length) {
            flushBuffer();
        }
        buffer[position++] = (byte) value;
    }

    @Override
    public void writeRawBytes(byte[] bytes, int offset, int length) throws IOException {
        if (buffer.length - position >= length) {
            System.arraycopy(bytes, offset, buffer, position, length);
            position += length;
        } else {
            flush();
            out.write(bytes, offset, length);
        }
    }
}
