/*
 * Shows the level-failed panel of a CareerGame10 over a dimmed screen and wires its three choices:
 * buying three more moves with diamonds, showing a rewarded ad, or giving up. The choices unlock
 * only after the entry animations, and rewardCount on the game caps purchases at three. A diamond
 * purchase updates the game's counters and the user's diamond row, then resumes play. Giving up
 * saves progress and opens ResultActivity.
 */
package app.career.effects;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class GameSetupTask implements Runnable {
	   public final CareerGame10 game;

	   public GameSetupTask(CareerGame10 game0) {
	      this.game = game0;
	   }

	   @Override
	   public void run() {
	      // Both overlays get their entry animations and are shown at once; the purchase path
	      // later hides them again with GONE and INVISIBLE.
	      game.dimLayout.startAnimation(game.darkenAnim);
	      game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
	      game.dimLayout.setVisibility(View.VISIBLE);
	      game.levelFailedLayout.setVisibility(View.VISIBLE);
	      // All three choices start disabled so nothing can be tapped while the panel animates in;
	      // the first delayed task below re-enables them after 750 ms.
	      game.itemDiamondLayout.setEnabled(false);
	      game.itemAdsLayout.setEnabled(false);
	      game.cancelEnergyButton.setEnabled(false);
	      // The image's background must be an AnimationDrawable or this cast throws
	      // ClassCastException.
	      AnimationDrawable anim = (AnimationDrawable)game.lowEnergyImage.getBackground();
	      anim.start();
	      GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
	         @Override
	         public void run() {
	            // The items come back only while fewer than three rewards have been taken; the
	            // cancel button always comes back.
	            if(game.rewardCount < 3) {
	               game.itemDiamondLayout.setEnabled(true);
	               game.itemAdsLayout.setEnabled(true);
	            }

	            game.cancelEnergyButton.setEnabled(true);
	         }
	      }, 750L);
	      (new Handler()).postDelayed(new Runnable() {
	         @Override
	         public void run() {
	            // The two wobble cues are staggered at 1.2 s and 2.4 s and are skipped once the
	            // reward cap is reached.
	            if(game.rewardCount < 3) {
	               game.itemDiamondLayout.startAnimation(game.wobbleAnim);
	            }

	         }
	      }, 1200L);
	      (new Handler()).postDelayed(new Runnable() {
	         @Override
	         public void run() {
	            if(game.rewardCount < 3) {
	               game.itemAdsLayout.startAnimation(game.wobbleAnim);
	            }

	         }
	      }, 2400L);
	      game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
	            CareerGame10.playButtonSound(game);
	            // Disabling both items first stops a second tap from charging again before this
	            // handler finishes.
	            game.itemDiamondLayout.setEnabled(false);
	            game.itemAdsLayout.setEnabled(false);
	            // Diamond cost grows with each reward already bought
	            if(game.rewardCount == 0) {
	               game.levelId = 1;
	            } else if(game.rewardCount == 1) {
	               game.levelId = 3;
	            } else if(game.rewardCount == 2) {
	               game.levelId = 5;
	            }

	            // Cost follows rewardCount: 0 costs 1 diamond, 1 costs 3, 2 costs 5; at 3 or more
	            // levelId is left unchanged and nothing is bought.
	            if(game.rewardCount < 3) {
	               if(game.userDiamonds >= game.levelId) {
	                  // E.g. with 4 diamonds and rewardCount 1 the cost is 3: rewardCount becomes
	                  // 2, movesLeft grows by 3 and 1 diamond remains.
	                  ++game.rewardCount;
	                  game.movesLeft += 3;
	                  game.moveText.setText(String.valueOf(game.movesLeft));
	                  game.userDiamonds -= game.levelId;
	                  SQLiteOpenHelper dbHelper = game.databaseHelper;
	                  int userId = game.userId;
	                  int userDiamonds = game.userDiamonds;
	                  // Only the diamond column of the user's row is written; a writable handle is
	                  // taken from the helper and closed right after the update.
	                  SQLiteDatabase dbWrite = dbHelper.getWritableDatabase();
	                  ContentValues values = new ContentValues();
	                  values.put("diamond", Integer.valueOf(userDiamonds));
	                  dbWrite.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
	                  dbWrite.close();
	                  game.diamondText.setText(String.valueOf(game.userDiamonds));
	                  // The panel is removed and the cards and pause are unlocked, so play resumes
	                  // with the extra moves.
	                  game.levelFailedLayout.setVisibility(View.GONE);
	                  game.dimLayout.setVisibility(View.INVISIBLE);
	                  game.setCardsEnabled(true);
	                  game.pauseButton.setEnabled(true);
	                  // After the third purchase all four item backgrounds are greyed and both
	                  // items stay disabled.
	                  if(game.rewardCount >= 3) {
	                     game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
	                     game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
	                     game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
	                     game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
	                     game.itemDiamondLayout.setEnabled(false);
	                     game.itemAdsLayout.setEnabled(false);
	                  } else {
	                     GameUtils.setSumText(game.levelId, 2, game.bonusText);
	                     game.itemDiamondLayout.setEnabled(true);
	                     game.itemAdsLayout.setEnabled(true);
	                  }
	               } else {
	                  // Not enough diamonds: the shop popup opens, rewardCount and moves are
	                  // unchanged, and both items stay disabled from the start of this handler.
	                  game.shopDiamondLayout.startAnimation(game.popupAnim);
	                  game.shopDiamondLayout.setVisibility(View.VISIBLE);
	               }
	            }

	         }
	      });
	      game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
	            CareerGame10.playButtonSound(game);
	            // The ad is shown with the game as both arguments; no moves or counters change in
	            // this handler.
	            if(game.rewardCount < 3) {
	               game.rewardedAd.show(game, game);
	            }

	         }
	      });
	      game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
	            // The button disables itself first so a repeated tap cannot save progress or
	            // launch the result screen twice.
	            game.cancelEnergyButton.setEnabled(false);
	            CareerGame10.playButtonSound(game);
	            // Giving up still credits pointsBonus to userPoints before saving.
	            game.userPoints += game.pointsBonus;
	            game.userGold += 0;
	            SQLiteOpenHelper dbHelper = game.databaseHelper;
	            int userId = game.userId;
	            int userGold = game.userGold;
	            int userDiamonds = game.userDiamonds;
	            SQLiteDatabase dbWrite = dbHelper.getWritableDatabase();
	            ContentValues values = new ContentValues();
	            GameUtils.putTwoValues(userGold, values, "gold", userDiamonds, "diamond");
	            dbWrite.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
	            dbWrite.close();
	            // The level row is matched by game mode and written with levelNumber and the new
	            // point total.
	            SQLiteOpenHelper dbHelper2 = game.databaseHelper;
	            String savedGameMode = game.savedGameMode;
	            int levelNumber = game.levelNumber;
	            int userPoints = game.userPoints;
	            SQLiteDatabase dbWrite2 = dbHelper2.getWritableDatabase();
	            ContentValues levelUpdateValues = new ContentValues();
	            GameUtils.putTwoValues(levelNumber, levelUpdateValues, "user_level", userPoints, "user_points");
	            dbWrite2.update("level_progress", levelUpdateValues, "game_mode=?", new String[]{String.valueOf(savedGameMode)});
	            dbWrite2.close();
	            // The extras match those of ResultLaunchTask, plus failed set to 1; finish() then
	            // closes the game so it is not left behind the result screen.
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
	            resultIntent.putExtra("failed", 1);
	            game.startActivity(resultIntent);
	            game.finish();
	         }
	      });
	   }
	}
