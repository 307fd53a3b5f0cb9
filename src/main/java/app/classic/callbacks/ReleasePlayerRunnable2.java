/*
 * Releases the MediaPlayer it was built with when run, so a delayed post can free the player after
 * its sound has played.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class ReleasePlayerRunnable2 implements Runnable {

    public final MediaPlayer player;

    public ReleasePlayerRunnable2(ClassicGame6 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
