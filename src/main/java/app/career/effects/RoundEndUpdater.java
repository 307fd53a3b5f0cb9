/*
 * Settles a won round in a CareerGame10. It adds a bonus for unused moves to pointsBonus, credits
 * points and gold to the user, and saves them to the user_progress and level_progress tables. It
 * then plays a sound when sound is enabled and starts two 1800 ms on-screen counters, each driven
 * by a listener built with the game.
 */
package app.career.effects;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Handler;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class RoundEndUpdater implements Runnable {
	   public final CareerGame10 game;

	   public RoundEndUpdater(CareerGame10 game0) {
	      this.game = game0;
	   }

	   @Override
	   public void run() {
	      // The old bonus is kept so the points counter can animate from it to the new total; e.g.
	      // 40 plus 3 moves at 10 points counts from 40 to 70.
	      game.unusedCounter1 = game.pointsBonus;
	      game.pointsBonus += game.movesAtWin * game.addedPoints;
	      // pendingReward holds the bonus only when it went negative; a bonus of zero or more
	      // leaves it at 0.
	      if(game.pointsBonus >= 0) {
	         game.pendingReward = 0;
	      } else {
	         game.pendingReward = game.pointsBonus;
	         game.pendingReward = game.pointsBonus;
	      }

	      game.userPoints += game.pointsBonus;
	      game.userGold += game.goldBonus;
	      SQLiteOpenHelper dbHelper = game.databaseHelper;
	      int userId = game.userId;
	      int userGold = game.userGold;
	      int userDiamonds = game.userDiamonds;
	      SQLiteDatabase dbWrite = dbHelper.getWritableDatabase();
	      ContentValues userUpdateValues = new ContentValues();
	      GameUtils.putTwoValues(userGold, userUpdateValues, "gold", userDiamonds, "diamond");
	      dbWrite.update("user_progress", userUpdateValues, "id=?", new String[]{String.valueOf(userId)});
	      dbWrite.close();
	      SQLiteOpenHelper dbHelper2 = game.databaseHelper;
	      String savedGameMode = game.savedGameMode;
	      int savedUserLevel = game.savedUserLevel;
	      int savedUserPoints = game.userPoints;
	      SQLiteDatabase dbWrite2 = dbHelper2.getWritableDatabase();
	      ContentValues levelUpdateValues = new ContentValues();
	      // The level row is written with savedUserLevel, not levelNumber, and is matched by game
	      // mode, so every row for that mode gets these values.
	      GameUtils.putTwoValues(savedUserLevel, levelUpdateValues, "user_level", savedUserPoints, "user_points");
	      dbWrite2.update("level_progress", levelUpdateValues, "game_mode=?", new String[]{String.valueOf(savedGameMode)});
	      dbWrite2.close();
	      if(game.soundEnabled) {
	         MediaPlayer mediaPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
	         mediaPlayer.setVolume(1.0F, 1.0F);
	         mediaPlayer.start();
	         new Handler().postDelayed(new ReleaseSoundTask(game, mediaPlayer), 1700L);
	      }

	      ValueAnimator movesAnimator = ValueAnimator.ofInt(game.movesAtWin, 0);
	      movesAnimator.setDuration(1800L);
	      movesAnimator.addUpdateListener(new AnimatorUpdateHandler3(game));
	      movesAnimator.start();
	      ValueAnimator pointsAnimator = ValueAnimator.ofInt(game.unusedCounter1, game.pointsBonus);
	      pointsAnimator.setDuration(1800L);
	      pointsAnimator.addUpdateListener(new CounterUpdateListener(game));
	      pointsAnimator.start();
	   }
	}
