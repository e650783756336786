// Stand-in for Google Mobile Ads (an ad service; plain stand-in, no network): told when a full-screen
// ad shows, is dismissed or fails to show. Override what you need.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
