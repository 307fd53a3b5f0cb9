/*
 * Releases the MediaPlayer it was given when run. The CareerGame18 argument is not kept.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class SoundReleaseRunnable18Alt implements Runnable {

    public final MediaPlayer player;

    public SoundReleaseRunnable18Alt(CareerGame18 g, MediaPlayer p) {
        player = p;
    }

    public void run() {
        // After this call the player cannot be used again.
        player.release();
    }
}
