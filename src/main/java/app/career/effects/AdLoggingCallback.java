package app.career.effects;

import android.util.Log;

/**
 * Logs each full-screen ad event under the tag "TAG" and takes no other action.
 */
public class AdLoggingCallback extends c.c.b.b.a.k {

    public AdLoggingCallback(CareerGame18AdLoadHandler listener) {}

    @Override
    public void a() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(c.c.b.b.a.a_2 error) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void c() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
