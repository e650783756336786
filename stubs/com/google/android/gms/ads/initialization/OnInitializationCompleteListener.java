// Stand-in for Google Mobile Ads (an ad service; plain stand-in, no network): told once the ads
// client has initialised.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
