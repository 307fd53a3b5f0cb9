/*
 * Releases the given MediaPlayer when run, freeing its resources; the player must not be used
 * after that.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class Game18SoundReleaser implements Runnable
{
    public final MediaPlayer player;

    public Game18SoundReleaser(DynamicGame18 activity, MediaPlayer mediaPlayer)
    {
        player = mediaPlayer;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
