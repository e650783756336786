/*
 * Lets a PriorityQueue track each element's array slot and owning queue.
 */
package ads.signal;

public interface HeapNode {

    void setIndex(int index);

    int getIndex();

    PriorityQueue<?> getHeap();

    void setHeap(PriorityQueue<?> heap);
}
