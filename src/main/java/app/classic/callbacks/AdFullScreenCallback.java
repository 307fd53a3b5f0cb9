package app.classic.callbacks;

import android.util.Log;

/**
 * Each callback only logs a fixed message under "TAG". The constructor argument is ignored.
 */
public class AdFullScreenCallback extends c.c.b.b.a.k {
    public AdFullScreenCallback(AdLoadListener12 adLoadListener12) {
    }

    @Override
    public void b(c.c.b.b.a.a_2 adError) {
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
