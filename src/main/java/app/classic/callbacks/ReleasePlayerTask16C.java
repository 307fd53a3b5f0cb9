/*
 * Frees the given MediaPlayer when run. The ClassicGame16 argument is not stored, and the player
 * is unusable once this has run.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class ReleasePlayerTask16C implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerTask16C(ClassicGame16 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
