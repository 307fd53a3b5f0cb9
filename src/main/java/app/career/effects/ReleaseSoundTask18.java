/*
 * Runnable that releases the MediaPlayer it was given; once it has run, that player must not be
 * used again.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class ReleaseSoundTask18 implements Runnable {
    public final MediaPlayer player;

    public ReleaseSoundTask18(CareerGame18 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
