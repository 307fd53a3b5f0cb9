/*
 * Load callback for a ClassicGame18 rewarded ad. On success it stores the ad in game.rewardedAd
 * and attaches an AdFullScreenCallback2 that logs show, dismiss and failure events. A failed load
 * only logs, leaving game.rewardedAd as it was.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class ClassicGame18AdLoadCallback extends RewardedAdLoadCallback{
    public final ClassicGame18 game;

    public ClassicGame18AdLoadCallback(ClassicGame18 game) {
        this.game = game;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("TAG", "onAdFailedToLoad");
    }
    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedAd loadedAd = ad;
        // The ad is stored before its callback is attached.
        game.rewardedAd = loadedAd;
        loadedAd.setFullScreenContentCallback(new AdFullScreenCallback2(ClassicGame18AdLoadCallback.this));

    }

}
