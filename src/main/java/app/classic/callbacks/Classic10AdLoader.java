/*
 * Receives the result of a rewarded ad load for ClassicGame10. On success it stores the ad in the
 * game's rewardedAd field and attaches a FullScreenAdLogger to it; on failure it only logs.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class Classic10AdLoader extends RewardedAdLoadCallback {
    public final ClassicGame10 game;

    public Classic10AdLoader(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void onAdLoaded(RewardedAd adLoader) {
        this.game.rewardedAd = adLoader;
        this.game.rewardedAd.setFullScreenContentCallback(new FullScreenAdLogger(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The game's rewardedAd field is left as it was when loading fails.
        Log.e("TAG", "onAdFailedToLoad");
    }
}
