package app.career.effects;

import android.util.Log;

import c.c.b.b.a.a_2;
import c.c.b.b.a.k;

/**
 * Each callback only logs its event; none of them touches game state.
 */
public class FullScreenAdCallback1 extends k {
    public FullScreenAdCallback1(AdLoadCallback6 game) {
    }

    @Override
    public void a() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(a_2 error) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void c() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
