// Stand-in for Firebase Remote Config's shared-instance accessor (not served), under the name
// SplashActivity calls.
package c4;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class j4_2 {
    public static FirebaseRemoteConfig j() {
        return FirebaseRemoteConfig.getInstance();
    }
}
