/*
 * Handles a mismatched pair on a CareerGame16 screen. run optionally plays the wrong sound, flips
 * both open cards back and clears the pair tags. 400 ms later it either resumes input or, when
 * movesLeft is 0, shows the level-failed panel and wires its diamond, ad and give-up choices. A
 * listener on the second card's flip lets bonus mode 1 swap the two card layouts or bonus mode 2
 * shuffle the cards. Every step reads and writes the shared game object, and run creates Handlers
 * and animators, so it must run on a Looper thread such as the UI thread.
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
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

import app.util.GameUtils;

public class CardFlipStarter implements Runnable {
    @Override
    public void run() {
        // Each play creates a new MediaPlayer, and MediaReleaseTaskG16Alt frees it 500 ms later.
        if (game.soundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
            new android.os.Handler().postDelayed(new MediaReleaseTaskG16Alt(game, mediaPlayer), 500);
        }
        // Each card gets its own out and in sets, the out set on the back view and the in set on
        // the front view; sets are inflated per view because setTarget binds a set to one target.
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        // Both faces of a card share cardCameraDistance so their rotations use the same
        // perspective.
        game.firstCardFront.setCameraDistance(game.cardCameraDistance);
        game.firstCardBack.setCameraDistance(game.cardCameraDistance);
        set.setTarget(game.firstCardBack);
        set2.setTarget(game.firstCardFront);

        AnimatorSet set4 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet set5 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        game.secondCardFront.setCameraDistance(game.cardCameraDistance);
        game.secondCardBack.setCameraDistance(game.cardCameraDistance);
        set4.setTarget(game.secondCardBack);
        set5.setTarget(game.secondCardFront);
        set.start();
        set2.start();
        set4.start();
        set5.start();
        // The 400 ms delay lets the flips play before deciding whether play continues or the level
        // has failed.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Exactly 0 moves means the level is failed, and cards are disabled at once so no
                // new pick starts while the panel comes in; a negative count skips this and falls
                // into the branch below.
                if (game.movesLeft == 0) {
                    game.setCardsEnabled(false);
                    // After 300 ms the dimming layer and failed panel animate in with all three
                    // choices disabled, so taps during the entrance are ignored.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.darkenLayout.startAnimation(game.darkenAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.darkenLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            game.diamondItemLayout.setEnabled(false);
                            game.adItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            // 750 ms later the give-up button is always re-enabled, while the
                            // diamond and ad choices return only if fewer than three rewards were
                            // used.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int i = game.rewardCount;
                                    if (i < 3) {
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adItemLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    // The low-energy image's background must be an AnimationDrawable or this cast
                    // throws; starting it runs its frames.
                    AnimationDrawable animationDrawable = (AnimationDrawable) game.lowEnergyImage.getBackground();
                    animationDrawable.start();
                    // Wobbles at 1.5 s and 2.7 s draw the eye first to the diamond choice and then
                    // to the ad choice, each skipped after three rewards.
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
                                game.adItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerGame16.playClickSound(game);
                            // Both choices are disabled before anything else so a quick second tap
                            // cannot buy twice; they are turned back on only after a purchase that
                            // leaves rewards remaining.
                            game.diamondItemLayout.setEnabled(false);
                            game.adItemLayout.setEnabled(false);
                            // The price rises with each reward already used: 1, 3, then 5
                            // diamonds. For example, with rewardCount 1 and 4 diamonds the price
                            // is 3, the player keeps 1 diamond, gains 3 moves and rewardCount
                            // becomes 2. At rewardCount 3 or more hintCount keeps its last value
                            // and the check below does nothing.
                            if (game.rewardCount == 0) {
                                game.hintCount = 1;
                            } else if (game.rewardCount == 1) {
                                game.hintCount = 3;
                            } else if (game.rewardCount == 2) {
                                game.hintCount = 5;
                            }
                            if (game.rewardCount < 3) {
                                // Only when the balance covers the price are moves added and
                                // diamonds charged; the new diamond total is written to the user's
                                // user_progress row at once and the panel closes so play resumes.
                                if (game.diamonds >= game.hintCount) {
                                    game.rewardCount++;
                                    game.movesLeft += 3;
                                    game.moveText.setText(String.valueOf(game.movesLeft));
                                    game.diamonds -= game.hintCount;
                                    SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", game.diamonds);
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                                    db.close();
                                    game.diamondText.setText(String.valueOf(game.diamonds));
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.darkenLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third reward all four item backgrounds switch to
                                    // item_layout_false_bg and both choices stay disabled.
                                    if (game.rewardCount >= 3) {
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adItemLayout.setEnabled(false);
                                    } else {
                                        // Otherwise the diamond price label is refreshed from the
                                        // price just paid and 2 before both choices come back.
                                        GameUtils.setSumText(game.hintCount, 2, game.diamondCountText);
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adItemLayout.setEnabled(true);
                                    }
                                } else {
                                    // Short of diamonds, the shop popup opens instead and nothing
                                    // is charged or saved.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.adItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerGame16.playClickSound(game);
                            // The rewarded ad is shown only while fewer than three rewards were
                            // used; the game is passed as both the activity and the reward
                            // listener, so earning the reward is handled by the game's own
                            // listener method.
                            if (game.rewardCount < 3) {
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Disabled first so a second tap cannot add the points again, repeat
                            // the saves or open a second result screen.
                            game.cancelEnergyButton.setEnabled(false);
                            CareerGame16.playClickSound(game);
                            // Giving up still adds pointsReward to the user's points; gold and
                            // diamonds are then saved to user_progress by user id.
                            game.userPoints = game.userPoints + game.pointsReward;
                            game.gold = game.gold + 0;
                            SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            GameUtils.putTwoValues(game.gold, values, "gold", game.diamonds, "diamond");
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                            db.close();
                            SQLiteDatabase db1 = game.dbHelper.getWritableDatabase();
                            ContentValues values1 = new ContentValues();
                            // level_progress is matched only by game mode, so the level and points
                            // are written to every row with this mode's value.
                            GameUtils.putTwoValues(game.levelNumber, values1, "user_level", game.userPoints, "user_points");
                            db1.update("level_progress",
                                    values1, "game_mode=?", new String[]{
                                            String.valueOf(game.gameMode)
                                    });
                            db1.close();
                            // The extras carry the saved totals, level flags, three point limits
                            // and rewards, with failed set to 1; finish removes this screen from
                            // the back stack.
                            Intent i = new Intent(game.getApplicationContext(), ResultActivity.class);
                            i.putExtra("user_id", game.userId);
                            i.putExtra("level_name", game.levelNumber);
                            i.putExtra("user_points", game.userPoints);
                            i.putExtra("gold", game.gold);
                            i.putExtra("diamond", game.diamonds);
                            i.putExtra("level_id", game.levelCode);
                            i.putExtra("completed", game.levelCompleted);
                            i.putExtra("locked", game.levelLocked);
                            i.putExtra("point_min", game.stageLimitA);
                            i.putExtra("point_average", game.stageLimitB);
                            i.putExtra("point_max", game.stageLimitC);
                            i.putExtra("toplamPuan", game.pointsReward);
                            i.putExtra("toplamGold", game.goldReward);
                            i.putExtra("level_TAG", game.levelTag);
                            i.putExtra("game_mode_name", game.intentGameMode);
                            i.putExtra("failed", 1);
                            game.startActivity(i);
                            game.finish();
                        }
                    });
                } else {
                    // With moves left, input comes back here only when no bonus animation is due:
                    // mode 1 stops when the second-pick count is a multiple of bonusTypeOneValue,
                    // which must not be 0, mode 2 stops while more than two cards remain, and
                    // other modes always stop. For example, with bonusTypeOneValue 3, picks 3, 6
                    // and 9 return without re-enabling.
                    if (game.bonusMode == 0) {
                        // This branch runs only when movesLeft is not 0, so these checks stop only
                        // on a negative count.
                        if (game.movesLeft <= 0) {
                            return;
                        }
                    } else if (game.bonusMode == 1) {
                        if (game.secondPickCount % game.bonusTypeOneValue == 0) {
                            return;
                        }
                        if (game.movesLeft <= 0) {
                            return;
                        }
                    } else if (game.bonusMode == 2) {
                        if (game.movesLeft <= 0) {
                            return;
                        }
                        if (game.shuffledCards.size() > 2) {
                            return;
                        }
                    } else {
                        return;
                    }
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }, 400);
        // Runs when the second card's back has flipped out. Mode 1 swaps on exactly the pick
        // counts for which the delayed check above kept input off, and mode 2 shuffles with
        // bonusTypeTwoValue under the same more-than-two-cards condition.
        set4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (game.bonusMode == 1) {
                    // Every bonusTypeOneValue-th pick the two card layouts swap places.
                    if (game.secondPickCount % game.bonusTypeOneValue != 0) {
                        return;
                    }
                    if (game.movesLeft <= 0) {
                        return;
                    }
                    // The open pair's two layouts trade places: their current positions, truncated
                    // to int, are saved in bonusValueA to bonusValueD before the move targets are
                    // worked out.
                    ConstraintLayout secondCard = game.firstCardLayout;
                    ConstraintLayout thirdCard = game.secondCardLayout;
                    game.bonusValueA = (int) secondCard.getX();
                    game.bonusValueB = (int) secondCard.getY();
                    game.bonusValueC = (int) thirdCard.getX();
                    game.bonusValueD = (int) thirdCard.getY();
                    float secondCardTransY = secondCard.getTranslationX();
                    float secondCardTransX = secondCard.getTranslationY();
                    float thirdCardTransX = thirdCard.getTranslationX();
                    float thirdCardTransY = thirdCard.getTranslationY();
                    // Each target is the offset between the two positions, with the first layout's
                    // translation added and the second layout's subtracted, the latter then
                    // negated. For example, first at x 100 with translation 20 and second at x 400
                    // with translation 0 gives 320 and 300, so the first ends at 400 and the
                    // second at 100.
                    game.cardWidthScale = game.bonusValueC - game.bonusValueA;
                    game.cardWidthScale += secondCardTransY;
                    game.cardHeightScale = game.bonusValueD - game.bonusValueB;
                    game.cardHeightScale += secondCardTransX;
                    game.cardPaddingScale = game.bonusValueC - game.bonusValueA;
                    game.cardPaddingScale -= thirdCardTransX;
                    game.cardMarginScale = game.bonusValueD - game.bonusValueB;
                    game.cardMarginScale -= thirdCardTransY;
                    Log.e("firstX", String.valueOf(game.bonusValueA));
                    GameUtils.logWithSeparator(game.bonusValueB, "firstY", "seperate", "----------------------------");
                    Log.e("secondX", String.valueOf(game.bonusValueC));
                    GameUtils.logWithSeparator(game.bonusValueD, "secondY", "seperate", "----------------------------");
                    Log.e("distanceX", String.valueOf(game.cardWidthScale));
                    Log.e("distanceY", String.valueOf(game.cardHeightScale));
                    // Each of the four moves runs for 1000 ms and ends in the listener attached to
                    // it.
                    ObjectAnimator objectAnimatorA = GameUtils.animateFloat(secondCard, "translationX", new float[]{game.cardWidthScale}, 1000);
                    ObjectAnimator objectAnimatorB = GameUtils.animateFloat(secondCard, "translationY", new float[]{game.cardHeightScale}, 1000);
                    ObjectAnimator objectAnimatorC = GameUtils.animateFloat(thirdCard, "translationX", new float[]{-game.cardPaddingScale}, 1000);
                    ObjectAnimator objectAnimatorD = GameUtils.animateFloat(thirdCard, "translationY", new float[]{-game.cardMarginScale}, 1000);
                    objectAnimatorA.addListener(new LayoutXEndListener(game, secondCard));
                    objectAnimatorB.addListener(new LayoutYResetListener2(game, secondCard));
                    objectAnimatorC.addListener(new CareerGame16LayoutXListener(game, thirdCard));
                    objectAnimatorD.addListener(new LayoutYEnableListener2(game, thirdCard));
                } else if (game.bonusMode == 2) {
                    if (game.movesLeft <= 0) {
                        return;
                    }
                    // Mode 2 shuffles only while moves are left and more than two cards remain.
                    if (game.shuffledCards.size() <= 2) {
                        return;
                    }
                    CareerGame16.shuffleAndAnimateCards(game, game.bonusTypeTwoValue);
                }
            }
        });
        // The pair tags are cleared synchronously, before any delayed step or animation listener
        // above runs.
        game.firstCardTag = "";
        game.secondCardTag = "";
    }

    /**
     * Creates the task for the given game.
     *
     * @param game The game instance.
     */
    public CardFlipStarter(CareerGame16 game) {
        this.game = game;
    }

    public final CareerGame16 game;
}
