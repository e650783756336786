// Stand-in for Cloud Firestore (not served): the query listener (t6.f0_2) under the name ReviewRequester uses.
package core;

import t6.ViewSnapshot;
import t6.e0_2;
import t6.e_2;
import t6.f0_2;
import t6.l_2;

public class ViewListener extends f0_2 {

    public ViewListener(e0_2 query, l_2.a_2 options, e_2<ViewSnapshot> listener) {
        super(query, options, listener);
    }
}
