// Stand-in for protobuf-lite's CodedInputStream (array decoder), written from its callers.
package app.proto;

import com.appbrain.e.o_2;
import i0.l_2;
import i0.n_2;
import i0.s_2;
import i0.v_2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Decodes the protobuf wire format from bytes; a stream is read to its end first. */
public class CodedInput implements n_2, runtime.ProtoReader, protolite.ProtoReader, protobuf.CodedInputStream,
        app.proto.lite.CodedReader {
    private static final int RECURSION_LIMIT = 100;
    private final byte[] buffer;
    private int pos;
    private int limit;
    private int lastTag;
    private int depth;

    public CodedInput(InputStream in) throws IOException {
        this(readAll(in));
    }

    public CodedInput(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    public CodedInput(byte[] bytes, int offset, int length) {
        buffer = bytes;
        pos = offset;
        limit = offset + length;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    /** Throws unless the last tag read was the given one (0 = the message ended cleanly). */
    public void checkLastTagWas(int value) throws o_2 {
        if (lastTag != value) {
            throw new o_2("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public int readTag() throws IOException {
        if (pos == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            throw new o_2("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    @Override
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readRawVarint32());
                return true;
            case 3:
                while (true) {
                    int t = readTag();
                    if (t == 0 || !skipField(t)) {
                        break;
                    }
                }
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new o_2("Protocol message tag had invalid wire type.");
        }
    }

    /** Skips the field and returns its value bytes as they were on the wire. */
    public byte[] readRawField(int tag) throws IOException {
        int start = pos;
        skipField(tag);
        byte[] raw = new byte[pos - start];
        System.arraycopy(buffer, start, raw, 0, raw.length);
        return raw;
    }

    private void skip(int size) throws o_2 {
        if (size < 0) {
            throw new o_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > limit - pos) {
            throw o_2.truncated();
        }
        pos += size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T readMessage(protobuf.Parser parser, s_2 registry) throws IOException {
        int length = readRawVarint32();
        if (depth >= RECURSION_LIMIT) {
            throw new o_2("Protocol message had too many levels of nesting.");
        }
        int oldLimit = pushLimit(length);
        depth++;
        Object message = parser.parsePartialFrom(this, registry);
        checkLastTagWas(0);
        depth--;
        // protobuf-lite also throws a truncated-message error here when bytes remain before the
        // pushed limit; this decoder pops the limit and leaves those bytes unread.
        popLimit(oldLimit);
        return (T) message;
    }

    @Override
    public int pushLimit(int byteLimit) throws IOException {
        if (byteLimit < 0) {
            throw new o_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (byteLimit > limit - pos) {
            throw o_2.truncated();
        }
        int old = limit;
        limit = pos + byteLimit;
        return old;
    }

    @Override
    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    @Override
    public int getBytesUntilLimit() {
        return limit - pos;
    }

    @Override
    public int bytesUntilLimit() {
        return limit - pos;
    }

    @Override
    public int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos == limit) {
                throw o_2.truncated();
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new o_2("CodedInputStream encountered a malformed varint.");
    }

    private long readRawLittleEndian(int bytes) throws o_2 {
        if (bytes > limit - pos) {
            throw o_2.truncated();
        }
        long result = 0;
        for (int i = 0; i < bytes; i++) {
            result |= (buffer[pos++] & 0xFFL) << (8 * i);
        }
        return result;
    }

    @Override
    public float readFloat() throws IOException {
        return Float.intBitsToFloat((int) readRawLittleEndian(4));
    }

    @Override
    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    /** readInt64, as PrefsStore reads its long section. */
    public long readLong() throws IOException {
        return readRawVarint64();
    }

    @Override
    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    @Override
    public long readFixed64() throws IOException {
        return readRawLittleEndian(8);
    }

    @Override
    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    private byte[] readRawBytes() throws IOException {
        int size = readRawVarint32();
        int start = pos;
        skip(size);
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, start, bytes, 0, size);
        return bytes;
    }

    @Override
    public String readString() throws IOException {
        return new String(readRawBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public int a() throws IOException {
        return readTag();
    }

    @Override
    public Object c(v_2 parser, s_2 registry) throws IOException {
        return readMessage(parser, registry);
    }

    @Override
    public int e(int byteLimit) throws IOException {
        return pushLimit(byteLimit);
    }

    @Override
    public float f() throws IOException {
        return readFloat();
    }

    @Override
    public void g(int oldLimit) {
        popLimit(oldLimit);
    }

    @Override
    public long h() throws IOException {
        return readInt64();
    }

    @Override
    public int j() throws IOException {
        return readInt32();
    }

    @Override
    public long l() throws IOException {
        return readFixed64();
    }

    @Override
    public boolean o() throws IOException {
        return readBool();
    }

    @Override
    public String p() throws IOException {
        return readString();
    }

    @Override
    public l_2 q() throws IOException {
        return l_2.copyFrom(readRawBytes());
    }

    @Override
    public int r() throws IOException {
        return readRawVarint32();
    }

    @Override
    public int s() {
        return getBytesUntilLimit();
    }

    @Override
    public long t() throws IOException {
        return readRawVarint64();
    }
}
