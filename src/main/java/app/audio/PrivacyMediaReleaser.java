/*
 * Holds one MediaPlayer and releases it when run; only the player is kept from the constructor
 * arguments.
 */
package app.audio;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.privacypolicy.PrivacyPolicyActivity;

public class PrivacyMediaReleaser implements Runnable {
    public final MediaPlayer mediaPlayer;

    public PrivacyMediaReleaser(PrivacyPolicyActivity activity, MediaPlayer player) {
        this.mediaPlayer = player;
    }

    @Override
    public void run() {
        mediaPlayer.release();
    }
}
