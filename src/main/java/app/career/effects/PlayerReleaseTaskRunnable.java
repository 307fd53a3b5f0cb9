/*
 * Releases the given MediaPlayer when run, after which the player must not be used again. The
 * CareerGame16 argument is ignored.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class PlayerReleaseTaskRunnable implements Runnable {
    public final MediaPlayer player;

    public PlayerReleaseTaskRunnable(CareerGame16 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.release();
    }
}
