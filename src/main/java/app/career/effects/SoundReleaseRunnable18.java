/*
 * Releases the supplied MediaPlayer when run; the constructor ignores the game argument and stores
 * only the player.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class SoundReleaseRunnable18 implements Runnable {
    public final MediaPlayer player;
    public SoundReleaseRunnable18(CareerGame18 game, MediaPlayer player) {
        this.player = player;
    }
    @Override
    public void run() {
        player.release();
    }
}
