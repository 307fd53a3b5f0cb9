/*
 * Handles the result of loading a rewarded ad. On success it stores the ad in the game's
 * rewardedAd field and attaches an AdCallbackLogger for full-screen events. On failure it only
 * logs.
 */
package app.game.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadCallback2 extends RewardedAdLoadCallback
{
    public final DynamicGame16 game;
    public AdLoadCallback2(DynamicGame16 game) {
        this.game = game;
    }

    @Override public void onAdLoaded(RewardedAd ad)
    {
        RewardedAd loadedAd = ad;
        game.rewardedAd = loadedAd;
        // The logger is attached here, on the same ad instance the game will later show.
        loadedAd.setFullScreenContentCallback(new AdCallbackLogger(this));
    }

    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {Log.e("TAG", "onAdFailedToLoad");}
}
