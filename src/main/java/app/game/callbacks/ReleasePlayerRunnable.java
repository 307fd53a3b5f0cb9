/*
 * Releases the stored MediaPlayer when run, freeing its resources. The player must not be started
 * or used again afterwards.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class ReleasePlayerRunnable implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerRunnable(DynamicGame10 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
