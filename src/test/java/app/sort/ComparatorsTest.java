/*
 * Checks the ASCENDING and DESCENDING comparators on raw Comparables, and checks that reversing
 * either one returns the other singleton rather than a new comparator.
 */
package app.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ComparatorsTest {
    @SuppressWarnings("unchecked")
    private static List<Comparable<Object>> list(Object... values) {
        // Casting through List<?> lets a list of Integers be typed as Comparable<Object>; the
        // Arrays.asList list is fixed-size but can still be sorted in place.
        return (List<Comparable<Object>>) (List<?>) Arrays.asList(values);
    }

    @Test
    public void sortNaturalAndReverseAndReversedPairs() {
        List<Comparable<Object>> values = list(3, 1, 2);
        values.sort(AscendingComparator.ASCENDING);
        assertEquals(Arrays.asList(1, 2, 3), values);
        values.sort(DescendingComparator.DESCENDING);
        assertEquals(Arrays.asList(3, 2, 1), values);

        assertSame(DescendingComparator.DESCENDING, AscendingComparator.ASCENDING.reversed());
        assertSame(AscendingComparator.ASCENDING, DescendingComparator.DESCENDING.reversed());
    }
}
