// Stand-in for Cloud Firestore (not served): QueryDocumentSnapshot, one document of a query result.
package r6;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import w6.Document;

public final class s_2 extends DocumentSnapshot {

    public s_2(Document document) {
        super(document.key, document.data);
    }

    /** The document's data. */
    public Map<String, Object> b() {
        return getData();
    }
}
