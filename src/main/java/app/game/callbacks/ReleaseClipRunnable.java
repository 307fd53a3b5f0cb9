/*
 * Releases the constructor's MediaPlayer when run, so a Handler can post it to free a sound after
 * playback.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class ReleaseClipRunnable implements Runnable {
    public final MediaPlayer player;
    public  ReleaseClipRunnable(DynamicGame18 game, MediaPlayer m) {
        this.player = m;
    }
    @Override
    public void run() {
        player.release();
    }
}
