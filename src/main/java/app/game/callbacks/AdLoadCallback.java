package app.game.callbacks;

import android.util.Log;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

/**
 * Casts the delivered object to a_2. Any other type throws ClassCastException.
 */
public class AdLoadCallback extends b_2 {
    public final DynamicGame10 game;

    public AdLoadCallback(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void b(Object ad) {
        game.rewardedAd = (a_2) ad;
        // Registers FullScreenAdLogger on the object just stored.
        game.rewardedAd.b(new FullScreenAdLogger(this));
    }

    @Override
    public void a(l error) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
