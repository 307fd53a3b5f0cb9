/*
 * Writes one info-level log line under the tag "TAG" for each full-screen ad event it receives,
 * whether the ad failed to show, was dismissed or was shown; it keeps no state and changes nothing
 * else.
 */
package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdLogger extends FullScreenContentCallback {
    public FullScreenAdLogger(AdLoadCallback adLoadHandler) {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
