/*
 * Releases the MediaPlayer given at construction when run. The DynamicGame18 argument is not
 * stored.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class SoundReleaseRunnable2 implements Runnable {
    public final MediaPlayer player;

    public SoundReleaseRunnable2(DynamicGame18 activity, MediaPlayer playerClass) {
        this.player = playerClass;
    }

    @Override
    public void run() {
        player.release();
    }
}
