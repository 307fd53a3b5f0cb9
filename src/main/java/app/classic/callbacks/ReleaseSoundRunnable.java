/*
 * When run, calls release on the MediaPlayer given at construction, so the player can be freed on
 * a delay after its clip plays.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class ReleaseSoundRunnable implements Runnable {

    public final MediaPlayer player;

    public ReleaseSoundRunnable(ClassicGame6 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
