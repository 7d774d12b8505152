// Stand-in for protobuf-lite's FloatArrayList under the name these messages use.
package app.proto.lite;

import java.util.Arrays;

/** Floats in a primitive array; EMPTY is the shared immutable empty list. */
public class FloatArrayList extends ListBase<Float> implements FloatList {
    public static final FloatArrayList EMPTY = new FloatArrayList(0);

    static {
        EMPTY.b();
    }

    public float[] array;
    public int size;

    public FloatArrayList(int capacity) {
        super(0);
        array = new float[capacity];
    }

    @Override
    protected i0.j_2<Float> newList(int capacity) {
        return new FloatArrayList(capacity);
    }

    @Override
    public FloatArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        FloatArrayList copy = new FloatArrayList(capacity);
        System.arraycopy(array, 0, copy.array, 0, size);
        copy.size = size;
        return copy;
    }

    public void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    @Override
    public Float get(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Float set(int index, Float element) {
        ensureIsMutable();
        ensureIndexInRange(index);
        float previous = array[index];
        array[index] = element;
        return previous;
    }

    @Override
    public void add(int index, Float element) {
        addFloat(element, index);
    }

    /** Inserts the value at the index (value first, then index, as the messages call it). */
    public void addFloat(float value, int index) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Float remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        float value = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return value;
    }
}
