// Stand-in for protobuf-lite's Internal.ProtobufList under the name these messages use; see i0.g0_2.
package app.proto.lite;

public interface ProtoList<E> extends i0.g0_2<E> {
}
