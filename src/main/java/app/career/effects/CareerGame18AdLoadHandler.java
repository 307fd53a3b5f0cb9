package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

/**
 * Stores the loaded object in game.rewardedAd, then attaches an AdLoggingCallback. A failed load
 * only logs.
 */
public class CareerGame18AdLoadHandler extends c.c.b.b.a.g0.b_2 {
    public final CareerGame18 game;

    @Override
    public void b(Object o) {
        c.c.b.b.a.g0.a_2 ad = (c.c.b.b.a.g0.a_2) o;
        game.rewardedAd = ad;
        ad.b(new AdLoggingCallback(this));
    }

    public CareerGame18AdLoadHandler(CareerGame18 game) {
        this.game = game;
    }

    @Override
    public void a(c.c.b.b.a.l error) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
