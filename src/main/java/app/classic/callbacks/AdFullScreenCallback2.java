package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The load callback passed in is not kept. Each override only writes a log line under the tag
 * "TAG".
 */
public class AdFullScreenCallback2 extends FullScreenContentCallback {

    public AdFullScreenCallback2(ClassicGame18AdLoadCallback classicGame18AdLoadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }


    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
