package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Mobile Ads' RewardedInterstitialAdLoadCallback (not served here). */
public class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
