// Stand-in for Cloud Firestore (not served): a query together with the listener for its results.
package t6;

public class f0_2 {

    public final e0_2 a;

    public final l_2.a_2 b;

    public final e_2<ViewSnapshot> c;

    public f0_2(e0_2 a, l_2.a_2 b, e_2<ViewSnapshot> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public final void onViewSnapshot(ViewSnapshot snapshot) {
        c.onEvent(snapshot, null);
    }

    public final void onError(Exception error) {
        c.onEvent(null, error);
    }
}
