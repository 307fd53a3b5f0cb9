/*
 * Runnable that leaves a CareerGame10 for ResultActivity. It packs the user, level, reward and
 * threshold values the game holds into intent extras, starts the activity, and finishes the game
 * so back navigation does not return to the played level. Unlike the give-up path in
 * GameSetupTask, it adds no "failed" extra.
 */
package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class ResultLaunchTask implements Runnable {
	   public final CareerGame10 game;

	   public ResultLaunchTask(CareerGame10 game0) {
	      this.game = game0;
	   }

	   @Override
	   public void run() {
	      // Values are read when run() executes, not when the task is built, so any scoring done
	      // before posting is included.
	      Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
	      resultIntent.putExtra("user_id", game.userId);
	      resultIntent.putExtra("level_name", game.levelNumber);
	      resultIntent.putExtra("user_points", game.userPoints);
	      resultIntent.putExtra("gold", game.userGold);
	      resultIntent.putExtra("diamond", game.userDiamonds);
	      resultIntent.putExtra("level_id", game.levelKey);
	      resultIntent.putExtra("completed", game.levelCompleted);
	      resultIntent.putExtra("locked", game.levelLocked);
	      resultIntent.putExtra("point_min", game.lowerThreshold);
	      resultIntent.putExtra("point_average", game.middleThreshold);
	      resultIntent.putExtra("point_max", game.upperThreshold);
	      resultIntent.putExtra("toplamPuan", game.pointsBonus);
	      resultIntent.putExtra("toplamGold", game.goldBonus);
	      resultIntent.putExtra("level_TAG", game.onCardRevealed);
	      resultIntent.putExtra("game_mode_name", game.gameMode);
	      game.startActivity(resultIntent);
	      game.finish();
	   }
	}
