package app.classic.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

/**
 * Load callback for a ClassicGame6 interstitial. A load failure is only logged.
 */
public class InterstitialLoadCallback2 extends c.c.b.b.a.g0.b_2 {
    public final ClassicGame6 gameScreen;

    public InterstitialLoadCallback2(ClassicGame6 gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void a(c.c.b.b.a.l loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(Object object) {
        // The loaded object is stored on the screen before the logger is attached.
        c.c.b.b.a.g0.a_2 ad = (c.c.b.b.a.g0.a_2) object;
        gameScreen.interstitialAd = ad;
        ad.b(new AdCallbackLogger(this));
    }
}
