/*
 * Compares in reverse natural order by swapping the arguments: compare(1, 2) calls 2.compareTo(1)
 * and is positive, so 2 sorts first.
 */
package sort;

import java.util.Comparator;

public final class DescendingComparator<T extends Comparable<? super T>> implements Comparator<T> {
    public final static DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public final int compare(T first, T second) {
        return second.compareTo(first);
    }

    /**
     * Returns the shared ascending instance, so the two singletons reverse into each other.
     */
    @Override
    public final Comparator<T> reversed() {
        return AscendingComparator.ASCENDING;
    }
}
