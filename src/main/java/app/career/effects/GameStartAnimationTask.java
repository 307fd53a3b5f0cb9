/*
 * Shows the level-failed panel over a darkening overlay and offers two ways to get 3 extra moves,
 * with diamonds or a rewarded ad, at most 3 times in all, or a button that gives up. The options
 * are blocked for the first 750 ms, and the diamond and ad options wobble at 1200 ms and 2400 ms.
 * Everything depends on game.rewardCount: paying with diamonds raises it and the cost, and at 3
 * the options are greyed out. Giving up saves progress and opens ResultActivity marked as failed,
 * then finishes this activity.
 */
package app.career.effects;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class GameStartAnimationTask implements Runnable {
    public final CareerGame12 game;

    public GameStartAnimationTask(CareerGame12 game) {
        this.game = game;
    }


    @Override
    public void run() {
        game.darkenLayout.startAnimation(game.darkenAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.darkenLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);

        // All three controls stay disabled until the 750 ms callback below, so taps during the
        // entry animation do nothing.
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);

        ((AnimationDrawable) game.lowEnergyImageView.getBackground()).start();

        // The object returned by GameUtils.startAnimationWithHandler schedules the re-enable; the
        // purchase options return only while rewardCount is below 3, but the cancel button always
        // returns.
        GameUtils.startAnimationWithHandler(game.lowEnergyImageView, game.scaleAnim).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) {
                    game.diamondItemLayout.setEnabled(true);
                    game.adsItemLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);

        // Each wobble checks rewardCount when its delay ends, not when it was posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) {
                    game.diamondItemLayout.startAnimation(game.wobbleAnim);
                }
            }
        }, 1200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) {
                    game.adsItemLayout.startAnimation(game.wobbleAnim);
                }
            }
        }, 2400);

        // Both purchase options are disabled first so that a second tap cannot start another
        // purchase.
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CareerGame12.playButtonSound(game);
                game.diamondItemLayout.setEnabled(false);
                game.adsItemLayout.setEnabled(false);
                // Each further purchase of extra moves costs more diamonds
                if (game.rewardCount == 0) {
                    // Cost by rewardCount: 0 costs 1 diamond, 1 costs 3 and 2 costs 5; at 3 or
                    // more hintCount keeps its old value and the branch below is skipped.
                    game.hintCount = 1;
                } else if (game.rewardCount == 1) {
                    game.hintCount = 3;
                } else if (game.rewardCount == 2) {
                    game.hintCount = 5;
                }
                if (game.rewardCount < 3) {
                    // Example: 4 diamonds with rewardCount 1 pays 3, makes rewardCount 2, adds 3
                    // moves and saves the remaining 1 diamond.
                    if (game.userDiamond >= game.hintCount) {
                        game.rewardCount++;
                        game.movesLeft += 3;
                        game.moveText.setText(String.valueOf(game.movesLeft));
                        game.userDiamond -= game.hintCount;
                        SQLiteDatabase db = game.gameDatabaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", game.userDiamond);
                        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userID)});
                        db.close();
                        game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                        // Hiding the panel and re-enabling cards and pause lets play go on with
                        // the new moves.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.darkenLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                        // After the third purchase all four item backgrounds are greyed out and
                        // both options stay disabled.
                        if (game.rewardCount >= 3) {
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                        } else {
                            // Otherwise diamondText is refreshed from the cost just paid and both
                            // options become usable again.
                            GameUtils.setSumText(game.hintCount, 2, game.diamondText);
                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        }
                    } else {
                        // Not enough diamonds: the shop popup opens and both options stay disabled
                        // from the start of this handler.
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CareerGame12.playButtonSound(game);
                // Once three rewards are used, a tap only plays the button sound.
                if (game.rewardCount < 3) {
                    game.rewardedAd.show(game, game);
                }
            }
        });

        // Giving up adds pendingPoints to the user's points, saves both tables and opens
        // ResultActivity with failed set to 1.
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before anything else so that repeated taps cannot save twice or start a
                // second ResultActivity.
                game.cancelEnergyButton.setEnabled(false);
                CareerGame12.playButtonSound(game);
                game.userPoints += game.pendingPoints;
                game.userGold += 0;
                SQLiteDatabase db = game.gameDatabaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamond, "diamond");
                db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userID)});
                db.close();
                SQLiteDatabase db2 = game.gameDatabaseHelper.getWritableDatabase();
                ContentValues values2 = new ContentValues();
                GameUtils.putTwoValues(game.currentLevel, values2, "user_level", game.userPoints, "user_points");
                // level_progress is matched by levelGameMode, while user_progress above is matched
                // by userID.
                db2.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.levelGameMode)});
                db2.close();
                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userID);
                intent.putExtra("level_name", game.currentLevel);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamond);
                intent.putExtra("level_id", game.levelID);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.threshold1);
                intent.putExtra("point_average", game.threshold2);
                intent.putExtra("point_max", game.threshold3);
                // These extra keys have to match the ones ResultActivity reads; toplamPuan carries
                // pendingPoints and toplamGold carries goldReward.
                intent.putExtra("toplamPuan", game.pendingPoints);
                intent.putExtra("toplamGold", game.goldReward);
                intent.putExtra("level_TAG", game.logTag);
                intent.putExtra("game_mode_name", game.gameMode);
                intent.putExtra("failed", 1);
                game.startActivity(intent);
                // finish removes this screen, so Back does not return to it.
                game.finish();
            }
        });
    }
}
