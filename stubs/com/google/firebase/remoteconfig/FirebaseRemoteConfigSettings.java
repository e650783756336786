// Stand-in for Firebase Remote Config's settings (not served). Builder.a is the minimum fetch
// interval in seconds, the one field SplashActivity sets.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    public static class Builder {
        /** Minimum fetch interval in seconds. */
        public long a = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
