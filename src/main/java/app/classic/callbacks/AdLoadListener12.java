/*
 * Receives the result of a rewarded ad load for a ClassicGame12 screen. On success it stores the
 * ad on the game and attaches a full-screen callback built around this listener. On failure it
 * only logs.
 */
package app.classic.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadListener12 extends RewardedAdLoadCallback {
    public final ClassicGame12 game;

    public AdLoadListener12(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        game.rewardedAd = ad;
        game.rewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
