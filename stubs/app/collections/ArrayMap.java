// Stand-in for the internals of Kotlin's MapBuilder that app.ads.MapIterator walks (the real
// fields are private): slots up to size, each with a state; a negative state is an empty slot.
package app.collections;

public final class ArrayMap {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int[] states = new int[8];
    public int size;
    public boolean readOnly;

    public final void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Empties the slot at index; the slot stays counted in size. */
    public final void removeAt(int index) {
        keys[index] = null;
        values[index] = null;
        states[index] = -1;
    }
}
