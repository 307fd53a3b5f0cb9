package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Mobile Ads' InterstitialAdLoadCallback (not served here). */
public class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
