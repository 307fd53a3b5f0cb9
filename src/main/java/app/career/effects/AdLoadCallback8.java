/*
 * Handles a rewarded ad load for a CareerGame8 screen: a failure is only logged, while a loaded ad
 * is stored on the game and given a full-screen callback.
 */
package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadCallback8 extends RewardedAdLoadCallback {
    public final CareerGame8 game;

    public AdLoadCallback8(CareerGame8 game) {
        this.game = game;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedAd loadedAd = ad;
        // Until a load succeeds, rewardedAd keeps its earlier value.
        game.rewardedAd = loadedAd;
        loadedAd.setFullScreenContentCallback(new FullScreenAdCallback2(this));
    }
}
