/*
 * Releases a MediaPlayer when posted to run later, after its sound has had time to play; the
 * CareerGame12 argument is not kept.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class ReleaseSoundTask2 implements Runnable {
    public final MediaPlayer mp;

    @Override
    public void run() {
        mp.release();
    }

    public ReleaseSoundTask2(CareerGame12 game, MediaPlayer mediaPlayer) {
        this.mp = mediaPlayer;
    }
}
