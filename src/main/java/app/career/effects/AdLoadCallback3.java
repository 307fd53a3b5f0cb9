/*
 * Handles the result of loading a rewarded ad. On success it stores the ad on the game and
 * attaches a full-screen callback logger. On failure it only writes an error log.
 */
package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadCallback3 extends RewardedAdLoadCallback {
    public final CareerGame16 game;
    public AdLoadCallback3(CareerGame16 game) {
        this.game = game;
    }
    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        game.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new AdCallbackLogger(this));
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
