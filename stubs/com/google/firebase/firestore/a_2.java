// Stand-in for Cloud Firestore (not served): DocumentReference, one document's reads and writes.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.Callable;

import core.Client;
import core.QuerySpec;
import w6.DocumentKey;

public class a_2 {

    public final DocumentKey a;

    public final FirebaseFirestore b;

    public a_2(DocumentKey a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    public Task<DocumentSnapshot> get() {
        return onQueue(() -> DocumentSnapshot.of(a, b.i.run(QuerySpec.forPath(a.v))));
    }

    /** Replaces the document with data. */
    public Task<Void> set(Map<String, Object> data) {
        return onQueue(() -> {
            b.i.set(a.v, data);
            return null;
        });
    }

    /** update(field, value): sets one field of the existing document; value may be a FieldUpdate. */
    public Task<Void> a(String field, Object value) {
        return onQueue(() -> {
            b.i.update(a.v, field, value);
            return null;
        });
    }

    private <T> Task<T> onQueue(Callable<T> work) {
        Client client = b.i;
        client.ensureRunning();
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        client.queue.enqueue(() -> {
            try {
                result.setResult(work.call());
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }
}
