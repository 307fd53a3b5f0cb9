/*
 * Logs the full-screen lifecycle of a shown ad under the tag "TAG": when it is shown, when it is
 * dismissed, and when it fails to show. None of the three events changes game state.
 */
package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public FullScreenAdCallback(AdLoadListener listener) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }
}
