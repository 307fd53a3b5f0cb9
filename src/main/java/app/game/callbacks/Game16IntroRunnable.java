/*
 * Shows the out-of-moves panel and wires its three choices: spend diamonds for three extra moves,
 * watch a rewarded ad, or give up and go to the result screen. run dims the screen, blocks every
 * choice, starts the low-energy animation and then reopens the choices on timers. The paid choices
 * share game.rewardCount, which allows at most three purchases and sets the diamond price. The
 * give-up path saves points and currencies to the database before starting ResultActivity and
 * finishing the game.
 */
package app.game.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

import app.util.GameUtils;

public class Game16IntroRunnable implements Runnable {
    public final DynamicGame16 game;

    public Game16IntroRunnable(DynamicGame16 dynamicGame16) {
        this.game = dynamicGame16;
    }

    @Override
    public void run() {
        game.dimOverlay.startAnimation(game.dimAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.dimOverlay.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);
        // All three choices start disabled so a tap cannot land while the panel is still animating
        // in; the 750 ms step below reopens them.
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);
        ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
        Handler handler = GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 750 ms the cancel button always comes back, but the diamond and ad items
                // only while fewer than three purchases have been made.
                if (game.rewardCount < 3) {
                    game.diamondItemLayout.setEnabled(true);
                    game.adsItemLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);
        // The diamond item wobbles at 1.2 s and the ad item at 2.4 s, so the two hints are
        // staggered; both are skipped once the purchase limit is reached.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (game.rewardCount < 3) {
                            game.diamondItemLayout.startAnimation(game.wobbleAnim);
                        }
                    }
                }, 1200);
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (game.rewardCount < 3) {
                            game.adsItemLayout.startAnimation(game.wobbleAnim);
                        }
                    }
                }, 2400);

        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicGame16.playClickSound(game);
                // Both paid items are disabled first so a double tap cannot buy twice; if the
                // purchase fails they stay disabled while the shop panel opens.
                game.diamondItemLayout.setEnabled(false);
                game.adsItemLayout.setEnabled(false);
                // The price grows with each purchase: 1, 3 then 5 diamonds. For example
                // rewardCount 1 with 4 diamonds costs 3, leaving 1 diamond and rewardCount 2; the
                // next tap costs 5, so the shop opens instead.
                if (game.rewardCount == 0) {
                    game.spareCounter = 1;
                } else if (game.rewardCount == 1) {
                    game.spareCounter = 3;
                } else if (game.rewardCount == 2) {
                    game.spareCounter = 5;
                }
                if (game.rewardCount < 3) {
                    if (game.userDiamonds >= game.spareCounter) {
                        game.rewardCount++;
                        game.moveCount += 3;
                        game.moveText.setText(String.valueOf(game.moveCount));
                        game.userDiamonds -= game.spareCounter;
                        // Only the diamond column of the user's user_progress row is updated,
                        // matched by userId.
                        SQLiteDatabase writableDatabase = game.gameDatabase.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", Integer.valueOf(game.userDiamonds));
                        writableDatabase.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                        writableDatabase.close();
                        game.yourDiamondText.setText(String.valueOf(game.userDiamonds));
                        // Hiding the panel and re-enabling the cards and pause button hands play
                        // back with the three added moves.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.dimOverlay.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                        // The third purchase greys out both paid items here and in the bottom bar
                        // and leaves them disabled.
                        if (game.rewardCount >= 3) {
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                        } else {
                            // spareCounter still holds the price just paid when it is passed to
                            // GameUtils.setSumText.
                            GameUtils.setSumText(game.spareCounter, 2, game.diamondCountText);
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
            public void onClick(View view) {
                DynamicGame16.playClickSound(game);
                if (game.rewardCount < 3) {
                    // The game is passed as both the activity and the reward listener, so the
                    // reward callback runs in the game object.
                    game.rewardedAd.show(game, game);
                }
            }
        });

        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before anything else so a second tap cannot add the bonus twice or
                // start a second result screen.
                game.cancelEnergyButton.setEnabled(false);
                DynamicGame16.playClickSound(game);
                // Giving up still adds the level's point bonus; gold is left as it is.
                game.userPoints += game.levelPointBonus;
                game.userGold += 0;
                // Two separate write sessions: gold and diamonds go to the user's user_progress
                // row, then level and points to the level_progress row of the saved game mode;
                // both finish before the screen changes.
                SQLiteDatabase writableDatabase = game.gameDatabase.getWritableDatabase();
                ContentValues values = new ContentValues();
                GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamonds, "diamond");
                writableDatabase.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                writableDatabase.close();
                SQLiteDatabase levelDatabase = game.gameDatabase.getWritableDatabase();
                ContentValues levelValues = new ContentValues();
                GameUtils.putTwoValues(game.levelNumber, levelValues, "user_level", game.userPoints, "user_points");
                levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.savedGameMode)});
                levelDatabase.close();
                // Some extra keys differ from the fields they carry: "level_id" holds
                // levelIndex. failed is 1 on this path.
                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.levelNumber);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamonds);
                intent.putExtra("level_id", game.levelIndex);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.pointMin);
                intent.putExtra("point_average", game.pointAverage);
                intent.putExtra("point_max", game.pointMax);
                intent.putExtra("toplamPuan", game.levelPointBonus);
                intent.putExtra("toplamGold", game.levelGoldBonus);
                intent.putExtra("level_TAG", game.logTag);
                intent.putExtra("game_mode_name", game.intentGameMode);
                intent.putExtra("failed", 1);
                // finish removes this game screen, so going back from the result screen does not
                // return to the failed level.
                game.startActivity(intent);
                game.finish();
            }
        });
    }
}
