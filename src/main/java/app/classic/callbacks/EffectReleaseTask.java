/*
 * Releases the MediaPlayer it was given when run, so it belongs after playback ends. The game
 * argument is not stored.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class EffectReleaseTask implements Runnable {
    public final MediaPlayer player;

    public EffectReleaseTask(ClassicGame12 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
