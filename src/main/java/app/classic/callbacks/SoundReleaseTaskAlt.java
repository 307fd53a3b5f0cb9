/*
 * Frees the MediaPlayer passed to its constructor once run() executes; calling methods on that
 * player afterwards is not allowed.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class SoundReleaseTaskAlt implements Runnable {
    public final MediaPlayer player;

    public SoundReleaseTaskAlt(ClassicGame18 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
