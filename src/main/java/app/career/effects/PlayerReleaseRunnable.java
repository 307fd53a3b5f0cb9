/*
 * Frees the given MediaPlayer when run, so the player must not be used afterwards. The
 * CareerGame12 argument is accepted but never stored.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class PlayerReleaseRunnable implements Runnable {
    public final MediaPlayer player;

    public PlayerReleaseRunnable(CareerGame12 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
