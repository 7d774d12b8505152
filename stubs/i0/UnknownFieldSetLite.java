// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import app.proto.CodedInput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * UnknownFieldSetLite: the fields a message did not know, kept as tag and value bytes so they are
 * written back unchanged. e() is getSerializedSize, b(q_2) is writeTo.
 */
public final class UnknownFieldSetLite {
    private final ArrayList<Integer> tags = new ArrayList<Integer>();
    private final ArrayList<byte[]> values = new ArrayList<byte[]>();

    /** Reads the field whose tag was just read; false for an end-group tag. */
    boolean mergeFieldFrom(int tag, n_2 input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        byte[] raw = ((CodedInput) input).readRawField(tag);
        tags.add(tag);
        values.add(raw);
        return true;
    }

    /** Keeps a varint field, e.g. an enum number the message does not know. */
    void mergeVarintField(int field, int value) {
        // No field-number or mutability check is made here, unlike protobuf-lite, which throws
        // IllegalArgumentException for field 0 and UnsupportedOperationException once the set is
        // immutable.
        long v = value;
        byte[] raw = new byte[q_2.computeRawVarint64Size(v)];
        for (int i = 0; i < raw.length; i++, v >>>= 7) {
            raw[i] = (byte) (i < raw.length - 1 ? (v & 0x7F) | 0x80 : v);
        }
        tags.add(field << 3);
        values.add(raw);
    }

    void mergeFrom(UnknownFieldSetLite other) {
        if (other != this) {
            tags.addAll(other.tags);
            values.addAll(other.values);
        }
    }

    public int e() {
        int size = 0;
        for (int i = 0; i < tags.size(); i++) {
            size += q_2.computeRawVarint32Size(tags.get(i)) + values.get(i).length;
        }
        return size;
    }

    public void b(q_2 output) throws IOException {
        for (int i = 0; i < tags.size(); i++) {
            output.writeRawField(tags.get(i), values.get(i));
        }
    }

    public int getSerializedSize() {
        return e();
    }

    public void writeTo(q_2 output) throws IOException {
        b(output);
    }
}
