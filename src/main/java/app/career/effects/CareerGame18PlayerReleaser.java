/*
 * Runnable that frees one MediaPlayer, so its release can be posted to a Handler with a delay.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class CareerGame18PlayerReleaser implements Runnable {
    public final MediaPlayer player;

    public CareerGame18PlayerReleaser(CareerGame18 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // After release the player cannot be used again.
        player.release();
    }
}
