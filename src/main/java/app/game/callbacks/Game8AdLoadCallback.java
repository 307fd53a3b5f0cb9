package app.game.callbacks;

import android.util.Log;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class Game8AdLoadCallback extends b_2
{
    public final DynamicGame8 game;

    public Game8AdLoadCallback(DynamicGame8 activity)
    {
        super();
        game = activity;
    }

    @Override
    public void b(Object ad)
    {
        a_2 rewardedAd = (a_2) ad;
        // The ad is stored in game.rewardedAd before its content callback is attached. A
        // failed load leaves that field as it was.
        game.rewardedAd = rewardedAd;

        rewardedAd.b(new Game8AdCallback(this));
    }

    /**
     * A load failure is only logged. Nothing is retried here.
     */
    @Override
    public void a(l loadAdError)
    {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
    }
}
