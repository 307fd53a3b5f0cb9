package app.game.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

import c.c.b.b.a.g0.a_2;
import c.c.b.b.a.g0.b_2;
import c.c.b.b.a.l;

public class AdLoadListener extends b_2 {
    public final DynamicGame12 game;
    public AdLoadListener(DynamicGame12 game) {
        this.game = game;
    }

    /**
     * The loaded ad replaces rewardedInterstitialAd and gets a FullScreenAdCallback.
     */
    @Override
    public void b(Object aD) {
        //Reklam yüklendiğinde buraya düşecek.
        a_2 loadedAd = (a_2) aD;
        game.rewardedInterstitialAd = loadedAd;
       //tam ekran reklamla ilgili bir görev çağırıyoruz
        loadedAd.b(new FullScreenAdCallback(this));
    }

    /**
     * On a load failure only a log line is written, and rewardedInterstitialAd keeps its previous value.
     */
    @Override
    public void a(l i) {
        Log.e("TAG", "onAdFailedToLoad");//Reklam yüklenemedi
    }
}
