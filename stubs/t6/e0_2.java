// Stand-in for Cloud Firestore (not served): the core query, a path plus filters, orderings and a limit,
// and its evaluation over the stored documents.
package t6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import w6.Document;
import w6.ResourcePath;
import w6.o_2;

public class e0_2 {

    /** The explicit orderings. */
    public final List<d0_2> a;

    public final List<n_2> d;

    /** The collection path, or a document path for a document query. */
    public final ResourcePath e;

    /** The collection group; the callers never build one, so it stays null. */
    public final String f;

    /** The limit, -1 for none. */
    public final long g;

    public final a_2 h;

    /** Start and end bounds; the callers never set them, so they stay null. */
    public final Object i;

    public final Object j;

    public e0_2(ResourcePath e, String f, List<n_2> d, List<d0_2> a, long g, a_2 h, Object i, Object j) {
        this.e = e;
        this.f = f;
        this.d = d;
        this.a = a;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    /** The field of the first inequality filter, or null. */
    public final o_2 i() {
        for (n_2 filter : d) {
            for (m_2 fieldFilter : filter.d()) {
                if (fieldFilter.g()) return fieldFilter.c;
            }
        }
        return null;
    }

    /** The field of the first explicit ordering, or null. */
    public final o_2 d() {
        return a.isEmpty() ? null : a.get(0).b;
    }

    /** Whether the query reads one document: a document path with no filters. */
    public final boolean j() {
        return e.segments.size() % 2 == 0 && f == null && d.isEmpty();
    }

    /** A new query with the filter added. */
    public final e0_2 c(n_2 filter) {
        List<n_2> filters = new ArrayList<>(d);
        filters.add(filter);
        return new e0_2(e, f, filters, a, g, h, i, j);
    }

    /** The documents this query returns: those at its path passing every filter and having every ordered field, ordered by field values and then by path, limited. */
    public final List<Document> run(Collection<Document> documents) {
        List<Document> result = new ArrayList<>();
        for (Document document : documents) {
            if (matches(document)) result.add(document);
        }
        // Ties fall back to the path, always ascending, and an inequality field with no explicit
        // ordering is not sorted on. Firestore orders by that field first and gives the path the
        // direction of the last ordering.
        result.sort(this::compare);
        if (g >= 0 && result.size() > g) {
            int size = result.size();
            result = h == a_2.LIMIT_TO_LAST ? result.subList(size - (int) g, size) : result.subList(0, (int) g);
        }
        return result;
    }

    private boolean matches(Document document) {
        ResourcePath path = document.key.v;
        if (j() ? !path.equals(e) : !path.parent().equals(e)) {
            return false;
        }
        for (d0_2 order : a) {
            if (order.b.valueIn(document.data) == null) return false;
        }
        for (n_2 filter : d) {
            if (!filter.matches(document.data)) return false;
        }
        return true;
    }

    private int compare(Document x, Document y) {
        for (d0_2 order : a) {
            int c = order.compare(x, y);
            if (c != 0) return c;
        }
        return x.key.v.toString().compareTo(y.key.v.toString());
    }

    public enum a_2 {
        LIMIT_TO_FIRST,
        LIMIT_TO_LAST
    }
}
