package app.game.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class AdLoadCallback2 extends c.c.b.b.a.g0.b_2
{
    public final DynamicGame16 game;
    public AdLoadCallback2(DynamicGame16 game) {
        this.game = game;
    }

    /**
     * The loaded object replaces game.rewardedAd before the callback is attached.
     */
    @Override public void b(Object ad)
    {
        c.c.b.b.a.g0.a_2 loadedAd = (c.c.b.b.a.g0.a_2) ad;
        game.rewardedAd = loadedAd;
        loadedAd.b(new AdCallbackLogger(this));
    }

    /**
     * A failure is only logged, and game.rewardedAd keeps its earlier value.
     */
    @Override public void a(c.c.b.b.a.l loadAdError) {Log.e("TAG", "onAdFailedToLoad");}
}
