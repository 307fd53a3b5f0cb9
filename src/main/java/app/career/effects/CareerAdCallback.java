/*
 * Logs each of the three full-screen ad events it overrides (dismissed, failed to show, shown) at
 * info level under the tag TAG. It changes no game or ad state.
 */
package app.career.effects;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class CareerAdCallback extends FullScreenContentCallback {
    public CareerAdCallback(AdLoadCallback adLoadCallback) {

    }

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
