package app.classic.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

public class AdLoadCallback extends b_2 {
    public final ClassicGame8 game;

    public AdLoadCallback(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void b(Object arg) {
        // Kept on the game, with FullScreenAdLogger2 attached, as soon as loading succeeds.
        a_2 interstitialAd = (a_2) arg;

        game.interstitialAd = interstitialAd;
        interstitialAd.b(new FullScreenAdLogger2(this));
    }

    @Override
    public void a(l error) {
        // On failure only a log line is written. game.interstitialAd keeps its previous value.
        Log.e("TAG", "onAdFailedToLoad");
    }
}
