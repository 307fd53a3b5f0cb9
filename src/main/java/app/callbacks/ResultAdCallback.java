package app.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.ResultActivity.AdLoader;

import c.c.b.b.a.a_2;
import c.c.b.b.a.k;

public class ResultAdCallback extends k
{
    public final AdLoader owner;

    public ResultAdCallback(AdLoader owner) {this.owner = owner;}

    @Override
    public void c()
    {
        // Clearing the shared field makes the ad-show tasks log instead of calling it, until
        // another is assigned.
        owner.resultActivity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    /** Called when fullscreen content is dismissed. */
    @Override
    public void a()
    {
        Log.d("TAG", "The ad was dismissed.");
    }

    /** Called when fullscreen content failed to show. */
    @Override
    public void b(a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}
