/*
 * Runs after two selected ClassicGame18 cards are handled without a match being kept. It plays the
 * wrong sound when volume is on, turns both cards over together and clears the pair's names. 400
 * ms later it checks movesLeft. At zero it locks the board and shows the level-failed panel with
 * three choices: buy three moves with diamonds, watch a rewarded ad, or give up and open
 * ResultActivity. With moves left it unlocks the cards and pause button. Every handler reads and
 * writes fields of the shared game object directly.
 */
package app.classic.callbacks;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

import app.util.GameUtils;

/**
 * Must run on a thread with a Looper, normally the main thread, because it touches views and
 * creates Handlers with the no-argument constructor.
 */
public class CardFlipTask implements Runnable {
    public final ClassicGame18 game;

    public CardFlipTask(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // Each call creates a new MediaPlayer, and that player is posted to SoundReleaseTaskAlt
        // 500 ms later.
        if (game.volumeOn) {
            MediaPlayer sound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            sound.setVolume(1, 1);
            sound.start();
            new Handler().postDelayed(new SoundReleaseTaskAlt(game, sound), 500);
        }
        // Each card gets its own freshly loaded out/in pair, because setTarget on a shared set
        // would move its animations to the last card targeted.
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // The camera distance is set before the animators start so the rotation uses the game's
        // perspective rather than the default.
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        game.firstCardBack.setCameraDistance(game.cameraDistance);
        set.setTarget(game.firstCardBack);
        set2.setTarget(game.firstCardFront);
        AnimatorSet set3 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet set4 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondCardFront.setCameraDistance(game.cameraDistance);
        game.secondCardBack.setCameraDistance(game.cameraDistance);
        set3.setTarget(game.secondCardBack);
        set4.setTarget(game.secondCardFront);
        // All four sets start in the same frame, so both cards turn at the same time.
        set.start();
        set2.start();
        set3.start();
        set4.start();
        // Waits 400 ms after the flips start before deciding whether the round can go on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Out of moves: show the level-failed panel with the extra-moves offers
                if (game.movesLeft == 0) {
                    // The cards lock at once. The panel appears 300 ms later, and its three
                    // buttons stay disabled for a further 750 ms while it animates in.
                    game.setCardsEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.darkenLayout.startAnimation(game.darkenAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.darkenLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The two buying offers come back only while fewer than three
                                    // extra-move rewards have been taken. The give-up button is
                                    // re-enabled in every case.
                                    if (game.rewardCount < 3) {
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);

                    ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
                    // The diamond offer wobbles 1500 ms after the low-energy image starts scaling
                    // and the ad offer wobbles at 2700 ms. Each wobble is skipped once rewardCount
                    // reaches 3.
                    GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.diamondItemLayout.startAnimation(game.wobbleAnim);
                            }

                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.adsItemLayout.startAnimation(game.wobbleAnim);
                            }

                        }
                    }, 2700);
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClassicGame18.playButtonSound(game);
                            // Both offers are disabled before anything else, so a second quick tap
                            // cannot buy twice. They are re-enabled only after a successful
                            // purchase that stays under the limit.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            // Worked example: with 4 diamonds and rewardCount 1, the price is 3,
                            // diamonds drop to 1, movesLeft grows by 3 and rewardCount becomes 2.
                            // The next offer then costs 5.
                            if (game.rewardCount == 0) {
                                game.reserveCounter = 1;
                            } else if (game.rewardCount == 1) {
                                game.reserveCounter = 3;
                            } else if (game.rewardCount == 2) {
                                game.reserveCounter = 5;
                            }

                            // At rewardCount 3 or more no price is set and nothing happens, so
                            // both offers stay disabled.
                            if (game.rewardCount < 3) {
                                if (game.userDiamonds >= game.reserveCounter) {
                                    game.rewardCount++;
                                    game.movesLeft = game.movesLeft + 3;
                                    game.moveText.setText(String.valueOf(game.movesLeft));
                                    game.userDiamonds = game.userDiamonds - game.reserveCounter;
                                    // Only the diamond column is written, to the user_progress row
                                    // whose id is userId, and the handle is closed right after the
                                    // update.
                                    SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", game.userDiamonds);
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                                    db.close();
                                    game.diamondText.setText(String.valueOf(game.userDiamonds));

                                    // Hiding the panel and unlocking the cards and pause button
                                    // resumes play with the three new moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.darkenLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third purchase, both offers and their bottom
                                    // counterparts are greyed and kept disabled.
                                    if (game.rewardCount >= 3) {
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    } else {
                                        // Passes the price just paid and 2 to
                                        // GameUtils.setSumText. On the 1, 3, 5 ladder the next
                                        // price is always the paid one plus 2.
                                        GameUtils.setSumText(game.reserveCounter, 2, game.diamondCountText);
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds the offers stay disabled and the
                                    // diamond shop popup opens instead.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClassicGame18.playButtonSound(game);
                            if (game.rewardCount < 3) {
                                // The game is passed as both the activity and the reward listener.
                                // No moves are added in this handler.
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button disables itself first, so a second tap cannot save twice
                            // or start a second ResultActivity.
                            game.cancelEnergyButton.setEnabled(false);
                            ClassicGame18.playButtonSound(game);
                            // Giving up still adds pointsReward to userPoints, and gold is left
                            // unchanged by adding 0.
                            game.userPoints += game.pointsReward;
                            game.userGold = game.userGold + 0;
                            // Progress is saved in two separate updates. Gold and diamonds go to
                            // user_progress for userId, and level and points go to level_progress
                            // for the savedGameMode row.
                            SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamonds, "diamond");
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                            db.close();
                            SQLiteDatabase db2 = game.databaseHelper.getWritableDatabase();
                            ContentValues values2 = new ContentValues();
                            GameUtils.putTwoValues(game.levelNumber, values2, "user_level", game.userPoints, "user_points");
                            db2.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.savedGameMode)});
                            db2.close();

                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelNumber);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.userGold);
                            intent.putExtra("diamond", game.userDiamonds);
                            // Some keys carry fields with other names: level_id gets
                            // levelPointsBase, and point_min, point_average and point_max get the
                            // small, medium and large group sizes.
                            intent.putExtra("level_id", game.levelPointsBase);
                            intent.putExtra("completed", game.levelCompleted);
                            intent.putExtra("locked", game.levelLocked);
                            intent.putExtra("point_min", game.smallGroupSize);
                            intent.putExtra("point_average", game.mediumGroupSize);
                            intent.putExtra("point_max", game.largeGroupSize);
                            intent.putExtra("toplamPuan", game.pointsReward);
                            intent.putExtra("toplamGold", game.goldReward);
                            intent.putExtra("level_TAG", game.logTag);
                            intent.putExtra("game_mode_name", game.selectedGameMode);
                            // The failed flag is set to 1 only on this give-up path.
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);
                            // Finishing right after startActivity removes the failed board from
                            // the back stack.
                            game.finish();
                        }
                    });

                } else if (game.movesLeft > 0) {
                    // With moves left the board is unlocked again. A negative movesLeft matches
                    // neither branch and nothing is re-enabled.
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }, 400);


        set3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });


        // The names are cleared right away, before the delayed checks run, so the next selection
        // starts with both names empty.
        game.firstCardName = "";
        game.secondCardName = "";
    }
}
