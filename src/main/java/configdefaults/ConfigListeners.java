/*
 * Holds the completion listener for storing the remote config defaults, which only logs the
 * outcome.
 */
package configdefaults;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;

public final class ConfigListeners {
    /**
     * Logs whether the defaults were stored. The fetch, not this, ends the loading state.
     */
    public static final OnCompleteListener defaultsListener =
            task -> Log.d("RemoteConfig", "defaults set: " + task.isSuccessful());
}
