// Stand-in for Cloud Firestore (not served): the documents of a query result, in the query's order.
package w6;

import java.util.List;

public final class DocumentSet {

    public final List<Document> v;

    public DocumentSet(List<Document> v) {
        this.v = v;
    }
}
