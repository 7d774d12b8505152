// Stand-in for protobuf-lite's AbstractProtobufList under the name these messages use; see i0.j_2.
package runtime;

/** The mutable flag is the field modifiable here. */
public abstract class AbstractProtoList<E> extends i0.j_2<E> {
    public boolean modifiable = true;

    protected AbstractProtoList(int capacity) {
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
