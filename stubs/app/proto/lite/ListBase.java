// Stand-in for protobuf-lite's AbstractProtobufList under the name these messages use; see i0.j_2.
package app.proto.lite;

/** The mutable flag is the field modifiable here. */
public abstract class ListBase<E> extends i0.j_2<E> {
    public boolean modifiable = true;

    protected ListBase(int capacity) {
        super(capacity);
    }

    @Override
    public boolean a() {
        return modifiable;
    }

    @Override
    public void b() {
        modifiable = false;
    }
}
