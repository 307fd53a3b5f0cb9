/*
 * Runnable holding one MediaPlayer and releasing it when run. The game passed to the constructor
 * is not stored, and the player must not be started again afterwards.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class ClassicGame12ReleaseTaskC implements Runnable {
    public final MediaPlayer player;

    public ClassicGame12ReleaseTaskC(ClassicGame12 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.release();
    }
}
