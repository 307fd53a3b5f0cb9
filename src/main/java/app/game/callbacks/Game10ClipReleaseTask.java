/*
 * Frees the given MediaPlayer when run, so it should only be scheduled once playback can end;
 * after release the player can no longer be used.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class Game10ClipReleaseTask implements Runnable {
    public final MediaPlayer player;

    public Game10ClipReleaseTask(DynamicGame10 dynamicGame10, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        player.release();
    }
}
