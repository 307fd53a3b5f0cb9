package app.game.callbacks;

import android.util.Log;

import c.c.b.b.a.a_2;
import c.c.b.b.a.k;

/**
 * Each full-screen event is only logged under the tag "TAG". None of these handlers change game
 * state or the stored ad.
 */
public class Game8AdCallback extends k
{
    public Game8AdCallback(Game8AdLoadCallback callback)
    {
    }

    @Override
    public void a()
    {
        // Called when ad is dismissed.
        Log.i("TAG", "onAdDismissedFullScreenContent");
    }

    @Override
    public void b(a_2 adError)
    {
        // Called when ad fails to show.
        Log.i("TAG", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void c()
    {
        Log.i("TAG", "onAdShowedFullScreenContent");
    }
}
