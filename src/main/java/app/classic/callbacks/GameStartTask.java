/*
 * Shows the level-failed panel over a ClassicGame18 board and wires its three choices: pay
 * diamonds for three more moves, watch a rewarded ad, or give up and open ResultActivity with
 * failed set to 1. The panel animates in right away. Its buttons unlock 750 ms later, and the two
 * offers wobble at 1200 and 2400 ms. Every handler works on fields of the shared game object, and
 * the purchase and give-up paths also write progress to the database.
 */
package app.classic.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

import app.util.GameUtils;

/**
 * Must run on the main thread, because it touches views and creates Handlers with the no-argument
 * constructor, which need the current thread's Looper.
 */
public class GameStartTask implements Runnable {
    public final ClassicGame18 game;

    public GameStartTask(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.darkenLayout.startAnimation(game.darkenAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.darkenLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);
        // All three buttons start disabled so nothing can be tapped while the panel animates in.
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);

        ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
        // The buttons unlock 750 ms after the low-energy image starts scaling. The two offers
        // unlock only while fewer than three rewards have been taken, and the give-up button
        // unlocks in every case.
        GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) {
                    game.diamondItemLayout.setEnabled(true);
                    game.adsItemLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);

        // The wobbles draw attention to each offer in turn and are skipped once the limit of three
        // rewards is reached.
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
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassicGame18.playButtonSound(game);
                // Both offers are disabled before anything else, so a quick second tap cannot buy
                // twice.
                game.diamondItemLayout.setEnabled(false);
                game.adsItemLayout.setEnabled(false);
                // Diamond cost of extra moves grows with each purchase
                if (game.rewardCount == 0) {
                    // Worked example: with 6 diamonds and rewardCount 2, the price is 5, diamonds
                    // drop to 1, movesLeft grows by 3 and rewardCount becomes 3, which ends all
                    // further offers.
                    game.reserveCounter = 1;
                } else if (game.rewardCount == 1) {
                    game.reserveCounter = 3;
                } else if (game.rewardCount == 2) {
                    game.reserveCounter = 5;
                }

                // At rewardCount 3 or more no price is set and nothing happens, so both offers
                // stay disabled.
                if (game.rewardCount < 3) {
                    // With too few diamonds the offers stay disabled and the diamond shop popup
                    // opens instead.
                    if (game.userDiamonds >= game.reserveCounter) {
                        game.rewardCount++;
                        game.movesLeft = game.movesLeft + 3;
                        game.moveText.setText(String.valueOf(game.movesLeft));
                        game.userDiamonds = game.userDiamonds - game.reserveCounter;
                        // Only the diamond column is written, to the user_progress row whose id is
                        // userId, and the handle is closed right after.
                        SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", game.userDiamonds);
                        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                        db.close();
                        game.diamondText.setText(String.valueOf(game.userDiamonds));

                        // Hiding the panel and unlocking the cards and pause button resumes play
                        // with the three new moves.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.darkenLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                        // After the third purchase, both offers and their bottom counterparts are
                        // greyed and kept disabled.
                        if (game.rewardCount >= 3) {
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                        } else {
                            // Passes the price just paid and 2 to GameUtils.setSumText. On the 1,
                            // 3, 5 ladder the next price is always the paid one plus 2.
                            GameUtils.setSumText(game.reserveCounter, 2, game.diamondCountText);
                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        }
                    } else {
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassicGame18.playButtonSound(game);
                if (game.rewardCount < 3) {
                    // The game is passed as both the activity and the reward listener. No moves
                    // are added in this handler.
                    game.rewardedAd.show(game, game);
                }
            }
        });
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button disables itself first, so a second tap cannot save twice or launch a
                // second ResultActivity.
                game.cancelEnergyButton.setEnabled(false);
                ClassicGame18.playButtonSound(game);
                // Giving up still adds pointsReward to userPoints, and gold is left unchanged by
                // adding 0.
                game.userPoints += game.pointsReward;
                game.userGold = game.userGold + 0;
                SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamonds, "diamond");
                db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                db.close();
                // Level and points go to the level_progress row matching savedGameMode. This is a
                // separate update from the user_progress one above, and each handle is closed
                // after use.
                SQLiteDatabase db2 = game.databaseHelper.getWritableDatabase();
                ContentValues values2 = new ContentValues();
                GameUtils.putTwoValues(game.levelNumber, values2, "user_level", game.userPoints, "user_points");
                db2.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.savedGameMode)});
                db2.close();

                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.levelNumber);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamonds);
                // Some keys carry fields with other names: level_id gets levelPointsBase, and the
                // point_min, point_average and point_max keys get the group sizes.
                intent.putExtra("level_id", game.levelPointsBase);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.smallGroupSize);
                intent.putExtra("point_average", game.mediumGroupSize);
                intent.putExtra("point_max", game.largeGroupSize);
                intent.putExtra("toplamPuan", game.pointsReward);
                intent.putExtra("toplamGold", game.goldReward);
                intent.putExtra("level_TAG", game.logTag);
                intent.putExtra("game_mode_name", game.selectedGameMode);
                intent.putExtra("failed", 1);
                game.startActivity(intent);
                // Finishing right after startActivity removes the failed board from the back
                // stack.
                game.finish();
            }
        });
    }
}
