package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

/**
 * Releases the given MediaPlayer when run, meant to be posted after a sound; the game argument is
 * unused.
 */
public class SoundReleaseRunnable implements Runnable {public final MediaPlayer player;

    public SoundReleaseRunnable(DynamicGame16 game, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override public void run() {player.release();}
}
