/*
 * Shows the out-of-moves panel for a CareerGame8 screen right away and wires its three buttons:
 * buy three more moves with diamonds, watch a rewarded ad, or give up and open ResultActivity. The
 * purchase and give-up logic matches the zero-moves branch of the mismatch handler, but here the
 * panel appears without the extra delay and the wobbles come sooner. State is read and written
 * through the game's public fields and the user_progress and level_progress tables.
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
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class CareerRoundStarter implements Runnable {
    public final CareerGame8 game;

    @Override
    public void run() {
        // The overlay and the failed panel start their entrance animations before becoming
        // visible, all in the same pass.
        game.karartmaOverlay.startAnimation(game.karartmaAnimation);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnimation);
        game.karartmaOverlay.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);

        // --- Seçenekleri Devre Dışı Bırakma ---
        game.itemDiamondLayout.setEnabled(false);
        // All three buttons stay disabled until the 750 ms callback below, so taps during the
        // entrance do nothing.
        game.itemAdsLayout.setEnabled(false);
        game.cancel_energy.setEnabled(false);

        // --- Düşük Enerji Animasyonunu Başlatma ---
        ((AnimationDrawable) game.lowenergy.getBackground()).start();
        // The value returned by startAnimationWithHandler posts the re-enable 750 ms after the
        // low-energy scale starts; the cost options come back only while reward_count is under 3,
        // and give-up always does.
        GameUtils.startAnimationWithHandler(game.lowenergy, game.scaleAnimation).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.reward_count < 3) {
                    game.itemDiamondLayout.setEnabled(true);
                    game.itemAdsLayout.setEnabled(true);
                }
                game.cancel_energy.setEnabled(true);
            }
        }, 750);

        // --- Seçenekleri Sallama Animasyonları ---
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The diamond option wobbles at 1.2 s and the ad option at 2.4 s, each skipped
                // once three purchases are used.
                if (game.reward_count < 3) game.itemDiamondLayout.startAnimation(game.wobbleAnimation);

            }
        }, 1200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.reward_count < 3) game.itemAdsLayout.startAnimation(game.wobbleAnimation);
            }
        }, 2400);

        // --- Seçenek Butonu Tıklama Olayı ---
        game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click Sound;
                CareerGame8.playClickSound(game);

                // Disabled before charging so a double tap cannot buy twice; only the success
                // branch enables them again.
                game.itemDiamondLayout.setEnabled(false);
                game.itemAdsLayout.setEnabled(false);

                // The first three purchases cost 1, 3 and then 5 diamonds; from reward_count 3 on,
                // bonustickets is left as it was and the guard below does nothing.
                if (game.reward_count == 0) {
                    game.bonustickets = 1;
                } else if (game.reward_count == 1) {
                    game.bonustickets = 3;
                } else if (game.reward_count == 2) {
                    game.bonustickets = 5;
                }

                if (game.reward_count < 3) {
                    // Example: reward_count 2 and diamond 7 give a cost of 5, so diamond becomes
                    // 2, movesLeft gains 3, and reward_count 3 locks both options below.
                    if (game.diamond >= game.bonustickets) {
                        game.reward_count++;
                        game.movesLeft += 3;
                        game.movesText.setText(String.valueOf(game.movesLeft));
                        game.diamond = game.diamond - (game.bonustickets);

                        // The spend is saved at once to the user's user_progress row, selected by
                        // userId.
                        SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", game.diamond);
                        db.update("user_progress", values, "id=?",
                                new String[]{String.valueOf(game.userId)});
                        // Bağlantıyı kapat
                        db.close();

                        game.yourDiamondText.setText(String.valueOf(game.diamond));
                        // Closing the panel and enabling the cards and pause button resumes play
                        // with the added moves.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.karartmaOverlay.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);

                        // Once three purchases are used, all four option layouts get the false
                        // background and the two panel options stay disabled.
                        if (game.reward_count >= 3) {
                            game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                        } else {
                            GameUtils.setSumText(game.bonustickets, 2, game.diamondRewardText);
                            game.itemDiamondLayout.setEnabled(true);
                            game.itemAdsLayout.setEnabled(true);
                        }
                    } else {
                        // Not enough diamonds: show the diamond shop
                        game.shopDiamondLayout.startAnimation(game.popupAnimation);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click Sound;
                CareerGame8.playClickSound(game);
                // The game serves as both the hosting Activity and the reward listener, so any
                // reward is handled by the game.
                if (game.reward_count < 3) game.rewardedAd.show(game, game);
            }
        });

        game.cancel_energy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot save the results or open ResultActivity
                // twice.
                game.cancel_energy.setEnabled(false);
                // Click Sound;
                CareerGame8.playClickSound(game);
                // This attempt's totalPoints are kept in userPoints despite the failure; gold is
                // saved unchanged.
                game.userPoints += game.totalPoints;
                game.gold += 0;

                SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                GameUtils.putTwoValues(game.gold, values, "gold", game.diamond, "diamond");
                db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                db.close();

                SQLiteDatabase levelDb = game.databaseHelper.getWritableDatabase();
                ContentValues levelValues = new ContentValues();
                // Level name and points are stored per game mode, matched by game_mode rather than
                // by user.
                GameUtils.putTwoValues(game.levelName, levelValues, "user_level", game.userPoints, "user_points");
                levelDb.update("level_progress", levelValues, "game_mode=?",
                        new String[]{String.valueOf(game.gameMode)});
                levelDb.close();

                // The extras carry the level context and failed=1; finish() drops this screen so
                // back does not return to it.
                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.levelName);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.gold);
                intent.putExtra("diamond", game.diamond);
                intent.putExtra("level_id", game.levelId);
                intent.putExtra("completed", game.completed);
                intent.putExtra("locked", game.locked);
                intent.putExtra("point_min", game.pointMin);
                intent.putExtra("point_average", game.pointAverage);
                intent.putExtra("point_max", game.pointMax);
                intent.putExtra("toplamPuan", game.totalPoints);
                intent.putExtra("toplamGold", game.totalGold);
                intent.putExtra("level_TAG", game.levelTag);
                intent.putExtra("game_mode_name", game.gameMode);
                intent.putExtra("failed", 1);
                game.startActivity(intent);
                game.finish();
            }
        });
    }

    public CareerRoundStarter(CareerGame8 game) {
        this.game = game;
    }
}
