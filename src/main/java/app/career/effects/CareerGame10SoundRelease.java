/*
 * Releases the given MediaPlayer when run. The player cannot be started again after release, so
 * run this only once its sound has finished.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class CareerGame10SoundRelease implements Runnable {

    public final MediaPlayer player;

    public CareerGame10SoundRelease(CareerGame10 game, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        this.player.release();
    }
}
