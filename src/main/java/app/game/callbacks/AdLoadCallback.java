/*
 * Handles the result of loading a rewarded ad for DynamicGame10. On success, the ad becomes the
 * game's current rewarded ad and gets a FullScreenAdLogger built around this callback. The error
 * details of a failed load are not used.
 */
package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

/**
 * Stores the loaded rewarded ad on the game. A failed load is only logged.
 */
public class AdLoadCallback extends RewardedAdLoadCallback {
    public final DynamicGame10 game;

    public AdLoadCallback(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // The field is assigned first because the next line reads the ad back from the game rather
        // than from the parameter.
        game.rewardedAd = ad;
        game.rewardedAd.setFullScreenContentCallback(new FullScreenAdLogger(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
