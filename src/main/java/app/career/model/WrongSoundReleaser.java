/*
 * Releases the wrong-answer MediaPlayer when run; LockedLevelClickListener posts it 500 ms after
 * playback starts.
 */
package app.career.model;

import android.media.MediaPlayer;

public class WrongSoundReleaser implements Runnable {
    public final MediaPlayer mp_wrong;

    public WrongSoundReleaser(LevelAdapter adapter, MediaPlayer mp_wrong) {
        this.mp_wrong = mp_wrong;
    }

    @Override
    public void run() {
        mp_wrong.release();
    }
}
