/*
 * Shows ClassicGame10's out-of-moves dialog and wires its three choices. run fades in the dim
 * layer and levelFailedLayout and plays the low-energy animation. The buttons stay disabled until
 * a 750 ms delay, and then the diamond and ad items wobble in turn. Extra moves can be bought with
 * diamonds at most three times, counted in game.rewardCount, which also gates the ad item.
 * Cancelling saves the level's points and opens ResultActivity marked as failed. All state lives
 * on the ClassicGame10 instance and its database helper.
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
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class GameStartRunnable implements Runnable {
    public final ClassicGame10 game;

    public GameStartRunnable(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {

        // The dialog appears at once and the animations only ease it in; the buttons are switched
        // off so that taps are ignored until the delayed callback below.
        game.dimLayout.startAnimation(game.darkenAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.dimLayout.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);
        // The lowEnergyImage background has to be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable)game. lowEnergyImage.getBackground();
        animationDrawable.start();
        // After 750 ms the cancel button always becomes usable, while the diamond and ad items
        // come back only if fewer than three rewards have been taken.
        GameUtils. startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.rewardCount < 3) {

                    game.diamondItemLayout.setEnabled(true);
                    game.adsItemLayout.setEnabled(true);
                }
                game.cancelEnergyButton.setEnabled(true);

            }
        }, 750);

        // The two wobble cues are staggered, the diamond item at 1200 ms and the ad item at 2400
        // ms, and both are skipped once the reward limit is reached.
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


        // Diamond purchase: the price is checked against game.userDiamonds, and then the game
        // fields, the database and the UI are updated together.
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassicGame10.playButtonSound(game);
                // Disabling both items first stops a second tap from buying twice while this one
                // is handled; the later branches decide whether they come back.
                game.diamondItemLayout.setEnabled(false);
                game.adsItemLayout.setEnabled(false);

                // each further purchase of extra moves costs more diamonds
                if (game.rewardCount == 0) {
                    game.levelPoints = 1;
                } else if (game.rewardCount == 1) {
                    game.levelPoints = 3;
                } else if (game.rewardCount == 2) {
                    game.levelPoints = 5;
                }


                // When rewardCount is already 3 or more, the tap does nothing beyond the sound and
                // the disabling above.
                if (game.rewardCount < 3) {

                    // Example: on the second purchase rewardCount is 1, so the price is 3. With 4
                    // diamonds the buy goes through, leaving 1 diamond, movesLeft up by 3 and
                    // rewardCount at 2.
                    if (game.userDiamonds >= game.levelPoints) {
                        game.rewardCount += 1;
                        game.movesLeft += 3;
                        game.moveText.setText(String.valueOf(game.movesLeft));
                        game.userDiamonds -= game.levelPoints;
                        // Only the diamond column of this user's user_progress row is written, so
                        // the spent diamonds stay spent even if the level is abandoned later.
                        SQLiteDatabase database_user = game.databaseHelper.getWritableDatabase();
                        ContentValues values_user = new ContentValues();
                        values_user.put("diamond", game.userDiamonds);
                        database_user.update("user_progress", values_user, "id=?", new String[]{String.valueOf(game.userRowId)});
                        database_user.close();
                        game.diamondText.setText(String.valueOf(game.userDiamonds));

                        // Closing the dialog and re-enabling the cards and pause button lets play
                        // resume with the extra moves.
                        game.levelFailedLayout.setVisibility(View.GONE);
                        game.dimLayout.setVisibility(View.INVISIBLE);
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);

                        // After the third purchase all four item layouts get the false background
                        // and both items stay disabled, so this dialog cannot grant another
                        // reward.
                        if (game.rewardCount >= 3) {
                            game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);

                        } else {
                            // GameUtils.setSumText updates diamondCountText from levelPoints, the
                            // price just paid, before the items are enabled again.
                            GameUtils. setSumText(game.levelPoints, 2, game.diamondCountText);
                            game.diamondItemLayout.setEnabled(true);
                            game.adsItemLayout.setEnabled(true);
                        }

                    } else {
                        // With too few diamonds the diamond shop popup opens instead, and no
                        // counter or balance changes.
                        game.shopDiamondLayout.startAnimation(game.popupAnim);
                        game.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }

                }



            }
        });
        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassicGame10.playButtonSound(game);

                if (game.rewardCount < 3) {
                    // The game is passed as both the showing activity and the reward listener, so
                    // whatever the ad grants is handled inside ClassicGame10; game.rewardedAd has
                    // to be non-null when this is tapped.
                    game.rewardedAd.show(game, game);
                }

            }
        });

        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled first so the save and the result launch cannot run twice.
                game.cancelEnergyButton.setEnabled(false);
                ClassicGame10.playButtonSound(game);
                // Giving up still keeps the level's earnedPoints, which are saved before the
                // result screen opens.
                game.userPoints += game.earnedPoints;
                // a failed level adds no gold
                game.userGold += 0;
                // Gold and diamonds go to the user_progress row for userRowId, and level and
                // points go to the level_progress row matching gameMode; each update uses its own
                // writable handle, closed right after.
                SQLiteDatabase db_user = game.databaseHelper.getWritableDatabase();
                ContentValues values_user = new ContentValues();
                GameUtils. putTwoValues(game.userGold, values_user, "gold", game.userDiamonds, "diamond");
                db_user.update("user_progress", values_user, "id=?", new String[]{String.valueOf(game.userRowId)});
                db_user.close();
                SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // user_level is written from levelNumber, and user_points from userPoints after it
                // was already increased by earnedPoints.
                GameUtils. putTwoValues(game.levelNumber, values, "user_level", game.userPoints, "user_points");
                db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
                db.close();


                Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", game.userRowId);
                intent.putExtra("level_name", game.levelNumber);
                intent.putExtra("user_points", game.userPoints);
                intent.putExtra("gold", game.userGold);
                intent.putExtra("diamond", game.userDiamonds);
                intent.putExtra("level_id", game.levelId);
                intent.putExtra("completed", game.levelCompleted);
                intent.putExtra("locked", game.levelLocked);
                intent.putExtra("point_min", game.penaltyA);
                intent.putExtra("point_average", game.penaltyB);
                intent.putExtra("point_max", game.penaltyC);
                intent.putExtra("toplamPuan", game.earnedPoints);
                intent.putExtra("toplamGold", game.levelGoldBonus);
                intent.putExtra("level_TAG", game.modeTag);
                intent.putExtra("game_mode_name", game.gameModeName);
                // The failed extra set to 1 is what sets this path apart from the normal hand-off
                // in ClassicGame10ResultLauncher.
                intent.putExtra("failed", 1);

                game.startActivity(intent);
                game.finish();


            }
        });

    }



}
