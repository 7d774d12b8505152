// Stand-in for protobuf-lite's AbstractProtobufList under the name these messages use; see i0.j_2.
package protobuf;

/** The mutable flag is the field isMutable here. */
public abstract class ProtoListBase<E> extends i0.j_2<E> {
    public boolean isMutable = true;

    protected ProtoListBase(int capacity) {
        super(capacity);
    }

    @Override
    public boolean a() {
        return isMutable;
    }

    @Override
    public void b() {
        isMutable = false;
    }
}
