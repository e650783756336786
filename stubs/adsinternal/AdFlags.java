// Stand-in for Google Mobile Ads' flags (an ad service; plain stand-in): init stores each flag's
// value in ClientConfig.INSTANCE.flagStore. Threaded initialisation is off, so initialisation runs
// on the calling thread.
package adsinternal;

import adsclient.ClientConfig;

import android.content.Context;

public final class AdFlags {
    public static final String THREADED_INIT = "threaded_init";

    public static void init(Context context) {
        ClientConfig.INSTANCE.flagStore.put(THREADED_INIT, Boolean.FALSE);
    }
}
