/*
 * Shows the level-failed overlay at once and sets up three ways out of it: buy three more moves
 * with diamonds, watch a rewarded ad, or give up. The overlay views and every counter are fields
 * of the ClassicGame16 screen. The buttons start disabled and are enabled 750 ms later, and wobble
 * animations on the two offers follow. A diamond purchase changes the screen's counters, saves the
 * diamond balance and returns to the board. Giving up saves progress and hands the result to
 * ResultActivity.
 */
package app.classic.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class GameStartAction implements Runnable {
    /**
     * The screen holding the overlay views, counters and database helper, used here and later by
     * the delayed runnables and click listeners.
     */
    public final ClassicGame16 game;

    public GameStartAction(ClassicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The dim layer and the failed panel animate in together. The reward items and the cancel
        // button are disabled while they do.
        game.dimLayout.startAnimation(game.dimAnimation);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnimation);
        game.dimLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);
        ((AnimationDrawable) game.lowEnergyIcon.getBackground()).start();
        // The Handler returned by GameUtils.startAnimationWithHandler is reused to enable the
        // buttons 750 ms later. The posts below use new Handler(), which needs a looper on the
        // calling thread, normally the UI thread.
        Handler scaleHandler = GameUtils.startAnimationWithHandler(game.lowEnergyIcon, game.scaleAnimation);
        scaleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The offers come back only below three rewards. Cancel always comes back, so the
                // player can leave.
                if (game.rewardCounter < 3) {
                    game.diamondItemLayout.setEnabled(true);
                    game.adsItemLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);
        Handler diamondHandler = new Handler();
        // The wobbles are staggered, diamond at 1200 ms and ads at 2400 ms. Each one checks
        // rewardCounter again when it fires, because a purchase may have happened in between.
        diamondHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCounter < 3) {
                    game.diamondItemLayout.startAnimation(game.wobbleAnimation);
                }
            }
        }, 1200);
        Handler adsHandler = new Handler();
        adsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCounter < 3) {
                    game.adsItemLayout.startAnimation(game.wobbleAnimation);
                }
            }
        }, 2400);
        // Setting a listener again replaces any earlier one on the same view, so a click runs only
        // this handler.
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassicGame16.playButtonSound(game);
                // Both offers are disabled before the checks, so a quick second tap cannot pay
                // twice. Only a purchase that leaves rewardCounter below 3 enables them again.
                game.diamondItemLayout.setEnabled(false);
                game.adsItemLayout.setEnabled(false);
                // The diamond price grows with each purchase: 1, 3, then 5.
                int rewardCounter = game.rewardCounter;
                // For example, with rewardCounter 1 and 4 diamonds the price is 3, which leaves 1.
                // At rewardCounter 3 or more, bonusCounter keeps its last value and the check below
                // skips the purchase.
                if (rewardCounter == 0) {
                    game.bonusCounter = 1;
                } else if (rewardCounter == 1) {
                    game.bonusCounter = 3;
                } else if (rewardCounter == 2) {
                    game.bonusCounter = 5;
                }
                rewardCounter = game.rewardCounter;
                if (rewardCounter < 3) {
                    // Having exactly the price is enough. For example, with rewardCounter 0 and 1
                    // diamond the purchase goes through and leaves 0.
                    if (game.userDiamond >= game.bonusCounter) {
                        // One purchase counts a reward, adds three moves and shows the new count,
                        // and takes the price from userDiamond before the balance is saved.
                        game.rewardCounter++;
                        game.moveCount += 3;
                        game.moveText.setText(String.valueOf(game.moveCount));
                        game.userDiamond -= game.bonusCounter;
                        int userDiamond = game.userDiamond;
                        int id = game.userId;
                        // Only the diamond column of the user_progress row whose id is userId is
                        // written. The database is opened and closed within this click.
                        SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", userDiamond);
                        db.update("user_progress", values, "id=?", new String[]{String.valueOf(id)});
                        db.close();
                        game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                        // Hiding the overlay and enabling the cards and pause button returns the
                        // player to the board with the extra moves.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.dimLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                        // Reaching three rewards greys out all four item layouts with
                        // item_layout_false_bg and keeps both offers disabled for the rest of the
                        // level.
                        if (game.rewardCounter >= 3) {
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                        } else {
                            // Below three rewards, the bottom diamond label is refreshed with
                            // GameUtils.setSumText from bonusCounter and 2, and both offers are
                            // enabled again.
                            int unusedCounter = game.bonusCounter;
                            TextView bottomLayoutDiamondText = game.diamondText;
                            GameUtils.setSumText(unusedCounter, 2, bottomLayoutDiamondText);
                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        }
                    } else {
                        // With too few diamonds, no counter or row changes. The diamond shop pops
                        // up and both offers stay disabled.
                        game.diamondShopLayout.startAnimation(game.popupAnimation);
                        game.diamondShopLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassicGame16.playButtonSound(game);
                ClassicGame16 screen = game;
                // The ad is shown only while fewer than three rewards have been used, and the
                // screen goes in as both arguments. This listener itself changes no counter.
                if (screen.rewardCounter < 3) screen.rewardedAd.show(screen, screen);
            }
        });
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button first keeps a second tap from repeating the saves and
                // starting ResultActivity twice.
                game.cancelEnergyButton.setEnabled(false);
                ClassicGame16.playButtonSound(game);
                // Giving up still adds earnedPoints to userPoints. Gold is written back
                // unchanged, together with diamond.
                game.userPoints = game.userPoints + game.earnedPoints;
                game.userGold = game.userGold + 0;
                int score = game.userGold;
                int diamond = game.userDiamond;
                int id = game.userId;
                // Gold and diamond are written to the user_progress row whose id is userId. Each
                // update opens and closes its own writable database.
                SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                GameUtils.putTwoValues(score, values, "gold", diamond, "diamond");
                db.update("user_progress", values, "id=?", new String[]{String.valueOf(id)});
                db.close();
                int userPoints = game.userPoints;
                int levelName = game.level;
                String levelNameStr = game.levelGameMode;
                SQLiteDatabase levelDb = game.dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // The level_progress update writes the level number and the new userPoints total
                // into every row whose game_mode equals levelGameMode.
                GameUtils.putTwoValues(levelName, contentValues, "user_level", userPoints, "user_points");
                levelDb.update("level_progress", contentValues, "game_mode=?", new String[]{String.valueOf(levelNameStr)});
                levelDb.close();
                // ResultActivity gets this level's progress, thresholds and rewards as extras. A
                // "failed" value of 1 marks the result as a failure.
                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.level);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamond);
                intent.putExtra("level_id", game.levelCategory);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.threshold1);
                intent.putExtra("point_average", game.threshold2);
                intent.putExtra("point_max", game.threshold3);
                intent.putExtra("toplamPuan", game.earnedPoints);
                intent.putExtra("toplamGold", game.goldReward);
                intent.putExtra("level_TAG", game.gameName);
                intent.putExtra("game_mode_name", game.gameMode);
                intent.putExtra("failed", 1);
                game.startActivity(intent);
                // finish() closes the game screen, so it is not left under the result screen.
                game.finish();
            }
        });
    }
}
