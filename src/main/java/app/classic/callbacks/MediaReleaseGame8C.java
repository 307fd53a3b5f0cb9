/*
 * Releases the MediaPlayer passed to its constructor when it runs. The screen argument is not
 * stored, and the player must not be used afterwards.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class MediaReleaseGame8C implements Runnable {
    public final MediaPlayer player;

    public MediaReleaseGame8C(ClassicGame8 screen, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        player.release();
    }
}
