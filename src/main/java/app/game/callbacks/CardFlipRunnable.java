/*
 * Finishes a wrong pick in DynamicGame16. It may play a "wrong" sound, then runs flip animators on
 * both picked cards and clears the two choices. After 400 ms, an empty move count opens the
 * level-failed panel, where the player can revive with diamonds or a rewarded ad, or give up and
 * go to ResultActivity. Otherwise the mode rules decide whether input comes back. When the second
 * card's flip-out animation ends, mode 1 may swap the two cards and mode 2 may reshuffle. All
 * state is shared through public fields of the game activity.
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

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class CardFlipRunnable implements Runnable {
    /**
     * The activity whose views, counters and database helper every step here reads and writes.
     */
    public final DynamicGame16 game;

    public CardFlipRunnable(DynamicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // Sound plays only when enabled. The player is handed to Game16MediaRelease2, which is
        // posted to run 500 ms later.
        if (game.soundEnabled) {
            final MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            mp.setVolume(1f, 1f);
            mp.start();
            new Handler().postDelayed(new Game16MediaRelease2(game, mp), 500);
        }
        // Each view gets its own freshly inflated AnimatorSet, because setTarget gives a set a
        // single target. Four sets are needed for the back and image views of both cards.
        AnimatorSet flipGoneCardOne = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet flipVisibleCardOne = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // The camera distance is set on both faces before the animators start, so the flip is
        // drawn with the game's perspective depth instead of the default.
        game.firstPickedImage.setCameraDistance(game.cameraDistance);
        game.firstPickedBack.setCameraDistance(game.cameraDistance);
        flipGoneCardOne.setTarget(game.firstPickedBack);
        flipVisibleCardOne.setTarget(game.firstPickedImage);
        AnimatorSet flipGoneCardTwo = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet flipVisibleCardTwo = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondPickedImage.setCameraDistance(game.cameraDistance);
        game.secondPickedBack.setCameraDistance(game.cameraDistance);
        flipGoneCardTwo.setTarget(game.secondPickedBack);
        flipVisibleCardTwo.setTarget(game.secondPickedImage);
        // All four animators start in the same pass, so both cards turn at the same time.
        flipGoneCardOne.start();
        flipVisibleCardOne.start();
        flipGoneCardTwo.start();
        flipVisibleCardTwo.start();
        // This check runs 400 ms after the flips start and decides how the turn ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (game.moveCount == 0) {
                    // Out of moves: show the level-failed panel with its revive options
                    game.setCardsEnabled(false);
                    // Cards are disabled at once, and the panel only appears 300 ms later, so
                    // nothing can be picked in between.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.dimOverlay.startAnimation(game.dimAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.dimOverlay.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            // The three panel buttons start disabled and are re-enabled 750 ms
                            // later, which blocks taps during the entrance animation. The two
                            // revive options come back only while fewer than three revives have
                            // been used.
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
                    // The background of lowEnergyImage must be an AnimationDrawable, or this cast
                    // throws ClassCastException.
                    AnimationDrawable drawable = (AnimationDrawable) game.lowEnergyImage.getBackground();
                    drawable.start();
                    // The two wobbles are staggered: the diamond option at 1500 ms on the handler
                    // returned by GameUtils.startAnimationWithHandler, and the ads option at 2700
                    // ms. Each wobble is skipped once three revives are used.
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
                                game.adsItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);
                    // These listeners are assigned each time the panel opens, replacing any
                    // earlier ones.
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicGame16.playClickSound(game);
                            // Both revive options are disabled before anything else, so a quick
                            // second tap can't pay twice.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            // Diamond cost grows with each revive already used
                            if (game.rewardCount == 0) {
                                game.spareCounter = 1;
                            } else if (game.rewardCount == 1) {
                                game.spareCounter = 3;
                            } else if (game.rewardCount == 2) {
                                game.spareCounter = 5;
                            }
                            // Cost by revives already used: 0 costs 1 diamond, 1 costs 3, and 2
                            // costs 5. At 3 or more, spareCounter keeps its old value, but this
                            // check then skips the whole click.
                            if (game.rewardCount < 3) {
                                // Example: rewardCount 1 and 4 diamonds give a cost of 3. The
                                // revive then leaves rewardCount at 2, adds 3 moves and leaves 1
                                // diamond.
                                if (game.userDiamonds >= game.spareCounter) {
                                    game.rewardCount += 1;
                                    game.moveCount += 3;
                                    game.moveText.setText(String.valueOf(game.moveCount));
                                    game.userDiamonds -= game.spareCounter;
                                    // The new diamond total is written to the user_progress row
                                    // whose id is userId before the label changes, and the
                                    // database is closed right after.
                                    SQLiteOpenHelper userHelper = game.gameDatabase;
                                    int playerId = game.userId;
                                    SQLiteDatabase db = userHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", Integer.valueOf(game.userDiamonds));
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(playerId)});
                                    db.close();
                                    game.yourDiamondText.setText(String.valueOf(game.userDiamonds));
                                    // Hiding the panel and overlay and re-enabling cards and pause
                                    // resumes play with the extra moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimOverlay.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third revive, both options and both bottom layouts
                                    // get the inactive background, and the options stay disabled.
                                    if (game.rewardCount >= 3) {
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    } else {
                                        // spareCounter still holds the cost just paid here, not
                                        // the next cost, when the label is refreshed.
                                        TextView textView = game.diamondCountText;
                                        GameUtils.setSumText(game.spareCounter, 2, textView);
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds, the shop popup opens. Both revive
                                    // options stay disabled, since this click disabled them and
                                    // nothing here turns them back on.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicGame16.playClickSound(game);
                            if (game.rewardCount < 3) {
                                // The game is passed both as the Activity that shows the ad and as
                                // the reward listener.
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button is disabled first so repeated taps can't save the results
                            // or start ResultActivity twice.
                            game.cancelEnergyButton.setEnabled(false);
                            DynamicGame16.playClickSound(game);
                            // Giving up still adds the level's point bonus to the player's points
                            // before they are saved.
                            game.userPoints += game.levelPointBonus;
                            game.userGold += 0;
                            SQLiteOpenHelper levelDb = game.gameDatabase;
                            int id = game.userId;
                            int diamond = game.userDiamonds;
                            SQLiteDatabase db;
                            ContentValues values;
                            db = levelDb.getWritableDatabase();
                            values = new ContentValues();
                            // Gold and diamond totals go to the user_progress row for this user.
                            GameUtils.putTwoValues(game.userGold, values, "gold", diamond, "diamond");
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(id)});
                            db.close();
                            SQLiteOpenHelper userHelper = game.gameDatabase;
                            String rawMode = game.savedGameMode;
                            int level = game.levelNumber;
                            int points = game.userPoints;
                            SQLiteDatabase statsDb = userHelper.getWritableDatabase();
                            ContentValues statsValues = new ContentValues();
                            GameUtils.putTwoValues(level, statsValues, "user_level", points, "user_points");
                            // The level_progress row is chosen by savedGameMode, not by user id.
                            statsDb.update("level_progress", statsValues, "game_mode=?", new String[]{String.valueOf(rawMode)});
                            statsDb.close();
                            // The result screen gets the same level and reward data as a normal
                            // finish, plus a "failed" extra set to 1.
                            game.startActivity(new Intent(game.getApplicationContext(), ResultActivity.class)
                                    .putExtra("user_id", game.userId)
                                    .putExtra("level_name", game.levelNumber)
                                    .putExtra("user_points", game.userPoints)
                                    .putExtra("gold", game.userGold)
                                    .putExtra("diamond", game.userDiamonds)
                                    .putExtra("level_id", game.levelIndex)
                                    .putExtra("completed", game.levelCompleted)
                                    .putExtra("locked", game.levelLocked)
                                    .putExtra("point_min", game.pointMin)
                                    .putExtra("point_average", game.pointAverage)
                                    .putExtra("point_max", game.pointMax)
                                    .putExtra("toplamPuan", game.levelPointBonus)
                                    .putExtra("toplamGold", game.levelGoldBonus)
                                    .putExtra("level_TAG", game.logTag)
                                    .putExtra("game_mode_name", game.intentGameMode)
                                    .putExtra("failed", 1));
                            // Finishing removes the failed board, so going back from the result
                            // screen doesn't return to it.
                            game.finish();
                        }
                    });
                    // Returning here keeps the out-of-moves path from reaching the re-enable code
                    // below.
                    return;
                }
                // Input comes back only when the mode rule allows it. Mode 0 needs moves left.
                // Mode 1 also needs wrongMoves not to be a multiple of modeOneValue. Mode 2 needs
                // at most two cards left. Any other mode leaves input disabled.
                int mode = game.modeType;
                if (mode == 0) {
                    if (game.moveCount <= 0) return;
                } else if (mode == 1) {
                    // modeOneValue must be nonzero, or this modulo throws ArithmeticException.
                    // Example: with modeOneValue 3, wrongMoves 6 keeps input disabled, because
                    // that is a turn on which the swap below runs.
                    if (game.wrongMoves % game.modeOneValue == 0 || game.moveCount <= 0)
                        return;
                } else if (mode == 2) {
                    // With more than two cards left, input stays disabled here, because the
                    // shuffle below runs on that turn.
                    if (game.moveCount <= 0 || game.cardLayoutList.size() > 2) return;
                } else {
                    return;
                }
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        }, 400);
        // This runs when the second card's flip-out animation ends. Its duration comes from the
        // animator resource, so it may fire before or after the 400 ms check.
        flipGoneCardTwo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                int type = game.modeType;
                if (type == 1) {
                    // Swap the positions of the two picked cards
                    if (game.wrongMoves % game.modeOneValue != 0 || game.moveCount <= 0) return;
                    ConstraintLayout layoutOne = game.firstPickedLayout;
                    ConstraintLayout layoutTwo = game.secondPickedLayout;
                    // getX and getY include the current translation and are truncated to int. The
                    // distance between the cards therefore comes from where they are drawn now.
                    game.cardStartX1 = (int) layoutOne.getX();
                    game.cardStartY1 = (int) layoutOne.getY();
                    game.cardStartX2 = (int) layoutTwo.getX();
                    game.cardStartY2 = (int) layoutTwo.getY();
                    float oldOneX = layoutOne.getTranslationX();
                    float oldOneY = layoutOne.getTranslationY();
                    float oldTwoX = layoutTwo.getTranslationX();
                    float oldTwoY = layoutTwo.getTranslationY();
                    // Example: card one at x=100 with translationX 0, card two at x=300 with
                    // translationX 0. This gives cardTranslationX1 200 and card two a target translation
                    // of -200, so the cards trade places.
                    game.cardTranslationX1 = oldOneX + (game.cardStartX2 - game.cardStartX1);
                    game.cardTranslationY1 = oldOneY + (game.cardStartY2 - game.cardStartY1);
                    // Card two's value is stored as distance minus its old translation and negated
                    // when animated, which gives oldTwoX minus distance. In the example, that is 0
                    // - 200 = -200.
                    game.cardTranslationX2 = (game.cardStartX2 - game.cardStartX1) - oldTwoX;
                    game.cardTranslationY2 = (game.cardStartY2 - game.cardStartY1) - oldTwoY;
                    // These lines only log the measured positions and distances.
                    Log.e("firstX", String.valueOf(game.cardStartX1));
                    GameUtils.logWithSeparator(game.cardStartY1, "firstY", "seperate", "----------------------------");
                    Log.e("secondX", String.valueOf(game.cardStartX2));
                    GameUtils.logWithSeparator(game.cardStartY2, "secondY", "seperate", "----------------------------");
                    Log.e("distanceX", String.valueOf(game.cardTranslationX1));
                    Log.e("distanceY", String.valueOf(game.cardTranslationY1));
                    // Four 1000 ms property animators move both layouts on each axis. Each one
                    // gets a listener holding its layout.
                    ObjectAnimator slideOneX = GameUtils.animateFloat(layoutOne, "translationX", new float[]{game.cardTranslationX1}, 1000);
                    ObjectAnimator slideOneY = GameUtils.animateFloat(layoutOne, "translationY", new float[]{game.cardTranslationY1}, 1000);
                    ObjectAnimator slideTwoX = GameUtils.animateFloat(layoutTwo, "translationX", new float[]{-game.cardTranslationX2}, 1000);
                    ObjectAnimator slideTwoY = GameUtils.animateFloat(layoutTwo, "translationY", new float[]{-game.cardTranslationY2}, 1000);
                    slideOneX.addListener(new SlideLayoutXListener(game, layoutOne));
                    slideOneY.addListener(new SlideLayoutYListener(game, layoutOne));
                    slideTwoX.addListener(new LayoutHorizontalResetListener(game, layoutTwo));
                    slideTwoY.addListener(new Game16LayoutYEndListener(game, layoutTwo));
                } else if (type == 2 && game.moveCount > 0 && game.cardLayoutList.size() > 2) {
                    // Mode 2 reshuffles only while moves remain and more than two cards are left,
                    // the same condition that keeps input disabled above.
                    DynamicGame16.animateCardShuffle(game, game.modeTwoValue);
                }
            }
        });
        // The choices are cleared as soon as run finishes, before any delayed callback or
        // animation end fires, so the next pick starts from empty strings.
        game.firstChoice = "";
        game.secondChoice = "";
    }
}
