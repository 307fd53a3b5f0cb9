/*
 * Runnable that credits one match in a CareerGame12. It plays a short pop when soundControl is on,
 * adds pointsPerMatch to both pendingPoints and pendingGold, shows the new points and animates
 * addPointsText.
 */
package app.career.effects;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class ScoreTickTask implements Runnable {
	   public final CareerGame12 game;

	   public ScoreTickTask(CareerGame12 game0) {
	      this.game = game0;
	   }

	   @Override
	   public void run() {
	      if(game.soundControl) {
	         MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
	         player.start();
	         new Handler().postDelayed(new ReleaseSoundTask2(game, player), 500L);
	      }

	      // E.g. 20 pending points with 5 per match shows 25.
	      game.pendingPoints += game.pointsPerMatch;
	      game.scoreText.setText(String.valueOf(game.pendingPoints));
	      game.pendingGold += game.pointsPerMatch;
	      game.addPointsText.startAnimation(game.pointsAnim);
	   }
	}
