// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under the name these messages use; see i0.u_2.
package protobuf;

public class ProtoBuilder<M, B> extends i0.u_2<M, B> {
    public ProtoBuilder(i0.c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
