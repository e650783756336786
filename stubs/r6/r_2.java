// Stand-in for Cloud Firestore (not served): the listener of a one-shot read. The first event completes
// the result with the snapshot or the error; then the listen's registration is removed.
package r6;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.EventListener;

import a7.h;
import t6.z_2;

public class r_2<T> implements EventListener<T> {

    public final TaskCompletionSource<T> a;

    public final TaskCompletionSource<Object> b;

    public r_2(TaskCompletionSource<T> a, TaskCompletionSource<Object> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onEvent(T value, Exception error) {
        if (error != null) {
            a.setException(error);
        } else {
            a.setResult(value);
        }
        // The registration is published only after the listen is queued, so this waits for it
        // without blocking the queue.
        b.getTask().addOnSuccessListener(h.b, registration -> ((z_2) registration).remove());
    }
}
