// Stand-in for Firebase Remote Config's fetch handler (not served): the fetch metadata, the cache of
// the last fetched values and the executor the fetch runs on. The fetch itself is k7.f.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final ConfigMetadataClient frcMetadata;
    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;

    public ConfigFetchHandler(Context context, Executor executor) {
        this.executor = executor;
        frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
        fetchedConfigsCache = new ConfigCacheClient(executor);
    }
}
