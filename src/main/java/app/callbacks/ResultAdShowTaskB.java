/*
 * Shows the result screen's interstitial ad when the activity's ad counter is a multiple of 6,
 * provided an ad is still held; otherwise it only writes a log line.
 */
package app.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultAdShowTaskB implements Runnable
{
    public final ResultActivity activity;

    public ResultAdShowTaskB(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Example: counters 0, 6 and 12 pass this check, while 1 through 5 and 7 return at once;
        // negative multiples of 6 also pass.
        if (activity.adCounter % 6 == 0)
        {
            Log.e("reklamGoster", "Reklam Göster");
            // Null after ResultAdCallback.onAdShowedFullScreenContent() clears it; then only a log
            // line is written.
            if (activity.interstitialAd != null)
            {
                activity.interstitialAd.show(activity);
            }
            else
            {
                Log.e("reklamyuklenmedi", "Reklam Yüklenmedi!!");
            }
        }
    }
}
