/*
 * Frees the given MediaPlayer's resources when run; the game passed to the constructor is not
 * kept.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class SoundReleaseRunnable16 implements Runnable {
    public final MediaPlayer player;
    public SoundReleaseRunnable16(CareerGame16 game, MediaPlayer player) {
        this.player = player;
    }
    @Override
    public void run() {
        player.release();
    }
}
