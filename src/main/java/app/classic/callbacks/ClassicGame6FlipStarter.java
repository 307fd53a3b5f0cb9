/*
 * Plays the R.raw.wrong clip when sound is on, flips two pairs of views with the card_flip_left
 * animators, and clears both chosen-image fields. After 400 ms it either resumes play, when moves
 * remain, or shows the level-failed overlay, when none do. The overlay offers diamonds for three
 * more moves, an ad, or giving up. Giving up writes progress and opens ResultActivity with failed
 * set to 1. All shared state is ClassicGame6 fields, read when each delayed task or click fires.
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

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class ClassicGame6FlipStarter implements Runnable {
    public final ClassicGame6 game;

    public ClassicGame6FlipStarter(ClassicGame6 game) {
        this.game = game;
    }



    @Override
    public void run() {
        if (game.soundEnabled) {
            // Each call creates its own player, and ClassicGame6SoundRelease releases it 500 ms
            // after start so players do not pile up across turns.
            final MediaPlayer mySound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            mySound.setVolume(1.0f,1.0f);
            mySound.start();
            Handler handlerAds2 = new Handler();
            handlerAds2.postDelayed(new ClassicGame6SoundRelease(game,mySound ), 500);
        }

        // Each AnimatorSet gets one target, so every one of the four views needs its own inflated
        // set, even though the resources repeat.
        AnimatorSet firstCardOut = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet firstCardIn = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // Camera distance is set before the sets start, so any 3D rotation they apply is drawn at
        // that distance.
        game.firstLifeImage.setCameraDistance(game.cardCameraDistance);
        game.secondLifeImage.setCameraDistance(game.cardCameraDistance);
        firstCardOut.setTarget(game.secondLifeImage);
        firstCardIn.setTarget(game.firstLifeImage);
        AnimatorSet secondCardOut = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet secondCardIn = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.shineImage.setCameraDistance(game.cardCameraDistance);
        game.volumePrefs.setCameraDistance(game.cardCameraDistance);
        secondCardOut.setTarget(game.volumePrefs);
        secondCardIn.setTarget(game.shineImage);

        // All four sets start together with no chaining. The outcome check below waits a fixed 400
        // ms instead of listening for their end.
        firstCardOut.start();
        firstCardIn.start();
        secondCardOut.start();
        secondCardIn.start();

        Handler showFailedLevelHandler = new Handler();
        showFailedLevelHandler.postDelayed(new Runnable() {
            public void run() {
                // Exactly zero moves shows the overlay and a positive count resumes play. A
                // negative count matches neither branch, so cards and pause stay as they were.
                if (game.movesLeft == 0) {

                    // Cards go off at once, while the overlay itself appears 300 ms later.
                    game.setCardsEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            game.dimLayout.startAnimation(game.karartmaAnimation);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnimation);
                            game.dimLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);


                            // Items and the give-up button stay off until 750 ms after the overlay
                            // shows (1450 ms after run()), so taps during its entrance are
                            // ignored.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);

                            Handler enabledRewardButtons = new Handler();
                            enabledRewardButtons.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (game.rewardCount<3) {
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);

                                }
                            },750);



                        }
                    }, 300);
                    ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
                   // The returned Handler times the diamond wobble 1500 ms after the check, and
                   // the ads wobble follows at 2700 ms. Each is skipped if three rewards were
                   // taken by then.
                   GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnimation).postDelayed(new Runnable() {
                        public void run() {

                            if (game.rewardCount<3){
                            game.itemDiamondLayout.startAnimation(game.wobbleAnimation);

                            }

                        }
                    }, 1500);
                    Handler wobbleAdsHandler = new Handler();
                    wobbleAdsHandler.postDelayed(new Runnable() {
                        public void run() {

                            if (game.rewardCount<3){
                                game.itemAdsLayout.startAnimation(game.wobbleAnimation);
                            }
                        }
                    }, 2700);
                    // setOnClickListener replaces the earlier listener, so each failure rebinds
                    // fresh handlers instead of adding more.
                    game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            ClassicGame6.playButtonSound(game);
                            // Both items are disabled before the cost is chosen. If diamonds are
                            // short, or rewardCount is already 3, this handler does not enable
                            // them again.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            // the diamond cost grows with each reward already taken
                            if (game.rewardCount==0){


                                // Cost by rewards taken: 0 costs 1, 1 costs 3, 2 costs 5. Example:
                                // rewardCount 2 with 7 diamonds pays 5, leaving 2. It adds 3 moves
                                // and reaches rewardCount 3, which greys the items out.
                                game.currentHintReward=1;
                            }else if (game.rewardCount==1){
                                game.currentHintReward=3;
                            }else if (game.rewardCount==2){
                                game.currentHintReward=5;
                            }



                            if (game.rewardCount<3){

                                if (game.userDiamonds>=game.currentHintReward) {

                                    game.rewardCount = game.rewardCount + 1;
                                    // movesLeft grows by 3 inside the setText argument, so the
                                    // label shows the new total.
                                    game.movesText.setText(String.valueOf(game.movesLeft += 3));
                                    game.userDiamonds -= game.currentHintReward;

                                    SQLiteDatabase dbLvlDiamond = game.databaseHelper.getWritableDatabase();
                                    ContentValues valuesLvlDiamond = new ContentValues();
                                    int userId = game.userId;

                                    // Only the diamond column of the user's user_progress row is
                                    // written, on its own connection.
                                    valuesLvlDiamond.put("diamond", Integer.valueOf(game.userDiamonds));

                                    dbLvlDiamond.update("user_progress", valuesLvlDiamond, "id=?", new String[]{String.valueOf(userId)});

                                    dbLvlDiamond.close();
                                    game.yourDiamondText.setText(String.valueOf(game.userDiamonds));

                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);

                                    game.pauseButton.setEnabled(true);

                                    if (game.rewardCount<3) {

                                        // While purchases remain, the label is set from the cost
                                        // just paid and 2 via GameUtils.setSumText.
                                        GameUtils.setSumText(game.currentHintReward, 2, game.diamondCountText);

                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    } else {
                                        // Third reward used: all four backgrounds switch to
                                        // item_layout_false_bg, and both items stay disabled for
                                        // the rest of the level.
                                        game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemDiamondLayout.setEnabled(false);
                                        game.itemAdsLayout.setEnabled(false);

                                    }


                                }else {
                                    // Short on diamonds: only the shop popup appears, and no
                                    // counter or table changes.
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
                            if (game.rewardCount<3) {
                                // game is both the activity and the reward listener, so any reward
                                // is applied by the game's own callback.
                                game.interstitialAd.show(game,game);
                            }
                        }
                    });


                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button is disabled first so a repeated tap cannot write the
                            // tables or start ResultActivity twice.
                            game.cancelEnergyButton.setEnabled(false);
                            ClassicGame6.playButtonSound(game);
                            game.userPoints = game.userPoints + game.levelPoints;
                            game.userGold = game.userGold + 0;



                            // Gold and diamonds go to the user's user_progress row. Then
                            // user_level and user_points go to every level_progress row with this
                            // game_mode, each on its own connection.
                            SQLiteDatabase dbLvlGold = game.databaseHelper.getWritableDatabase();
                            ContentValues valuesLvlGold = new ContentValues();
                            int userId = game.userId;


                            GameUtils.putTwoValues(game.userGold, valuesLvlGold, "gold", game.userDiamonds, "diamond");


                            dbLvlGold.update("user_progress", valuesLvlGold, "id=?", new String[]{String.valueOf(userId)});

                            dbLvlGold.close();


                            SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            String gameMode = game.gameMode;



                            GameUtils.putTwoValues(game.currentLevel, values, "user_level", game.userPoints, "user_points");
                            db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(gameMode)});
                            db.close();

                            // Keys follow the ClassicGame12 result launchers, filled from this
                            // class's fields (point_min carries firstBonusPoints), plus failed set
                            // to 1.
                            Intent resultIntent=new Intent(game.getApplicationContext(),ResultActivity.class);
                            resultIntent.putExtra("user_id", game.userId);
                            resultIntent.putExtra("level_name", game.currentLevel);
                            resultIntent.putExtra("user_points", game.userPoints);
                            resultIntent.putExtra("gold", game.userGold);
                            resultIntent.putExtra("diamond", game.userDiamonds);
                            resultIntent.putExtra("level_id", game.stageId);
                            resultIntent.putExtra("completed", game.levelCompleted);
                            resultIntent.putExtra("locked", game.levelLocked);
                            resultIntent.putExtra("point_min", game.firstBonusPoints);
                            resultIntent.putExtra("point_average", game.secondBonusPoints);
                            resultIntent.putExtra("point_max", game.thirdBonusPoints);
                            resultIntent.putExtra("toplamPuan", game.levelPoints);
                            resultIntent.putExtra("toplamGold", game.bonusGold);
                            resultIntent.putExtra("level_TAG", game.gameTag);
                            resultIntent.putExtra("game_mode_name", game.gameModeName);
                            resultIntent.putExtra("failed", 1);
                            game.startActivity(resultIntent);
                            game.finish();


                        }
                    });



                } else if (game.movesLeft > 0) {


                    // Cards and pause return only after the 400 ms wait, which keeps taps out
                    // while the flips play.
                    game.setCardsEnabled(true);

                    game.pauseButton.setEnabled(true);
                }
                 }
        }, 400);

        secondCardOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        // Both selections are cleared synchronously, before any delayed task above runs and before
        // cards are re-enabled.
        game.firstChosenImage = "";
        game.secondChosenImage = "";
        }
    }
