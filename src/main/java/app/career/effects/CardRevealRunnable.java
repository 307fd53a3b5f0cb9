/*
 * Runs the wrong-pick sequence on CareerGame6. It plays the wrong sound if sound is on, flips both
 * picked cards, and 400 ms later decides what the player may do next. When movesLeft is zero it
 * shows the level-failed overlay and wires three buttons: pay diamonds for three more moves, watch
 * a rewarded ad, or give up, which saves progress and opens ResultActivity. Otherwise it gives
 * input back, unless a bonus mode is due. In that case a listener on the second card's flip either
 * swaps the two card layouts (mode 1) or reshuffles the board (mode 2). All state is read from and
 * written to the shared game object when each callback fires.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

/**
 * Must run on the main thread. Each Handler is built with the no-argument constructor, which binds
 * it to the calling thread's Looper, and the code touches views directly.
 */
public class CardRevealRunnable implements Runnable {

    /**
     * Every read and write goes through this reference. Delayed callbacks see the game's field
     * values as they are when they fire, not as they were when run started.
     */
    public final CareerGame6 game;

    public CardRevealRunnable(CareerGame6 g) {
        game = g;
    }

    public void run() {
        // A new MediaPlayer is created for each wrong pick, so each one must be handed on to be
        // freed.
        if (game.soundEnabled) {
            MediaPlayer playWrongSound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            playWrongSound.setVolume(1, 1);
            playWrongSound.start();
            // The player is passed to ReleaseSoundTask6B, which is posted 500 ms later so the clip
            // has time to play first.
            new Handler().postDelayed(new ReleaseSoundTask6B(game,playWrongSound),500);
        }
        // Each card gets its own pair of inflated animators, because setTarget on an AnimatorSet
        // points every child animator at that one view.
        final AnimatorSet firstCardHideAnim = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet firstCardVisibleAnim = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        // The camera distance is set on both faces before the rotation starts. A larger distance
        // keeps the 3D flip from looking stretched or being clipped near the screen.
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        game.firstCardBack.setCameraDistance(game.cameraDistance);
        firstCardHideAnim.setTarget(game.firstCardBack);
        firstCardVisibleAnim.setTarget(game.firstCardFront);

        final AnimatorSet secondCardHideAnim = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet secondCardVisibleAnim = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        game.secondCardFront.setCameraDistance(game.cameraDistance);
        game.secondCardBack.setCameraDistance(game.cameraDistance);
        secondCardHideAnim.setTarget(game.secondCardBack);
        secondCardVisibleAnim.setTarget(game.secondCardFront);

        // All four animators start in the same frame, so both cards turn together. On each card
        // the out animator drives the back view and the in animator drives the front view.
        firstCardHideAnim.start();
        firstCardVisibleAnim.start();
        secondCardHideAnim.start();
        secondCardVisibleAnim.start();

        // This check waits 400 ms after the flips start, so the cards are already turning before
        // the failure overlay or re-enabled input appears.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The moves are used up: lock the board and offer the three ways out.
                if (game.movesLeft == 0) {
                    game.setCardsEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // This runs 300 ms after the lock. The dim layer and the failure panel
                            // fade in, and the three buttons are disabled until the inner callback
                            // 750 ms later, so no tap can land mid-animation.
                            game.darkenLayout.startAnimation(game.darkenAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.darkenLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // The purchase buttons come back only while fewer than three
                                    // top-ups have been used. The cancel button always comes back.
                                    if (game.rewardCount < 3) {
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);

                        }
                    }, 300);

                    // The lowEnergyIcon background must be an AnimationDrawable, or this cast
                    // throws ClassCastException.
                    AnimationDrawable animationDrawable = (AnimationDrawable) game.lowEnergyIcon.getBackground();
                    animationDrawable.start();
                    game.lowEnergyIcon.startAnimation(game.scaleAnim);

                    // The wobble timings count from this callback, so they land 1900 ms and 3100
                    // ms after run started. rewardCount is checked when each one fires.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.itemDiamondLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 1500);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.itemAdsLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);

