// Stand-in for protobuf-lite's IntArrayList under the name these messages use; see i0.d0_2.
package app.proto.lite;

/** EMPTY is the shared immutable empty list. */
public class IntArrayList extends ListBase<Integer> implements IntList {
    public static final IntArrayList EMPTY = new IntArrayList(0);

    static {
        EMPTY.b();
    }

    public IntArrayList(int capacity) {
        super(capacity);
    }

    public int getInt(int index) {
        return get(index);
    }

    public void addInt(int value) {
        add(value);
    }

    @Override
    protected i0.j_2<Integer> newList(int capacity) {
        return new IntArrayList(capacity);
    }
}
