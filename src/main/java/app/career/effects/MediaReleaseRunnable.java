/*
 * Releases the given MediaPlayer when run. The game passed in is not stored, and the player must
 * not be used afterwards.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class MediaReleaseRunnable implements Runnable {
    public final MediaPlayer player;

    public MediaReleaseRunnable(CareerGame10 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
