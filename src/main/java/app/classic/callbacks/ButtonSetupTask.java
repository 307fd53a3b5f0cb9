/*
 * Shows the level-failed popup over a darkened screen and wires its three choices, all through
 * public fields of the ClassicGame8 it holds. The diamond item buys three more moves for 1, then
 * 3, then 5 diamonds, saves the new balance to user_progress and returns to the board. The ads
 * item hands control to the game's interstitialAd. The cancel button saves gold, diamonds, level
 * and points, then moves on to ResultActivity with failed = 1. rewardCount is the shared limit:
 * once it reaches 3, both paid items are greyed out and their delayed animations and click
 * handlers skip their work.
 */
package app.classic.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.util.GameUtils;
import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

/**
 * run() must execute on the main thread, since it touches views and creates Handlers with the
 * no-argument constructor, which needs a Looper on the calling thread.
 */
public class ButtonSetupTask implements Runnable {
    public final ClassicGame8 game;

    public ButtonSetupTask(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // show the level failed popup and darken the layout
        game.darkenLayout.startAnimation(game.darkenAnim);
        // The failed popup reuses levelCompletedAnim as its entrance animation.
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.darkenLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);

        // All three popup controls start disabled, so a tap during the entrance does nothing; the
        // 750 ms callback below turns them back on.
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);

        // The low-energy image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable batteryAnimation = (AnimationDrawable) game.lowEnergyImage.getBackground();
        batteryAnimation.start();
        // Start the shine animation and re-enable the buttons after 750 ms
        GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 750 ms the paid items come back only while fewer than three rewards were
                // used, but cancel always comes back, so the player can still give up.
                if (game.rewardCount < 3) {
                    game.diamondItemLayout.setEnabled(true);
                    game.adsItemLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);
        // Start the animation for a diamond compensation layout in 1.2 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each delay counts from this run() call, not from the previous callback,
                        // so the wobbles land 1.2 s and 2.4 s after the popup appears; rewardCount
                        // is checked again because a purchase may have used the last reward in
                        // between.
                        if (game.rewardCount < 3) {
                            game.diamondItemLayout.startAnimation(game.wobbleAnim);
                        }
                    }
                }, 1200);
        // Start the animation for an ads compensation layout in 2.4 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (game.rewardCount < 3) {
                            game.adsItemLayout.startAnimation(game.wobbleAnim);
                        }
                    }
                }, 2400);

        // Set up click listeners for diamond compensation layout
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            // setOnClickListener replaces any earlier listener, so running this task again does
            // not stack handlers.
            @Override
            public void onClick(View v) {
                ClassicGame8.playClickSound(game);
                // Disable diamond and ads layouts
                game.diamondItemLayout.setEnabled(false);
                // Both paid items are switched off before anything else, so a quick double tap
                // cannot charge twice; only the success path below turns them back on, so while
                // the shop popup shows they stay disabled.
                game.adsItemLayout.setEnabled(false);
                // Calculate diamond compensation amount based on reward count
                if (game.rewardCount == 0) {
                    // Cost ladder: rewardCount 0, 1 and 2 give 1, 3 and 5 diamonds. At 3 or more
                    // no case matches, diamondCost keeps its last value and the guard below skips
                    // the purchase.
                    game.diamondCost = 1;
                } else if (game.rewardCount == 1) {
                    game.diamondCost = 3;
                } else if (game.rewardCount == 2) {
                    game.diamondCost = 5;
                }
                // Check if the user has enough diamonds for compensation
                if (game.rewardCount < 3) {
                    // Worked case: with 4 diamonds the first buy costs 1 and leaves 3, the second
                    // costs 3 and leaves 0, and the third needs 5, so the shop popup opens
                    // instead.
                    if (game.userDiamond >= game.diamondCost) {
                        // Deduct diamonds and update rewards
                        game.rewardCount++;
                        game.remainingMoves += 3;
                        game.moveText.setText(String.valueOf(game.remainingMoves));
                        game.userDiamond -= game.diamondCost;
                        // Update database with new diamond count
                        int userId = game.userId;
                        int updatedDiamond = game.userDiamond;
                        SQLiteOpenHelper dbHelper = game.dbHelper;
                        // Only the diamond column of the user_progress row whose id equals userId
                        // is written, and the database is opened and closed for this single
                        // update.
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", updatedDiamond);
                        db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                        db.close();
                        // Update diamond count in the UI
                        game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                        // Hide level failed popup
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.darkenLayout.setVisibility(View.INVISIBLE);
                        // Enable cards and pause button
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);

                        // Disable diamond and ads layouts if rewards exceed a limit
                        if (game.rewardCount >= 3) {
                            // After the third purchase, both popup items and both bottom item
                            // layouts switch to the item_layout_false_bg background, and the popup
                            // items stay disabled.
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                        } else {
                            // Update diamond cost text for next compensation
                            TextView targetText = game.diamondText;
                            // The ladder steps by 2 (1, 3, 5); the label is set through
                            // GameUtils.setSumText from the cost just paid and that step.
                            GameUtils.setSumText(game.diamondCost, 2, targetText);

                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        }
                    } else {
                        // Show diamond popup if not enough diamonds
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Set up click listeners for ads compensation layout
        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassicGame8.playClickSound(game);
                // Check if rewards are below the limit
                if (game.rewardCount < 3) {
                    // The game is passed as both arguments to show(); this listener itself changes
                    // neither rewardCount nor remainingMoves.
                    game.interstitialAd.show(game, game);
                }
            }
        });

        // Set up click listener for canceling energy compensation
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before anything else, so a second tap cannot add earnedPoints twice or
                // open a second result screen.
                game.cancelEnergyButton.setEnabled(false);
                ClassicGame8.playClickSound(game);
                // Giving up adds earnedPoints to userPoints. userGold is left unchanged.
                game.userPoints += game.earnedPoints;
                game.userGold += 0;
                // Update user data in the database
                int userProgressId = game.userId;
                int currentGold = game.userGold;
                int currentDiamond = game.userDiamond;
                SQLiteOpenHelper databaseHelper = game.dbHelper;
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // The current gold and diamond figures are handed to GameUtils.putTwoValues to
                // fill the update for the user_progress row with id userId.
                GameUtils.putTwoValues(currentGold, values, "gold", currentDiamond, "diamond");
                db.update("user_progress", values, "id=?", new String[]{String.valueOf(userProgressId)});
                db.close();
                // Update level progress
                String levelModeId = game.gameMode;
                int currentLevelNumber = game.levelNumber;
                int userPoints = game.userPoints;
                SQLiteOpenHelper dbHelper = game.dbHelper;
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // Every level_progress row whose game_mode equals gameMode gets levelNumber and
                // the new userPoints total.
                GameUtils.putTwoValues(currentLevelNumber, contentValues, "user_level", userPoints, "user_points");
                database.update("level_progress", contentValues, "game_mode=?", new String[]{String.valueOf(levelModeId)});
                database.close();
                // Start ResultActivity
                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.levelNumber);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamond);
                intent.putExtra("level_id", game.levelId);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.timeBonusA);
                intent.putExtra("point_average", game.timeBonusB);
                intent.putExtra("point_max", game.timeBonusC);
                intent.putExtra("toplamPuan", game.earnedPoints);
                intent.putExtra("toplamGold", game.goldReward);
                intent.putExtra("level_TAG", game.gameTag);
                intent.putExtra("game_mode_name", game.gameMode);
                intent.putExtra("failed", 1);
                game.startActivity(intent);
                // finish() closes the game screen, so Back from the results does not return to the
                // failed board.
                game.finish();
            }
        });
    }
}
