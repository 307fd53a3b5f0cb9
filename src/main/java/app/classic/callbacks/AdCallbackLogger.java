/*
 * Logs the three full-screen ad events at info level under the tag "TAG" and does nothing else;
 * the InterstitialLoadCallback2 passed to the constructor is ignored.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCallbackLogger extends FullScreenContentCallback {
    public AdCallbackLogger(InterstitialLoadCallback2 adCallback) {}

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the event name is logged, not the AdError's details.
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }
}
