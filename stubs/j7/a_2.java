// Stand-in for Firebase Remote Config's "apply settings" step (not served), under the name
// SplashActivity runs with Tasks.call: stores the minimum fetch interval in the fetch metadata.
package j7;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Void> {
    final FirebaseRemoteConfig remoteConfig;
    final FirebaseRemoteConfigSettings settings;

    public a_2(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.frcMetadata.frcMetadata.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
