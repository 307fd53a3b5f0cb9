/*
 * Runnable that releases the button-click MediaPlayer when LevelClickListener's 400 ms delay is
 * over. The adapter argument is not kept.
 */
package app.levels.ui;

import android.media.MediaPlayer;

public class ButtonSoundReleaser implements Runnable {
    public final MediaPlayer player;

    public ButtonSoundReleaser(LevelAdapter adapter, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.release();
    }
}
