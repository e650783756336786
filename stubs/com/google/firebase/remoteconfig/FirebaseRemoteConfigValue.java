// Stand-in for Firebase Remote Config's value (not served): one looked-up value read as a string,
// a long or a boolean.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {
    static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /** Null when the key has neither an active nor a default value. */
    public final String value;

    public FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    /** 0 when missing or not a whole number. */
    public long asLong() {
        try {
            return Long.parseLong(asString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean asBoolean() {
        // Other text gives false, while the real value throws IllegalArgumentException unless it
        // reads as false.
        return TRUE.matcher(asString().trim()).matches();
    }
}
