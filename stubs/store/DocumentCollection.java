// Stand-in for Cloud Firestore (not served): CollectionReference, a query on all of a collection's documents.
package store;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.a_2;

import core.QuerySpec;
import w6.DocumentKey;
import w6.ResourcePath;

public class DocumentCollection extends Query {

    public DocumentCollection(ResourcePath path, FirebaseFirestore firestore) {
        super(QuerySpec.forPath(path), firestore);
    }

    /**
     * Nothing checks the id here, whereas Firestore's document(String) throws for a null path or
     * for one that leaves an odd number of segments.
     */
    public final a_2 document(String id) {
        return new a_2(new DocumentKey(a.e.child(id)), b);
    }
}
