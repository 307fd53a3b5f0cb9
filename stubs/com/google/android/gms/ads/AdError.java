package com.google.android.gms.ads;

/** Stand-in for Mobile Ads' AdError (not served here). */
public class AdError {
}
