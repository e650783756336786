// Stand-in for Google Mobile Ads' logger (an ad service; plain stand-in): writes to Log.
package adsinternal;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
