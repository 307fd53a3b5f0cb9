/*
 * Runnable that releases one MediaPlayer when run, which lets a Handler free the player a fixed
 * time after playback starts.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultPlayerReleaserE implements Runnable
{
    public final MediaPlayer player;

    public ResultPlayerReleaserE(ResultActivity activity, MediaPlayer player)
    {
        this.player = player;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
