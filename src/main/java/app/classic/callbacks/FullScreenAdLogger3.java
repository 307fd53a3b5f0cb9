/*
 * A full-screen content callback for a rewarded ad that only writes a log line under the tag TAG
 * when the ad shows, is dismissed or fails to show; it changes no game state.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdLogger3 extends FullScreenContentCallback {

    public FullScreenAdLogger3(InterstitialLoadCallback callback) {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show is only logged, so the game stays as it was.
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
