/*
 * Shows the out-of-moves panel for CareerGame18 and wires its three buttons. Buy moves spends
 * diamonds for three extra moves, watch ad hands off to the rewarded ad, and finish saves progress
 * and opens ResultActivity as a failed level. All three share game.movesPurchaseCount, which caps
 * continues at three across both the diamond and ad paths. The buttons start disabled and are
 * switched on by delayed runnables once the entrance animations have played.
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
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

import app.util.GameUtils;

public class CareerGameStarter implements Runnable {
    public final CareerGame18 game;

    public CareerGameStarter(CareerGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.outOfMovesBackground.startAnimation(game.backgroundAnimation);

        game.outOfMovesPanel.startAnimation(game.panelAnimation);

        game.outOfMovesBackground.setVisibility(View.VISIBLE);

        game.outOfMovesPanel.setVisibility(View.VISIBLE);

        // The buttons are disabled while the panel animates in, so a tap cannot land before the
        // 750 ms runnable below re-enables them.
        game.buyMovesButton.setEnabled(false);
        game.watchAdButton.setEnabled(false);
        game.finishButton.setEnabled(false);

        // The icon's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable lightsAnimation = (AnimationDrawable) game.animatedIcon.getBackground();

        lightsAnimation.start();

        Handler lightsHandler = GameUtils.startAnimationWithHandler(game.animatedIcon, game.iconAnimation);

        // Posted on the handler returned by GameUtils.startAnimationWithHandler. When three
        // continues are already used, only finish is re-enabled.
        lightsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (game.movesPurchaseCount < 3) {
                    game.buyMovesButton.setEnabled(true);
                    game.watchAdButton.setEnabled(true);
                }
                game.finishButton.setEnabled(true);
            }
        }, 750);

        // The attention animations are staggered, buy at 1200 ms and watch ad at 2400 ms, and each
        // checks the cap again when it fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (game.movesPurchaseCount < 3) {
                    game.buyMovesButton.startAnimation(game.attentionAnimation);
                }
            }
        }, 1200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (game.movesPurchaseCount < 3) {
                    game.watchAdButton.startAnimation(game.attentionAnimation);
                }
            }
        }, 2400);

        game.buyMovesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CareerGame18.playClickSound(game);

                // Both offer buttons are disabled at once so that a second tap cannot buy twice
                // while this click is handled.
                game.buyMovesButton.setEnabled(false);
                game.watchAdButton.setEnabled(false);

                // Each further continue costs more diamonds.
                if (game.movesPurchaseCount == 0)
                    game.movesPurchaseCost = 1;
                else if (game.movesPurchaseCount == 1)
                    game.movesPurchaseCost = 3;
                else if (game.movesPurchaseCount == 2)
                    game.movesPurchaseCost = 5;

                // For example, with 4 diamonds on the first purchase the cost is 1, so
                // movesPurchaseCount goes from 0 to 1 and userDiamond from 4 to 3. When the count
                // is already 3 the cost is not reassigned, and this check blocks the purchase.
                if (game.movesPurchaseCount < 3) {
                    if (game.userDiamond >= game.movesPurchaseCost) {

                        game.movesPurchaseCount += 1;

                        int mProgress;

                        // The compound assignment updates game.movesLeft and the local
                        // together. For example, 2 moves left becomes 5.
                        mProgress = game.movesLeft += 3;

                        int prizeMultipler = mProgress;

                        game.movesText.setText(String.valueOf(prizeMultipler));


                        // The diamond balance is written to user_progress for this userId at
                        // purchase time, and the helper's database is closed straight after.
                        game.userDiamond -= game.movesPurchaseCost;

                        SQLiteOpenHelper databaseHelper = game.dbHelper;

                        int userId = game.userId;

                        SQLiteDatabase dbWriter = databaseHelper.getWritableDatabase();

                        ContentValues diamondValue = new ContentValues();

                        diamondValue.put("diamond", game.userDiamond);

                        dbWriter.update("user_progress", diamondValue, "id=?", new String[]{String.valueOf(userId)});

                        dbWriter.close();

                        game.diamondText.setText(String.valueOf(game.userDiamond));

                        // Hiding the panel and re-enabling the cards and pause button lets play
                        // continue with the added moves.
                        game.outOfMovesPanel.setVisibility(View.GONE);
                        game.outOfMovesBackground.setVisibility(View.INVISIBLE);

                        game.setCardsEnabled(true);

                        game.pauseButton.setEnabled(true);

                        // After the third continue, both buttons and their icons get
                        // item_layout_false_bg and stay disabled, so no further moves can be
                        // bought or watched for.
                        if (game.movesPurchaseCount >= 3) {

                            game.buyMovesButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.watchAdButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.buyMovesIcon.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.watchAdIcon.setBackgroundResource(R.drawable.item_layout_false_bg);

                            game.buyMovesButton.setEnabled(false);
                            game.watchAdButton.setEnabled(false);

                        } else {
                            GameUtils.setSumText(game.movesPurchaseCost, 2, game.movesCostText);
                            game.buyMovesButton.setEnabled(true);
                            game.watchAdButton.setEnabled(true);
                        }

                    } else {
                        // When diamonds are short, nothing is spent or counted and only the
                        // warning view is shown.
                        game.notEnoughDiamondsView.startAnimation(game.warningAnimation);
                        game.notEnoughDiamondsView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        game.watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CareerGame18.playClickSound(game);

                // game serves as both the Activity and the reward listener, so granting the reward
                // is handled by CareerGame18.
                if (game.movesPurchaseCount < 3)
                    game.rewardedAd.show(game, game);
            }
        });

        game.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                game.finishButton.setEnabled(false);
                CareerGame18.playClickSound(game);

                // The level's totalPoints are added to the user's points before anything is saved.
                game.userPoints += game.totalPoints;
                game.userGold += 0;

                SQLiteOpenHelper dbHelper = game.dbHelper;
                int userId = game.userId;
                int userGold = game.userGold;
                int userDiamond = game.userDiamond;
                SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // Gold and diamonds go to user_progress by userId. levelName and the points go to
                // level_progress by game_mode, using a second open and close of the helper's
                // database.
                GameUtils.putTwoValues(userGold, values, "gold", userDiamond, "diamond");
                dbWriter.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                dbWriter.close();

                SQLiteOpenHelper helper = game.dbHelper;
                String gameId = game.gameMode;
                int levelProgress = game.levelName;
                int levelPoints = game.userPoints;
                SQLiteDatabase db = helper.getWritableDatabase();
                ContentValues values2 = new ContentValues();
                GameUtils.putTwoValues(levelProgress, values2, "user_level", levelPoints, "user_points");

                db.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(gameId)});
                db.close();

                Intent intent18 = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent18.putExtra("user_id", game.userId);
                intent18.putExtra("level_name", game.levelName);
                intent18.putExtra("user_points", game.userPoints);
                intent18.putExtra("gold", game.userGold);
                intent18.putExtra("diamond", game.userDiamond);
                intent18.putExtra("level_id", game.levelId);
                intent18.putExtra("completed", game.completed);
                intent18.putExtra("locked", game.locked);
                intent18.putExtra("point_min", game.pointMin);
                intent18.putExtra("point_average", game.pointAverage);
                intent18.putExtra("point_max", game.pointMax);
                intent18.putExtra("toplamPuan", game.totalPoints);
                intent18.putExtra("toplamGold", game.totalGold);
                intent18.putExtra("level_TAG", game.levelTag);
                intent18.putExtra("game_mode_name", game.gameModeName);
                // failed is set to 1 for ResultActivity, and finish() removes this game screen
                // from the back stack.
                intent18.putExtra("failed", 1);
                game.startActivity(intent18);
                game.finish();
            }
        });
    }
}
