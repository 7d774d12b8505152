// Stand-in for protobuf-lite's ProtobufArrayList under the name these messages use; see i0.k0_2.
package protolite;

/** EMPTY is the shared immutable empty list. */
public class ProtoArrayList<E> extends AbstractProtoList<E> implements ProtoList<E> {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(0);

    static {
        EMPTY.b();
    }

    public ProtoArrayList(int capacity) {
        super(capacity);
    }

    @Override
    protected i0.j_2<E> newList(int capacity) {
        return new ProtoArrayList<E>(capacity);
    }
}
