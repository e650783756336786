// Stand-in for Google Mobile Ads (an ad service; plain stand-in, no network): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
