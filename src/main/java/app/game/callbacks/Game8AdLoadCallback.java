package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class Game8AdLoadCallback extends RewardedAdLoadCallback
{
    public final DynamicGame8 game;

    public Game8AdLoadCallback(DynamicGame8 activity)
    {
        super();
        game = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad)
    {
        RewardedAd rewardedAd = ad;
        // The ad is stored in game.rewardedAd before its content callback is attached. A
        // failed load leaves that field as it was.
        game.rewardedAd = rewardedAd;

        rewardedAd.setFullScreenContentCallback(new Game8AdCallback(this));
    }

    /**
     * A load failure is only logged. Nothing is retried here.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
    }
}
