package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

public class AdLoadCallback6 extends b_2 {
    public final CareerGame6 game;

    public AdLoadCallback6(CareerGame6 game) {
        this.game = game;
    }

    @Override
    public void a(l error) {
        // On failure only a log is written; game.rewardedAd keeps whatever it held before.
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(Object ad) {
        // The ad is stored on the game before the full-screen callback is attached.
        a_2 loadedAd = (a_2) ad;
        game.rewardedAd = loadedAd;
        loadedAd.b(new FullScreenAdCallback1(this));
    }
}
