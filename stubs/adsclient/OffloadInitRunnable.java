// Stand-in for Google Mobile Ads' offloaded initialisation task (an ad service; plain stand-in).
package adsclient;

import android.content.Context;

public final class OffloadInitRunnable implements Runnable {
    final MobileAdsManager adsManager;
    final Context context;

    public OffloadInitRunnable(MobileAdsManager adsManager, Context context) {
        this.adsManager = adsManager;
        this.context = context;
    }

    @Override
    public void run() {
        adsManager.manager.initialize();
    }
}
