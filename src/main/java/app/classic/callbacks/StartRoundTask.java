/*
 * Handles a selected pair that is turned back. It plays the wrong sound when volume is on, runs a
 * flip pair on both cards and clears the two selected values at once. After 400 ms it either
 * re-enables cards and pause while moves remain or, with none left, opens the level-failed popup.
 * That popup mirrors the one in ButtonSetupTask: buy three moves for 1, 3, then 5 diamonds, watch
 * an ad, or give up and go to ResultActivity with failed = 1. Every read and write goes through
 * public ClassicGame10 fields, and run() must execute on the main thread because it touches views
 * and creates Handlers.
 */
package app.classic.callbacks;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;
import app.util.GameUtils;

public class StartRoundTask implements Runnable {
    public final ClassicGame10 game;
    public StartRoundTask(ClassicGame10 game) {
        this.game = game;
    }
    @Override
    public void run() {
        // Each call creates its own MediaPlayer, so overlapping wrong-guess sounds do not share
        // one player.
        if(game.volumeOn) {
            // wrong sound effect
            MediaPlayer wrongSound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            // A volume of 1 on both channels is MediaPlayer's full scale (0.0 to 1.0).
            wrongSound.setVolume(1, 1);
            wrongSound.start();
            Handler soundHandler = new Handler();
            // release the player after 500 ms
            soundHandler.postDelayed(new PlayerReleaser10C(game, wrongSound), 500);
        }
        // kartı flip animasyonu
        AnimatorSet firstCardAnim = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(),
                        R.animator.card_flip_left_out);
        // For each card, the out animator drives the back view and the in animator drives the
        // front view.
        AnimatorSet firstCardBackAnim = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(),
                        R.animator.card_flip_left_in);

        // Both faces of a card get the same camera distance, so their rotations use the same
        // perspective.
        game.firstCardBack.setCameraDistance(game.cameraDistance);
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        firstCardAnim.setTarget(game.firstCardBack);
        firstCardBackAnim.setTarget(game.firstCardFront);

        // Separate instances are inflated for the second card because setTarget binds an
        // AnimatorSet to one view at a time; reusing the first card's sets would move them off
        // that card.
        AnimatorSet secondCardAnim = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(),
                        R.animator.card_flip_left_out);
        AnimatorSet secondCardBackAnim = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(),
                        R.animator.card_flip_left_in);

        game.secondCardBack.setCameraDistance(game.cameraDistance);
        game.secondCardFront.setCameraDistance(game.cameraDistance);
        secondCardAnim.setTarget(game.secondCardBack);
        secondCardBackAnim.setTarget(game.secondCardFront);
        // All four sets start in the same frame, so both cards flip together.
        firstCardAnim.start();
        firstCardBackAnim.start();
        secondCardAnim.start();
        secondCardBackAnim.start();
        // oyun biterse, kart animasyon boyunca işlemi erteleme
        Handler roundHandler = new Handler();
        roundHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A movesLeft of 0 opens the failed popup and a positive count returns the board;
                // a negative count matches neither branch and changes nothing.
                if (game.movesLeft == 0) {
                    // Cards are switched off right away, 300 ms before the popup is drawn.
                    game.setCardsEnabled(false);
                    // Timeline from this task's run(): cards off at 400 ms, popup at 700 ms, popup
                    // buttons back at 1450 ms, diamond wobble at 1900 ms, ads wobble at 3100 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // arka planı karartma animasyonu

                            game.dimLayout.startAnimation
                                    (game.darkenAnim);
                            // sınırlı için level bitti animasyonu
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.dimLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);

                            // The popup controls start disabled and come back 750 ms after the
                            // popup appears: paid items only while rewardCount is below 3, and
                            // cancel in every case.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (game.rewardCount < 3) {
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);

                    // The low-energy image's background must be an AnimationDrawable, otherwise
                    // this cast throws ClassCastException.
                    AnimationDrawable lowEnergyAnim = (AnimationDrawable) game.lowEnergyImage.getBackground();
                    lowEnergyAnim.start();
                    // The object returned by startAnimationWithHandler schedules the diamond
                    // wobble 1500 ms from here, which is 1.2 s after the popup appears.
                    GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.diamondItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 1500);
                    // Scheduled 2700 ms from here, which is 2.4 s after the popup; rewardCount is
                    // checked again because a purchase may have used the last reward meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.adsItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);

                    // odullerin tiklama dinleyici ayarlari yapilir
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        // Listeners are installed each time moves run out; setOnClickListener
                        // replaces earlier ones, so repeated failures do not stack handlers.
                        @Override
                        public void onClick(View view) {
                            ClassicGame10.playButtonSound(game);
                            game.diamondItemLayout.setEnabled(false);
                            // Both paid items are switched off before the purchase is checked, so
                            // a double tap cannot charge twice; only a successful purchase turns
                            // them back on.
                            game.adsItemLayout.setEnabled(false);
                            // levelPoints holds the diamond price here: 1, 3 and 5 for rewardCount
                            // 0, 1 and 2. At 3 it keeps its last value and the next check skips
                            // everything.
                            if (game.rewardCount == 0) {
                                game.levelPoints = 1;
                            } else if (game.rewardCount == 1) {
                                game.levelPoints = 3;
                            } else if (game.rewardCount == 2) {
                                game.levelPoints = 5;
                            }

                            if (game.rewardCount < 3) {
                                // Example: 6 diamonds buy the first reward (6 to 5) and the second
                                // (5 to 2), but not the third, which needs 5, so the shop popup
                                // opens instead.
                                if (game.userDiamonds >= game.levelPoints) {
                                    game.rewardCount++;
                                    // A purchase grants three moves, rewrites moveText and spends
                                    // levelPoints diamonds.
                                    game.movesLeft += 3;
                                    game.moveText.setText(String.valueOf(game.movesLeft));
                                    game.userDiamonds -= game.levelPoints;
                                    SQLiteOpenHelper databaseHelper = game.databaseHelper;
                                    int userProgressId = game.userRowId;
                                    int remainingDiamonds = game.userDiamonds;
                                    // Only the diamond column of the user_progress row with id
                                    // userRowId is written, and the database is closed straight
                                    // after.
                                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", remainingDiamonds);
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(userProgressId)});
                                    db.close();
                                    // In this class diamondText shows the balance, while
                                    // diamondCountText below shows the price.
                                    game.diamondText.setText(String.valueOf(game.userDiamonds));
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // The third purchase greys out both popup items and both
                                    // bottom item layouts, and leaves the popup items disabled.
                                    if (game.rewardCount >= 3) {
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    } else {
                                        // The price label is set through GameUtils.setSumText from
                                        // the price just paid and the ladder's step of 2.
                                        GameUtils.setSumText(game.levelPoints, 2, game.diamondCountText);
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds the shop popup opens and both paid
                                    // items stay disabled.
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
                                // rewardedAd.show receives the game twice; this listener itself
                                // changes neither rewardCount nor movesLeft.
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });

                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabled first, so a repeated tap cannot add earnedPoints twice or
                            // start a second result screen.
                            game.cancelEnergyButton.setEnabled(false);
                            ClassicGame10.playButtonSound(game);
                            // Giving up adds earnedPoints to userPoints. userGold is left unchanged.
                            game.userPoints += game.earnedPoints;
                            game.userGold += 0;
                            SQLiteOpenHelper databaseHelper = game.databaseHelper;
                            int userProgressId = game.userRowId;
                            int currentGold = game.userGold;
                            int currentDiamonds = game.userDiamonds;
                            SQLiteDatabase database = databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            // The current gold and diamond figures fill the update for the
                            // user_progress row with id userRowId.
                            GameUtils.putTwoValues(currentGold, values, "gold", currentDiamonds, "diamond");
                            database.update("user_progress", values, "id=?", new String[]{String.valueOf(userProgressId)});
                            database.close();
                            SQLiteOpenHelper levelDbHelper = game.databaseHelper;
                            String gameMode = game.gameMode;
                            int levelNumber = game.levelNumber;
                            int points = game.userPoints;
                            // The database is opened a second time so that every level_progress
                            // row whose game_mode equals gameMode gets levelNumber and the new
                            // userPoints total.
                            SQLiteDatabase db = levelDbHelper.getWritableDatabase();
                            ContentValues levelValues = new ContentValues();
                            GameUtils.putTwoValues(levelNumber, levelValues, "user_level", points, "user_points");
                            db.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(gameMode)});
                            db.close();
                            Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            resultIntent.putExtra("user_id", game.userRowId);
                            resultIntent.putExtra("level_name", game.levelNumber);
                            resultIntent.putExtra("user_points", game.userPoints);
                            resultIntent.putExtra("gold", game.userGold);
                            resultIntent.putExtra("diamond", game.userDiamonds);
                            resultIntent.putExtra("level_id", game.levelId);
                            resultIntent.putExtra("completed", game.levelCompleted);
                            resultIntent.putExtra("locked", game.levelLocked);
                            // point_min, point_average and point_max carry penaltyA, penaltyB and
                            // penaltyC, and toplamGold carries levelGoldBonus.
                            resultIntent.putExtra("point_min", game.penaltyA);
                            resultIntent.putExtra("point_average", game.penaltyB);
                            resultIntent.putExtra("point_max", game.penaltyC);
                            resultIntent.putExtra("toplamPuan", game.earnedPoints);
                            resultIntent.putExtra("toplamGold", game.levelGoldBonus);
                            resultIntent.putExtra("level_TAG", game.modeTag);
                            // game_mode_name carries gameModeName, a separate field from the
                            // gameMode that selected the level_progress rows.
                            resultIntent.putExtra("game_mode_name", game.gameModeName);
                            // failed = 1 is the one extra beyond those ResultLaunchTask sends;
                            // finish() then closes the game screen, so Back does not return to the
                            // failed board.
                            resultIntent.putExtra("failed", 1);
                            game.startActivity(resultIntent);
                            game.finish();
                        }
                    });
                } else if (game.movesLeft > 0) {
                    // With moves left, the board is handed back by enabling cards and pause again.
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }, 400);
        secondCardAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // Both selected values are cleared right away, before the 400 ms callback, so a later
        // selection starts with empty first and second values.
        game.firstSelectedValue = "";
        game.secondSelectedValue = "";
    }
}
