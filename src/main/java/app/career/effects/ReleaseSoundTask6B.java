/*
 * Runnable that releases the MediaPlayer it was given; once it has run, that player must not be
 * used again.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class ReleaseSoundTask6B implements Runnable {
    public final MediaPlayer player;

    public ReleaseSoundTask6B(CareerGame6 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
