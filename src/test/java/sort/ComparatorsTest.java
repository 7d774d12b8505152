/*
 * Checks that AscendingComparator.ASCENDING sorts integers in natural order, and that its
 * reversed() returns the shared DescendingComparator.DESCENDING, which sorts them descending.
 */
package sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ComparatorsTest {

    @Test
    public void ascendingSortsNaturallyAndReversesToTheSharedDescending() {
        List<Integer> list = new ArrayList<>(Arrays.asList(3, 1, 2));
        list.sort(AscendingComparator.ASCENDING);
        assertEquals(Arrays.asList(1, 2, 3), list);
        // assertSame, not assertEquals: reversed() must return the shared instance, not a new
        // comparator.
        assertSame(DescendingComparator.DESCENDING, AscendingComparator.ASCENDING.reversed());
        list.sort(AscendingComparator.ASCENDING.reversed());
        assertEquals(Arrays.asList(3, 2, 1), list);
    }
}
