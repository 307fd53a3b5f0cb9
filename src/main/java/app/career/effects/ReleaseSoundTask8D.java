/*
 * Runnable that releases the MediaPlayer it was given; once it has run, that player must not be
 * used again.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class ReleaseSoundTask8D implements Runnable {
    public final MediaPlayer player;

    public ReleaseSoundTask8D(CareerGame8 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
