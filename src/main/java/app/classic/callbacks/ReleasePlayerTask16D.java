/*
 * Releases the captured MediaPlayer when run. The ClassicGame16 argument is dropped, and the
 * player must not be touched after this runs.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class ReleasePlayerTask16D implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerTask16D(ClassicGame16 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
