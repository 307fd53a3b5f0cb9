/*
 * Releases the held MediaPlayer when run. The ClassicGame16 argument is not kept, and the player
 * must not be used after this runs.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class ReleasePlayerTask16A implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerTask16A(ClassicGame16 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
