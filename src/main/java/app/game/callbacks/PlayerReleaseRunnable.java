/*
 * Releases the MediaPlayer given at construction when run. After release, that player cannot play
 * again.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class PlayerReleaseRunnable implements Runnable {
    public final MediaPlayer player;

    public PlayerReleaseRunnable(DynamicGame10 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
