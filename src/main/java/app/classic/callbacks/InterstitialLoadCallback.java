/*
 * Load callback for a ClassicGame16 rewarded ad. On success it stores the ad in game.rewardedAd
 * and attaches a logging FullScreenAdLogger3; on failure it only logs and leaves rewardedAd
 * unchanged.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class InterstitialLoadCallback extends RewardedAdLoadCallback {
    public final ClassicGame16 game;

    public InterstitialLoadCallback(ClassicGame16 game) {
        this.game = game;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded(RewardedAd obj) {
        RewardedAd adLoader = obj;
        // Storing the ad on the game is what makes it available for a later show call from that
        // activity.
        game.rewardedAd = adLoader;
        adLoader.setFullScreenContentCallback(new FullScreenAdLogger3(this));
    }

}
