/*
 * Gives the ads SDK a completion callback to call. The one INSTANCE holds no state, so it can be
 * passed wherever the SDK asks for a listener.
 */
package core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for the end of the ads SDK start-up. Nothing waits on it, so it does nothing.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
