/*
 * Full-screen content callback for a rewarded ad that only writes log lines when the ad is shown,
 * is dismissed or fails to show. It keeps no state and changes nothing in the game.
 */
package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class Game8AdCallback extends FullScreenContentCallback
{
    public Game8AdCallback(Game8AdLoadCallback callback)
    {
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        // Called when ad is dismissed.
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        // Called when ad fails to show.
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
