/*
 * Tests that removeAt on the min-heap keeps both the parent rule and each node's stored slot. Node
 * receives its slot and owning heap through the HeapNode setters, so the test reads positions back
 * from the nodes and checks order without reaching into the queue. After two removals, a new
 * smallest node must be at the top, and poll must return the rest in strictly rising order until
 * the queue is empty.
 */
package ads.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PriorityQueueTest {
    /**
     * Orders by value alone; index and heap are written only by the queue.
     */
    static final class Node implements HeapNode, Comparable<Node> {
        final int value;
        int index;
        PriorityQueue<?> heap;

        Node(int value) {
            this.value = value;
        }

        public void setIndex(int index) { this.index = index; }
        public int getIndex() { return index; }
        public PriorityQueue<?> getHeap() { return heap; }
        public void setHeap(PriorityQueue<?> heap) { this.heap = heap; }
        public int compareTo(Node o) { return Integer.compare(value, o.value); }
    }

    // Each parent slot (i - 1) / 2 holds a value no larger than slot i, read through the stored indexes.
    private static void assertHeapOrder(List<Node> in) {
        for (Node child : in) {
            for (Node parent : in) {
                // Slot 0 is the root and has no parent. Children 2k + 1 and 2k + 2 both map to
                // parent k, for example slots 7 and 8 to slot 3.
                if (child.getIndex() > 0 && parent.getIndex() == (child.getIndex() - 1) / 2) {
                    assertTrue(parent.value <= child.value);
                }
            }
        }
    }

    @Test
    public void removeAtFromMiddleKeepsHeapOrderAndIndexes() {
        PriorityQueue<Node> q = new PriorityQueue<>();
        List<Node> in = new ArrayList<>();
        // Already in heap order, so slot i holds the i-th value.
        for (int v : new int[] {0, 50, 1, 60, 51, 2, 3, 70, 61, 55, 52, 4, 5}) {
            Node n = new Node(v);
            in.add(n);
            q.add(n);
        }
        // 70 (slot 7): the last value 5 moves in and rises two levels. 60 (then slot 3): 4 moves in and rises one.
        for (Node n : new Node[] {in.remove(7), in.remove(3)}) {
            // The removed node must be the one returned, then be detached: index -1 and no heap.
            assertSame(n, q.removeAt(n.getIndex()));
            assertEquals(-1, n.getIndex());
            assertNull(n.getHeap());
            assertHeapOrder(in);
        }
        Node smallest = new Node(-1);
        q.add(smallest);
        assertSame(smallest, q.peek());
        // Starts below the sentinel -1 so the first poll passes. Values are distinct, so each poll
        // must be strictly larger than the last.
        int last = -2;
        for (Node n; (n = q.poll()) != null; last = n.value) {
            assertTrue(n.value > last);
        }
        assertTrue(q.isEmpty());
    }
}
