/*
 * Handles a wrong pair in CareerGame8: it plays the wrong sound when sound is on, flips both
 * chosen cards back and clears the two selections at once. About 400 ms later it either opens the
 * out-of-moves panel, whose diamond, ad and give-up buttons it wires here, or re-enables the cards
 * depending on bonusMode. When the second card's flip ends, bonusMode 1 may swap the two card
 * layouts and bonusMode 2 may reshuffle, which is why the 400 ms check leaves the cards disabled
 * in those cases. State is shared through public fields of the game and the user_progress and
 * level_progress tables.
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

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class CareerGame8MismatchHandler implements Runnable {
    public final CareerGame8 game;

    @Override
    public void run() {
        // soundEnabled gates only the sound; the flips below run either way.
        if (game.soundEnabled) {
            MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            player.setVolume(1.0F, 1.0F);
            player.start();
            // Each mismatch creates its own player, which is handed to ReleaseSoundTask8C after
            // 500 ms instead of being kept.
            new Handler().postDelayed(new ReleaseSoundTask8C(game, player), 500L);
        }

        // Flip both selected cards back
        AnimatorSet firstOut = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(),
                R.animator.card_flip_left_out);
        // Four sets are inflated because an AnimatorSet has one target at a time; each card's out
        // and in sets run on its back and front views together.
        AnimatorSet firstIn = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(),
                R.animator.card_flip_left_in);
        // Both faces get the game's camera distance before the sets start, which keeps the 3D
        // rotation from looking distorted or clipped.
        game.firstCardBack.setCameraDistance(game.cameraDistance);
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        firstOut.setTarget(game.firstCardBack);
        firstIn.setTarget(game.firstCardFront);
        AnimatorSet secondOut = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(),
                R.animator.card_flip_left_out);
        AnimatorSet secondIn = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(),
                R.animator.card_flip_left_in);
        game.secondCardBack.setCameraDistance(game.cameraDistance);
        game.secondCardFront.setCameraDistance(game.cameraDistance);
        secondOut.setTarget(game.secondCardBack);
        secondIn.setTarget(game.secondCardFront);
        // All four start together so the two cards turn in step; nothing below waits for them to
        // finish.
        firstOut.start();
        firstIn.start();
        secondOut.start();
        secondIn.start();

        // The 400 ms delay counts from here while the flips are still playing, and movesLeft is
        // read only when it fires, so a change made in between is seen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int moves = game.movesLeft;
                // Only exactly zero opens the failed panel; a negative count falls to the else
                // branch, where each mode's moves <= 0 test keeps the cards disabled.
                if (moves == 0) {
                    // Out of moves: show the failed panel with its options
                    game.setCardsEnabled(false);
                    // The panel appears 300 ms later, about 700 ms after the mismatch, with all
                    // three buttons disabled so a tap during the entrance animation does nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.karartmaOverlay.startAnimation(game.karartmaAnimation);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnimation);
                            game.karartmaOverlay.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            game.cancel_energy.setEnabled(false);
                            // 750 ms after the panel shows, give-up is always re-enabled, but the
                            // diamond and ad options only while fewer than three purchases have
                            // been made.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (game.reward_count < 3) {
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                    game.cancel_energy.setEnabled(true);
                                }
                            }, 750L);
                        }
                    }, 300L);
                    ((AnimationDrawable) game.lowenergy.getBackground()).start();
                    // The value returned by startAnimationWithHandler posts the diamond wobble
                    // 1500 ms after the low-energy scale starts, roughly 1.9 s after the mismatch.
                    GameUtils.startAnimationWithHandler(game.lowenergy, game.scaleAnimation).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.reward_count < 3) {
                                game.itemDiamondLayout.startAnimation(game.wobbleAnimation);
                            }
                        }
                    }, 1500L);
                    // The ad option wobbles 1.2 s after the diamond option, again only while
                    // purchases remain.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.reward_count < 3) {
                                game.itemAdsLayout.startAnimation(game.wobbleAnimation);
                            }
                        }
                    }, 2700L);
                    // Listeners are set anew on each out-of-moves mismatch, replacing any earlier
                    // ones on the same views.
                    game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerGame8.playClickSound(game);
                            // Both options are disabled before charging so a second tap cannot buy
                            // twice; only the success branch below turns them on again.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            int rewardCount = game.reward_count;
                            // The cost grows with use: the first purchase costs 1 diamond, the
                            // second 3 and the third 5. At reward_count 3 or more, bonustickets
                            // keeps its old value and the guard below skips everything.
                            if (rewardCount == 0) {
                                game.bonustickets = 1;
                            } else if (rewardCount == 1) {
                                game.bonustickets = 3;
                            } else if (rewardCount == 2) {
                                game.bonustickets = 5;
                            }
                            if (rewardCount < 3) {
                                // Example: reward_count 1 and diamond 4 give a cost of 3, leaving
                                // 1 diamond, raising movesLeft by 3 and setting reward_count to 2.
                                if (game.diamond >= game.bonustickets) {
                                    game.reward_count = rewardCount + 1;
                                    game.movesLeft += 3;
                                    game.movesText.setText(String.valueOf(game.movesLeft));
                                    game.diamond -= game.bonustickets;
                                    // The new balance is written straight to the user's
                                    // user_progress row, selected by userId, so the spend is
                                    // stored before play resumes; the connection is closed right
                                    // after.
                                    SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", game.diamond);
                                    db.update("user_progress", values, "id=?",
                                            new String[]{String.valueOf(game.userId)});
                                    db.close();
                                    game.yourDiamondText.setText(String.valueOf(game.diamond));
                                    // Hiding the panel and overlay and re-enabling the cards and
                                    // pause button resumes play with the three extra moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.karartmaOverlay.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third purchase, both panel options and their
                                    // bottom counterparts get the false background and the options
                                    // stay disabled, so the panel cannot sell more moves.
                                    if (game.reward_count >= 3) {
                                        game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemDiamondLayout.setEnabled(false);
                                        game.itemAdsLayout.setEnabled(false);
                                    } else {
                                        // Otherwise the diamond reward label is refreshed through
                                        // GameUtils.setSumText from the cost just paid and 2,
                                        // before both options are enabled again.
                                        GameUtils.setSumText(game.bonustickets, 2, game.diamondRewardText);
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds nothing is spent or saved, and the
                                    // diamond shop pops up over the panel.
                                    game.shopDiamondLayout.startAnimation(game.popupAnimation);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerGame8.playClickSound(game);
                            if (game.reward_count < 3) {
                                // The game is passed as both the Activity that hosts the ad and
                                // the reward listener, so any reward is handled by the game, not
                                // here.
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    game.cancel_energy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Disabled first so repeated taps cannot save the results or start
                            // ResultActivity twice.
                            game.cancel_energy.setEnabled(false);
                            CareerGame8.playClickSound(game);
                            // The round's totalPoints are added to userPoints even on failure,
                            // before both writes; gold is written unchanged.
                            game.userPoints += game.totalPoints;
                            game.gold += 0;
                            SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            GameUtils.putTwoValues(game.gold, values, "gold", game.diamond, "diamond");
                            // gold and diamond go to the user's row, selected by userId.
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                            db.close();
                            SQLiteDatabase levelDb = game.databaseHelper.getWritableDatabase();
                            ContentValues levelValues = new ContentValues();
                            GameUtils.putTwoValues(game.levelName, levelValues, "user_level", game.userPoints, "user_points");
                            // Level name and points go to the level_progress row matched by
                            // game_mode, not by user.
                            levelDb.update("level_progress", levelValues, "game_mode=?",
                                    new String[]{String.valueOf(game.gameMode)});
                            levelDb.close();
                            // ResultActivity receives the full level context plus failed=1;
                            // finish() removes this screen so back does not return to the failed
                            // game.
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelName);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.gold);
                            intent.putExtra("diamond", game.diamond);
                            intent.putExtra("level_id", game.levelId);
                            intent.putExtra("completed", game.completed);
                            intent.putExtra("locked", game.locked);
                            intent.putExtra("point_min", game.pointMin);
                            intent.putExtra("point_average", game.pointAverage);
                            intent.putExtra("point_max", game.pointMax);
                            intent.putExtra("toplamPuan", game.totalPoints);
                            intent.putExtra("toplamGold", game.totalGold);
                            intent.putExtra("level_TAG", game.levelTag);
                            intent.putExtra("game_mode_name", game.gameMode);
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);
                            game.finish();
                        }
                    });
                } else {
                    // Moves left: re-enable the cards unless a swap or rearrangement follows
                    int levelType = game.bonusMode;
                    // bonusMode 0 has no swap or reshuffle, so any positive move count re-enables
                    // the cards.
                    if (levelType == 0) {
                        if (moves <= 0) {
                            return;
                        }
                    } else if (levelType == 1) {
                        // On swap turns the cards stay disabled here because the secondOut
                        // listener below moves the layouts; swapInterval must be non-zero or the
                        // modulo throws. Example: swapInterval 3 and moveCounter 6 give 0, a swap
                        // turn.
                        if (game.moveCounter % game.swapInterval == 0 || moves <= 0) {
                            return;
                        }
                    } else {
                        // bonusMode 2 keeps the cards disabled while more than two cards remain,
                        // matching the reshuffle condition below; any mode value other than 0, 1
                        // or 2 never re-enables them here.
                        if (levelType != 2 || moves <= 0 || game.remainingCards.size() > 2) {
                            return;
                        }
                    }
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }, 400L);
        // Added after secondOut.start(), which still takes effect because the set ends on a later
        // frame; the swap or reshuffle therefore waits until the second card has turned back.
        secondOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                int levelType = game.bonusMode;
                if (levelType == 1) {
                    // This is the same swap test as in the 400 ms check, but it is evaluated when
                    // the flip ends, so both must see the same moveCounter and movesLeft for the
                    // cards and the swap to agree.
                    if (game.moveCounter % game.swapInterval == 0 && game.movesLeft > 0) {
                        // Swap the two layouts' positions
                        ConstraintLayout firstLayout = game.firstCardLayout;
                        ConstraintLayout secondLayout = game.secondCardLayout;
                        // getX and getY include the current translation, so these are on-screen
                        // positions, cast to int.
                        game.firstX = (int) firstLayout.getX();
                        game.firstY = (int) firstLayout.getY();
                        game.secondX = (int) secondLayout.getX();
                        game.secondY = (int) secondLayout.getY();
                        float translationX = firstLayout.getTranslationX();
                        float translationY = firstLayout.getTranslationY();
                        float secondTranslationX = secondLayout.getTranslationX();
                        float secondTranslationY = secondLayout.getTranslationY();
                        int secondX = game.secondX;
                        int firstX = game.firstX;
                        // Because getX is left plus translation, adding deltaX to the first
                        // layout's translation moves it onto the second's spot. Example: first at
                        // x 100 with translation 0 and second at x 300 with translation 20 give a
                        // distanceX of 200, which takes the first layout to 300.
                        float deltaX = secondX - firstX;
                        game.distanceX = translationX + deltaX;
                        float deltaY = game.secondY - game.firstY;
                        game.distanceY = translationY + deltaY;
                        // The second layout's target translation is -(deltaX - its translation).
                        // In the example that is 20 - 200 = -180, so its left of 280 plus -180
                        // lands at 100, where the first layout was.
                        game.reverseDistanceX = deltaX - secondTranslationX;
                        game.reverseDistanceY = deltaY - secondTranslationY;
                        Log.e("firstX", String.valueOf(firstX));
                        GameUtils.logWithSeparator(game.firstY, "firstY", "seperate", "----------------------------");
                        Log.e("secondX", String.valueOf(game.secondX));
                        GameUtils.logWithSeparator(game.secondY, "secondY", "seperate", "----------------------------");
                        Log.e("distanceX", String.valueOf(game.distanceX));
                        Log.e("distanceY", String.valueOf(game.distanceY));
                        // Each animation gets a single translation target over 1000 ms; the
                        // listeners attached below act when each one ends.
                        ObjectAnimator firstMoveX = GameUtils.animateFloat(firstLayout, "translationX", new float[]{game.distanceX}, 1000L);
                        ObjectAnimator firstMoveY = GameUtils.animateFloat(firstLayout, "translationY", new float[]{game.distanceY}, 1000L);
                        ObjectAnimator secondMoveX = GameUtils.animateFloat(secondLayout, "translationX", new float[]{-game.reverseDistanceX}, 1000L);
                        ObjectAnimator secondMoveY = GameUtils.animateFloat(secondLayout, "translationY", new float[]{-game.reverseDistanceY}, 1000L);
                        firstMoveX.addListener(new LayoutXListener2(game, firstLayout));
                        firstMoveY.addListener(new LayoutYListener2(game, firstLayout));
                        secondMoveX.addListener(new LayoutXSetListener(game, secondLayout));
                        secondMoveY.addListener(new LayoutResetListener(game, secondLayout));
                    }
                } else if (levelType == 2 && game.movesLeft > 0 && game.remainingCards.size() > 2) {
                    // Reshuffles with the game's specialGroupSize only while moves remain and more
                    // than two cards are left, the same case in which the 400 ms check leaves the
                    // cards disabled.
                    CareerGame8.shuffleAndDealCards(game, game.specialGroupSize);
                }
            }
        });
        // Cleared synchronously, well before the delayed check and the flip-end listener run;
        // those use the card views and layouts, not these strings.
        game.firstSelection = "";
        game.secondSelection = "";
    }

    public CareerGame8MismatchHandler(CareerGame8 game) {
        this.game = game;
    }
}
