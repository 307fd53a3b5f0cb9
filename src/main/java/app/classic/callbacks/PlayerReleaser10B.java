/*
 * Holds a MediaPlayer and releases it when run, so the release can be posted to a Handler; the
 * ClassicGame10 argument is ignored.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class PlayerReleaser10B implements Runnable {
    public final MediaPlayer player;

    public PlayerReleaser10B(ClassicGame10 game, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.release();
    }
}
