/*
 * Callback for a rewarded-ad load on a CareerGame18 screen; the game is reached through the public
 * field, and this handler itself is handed to the ad's full-screen content callback.
 */
package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Stores the loaded object in game.rewardedAd, then attaches an AdLoggingCallback. A failed load
 * only logs.
 */
public class CareerGame18AdLoadHandler extends RewardedAdLoadCallback {
    public final CareerGame18 game;

    @Override
    public void onAdLoaded(RewardedAd o) {
        RewardedAd ad = o;
        // The game field is written only on success, so it keeps its earlier value until a load
        // succeeds.
        game.rewardedAd = ad;
        ad.setFullScreenContentCallback(new AdLoggingCallback(this));
    }

    public CareerGame18AdLoadHandler(CareerGame18 game) {
        this.game = game;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing retries the load here.
        Log.e("TAG", "onAdFailedToLoad");
    }
}
