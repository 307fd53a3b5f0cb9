/*
 * Frees the MediaPlayer handed to the constructor once run; the posting delay must cover the
 * sound, because release cuts playback short and leaves the player unusable.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class Game12SoundReleaseTask implements Runnable {
    public final MediaPlayer player;

    public Game12SoundReleaseTask(DynamicGame12 dynamicGame12, MediaPlayer mediaPlayer) {
        player = mediaPlayer;
    }

    @Override
    public void run() {
        player.release();
    }
}
