package app.career.effects;

import android.util.Log;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

/**
 * Load callback: it keeps the loaded object on the game and attaches a content callback. A failure
 * is only logged.
 */
public class AdLoadCallback3 extends b_2 {
    public final CareerGame16 game;
    public AdLoadCallback3(CareerGame16 game) {
        this.game = game;
    }
    @Override
    public void b(Object rewardedAd) {
        // game.rewardedAd is replaced on every successful load.
        game.rewardedAd = (a_2) rewardedAd;
        ((a_2) rewardedAd).b(new AdCallbackLogger(this));
    }
    @Override
    public void a(l loadAdError) {
        // On failure game.rewardedAd keeps its previous value.
        Log.e("TAG", "onAdFailedToLoad");
    }
}
