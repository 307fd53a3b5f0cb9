package app.game.callbacks;

import android.util.Log;

import c.c.b.b.a.a_2;
import c.c.b.b.a.k;

/**
 * Every override only logs. No game state changes when these fire.
 */
public class FullScreenAdCallback extends k {

    public FullScreenAdCallback(AdLoadListener listener) {
    }

    @Override
    public void c() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }

    @Override
    public void a() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(a_2 adError) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }
}
