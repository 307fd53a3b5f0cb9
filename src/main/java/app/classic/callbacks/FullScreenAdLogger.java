/*
 * Full-screen ad callback that only writes an info log line under the tag "TAG" when the ad is
 * shown, dismissed or fails to show. The Classic10AdLoader argument is ignored, and no game state
 * changes.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdLogger extends FullScreenContentCallback {
    public FullScreenAdLogger(Classic10AdLoader adLoader) {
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
