package com.google.android.gms.ads.initialization;

/** Stand-in for Mobile Ads' OnInitializationCompleteListener (not served here). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
