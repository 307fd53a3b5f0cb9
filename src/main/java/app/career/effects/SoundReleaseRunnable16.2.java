package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

/**
 * Releases the player, and the player must not be used after this runs.
 */
public class SoundReleaseRunnable16 implements Runnable {

    public final MediaPlayer player;

    public SoundReleaseRunnable16(CareerGame16 g, MediaPlayer p) {
        player = p;
    }

    public void run() {
        player.release();
    }
}
