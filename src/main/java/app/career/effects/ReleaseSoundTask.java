/*
 * Releases a MediaPlayer when posted to run later, after its sound has had time to play; the
 * CareerGame10 argument is not kept.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class ReleaseSoundTask implements Runnable {
    public final MediaPlayer mp;

    @Override
    public void run() {
        mp.release();
    }

    public ReleaseSoundTask(CareerGame10 game, MediaPlayer mediaPlayer) {
        this.mp = mediaPlayer;
    }
}
