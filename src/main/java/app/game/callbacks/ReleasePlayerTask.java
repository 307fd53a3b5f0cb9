/*
 * Keeps a single MediaPlayer and releases it when run, so the player must not be started or used
 * once this task has run.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class ReleasePlayerTask implements Runnable {
    public final MediaPlayer player;
    public ReleasePlayerTask(DynamicGame12 game, MediaPlayer player) {
        this.player = player;
    }
    @Override
    public void run() {
        player.release();
    }
}
