/*
 * Releases the MediaPlayer it was given when it runs; a released player must not be used again, so
 * post this only after its sound is done.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class ReleasePlayerRunnable implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerRunnable(ClassicGame18 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
