package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Mobile Ads' RewardedAd (not served here): load hands a loaded RewardedAd to its load
 * callback; show: the full-screen callback hears "shown", the listener gets the ad's reward (amount
 * 1, type "reward"), then the callback hears "dismissed".
 */
public class RewardedAd {
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "reward";

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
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
