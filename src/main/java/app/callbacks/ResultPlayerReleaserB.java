/*
 * Runnable that releases one MediaPlayer when run; ResultWinSoundTask posts it 3 seconds after
 * starting the win clip.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultPlayerReleaserB implements Runnable
{
    public final MediaPlayer player;

    public ResultPlayerReleaserB(ResultActivity activity, MediaPlayer player)
    {
        this.player = player;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
