package app.classic.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class AdLoadListener12 extends c.c.b.b.a.g0.b_2 {
    public final ClassicGame12 game;

    public AdLoadListener12(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void b(c.c.b.b.a.g0.a_2 ad) {
        // Stored before the callback is attached, so game.rewardedAd is already set.
        game.rewardedAd = ad;
        game.rewardedAd.b(new AdFullScreenCallback(this));
    }

    @Override
    public void a(c.c.b.b.a.l loadAdError) {
        // Only logs; game.rewardedAd keeps whatever value it had.
        Log.e("TAG", "onAdFailedToLoad");
    }
}
