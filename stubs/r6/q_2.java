// Stand-in for Cloud Firestore (not served): turns a query's result into a QuerySnapshot for the listener.
package r6;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.Query;

import t6.ViewSnapshot;

public final class q_2 implements EventListener<ViewSnapshot> {

    public final Query a;

    public final EventListener<? super t_2> b;

    public q_2(Query a, EventListener<? super t_2> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onEvent(ViewSnapshot value, Exception error) {
        if (error != null) {
            b.onEvent(null, error);
            return;
        }
        b.onEvent(new t_2(a, value), null);
    }
}
