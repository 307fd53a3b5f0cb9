/*
 * Releases the given MediaPlayer when run, freeing its resources; the player must not be used
 * after that.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class Game8SoundReleaser implements Runnable
{
    public final MediaPlayer player;

    public Game8SoundReleaser(DynamicGame8 activity, MediaPlayer mediaPlayer)
    {
        player = mediaPlayer;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
