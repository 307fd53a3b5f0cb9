package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

/**
 * A load failure is only logged, and game.rewardedAd is left as it was.
 */
public class AdLoadCallback2 extends c.c.b.b.a.g0.b_2 {
    public final CareerGame12 game;

    public AdLoadCallback2(CareerGame12 game) {
        this.game = game;
    }

    @Override
    public void a(c.c.b.b.a.l adError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(Object rewardedAd) {
        // The loaded object is stored on the game and given a FullScreenAdCallback bound to this
        // callback.
        c.c.b.b.a.g0.a_2 loadedAd = (c.c.b.b.a.g0.a_2) rewardedAd;
        game.rewardedAd = loadedAd;
        loadedAd.b(new FullScreenAdCallback(this));
    }
}
