/*
 * Load callback for a rewarded ad. On success it stores the ad in game.rewardedAd of the
 * DynamicGame6 screen and attaches a Game6AdCallback. On failure it only logs and leaves
 * rewardedAd as it was.
 */
package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class Game6AdLoadCallback extends RewardedAdLoadCallback
{
    public final DynamicGame6 game;

    public Game6AdLoadCallback(DynamicGame6 activity)
    {
        super();
        game = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad)
    {
        RewardedAd rewardedAd = ad;
        game.rewardedAd = rewardedAd;

        // Each loaded ad gets its own new Game6AdCallback.
        rewardedAd.setFullScreenContentCallback(new Game6AdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
    }
}
