/*
 * Full-screen callback that AdLoadCallback6 attaches to a loaded rewarded ad; it logs under the
 * tag "TAG" when the ad is shown, dismissed or fails to show, and touches no game state.
 */
package app.career.effects;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback1 extends FullScreenContentCallback {
    public FullScreenAdCallback1(AdLoadCallback6 game) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
