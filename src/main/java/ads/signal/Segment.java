/*
 * Node of a kotlinx concurrent linked list that keeps its cleaned-slot count and pointer count in
 * one volatile int, changed atomically through pointersUpdater. It counts as removed once no
 * pointers remain, all slots are cleaned and it is not the tail.
 */
package ads.signal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

public abstract class Segment<S extends Segment<S>> extends ConcurrentLinkedListNode<S> {
    public final long segmentId;

    // Lower 16 bits count cleaned slots, the bits above count pointers to this segment.
    private volatile int cleanedAndPointers;

    public Segment(long segmentId, S prev, int pointers) {
        super(prev);
        this.segmentId = segmentId;
        this.cleanedAndPointers = pointers << 16;
    }

    public static final AtomicIntegerFieldUpdater pointersUpdater = AtomicIntegerFieldUpdater.newUpdater(Segment.class,
            "cleanedAndPointers");

    public abstract int getSegmentSize();

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointers == getSegmentSize() && !isTail();
    }

    public final boolean release() {
        // 65536 is one pointer unit (1 << 16). For example, with a segment size of 16, one pointer
        // and 16 cleaned slots, the value 65552 drops to 16, which equals the size, so this
        // returns true unless the segment is the tail.
        return pointersUpdater.addAndGet(this, -65536) == getSegmentSize() && !isTail();
    }

    public final boolean acquire() {

        int result;
        // The CAS loop retries when the value changes under it, and it never adds a pointer to a
        // segment that is already removed.
        do {
            result = cleanedAndPointers;
            if (result == getSegmentSize() && !isTail()) { // this segment is removed
                return false;
            }
        } while (!pointersUpdater.compareAndSet(this, result, result + 65536));
        return true;
    }

}
