package app.game.callbacks;

import android.util.Log;

/**
 * Each override only writes an info line to the log under the tag "TAG". Nothing else responds to
 * these calls.
 */
public class FullScreenAdLogger extends c.c.b.b.a.k {
    public FullScreenAdLogger(AdLoadCallback adLoadHandler) {
    }

    @Override
    public void b(c.c.b.b.a.a_2 adError) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void a() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void c() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
