package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Mobile Ads' RewardedInterstitialAd (not served here): load hands a loaded
 * RewardedInterstitialAd to its load callback; show: the full-screen callback hears "shown", the
 * listener gets the ad's reward (amount 1, type "reward"), then the callback hears "dismissed".
 */
public class RewardedInterstitialAd {
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "reward";

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedInterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        listener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE));
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
