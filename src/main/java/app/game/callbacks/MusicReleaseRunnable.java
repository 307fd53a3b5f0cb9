package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

/**
 * Releases the given MediaPlayer when run, for posting after playback; the game argument is not
 * kept.
 */
public class MusicReleaseRunnable implements Runnable {public final MediaPlayer player;

    public MusicReleaseRunnable(DynamicGame18 game, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }
    @Override public void run() {player.release();}
}
