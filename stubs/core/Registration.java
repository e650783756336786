// Stand-in for Cloud Firestore (not served): the listener registration (t6.z_2) under the name ReviewRequester uses.
package core;

import t6.e_2;
import t6.f0_2;
import t6.s_2;
import t6.z_2;

public class Registration extends z_2 {

    public Registration(s_2 client, f0_2 queryListener, e_2<?> asyncListener) {
        super(client, queryListener, asyncListener);
    }
}
