/*
 * Compares by natural order, so compare(1, 2) is negative. A null first argument throws
 * NullPointerException.
 */
package sort;

import java.util.Comparator;

public final class AscendingComparator<T extends Comparable<? super T>> implements Comparator<T> {
    public final static AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(T first, T second) {
        return first.compareTo(second);
    }

    /**
     * Returns the shared descending instance rather than a wrapper, so reversing twice gives back
     * ASCENDING.
     */
    @Override
    public final Comparator<T> reversed() {
        return DescendingComparator.DESCENDING;
    }
}
