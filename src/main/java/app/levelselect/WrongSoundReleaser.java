/*
 * Frees the locked-level sound's MediaPlayer when run; the player is unusable after release.
 */
package app.levelselect;

import android.media.MediaPlayer;

public class WrongSoundReleaser implements Runnable {
    public final MediaPlayer player;

    public WrongSoundReleaser(LevelAdapter levelAdapter, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        player.release();
    }
}
