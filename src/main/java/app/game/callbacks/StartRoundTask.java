/*
 * Shows the level-failed panel over a dim overlay and offers up to three revives, paid in diamonds
 * or through an ad, or a way to give up. The run animates the panel in and keeps the buttons
 * disabled until 750 ms have passed. It wobbles the two revive options at 1.2 s and 2.4 s and
 * installs the three click handlers. rewardCount on the game is shared state: each diamond revive
 * increments it, and both revive handlers check that it is below 3. Giving up saves progress and
 * opens ResultActivity with failed set to 1.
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
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

import app.util.GameUtils;

public class StartRoundTask implements Runnable {
    public final DynamicGame18 game;
    public StartRoundTask(DynamicGame18 game) {
        this.game = game;
    }
    @Override
    public void run() {
        game.dimLayout.startAnimation(game.dimAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.dimLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);
        // Both revive options and the cancel button stay disabled while the panel animates in, and
        // the delayed task below turns them back on.
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);
        ((AnimationDrawable)game.lowEnergyImage.getBackground()).start();
        // The task is posted on the Handler that GameUtils.startAnimationWithHandler returns and
        // runs 750 ms after the scale animation starts.
        GameUtils.startAnimationWithHandler(game.lowEnergyImage,game.scaleAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The revive options come back only while fewer than three revives are
                        // used, but cancel is re-enabled either way.
                        if (game.rewardCount<3) {
                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        }
                        game.cancelEnergyButton.setEnabled(true);
                    }
                },750);
        // The two wobbles are staggered at 1.2 s and 2.4 s and are skipped once three revives are
        // used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount<3){
                    game.diamondItemLayout.startAnimation(game.wobbleAnim);
                }
            }
        },1200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount<3) {
                    game.adsItemLayout.startAnimation(game.wobbleAnim);
                }
            }
        },2400);
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicGame18.playClickSound(game);
                // Both options are disabled first, and only a successful purchase that leaves
                // revives remaining turns them back on.
                game.diamondItemLayout.setEnabled(false);
                game.adsItemLayout.setEnabled(false);
                // The cost grows with each revive: rewardCount 0, 1 and 2 cost 1, 3 and 5
                // diamonds. At 3 or more, spareFlagA keeps its old value, but the check below
                // skips the purchase.
                if (game.rewardCount == 0) {
                    game.spareFlagA = 1; //gerekli olan elmas miktarı madde başına
                }
                else if (game.rewardCount == 1) {
                    game.spareFlagA = 3;
                }
                else if (game.rewardCount == 2) {
                    game.spareFlagA = 5;
                }
                if (game.rewardCount<3) {
                    if (game.userDiamond >= game.spareFlagA) { //elmas yeniden canlandırma için yeterliyse
                        // Example: with 10 diamonds and rewardCount 1 the cost is 3, so
                        // rewardCount becomes 2, remainingMoves rises by 3 and 7 diamonds remain.
                        game.rewardCount++;
                        game.remainingMoves += 3;
                        game.moveText.setText(String.valueOf(game.remainingMoves));
                        game.userDiamond -= game.spareFlagA;
                        SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("diamond", game.userDiamond); //yeni alttan ekleme elmas miktarını kaydediyoruz
                        // Only the diamond column of the user_progress row for this userId is
                        // rewritten.
                        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                        db.close();
                        game.yourDiamondText.setText(String.valueOf(game.userDiamond)); //yeni elmas miktarını yazdırıyoruz
                        // Hiding the panel and re-enabling the cards and the pause button resumes
                        // play with the added moves.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.dimLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                        // This revive was the third, so all four item layouts switch to the false
                        // background and both options stay disabled.
                        if (game.rewardCount>=3){
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                        }else {
                            // spareFlagA here still holds the cost just paid, not the cost of the
                            // next revive.
                            GameUtils.setSumText(game.spareFlagA,2, game.diamondText);//elmas miktarını yazdırıyoruz
                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        }
                    } else {
                        //elmas yetmiyor
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        // With too few diamonds the shop popup appears, nothing is charged and
                        // rewardCount is unchanged.
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicGame18.playClickSound(game);
                if (game.rewardCount<3) {
                    // The game is passed as both arguments to show, and this handler neither
                    // disables the buttons nor changes rewardCount.
                    game.interstitialAd.show(game, game);
                }
            }
        });
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so a second tap can't save twice and start
                // ResultActivity twice.
                game.cancelEnergyButton.setEnabled(false);
                DynamicGame18.playClickSound(game);
                // The round's points are added before saving: gold and diamond go to user_progress
                // for userId, and level and points go to the level_progress row for savedGameMode.
                game.userPoints += game.pointsGain;
                game.userGold += 0;
                SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                ContentValues values1 = new ContentValues();
                GameUtils.putTwoValues(game.userGold,values1,"gold",game.userDiamond,"diamond");
                db.update("user_progress",values1,"id=?",new String[]{String.valueOf(game.userId)});
                db.close();
                SQLiteDatabase db1 = game.dbHelper.getWritableDatabase();
                ContentValues values2 = new ContentValues();
                GameUtils.putTwoValues(game.levelNumber,values2, "user_level", game.userPoints, "user_points");
                db1.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.savedGameMode)});
                db1.close();
                // ResultActivity receives the totals just saved, the level's data and score
                // thresholds, and failed set to 1.
                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userId);
                intent.putExtra("level_name", game.levelNumber);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamond);
                intent.putExtra("level_id", game.levelId);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.scoreBaseA);
                intent.putExtra("point_average", game.scoreBaseB);
                intent.putExtra("point_max", game.scoreBaseC);
                intent.putExtra("toplamPuan", game.pointsGain);
                intent.putExtra("toplamGold", game.goldGain);
                intent.putExtra("level_TAG", game.gameTag);
                intent.putExtra("game_mode_name", game.selectedGameMode);
                intent.putExtra("failed", 1);
                game.startActivity(intent);
                // Finishing removes this screen, so going back does not return to the failed
                // level.
                game.finish();
            }
        });
    }
}
