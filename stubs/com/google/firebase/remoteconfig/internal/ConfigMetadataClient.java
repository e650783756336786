// Stand-in for Firebase Remote Config's metadata store (not served): the SharedPreferences that
// hold "minimum_fetch_interval_in_seconds".
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
