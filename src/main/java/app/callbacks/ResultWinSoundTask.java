/*
 * Works like ResultSortFailTask but for a completed level. The optional win clip is freed by
 * ResultPlayerReleaserB after 3 seconds, and the layout is animated in whether sound is on or off.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;

/**
 * Plays the win sound and shows the level completed layout
 */
public class ResultWinSoundTask implements Runnable
{
    public final ResultActivity activity;

    public ResultWinSoundTask(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.soundOn)
        {
            final MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.win_sound);
            player.setVolume(1f, 1f);
            player.start();
            // new Handler() binds to this thread's Looper, so run() must execute on the UI thread;
            // release also stops the clip if it is still playing at 3 seconds.
            new Handler().postDelayed(new ResultPlayerReleaserB(activity,player), 3000);
        }
        activity.levelCompletedLayout.startAnimation(activity.levelCompletedAnimation);
        activity.levelCompletedLayout.setVisibility(View.VISIBLE);
    }
}
