/*
 * Decides, after reading a rating counter document, whether to create it or to update it. The
 * create path chains IncrementSuccessListener onto a successful set, so the counter work waits
 * until the document exists. The update path passes FieldUpdate.Increment(1L) for field to a and
 * logs the outcome through LogListener.rateInstance.
 */
package listeners;

import app.rating.IncrementSuccessListener;
import app.rating.LogListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import store.DocumentCollection;
import store.FieldUpdate;

/**
 * Acts on the read of a rating counter document: a missing document is created with the starting
 * data and then the counter is raised; an existing one only has the counter raised.
 */
public final class DocumentFetchListener implements OnSuccessListener<DocumentSnapshot> {

    public final DocumentCollection collection;

    public final String id;

    public final String field;

    public final Map<String, Object> data;

    public DocumentFetchListener(DocumentCollection collection, String id, String field, Map<String, Object> data) {
        this.collection = collection;
        this.id = id;
        this.field = field;
        this.data = data;
    }

    @Override
    public void onSuccess(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            // Only success is listened for here; if the set fails, IncrementSuccessListener never
            // runs.
            collection.document(id).set(data).addOnSuccessListener(new IncrementSuccessListener(collection, id, field));
            return;
        }
        collection.document(id).a(field, new FieldUpdate.Increment(1L)).addOnCompleteListener(LogListener.rateInstance);
    }
}
