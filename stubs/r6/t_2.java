// Stand-in for Cloud Firestore (not served): QuerySnapshot, the documents a query returned, in order.
package r6;

import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import t6.ViewSnapshot;
import w6.Document;

public final class t_2 implements Iterable<s_2> {

    public final Query a;

    public final ViewSnapshot w;

    public t_2(Query a, ViewSnapshot w) {
        this.a = a;
        this.w = w;
    }

    @Override
    public Iterator<s_2> iterator() {
        List<s_2> documents = new ArrayList<>();
        for (Document document : w.b.v) {
            documents.add(new s_2(document));
        }
        return documents.iterator();
    }
}
