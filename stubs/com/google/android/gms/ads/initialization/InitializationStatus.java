package com.google.android.gms.ads.initialization;

/** Stand-in for Mobile Ads' InitializationStatus (not served here). */
public class InitializationStatus {
}
