package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Mobile Ads' RewardedAdLoadCallback (not served here). */
public class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
