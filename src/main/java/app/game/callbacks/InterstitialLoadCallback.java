/*
 * Receives the result of loading a rewarded interstitial ad for the DynamicGame18 screen; a
 * successful load replaces activity.interstitialAd.
 */
package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

/**
 * On success, stores the loaded object as interstitialAd and attaches an
 * FullScreenAdLogger2. On failure it only logs.
 */
public class InterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final DynamicGame18 activity;
    public InterstitialLoadCallback(DynamicGame18 activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        RewardedInterstitialAd loadedAd = ad;
        activity.interstitialAd = loadedAd;
        // The logger is constructed with this callback, not with the activity.
        loadedAd.setFullScreenContentCallback(new FullScreenAdLogger2(this));
    }
    @Override
    public void onAdFailedToLoad(LoadAdError e) {
        // LoadAdError details are not logged, and interstitialAd keeps its previous value.
        Log.e("TAG", "onAdFailedToLoad");
    }
}
