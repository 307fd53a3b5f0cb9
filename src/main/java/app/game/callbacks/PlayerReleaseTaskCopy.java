/*
 * Runnable that releases the MediaPlayer it was built with; after run that player must not be used
 * again.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class PlayerReleaseTaskCopy implements Runnable {
    public final MediaPlayer player;

    public PlayerReleaseTaskCopy(DynamicGame8 activity, MediaPlayer mp) {
        this.player = mp;
    }

    @Override
    public void run() {
        player.release();
    }
}
