/*
 * Writes one info-level log line under the tag "TAG" for each of three full-screen ad events:
 * failed to show, shown, and dismissed. It changes no other state.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdFullScreenCallback extends FullScreenContentCallback {
    public AdFullScreenCallback(AdLoadListener12 adLoadListener12) {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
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
