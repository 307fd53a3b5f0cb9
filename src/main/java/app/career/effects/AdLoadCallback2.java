/*
 * Receives the outcome of loading a rewarded ad for CareerGame12. A failed load is only logged, so
 * game.rewardedAd keeps whatever it held before.
 */
package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadCallback2 extends RewardedAdLoadCallback {
    public final CareerGame12 game;

    public AdLoadCallback2(CareerGame12 game) {
        this.game = game;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAd loadedAd = rewardedAd;
        game.rewardedAd = loadedAd;
        // Stores the ad on the game first, then attaches a FullScreenAdCallback built from this
        // callback, so that callback can reach the same game.
        loadedAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
