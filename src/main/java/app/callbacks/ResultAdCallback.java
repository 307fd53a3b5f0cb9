/*
 * Follows the lifecycle of the result screen's full-screen interstitial ad. When the ad appears,
 * it drops the activity's reference to that ad; the other events are only logged.
 */
package app.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.ResultActivity.AdLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ResultAdCallback extends FullScreenContentCallback
{
    public final AdLoader owner;

    public ResultAdCallback(AdLoader owner) {this.owner = owner;}

    @Override
    public void onAdShowedFullScreenContent()
    {
        // Once this is null, the null check in ResultAdShowTaskA and B logs instead of showing, so
        // a shown ad is not shown a second time.
        owner.resultActivity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    /** Called when fullscreen content is dismissed. */
    @Override
    public void onAdDismissedFullScreenContent()
    {
        Log.d("TAG", "The ad was dismissed.");
    }

    /** Called when fullscreen content failed to show. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}
