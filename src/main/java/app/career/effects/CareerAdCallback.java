package app.career.effects;

import android.util.Log;

public class CareerAdCallback extends c.c.b.b.a.k {
    public CareerAdCallback(AdLoadCallback adLoadCallback) {

    }

    @Override
    public void a() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(c.c.b.b.a.a_2 adError) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void c() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
