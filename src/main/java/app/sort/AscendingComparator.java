/*
 * Orders comparables by their natural order through one shared instance, and null arguments throw.
 * reversed returns the shared descending singleton rather than a new wrapping comparator, so the
 * two always reverse into each other.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AscendingComparator implements Comparator<Comparable<Object>> {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return DescendingComparator.DESCENDING;
    }
}
