// Stand-in for Cloud Firestore (not served): the listen task (n6.i_2) under the name ReviewRequester uses.
package runnables;

import n6.i_2;
import t6.f0_2;
import t6.s_2;

public class ClientTask extends i_2 {

    public ClientTask(s_2 client, f0_2 queryListener, int kind) {
        super(client, queryListener, kind);
    }
}
