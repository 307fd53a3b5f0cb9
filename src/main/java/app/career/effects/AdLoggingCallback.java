/*
 * Writes a log line at info level under the tag "TAG" when a full-screen ad is dismissed, fails to
 * show, or is shown, and does nothing else.
 */
package app.career.effects;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdLoggingCallback extends FullScreenContentCallback {

    /**
     * The constructor keeps no reference to the handler it receives, so no handler is called from
     * these callbacks.
     */
    public AdLoggingCallback(CareerGame18AdLoadHandler listener) {}

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Only the event name is logged; the details in the AdError are not written out.
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
