/*
 * Turns the end of the remote config fetch into the Loaded or Failed config state that the splash
 * waits on.
 */
package configfetch;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;

import config.AppConfig;
import config.ConfigState;

public final class FetchListeners {
    /**
     * Ends the loading state whether the fetch worked or not, so an offline start goes on.
     */
    public static final OnCompleteListener fetchAndActivateListener = task -> {
        Log.d("RemoteConfig", "fetch and activate: " + task.isSuccessful());
        // setValue needs the main thread; a Task listener added without an executor runs there.
        AppConfig.configState.setValue(task.isSuccessful() ? ConfigState.Loaded.INSTANCE : ConfigState.Failed.INSTANCE);
    };
}
