// Stand-in for Cloud Firestore (not served): the client (t6.s_2) under the names ReviewRequester uses.
package core;

import a7.AsyncQueue;
import t6.s_2;

public class Client extends s_2 {

    public final AsyncQueue queue = d;

    public final void ensureRunning() {
        b();
    }
}
