package app.game.callbacks;

import android.util.Log;

/**
 * Logs each full-screen ad event and changes no game state.
 */
public class AdCallbackLogger extends c.c.b.b.a.k {
        public AdCallbackLogger(AdLoadCallback2 parent) {}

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
