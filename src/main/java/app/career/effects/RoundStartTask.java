/*
 * Undoes a wrong pair in CareerGame18 and decides what comes next. It plays the wrong sound when
 * sound is enabled, flips both chosen cards with four animator sets started together, and clears
 * the selection at once. 400 ms later it either opens the out-of-moves panel and wires its buy,
 * watch-ad and finish buttons, or returns input by bonusMode. When the second card's flip-out
 * ends, bonus mode 1 swaps two layouts every swapInterval moves and mode 2 reshuffles, which is
 * why those modes hold input back in the delayed step.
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
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

// Flips both selected cards back after a wrong match
public class RoundStartTask implements Runnable {
    /**
     * Every step reads and changes this activity's views, counters and database helper. It is also
     * passed as both the activity and the reward listener for the rewarded ad.
     */
    public final CareerGame18 game;

    @Override
    public void run() {

        // Each wrong pair creates its own player, which is handed to SoundReleaseRunnable18Alt 500
        // ms later.
        if (game.soundEnabled) {
            MediaPlayer reverseSound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            reverseSound.setVolume(1, 1);
            reverseSound.start();
            new Handler().postDelayed(new SoundReleaseRunnable18Alt(game, reverseSound), 500);
        }

        // loadAnimator returns a plain Animator, so these resources must have a set at their root
        // or the cast throws ClassCastException.
        AnimatorSet flipOutFirst = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet flipInFirst = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // A larger camera distance keeps the 3D rotation of these views from looking stretched or
        // clipped, so it is set on both views of each card before they turn.
        game.firstCardBack.setCameraDistance(game.cameraDistance);
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        // The view in firstCardBack rotates out while firstCardFront rotates in. Each card has its
        // own pair of sets, so the two flips run independently.
        flipOutFirst.setTarget(game.firstCardBack);
        flipInFirst.setTarget(game.firstCardFront);
        AnimatorSet flipOutSecond = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet flipInSecond = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondCardBack.setCameraDistance(game.cameraDistance);
        game.secondCardFront.setCameraDistance(game.cameraDistance);
        flipOutSecond.setTarget(game.secondCardBack);
        flipInSecond.setTarget(game.secondCardFront);
        flipOutFirst.start();
        flipInFirst.start();
        flipOutSecond.start();
        flipInSecond.start();
        // Runs 400 ms after the flips start and takes exactly one path: the out-of-moves flow when
        // movesLeft is 0, otherwise the bonusMode rules.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This check comes before bonusMode, so running out of moves overrides every mode.
                if (game.movesLeft == 0) {
                    game.setCardsEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The panel and its dim background appear 300 ms after this step,
                            // which is 700 ms after run.
                            game.outOfMovesBackground.startAnimation(game.backgroundAnimation);
                            game.outOfMovesPanel.startAnimation(game.panelAnimation);
                            game.outOfMovesBackground.setVisibility(View.VISIBLE);
                            game.outOfMovesPanel.setVisibility(View.VISIBLE);
                            // All three buttons stay disabled for another 750 ms (1450 ms after
                            // run), so nothing can be pressed while the panel comes in.
                            game.buyMovesButton.setEnabled(false);
                            game.watchAdButton.setEnabled(false);
                            game.finishButton.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Buy and watch-ad both require movesPurchaseCount below 3;
                                    // from 3 on, only finish comes back.
                                    if (game.movesPurchaseCount < 3) {
                                        game.buyMovesButton.setEnabled(true);
                                        game.watchAdButton.setEnabled(true);
                                    }
                                    game.finishButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    // The icon's background must be an AnimationDrawable for this cast to work.
                    AnimationDrawable animationDrawableRoundKing = (AnimationDrawable) game.animatedIcon.getBackground();
                    animationDrawableRoundKing.start();
                    game.animatedIcon.startAnimation(game.iconAnimation);
                    // Draws attention to buy at 1500 ms and to watch-ad at 2700 ms after this
                    // step, and only while purchases remain.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.movesPurchaseCount < 3) {
                                game.buyMovesButton.startAnimation(game.attentionAnimation);
                            }
                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.movesPurchaseCount < 3) {
                                game.watchAdButton.startAnimation(game.attentionAnimation);
                            }
                        }
                    }, 2700);
                    // setOnClickListener replaces any earlier listener, so each out-of-moves round
                    // rewires the buttons without stacking handlers.
                    game.buyMovesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerGame18.playClickSound(game);
                            // Both buttons are disabled first so a second tap cannot buy again
                            // before this one is done.
                            game.buyMovesButton.setEnabled(false);
                            game.watchAdButton.setEnabled(false);
                            // Price by purchase number: the first costs 1 diamond, the second 3,
                            // the third 5. At 3 or more the cost is left as it was, and the guard
                            // below blocks the purchase.
                            if (game.movesPurchaseCount == 0) {
                                game.movesPurchaseCost = 1;
                            } else if (game.movesPurchaseCount == 1) {
                                game.movesPurchaseCost = 3;
                            } else if (game.movesPurchaseCount == 2) {
                                game.movesPurchaseCost = 5;
                            }
                            if (game.movesPurchaseCount < 3) {
                                // Example: with 4 diamonds and one purchase already made, the cost
                                // is 3. The count becomes 2, movesLeft goes from 0 to 3, and
                                // diamonds drop to 1.
                                if (game.userDiamond >= game.movesPurchaseCost) {
                                    game.movesPurchaseCount++;
                                    // The compound assignment adds three moves and also yields the
                                    // new total, so the label shows the updated count.
                                    game.movesText.setText(String.valueOf(game.movesLeft += 3));
                                    game.userDiamond -= game.movesPurchaseCost;
                                    // Only the diamond column of the user's user_progress row (id
                                    // = userId) is written, and the helper is opened and closed
                                    // for this one update.
                                    SQLiteDatabase database = game.dbHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", game.userDiamond);
                                    String whereClause = "id=?";
                                    String[] whereArgs = { String.valueOf(game.userId) };
                                    database.update("user_progress", values, whereClause, whereArgs);
                                    database.close();
                                    game.diamondText.setText(String.valueOf(game.userDiamond));
                                    // The panel is removed from the layout while its background
                                    // only turns invisible; the outer step makes both visible
                                    // again the next time moves run out.
                                    game.outOfMovesPanel.setVisibility(View.GONE);
                                    game.outOfMovesBackground.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third purchase, both buttons and both icons get
                                    // item_layout_false_bg and stay disabled. Otherwise the label
                                    // shows cost + 2: 3 after the first purchase and 5 after the
                                    // second, matching the price table.
                                    if (game.movesPurchaseCount >= 3) {
                                        game.buyMovesButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.watchAdButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.buyMovesIcon.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.watchAdIcon.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.buyMovesButton.setEnabled(false);
                                        game.watchAdButton.setEnabled(false);
                                    } else {
                                        // the next purchase costs two more diamonds
                                        game.movesCostText.setText(String.valueOf(game.movesPurchaseCost + 2));
                                        game.buyMovesButton.setEnabled(true);
                                        game.watchAdButton.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds nothing is charged or counted; only
                                    // the warning view animates in.
                                    game.notEnoughDiamondsView.startAnimation(game.warningAnimation);
                                    game.notEnoughDiamondsView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.watchAdButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerGame18.playClickSound(game);
                            // The ad is offered only while fewer than three purchases have been
                            // made. game is both the activity that shows the ad and the listener
                            // for the earned reward.
                            if (game.movesPurchaseCount < 3) {
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    game.finishButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabled first, so repeated taps cannot save progress twice or open
                            // several result screens.
                            game.finishButton.setEnabled(false);
                            CareerGame18.playClickSound(game);

                            game.userPoints += game.totalPoints;

                            game.userGold += 0;
                            SQLiteDatabase db0 = game.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("gold", game.userGold);
                            values.put("diamond", game.userDiamond);
                            String lev0 = "id=?";
                            String[] prog0 = { String.valueOf(game.userId) };
                            db0.update("user_progress", values, lev0, prog0);
                            db0.close();

                            // The level name and new point total are saved to level_progress. The
                            // where clause matches on game_mode, so every row with that mode value
                            // is updated.
                            SQLiteDatabase db1 = game.dbHelper.getWritableDatabase();
                            ContentValues values0 = new ContentValues();
                            values0.put("user_level", game.levelName);
                            values0.put("user_points", game.userPoints);
                            String lev1 = "game_mode=?";
                            String[] prog1 = { String.valueOf(game.gameMode) };
                            db1.update("level_progress", values0, lev1, prog1);
                            db1.close();

                            // toplamPuan carries this level's totalPoints here, while user_points
                            // already includes it. failed is set to 1, which, unlike the Career6
                            // launchers, is sent from this out-of-moves finish.
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelName);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.userGold);
                            intent.putExtra("diamond", game.userDiamond);
                            intent.putExtra("level_id", game.levelId);
                            intent.putExtra("completed", game.completed);
                            intent.putExtra("locked", game.locked);
                            intent.putExtra("point_min", game.pointMin);
                            intent.putExtra("point_average", game.pointAverage);
                            intent.putExtra("point_max", game.pointMax);
                            intent.putExtra("toplamPuan", game.totalPoints);
                            intent.putExtra("toplamGold", game.totalGold);
                            intent.putExtra("level_TAG", game.levelTag);
                            intent.putExtra("game_mode_name", game.gameModeName);
                            intent.putExtra("failed", 1);
                            // The result screen starts before finish(), so the game leaves the
                            // back stack.
                            game.startActivity(intent);
                            game.finish();
                        }
                    });
                } else if (game.bonusMode == 0) {
                    if (game.movesLeft > 0) {
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                    }
                } else if (game.bonusMode == 1) {
                    // Input waits on swap moves. With swapInterval 3, moveCount 3 or 6 leaves
                    // input off here for the swap below, while 4 or 5 returns it now. swapInterval
                    // must not be zero, or the remainder throws ArithmeticException.
                    if (game.moveCount % game.swapInterval != 0) {
                        if (game.movesLeft > 0) {
                            game.setCardsEnabled(true);
                            game.pauseButton.setEnabled(true);
                        }
                    }
                } else if (game.bonusMode == 2) {
                    if (game.movesLeft > 0) {
                        // With more than two cards left, the reshuffle in the flip-out listener
                        // runs instead, so input comes back here only when two or fewer remain.
                        if (game.cardList.size() <= 2) {
                            game.setCardsEnabled(true);
                            game.pauseButton.setEnabled(true);
                        }
                    }
                }
            }
        }, 400);
        // Only the end of the second card's flip-out triggers the swap or the reshuffle.
        flipOutSecond.addListener(new AnimatorListenerAdapter() {
                           @Override
                           public void onAnimationEnd(Animator animation) {
                               super.onAnimationEnd(animation);
                               if (game.bonusMode == 1) {
                                   // This is the opposite of the remainder test in the delayed
                                   // step, so the swap happens on exactly the moves that step
                                   // skipped.
                                   if (game.moveCount % game.swapInterval == 0) {
                                       if (game.movesLeft > 0) {
                                           ConstraintLayout firstLayout = game.firstSwapLayout;
                                           ConstraintLayout secondLayout = game.secondSwapLayout;
                                           // getX and getY include the current translation, so
                                           // these are on-screen positions; the int casts drop any
                                           // fraction.
                                           game.firstX = (int) firstLayout.getX();
                                           game.firstY = (int) firstLayout.getY();
                                           game.secondX = (int) secondLayout.getX();
                                           game.secondY = (int) secondLayout.getY();
                                           float firstTranslationX = firstLayout.getTranslationX();
                                           float firstTranslationY = firstLayout.getTranslationY();
                                           float secondTranslationX = secondLayout.getTranslationX();
                                           float secondTranslationY = secondLayout.getTranslationY();
                                           // Each target is the current translation plus the gap,
                                           // so the layouts trade places even after earlier swaps.
                                           // Example: first at x 100 and second at 300, both
                                           // untranslated, gives distanceX 200 and secondDistanceX
                                           // 200, so first ends at 300 and second at 100. If the
                                           // same two layouts swap again, both values come to 100
                                           // - 300 + 200 = 0, and both return to translation 0.
                                           game.distanceX = game.secondX - game.firstX + firstTranslationX;
                                           game.distanceY = game.secondY - game.firstY + firstTranslationY;
                                           game.secondDistanceX = game.secondX - game.firstX - secondTranslationX;
                                           game.secondDistanceY = game.secondY - game.firstY - secondTranslationY;
                                           Log.e("firstX", String.valueOf(game.firstX));
                                           Log.e("firstY", String.valueOf(game.firstY));
                                           Log.e("seperate", "----------------------------");
                                           Log.e("secondX", String.valueOf(game.secondX));
                                           Log.e("secondY", String.valueOf(game.secondY));
                                           Log.e("seperate", "----------------------------");
                                           Log.e("distanceX", String.valueOf(game.distanceX));
                                           Log.e("distanceY", String.valueOf(game.distanceY));
                                           // An ObjectAnimator given one value animates from the
                                           // current translation to that value, here over 1000 ms;
                                           // the second layout's targets are negated.
                                           ObjectAnimator moveFirstX = ObjectAnimator.ofFloat(firstLayout, "translationX", new float[] { game.distanceX });
                                           moveFirstX.setDuration(1000);
                                           moveFirstX.start();
                                           ObjectAnimator moveFirstY = ObjectAnimator.ofFloat(firstLayout, "translationY", new float[] { game.distanceY });
                                           moveFirstY.setDuration(1000);
                                           moveFirstY.start();
                                           ObjectAnimator moveSecondX = ObjectAnimator.ofFloat(secondLayout, "translationX", new float[] { -game.secondDistanceX });
                                           moveSecondX.setDuration(1000);
                                           moveSecondX.start();
                                           ObjectAnimator moveSecondY = ObjectAnimator.ofFloat(secondLayout, "translationY", new float[] { -game.secondDistanceY });
                                           moveSecondY.setDuration(1000);
                                           moveSecondY.start();
                                           moveFirstX.addListener(new LayoutXListener(game, firstLayout));
                                           moveFirstY.addListener(new LayoutYListener(game, firstLayout));
                                           moveSecondX.addListener(new LayoutXAltListener(game, secondLayout));
                                           moveSecondY.addListener(new LayoutYEnableListener18(game, secondLayout));
                                       }
                                   }
                               } else if (game.bonusMode == 2) {
                                   if (game.movesLeft > 0) {
                                       if (game.cardList.size() > 2) {
                                           // The reshuffle runs only with more than two cards
                                           // left, the same case in which the delayed step kept
                                           // input off.
                                           CareerGame18.shuffleAndAnimateCards(game, game.specialGroupSize);
                                       }
                                   }
                               }
                           }
                       });
        // This line runs at the end of run(), so the selection is reset before any of the delayed
        // Handler steps above fire.
        game.firstSelectedCard = game.secondSelectedCard = "";
    }

    public RoundStartTask(CareerGame18 game) {
        this.game = game;
    }
}
