/*
 * Releases the given MediaPlayer when run, freeing its resources; the player must not be used
 * after that.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class Game6SoundReleaserB implements Runnable
{
    public final MediaPlayer player;

    public Game6SoundReleaserB(DynamicGame6 activity, MediaPlayer mediaPlayer)
    {
        player = mediaPlayer;
    }

    @Override
    public void run()
    {
        player.release();
    }
}
