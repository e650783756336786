// Stand-in for Cloud Firestore (not served): the one-shot read listener (r6.r_2) for a document.
package store;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;

import r6.r_2;

public class GetResultListener extends r_2<DocumentSnapshot> {

    public GetResultListener(TaskCompletionSource<DocumentSnapshot> result, TaskCompletionSource<Object> registration) {
        super(result, registration);
    }
}
