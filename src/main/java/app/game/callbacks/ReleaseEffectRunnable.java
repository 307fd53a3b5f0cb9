/*
 * Frees the MediaPlayer handed to the constructor when run, letting a delayed post release an
 * effect after it plays.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class ReleaseEffectRunnable implements Runnable {
    public final MediaPlayer player;
    public ReleaseEffectRunnable(DynamicGame18 game, MediaPlayer clip) {
        this.player = clip;
    }
    @Override
    public void run() {
        player.release();
    }
}
