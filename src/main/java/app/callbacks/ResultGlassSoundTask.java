/*
 * Plays the glass clip at full volume when the activity's sound setting is on, and releases the
 * player 1.5 seconds later; when sound is off, nothing happens.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;

/**
 * Cup glass sound
 */
public class ResultGlassSoundTask implements Runnable
{
    public final ResultActivity activity;

    public ResultGlassSoundTask(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.soundOn)
        {
            final MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.glass_004);
            player.setVolume(1f, 1f);
            player.start();
            // A Handler built without a Looper binds to the current thread, so run() must execute
            // on a Looper thread such as the UI thread. Release also stops playback, so audio past
            // 1.5 seconds is cut off.
            new Handler().postDelayed(new Runnable()
            {
                // Stop sound after one second and a half
                @Override
                public void run()
                {
                    player.release();
                }
            }, 1500L);
        }
    }
}
