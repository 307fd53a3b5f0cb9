/*
 * Writes one info-level log line, tagged "TAG", for each of three full-screen ad events: shown,
 * dismissed, or failed to show. It only logs, so the AdError passed on failure is not written out.
 */
package app.career.effects;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Logs the full-screen ad callbacks
public class AdCallbackLogger extends FullScreenContentCallback {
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

    public AdCallbackLogger(AdLoadCallback3 callback) {

    }
}
