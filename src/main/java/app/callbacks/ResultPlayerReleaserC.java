/*
 * Runnable that releases one MediaPlayer when run; ResultSortFailTask posts it 3 seconds after
 * starting the fail clip.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultPlayerReleaserC implements Runnable
{
    public final MediaPlayer player;

    public ResultPlayerReleaserC(ResultActivity activity, MediaPlayer player)
    {
        this.player = player;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
