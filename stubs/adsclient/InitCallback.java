// Stand-in for Google Mobile Ads' initialisation callback (an ad service; plain stand-in): marks
// the manager initialised and tells every waiting listener.
package adsclient;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class InitCallback {
    final MobileAdsManager adsManager;

    public InitCallback(MobileAdsManager adsManager) {
        this.adsManager = adsManager;
    }

    public void onInitialized(InitializationStatus status) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (adsManager.lock) {
            adsManager.status = status;
            adsManager.initializing = false;
            adsManager.initialized = true;
            waiting = new ArrayList<>(adsManager.listeners);
            adsManager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
