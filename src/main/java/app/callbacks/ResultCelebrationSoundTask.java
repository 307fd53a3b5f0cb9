/*
 * Plays the celebration clip at full volume when the activity's sound setting is on, and releases
 * the player 4 seconds later; when sound is off, nothing happens.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;

/**
 * Celebration sound
 */
public class ResultCelebrationSoundTask implements Runnable
{
    public final ResultActivity activity;

    public ResultCelebrationSoundTask(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.soundOn)
        {
            final MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.celebration_8_single);
            player.setVolume(1f, 1f);
            player.start();
            // A Handler built without a Looper binds to the current thread, so run() must execute
            // on a Looper thread such as the UI thread. Release also stops playback, so any audio
            // past 4 seconds is cut off.
            new Handler().postDelayed(new Runnable()
            {
                // Stop sound after 4 seconds
                @Override
                public void run()
                {
                    player.release();
                }
            }, 4000L);
        }
    }
}
