package com.google.android.gms.ads;

/** Stand-in for Mobile Ads' LoadAdError (not served here). */
public class LoadAdError extends AdError {
}
