package ads.signal;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Special wrapper to provide "volatile-only" access to array items.
 * It allows arbitrary growth of the underlying array (no shrinking is supported).
 * Note that it offers no atomicity guarantees, but only visibility.
 * All operations on it (get(i)/set(i)) are akin to volatile read/writes to the i-th item of the array.
 */
public final class GrowableAtomicArray<T> {
    /**
     * Replaced as a whole on growth, so a reader that copies it into a local sees one consistent
     * array.
     */
    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int initialSize) {
        array = new AtomicReferenceArray<>(initialSize);
    }

    public final int length() {
        return array.length();
    }

    public final T get(int i) {
        AtomicReferenceArray<T> a = array;
        // Indexes past the current length read as null rather than throwing.
        return i < a.length() ? a.get(i) : null;
    }

    public final void set(int i, T newValue) {
        AtomicReferenceArray<T> a = array;
        int oldSize = a.length();
        if (i < oldSize) {
            a.set(i, newValue);
            return;
        }
        // At least doubles so repeated appends copy rarely, e.g. old length 4: set(9) gives length
        // 10, set(5) gives length 8.
        int newSize = Math.max(i + 1, 2 * oldSize);
        AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);
        for (int j = 0; j < oldSize; ++j) {
            newArray.set(j, a.get(j));
        }
        newArray.set(i, newValue);
        // One volatile write publishes the new array together with the items copied into it.
        array = newArray;
    }
}
