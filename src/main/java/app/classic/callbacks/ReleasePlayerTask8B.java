/*
 * Frees the stored MediaPlayer when run. The ClassicGame8 argument is ignored, and the player must
 * not be reused afterward.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ReleasePlayerTask8B implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerTask8B(ClassicGame8 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
