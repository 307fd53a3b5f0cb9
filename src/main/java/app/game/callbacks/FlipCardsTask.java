/*
 * Flips the two selected cards of DynamicGame10 face down together, optionally plays the wrong
 * sound, and clears both selected-card strings before any delayed work runs. 400 ms later it does
 * one of two things. If movesLeft is exactly 0, it opens the out-of-moves panel. Otherwise it
 * re-enables the cards and pause button when the current modeType allows it. The panel's diamond,
 * ad and cancel listeners either spend diamonds for three more moves, or save progress and open
 * ResultActivity with failed set. When the second card's out animation ends, mode 1 swaps the two
 * cells on every modeOneParam-th move and mode 2 rearranges the board.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.GameUtils;
import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class FlipCardsTask implements Runnable {
    public final DynamicGame10 game;

    public FlipCardsTask(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The player starts at full volume and is passed to Game10SoundReleaseTask after 500 ms;
        // nothing is played when soundEnabled is false.
        if(game.soundEnabled) {
            MediaPlayer gameSoundPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            gameSoundPlayer.setVolume(1.0f, 1.0f);
            gameSoundPlayer.start();
            new Handler().postDelayed(new Game10SoundReleaseTask(game, gameSoundPlayer), 500);
        }

           // setTarget binds an AnimatorSet to one view, so the same XML is inflated again below
           // for the second card.
           AnimatorSet cardSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
           AnimatorSet cardSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        /*
         * Simultaneously animate card 1 and card 2, animate card 1 to the change to back of card. Also, animate card 2 to the change the back of the card.
         */

        game.firstSelectedFront.setCameraDistance(game.cardCameraDistance);
        // A larger camera distance keeps the 3D flip rotation from looking stretched or clipping
        // near the screen; both faces get the same cardCameraDistance.
        game.firstSelectedBack.setCameraDistance(game.cardCameraDistance);

        // The out animator runs on firstSelectedBack and the in animator on firstSelectedFront, so
        // the two faces turn in step.
        cardSetOut.setTarget(game.firstSelectedBack);
        cardSetIn.setTarget(game.firstSelectedFront);

        AnimatorSet cardSetOut2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet cardSetIn2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        game.secondSelectedFront.setCameraDistance(game.cardCameraDistance);
        game.secondSelectedBack.setCameraDistance(game.cardCameraDistance);

        cardSetOut2.setTarget(game.secondSelectedBack);
        cardSetIn2.setTarget(game.secondSelectedFront);

        // All four sets start in the same frame. cardSetOut2's end listener is added further
        // below, after start, which still works because it is registered before the animation can
        // end.
        cardSetOut.start();
        cardSetIn.start();

        cardSetOut2.start();
        cardSetIn2.start();

        // This check runs on its own 400 ms timer, independent of the animators. It reads
        // movesLeft, moveCount and cardLayoutList as they are at that moment.
        new Handler().postDelayed(() -> {

                // Only exactly 0 opens the panel; a negative movesLeft falls to the else branch,
                // where each mode's movesLeft <= 0 test keeps input off.
                if(game.movesLeft == 0) {
                    game.setCardsEnabled(false);
                    /*
                     * Show modal with option to earn extra energy.
                     */
                    new Handler().postDelayed(() -> {
                        // The panel appears 300 ms after the cards are locked. Its three buttons
                        // start disabled, so no tap lands during the entrance animation.
                        game.dimLayout.startAnimation(game.dimAnim);
                        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                        game.dimLayout.setVisibility(View.VISIBLE);
                        game.levelFailedLayout.setVisibility(View.VISIBLE);
                        game.itemDiamondLayout.setEnabled(false);
                        game.itemAdsLayout.setEnabled(false);
                        game.cancelEnergyButton.setEnabled(false);

                        // 750 ms later, 1450 ms after run, cancel always comes back. The diamond
                        // and ad items come back only while fewer than three rewards have been
                        // taken.
                        new Handler().postDelayed(() -> {
                            if(game.rewardCount < 3) {
                                game.itemDiamondLayout.setEnabled(true);
                                game.itemAdsLayout.setEnabled(true);
                            }
                            game.cancelEnergyButton.setEnabled(true);
                        }, 750);
                    }, 300);

                    // The low energy image's background must be an AnimationDrawable, or this cast
                    // throws ClassCastException.
                    AnimationDrawable anim = (AnimationDrawable) game.lowEnergyImage.getBackground();
                    anim.start();
                    // The diamond item wobbles 1500 ms after this point and the ad item at 2700
                    // ms, one after the other; both skip the wobble once rewardCount reaches 3.
                    GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(game.rewardCount < 3) {
                                game.itemDiamondLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    },1500);
                    new Handler().postDelayed(() -> {
                        if(game.rewardCount < 3) {
                            game.itemAdsLayout.startAnimation(game.wobbleAnim);
                        }
                    },1200 + 1500);
                    // These listeners are attached again on each visit to this branch, replacing
                    // earlier ones, and read the game state at tap time.
                    game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicGame10.playClickSound(game);
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            // Cost grows with each reward taken: 1, then 3, then 5 diamonds. With
                            // rewardCount at 3 or more, diamondCost keeps its old value and the
                            // purchase block is skipped.
                            if(game.rewardCount == 0) {
                                game.diamondCost = 1;
                            } else if(game.rewardCount == 1) {
                                game.diamondCost = 3;
                            } else if(game.rewardCount == 2) {
                                game.diamondCost = 5;
                            }
                            if(game.rewardCount < 3) {
                                // Example: rewardCount 1 and userDiamonds 4 give cost 3.
                                // rewardCount becomes 2, movesLeft rises by 3 and userDiamonds
                                // drops to 1, which is then saved.
                                if (game.userDiamonds >= game.diamondCost) {
                                    game.rewardCount++;
                                    game.movesLeft = game.movesLeft + 3;
                                    game.moveText.setText(String.valueOf(game.movesLeft));
                                    game.userDiamonds = game.userDiamonds - game.diamondCost;
                                    int diamond = game.userDiamonds;
                                    /*
                                     * Subtract diamond from counter.
                                     */
                                    SQLiteOpenHelper shopDbObj = game.gameDatabase;
                                    int userId = game.userId;
                                    SQLiteDatabase shopDb = shopDbObj.getWritableDatabase();
                                    ContentValues shopValues = new ContentValues();
                                    shopValues.put("diamond", diamond);
                                    // Only the diamond column of the user_progress row whose id
                                    // equals userId is written, and the database is closed right
                                    // after.
                                    shopDb.update("user_progress", shopValues, "id=?", new String[]{String.valueOf(userId)});
                                    shopDb.close();
                                    game.yourDiamondText.setText(String.valueOf(game.userDiamonds));

                                    // Hiding the panel and re-enabling cards and pause lets play
                                    // resume with the three extra moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);

                                    game.pauseButton.setEnabled(true);

                                    // After the third reward, all four item backgrounds switch to
                                    // item_layout_false_bg and both items are disabled.
                                    if(game.rewardCount >= 3) {
                                        game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemDiamondLayout.setEnabled(false);
                                        game.itemAdsLayout.setEnabled(false);
                                    } else {
                                        // Otherwise the shop price text is refreshed through
                                        // GameUtils.setSumText with the cost just paid, and the
                                        // items are enabled again for the next time the panel
                                        // opens.
                                        GameUtils.setSumText(game.diamondCost, 2, game.shopDiamondText);
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds the shop popup opens, and both items
                                    // stay disabled from the top of this handler.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicGame10.playClickSound(game);
                            if(game.rewardCount < 3) {
                                // game is passed as both arguments of show; this handler changes
                                // no counters itself.
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabled first so a second tap cannot save twice or start
                            // ResultActivity twice.
                            game.cancelEnergyButton.setEnabled(false);
                            DynamicGame10.playClickSound(game);
                            int gold = game.userGold;
                            int diamond = game.userDiamonds;
                            // pointsReward is still added to userPoints on this path, while gold
                            // and diamonds are written back unchanged.
                            game.userPoints = game.userPoints + game.pointsReward;
                            game.userGold = gold;
                            SQLiteOpenHelper saveDb = game.gameDatabase;
                            int userId = game.userId;
                            SQLiteDatabase saveDBObj = saveDb.getWritableDatabase();
                            ContentValues saveValues = new ContentValues();
                            saveValues.put("gold", gold);
                            saveValues.put("diamond", diamond);
                            // Writes the user_progress row matching userId.
                            saveDBObj.update("user_progress", saveValues, "id=?", new String[]{String.valueOf(userId)});
                            saveDBObj.close();
                            /*
                             * Save points.
                             */
                            SQLiteOpenHelper saveDb2 = game.gameDatabase;
                            String levelMode = game.levelGameMode;
                            int levelFlag = game.levelNumber;
                            int levelProgress = game.userPoints;
                            SQLiteDatabase saveDBObj2 = saveDb2.getWritableDatabase();
                            ContentValues saveValues2 = new ContentValues();
                            saveValues2.put("user_level", levelFlag);
                            saveValues2.put("user_points", levelProgress);
                            // Every level_progress row whose game_mode equals levelGameMode gets
                            // user_level set to the current levelNumber and user_points set to the
                            // new total.
                            saveDBObj2.update("level_progress", saveValues2, "game_mode=?", new String[]{String.valueOf(levelMode)});
                            saveDBObj2.close();
                            /*
                             * Launch result activity.
                             */
                            Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            resultIntent.putExtra("user_id", game.userId);
                            resultIntent.putExtra("level_name", game.levelNumber);
                            resultIntent.putExtra("user_points", game.userPoints);
                            resultIntent.putExtra("gold", game.userGold);
                            resultIntent.putExtra("diamond", game.userDiamonds);
                            resultIntent.putExtra("level_id", game.levelType);
                            resultIntent.putExtra("completed", game.levelCompleted);
                            resultIntent.putExtra("locked", game.levelLocked);
                            resultIntent.putExtra("point_min", game.stageOneTarget);
                            resultIntent.putExtra("point_average", game.stageTwoTarget);
                            resultIntent.putExtra("point_max", game.stageThreeTarget);
                            resultIntent.putExtra("toplamPuan", game.pointsReward);
                            resultIntent.putExtra("toplamGold", game.goldReward);
                            resultIntent.putExtra("level_TAG", game.levelTag);
                            resultIntent.putExtra("game_mode_name", game.intentGameMode);
                            // failed is 1 here; the DynamicGame12 result tasks send no failed
                            // extra.
                            resultIntent.putExtra("failed", 1);
                            game.startActivity(resultIntent);
                            // finish closes the game, so back navigation from the result screen
                            // does not return to it.
                            game.finish();
                        }
                    });
                } else {
                    /*
                     * Re-enable input only when the current mode allows it.
                     */
                    if(game.modeType == 0) {
                        // Mode 0 restores input whenever at least one move remains.
                        if(game.movesLeft <= 0) {
                            return;
                        }
                    } else if(game.modeType == 1) {
                        // Mode 1 keeps input off on every modeOneParam-th move (e.g. modeOneParam
                        // 3 and moveCount 6), because the end listener below starts the swap then.
                        // modeOneParam must not be 0, or the modulo throws ArithmeticException.
                        if(game.moveCount % game.modeOneParam == 0) {
                            return;
                        }
                        if(game.movesLeft <= 0) {
                            return;
                        }
                    } else {
                        // A modeType other than 0, 1 or 2 never re-enables input here.
                        if(game.modeType != 2) {
                            return;
                        }
                        if(game.movesLeft <= 0) {
                            return;
                        }
                        // Mode 2 re-enables input here only with at most two cards left in
                        // cardLayoutList; with more, the end listener below rearranges the board
                        // instead.
                        if(game.cardLayoutList.size() > 2) {
                            return;
                        }
                    }
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
        }, 400);
        /*
         * After the second card flips back, swap or rearrange cards depending on the mode.
         */
        cardSetOut2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs once, when cardSetOut2 ends, not on the 400 ms timer.
                if(game.modeType == 1) {
                    // This is the same condition that kept input off in the timer's mode 1 branch,
                    // with moves still remaining.
                    if(game.moveCount % game.modeOneParam == 0 && game.movesLeft > 0) {
                        ConstraintLayout firstCell = game.firstSelectedLayout;
                        ConstraintLayout secondCell = game.secondSelectedLayout;
                        // Absolute positions are stored, truncated to int, in hintCount,
                        // hintLimit, rewardCooldown and animationDelay; getX already includes each
                        // cell's current translation.
                        game.hintCount = (int) firstCell.getX();
                        game.hintLimit = (int) firstCell.getY();
                        game.rewardCooldown = (int) secondCell.getX();
                        game.animationDelay = (int) secondCell.getY();

                        float distanceCellX = firstCell.getTranslationX();
                        float distanceCellY = firstCell.getTranslationY();

                        float distanceSecondX = secondCell.getTranslationX();
                        float distanceSecondY = secondCell.getTranslationY();

                        // Adding the gap between the cells to the first cell's translation moves
                        // it onto the second cell's spot. Example: first at x 100 and second at x
                        // 300, both with translation 0, give cardRotationX 200, so the first cell
                        // ends at 300.
                        game.cardRotationX = distanceCellX + (game.rewardCooldown - game.hintCount);
                        game.cardRotationY = distanceCellY + (game.animationDelay - game.hintLimit);

                        // cardScaleX is the gap minus the second cell's translation and is applied
                        // negated, which puts the second cell where the first was. In the example
                        // it is 200, so translation becomes -200 and x becomes 100.
                        game.cardScaleX = (game.rewardCooldown - game.hintCount) - distanceSecondX;
                        game.cardScaleY = (game.animationDelay - game.hintLimit) - distanceSecondY;

                        Log.e("firstX", String.valueOf(game.hintCount));
                        GameUtils.logWithSeparator(game.hintLimit, "firstY", "seperate", "----------------------------");

                        Log.e("secondX", String.valueOf(game.rewardCooldown));
                        GameUtils.logWithSeparator(game.animationDelay, "secondY", "seperate", "----------------------------");

                        Log.e("distanceX", String.valueOf(game.cardRotationX));
                        Log.e("distanceY", String.valueOf(game.cardRotationY));

                        // Each axis animates for 1000 ms, and each of the four listeners gets the
                        // cell its animator moves.
                        ObjectAnimator xAnimator = GameUtils.animateFloat(firstCell, "translationX", new float[]{game.cardRotationX}, 1000);
                        ObjectAnimator yAnimator = GameUtils.animateFloat(firstCell, "translationY", new float[]{game.cardRotationY}, 1000);

                        ObjectAnimator xAnimator2 = GameUtils.animateFloat(secondCell, "translationX", new float[]{-game.cardScaleX}, 1000);
                        ObjectAnimator yAnimator2 = GameUtils.animateFloat(secondCell, "translationY", new float[]{-game.cardScaleY}, 1000);

                        xAnimator.addListener(new LayoutXListener(game, firstCell));

                        yAnimator.addListener(new SlideYEndListener(game, firstCell));

                        xAnimator2.addListener(new SlideXEndListener(game, secondCell));

                        yAnimator2.addListener(new LayoutYResetListener(game, secondCell));

                    }
                } else if(game.modeType == 2) {
                    // Rearranges only while moves remain and more than two cards are left, which
                    // mirrors the timer branch that kept input off.
                    if(game.movesLeft > 0) {
                        if(game.cardLayoutList.size() > 2) {
                            DynamicGame10.arrangeCardsWithAnimation(game, game.modeTwoParam);
                        }
                    }
                }
            }
        });
        // Cleared synchronously, before the timer and end listener run. Those later steps use the
        // selected views and layouts, which stay as they are.
        game.firstSelectedCard = "";
        game.secondSelectedCard = "";
    }
}
