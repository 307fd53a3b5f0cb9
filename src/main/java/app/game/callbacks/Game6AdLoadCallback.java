package app.game.callbacks;

import android.util.Log;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class Game6AdLoadCallback extends b_2
{
    public final DynamicGame6 game;

    public Game6AdLoadCallback(DynamicGame6 activity)
    {
        super();
        game = activity;
    }

    @Override
    public void b(Object ad)
    {
        a_2 rewardedAd = (a_2) ad;
        // The ad is stored before its content callback is attached. A failed load does not write
        // this field, so it keeps its earlier value.
        game.rewardedAd = rewardedAd;

        rewardedAd.b(new Game6AdCallback(this));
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
