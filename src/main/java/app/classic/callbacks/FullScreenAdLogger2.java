package app.classic.callbacks;

import android.util.Log;

import c.c.b.b.a.a_2;
import c.c.b.b.a.k;

/**
 * Each callback only writes a fixed message to the log under "TAG" and changes no state. The
 * callback argument is not kept.
 */
public class FullScreenAdLogger2 extends k {
    public FullScreenAdLogger2(AdLoadCallback adLoadCallback) {
    }

    @Override
    public void a() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(a_2 adError) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void c() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
