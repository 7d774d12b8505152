// Stand-in for protobuf-lite's CodedOutputStream (its logger and the field writers), written from its callers.
package app.proto;

import i0.i0_2;
import i0.l_2;
import i0.q_2;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/** Encodes fields in the protobuf wire format; subclasses supply the byte sink. */
public abstract class CodedOutput implements q_2, runtime.ProtoWriter, protolite.ProtoWriter,
        protobuf.CodedOutputStream, app.proto.lite.ProtoWriter {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());

    public abstract void writeRawByte(int value) throws IOException;

    public abstract void writeRawBytes(byte[] bytes, int offset, int length) throws IOException;

    public final void writeTag(int field, int wireType) throws IOException {
        writeRawVarint64(((long) (field << 3) | wireType) & 0xFFFFFFFFL);
    }

    public void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawLittleEndian(long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            writeRawByte((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    /** writeStringNoTag. */
    public void writeString(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint64(bytes.length);
        writeRawBytes(bytes, 0, bytes.length);
    }

    @Override
    public void writeInt64(int field, long value) throws IOException {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    @Override
    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        // Sign-extended, so a negative int32 takes ten bytes like an int64.
        writeRawVarint64(value >= 0 ? value : (long) value);
    }

    @Override
    public void writeBool(int field, boolean value) throws IOException {
        writeTag(field, 0);
        writeRawByte(value ? 1 : 0);
    }

    @Override
    public void writeString(int field, String value) throws IOException {
        writeTag(field, 2);
        writeString(value);
    }

    @Override
    public void writeMessage(int field, i0_2 value) throws IOException {
        writeTag(field, 2);
        writeRawVarint64(value.a());
        value.b(this);
    }

    @Override
    public void writeFixed64(int field, long value) throws IOException {
        writeTag(field, 1);
        writeRawLittleEndian(value, 8);
    }

    @Override
    public void writeFixed32(int field, int value) throws IOException {
        writeTag(field, 5);
        writeRawLittleEndian(value, 4);
    }

    @Override
    public void writeRawField(int tag, byte[] raw) throws IOException {
        writeRawVarint64(tag & 0xFFFFFFFFL);
        writeRawBytes(raw, 0, raw.length);
    }

    @Override
    public void c(int field, long value) throws IOException {
        writeInt64(field, value);
    }

    @Override
    public void d(int field, l_2 value) throws IOException {
        writeTag(field, 2);
        byte[] bytes = value.toByteArray();
        writeRawVarint64(bytes.length);
        writeRawBytes(bytes, 0, bytes.length);
    }

    @Override
    public void e(int field, i0_2 value) throws IOException {
        writeMessage(field, value);
    }

    @Override
    public void f(int field, String value) throws IOException {
        writeString(field, value);
    }

    @Override
    public void g(int field, boolean value) throws IOException {
        writeBool(field, value);
    }

    @Override
    public void o(int field, int value) throws IOException {
        writeInt32(field, value);
    }

    @Override
    public void p(int field, long value) throws IOException {
        writeFixed64(field, value);
    }

    @Override
    public void r(int field, int value) throws IOException {
        writeFixed32(field, value);
    }
}
