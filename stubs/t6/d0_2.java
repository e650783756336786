// Stand-in for Cloud Firestore (not served): one ordering of a query, a direction and a field.
package t6;

import w6.Document;
import w6.Values;
import w6.o_2;

public final class d0_2 {

    /**
     * 2 is ascending, the default of Query.orderBy(String) and the only value the callers pass;
     * any other value is descending.
     */
    public final int a;

    public final o_2 b;

    public d0_2(int a, o_2 b) {
        this.a = a;
        this.b = b;
    }

    public int compare(Document x, Document y) {
        int order = Values.compare(b.valueIn(x.data), b.valueIn(y.data));
        return a == 2 ? order : -order;
    }
}
