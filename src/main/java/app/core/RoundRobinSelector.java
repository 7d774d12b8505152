/*
 * Cycles an index through 0 to size-1 under the object lock: starting from -1, calls to advance(3)
 * yield 0, 1, 2, 0.
 */
package app.core;

public final class RoundRobinSelector {
    public final UrlList source;
    public int index = -1;

    static {
        new LruMap();
    }

    public RoundRobinSelector(UrlList source) {
        this.source = source;
    }

    public final synchronized void advance(int size) {
        index = (index + 1) % size;
    }
}
