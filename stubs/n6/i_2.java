// Stand-in for Cloud Firestore (not served): the client task that starts listening to a query.
package n6;

import t6.f0_2;
import t6.s_2;

public class i_2 implements Runnable {

    public final s_2 a;

    public final f0_2 b;

    /** kind picks the client call; the callers only pass 2, add the query listener. */
    public i_2(s_2 a, f0_2 b, int kind) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        a.listen(b);
    }
}
