/*
 * Runnable that releases one MediaPlayer when run, so that a Handler can free the player once
 * playback is no longer needed.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.MainActivity;

public class MainModePlayerReleaser implements Runnable
{
    public final MediaPlayer player;

    public MainModePlayerReleaser(MainActivity activity, MediaPlayer player)
    {
        this.player = player;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
