// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * CodedOutputStream. The generated messages call it under short names and under the library
 * names; app.proto.StreamCodedOutput does the encoding.
 */
public interface q_2 {
    /** writeInt64. */
    void c(int field, long value) throws IOException;

    /** writeBytes. */
    void d(int field, l_2 value) throws IOException;

    /** writeMessage. */
    void e(int field, i0_2 value) throws IOException;

    /** writeString. */
    void f(int field, String value) throws IOException;

    /** writeBool. */
    void g(int field, boolean value) throws IOException;

    /** writeInt32. */
    void o(int field, int value) throws IOException;

    /** writeFixed64. */
    void p(int field, long value) throws IOException;

    /** writeFixed32. */
    void r(int field, int value) throws IOException;

    void writeInt64(int field, long value) throws IOException;

    void writeMessage(int field, i0_2 value) throws IOException;

    void writeString(int field, String value) throws IOException;

    void writeBool(int field, boolean value) throws IOException;

    void writeInt32(int field, int value) throws IOException;

    void writeFixed64(int field, long value) throws IOException;

    void writeFixed32(int field, int value) throws IOException;

    /** Writes a field's value bytes as they came off the wire (unknown fields). */
    void writeRawField(int tag, byte[] raw) throws IOException;

    /** computeBytesSize. */
    static int i(int field, l_2 value) {
        return v(field) + computeLengthDelimitedSize(value.size());
    }

    /** computeMessageSize. */
    static int j(int field, i0_2 value) {
        return v(field) + computeLengthDelimitedSize(value.a());
    }

    /** computeStringSize. */
    static int k(int field, String value) {
        return v(field) + m(value);
    }

    /** computeStringSizeNoTag. */
    static int m(String value) {
        return computeLengthDelimitedSize(value.getBytes(StandardCharsets.UTF_8).length);
    }

    /** computeInt64Size. */
    static int q(int field, long value) {
        return v(field) + computeRawVarint64Size(value);
    }

    /** computeInt32Size. */
    static int s(int field, int value) {
        return v(field) + w(value);
    }

    /** computeEnumSize. */
    static int t(int field, int value) {
        return s(field, value);
    }

    /** computeBoolSize: the value always takes one byte, so only the field is passed. */
    static int u(int field) {
        return v(field) + 1;
    }

    /** computeTagSize. */
    static int v(int field) {
        return computeRawVarint32Size(field << 3);
    }

    /** computeInt32SizeNoTag: negative values take ten bytes, as in int64. */
    static int w(int value) {
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    static int computeLengthDelimitedSize(int length) {
        return computeRawVarint32Size(length) + length;
    }

    static int computeRawVarint32Size(int value) {
        return computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
