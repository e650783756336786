/*
 * Checks GrowableAtomicArray's reads past the end and its growth rule through get, set and length.
 */
package ads.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GrowableAtomicArrayTest {
    @Test
    public void getPastEndIsNullAndSetGrowsToMaxOfIndexPlusOneAndDouble() {
        GrowableAtomicArray<String> a = new GrowableAtomicArray<>(4);
        assertNull(a.get(7));
        a.set(1, "a");
        // Index 9 is past length 4, so the array grows to max(9 + 1, 2 × 4) = 10; index 10 then
        // gives max(11, 20) = 20.
        a.set(9, "b");
        assertEquals(10, a.length());
        a.set(10, "c");
        assertEquals(20, a.length());
        assertEquals("a", a.get(1));
        assertEquals("b", a.get(9));
        assertEquals("c", a.get(10));
    }
}
