package app.classic.callbacks;

import android.util.Log;

import c.c.b.b.a.a_2;
import c.c.b.b.a.k;

/**
 * The load callback passed in is not kept. Each override only writes a log line under the tag
 * "TAG".
 */
public class AdFullScreenCallback2 extends k {

    public AdFullScreenCallback2(ClassicGame18AdLoadCallback classicGame18AdLoadCallback) {
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(a_2 adError) {
        // Called when fullscreen content failed to show.
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }


    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
