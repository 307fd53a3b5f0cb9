/*
 * Releases the button-click MediaPlayer when run; LevelClickListener posts it 400 ms after
 * playback starts.
 */
package app.career.model;

import android.media.MediaPlayer;

public class ButtonSoundReleaser implements Runnable {
    public final MediaPlayer mp_button;

    public ButtonSoundReleaser(LevelAdapter adapter, MediaPlayer mp_button) {
        this.mp_button = mp_button;
    }

    @Override
    public void run() {
        mp_button.release();
    }
}
