// Stand-in for protobuf-lite's Parser under the name these messages use; see i0.v_2.
package protobuf;

public interface Parser<M> {
    M parseFrom(byte[] data) throws com.appbrain.e.o_2;
}
