package app.career.effects;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only logs the full-screen ad events, with no effect on game state.
 */
public class FullScreenAdCallback extends FullScreenContentCallback {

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

    /**
     * Sets up a FullScreenAdCallback in the context of an AdLoadCallback2 instance.
     *
     * @param callback The associated AdLoadCallback2 instance.
     */
    public FullScreenAdCallback(AdLoadCallback2 callback) {
        // The callback argument is not stored. This instance holds no reference to it.
        super();
    }
}
