// Stand-in for Cloud Firestore (not served): turns a document query's result into a DocumentSnapshot for the listener.
package store;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.a_2;

import t6.ViewSnapshot;

public final class DocumentEventListener implements EventListener<ViewSnapshot> {

    public final a_2 document;

    public final EventListener<? super DocumentSnapshot> listener;

    public DocumentEventListener(a_2 document, EventListener<? super DocumentSnapshot> listener) {
        this.document = document;
        this.listener = listener;
    }

    @Override
    public void onEvent(ViewSnapshot value, Exception error) {
        if (error != null) {
            listener.onEvent(null, error);
            return;
        }
        listener.onEvent(DocumentSnapshot.of(document.a, value), null);
    }
}
