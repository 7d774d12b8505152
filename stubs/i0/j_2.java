// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * AbstractProtobufList with an array-backed store. Field a is the mutable flag; the lists under
 * other names keep their own flag field and override a() and b().
 */
public abstract class j_2<E> extends AbstractList<E> implements g0_2<E>, RandomAccess {
    public boolean a = true;
    private final ArrayList<E> items;

    protected j_2() {
        this(10);
    }

    protected j_2(int capacity) {
        items = new ArrayList<E>(capacity);
    }

    @Override
    public boolean a() {
        return a;
    }

    @Override
    public void b() {
        a = false;
    }

    /** A new empty list of the same kind. */
    protected abstract j_2<E> newList(int capacity);

    @Override
    public j_2<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is raised to the size here, while protobuf-lite's
        // ProtobufArrayList throws IllegalArgumentException.
        j_2<E> copy = newList(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }

    protected final void ensureIsMutable() {
        if (!a()) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return items.remove(index);
    }
}
