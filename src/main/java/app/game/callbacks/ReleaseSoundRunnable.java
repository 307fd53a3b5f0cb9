/*
 * Calls release on the stored MediaPlayer when run, so posting it later frees a sound once it has
 * played.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class ReleaseSoundRunnable implements Runnable {
    public final MediaPlayer player;
    public ReleaseSoundRunnable(DynamicGame16 dynamicGame16, MediaPlayer s) {
        this.player = s;
    }
    @Override
    public void run() {
        player.release();
    }
}
