/*
 * Runnable that frees one MediaPlayer, so its release can be posted to a Handler with a delay.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class CareerGame6PlayerReleaser implements Runnable {
    public final MediaPlayer player;

    public CareerGame6PlayerReleaser(CareerGame6 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // After release the player cannot be used again.
        player.release();
    }
}
