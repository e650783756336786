// Stand-in for Firebase Remote Config (not served): the members SplashActivity's inlined defaults
// and fetch code and the app's getters use. Values live in memory: defaults, the last fetched
// values and the active (activated) values.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    static FirebaseRemoteConfig instance;

    /** One background thread: cache writes, fetches and activation run here in order. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final Context context;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient(executor);
    public final ConfigFetchHandler fetchHandler;
    volatile ConfigContainer activeConfigs;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(context, executor);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Makes the last fetched values the active ones. True when they replaced older (or no) active
     * values, false when nothing newer was fetched.
     */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            ConfigContainer fetched = fetchHandler.fetchedConfigsCache.container;
            ConfigContainer active = activeConfigs;
            if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
                return false;
            }
            activeConfigs = fetched;
            return true;
        });
    }

    /** Active value first, then the default; null inside the value when neither has the key. */
    public FirebaseRemoteConfigValue getValue(String key) {
        ConfigContainer active = activeConfigs;
        if (active != null && active.configs.has(key)) {
            return new FirebaseRemoteConfigValue(active.configs.optString(key));
        }
        ConfigContainer defaults = defaultConfigsCache.container;
        if (defaults != null && defaults.configs.has(key)) {
            return new FirebaseRemoteConfigValue(defaults.configs.optString(key));
        }
        return new FirebaseRemoteConfigValue(null);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }
}
