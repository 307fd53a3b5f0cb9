package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Mobile Ads' RewardedInterstitialAd (not served here): load hands the loaded ad
 * (a c.c.b.b.a.g0.a_2, which the app also keeps in fields of this type) to its load callback;
 * c(activity, listener) = show: the full-screen callback hears "shown", the listener gets the
 * ad's reward, then the callback hears "dismissed".
 */
public class RewardedInterstitialAd {
    public static final int REWARD_AMOUNT = 1;
    public static final String REWARD_TYPE = "reward";

    protected FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, c.c.b.b.a.g0.b_2 loadCallback) {
        loadCallback.b(new c.c.b.b.a.g0.a_2());
    }

    public void c(Activity activity, final OnUserEarnedRewardListener listener) {
        present(new Runnable() {
            @Override
            public void run() {
                listener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE));
            }
        });
    }

    /** Shows the ad: shown, the reward (none when null), dismissed. */
    protected void present(Runnable reward) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        if (reward != null) {
            reward.run();
        }
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
