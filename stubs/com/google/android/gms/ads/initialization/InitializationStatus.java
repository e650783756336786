// Stand-in for Google Mobile Ads (an ad service; plain stand-in, no network): the result of
// initialisation, one state per mediation adapter.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {
    final Map<String, String> adapterStatusMap;

    public InitializationStatus(Map<String, String> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    /** Adapter class name -> state. */
    public Map<String, String> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
