/*
 * Holds one MediaPlayer and calls release on it when run, freeing its resources; the player can't
 * be played again after that.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class ReleaseAltPlayerTask implements Runnable {
    public final MediaPlayer player;
    public ReleaseAltPlayerTask(DynamicGame16 game, MediaPlayer player) {
        this.player = player;
    }
    @Override
    public void run() {
        player.release();
    }
}
