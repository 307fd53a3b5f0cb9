/*
 * Releases the stored MediaPlayer when run, freeing its native resources. The player can't be
 * started or used again after this point.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class ReleasePlayerRunnable12 implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerRunnable12(DynamicGame12 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
