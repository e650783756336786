/*
 * Orders comparables in reverse natural order by comparing b to a, and null arguments throw.
 * reversed returns the shared ascending singleton, so the pair reverse into each other without
 * creating new objects.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DescendingComparator implements Comparator<Comparable<Object>> {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return AscendingComparator.ASCENDING;
    }
}
