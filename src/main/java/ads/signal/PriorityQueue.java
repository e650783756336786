/*
 * Array-backed binary min-heap whose elements record their own slot and owning queue through
 * HeapNode, so removeAt can delete any element by its index. The children of slot i are 2i+1 and
 * 2i+2, and add and removeAt keep each parent no greater than its children. swap keeps every
 * stored index in step with the array.
 */
package ads.signal;

import java.util.Arrays;

public class PriorityQueue<T extends HeapNode & Comparable<? super T>> {
    private volatile int size;

    private T[] heap;

    {
        size = 0;
    }


    public final void add(T x) {
        x.setHeap(this);
        T[] a = heap;
        if (a == null) {
            // The first add allocates four slots, and later adds double the array when it is full,
            // so the fifth add copies into eight slots.
            a = (T[]) new HeapNode[4];
            heap = a;
        } else if (size >= a.length) {
            heap = (T[]) Arrays.copyOf(a, size * 2);

            a = heap;
        }
        int i = size++;
        a[i] = x;
        x.setIndex(i);
         siftUp(i);
    }

    public final T removeAt(int index) {

        int j;
        T[] a = heap;
        --size;
        // When the removed slot is not the last one, the last element moves into it and then goes
        // up if it is smaller than its parent, or otherwise down toward the smaller child.
        // Removing the last slot needs no reordering.
        if (index < size) {
            swap(index, size);
            j = (index  -1) / 2;
            if (index > 0 && ((Comparable)(a[index])).compareTo((a[j])) < 0) {
                 swap(index, j);
                 siftUp(j);
             } else {
                 for(;;){

                     j = 2 * index + 1;
                     if (j >= size) {
                         break;
                     }
                     if (j + 1 < size && ((Comparable)(a[j + 1])).compareTo( a[j]) < 0){
                         j = j + 1;
                     }
                     if (((Comparable<? super HeapNode>)((a[index]))).compareTo((a[j])) <= 0){
                         break;
                     }
                     swap(index, j);
                     index = j;
                 }
             }
         }
        // swap has moved the removed element to slot size, so it is taken from there, detached
        // from the queue and given index -1.
        T result = heap[size];
        result.setHeap(null);
        result.setIndex(-1);
        a[size] = null;
         return result;
     }

     public final T poll() {
        // The size check and the removal happen together under the queue's monitor.
        synchronized(this) {
            return size > 0 ? removeAt(0) : null;
        }
     }

     public final T peek() {
        T[] a = heap;
        // Slot 0 holds the minimum, and it is null before any add or after the last element is
        // removed.
        return a == null ? null : a[0];
     }

     public final boolean isEmpty() {
        return size == 0;
     }


    public final void siftUp(int i) {
        while(i > 0) {
            T[] a = heap;
            int j = (i - 1) / 2;
            if (((Comparable)(a[j])).compareTo( a[i]) <= 0) {
                break;
            }
            swap(i, j);
            i = j;
        }
    }

    public final void swap(int i, int j) {

        T[] a = heap;
        T ai = (a[j]);
        T aj = (a[i]);
        a[i] = ai;
        a[j] = aj;
        ai .setIndex(i);
        aj.setIndex(j);
    }
}
