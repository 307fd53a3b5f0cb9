/*
 * Releases the stored MediaPlayer when run. The ClassicGame16 argument is ignored, and the player
 * cannot be used again after this runs.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class ReleasePlayerTask16B implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerTask16B(ClassicGame16 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
