/*
 * Fires two one-shot particle bursts from the activity's particle5 and particle6 views. If sound
 * is on, it then plays the fireworks clip and releases the player after half a second.
 * ResultPostTaskB posts this task onto the main layout.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;

import particle.ParticleSystem;

public class ResultFireworksTaskC implements Runnable
{
    public final ResultActivity activity;

    public ResultFireworksTaskC(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Both emitters use the same 30, 1200L and 0.07 to 0.15 speed settings, so the two bursts
        // differ only in drawable and anchor view.
        ParticleSystem emitter1 = new ParticleSystem(activity, 30, R.drawable.con4, 1200L);
        emitter1.setSpeedRange(0.07f, 0.15f);
        emitter1.oneShot(activity.particle5, 100);
        ParticleSystem emitter2 = new ParticleSystem(activity, 30, R.drawable.con5, 1200L);
        emitter2.setSpeedRange(0.07f, 0.15f);
        emitter2.oneShot(activity.particle6, 100);
        if (activity.soundOn)
        {
            final MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.fireworks);
            player.setVolume(1f, 1f);
            player.start();
            // The Handler binds to the calling thread's Looper, so this must run on the UI thread.
            // Release at 1500 ms is not used here: the clip stops at 500 ms even if unfinished.
            new Handler().postDelayed(new Runnable()
            {
                // Stop the sound after 0.5 seconds
                @Override
                public void run()
                {
                    player.release();
                }
            }, 500L);
        }
    }
}
