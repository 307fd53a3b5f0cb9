/*
 * When run, frees the given MediaPlayer's resources with release(). The player must not be used
 * again after that.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class MediaReleaseTaskG16 implements Runnable {
    public final MediaPlayer player;

    @Override
    public void run() {
        player.release();
    }

    public MediaReleaseTaskG16(CareerGame16 game, MediaPlayer player) {
        this.player = player;
    }
}
