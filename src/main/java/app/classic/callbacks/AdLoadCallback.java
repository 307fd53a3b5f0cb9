/*
 * Handles the result of loading a rewarded interstitial ad for a ClassicGame8 screen. On success
 * it stores the ad in the game's interstitialAd field and attaches a FullScreenAdLogger2 built
 * with this loader.
 */
package app.classic.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final ClassicGame8 game;

    public AdLoadCallback(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd arg) {
        RewardedInterstitialAd interstitialAd = arg;

        game.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdLogger2(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load only writes a log line, so game.interstitialAd keeps whatever value it had
        // before.
        Log.e("TAG", "onAdFailedToLoad");
    }
}
