package app.classic.callbacks;

import android.util.Log;

import c.c.b.b.a.l;
import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

/**
 * A load failure only writes a log line and leaves game.rewardedAd unchanged.
 */
public class ClassicGame18AdLoadCallback extends b_2{
    public final ClassicGame18 game;

    public ClassicGame18AdLoadCallback(ClassicGame18 game) {
        this.game = game;
    }
    @Override
    public void a(l adError) {
        Log.e("TAG", "onAdFailedToLoad");
    }
    @Override
    public void b(Object ad) {
        a_2 loadedAd = (a_2) ad;
        // The loaded object is stored on the game before the full-screen callback is attached to
        // it.
        game.rewardedAd = loadedAd;
        loadedAd.b(new AdFullScreenCallback2(ClassicGame18AdLoadCallback.this));

    }

}
