/*
 * If sound is on, plays the fail clip and has ResultPlayerReleaserC free it after 3 seconds.
 * Whatever the sound setting, it then animates in and reveals the level-failed layout.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultSortFailTask implements Runnable
{
    public final ResultActivity activity;

    @Override
    public void run()
    {
        if (activity.soundOn)
        {
            MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.sort_fail_single);
            player.setVolume(1f,1f);
            player.start();
            // new Handler() binds to this thread's Looper, so run() must execute on the UI thread.
            new Handler().postDelayed(new ResultPlayerReleaserC(activity,player), 3000);
        }
        // The failed layout reuses levelCompletedAnimation, the same animation that
        // ResultWinSoundTask starts on the completed layout.
        activity.levelFailedLayout.startAnimation(activity.levelCompletedAnimation);
        activity.levelFailedLayout.setVisibility(View.VISIBLE);
    }

    public ResultSortFailTask(ResultActivity activity)
    {
        this.activity = activity;
    }
}
