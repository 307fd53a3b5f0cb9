package c.c.b.b.a.g0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Stand-in for Mobile Ads' rewarded full-screen ad (not served here): a(...) = load, which hands
 * the loaded ad to its load callback; b(callback) = setFullScreenContentCallback; c(activity,
 * listener) = show, which runs the full-screen callback and the reward listener (show, showAd and
 * showRewardedAd are the same call under the names some callers use); d(activity) shows it with no
 * listener.
 */
public class a_2 extends RewardedInterstitialAd {

    public static void a(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void b(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void d(Activity activity) {
        present(null);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        c(activity, listener);
    }

    public void showAd(Activity activity, OnUserEarnedRewardListener listener) {
        c(activity, listener);
    }

    public void showRewardedAd(Activity activity, OnUserEarnedRewardListener listener) {
        c(activity, listener);
    }
}
