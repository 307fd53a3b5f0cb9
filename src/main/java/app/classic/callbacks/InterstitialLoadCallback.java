package app.classic.callbacks;

import android.util.Log;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class InterstitialLoadCallback extends b_2 {
    public final ClassicGame16 game;

    public InterstitialLoadCallback(ClassicGame16 game) {
        this.game = game;
    }

    /**
     * A load failure is only logged; game.rewardedAd is left as it was.
     */
    @Override
    public void a(l adError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(Object obj) {
        // The cast fails unless the loaded object is an a_2.
        a_2 adLoader = (a_2) obj;
        game.rewardedAd = adLoader;
        adLoader.b(new FullScreenAdLogger3(this));
    }

}
