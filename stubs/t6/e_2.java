// Stand-in for Cloud Firestore (not served): a listener that passes events on through an executor until muted.
package t6;

import com.google.firebase.firestore.EventListener;

import a7.g_2;

public class e_2<T> implements EventListener<T> {

    public final g_2 a;

    public final EventListener<T> b;

    private volatile boolean muted;

    public e_2(g_2 a, EventListener<T> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onEvent(T value, Exception error) {
        a.execute(() -> {
            if (!muted) b.onEvent(value, error);
        });
    }

    public final void mute() {
        muted = true;
    }
}
