/*
 * Frees the given MediaPlayer on run. After release the player is unusable, so schedule this only
 * after the sound is no longer needed.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class CareerGame12SoundRelease implements Runnable {

    public final MediaPlayer player;

    public CareerGame12SoundRelease(CareerGame12 game, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        this.player.release();
    }

}
