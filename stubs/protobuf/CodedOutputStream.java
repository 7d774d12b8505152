// Stand-in for protobuf-lite's CodedOutputStream under the name these messages use; see i0.q_2.
package protobuf;

import i0.i0_2;
import i0.q_2;

public interface CodedOutputStream extends q_2 {
    /**
     * Takes no value argument, unlike protobuf's computeBoolSize(field, value).
     */
    static int computeBoolSize(int field) {
        return q_2.u(field);
    }

    static int computeInt32Size(int field, int value) {
        return q_2.s(field, value);
    }

    static int computeMessageSize(int field, i0_2 value) {
        return q_2.j(field, value);
    }

    static int computeStringSize(int field, String value) {
        return q_2.k(field, value);
    }
}
