/*
 * Runnable that shows the out-of-moves panel over a DynamicGame10 and wires its three actions: buy
 * three moves with diamonds, watch a rewarded ad, or give up. rewardCount caps the extra-move
 * offers at three, and each shown path checks it before acting. Giving up saves progress, opens
 * ResultActivity with failed set to 1 and finishes the game screen.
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
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class GameSetupTask implements Runnable {
    public final DynamicGame10 game;

    public GameSetupTask(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {

        // The dim backdrop and the panel animate in together and are made visible right away.
        game.dimLayout.startAnimation(game.dimAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.dimLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);

        // All three panel buttons start disabled so a tap carried over from play cannot hit them
        // before the panel settles.
        game.itemDiamondLayout.setEnabled(false);
        game.itemAdsLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);

        ((AnimationDrawable) (game.lowEnergyImage.getBackground())).start();

        game.lowEnergyImage.startAnimation(game.scaleAnim);
        // After 750 ms the close button is always re-enabled, and the two offers only while fewer
        // than three rewards were taken.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //buton aktif olacak
                if (game.rewardCount < 3) {
                    game.itemDiamondLayout.setEnabled(true);
                    game.itemAdsLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);

        // The diamond offer wobbles at 1200 ms and the ad offer at 2400 ms, each only if offers
        // remain at that time.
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

        // Both offers are disabled first so a double tap cannot buy twice; they are re-enabled
        // only on the paths below that leave offers open.
        game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() { // Elmasla 3 Hamle
            public void onClick(View v) {
                DynamicGame10.playClickSound(game);
                int updated;
                game.itemDiamondLayout.setEnabled(false);
                game.itemAdsLayout.setEnabled(false);
                // Price rises with each purchase: rewardCount 0, 1 and 2 cost 1, 3 and 5 diamonds;
                // at 3 or more diamondCost keeps its last value and nothing is bought.
                if (game.rewardCount == 0) {
                    game.diamondCost = 1;
                } else if (game.rewardCount == 1) {
                    game.diamondCost = 3;
                } else if (game.rewardCount == 2) {
                    game.diamondCost = 5;
                }
                if (game.rewardCount < 3) {
                    if (game.userDiamonds >= game.diamondCost) {
                        game.rewardCount += 1;
                        // The compound assignment adds three moves and yields the new count for
                        // the label, e.g. 0 becomes 3.
                        updated = game.movesLeft += 3;
                        game.moveText.setText(String.valueOf(updated));

                        //elmasi azalt
                        updated = game.userDiamonds -= game.diamondCost;
                        // The reduced diamond total is written to the user_progress row for
                        // userId, then the label is refreshed from userDiamonds.
                        SQLiteDatabase db2;
                        db2 = game.gameDatabase.getWritableDatabase();
                        ContentValues values2 = new ContentValues();
                        values2.put("diamond", updated);
                        db2.update("user_progress", values2, "id=?", new String[]{String.valueOf(game.userId)});
                        db2.close();
                        game.yourDiamondText.setText(String.valueOf(game.userDiamonds));

                        // The panel closes and play resumes with cards and pause enabled.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.dimLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                        // Once three rewards are used, all four offer backgrounds turn to the
                        // inactive style and both offers stay disabled. Otherwise the next price
                        // is shown as diamondCost + 2, e.g. 1 + 2 = 3 after the first purchase,
                        // which matches the cost table above.
                        if (game.rewardCount >= 3) {
                            game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                        } else {
                            // sonraki elmas bedeli
                            game.shopDiamondText.setText(String.valueOf(game.diamondCost + 2));
                            game.itemDiamondLayout.setEnabled(true);
                            game.itemAdsLayout.setEnabled(true);
                        }
                    } else {
                        // With too few diamonds the shop popup opens, and both offers stay
                        // disabled from the start of this click.
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DynamicGame10.playClickSound(game);
                // The game object is passed twice to show, as both context and callback; the
                // reward itself is handled outside this task.
                if (game.rewardCount < 3) {
                    // reklam akışını tetikle
                    game.rewardedAd.show(game, game);
                }
            }
        });

        // Giving up disables the close button first so repeated taps cannot start ResultActivity
        // twice.
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() { // close
            public void onClick(View v) {
                game.cancelEnergyButton.setEnabled(false);
                DynamicGame10.playClickSound(game);
                game.userPoints += game.pointsReward;
                game.userGold += 0;

                // Wallet and level progress are saved here as in a win, but level_progress stores
                // levelNumber as user_level.
                SQLiteDatabase db1;
                db1 = game.gameDatabase.getWritableDatabase();
                ContentValues values1 = new ContentValues();
                values1.put("gold", game.userGold);
                values1.put("diamond", game.userDiamonds);
                db1.update("user_progress", values1, "id=?", new String[]{String.valueOf(game.userId)});
                db1.close();

                SQLiteDatabase db;
                db = game.gameDatabase.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("user_level", game.levelNumber);
                values.put("user_points", game.userPoints);
                db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.levelGameMode)});
                db.close();

                // Result extras match the normal result launch, plus failed set to 1 to mark this
                // exit; finish removes the game screen from the back stack.
                Intent intent;
                intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.levelNumber);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamonds);
                intent.putExtra("level_id", game.levelType);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.stageOneTarget);
                intent.putExtra("point_average", game.stageTwoTarget);
                intent.putExtra("point_max", game.stageThreeTarget);
                intent.putExtra("toplamPuan", game.pointsReward);
                intent.putExtra("toplamGold", game.goldReward);
                intent.putExtra("level_TAG", game.levelTag);
                intent.putExtra("game_mode_name", game.intentGameMode);
                intent.putExtra("failed", 1);
                game.startActivity(intent);
                game.finish();
            }
        });
    }
}
