package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Mobile Ads' RewardedAd (not served here), a kind of c.c.b.b.a.g0.a_2. load hands a
 * loaded RewardedAd to its load callback.
 */
public class RewardedAd extends c.c.b.b.a.g0.a_2 {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        b(callback);
    }
}
