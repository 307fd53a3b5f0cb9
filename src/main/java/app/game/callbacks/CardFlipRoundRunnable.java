/*
 * Handles a mismatched pair on the DynamicGame8 screen. It optionally plays the wrong sound, flips
 * both picked cards back and clears the picked-image fields right away. After 400 ms it either
 * opens the out-of-moves dialog and wires its diamond, ad and cancel buttons, or re-enables the
 * cards according to boardMode. When the second card's flip ends, boardMode 1 may swap the two
 * card layouts and boardMode 2 may reshuffle. Those are exactly the cases in which the delayed
 * step leaves the cards disabled. All state is read from and written to the activity's public
 * fields; this class keeps none of its own.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;
import app.util.GameUtils;

public class CardFlipRoundRunnable implements Runnable {
    /**
     * The game screen whose views, counters and database this runnable reads and changes.
     */
    public final DynamicGame8 activity;

    public CardFlipRoundRunnable(DynamicGame8 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each mismatch creates its own MediaPlayer and hands it to Game8SoundReleaserC to run 500
        // ms later, so a player is never shared between rounds.
        if (activity.soundEnabled) {
            MediaPlayer soundController = MediaPlayer.create(activity.getApplicationContext(), R.raw.wrong);
            soundController.setVolume(1, 1);
            soundController.start();
            new Handler().postDelayed(new Game8SoundReleaserC(activity, soundController), 500);
        }
        // Each card needs its own pair of inflated AnimatorSets because a set has one target. The
        // out animation targets the back view and the in animation the front view, and camera
        // distance is set first so the rotation's perspective is not distorted.
        AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(activity.getApplicationContext(),
                R.animator.card_flip_left_out);
        AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(activity.getApplicationContext(),
                R.animator.card_flip_left_in);
        activity.firstCardFrontView.setCameraDistance(activity.cameraDistance);
        activity.firstCardBackView.setCameraDistance(activity.cameraDistance);
        setRightOut.setTarget(activity.firstCardBackView);
        setLeftIn.setTarget(activity.firstCardFrontView);

        AnimatorSet setRightOut2 = (AnimatorSet) AnimatorInflater.loadAnimator(activity.getApplicationContext(),
                R.animator.card_flip_left_out);
        AnimatorSet setLeftIn2 = (AnimatorSet) AnimatorInflater.loadAnimator(activity.getApplicationContext(),
                R.animator.card_flip_left_in);
        activity.secondCardFrontView.setCameraDistance(activity.cameraDistance);
        activity.secondCardBackView.setCameraDistance(activity.cameraDistance);
        setRightOut2.setTarget(activity.secondCardBackView);
        setLeftIn2.setTarget(activity.secondCardFrontView);

        // All four sets start together so both cards turn in step. Only setRightOut2 gets a
        // listener; it is added after start and still receives the end event.
        setRightOut.start();
        setLeftIn.start();
        setRightOut2.start();
        setLeftIn2.start();

        // The outcome step waits 400 ms so it runs after the flip-back has begun rather than
        // alongside the sound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Out of moves: show the level-failed dialog
                if (activity.movesLeft == 0) {
                    // Cards stay disabled while the dialog is open; in this code only a successful
                    // diamond purchase re-enables them.
                    activity.setCardsEnabled(false);
                    // The dialog appears 300 ms later, about 700 ms after run. Its three buttons
                    // stay disabled during the entry animations and are re-enabled a further 750
                    // ms on, the item buttons only while rewardedAdCount is below 3.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dimLayout.startAnimation(activity.dimAnim);
                            activity.levelFailedLayout.startAnimation(activity.levelCompletedAnim);
                            activity.dimLayout.setVisibility(View.VISIBLE);
                            activity.levelFailedLayout.setVisibility(View.VISIBLE);
                            activity.itemDiamondLayout.setEnabled(false);
                            activity.itemAdsLayout.setEnabled(false);
                            activity.cancelEnergyButton.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity.rewardedAdCount < 3) {
                                        activity.itemDiamondLayout.setEnabled(true);
                                        activity.itemAdsLayout.setEnabled(true);
                                    }
                                    activity.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    ((AnimationDrawable) activity.lowEnergyImage.getBackground()).start();
                    // The diamond item wobbles 1500 ms and the ad item 2700 ms after this step,
                    // staggering the two hints; both are skipped once rewardedAdCount reaches 3.
                    GameUtils.startAnimationWithHandler(activity.lowEnergyImage, activity.scaleAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.rewardedAdCount < 3) {
                                activity.itemDiamondLayout.startAnimation(activity.wobbleAnim);
                            }
                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.rewardedAdCount < 3) {
                                activity.itemAdsLayout.startAnimation(activity.wobbleAnim);
                            }
                        }
                    }, 2700);

                    // setOnClickListener replaces any earlier listener, so each tap reads the
                    // counters as they are at that moment.
                    activity.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicGame8.playClickSound(activity);
                            // Both items are disabled first so repeated taps cannot charge twice.
                            // The insufficient-diamonds branch and the rewardedAdCount of 3 or
                            // more case leave them disabled.
                            activity.itemDiamondLayout.setEnabled(false);
                            activity.itemAdsLayout.setEnabled(false);
                            // Cost rises with each use: 1, 3, then 5 diamonds for the first,
                            // second and third grant. From 3 on, stageId keeps its previous value
                            // and nothing is charged.
                            if (activity.rewardedAdCount == 0) {
                                activity.stageId = 1;
                            } else if (activity.rewardedAdCount == 1) {
                                activity.stageId = 3;
                            } else if (activity.rewardedAdCount == 2) {
                                activity.stageId = 5;
                            }
                            if (activity.rewardedAdCount < 3) {
                                // Example: with userDiamonds 4 and rewardedAdCount 1 the cost is
                                // 3, so diamonds drop to 1, movesLeft gains 3 and rewardedAdCount
                                // becomes 2.
                                if (activity.userDiamonds >= activity.stageId) {
                                    activity.rewardedAdCount++;
                                    activity.movesLeft = activity.movesLeft + 3;
                                    activity.moveText.setText(String.valueOf(activity.movesLeft));
                                    activity.userDiamonds -= activity.stageId;
                                    // The new diamond total is written to the user_progress row
                                    // for userId before the dialog closes, so the spend is stored
                                    // whatever happens to the round afterwards.
                                    SQLiteDatabase diamondDB = activity.gameDatabase.getWritableDatabase();
                                    ContentValues diamondCV = new ContentValues();
                                    diamondCV.put("diamond", activity.userDiamonds);
                                    diamondDB.update("user_progress", diamondCV,
                                            "id=?", new String[]{String.valueOf(activity.userId)});
                                    diamondDB.close();
                                    activity.diamondText.setText(String.valueOf(activity.userDiamonds));
                                    activity.levelFailedLayout.setVisibility(View.GONE);
                                    activity.dimLayout.setVisibility(View.INVISIBLE);
                                    activity.setCardsEnabled(true);
                                    activity.pauseButton.setEnabled(true);
                                    // After the third grant, both items and their bottom
                                    // counterparts switch to item_layout_false_bg and stay
                                    // disabled. Otherwise the cost label is refreshed through
                                    // GameUtils.setSumText and the items are re-enabled.
                                    if (activity.rewardedAdCount >= 3) {
                                        activity.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        activity.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        activity.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        activity.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        activity.itemDiamondLayout.setEnabled(false);
                                        activity.itemAdsLayout.setEnabled(false);
                                    } else {
                                        GameUtils.setSumText(activity.stageId, 2, activity.diamondCountText);
                                        activity.itemDiamondLayout.setEnabled(true);
                                        activity.itemAdsLayout.setEnabled(true);
                                    }
                                } else {
                                    // Not enough diamonds: the shop popup is shown instead and no
                                    // counters change.
                                    activity.shopDiamondLayout.startAnimation(activity.popupAnim);
                                    activity.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    activity.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicGame8.playClickSound(activity);
                            // The ad is shown only while rewardedAdCount is below 3; the activity
                            // is passed as both arguments to show.
                            if (activity.rewardedAdCount < 3) {
                                activity.rewardedAd.show(activity, activity);
                            }
                        }
                    });
                    activity.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabled first so a second tap cannot repeat the database writes or
                            // start ResultActivity twice.
                            activity.cancelEnergyButton.setEnabled(false);
                            DynamicGame8.playClickSound(activity);
                            // Giving up still adds earnedPoints to userPoints before saving.
                            activity.userPoints += activity.earnedPoints;
                            activity.userGold += 0;
                            // Gold and diamonds go to the user_progress row for userId. user_level
                            // and user_points go to every level_progress row whose game_mode
                            // equals gameMode. Each write opens and closes its own writable
                            // database.
                            SQLiteDatabase db = activity.gameDatabase.getWritableDatabase();
                            ContentValues cv = new ContentValues();
                            GameUtils.putTwoValues(activity.userGold, cv, "gold", activity.userDiamonds, "diamond");
                            db.update("user_progress", cv, "id=?", new String[]{String.valueOf(activity.userId)});
                            db.close();
                            SQLiteDatabase pointDB = activity.gameDatabase.getWritableDatabase();
                            ContentValues pointCV = new ContentValues();
                            GameUtils.putTwoValues(activity.levelNumber, pointCV,
                                    "user_level", activity.userPoints, "user_points");
                            pointDB.update("level_progress",
                                    pointCV, "game_mode=?", new String[]{String.valueOf(activity.gameMode)});
                            pointDB.close();
                            // ResultActivity receives the current totals, level data and the three
                            // tier thresholds, with failed fixed at 1 on this path. finish removes
                            // this screen so back navigation does not return to the lost round.
                            Intent intent = new Intent(activity.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", activity.userId);
                            intent.putExtra("level_name", activity.levelNumber);
                            intent.putExtra("user_points", activity.userPoints);
                            intent.putExtra("gold", activity.userGold);
                            intent.putExtra("diamond", activity.userDiamonds);
                            intent.putExtra("level_id", activity.levelIdValue);
                            intent.putExtra("completed", activity.levelCompleted);
                            intent.putExtra("locked", activity.levelLocked);
                            intent.putExtra("point_min", activity.tier1Points);
                            intent.putExtra("point_average", activity.tier2Points);
                            intent.putExtra("point_max", activity.tier3Points);
                            intent.putExtra("toplamPuan", activity.earnedPoints);
                            intent.putExtra("toplamGold", activity.goldReward);
                            intent.putExtra("level_TAG", activity.levelTag);
                            intent.putExtra("game_mode_name", activity.selectedGameMode);
                            intent.putExtra("failed", 1);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                } else if (activity.boardMode == 0) {
                    if (activity.movesLeft > 0) {
                        activity.setCardsEnabled(true);
                        activity.pauseButton.setEnabled(true);
                    }
                } else if (activity.boardMode == 1) {
                    // On every modeOneValue-th wrong attempt the cards stay disabled here, because
                    // the end listener below swaps them. Example: with modeOneValue 3, attempts 1
                    // and 2 re-enable but attempt 3 does not. modeOneValue must be nonzero or the
                    // remainder throws ArithmeticException.
                    if (activity.wrongAttempts % activity.modeOneValue != 0) {
                        if (activity.movesLeft > 0) {
                            activity.setCardsEnabled(true);
                            activity.pauseButton.setEnabled(true);
                        }
                    }
                } else if (activity.boardMode == 2) {
                    if (activity.movesLeft > 0) {
                        // boardMode 2 re-enables only when two or fewer shuffleable layouts
                        // remain; above that the end listener reshuffles instead.
                        if (activity.shuffleableCardLayouts.size() <= 2) {
                            activity.setCardsEnabled(true);
                            activity.pauseButton.setEnabled(true);
                        }
                    }
                }
            }
        }, 400);
        // Runs when the second card's flip-back ends, so any swap or reshuffle starts only after
        // that animation has finished.
        setRightOut2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (activity.boardMode == 1) {
                    if (activity.wrongAttempts % activity.modeOneValue == 0) {
                        if (activity.movesLeft > 0) {
                            // Swap the positions of the two picked cards
                            ConstraintLayout layoutFirst = activity.firstCardLayout;
                            ConstraintLayout layoutSecond = activity.secondCardLayout;
                            // Positions are truncated to int. Each target translation moves a card
                            // onto the other's position. Example: first at x 100 and second at x
                            // 300, both with translation 0: first gets translationX 200 and second
                            // -200, landing at 300 and 100.
                            activity.spareCounter1 = (int) layoutFirst.getX();
                            activity.spareCounter2 = (int) layoutFirst.getY();
                            activity.spareCounter3 = (int) layoutSecond.getX();
                            activity.spareCounter4 = (int) layoutSecond.getY();
                            float translationFirstX = layoutFirst.getTranslationX();
                            float translationFirstY = layoutFirst.getTranslationY();
                            float translationSecondX = layoutSecond.getTranslationX();
                            float translationSecondY = layoutSecond.getTranslationY();
                            activity.touchScaleX = translationFirstX + (activity.spareCounter3 - activity.spareCounter1);
                            activity.touchScaleY = translationFirstY + (activity.spareCounter4 - activity.spareCounter2);
                            activity.swipeDistanceX = (activity.spareCounter3 - activity.spareCounter1) - translationSecondX;
                            activity.swipeDistanceY = (activity.spareCounter4 - activity.spareCounter2) - translationSecondY;
                            // These coordinates are logged at error level with separators; no
                            // logic depends on the log output.
                            Log.e("firstX", String.valueOf(activity.spareCounter1));
                            GameUtils.logWithSeparator(activity.spareCounter2, "firstY", "seperate",
                                    "----------------------------");
                            Log.e("secondX", String.valueOf(activity.spareCounter3));
                            GameUtils.logWithSeparator(activity.spareCounter4, "secondY", "seperate",
                                    "----------------------------");
                            Log.e("distanceX", String.valueOf(activity.touchScaleX));
                            Log.e("distanceY", String.valueOf(activity.touchScaleY));

                            // There are four animations, one per axis per card, each given a
                            // duration argument of 1000 and its own listener class.
                            ObjectAnimator ownerXOne = GameUtils.animateFloat(layoutFirst, "translationX",
                                    new float[]{activity.touchScaleX}, 1000);
                            ObjectAnimator ownerYOne = GameUtils.animateFloat(layoutFirst, "translationY",
                                    new float[]{activity.touchScaleY}, 1000);
                            ObjectAnimator ownerXTwo = GameUtils.animateFloat(layoutSecond, "translationX",
                                    new float[]{-activity.swipeDistanceX}, 1000);
                            ObjectAnimator ownerYTwo = GameUtils.animateFloat(layoutSecond, "translationY",
                                    new float[]{-activity.swipeDistanceY}, 1000);
                            ownerXOne.addListener(new LayoutXEndListener(activity, layoutFirst));
                            ownerYOne.addListener(new LayoutYSetListener(activity, layoutFirst));
                            ownerXTwo.addListener(new LayoutXSetListener(activity, layoutSecond));
                            ownerYTwo.addListener(new LayoutEndListener(activity, layoutSecond));
                        }
                    }
                } else if (activity.boardMode == 2) {
                    if (activity.movesLeft > 0) {
                        if (activity.shuffleableCardLayouts.size() > 2) {
                            // Reshuffles with modeTwoValue only while more than two shuffleable
                            // layouts remain.
                            DynamicGame8.shuffleBoard(activity, activity.modeTwoValue);
                        }
                    }
                }
            }
        });
        // Both picks are cleared synchronously, before any delayed step runs, so the next pair is
        // picked from scratch.
        activity.secondPickedImage = "";
        activity.firstPickedImage = "";
    }
}
