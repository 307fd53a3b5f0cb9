/*
 * Shows the level-failed overlay and wires its three choices. Paying diamonds adds three moves and
 * closes the overlay. Watching a rewarded ad is offered through the game. Cancelling saves
 * progress and opens ResultActivity marked as failed. Both continue options share rewardCount,
 * which caps them at three uses in total. The option buttons start disabled and are re-enabled 750
 * ms after the entrance animation begins.
 */
package app.career.effects;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

import app.util.GameUtils;

public class RoundStarter implements Runnable {
    public final CareerGame6 game;
    public RoundStarter(CareerGame6 game) {
        this.game = game;
    }
    @Override
    public void run() {
        game.darkenLayout.startAnimation(game.darkenAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.darkenLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);
        // All three buttons are disabled so taps during the entrance animation do nothing; the
        // delayed task below enables them again.
        game.itemDiamondLayout.setEnabled(false);
        game.itemAdsLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);
        ((AnimationDrawable) game.lowEnergyIcon.getBackground()).start();
        // The delay is posted on the object returned by GameUtils.startAnimationWithHandler, so it
        // counts from when the scale animation starts.
        GameUtils.startAnimationWithHandler(game.lowEnergyIcon, game.scaleAnim).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once rewardCount reaches 3, only the cancel button is enabled again, so the
                // player can only leave the level.
                if (game.rewardCount < 3) {
                    game.itemDiamondLayout.setEnabled(true);
                    game.itemAdsLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);
        // The two wobbles are staggered at 1200 ms and 2400 ms to draw attention to each option in
        // turn; both are skipped after the limit is reached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) {
                    game.itemDiamondLayout.startAnimation(game.wobbleAnim);
                }
            }
        }, 1200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) {
                    game.itemAdsLayout.startAnimation(game.wobbleAnim);
                }
            }
        }, 2400);
        game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CareerGame6.playButtonSound(game);
                // Both options are disabled at once so a double tap cannot charge twice. They are
                // enabled again only on a successful purchase that stays under the limit, so after
                // a shortage they remain disabled.
                game.itemDiamondLayout.setEnabled(false);
                game.itemAdsLayout.setEnabled(false);
                // The price rises with each use: counts 0, 1 and 2 cost 1, 3 and 5 diamonds. At
                // count 3 diamondCost keeps its last value, but the check below skips the
                // purchase.
                if (game.rewardCount == 0) {
                    game.diamondCost = 1;
                } else if (game.rewardCount == 1) {
                    game.diamondCost = 3;
                } else if (game.rewardCount == 2) {
                    game.diamondCost = 5;
                }
                if (game.rewardCount < 3) {
                    // Example: with 4 diamonds and rewardCount 1, the cost is 3. The purchase
                    // leaves 1 diamond, raises rewardCount to 2 and adds 3 moves.
                    if (game.userDiamond >= game.diamondCost) {
                        game.rewardCount += 1;
                        game.movesLeft += 3;
                        game.moveText.setText(String.valueOf(game.movesLeft)); // Hamle metnini güncelle
                        game.userDiamond -= game.diamondCost;
                        // The reduced diamond total is written straight to the user's
                        // user_progress row, so the spend persists even if the level is later
                        // abandoned.
                        SQLiteOpenHelper dbHelper1 = game.databaseHelper;
                        int userId = game.userId;
                        SQLiteDatabase db1 = dbHelper1.getWritableDatabase();
                        ContentValues updateDiamond = new ContentValues();
                        updateDiamond.put("diamond", game.userDiamond);
                        db1.update("user_progress", updateDiamond, "id=?", new String[]{String.valueOf(userId)});
                        db1.close();
                        game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                        // Dev karartma layoutunu ve karartma işlemini kapat
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.darkenLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true); // Pause butonunu tekrar etkin yap
                        // After the third purchase every item background is greyed out and both
                        // options stay disabled.
                        if (game.rewardCount >= 3) {
                            game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                        } else {
                            GameUtils.setSumText(game.diamondCost, 2, game.diamondCountText);
                            game.itemDiamondLayout.setEnabled(true);
                            game.itemAdsLayout.setEnabled(true);
                        }
                    } else {
                        // If the player cannot afford the cost, the shop popup is shown instead
                        // and no state changes.
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CareerGame6.playButtonSound(game);
                if (game.rewardCount < 3) {
                    // Game is passed both as the Activity hosting the ad and as the listener for
                    // the earned reward.
                    game.rewardedAd.show(game, game);
                }
            }
        });
        // "CancelEnergyButton" tıklandığında
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops repeated taps from saving twice or starting
                // ResultActivity more than once.
                game.cancelEnergyButton.setEnabled(false);
                CareerGame6.playButtonSound(game);
                // ResultActivity'e geçiş yap ve kullanıcı puanını güncelle
                game.userPoints += game.levelScore;
                // Kullanıcı altın puanını güncelle
                game.userGold += 0;

                // Gold and diamond are saved together to the user's user_progress row before the
                // level data is updated.
                SQLiteOpenHelper dbHelper = game.databaseHelper;
                int userId = game.userId;
                int userDiamond = game.userDiamond;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues addDiamond = new ContentValues();
                GameUtils.putTwoValues(game.userGold, addDiamond, "gold", userDiamond, "diamond");
                db.update("user_progress", addDiamond, "id=?", new String[]{String.valueOf(userId)});
                db.close();
                // Seviye ve puanları güncelle
                SQLiteOpenHelper databaseHelper = game.databaseHelper;
                // level_progress is matched on game_mode, using the value held in progressGameMode.
                // Every row with that mode gets the level and the new point total.
                String gameMode = game.progressGameMode;
                int challengeLevel = game.levelName;
                int score = game.userPoints;
                SQLiteDatabase db2 = databaseHelper.getWritableDatabase();
                ContentValues updateValues = new ContentValues();
                // user_level receives levelName, and user_points receives the total that already
                // includes this level's score.
                GameUtils.putTwoValues(challengeLevel, updateValues, "user_level", score, "user_points");
                db2.update("level_progress", updateValues, "game_mode=?", new String[]{String.valueOf(gameMode)});
                db2.close();
                // ResultActivity'e geç
                Intent durumActivity = new Intent(game.getApplicationContext(), ResultActivity.class);
                durumActivity.putExtra("user_id", game.userId);
                durumActivity.putExtra("level_name", game.levelName);
                durumActivity.putExtra("user_points", game.userPoints);
                durumActivity.putExtra("gold", game.userGold);
                durumActivity.putExtra("diamond", game.userDiamond);
                durumActivity.putExtra("level_id", game.levelId);
                durumActivity.putExtra("completed", game.levelCompleted);
                durumActivity.putExtra("locked", game.levelLocked);
                durumActivity.putExtra("point_min", game.pointMin);
                durumActivity.putExtra("point_average", game.pointAverage);
                durumActivity.putExtra("point_max", game.pointMax);
                durumActivity.putExtra("toplamPuan", game.levelScore);
                durumActivity.putExtra("toplamGold", game.totalGold);
                durumActivity.putExtra("level_TAG", game.levelTag);
                durumActivity.putExtra("game_mode_name", game.gameMode);
                // Başarısız durumunu belirt
                durumActivity.putExtra("failed", 1); // 1: Başarısız
                game.startActivity(durumActivity);
                // Finishing removes this activity from the back stack, so Back from the result
                // screen does not return to the failed level.
                game.finish();
            }
        });
    }
}
