/*
 * Tests Segment's pointer counting. A segment created with one pointer can be acquired again, and
 * only releasing the last pointer marks it removed, after which acquire fails. The next segment it
 * links to stays live.
 */
package ads.signal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SegmentTest {
    // No slots, so a segment counts as removed as soon as its last pointer is released.
    static final class Seg extends Segment<Seg> {
        Seg(long id, Seg prev, int pointers) {
            super(id, prev, pointers);
        }

        @Override
        public int getSegmentSize() {
            return 0;
        }
    }

    @Test
    public void releasingLastPointerRemovesNonTailSegment() {
        Seg first = new Seg(0, null, 1);
        Seg tail = new Seg(1, first, 0);
        // Linking a next segment makes first a non-tail, which is the case this test exercises.
        first.trySetNext(tail);

        assertTrue(first.acquire());
        // Two pointers are held now, one from construction and one acquired, so the first release
        // leaves one and returns false.
        assertFalse(first.release());
        assertFalse(first.isRemoved());
        assertTrue(first.release());
        assertTrue(first.isRemoved());
        assertFalse(first.acquire());
        assertFalse(tail.isRemoved());
    }
}
