/*
 * Releases the MediaPlayer it was built with when run; the game argument is accepted but never
 * stored.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class PlayerReleaseRunnable2 implements Runnable {
    public final MediaPlayer player;

    public PlayerReleaseRunnable2(DynamicGame10 game, MediaPlayer player) {
        this.player = player;
    }

    public void run() {
        player.release();
    }
}
