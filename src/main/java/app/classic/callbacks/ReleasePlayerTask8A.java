/*
 * Releases the held MediaPlayer when run. The ClassicGame8 argument is not kept, and the player is
 * unusable afterward.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ReleasePlayerTask8A implements Runnable {
    public final MediaPlayer player;

    public ReleasePlayerTask8A(ClassicGame8 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
