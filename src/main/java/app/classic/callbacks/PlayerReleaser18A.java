/*
 * Holds a MediaPlayer and releases it when run, so the release can be posted to a Handler; the
 * ClassicGame18 argument is ignored.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class PlayerReleaser18A implements Runnable {
    public final MediaPlayer player;

    public PlayerReleaser18A(ClassicGame18 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
