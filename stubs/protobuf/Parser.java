// Stand-in for protobuf-lite's Parser under the name these messages use; see i0.v_2.
package protobuf;

public interface Parser<M> {
    M parsePartialFrom(i0.n_2 input, i0.s_2 registry) throws com.appbrain.e.o_2;

    M parseFrom(byte[] data) throws com.appbrain.e.o_2;
}
