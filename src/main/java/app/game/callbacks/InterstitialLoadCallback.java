package app.game.callbacks;

import android.util.Log;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

/**
 * On success, stores the loaded object as interstitialAd and attaches an
 * FullScreenAdLogger2. On failure it only logs.
 */
public class InterstitialLoadCallback extends b_2 {
    public final DynamicGame18 activity;
    public InterstitialLoadCallback(DynamicGame18 activity) {
        this.activity = activity;
    }
    @Override
    public void b(Object ad) {
        a_2 loadedAd = (a_2) ad;
        activity.interstitialAd = loadedAd;
        loadedAd.b(new FullScreenAdLogger2(this));
    }
    @Override
    public void a(l e) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
