/*
 * Logs each full-screen ad lifecycle event (dismissed, failed to show, shown) at info level under
 * the tag "TAG" and does nothing else; the AdLoadCallback2 passed to the constructor is not kept.
 */
package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCallbackLogger extends FullScreenContentCallback {
        public AdCallbackLogger(AdLoadCallback2 parent) {}

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("TAG", "onAdDismissedFullScreenContent");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.i("TAG", "onAdFailedToShowFullScreenContent");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.i("TAG", "onAdShowedFullScreenContent");
        }
}
