/*
 * Runnable that releases the held MediaPlayer when run; after that the player cannot be started
 * again.
 */
package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class PlayerReleaseTask implements Runnable {
	   public final MediaPlayer player;

	   public PlayerReleaseTask(CareerGame8 game0, MediaPlayer player0) {
	      this.player = player0;
	   }

	   @Override
	   public void run() {
	      player.release();
	   }
	}
