/*
 * Handles loading a rewarded interstitial ad for the ClassicGame6 screen. On success it stores the
 * ad in the screen's interstitialAd field and attaches an AdCallbackLogger built with this
 * callback. On failure it only logs an error.
 */
package app.classic.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class InterstitialLoadCallback2 extends RewardedInterstitialAdLoadCallback {
    public final ClassicGame6 gameScreen;

    public InterstitialLoadCallback2(ClassicGame6 gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves gameScreen.interstitialAd with whatever it held before.
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd object) {
        RewardedInterstitialAd ad = object;
        // The screen keeps the loaded ad, so it can be shown later from that field.
        gameScreen.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AdCallbackLogger(this));
    }
}
