/*
 * Releases the MediaPlayer it was built with when run() executes. The ClassicGame6 argument is
 * unused, and the player is unusable once released.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class ClassicGame6ReleaseTaskA implements Runnable {
    public final MediaPlayer player;

    public ClassicGame6ReleaseTaskA(ClassicGame6 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.release();
    }
}
