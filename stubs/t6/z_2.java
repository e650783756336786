// Stand-in for Cloud Firestore (not served): the registration of a query listener.
package t6;

public class z_2 {

    private final e_2<?> asyncListener;

    /** The client hands each query listener one result and keeps none, so removing is muting. */
    public z_2(s_2 client, f0_2 queryListener, e_2<?> asyncListener) {
        this.asyncListener = asyncListener;
    }

    public final void remove() {
        asyncListener.mute();
    }
}
