// Stand-in for Firebase Remote Config's "then activate" step (not served), under the name
// SplashActivity chains after the fetch.
package j7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class c_2 implements SuccessContinuation<Void, Boolean> {
    final FirebaseRemoteConfig remoteConfig;

    public c_2(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return remoteConfig.activate();
    }
}
