/*
 * Releases the given MediaPlayer when run. A released player cannot be used again, so this must
 * run only after its sound is no longer needed.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.ShopActivity;

public class ShopSoundReleaseTask implements Runnable {

    public final MediaPlayer player;

    public ShopSoundReleaseTask(ShopActivity shopActivity, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        this.player.release();
    }
}
