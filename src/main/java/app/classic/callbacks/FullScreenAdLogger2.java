/*
 * Full-screen ad callback that logs, under the tag "TAG", when the ad is shown, dismissed or fails
 * to show, and does nothing else. The AdLoadCallback argument is not stored.
 */
package app.classic.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdLogger2 extends FullScreenContentCallback {
    public FullScreenAdLogger2(AdLoadCallback adLoadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the event name is logged; the AdError's details are not written.
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
