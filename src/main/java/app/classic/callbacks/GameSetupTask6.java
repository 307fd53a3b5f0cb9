/*
 * Shows the out-of-moves panel on a ClassicGame6 screen and wires its three choices. The overlay
 * and panel animate in with their buttons disabled. Delayed handler posts re-enable the buttons
 * after 750 ms and start wobble animations at 1200 and 2400 ms, each only while game.rewardCount
 * is below 3. The diamond choice spends diamonds for three extra moves and writes the new balance
 * to user_progress. The ad choice shows game.interstitialAd. The cancel choice saves progress and
 * opens ResultActivity marked as failed.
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
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class GameSetupTask6 implements Runnable {
    public final ClassicGame6 game;

    public GameSetupTask6(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {

        // The overlay and panel animations are started first, and the views are made visible right
        // after in the same run.
        game.dimLayout.startAnimation(game.karartmaAnimation);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnimation);

        // Ekranı görünür yap
        game.dimLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);

        // The choices stay disabled until the 750 ms post below, so taps made during the entry
        // animation do nothing.
        game.itemDiamondLayout.setEnabled(false);
        game.itemAdsLayout.setEnabled(false);

        game.cancelEnergyButton.setEnabled(false);

        // The cast needs lowEnergyImage's background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) game.lowEnergyImage.getBackground();
        animationDrawable.start();

        game.lowEnergyImage.startAnimation(game.scaleAnimation);
        // After 750 ms the cancel button is always re-enabled, but the two paid choices are
        // re-enabled only while fewer than three rewards have been used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) { // Hak kalmışsa
                    game.itemDiamondLayout.setEnabled(true);
                    game.itemAdsLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);
            }
        }, 750);


        // Elmas butonu 1.2 saniye sonra başlasın
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) { // Hak kalmışsa
                    game.itemDiamondLayout.startAnimation(game.wobbleAnimation);
                }
            }
        }, 1200); // 1200 ms = 1.2 saniye

        // Reklam butonu 2.4 saniye sonra başlasın
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) { // Hak kalmışsa
                    game.itemAdsLayout.startAnimation(game.wobbleAnimation);
                }
            }
        }, 2400); // 2400 ms = 2.4 saniye

        // Both choices are disabled at the start of each tap, so a quick double tap cannot buy
        // twice before the balance is written.
        game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassicGame6.playButtonSound(game);
                game.itemDiamondLayout.setEnabled(false);
                game.itemAdsLayout.setEnabled(false);

                // The price rises with each use: 1, 3, then 5 diamonds for the first, second and
                // third purchase. At rewardCount 3 or more, currentHintReward keeps its last value
                // and the branch below is skipped.
                if (game.rewardCount == 0) game.currentHintReward = 1;
                else if (game.rewardCount == 1) game.currentHintReward = 3;
                else if (game.rewardCount == 2) game.currentHintReward = 5;

                if (game.rewardCount < 3) { // Hak kalmışsa
                    // For example, with 4 diamonds and rewardCount 1 the price is 3, so moves rise
                    // by 3 and the balance drops to 1.
                    if (game.userDiamonds >= game.currentHintReward) { // Elmas yeterli
                        game.rewardCount++;
                        // Each purchase adds exactly three moves, whatever it cost.
                        game.movesLeft += 3;
                        game.movesText.setText(String.valueOf(game.movesLeft));
                        game.userDiamonds -= game.currentHintReward;

                        // Only the diamond column is written, in the row whose id matches
                        // game.userId.
                        SQLiteDatabase database = game.databaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", Integer.valueOf(game.userDiamonds));
                        database.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                        database.close();

                        game.yourDiamondText.setText(String.valueOf(game.userDiamonds));

                        // Ekranı kapat
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.dimLayout.setVisibility(View.INVISIBLE);
                        // Closing the panel hands control back to the board by re-enabling the
                        // cards and the pause button.
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);

                        // Eğer üç kez kullanıldıysa butonları devre dışı bırak
                        if (game.rewardCount >= 3) {
                            game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                        } else {
                            // Sonraki elmas bedelini göster ve butonları aktif yap
                            game.diamondCountText.setText(String.valueOf(game.currentHintReward + 2));
                            game.itemDiamondLayout.setEnabled(true);
                            game.itemAdsLayout.setEnabled(true);
                        }
                    } else { // Elmas yetersizse mağazayı aç
                        game.shopDiamondLayout.startAnimation(game.popupAnimation);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassicGame6.playButtonSound(game);
                // The ad is shown only while rewards remain; the game is passed for both arguments
                // of show.
                if (game.rewardCount < 3) { // Hak kalmışsa
                    game.interstitialAd.show(game, game);
                }
            }
        });

        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled first so that a second tap cannot run the save and
                // navigation twice.
                game.cancelEnergyButton.setEnabled(false);
                ClassicGame6.playButtonSound(game);
                // 1. Puan ve altın güncellemeleri
                game.userPoints += game.levelPoints;
                game.userGold += 0;

                // Two writable handles are opened and closed in turn. user_progress gets gold and
                // diamonds keyed by user id. level_progress gets the current level and total
                // points keyed by game mode.
                SQLiteDatabase database = game.databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("gold", Integer.valueOf(game.userGold));
                values.put("diamond", Integer.valueOf(game.userDiamonds));
                database.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                database.close();

                SQLiteDatabase levelDatabase = game.databaseHelper.getWritableDatabase();
                ContentValues levelValues = new ContentValues();
                levelValues.put("user_level", Integer.valueOf(game.currentLevel));
                levelValues.put("user_points", Integer.valueOf(game.userPoints));
                levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
                levelDatabase.close();

                // 2. ResultActivity'ye geçiş
                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.currentLevel);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamonds);
                intent.putExtra("level_id", game.stageId);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.firstBonusPoints);
                intent.putExtra("point_average", game.secondBonusPoints);
                intent.putExtra("point_max", game.thirdBonusPoints);
                intent.putExtra("toplamPuan", game.levelPoints);
                intent.putExtra("toplamGold", game.bonusGold);
                intent.putExtra("level_TAG", game.gameTag);
                intent.putExtra("game_mode_name", game.gameModeName);
                // The extras are the same set that OpenResultTask6A and OpenResultTask6B send,
                // plus this failed flag set to 1.
                intent.putExtra("failed", 1);                   // başarısız oyun

                game.startActivity(intent);
                game.finish(); // Oyun ekranı kapatılır
            }
        });
    }

}
