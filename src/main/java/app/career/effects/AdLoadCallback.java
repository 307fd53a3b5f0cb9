/*
 * Receives the result of a rewarded ad request for a CareerGame10 screen. On success the loaded ad
 * is stored in the game's rewardedAd field and given a CareerAdCallback for its full-screen
 * events; on failure only an error is logged.
 */
package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadCallback extends RewardedAdLoadCallback {
    public final CareerGame10 game;

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        game.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new CareerAdCallback(this));
    }

    /**
     * Sets up an AdLoadCallback instance.
     *
     * @param game The game instance.
     */
    public AdLoadCallback(CareerGame10 game) {
        this.game = game;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
