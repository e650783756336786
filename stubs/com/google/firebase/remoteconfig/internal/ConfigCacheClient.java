// Stand-in for Firebase Remote Config's config cache (not served): holds one ConfigContainer in
// memory. Reads and writes run on the config executor, so they keep their order.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class ConfigCacheClient {
    public final Executor executor;
    public volatile ConfigContainer container;

    public ConfigCacheClient(Executor executor) {
        this.executor = executor;
    }

    public Task<ConfigContainer> put(ConfigContainer configs) {
        return Tasks.call(executor, () -> {
            // This stub keeps the container in memory only; the real cache also writes it to a
            // file.
            container = configs;
            return configs;
        });
    }

    /** The stored container, or null when nothing was stored yet. */
    public Task<ConfigContainer> get() {
        return Tasks.call(executor, () -> container);
    }
}
