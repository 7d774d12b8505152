// Stand-in for protobuf-lite's ProtobufArrayList under the name these messages use; see i0.k0_2.
package protobuf;

/** EMPTY_LIST is the shared immutable empty list. */
public class ProtoLists<E> extends ProtoListBase<E> implements ProtoList<E> {
    public static final ProtoLists EMPTY_LIST = new ProtoLists(0);

    static {
        EMPTY_LIST.b();
    }

    public ProtoLists(int capacity) {
        super(capacity);
    }

    @Override
    protected i0.j_2<E> newList(int capacity) {
        return new ProtoLists<E>(capacity);
    }
}
