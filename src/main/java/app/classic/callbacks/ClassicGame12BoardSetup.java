/*
 * Shows the level-failed overlay for a ClassicGame12 round and wires its three choices: pay
 * diamonds for three more moves, show the rewarded ad, or give up. run() fades in the dim and
 * failed layouts, keeps the buttons off while the entrance plays, and schedules staggered wobble
 * hints on the reward items. All state lives in shared ClassicGame12 fields. The click handlers
 * change rewardCount, moves and diamonds there, then write the totals to the user_progress and
 * level_progress tables before resuming play or opening ResultActivity.
 */
package app.classic.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class ClassicGame12BoardSetup implements Runnable{
    public final ClassicGame12 game;
    public ClassicGame12BoardSetup(ClassicGame12 game) {
        this.game = game;
    }
    @Override
    public void run() {
        game.dimLayout.startAnimation(game.dimAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.dimLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);


        // Both items and the give-up button start disabled, so taps during the entrance animation
        // are ignored; the 750 ms task below turns them back on.
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);

        ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
        // startAnimationWithHandler returns the Handler that times the re-enable. Reward items
        // return only while fewer than three rewards were taken; the give-up button always
        // returns.
        GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
            public void run() {

                if (game.rewardCount<3) {
                    game.diamondItemLayout.setEnabled(true);
                    game.adsItemLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);

            }
        }, 750);

        // Wobble hints are staggered, the diamond item at 1200 ms and the ads item at 2400 ms, and
        // each checks rewardCount when it fires, not when it was scheduled.
        Handler wobbleDiamondHandler = new Handler();
        wobbleDiamondHandler.postDelayed(new Runnable() {
            public void run() {

                if (game.rewardCount<3){
                    game.diamondItemLayout.startAnimation(game.wobbleAnim);

                }

            }
        }, 1200);
        Handler wobbleAdsHandler = new Handler();
        wobbleAdsHandler.postDelayed(new Runnable() {
            public void run() {

                if (game.rewardCount<3){
                    game.adsItemLayout.startAnimation(game.wobbleAnim);
                }
            }
        }, 2400);
        // setOnClickListener replaces any earlier listener, so repeated failures rebind handlers
        // instead of stacking them.
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ClassicGame12.playButtonSound(game);
                // Both items are disabled before anything else. When diamonds are short, or
                // rewardCount is already 3, nothing in this handler enables them again.
                game.diamondItemLayout.setEnabled(false);
                game.adsItemLayout.setEnabled(false);
                // the diamond cost grows with each reward already taken
                if (game.rewardCount==0){


                    // Cost by rewards already taken: 0 costs 1, 1 costs 3, 2 costs 5. At 3 or
                    // more, extraPairs keeps its old value, but the guard below skips every use of
                    // it.
                    game.extraPairs=1;
                }else if (game.rewardCount==1){
                    game.extraPairs=3;
                }else if (game.rewardCount==2){
                    game.extraPairs=5;
                }



                if (game.rewardCount<3){

                    // Example: with rewardCount 1 and 4 diamonds the cost is 3. Diamonds drop to
                    // 1, moves rise by 3 and rewardCount becomes 2; the next purchase would cost 5
                    // and open the shop instead.
                    if (game.diamonds>=game.extraPairs) {

                        game.rewardCount = game.rewardCount + 1;
                        game.moveText.setText(String.valueOf(game.moves += 3));
                        game.diamonds -= game.extraPairs;

                        SQLiteDatabase dbLvlDiamond = game.dbHelper.getWritableDatabase();
                        ContentValues valuesLvlDiamond = new ContentValues();
                        int userId = game.userId;

                        // Only the diamond column of the current user's user_progress row is
                        // written, on a connection opened and closed for this one update.
                        valuesLvlDiamond.put("diamond", Integer.valueOf(game.diamonds));

                        dbLvlDiamond.update("user_progress", valuesLvlDiamond, "id=?", new String[]{String.valueOf(userId)});

                        dbLvlDiamond.close();
                        game.diamondText.setText(String.valueOf(game.diamonds));

                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.dimLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);

                        game.pauseButton.setEnabled(true);

                        if (game.rewardCount<3) {

                            GameUtils.setSumText(game.extraPairs, 2, game.diamondCountText);

                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        } else {
                            // After the third reward, all four item backgrounds switch to
                            // item_layout_false_bg and both items stay disabled.
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);

                        }


                    }else {
                        // Short on diamonds: only the shop popup appears, and no counter or table
                        // changes.
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }

                }


            }
        });

        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassicGame12.playButtonSound(game);
                if (game.rewardCount<3) {
                    // Only the ad is shown here. Because game is passed as the reward listener,
                    // any extra moves come from the game's own reward callback, not from this
                    // handler.
                    game.rewardedAd.show(game, game);
                }
            }
        });


        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled first so a repeated tap cannot write the tables or start
                // ResultActivity twice.
                game.cancelEnergyButton.setEnabled(false);
                ClassicGame12.playButtonSound(game);
                game.userPoints = game.userPoints + game.bonusPoints;
                game.gold = game.gold + 0;



                SQLiteDatabase dbLvlGold = game.dbHelper.getWritableDatabase();
                ContentValues valuesLvlGold = new ContentValues();
                int userId = game.userId;


                // Gold and diamonds go to the user's user_progress row. Then user_level and
                // user_points go to every level_progress row whose game_mode matches, each on its
                // own connection.
                GameUtils.putTwoValues(game.gold, valuesLvlGold, "gold", game.diamonds, "diamond");


                dbLvlGold.update("user_progress", valuesLvlGold, "id=?", new String[]{String.valueOf(userId)});

                dbLvlGold.close();


                SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                String gameMode = game.gameMode;



                GameUtils.putTwoValues(game.levelNumber, values, "user_level", game.userPoints, "user_points");
                db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(gameMode)});
                db.close();

                // The extras match ClassicGame12ResultIntentTask key for key, plus failed set to
                // 1; finish() then takes the game off the back stack.
                Intent resultIntent=new Intent(game.getApplicationContext(),ResultActivity.class);
                resultIntent.putExtra("user_id", game.userId);
                resultIntent.putExtra("level_name", game.levelNumber);
                resultIntent.putExtra("user_points", game.userPoints);
                resultIntent.putExtra("gold", game.gold);
                resultIntent.putExtra("diamond", game.diamonds);
                resultIntent.putExtra("level_id", game.levelId);
                resultIntent.putExtra("completed", game.levelCompleted);
                resultIntent.putExtra("locked", game.levelLocked);
                resultIntent.putExtra("point_min", game.timeLimit);
                resultIntent.putExtra("point_average", game.scoreTarget);
                resultIntent.putExtra("point_max", game.maxScore);
                resultIntent.putExtra("toplamPuan", game.bonusPoints);
                resultIntent.putExtra("toplamGold", game.goldReward);
                resultIntent.putExtra("level_TAG", game.logTag);
                resultIntent.putExtra("game_mode_name", game.gameModeExtra);
                resultIntent.putExtra("failed", 1);
                game.startActivity(resultIntent);
                game.finish();

            }
        });
    }
}
