/*
 * Runnable that releases one MediaPlayer when run, so that a Handler can free the player after a
 * delay once playback has started.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.ClassicModeActivity;

public class ClassicModePlayerReleaser implements Runnable
{
    public final MediaPlayer player;

    public ClassicModePlayerReleaser(ClassicModeActivity activity, MediaPlayer player)
    {
        this.player = player;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
