/*
 * Shows CareerGame16's out-of-moves panel and wires its three choices. run darkens the screen and
 * shows the panel with every control disabled. Timed tasks re-enable the controls and wobble the
 * reward items, and these steps happen only while fewer than three rewards have been taken. Buying
 * with diamonds adds three moves, takes the price, saves the balance and resumes play. The ad item
 * shows a rewarded ad. Cancel saves progress and opens ResultActivity as a failed level. All
 * shared state lives in fields of the game activity.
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
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class CareerGame16StartTask implements Runnable {

    public final CareerGame16 game;

    public CareerGame16StartTask(CareerGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        this.game.darkenLayout.startAnimation(this.game.darkenAnim);
        this.game.levelFailedLayout.startAnimation(this.game.levelCompletedAnim);

        this.game.darkenLayout.setVisibility(View.VISIBLE);
        this.game.levelFailedLayout.setVisibility(View.VISIBLE);

        // Disabled views get no clicks, so taps made while the panel animates in are ignored until
        // the 750 ms task below.
        this.game.diamondItemLayout.setEnabled(false);
        this.game.adItemLayout.setEnabled(false);
        this.game.cancelEnergyButton.setEnabled(false);

        // The cast requires lowEnergyImage's background to be an AnimationDrawable; any other
        // background throws ClassCastException here.
        AnimationDrawable background = (AnimationDrawable) this.game.lowEnergyImage.getBackground();
        background.start();

        CareerGame16 careerGame = this.game;
        careerGame.lowEnergyImage.startAnimation(careerGame.scaleAnim);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CareerGame16 careerGame = CareerGame16StartTask.this.game;
                // The reward items come back only while rewardCount is below 3. The cancel button
                // is re-enabled in every case, so leaving stays possible.
                if (careerGame.rewardCount < 3) {
                    careerGame.diamondItemLayout.setEnabled(true);
                    CareerGame16StartTask.this.game.adItemLayout.setEnabled(true);
                }
                CareerGame16StartTask.this.game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);

        // The two wobbles are staggered at 1200 and 2400 ms, and each is skipped once three
        // rewards are taken.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CareerGame16 careerGame = CareerGame16StartTask.this.game;
                if (careerGame.rewardCount < 3) {
                    careerGame.diamondItemLayout.startAnimation(careerGame.wobbleAnim);
                }
            }
        }, 1200);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                CareerGame16 careerGame = CareerGame16StartTask.this.game;
                if (careerGame.rewardCount < 3) {
                    careerGame.adItemLayout.startAnimation(careerGame.wobbleAnim);
                }
            }

        }, 2400);

        this.game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CareerGame16.playClickSound(CareerGame16StartTask.this.game);
                // Both items are disabled at once, so a second tap cannot start another purchase.
                // They are turned back on only when a further purchase remains possible.
                CareerGame16StartTask.this.game.diamondItemLayout.setEnabled(false);
                CareerGame16StartTask.this.game.adItemLayout.setEnabled(false);

                // rewardCount picks the price. 0 gives 1 diamond, 1 gives 3 and 2 gives 5. From 3
                // on, hintCount keeps its old value and the guard below skips the purchase.
                int rewardsTaken = CareerGame16StartTask.this.game.rewardCount;

                // the diamond price rises with every purchase
                if (rewardsTaken == 0) {
                    CareerGame16StartTask.this.game.hintCount = 1;
                } else if (rewardsTaken == 1) {
                    CareerGame16StartTask.this.game.hintCount = 3;
                } else if (rewardsTaken == 2) {
                    CareerGame16StartTask.this.game.hintCount = 5;
                }

                int currentRewards = CareerGame16StartTask.this.game.rewardCount;
                // With three rewards already taken, the click does nothing more and both items
                // stay disabled.
                if (currentRewards < 3) {
                    int ownedDiamonds = CareerGame16StartTask.this.game.diamonds;
                    int price = CareerGame16StartTask.this.game.hintCount;
                    // Example: with 4 diamonds and rewardCount 1 the price is 3, so the purchase
                    // goes through and leaves 1 diamond. With 2 diamonds the shop popup opens
                    // instead.
                    if (ownedDiamonds >= price) {

                        CareerGame16StartTask.this.game.rewardCount = currentRewards + 1;

                        // Each purchase adds three moves, and the counter text is set from that
                        // same value.
                        int count = CareerGame16StartTask.this.game.movesLeft + 3;
                        CareerGame16StartTask.this.game.movesLeft = count;
                        CareerGame16StartTask.this.game.moveText.setText(String.valueOf(count));

                        // The new balance is used both for the field and for the user_progress row
                        // matched by userId. Only the diamond column is written here.
                        int d2 = CareerGame16StartTask.this.game.diamonds - CareerGame16StartTask.this.game.hintCount;
                        CareerGame16StartTask.this.game.diamonds = d2;
                        CareerGame16 careerGame = CareerGame16StartTask.this.game;
                        SQLiteOpenHelper helper = careerGame.dbHelper;
                        int userId = careerGame.userId;

                        SQLiteDatabase dbDiamond = helper.getWritableDatabase();
                        ContentValues valuesInventory = new ContentValues();
                        valuesInventory.put("diamond", d2);
                        String whereClauseInventory = "id=?";
                        String[] whereArgsInventory = {String.valueOf(userId)};
                        dbDiamond.update("user_progress", valuesInventory, whereClauseInventory, whereArgsInventory);
                        dbDiamond.close();

                        CareerGame16StartTask.this.game.diamondText.setText(String.valueOf(CareerGame16StartTask.this.game.diamonds));

                        // Hiding the panel and re-enabling the cards and the pause button lets
                        // play resume with the extra moves.
                        CareerGame16StartTask.this.game.levelFailedLayout.setVisibility(View.GONE);
                        CareerGame16StartTask.this.game.darkenLayout.setVisibility(View.INVISIBLE);

                        CareerGame16StartTask.this.game.setCardsEnabled(true);
                        CareerGame16StartTask.this.game.pauseButton.setEnabled(true);

                        // After the third purchase, both reward items and their bottom layouts get
                        // the grey background and stay disabled.
                        if (CareerGame16StartTask.this.game.rewardCount >= 3) {

                            CareerGame16StartTask.this.game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            CareerGame16StartTask.this.game.adItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);

                            CareerGame16StartTask.this.game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            CareerGame16StartTask.this.game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);

                            CareerGame16StartTask.this.game.diamondItemLayout.setEnabled(false);
                            CareerGame16StartTask.this.game.adItemLayout.setEnabled(false);

                        } else {
                            // hintCount + 2 follows the 1, 3, 5 sequence: after the first purchase
                            // it shows 3, and after the second it shows 5.
                            CareerGame16 nextGame = CareerGame16StartTask.this.game;
                            // show the price of the next purchase
                            nextGame.diamondCountText.setText(String.valueOf(nextGame.hintCount + 2));
                            CareerGame16StartTask.this.game.diamondItemLayout.setEnabled(true);
                            CareerGame16StartTask.this.game.adItemLayout.setEnabled(true);
                        }

                    } else {
                        // Not enough diamonds opens the shop popup. Both items stay disabled,
                        // since nothing on this branch enables them again.
                        CareerGame16StartTask.this.game.shopDiamondLayout.startAnimation(CareerGame16StartTask.this.game.popupAnim);
                        CareerGame16StartTask.this.game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        this.game.adItemLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CareerGame16.playClickSound(CareerGame16StartTask.this.game);
                CareerGame16 careerGame = CareerGame16StartTask.this.game;
                // The ad is offered only below three rewards. The game activity is passed as both
                // arguments of show. This listener does not change rewardCount or disable the
                // items itself.
                if (careerGame.rewardCount < 3) {
                    careerGame.rewardedAd.show(careerGame, careerGame);
                }
            }
        });

        this.game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Disabled first, so a second tap cannot repeat the saves and start ResultActivity
                // twice.
                CareerGame16StartTask.this.game.cancelEnergyButton.setEnabled(false);

                CareerGame16.playClickSound(CareerGame16StartTask.this.game);

                CareerGame16 careerGame = CareerGame16StartTask.this.game;
                // pointsReward is added to userPoints before saving, so the saved points and the
                // extra passed on both include it.
                careerGame.userPoints += careerGame.pointsReward;
                careerGame.gold += 0;

                // Gold and diamonds go to the user_progress row matched by id. Level and points go
                // below to every level_progress row whose game_mode matches.
                SQLiteOpenHelper inventoryHelper = careerGame.dbHelper;
                int userId = careerGame.userId;
                int gold = careerGame.gold;
                int diamonds = careerGame.diamonds;
                SQLiteDatabase goldDb = inventoryHelper.getWritableDatabase();
                ContentValues valuesInventory = new ContentValues();
                valuesInventory.put("gold", gold);
                valuesInventory.put("diamond", diamonds);
                String whereClauseInventory = "id=?";
                String[] whereArgsInventory = {String.valueOf(userId)};
                goldDb.update("user_progress", valuesInventory, whereClauseInventory, whereArgsInventory);
                goldDb.close();

                SQLiteOpenHelper levelHelper = CareerGame16StartTask.this.game.dbHelper;
                String gameMode = CareerGame16StartTask.this.game.gameMode;
                int level = CareerGame16StartTask.this.game.levelNumber;
                int points = CareerGame16StartTask.this.game.userPoints;

                SQLiteDatabase db = levelHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("user_level", level);
                values.put("user_points", points);
                String whereClause = "game_mode=?";
                // String.valueOf turns a null gameMode into the text null, and the update then
                // matches only rows holding that literal text.
                String[] whereArgs = {String.valueOf(gameMode)};
                db.update("level_progress", values, whereClause, whereArgs);
                db.close();

                // ResultActivity gets the whole level state. level_name carries levelNumber and
                // level_id carries levelCode. failed is 1 on this path, and finish() removes the
                // game so Back does not return to it.
                Intent intent16 = new Intent(CareerGame16StartTask.this.game.getApplicationContext(), ResultActivity.class);
                intent16.putExtra("user_id", CareerGame16StartTask.this.game.userId);
                intent16.putExtra("level_name", CareerGame16StartTask.this.game.levelNumber);
                intent16.putExtra("user_points", CareerGame16StartTask.this.game.userPoints);
                intent16.putExtra("gold", CareerGame16StartTask.this.game.gold);
                intent16.putExtra("diamond", CareerGame16StartTask.this.game.diamonds);
                intent16.putExtra("level_id", CareerGame16StartTask.this.game.levelCode);
                intent16.putExtra("completed", CareerGame16StartTask.this.game.levelCompleted);
                intent16.putExtra("locked", CareerGame16StartTask.this.game.levelLocked);
                intent16.putExtra("point_min", CareerGame16StartTask.this.game.stageLimitA);
                intent16.putExtra("point_average", CareerGame16StartTask.this.game.stageLimitB);
                intent16.putExtra("point_max", CareerGame16StartTask.this.game.stageLimitC);
                intent16.putExtra("toplamPuan", CareerGame16StartTask.this.game.pointsReward);
                intent16.putExtra("toplamGold", CareerGame16StartTask.this.game.goldReward);
                intent16.putExtra("level_TAG", CareerGame16StartTask.this.game.levelTag);
                intent16.putExtra("game_mode_name", CareerGame16StartTask.this.game.intentGameMode);
                intent16.putExtra("failed", 1);
                CareerGame16StartTask.this.game.startActivity(intent16);
                CareerGame16StartTask.this.game.finish();
            }
        });
    }
}
