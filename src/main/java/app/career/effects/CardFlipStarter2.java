/*
 * Plays the feedback for a wrong pair on a CareerGame10 screen: an optional error sound, then four
 * inflated flip animators that turn both selected cards face down again. 400 ms later a callback
 * decides whether input returns. With no moves left it instead opens the failure panel and wires
 * its diamond, rewarded-ad and give-up buttons. A listener on the second flip-out animator applies
 * the mode-specific penalty, swapping the two cards in special mode 1 or reshuffling them in mode
 * 2. new Handler() binds to the calling thread's Looper, so run must be called on a thread that
 * has one, in practice the UI thread that owns these views.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

import app.util.GameUtils;

public class CardFlipStarter2 implements Runnable {
    public final CareerGame10 game;

    public CardFlipStarter2(CareerGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The sound plays only when soundEnabled is set; the rest of the sequence runs either way.
        if (game.soundEnabled) {
            MediaPlayer mediaPlayerWrong = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            mediaPlayerWrong.setVolume(1f, 1f);
            mediaPlayerWrong.start();
            // The player is not kept in a field; it is handed to CareerGame10SoundRelease, which
            // is posted 500 ms later on the current thread's looper.
            new Handler().postDelayed(new CareerGame10SoundRelease(game, mediaPlayerWrong), 500);
        }
        // Each card needs its own pair of AnimatorSets because one inflated set targets one view.
        // Pair 1 drives unusedImageView2 out and unusedImageView in, and pair 2 does the same for
        // views 4 and 3.
        AnimatorSet cardFlipLeftOut1 = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet cardFlipLeftIn1 = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // Camera distance is set on both faces before the flips start, so the rotation is drawn
        // with the same perspective on each side of a card.
        game.unusedImageView.setCameraDistance(game.cameraDistance);
        game.unusedImageView2.setCameraDistance(game.cameraDistance);
        cardFlipLeftOut1.setTarget(game.unusedImageView2);
        cardFlipLeftIn1.setTarget(game.unusedImageView);
        AnimatorSet cardFlipLeftOut2 = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet cardFlipLeftIn2 = (AnimatorSet) AnimatorInflater
                .loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.unusedImageView3.setCameraDistance(game.cameraDistance);
        game.unusedImageView4.setCameraDistance(game.cameraDistance);
        cardFlipLeftOut2.setTarget(game.unusedImageView4);
        cardFlipLeftIn2.setTarget(game.unusedImageView3);
        // All four sets start together, so both cards turn at once; nothing waits for them to
        // finish before the 400 ms check below.
        cardFlipLeftOut1.start();
        cardFlipLeftIn1.start();
        cardFlipLeftOut2.start();
        cardFlipLeftIn2.start();
        // The 400 ms delay counts from the start of the flips, not from their end. If input is
        // re-enabled at all, it happens only inside this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Exactly zero moves triggers the failure flow. A negative count falls through to
                // the mode checks, and each of them returns without re-enabling.
                if (game.movesLeft == 0) {
                    // The cards are locked at once so no further pair can be picked while the
                    // panel builds up.
                    game.setCardsEnabled(false);
                    // The dim overlay and the failure panel appear 300 ms later, which is 700 ms
                    // after run started.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.dimLayout.startAnimation(game.darkenAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            // 0 is View.VISIBLE for both the overlay and the panel.
                            game.dimLayout.setVisibility(0);
                            game.levelFailedLayout.setVisibility(0);
                            // All three panel buttons are locked on entry and unlocked 750 ms
                            // later, so a tap during the panel's arrival does nothing.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After three purchases of extra moves, the diamond and ad
                                    // items stay locked and only the give-up button comes back.
                                    if (game.rewardCount < 3) {
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
                    // The line above requires lowEnergyImage's background to be an
                    // AnimationDrawable, or the cast throws. The Handler returned by
                    // GameUtils.startAnimationWithHandler, given lowEnergyImage and scaleAnim,
                    // posts the diamond item's wobble 1500 ms later.
                    GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim)
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // rewardCount is read when the callback fires, so a purchase
                                    // made after the buttons unlock at 1050 ms but before 1500 ms
                                    // suppresses the wobble once the cap is reached.
                                    if (game.rewardCount < 3) {
                                        game.itemDiamondLayout.startAnimation(game.wobbleAnim);
                                    }
                                }
                            }, 1500);
                    // The ad item wobbles at 2700 ms, so the two items wobble one after the other
                    // rather than together.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.rewardCount < 3) {
                                game.itemAdsLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);
                    // These listeners are installed each time this branch runs. setOnClickListener
                    // replaces any earlier listener, so each button keeps a single handler.
                    game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerGame10.playButtonSound(game);
                            // Both items are locked first so a double tap cannot buy twice. The
                            // success path unlocks them again only while purchases remain.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            // Diamond cost of extra moves rises with each purchase
                            if (game.rewardCount == 0) {
                                game.levelId = 1;
                            } else if (game.rewardCount == 1) {
                                game.levelId = 3;
                            } else if (game.rewardCount == 2) {
                                game.levelId = 5;
                            }
                            // levelId holds a price only after one of the three cases above
                            // matched. At rewardCount 3 or more nothing is bought and both items
                            // stay locked.
                            if (game.rewardCount < 3) {
                                // Worked case: rewardCount 1 sets the price to 3. With 4 diamonds
                                // the purchase goes through, leaving 1 diamond, movesLeft up by 3
                                // and rewardCount at 2, so the next price is 5.
                                if (game.userDiamonds >= game.levelId) {
                                    game.rewardCount++;
                                    game.movesLeft += 3;
                                    game.moveText.setText(String.valueOf(game.movesLeft));
                                    game.userDiamonds -= game.levelId;
                                    // The new diamond balance is written at once to the
                                    // user_progress row whose id is userId, so the spend is stored
                                    // even if the level is abandoned afterwards.
                                    SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", game.userDiamonds);
                                    db.update("user_progress", values, "id=?",
                                            new String[]{String.valueOf(game.userId)});
                                    db.close();
                                    game.diamondText.setText(String.valueOf(game.userDiamonds));
                                    // 8 is View.GONE and 4 is View.INVISIBLE, so the panel leaves
                                    // the layout while the dim overlay only stops being drawn.
                                    game.levelFailedLayout.setVisibility(8);
                                    game.dimLayout.setVisibility(4);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // The third purchase greys out both panel items and both
                                    // bottom items and leaves the panel items locked.
                                    if (game.rewardCount >= 3) {
                                        game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout
                                                .setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemDiamondLayout.setEnabled(false);
                                        game.itemAdsLayout.setEnabled(false);
                                    } else {
                                        TextView textView = game.bonusText;
                                        // levelId here is still the price just paid, not the next
                                        // one.
                                        GameUtils.setSumText(game.levelId, 2, textView);
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                } else {
                                    // Not enough diamonds: the shop popup opens, and both items
                                    // stay locked as set at the top of this handler.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(0);
                                }
                            }
                        }
                    });
                    game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerGame10.playButtonSound(game);
                            // The ad is offered only while rewardCount is below 3, and game is
                            // passed as both arguments of rewardedAd.show.
                            if (game.rewardCount < 3) {
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button is disabled first so a second tap cannot add pointsBonus
                            // again or start ResultActivity twice.
                            game.cancelEnergyButton.setEnabled(false);
                            CareerGame10.playButtonSound(game);
                            // Giving up still adds pointsBonus to userPoints before the totals are
                            // saved and sent on.
                            game.userPoints += game.pointsBonus;
                            game.userGold += 0;
                            // Two writable handles are opened and closed in turn. Gold and
                            // diamonds go to the user_progress row for userId, and level and
                            // points go to the level_progress rows whose game_mode equals
                            // savedGameMode.
                            SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("gold", game.userGold);
                            values.put("diamond", game.userDiamonds);
                            db.update("user_progress", values, "id=?",
                                    new String[]{String.valueOf(game.userId)});
                            db.close();
                            SQLiteDatabase dbLevel = game.databaseHelper.getWritableDatabase();
                            ContentValues levelValues = new ContentValues();
                            levelValues.put("user_level", game.levelNumber);
                            levelValues.put("user_points", game.userPoints);
                            dbLevel.update("level_progress", levelValues, "game_mode=?",
                                    new String[]{String.valueOf(game.savedGameMode)});
                            dbLevel.close();
                            // The extra keys match those of ResultLauncher3, plus failed set to 1.
                            // pointsBonus is sent as toplamPuan and goldBonus as toplamGold.
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelNumber);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.userGold);
                            intent.putExtra("diamond", game.userDiamonds);
                            intent.putExtra("level_id", game.levelKey);
                            intent.putExtra("completed", game.levelCompleted);
                            intent.putExtra("locked", game.levelLocked);
                            intent.putExtra("point_min", game.lowerThreshold);
                            intent.putExtra("point_average", game.middleThreshold);
                            intent.putExtra("point_max", game.upperThreshold);
                            intent.putExtra("toplamPuan", game.pointsBonus);
                            intent.putExtra("toplamGold", game.goldBonus);
                            intent.putExtra("level_TAG", game.onCardRevealed);
                            intent.putExtra("game_mode_name", game.gameMode);
                            intent.putExtra("failed", 1);
                            // finish removes this screen, so going back from the result does not
                            // return to the failed level.
                            game.startActivity(intent);
                            game.finish();
                        }
                    });
                    // Returning skips the re-enable below, so the cards and the pause button stay
                    // locked while the panel is up.
                    return;
                }
                // Each mode re-enables input only when no swap or shuffle from the flip-out
                // listener is due. Any mode other than 0, 1 or 2 never re-enables here.
                int specialMode = game.specialMode;
                if (specialMode == 0) {
                    if (game.movesLeft <= 0) {
                        return;
                    }
                } else if (specialMode == 1) {
                    // In mode 1 every bonusCount1-th wrong move triggers a swap instead. For
                    // example, with bonusCount1 at 3, the 3rd and 6th wrong moves return here.
                    // bonusCount1 must not be 0, or the modulo throws.
                    if (game.wrongMoves % game.bonusCount1 == 0 || game.movesLeft <= 0) {
                        return;
                    }
                } else if (specialMode != 2 || game.movesLeft <= 0 || game.shuffledCardLayouts.size() > 2) {
                    return;
                }
                // Reached only with movesLeft above zero and no swap or shuffle pending.
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        }, 400);
        // The listener is attached after start, which still works because onAnimationEnd fires
        // only when the set finishes. The penalty therefore begins once the second card is face
        // down.
        cardFlipLeftOut2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                int specialMode = game.specialMode;
                if (specialMode == 1) {
                    // This is the test the 400 ms callback uses to decline re-enabling, so the
                    // swap runs exactly on those wrong moves that left input locked for it.
                    if (game.wrongMoves % game.bonusCount1 == 0 && game.movesLeft > 0) {
                        ConstraintLayout constraintLayout1 = game.firstSelectedLayout;
                        ConstraintLayout constraintLayout2 = game.secondSelectedLayout;
                        // getX and getY include the current translation, and the int casts drop
                        // any fraction of a pixel.
                        game.firstX = (int) constraintLayout1.getX();
                        game.firstY = (int) constraintLayout1.getY();
                        game.secondX = (int) constraintLayout2.getX();
                        game.secondY = (int) constraintLayout2.getY();
                        float currentX1 = constraintLayout1.getTranslationX();
                        float currentY1 = constraintLayout1.getTranslationY();
                        float currentX2 = constraintLayout2.getTranslationX();
                        float currentY2 = constraintLayout2.getTranslationY();
                        // Card 1's target translation is its current one plus the gap between the
                        // two on-screen positions. Example: firstX 100 and secondX 300, both with
                        // zero translation, give distanceX 200, which moves card 1 to 300.
                        game.distanceX = currentX1 + (float) (game.secondX - game.firstX);
                        game.distanceY = currentY1 + (float) (game.secondY - game.firstY);
                        // residualX is the gap minus card 2's translation and is negated below, so
                        // card 2's target translation is its current one minus the gap. In the
                        // example it becomes -200, which moves card 2 to 100.
                        game.residualX = (float) (game.secondX - game.firstX) - currentX2;
                        game.residualY = (float) (game.secondY - game.firstY) - currentY2;
                        Log.e("firstX", String.valueOf(game.firstX));
                        GameUtils.logWithSeparator(game.firstY, "firstY", "seperate", "----------------------------");
                        Log.e("secondX", String.valueOf(game.secondX));
                        GameUtils.logWithSeparator(game.secondY, "secondY", "seperate", "----------------------------");
                        Log.e("distanceX", String.valueOf(game.distanceX));
                        Log.e("distanceY", String.valueOf(game.distanceY));
                        ObjectAnimator animRestoreX = GameUtils.animateFloat(
                                constraintLayout1, "translationX", new float[]{game.distanceX}, 1000);
                        ObjectAnimator animRestoreY = GameUtils.animateFloat(
                                constraintLayout1, "translationY", new float[]{game.distanceY}, 1000);
                        ObjectAnimator animSlideX = GameUtils.animateFloat(
                                constraintLayout2, "translationX", new float[]{-game.residualX}, 1000);
                        ObjectAnimator animSlideY = GameUtils.animateFloat(
                                constraintLayout2, "translationY", new float[]{-game.residualY}, 1000);
                        // Each listener is given the layout that its animator moves, and all four
                        // animators last 1000 ms.
                        animRestoreX.addListener(new SlideXListener(game, constraintLayout1));
                        animRestoreY.addListener(new VerticalResetListener(game, constraintLayout1));
                        animSlideX.addListener(new HorizontalResetListener(game, constraintLayout2));
                        animSlideY.addListener(new LayoutYResetListener(game, constraintLayout2));
                    }
                } else if (specialMode == 2
                        && game.movesLeft > 0
                        && game.shuffledCardLayouts.size() > 2) {
                    // The reshuffle passes bonusCount2 and runs only when moves remain and more
                    // than two card layouts are left.
                    CareerGame10.shuffleAndAnimateCards(game, game.bonusCount2);
                }
            }
        });
        // These are cleared synchronously, before any delayed callback or listener above runs. The
        // swap reads firstSelectedLayout and secondSelectedLayout, not these names.
        game.firstSelectedName = "";
        game.secondSelectedName = "";
    }
}
