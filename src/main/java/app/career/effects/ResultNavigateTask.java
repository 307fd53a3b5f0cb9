/*
 * Opens ResultActivity from a CareerGame10 and finishes the game activity, passing the same extras
 * as ResultLaunchTask under the same keys. "toplamPuan" and "toplamGold" carry pointsBonus and
 * goldBonus, and "level_TAG" carries onCardRevealed.
 */
package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class ResultNavigateTask implements Runnable {
	   public final CareerGame10 game;

	   public ResultNavigateTask(CareerGame10 game0) {
	      this.game = game0;
	   }

	   @Override
	   public void run() {
	      Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
	      intent.putExtra("user_id", game.userId);
	      intent.putExtra("level_name", game.levelNumber);
	      intent.putExtra("user_points", game.userPoints);
	      intent.putExtra("gold", game.userGold);
	      intent.putExtra("diamond", game.userDiamonds);
	      intent.putExtra("level_id", game.levelKey);
	      intent.putExtra("completed", game.levelCompleted);
	      intent.putExtra("locked", game.levelLocked);
	      intent.putExtra("point_min", game.lowerThreshold);
	      intent.putExtra("point_average", game.middleThreshold);
	      intent.putExtra("point_max", game.upperThreshold);
	      intent.putExtra("toplamPuan", game.pointsBonus);
	      intent.putExtra("toplamGold", game.goldBonus);
	      intent.putExtra("level_TAG", game.onCardRevealed);
	      intent.putExtra("game_mode_name", game.gameMode);
	      // startActivity comes before finish, so the result screen is already requested when the
	      // game activity is torn down.
	      game.startActivity(intent);
	      game.finish();
	   }
	}
