// Stand-in for protobuf-lite's CodedOutputStream under the name these messages use; see i0.q_2.
package app.proto.lite;

import i0.i0_2;
import i0.q_2;

public interface ProtoWriter extends q_2 {
    static int computeBoolSize(int field) {
        return q_2.u(field);
    }

    static int computeEnumSizeNoTag(int value) {
        return q_2.w(value);
    }

    static int computeInt32Size(int field, int value) {
        return q_2.s(field, value);
    }

    static int computeInt64Size(int field, long value) {
        return q_2.q(field, value);
    }

    static int computeMessageSize(int field, i0_2 value) {
        return q_2.j(field, value);
    }

    static int computeStringSize(int field, String value) {
        return q_2.k(field, value);
    }

    static int computeStringSizeNoTag(String value) {
        return q_2.m(value);
    }
}
