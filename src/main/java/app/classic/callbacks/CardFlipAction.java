/*
 * Undoes a two-card pick on the ClassicGame16 screen. It can play the R.raw.wrong sound, turns
 * both cards back by starting an out animator on each back view and an in animator on each front
 * view, and clears the picked card names. 400 ms later it checks the screen's moveCount. With
 * moves left, it enables the cards and pause button again. At zero, it disables the cards, shows
 * the level-failed overlay, and wires the diamond, ad and give-up buttons. These either buy three
 * more moves or end the level through ResultActivity. All shared state lives in fields of the
 * screen.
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
import android.widget.TextView;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class CardFlipAction implements Runnable {
    /**
     * The screen whose views, counters and database helper every step reads and changes. It is
     * kept so the delayed runnables and click listeners can reach it later.
     */
    public final ClassicGame16 game;

    public CardFlipAction(ClassicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // When soundEnabled is false only the sound is skipped. The flips and the move check below
        // still run.
        if (game.soundEnabled) {
            final MediaPlayer wrongSound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            wrongSound.setVolume(1.0F, 1.0F);
            wrongSound.start();
            // new Handler() binds to the looper of the thread running run(), so run() must be
            // called on a thread with a looper, normally the UI thread. After 500 ms the player is
            // handed to ReleasePlayerTask16C.
            Handler stopFailedSoundHandler = new Handler();
            ClassicGame16 screen = game;
            stopFailedSoundHandler.postDelayed(new ReleasePlayerTask16C(screen, wrongSound), 500);
        }

        // Each card needs its own pair of AnimatorSet instances, because setTarget gives a set a
        // single target. Inflating a fresh pair on each call leaves any earlier set alone.
        final AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet rightIn = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // Both faces of a card get the same cameraDistance, so they are drawn with matching
        // perspective while the animators transform them.
        game.firstCardFront.setCameraDistance(game.cameraDistance);
        game.firstCardBack.setCameraDistance(game.cameraDistance);

        leftOut.setTarget(game.firstCardBack);
        rightIn.setTarget(game.firstCardFront);

        final AnimatorSet leftOut2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet rightIn2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondCardFront.setCameraDistance(game.cameraDistance);
        game.secondCardBack.setCameraDistance(game.cameraDistance);

        leftOut2.setTarget(game.secondCardBack);
        rightIn2.setTarget(game.secondCardFront);

        // All four sets start in the same frame, so both cards turn together.
        leftOut.start();
        rightIn.start();
        leftOut2.start();
        rightIn2.start();

        // The move check waits 400 ms after the animations start, so the overlay or the re-enabled
        // cards follow the flip instead of cutting into it.
        Handler matchAudioHandler = new Handler();
        matchAudioHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Zero moves ends the level. The cards are disabled at once, so no new pick can
                // start while the overlay is still scheduled.
                if (game.moveCount == 0) {
                    game.setCardsEnabled(false);
                    // The overlay appears 300 ms after the check, 700 ms after run() began. The
                    // reward items and the cancel button are disabled as it appears and enabled
                    // again 750 ms later, so a tap during the pop-in animation does nothing.
                    Handler failedLevelHandler = new Handler();
                    failedLevelHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.dimLayout.startAnimation(game.dimAnimation);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnimation);
                            game.dimLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            Handler buttonHandler = new Handler();
                            buttonHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The diamond and ad offers come back only while fewer than
                                    // three rewards have been used. The cancel button always comes
                                    // back, so the player can leave.
                                    if (game.rewardCounter < 3) {
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    ((AnimationDrawable) game.lowEnergyIcon.getBackground()).start();
                    // The wobbles fire 1500 ms and 2700 ms after this check. Each one checks
                    // rewardCounter again when it fires.
                    Handler scaleHandler = GameUtils.startAnimationWithHandler(game.lowEnergyIcon, game.scaleAnimation);
                    // The Handler returned by GameUtils.startAnimationWithHandler is reused to
                    // post the diamond item wobble.
                    scaleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.rewardCounter < 3) {
                                game.diamondItemLayout.startAnimation(game.wobbleAnimation);
                            }
                        }
                    }, 1500);
                    // This handler posts the wobble for the ads item.
                    Handler diamondHandler = new Handler();
                    diamondHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (game.rewardCounter < 3) {
                                game.adsItemLayout.startAnimation(game.wobbleAnimation);
                            }
                        }
                    }, 2700);
                    // Setting a listener again replaces any earlier one on the same view, so a
                    // click runs only this handler.
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClassicGame16.playButtonSound(game);
                            // Both offers are disabled before any check, so a quick second tap
                            // cannot pay twice. Only a purchase that leaves rewardCounter below 3
                            // enables them again.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            int unusedCounter;
                            // The diamond price grows with each purchase: 1, 3, then 5.
                            int rewardCounter = game.rewardCounter;
                            // For example, with rewardCounter 2 and 5 diamonds the price is 5, which
                            // leaves 0. At 3 or more the old price stays and no purchase happens.
                            if (rewardCounter == 0) {
                                game.bonusCounter = 1;
                            } else if (rewardCounter == 1) {
                                game.bonusCounter = 3;
                            } else if (rewardCounter == 2) {
                                game.bonusCounter = 5;
                            }
                            rewardCounter = game.rewardCounter;
                            if (rewardCounter < 3) {
                                // Having exactly the price is enough. For example, with
                                // rewardCounter 1 and 3 diamonds the purchase goes through and
                                // leaves 0.
                                if (game.userDiamond >= game.bonusCounter) {
                                    // A purchase counts one reward, adds three moves and shows
                                    // them, and subtracts the price. It then saves only the
                                    // diamond column of the user_progress row whose id is userId.
                                    game.rewardCounter++;
                                    game.moveCount += 3;
                                    game.moveText.setText(String.valueOf(game.moveCount));
                                    game.userDiamond -= game.bonusCounter;
                                    int userDiamond = game.userDiamond;
                                    int id = game.userId;
                                    // The database is opened for this single update and closed
                                    // right after it.
                                    SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", userDiamond);
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(id)});
                                    db.close();
                                    game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                                    // Hiding the overlay and enabling the cards and pause button
                                    // returns the player to the board with the extra moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third reward, all four item layouts get
                                    // item_layout_false_bg and both offers stay disabled for the
                                    // rest of the level.
                                    if (game.rewardCounter >= 3) {
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    } else {
                                        // Below three rewards, the bottom diamond label is
                                        // refreshed through GameUtils.setSumText from bonusCounter
                                        // and 2, and both offers are enabled again.
                                        unusedCounter = game.bonusCounter;
                                        TextView bottomLayoutDiamondText = game.diamondText;
                                        GameUtils.setSumText(unusedCounter, 2, bottomLayoutDiamondText);
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds, no counter or database row changes.
                                    // The diamond shop pops up and both offers stay disabled.
                                    game.diamondShopLayout.startAnimation(game.popupAnimation);
                                    game.diamondShopLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClassicGame16.playButtonSound(game);
                            ClassicGame16 screen = game;
                            // The ad is shown only below three rewards, and the screen goes in as
                            // both arguments of show. This listener itself changes neither
                            // rewardCounter nor moveCount.
                            if (screen.rewardCounter < 3) screen.rewardedAd.show(screen, screen);
                        }
                    });
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Disabling the button first keeps a second tap from repeating the
                            // database writes and starting ResultActivity twice.
                            game.cancelEnergyButton.setEnabled(false);
                            ClassicGame16.playButtonSound(game);
                            // Giving up adds earnedPoints to userPoints and writes gold back
                            // unchanged along with diamond. Level progress is matched by game
                            // mode.
                            game.userPoints = game.userPoints + game.earnedPoints;
                            game.userGold = game.userGold + 0;
                            int score = game.userGold;
                            int diamond = game.userDiamond;
                            int id = game.userId;
                            // The user_progress row is found by userId. Each update opens its own
                            // writable database and closes it right after.
                            SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            GameUtils.putTwoValues(score, values, "gold", diamond, "diamond");
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(id)});
                            db.close();
                            int userPoints = game.userPoints;
                            int levelName = game.level;
                            String levelNameStr = game.levelGameMode;
                            SQLiteDatabase levelDb = game.dbHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            // The level_progress update writes the level number and the new
                            // userPoints total into every row whose game_mode equals
                            // levelGameMode.
                            GameUtils.putTwoValues(levelName, contentValues, "user_level", userPoints, "user_points");
                            levelDb.update("level_progress", contentValues, "game_mode=?", new String[]{String.valueOf(levelNameStr)});
                            levelDb.close();
                            // ResultActivity receives this level's progress, thresholds and
                            // rewards as extras. A "failed" value of 1 marks the result as a
                            // failure.
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.level);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.userGold);
                            intent.putExtra("diamond", game.userDiamond);
                            intent.putExtra("level_id", game.levelCategory);
                            intent.putExtra("completed", game.levelCompleted);
                            intent.putExtra("locked", game.levelLocked);
                            intent.putExtra("point_min", game.threshold1);
                            intent.putExtra("point_average", game.threshold2);
                            intent.putExtra("point_max", game.threshold3);
                            intent.putExtra("toplamPuan", game.earnedPoints);
                            intent.putExtra("toplamGold", game.goldReward);
                            intent.putExtra("level_TAG", game.gameName);
                            intent.putExtra("game_mode_name", game.gameMode);
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);
                            // finish() closes the game screen, so it is not left under the result
                            // screen.
                            game.finish();
                        }
                    });
                } else {
                    // With moves left, the cards and pause button are enabled again 400 ms after
                    // the flip started.
                    if (game.moveCount > 0) {
                        game.setCardsEnabled(true);
                        game.pauseButton.setEnabled(true);
                    }
                }
            }
        }, 400);

        leftOut2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // The picked names are cleared at once, before the 400 ms check runs. The next pick
        // therefore starts from empty names while the flip animations are still playing.
        game.firstCardName = "";
        game.secondCardName = "";
    }
}
