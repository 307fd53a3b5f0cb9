/*
 * Releases the MediaPlayer given to its constructor when it runs. The screen argument is not kept,
 * and the player is unusable afterwards.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class MediaReleaseGame10B implements Runnable {
    public final MediaPlayer player;

    public MediaReleaseGame10B(ClassicGame10 screen, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        player.release();
    }
}
