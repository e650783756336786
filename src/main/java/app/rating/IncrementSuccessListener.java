/*
 * After an earlier task succeeds, logs its result and then applies FieldUpdate.Increment(1L) to
 * incrementField on document id through the document's a method. LogListener.rateInstance logs
 * when that update finishes.
 */
package app.rating;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import store.DocumentCollection;
import store.FieldUpdate;


public final class IncrementSuccessListener implements OnSuccessListener {

    public final DocumentCollection collection;

    public final String id;

    public final String incrementField;

    @Override
    public final void onSuccess(Object o) {
        DocumentCollection collection = this.collection;
        String id = this.id;
        String incrementField = this.incrementField;
        // The cast expects the earlier task to produce Void; any other result type throws
        // ClassCastException.
        Void it = (Void) o;
        Log.d("rate@@@", String.valueOf(it));
        collection.document(id).a(incrementField, new FieldUpdate.Increment(1L)).addOnCompleteListener(LogListener.rateInstance);
    }

    public IncrementSuccessListener(DocumentCollection collection, String id, String incrementField) {

        this.collection = collection;
        this.id = id;
        this.incrementField = incrementField;
    }
}
