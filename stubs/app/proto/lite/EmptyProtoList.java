// Stand-in for protobuf-lite's ProtobufArrayList under the name these messages use; see i0.k0_2.
package app.proto.lite;

/** EMPTY is the shared immutable empty list. */
public class EmptyProtoList<E> extends ListBase<E> implements ProtoList<E> {
    public static final EmptyProtoList EMPTY = new EmptyProtoList(0);

    static {
        EMPTY.b();
    }

    public EmptyProtoList(int capacity) {
        super(capacity);
    }

    @Override
    protected i0.j_2<E> newList(int capacity) {
        return new EmptyProtoList<E>(capacity);
    }
}
