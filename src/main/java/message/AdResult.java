/*
 * Copy-on-write builder. build hands out the current payload and marks it shared, and the next
 * prepare swaps in a copy so later edits do not reach the object already handed out.
 */
package message;

/**
 * Builder of a Payload: prepare() before writing to payload, build() for an immutable copy.
 */
public final class AdResult {
    public Object payload = new Payload();
    private boolean built;

    /** Copies the payload first if build() has handed it out. */
    public void prepare() {
        if (built) {
            payload = ((Payload) payload).copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return payload;
    }
}
