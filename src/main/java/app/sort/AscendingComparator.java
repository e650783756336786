package app.sort;

import java.util.Comparator;

import util.NullChecks;

/**
 * Natural-order comparator shared through ASCENDING; both arguments must be non-null before
 * compareTo runs.
 */
public final class AscendingComparator implements Comparator<Comparable<Object>> {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        NullChecks.checkNotNullParameter(a, "a");
        NullChecks.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    /**
     * Hands back the descending singleton rather than a wrapper around this one.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return DescendingComparator.DESCENDING;
    }
}
