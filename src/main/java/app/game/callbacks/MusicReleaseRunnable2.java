/*
 * Releases the MediaPlayer given at construction when run. The DynamicGame6 argument is not
 * stored.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class MusicReleaseRunnable2 implements Runnable {
    public final MediaPlayer player;

    public MusicReleaseRunnable2(DynamicGame6 activity, MediaPlayer playerClass) {
        this.player = playerClass;
    }

    @Override
    public void run() {
        player.release();
    }
}
