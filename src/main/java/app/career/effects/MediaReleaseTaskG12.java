/*
 * When run, releases the MediaPlayer given at construction. After that the player cannot be
 * started or used again.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class MediaReleaseTaskG12 implements Runnable {
    public final MediaPlayer player;

    @Override
    public void run() {
        player.release();
    }

    public MediaReleaseTaskG12(CareerGame12 game, MediaPlayer player) {
        this.player = player;
    }
}
