package app.classic.callbacks;

import android.util.Log;

import c.c.b.b.a.a_2;
import c.c.b.b.a.k;

/**
 * Only writes each full-screen ad event to the log under "TAG"; no game state is touched.
 */
public class FullScreenAdLogger3 extends k {

    public FullScreenAdLogger3(InterstitialLoadCallback callback) {
    }

    @Override
    public void b(a_2 adError) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void c() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }

    @Override
    public void a() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }
}
