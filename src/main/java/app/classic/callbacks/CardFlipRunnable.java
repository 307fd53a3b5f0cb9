/*
 * Turns the two selected ClassicGame8 cards after a pick. It may play the wrong-answer sound,
 * flips both cards with freshly inflated animators and clears the stored card names; 400 ms later
 * it either re-enables play or, when no moves are left, opens the level-failed panel. That panel
 * offers up to three extra-move rewards, paid in diamonds or through the interstitial ad, and a
 * cancel button that saves the points and opens ResultActivity with failed set to 1. All state is
 * shared through the game's public fields, which this runnable and its nested callbacks read and
 * write directly.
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
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class CardFlipRunnable implements Runnable {
    /**
     * Every Handler below is created without a Looper argument, so it binds to the calling
     * thread's Looper; run must therefore be called on a Looper thread, normally the UI thread
     * that owns these views.
     */
    public final ClassicGame8 game;

    public CardFlipRunnable(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void run() {

        // The player is handed to MediaReleaseGame8C, which is posted to run 500 ms later; no
        // reference is kept here.
        if (game.soundEnabled) {
            MediaPlayer mPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            mPlayer.setVolume(1f, 1f);
            mPlayer.start();
            Handler handler = new Handler();
            handler.postDelayed(new MediaReleaseGame8C(game, mPlayer), 500);
        }

        // An AnimatorSet has a single target, so each card gets its own out and in pair: the out
        // set runs on the back view and the in set on the front view.
        final AnimatorSet card1LeftOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet card1LeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // Both faces of a card take the same camera distance so their 3D rotation perspective
        // matches during the flip.
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        game.firstCardBack.setCameraDistance(game.cameraDistance);
        card1LeftOutAnimatorSet.setTarget(game.firstCardBack);
        card1LeftInAnimatorSet.setTarget(game.firstCardFront);

        final AnimatorSet card2LeftOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet card2LeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondCardFront.setCameraDistance(game.cameraDistance);
        game.secondCardBack.setCameraDistance(game.cameraDistance);
        card2LeftOutAnimatorSet.setTarget(game.secondCardBack);
        card2LeftInAnimatorSet.setTarget(game.secondCardFront);

        // All four sets are started one after another in the same call, so both cards flip
        // together.
        card1LeftOutAnimatorSet.start();
        card1LeftInAnimatorSet.start();
        card2LeftOutAnimatorSet.start();
        card2LeftInAnimatorSet.start();

        // The move check waits 400 ms, giving the flip time to play before the cards are unlocked
        // or the panel opens.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                // Exactly zero moves opens the failure panel and a positive count resumes play; a
                // negative count matches neither branch, so nothing is enabled.
                if (game.remainingMoves == 0) {
                    game.setCardsEnabled(false);
                    Handler handler = new Handler();
                    // The panel animates in 300 ms later; its buttons stay disabled for a further
                    // 750 ms, then cancel is re-enabled, and the two reward items are re-enabled
                    // only while rewardCount is below 3.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            game.darkenLayout.startAnimation(game.darkenAnim);
                            // The failed panel reuses levelCompletedAnim for its entrance.
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.darkenLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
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
                    ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
                    // The low-energy frame animation is started on the line above; the Handler
                    // returned by GameUtils.startAnimationWithHandler is reused to post the
                    // diamond item's wobble at 1500 ms, and the ads item wobbles at 2700 ms, so
                    // the two offers are staggered.
                    Handler handlerCTPGame3bbb = GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim);
                    handlerCTPGame3bbb.postDelayed(new Runnable() {
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.diamondItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 1500);
                    Handler handlerCTPGame3aaa = new Handler();
                    handlerCTPGame3aaa.postDelayed(new Runnable() {
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.adsItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);
                    // setOnClickListener replaces any earlier listener, so reopening the panel
                    // leaves only one handler per button.
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClassicGame8.playClickSound(game);
                            // Both reward items are disabled at once, so a second tap cannot start
                            // another purchase while this one runs.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);

                            // Diamond price grows with each extra-moves purchase
                            if (game.rewardCount == 0) {
                                // Costs run 1, 3, 5; at rewardCount 3 or above diamondCost keeps
                                // its last value and the check below blocks the purchase.
                                game.diamondCost = 1;
                            } else if (game.rewardCount == 1) {
                                game.diamondCost = 3;
                            } else if (game.rewardCount == 2) {
                                game.diamondCost = 5;
                            }

                            if (game.rewardCount < 3) {
                                // Example: 4 diamonds at rewardCount 1 cost 3, so rewardCount
                                // becomes 2, moves rise by 3, diamonds fall to 1, and that total
                                // is written to this user's user_progress row.
                                if (game.userDiamond >= game.diamondCost) {
                                    game.rewardCount++;
                                    game.remainingMoves += 3;
                                    game.moveText.setText(String.valueOf(game.remainingMoves));
                                    game.userDiamond -= game.diamondCost;

                                    // Only the diamond column changes; the database is opened for
                                    // this one update and closed right after.
                                    SQLiteDatabase dbUserCheck = game.dbHelper.getWritableDatabase();
                                    ContentValues cv = new ContentValues();
                                    cv.put("diamond", game.userDiamond);
                                    String whereClause = "id=?";
                                    String[] whereArgs = new String[]{String.valueOf(game.userId)};
                                    dbUserCheck.update("user_progress", cv, whereClause, whereArgs);
                                    dbUserCheck.close();

                                    game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                                    // Hides the panel and resumes play with the extra moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.darkenLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);

                                    if (game.rewardCount < 3) {
                                        // Passes the cost just paid and 2; each next price is
                                        // exactly 2 higher (1 to 3, 3 to 5).
                                        GameUtils.setSumText(game.diamondCost, 2, game.diamondText);
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    } else {
                                        // After the third reward both items and their bottom
                                        // layouts get the disabled background and stay disabled.
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    }
                                } else {
                                    // Too few diamonds: the shop popup opens, and both reward
                                    // items stay disabled from the start of this handler.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });

                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClassicGame8.playClickSound(game);
                            if (game.rewardCount < 3) {
                                // The game is passed as both arguments; this listener adds no
                                // moves itself.
                                game.interstitialAd.show(game, game);
                            }
                        }
                    });

                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabled first, so a second tap cannot save twice and launch the
                            // result screen twice.
                            game.cancelEnergyButton.setEnabled(false);
                            ClassicGame8.playClickSound(game);
                            // A failed level still adds earnedPoints to the points; gold does not
                            // change.
                            game.userPoints = game.userPoints + game.earnedPoints;
                            game.userGold = game.userGold + 0;

                            // Two writes: gold and diamond go to this user's user_progress row,
                            // then user_level and user_points go to every level_progress row with
                            // this game_mode.
                            SQLiteDatabase dbUserCheck = game.dbHelper.getWritableDatabase();
                            ContentValues cv = new ContentValues();
                            GameUtils.putTwoValues(game.userGold, cv, "gold", game.userDiamond, "diamond");
                            String whereClause = "id=?";
                            String[] whereArgs = new String[]{String.valueOf(game.userId)};
                            dbUserCheck.update("user_progress", cv, whereClause, whereArgs);
                            dbUserCheck.close();

                            SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                            ContentValues cv2 = new ContentValues();
                            GameUtils.putTwoValues(game.levelNumber, cv2, "user_level", game.userPoints, "user_points");
                            String whereClause2 = "game_mode=?";
                            String[] whereArgs2 = new String[]{String.valueOf(game.gameMode)};
                            db.update("level_progress", cv2, whereClause2, whereArgs2);
                            db.close();

                            // ResultActivity gets the same keys that ResultLauncher16A sends, plus
                            // failed=1; finish removes the game screen so back does not return to
                            // it.
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelNumber);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.userGold);
                            intent.putExtra("diamond", game.userDiamond);
                            intent.putExtra("level_id", game.levelId);
                            intent.putExtra("completed", game.levelCompleted);
                            intent.putExtra("locked", game.levelLocked);
                            intent.putExtra("point_min", game.timeBonusA);
                            intent.putExtra("point_average", game.timeBonusB);
                            intent.putExtra("point_max", game.timeBonusC);
                            intent.putExtra("toplamPuan", game.earnedPoints);
                            intent.putExtra("toplamGold", game.goldReward);
                            intent.putExtra("level_TAG", game.gameTag);
                            intent.putExtra("game_mode_name", game.gameMode);
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);
                            game.finish();
                        }
                    });

                } else if (game.remainingMoves > 0) {
                    // Moves remain: the cards and the pause button unlock for the next pick.
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }, 400);


        card2LeftOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
            }
        });

        // The names are cleared at once, before any delayed step runs, so the stored pick is empty
        // from here on.
        game.firstCardName = "";
        game.secondCardName = "";
    }
}
