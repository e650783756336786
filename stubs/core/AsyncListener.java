// Stand-in for Cloud Firestore (not served): the async listener (t6.e_2) under the name ReviewRequester uses.
package core;

import com.google.firebase.firestore.EventListener;

import a7.g_2;
import t6.e_2;

public class AsyncListener<T> extends e_2<T> {

    public AsyncListener(g_2 executor, EventListener<T> listener) {
        super(executor, listener);
    }
}
