package app.classic.callbacks;

import android.util.Log;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

/**
 * Stores the received object on the game and hands it a FullScreenAdLogger. A failure only writes
 * to the log.
 */
public class Classic10AdLoader extends b_2 {
    public final ClassicGame10 game;

    public Classic10AdLoader(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void b(Object adLoader) {
        // The cast throws ClassCastException if the object is not an a_2.
        this.game.rewardedAd = (a_2) adLoader;
        this.game.rewardedAd.b(new FullScreenAdLogger(this));
    }

    @Override
    public void a(l error) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
