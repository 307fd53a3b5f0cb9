/*
 * Handles a mismatched pair in DynamicGame12. It plays the wrong-answer sound, starts four flip
 * animators that turn both picked cards back, and resets the picks before any delayed work runs. A
 * runnable posted 400 ms later reads movesLeft and swapMode. It then either opens the out-of-moves
 * panel and wires its diamond, ad and give-up buttons, or re-enables cards and pause. Meanwhile a
 * listener on flipRightOut2 runs the mode 1 layout swap or the mode 2 shuffle, with tests that
 * mirror the runnable's. State shared between these steps lives in fields of the game object.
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
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

import app.util.GameUtils;

/**
 * Flips the two chosen cards back face down with the wrong-answer sound. 400 ms later it either
 * opens the out-of-moves panel (no moves left) or re-enables play, depending on game.swapMode.
 */
public class FlipCardsRunnable implements Runnable {
    /**
     * The game whose views, counters and database helper the callbacks below read and write.
     */
    public final DynamicGame12 game;

    public FlipCardsRunnable(DynamicGame12 game) {
        this.game = game;
    }

    public void run() {
        // The sound is optional and the flip below runs either way; the player is handed to
        // ReleasePlayerRunnable10 500 ms after it starts.
        if (game.soundOn) {
            final MediaPlayer failSound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            failSound.setVolume(1.0f, 1.0f);
            failSound.start();
            new Handler().postDelayed(new ReleasePlayerRunnable10(game, failSound), 500);
        }
        // An AnimatorSet has one target, so each card gets its own out/in pair, loaded fresh from
        // the same two animator resources.
        final AnimatorSet flipRightOut1 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet flipLeftIn1 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // Camera distance is set on both faces before the sets start, so the 3D rotation uses
        // game.cameraDistance rather than the view default.
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        game.firstCardBack.setCameraDistance(game.cameraDistance);
        // The out animator goes on the view named back and the in animator on the view named
        // front, here for the first card and below for the second.
        flipRightOut1.setTarget(game.firstCardBack);
        flipLeftIn1.setTarget(game.firstCardFront);
        final AnimatorSet flipRightOut2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet flipLeftIn2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondCardFront.setCameraDistance(game.cameraDistance);
        game.secondCardBack.setCameraDistance(game.cameraDistance);
        flipRightOut2.setTarget(game.secondCardBack);
        flipLeftIn2.setTarget(game.secondCardFront);
        // All four sets start in the same call so both cards turn together; the end of
        // flipRightOut2 later triggers the swap or shuffle listener.
        flipRightOut1.start();
        flipLeftIn1.start();
        flipRightOut2.start();
        flipLeftIn2.start();
        // The move-count decision is timed at 400 ms from the flip start and does not wait for the
        // flip animators to end.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // Zero means the player is out of moves: cards lock and the out-of-moves panel opens.
                // A negative value goes to the else branch, where every mode needs movesLeft > 0,
                // so nothing is re-enabled.
                if (game.movesLeft == 0) {
                    // Cards lock at once so no new pair can be picked while the panel animates in.
                    game.setCardsEnabled(false);
                    // Panel timing counted from this decision: the panel appears at 300 ms with
                    // its three buttons disabled, and they return at 1050 ms (300 + 750), so taps
                    // during the entrance animation are ignored.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            game.dimOverlay.startAnimation(game.darkenAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.dimOverlay.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // From the third rescue on, only the give-up button comes back;
                                    // both item buttons stay disabled.
                                    if (game.adRewardCount < 3) {
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                    // The give-up button comes back whatever the rescue count, so
                                    // leaving the level stays possible once the panel settles.
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
                    // Item pulses are staggered: diamond item at 1500 ms through the low-energy
                    // handler, ads item at 2700 ms.
                    GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
                        public void run() {
                            if (game.adRewardCount < 3) {
                                game.diamondItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (game.adRewardCount < 3) {
                                game.adsItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);
                    // These listeners are set each time this branch runs; setOnClickListener
                    // replaces any earlier listener, so repeated visits do not stack handlers.
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View view) {
                            DynamicGame12.playButtonSound(game);
                            // Both item buttons are disabled before any check so a second tap
                            // cannot buy twice; only a successful purchase that leaves fewer than
                            // three rescues turns them back on.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            // Price rises with each rescue: 1, 3, then 5 diamonds. From the third
                            // rescue on the price is left as it was and the purchase below is skipped.
                            if (game.adRewardCount == 0) {
                                game.purchasePrice = 1;
                            } else if (game.adRewardCount == 1) {
                                game.purchasePrice = 3;
                            } else if (game.adRewardCount == 2) {
                                game.purchasePrice = 5;
                            }
                            if (game.adRewardCount < 3) {
                                // A purchase raises the rescue count by 1, adds 3 moves and subtracts
                                // the price. Example: 4 diamonds at the second rescue cost 3, leaving
                                // 1, too few for the next price of 5.
                                if (game.userDiamonds >= game.purchasePrice) {
                                    game.adRewardCount = game.adRewardCount + 1;
                                    game.movesLeft += 3;
                                    game.moveText.setText(String.valueOf(game.movesLeft));
                                    game.userDiamonds = game.userDiamonds - game.purchasePrice;
                                    // The new balance is written to the user_progress row whose id
                                    // is userId, opening and closing a writable database for this
                                    // single update.
                                    SQLiteOpenHelper databaseHelper = game.dbHelper;
                                    int userId = game.userId;
                                    int diamonds = game.userDiamonds;
                                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("diamond", Integer.valueOf(diamonds));
                                    writableDatabase.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                                    writableDatabase.close();
                                    // The visible balance is refreshed after the database write,
                                    // from the same userDiamonds value that was stored.
                                    game.yourDiamondText.setText(String.valueOf(game.userDiamonds));
                                    // Hiding the panel and re-enabling cards and pause resumes play
                                    // with the 3 new moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimOverlay.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third rescue every item shows the false background
                                    // and both item buttons stay off, so no further purchase is
                                    // possible.
                                    if (game.adRewardCount >= 3) {
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    } else {
                                        // diamondText is refreshed through GameUtils.setSumText
                                        // with the price just paid and 2 before both item buttons
                                        // come back.
                                        TextView costTextView = game.diamondText;
                                        GameUtils.setSumText(game.purchasePrice, 2, costTextView);
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds the diamond shop shows and both item
                                    // buttons stay disabled.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            DynamicGame12.playButtonSound(game);
                            // Only before the third rescue; the game is passed as both arguments.
                            if (game.adRewardCount < 3)
                                game.rewardedInterstitialAd.show(game, game);
                        }
                    });
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Disabled first so a second tap cannot save progress and start the
                            // result screen twice.
                            game.cancelEnergyButton.setEnabled(false);
                            DynamicGame12.playButtonSound(game);
                            // The level score is added before saving so the stored points and the
                            // intent extra agree.
                            game.userPoints += game.bonusPoints;
                            game.userGold += 0;
                            // Two writes follow: gold and diamonds go to the user_progress row for
                            // userId, then user_level and user_points go to every level_progress
                            // row whose game_mode matches gameMode.
                            SQLiteOpenHelper databaseHelper = game.dbHelper;
                            int userId = game.userId;
                            int gold = game.userGold;
                            int diamonds = game.userDiamonds;
                            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            GameUtils.putTwoValues(gold, contentValues, "gold", diamonds, "diamond");
                            writableDatabase.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                            writableDatabase.close();
                            databaseHelper = game.dbHelper;
                            String gameMode = game.gameMode;
                            int levelNumber = game.levelNumber;
                            int userPoints = game.userPoints;
                            writableDatabase = databaseHelper.getWritableDatabase();
                            contentValues = new ContentValues();
                            GameUtils.putTwoValues(levelNumber, contentValues, "user_level", userPoints, "user_points");
                            writableDatabase.update("level_progress", contentValues, "game_mode=?", new String[]{String.valueOf(gameMode)});
                            writableDatabase.close();
                            // The result screen gets the values just saved plus failed = 1; finish
                            // then closes this screen so Back does not return to the failed level.
                            final Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelNumber);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.userGold);
                            intent.putExtra("diamond", game.userDiamonds);
                            intent.putExtra("level_id", game.levelId);
                            intent.putExtra("completed", game.levelCompleted);
                            intent.putExtra("locked", game.levelLocked);
                            intent.putExtra("point_min", game.threshold1);
                            intent.putExtra("point_average", game.threshold2);
                            intent.putExtra("point_max", game.threshold3);
                            intent.putExtra("toplamPuan", game.bonusPoints);
                            intent.putExtra("toplamGold", game.goldReward);
                            intent.putExtra("level_TAG", game.tag);
                            intent.putExtra("game_mode_name", game.gameMode);
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);
                            game.finish();
                        }
                    });
                } else {
                    // Mode 0: cards and pause come back whenever moves remain.
                    if (game.swapMode == 0) {
                        if (game.movesLeft > 0) {
                            game.setCardsEnabled(true);
                            game.pauseButton.setEnabled(true);
                        }
                    } else if (game.swapMode == 1) {
                        // Mode 1: on every modeOneValue-th move cards stay locked here while the
                        // flipRightOut2 listener swaps the layouts. With modeOneValue 4, moves 4, 8
                        // and 12 swap. modeOneValue must not be 0, since integer % 0 throws.
                        if (game.movesMade % game.modeOneValue == 0 || game.movesLeft <= 0)
                            return;
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                    } else if (game.swapMode == 2) {
                        // With more than two cards left, the shuffle listener takes over instead.
                        if (game.movesLeft <= 0 || game.shuffledSlots.size() > 2)
                            return;
                        // Reached only when shuffledSlots holds two or fewer entries; a swapMode
                        // outside 0 to 2 matches no branch above and re-enables nothing.
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                    }
                }
            }
        }, 400);
        // Only flipRightOut2 carries this listener, so the swap or shuffle begins when the second
        // card's out animation ends, not at the 400 ms decision.
        flipRightOut2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (game.swapMode == 1) {
                    // Inverse of the mode 1 test in the delayed runnable, so for a given movesMade
                    // exactly one path proceeds.
                    if (game.movesMade % game.modeOneValue != 0 || game.movesLeft <= 0)
                        return;
                    // The targets make the two layouts trade places. getX includes translation, so
                    // each new translation is the old one adjusted by the gap, and the int casts
                    // drop any fraction first. Example: view1 at x 100 with translationX 0, view2
                    // at x 300 with translationX 20. distanceX = 0 + 200 = 200 puts view1 at 300,
                    // and offsetX = 200 - 20 = 180 gives view2 translationX -180, putting it at
                    // 280 - 180 = 100. Y is handled the same way.
                    final ConstraintLayout view1 = game.firstSelectedLayout;
                    final ConstraintLayout view2 = game.secondSelectedLayout;
                    game.startX = (int) view1.getX();
                    game.startY = (int) view1.getY();
                    game.endX = (int) view2.getX();
                    game.endY = (int) view2.getY();
                    final float currentX1 = view1.getTranslationX();
                    final float currentY1 = view1.getTranslationY();
                    final float currentX2 = view2.getTranslationX();
                    final float currentY2 = view2.getTranslationY();
                    game.distanceX = currentX1 + (float)(game.endX - game.startX);
                    game.distanceY = currentY1 + (float)(game.endY - game.startY);
                    game.offsetX = (float)(game.endX - game.startX) - currentX2;
                    game.offsetY = (float)(game.endY - game.startY) - currentY2;
                    Log.e("firstX", String.valueOf(game.startX));
                    GameUtils.logWithSeparator(game.startY, "firstY", "seperate", "----------------------------");
                    Log.e("secondX", String.valueOf(game.endX));
                    GameUtils.logWithSeparator(game.endY, "secondY", "seperate", "----------------------------");
                    Log.e("distanceX", String.valueOf(game.distanceX));
                    Log.e("distanceY", String.valueOf(game.distanceY));
                    // All four animators span 1000 ms and are built by GameUtils.animateFloat;
                    // each gets its own end listener holding the game and its view.
                    final ObjectAnimator animX1 = GameUtils.animateFloat(view1, "translationX", new float[]{game.distanceX}, 1000L);
                    final ObjectAnimator animY1 = GameUtils.animateFloat(view1, "translationY", new float[]{game.distanceY}, 1000L);
                    final ObjectAnimator animX2 = GameUtils.animateFloat(view2, "translationX", new float[]{-game.offsetX}, 1000L);
                    final ObjectAnimator animY2 = GameUtils.animateFloat(view2, "translationY", new float[]{-game.offsetY}, 1000L);
                    animX1.addListener(new LayoutXResetListener(game, view1));
                    animY1.addListener(new LayoutYResetListener12(game, view1));
                    animX2.addListener(new ViewXResetListener(game, view2));
                    animY2.addListener(new ReturnLayoutYListener(game, view2));
                } else if (game.swapMode == 2) {
                    // Inverse of the mode 2 test in the delayed runnable: shuffle only with more
                    // than two cards left.
                    if (game.movesLeft <= 0 || game.shuffledSlots.size() <= 2)
                        return;
                    // The board is shuffled through DynamicGame12.swapCards with modeTwoValue; the
                    // delayed runnable returned without re-enabling cards for this case.
                    DynamicGame12.swapCards(game, game.modeTwoValue);
                }
            }
        });
        // Both picks are reset before run returns, ahead of the 400 ms decision and every
        // animation end, so none of the deferred code above can see the pair just compared.
        game.firstPick = "";
        game.secondPick = "";
    }
}