                    // setOnClickListener replaces any earlier listener, so failing again does not
                    // stack duplicate handlers.
                    game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            CareerGame6.playButtonSound(game);

                            // Both item buttons are disabled at once so a double tap cannot buy
                            // twice while this handler runs.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);

                            // The cost rises with each top-up: rewardCount 0 costs 1 diamond, 1
                            // costs 3, and 2 costs 5. At 3 or more, diamondCost keeps its old
                            // value and the guard below skips the purchase.
                            if (game.rewardCount == 0) {

                                game.diamondCost = 1;

                            } else if (game.rewardCount == 1) {

                                game.diamondCost = 3;

                            } else if (game.rewardCount == 2) {

                                game.diamondCost = 5;
                            }

                            if (game.rewardCount < 3) {
                                // Example: with userDiamond 4 and rewardCount 1, the cost is 3.
                                // The player is left with 1 diamond, rewardCount becomes 2, and
                                // movesLeft goes from 0 to 3.
                                if (game.userDiamond >= game.diamondCost) {
                                    game.rewardCount = game.rewardCount + 1;
                                    game.movesLeft = game.movesLeft + 3;
                                    game.moveText.setText(String.valueOf(game.movesLeft));
                                    game.userDiamond = game.userDiamond - game.diamondCost;

                                    // YENİ ELMAS BİLGİSİ BURADA VERİYABANINA İŞLENECEK
                                    SQLiteOpenHelper dbDiamond = game.databaseHelper;
                                    int userDia = game.userId;
                                    int itemDia = game.userDiamond;

                                    // The new diamond balance is stored right away in the
                                    // user_progress row whose id is userId. The database is opened
                                    // and closed inside this click.
                                    SQLiteDatabase dbs = dbDiamond.getWritableDatabase();
                                    ContentValues valuesB = new ContentValues();

                                    valuesB.put("diamond", itemDia);
                                    String selectionB = "id=?";
                                    String[] selectionArgsB = {String.valueOf(userDia)};
                                    dbs.update("user_progress", valuesB, selectionB, selectionArgsB);
                                    dbs.close();
                                    //YENİ ELMAS BİLGİSİ BURADA VERİYABANINA İŞLENECEK

                                    game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                                    // The overlay is dismissed and the board and pause button are
                                    // unlocked, so play resumes with the purchased moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.darkenLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);

                                    // The third top-up has been used. All four item layouts get
                                    // the false background and both buttons stay disabled for the
                                    // rest of this level.
                                    if (game.rewardCount >= 3) {
                                        game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemDiamondLayout.setEnabled(false);
                                        game.itemAdsLayout.setEnabled(false);
                                    } else {

                                        // The next purchase costs two diamonds more
                                        game.diamondCountText.setText(String.valueOf(game.diamondCost + 2));

                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }

                                } else {
                                    //INSUFFICIENT BALANCE. NOT ENOUGH DIAMOND FOR THIS OPERATION
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    // There are not enough diamonds, so the shop popup is shown
                                    // and no fields change.
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                    game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            CareerGame6.playButtonSound(game);
                            // Ads are capped by the same three-top-up limit as diamond purchases.
                            if (game.rewardCount < 3) {
                                // The game is passed as both arguments to show, so the game object
                                // itself handles the display and the reward result.
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });

                    // Give up: save progress and show the result screen as failed
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The button is disabled before any work is done, so a second tap
                            // cannot save twice or start ResultActivity twice.
                            game.cancelEnergyButton.setEnabled(false);
                            CareerGame6.playButtonSound(game);


                            // Giving up still adds this level's levelScore to userPoints before
                            // saving.
                            game.userPoints = game.userPoints + game.levelScore;
                            game.userGold = game.userGold + 0;

                            // USER GOLD AND DIAMONDS ARE SAVED WITHIN THIS LOCATION

                            SQLiteOpenHelper dbG = game.databaseHelper;
                            int userIdG = game.userId;
                            int userGoldG = game.userGold;
                            int userDiamondG = game.userDiamond;

                            // SQLiteDatabase.update changes only the rows that match the
                            // selection. If no row has this id, nothing is written and no error is
                            // raised.
                            SQLiteDatabase dbsG = dbG.getWritableDatabase();
                            ContentValues valuesG = new ContentValues();

                            valuesG.put("gold", userGoldG);
                            valuesG.put("diamond", userDiamondG);
                            String selectionG = "id=?";
                            String[] selectionArgsG = {String.valueOf(userIdG)};
                            dbsG.update("user_progress", valuesG, selectionG, selectionArgsG);
                            dbsG.close();

                            // USER GOLD AND DIAMONDS ARE SAVED WITHIN THIS LOCATION


                            // USER LEVEL PROGRESS IS SAVED WITHIN THIS LOCATION

                            SQLiteOpenHelper dbC = game.databaseHelper;
                            String levelC = game.progressGameMode;
                            int userlvl = game.levelName;
                            int userpoints = game.userPoints;

                            SQLiteDatabase dbsC = dbC.getWritableDatabase();
                            ContentValues valuesC = new ContentValues();

                            // The level and the points, including levelScore added above, are
                            // written to level_progress.
                            valuesC.put("user_level", userlvl);
                            valuesC.put("user_points", userpoints);
                            // The level_progress row is matched by game_mode equal to progressGameMode,
                            // not by user id.
                            String selectionC = "game_mode=?";
                            String[] selectionArgsC = {String.valueOf(levelC)};
                            dbsC.update("level_progress", valuesC, selectionC, selectionArgsC);
                            dbsC.close();

                            // USER LEVEL PROGRESS IS SAVED WITHIN THIS LOCATION

                            Intent iC = new Intent(game.getApplicationContext(), ResultActivity.class);
                            iC.putExtra("user_id", game.userId);
                            iC.putExtra("level_name", game.levelName);
                            iC.putExtra("user_points", game.userPoints);
                            iC.putExtra("gold", game.userGold);
                            iC.putExtra("diamond", game.userDiamond);
                            iC.putExtra("level_id", game.levelId);
                            iC.putExtra("completed", game.levelCompleted);
                            iC.putExtra("locked", game.levelLocked);
                            iC.putExtra("point_min", game.pointMin);
                            iC.putExtra("point_average", game.pointAverage);
                            iC.putExtra("point_max", game.pointMax);
                            iC.putExtra("toplamPuan", game.levelScore);
                            iC.putExtra("toplamGold", game.totalGold);
                            iC.putExtra("level_TAG", game.levelTag);
                            iC.putExtra("game_mode_name", game.gameMode);
                            // A value of 1 marks this result as a give-up after running out of
                            // moves.
                            iC.putExtra("failed", 1);

                            // finish removes the game screen from the back stack once the result
                            // screen is started.
                            game.startActivity(iC);
                            game.finish();
                        }
                    });

                } else if (game.bonusMode == 0) {
                    if (game.movesLeft > 0) {
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                    }
                } else if (game.bonusMode == 1) {
                    // bonusValueOne must not be zero, or the modulo throws ArithmeticException. On
                    // every bonusValueOne-th wrong move, for example the 3rd, 6th and 9th when it
                    // is 3, input stays locked here and the swap in the listener below runs
                    // instead.
                    if (game.wrongMoves % game.bonusValueOne != 0) {
                        if (game.movesLeft > 0) {
                            game.setCardsEnabled(true);
                            game.pauseButton.setEnabled(true);
                        }
                    }
                } else if (game.bonusMode == 2) {
                    if (game.movesLeft > 0) {
                        // When more than two cards remain, input stays locked here and the
                        // reshuffle in the listener below runs instead. Any bonusMode other than
                        // 0, 1 or 2 leaves input locked.
                        if (game.cardList.size() > 2) {
                        } else {
                            game.setCardsEnabled(true);
                            game.pauseButton.setEnabled(true);
                        }
                    }
                }
            }
        }, 400);

        // Adding the listener after start still catches the end, because the animation finishes on
        // a later frame.
        secondCardHideAnim.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator anim) {
                super.onAnimationEnd(anim);
                if (game.bonusMode == 1) {
                    if (game.wrongMoves % game.bonusValueOne == 0) {
                        if (game.movesLeft > 0) {

                            ConstraintLayout firstCardLayout = game.firstCardLayout;
                            ConstraintLayout secondCardLayout = game.secondCardLayout;

                            // getX and getY include the current translation. They are cut to int,
                            // so any fractional pixels are dropped.
                            game.firstCardX = (int) firstCardLayout.getX();
                            game.firstCardY = (int) firstCardLayout.getY();
                            game.secondCardX = (int) secondCardLayout.getX();
                            game.secondCardY = (int) secondCardLayout.getY();

                            float firstX = firstCardLayout.getTranslationX();
                            float firstY = firstCardLayout.getTranslationY();

                            float secondX = secondCardLayout.getTranslationX();
                            float secondY = secondCardLayout.getTranslationY();

                            // The first card's target translation is its current translation plus
                            // the gap between the two cards. Example: first at x 100 and second at
                            // x 300, both with translation 0, give distanceX 200, so the first
                            // card ends at 300.
                            game.distanceX = firstX + (game.secondCardX - game.firstCardX);
                            game.distanceY = firstY + (game.secondCardY - game.firstCardY);

                            // The second card moves back by the same gap. In the example,
                            // returnDistanceX is 200, so translationX goes to -200 and the card
                            // ends at x 100, where the first card stood.
                            game.returnDistanceX = (game.secondCardX - game.firstCardX) - secondX;
                            game.returnDistanceY = (game.secondCardY - game.firstCardY) - secondY;

                            Log.e("firstX", String.valueOf(game.firstCardX));
                            Log.e("firstY", String.valueOf(game.firstCardY));
                            Log.e("seperate", "----------------------------");
                            Log.e("secondX", String.valueOf(game.secondCardX));
                            Log.e("secondY", String.valueOf(game.secondCardY));
                            Log.e("seperate", "----------------------------");
                            Log.e("distanceX", String.valueOf(game.distanceX));
                            Log.e("distanceY", String.valueOf(game.distanceY));

                            // All four translations run for 1000 ms at once, so the two cards
                            // cross paths and trade places.
                            ObjectAnimator anim1 = ObjectAnimator.ofFloat(firstCardLayout, "translationX", game.distanceX);
                            anim1.setDuration(1000);
                            ObjectAnimator anim2 = ObjectAnimator.ofFloat(firstCardLayout, "translationY", game.distanceY);
                            anim2.setDuration(1000);
                            ObjectAnimator anim3 = ObjectAnimator.ofFloat(secondCardLayout, "translationX", -game.returnDistanceX);
                            anim3.setDuration(1000);
                            ObjectAnimator anim4 = ObjectAnimator.ofFloat(secondCardLayout, "translationY", -game.returnDistanceY);
                            anim4.setDuration(1000);

                            // The four end listeners run from the game object and the layout they
                            // are given, once each translation ends.
                            anim1.addListener(new LayoutXListener6(game,firstCardLayout));
                            anim2.addListener(new LayoutYListener6(game,firstCardLayout));
                            anim3.addListener(new LayoutXAltListener6(game,secondCardLayout));
                            anim4.addListener(new LayoutYEnableListener3(game,secondCardLayout));
                            anim1.start();
                            anim2.start();
                            anim3.start();
                            anim4.start();
                        }
                    }
                } else if (game.bonusMode == 2) {
                    if (game.movesLeft > 0) {
                        if (game.cardList.size() > 2) {
                            // The board is reshuffled using bonusValueTwo, but only while moves
                            // remain and more than two cards are left.
                            CareerGame6.shuffleAndAnimateCards(game, game.bonusValueTwo);
                        }
                    }
                }
            }
        });

        // The pick names are cleared at once, before any posted callback or animator end runs, so
        // the next pick starts fresh.
        game.firstPickName = "";
        game.secondPickName = "";
    }
}
