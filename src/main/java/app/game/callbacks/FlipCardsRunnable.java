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
 * opens the option menu (no bonus points left) or re-enables play, depending on game.mode.
 */
public class FlipCardsRunnable implements Runnable {
    public final DynamicGame12 game;

    public FlipCardsRunnable(DynamicGame12 game) {
        this.game = game;
    }

    public void run() {
        if (game.soundEnabled) {
            final MediaPlayer failSound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            failSound.setVolume(1.0f, 1.0f);
            failSound.start();
            // Each call creates a new MediaPlayer; it is handed to ReleasePlayerRunnable10 after
            // 500 ms and this method keeps no reference to it.
            new Handler().postDelayed(new ReleasePlayerRunnable10(game, failSound), 500);
        }
        // Each card gets its own pair of animator sets, because an AnimatorSet has a single target
        // and cannot drive both cards.
        final AnimatorSet flipRightOut1 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet flipLeftIn1 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // Camera distance is set on both faces before the rotation starts; the default distance
        // can make a 3D flip look clipped or distorted.
        game.firstBackView.setCameraDistance(game.cameraDistance);
        game.firstFrontView.setCameraDistance(game.cameraDistance);
        flipRightOut1.setTarget(game.firstFrontView);
        flipLeftIn1.setTarget(game.firstBackView);
        final AnimatorSet flipRightOut2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet flipLeftIn2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondBackView.setCameraDistance(game.cameraDistance);
        game.secondFrontView.setCameraDistance(game.cameraDistance);
        flipRightOut2.setTarget(game.secondFrontView);
        flipLeftIn2.setTarget(game.secondBackView);
        // All four start together: each front face rotates out while its back rotates in, so both
        // cards turn at the same moment.
        flipRightOut1.start();
        flipLeftIn1.start();
        flipRightOut2.start();
        flipLeftIn2.start();
        // This follow-up runs 400 ms after the flips start, not after they end.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // Zero means the player is out of points: cards lock and the option menu opens. A
                // negative value goes to the else branch, where every mode needs bonusPoints > 0,
                // so nothing is re-enabled.
                if (game.bonusPoints == 0) {
                    game.setCardsEnabled(false);
                    // Overlays appear 300 ms after the cards lock. All three buttons stay off a
                    // further 750 ms, so taps during the fade-in are ignored.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            game.firstOverlay.startAnimation(game.firstOverlayAnim);
                            game.secondOverlay.startAnimation(game.secondOverlayAnim);
                            game.firstOverlay.setVisibility(View.VISIBLE);
                            game.secondOverlay.setVisibility(View.VISIBLE);
                            game.option1Button.setEnabled(false);
                            game.option2Button.setEnabled(false);
                            game.thirdButton.setEnabled(false);
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // From stage 3 on, only the third button comes back; both
                                    // option buttons stay disabled.
                                    if (game.stage < 3) {
                                        game.option1Button.setEnabled(true);
                                        game.option2Button.setEnabled(true);
                                    }
                                    game.thirdButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    ((AnimationDrawable) game.glowView.getBackground()).start();
                    // Hint pulses are staggered: option1 at 1500 ms through the glow handler,
                    // option2 at 2700 ms.
                    GameUtils.startAnimationWithHandler(game.glowView, game.glowAnim).postDelayed(new Runnable() {
                        public void run() {
                            if (game.stage < 3) {
                                game.option1Button.startAnimation(game.buttonAnim);
                            }
                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (game.stage < 3) {
                                game.option2Button.startAnimation(game.buttonAnim);
                            }
                        }
                    }, 2700);
                    // Listeners are reassigned each time the menu opens, replacing the earlier
                    // ones, so each button has one handler.
                    game.option1Button.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View view) {
                            DynamicGame12.playClickSound(game);
                            // Both options go off at once so a double tap cannot buy twice.
                            game.option1Button.setEnabled(false);
                            game.option2Button.setEnabled(false);
                            // Cost rises with stage: 1, 3, then 5 diamonds. At stage 3 or above
                            // cost is left as it was and the purchase below is skipped.
                            if (game.stage == 0) {
                                game.cost = 1;
                            } else if (game.stage == 1) {
                                game.cost = 3;
                            } else if (game.stage == 2) {
                                game.cost = 5;
                            }
                            if (game.stage < 3) {
                                // A purchase raises stage by 1, adds 3 bonus points and subtracts
                                // cost. Example: 4 diamonds at stage 1 costs 3, leaving 1 at stage
                                // 2, too few for the next cost of 5.
                                if (game.diamonds >= game.cost) {
                                    game.stage = game.stage + 1;
                                    game.bonusPoints += 3;
                                    game.pointsText.setText(String.valueOf(game.bonusPoints));
                                    game.diamonds = game.diamonds - game.cost;
                                    // Only the diamond column is written, so the new balance is
                                    // stored before the round ends.
                                    SQLiteOpenHelper databaseHelper = game.databaseHelper;
                                    int userId = game.userId;
                                    int diamonds = game.diamonds;
                                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("diamond", Integer.valueOf(diamonds));
                                    writableDatabase.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                                    writableDatabase.close();
                                    game.diamondsText.setText(String.valueOf(game.diamonds));
                                    // Hiding the overlays and re-enabling cards and confirm
                                    // resumes play with the 3 new points.
                                    game.secondOverlay.setVisibility(View.GONE);
                                    game.firstOverlay.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.confirmButton.setEnabled(true);
                                    // After the third purchase every option shows the false
                                    // background and both option buttons stay off, so no further
                                    // purchase is possible.
                                    if (game.stage >= 3) {
                                        game.option1Button.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.option2Button.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.option3Button.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.option4Button.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.option1Button.setEnabled(false);
                                        game.option2Button.setEnabled(false);
                                    } else {
                                        TextView costTextView = game.costText;
                                        GameUtils.setSumText(game.cost, 2, costTextView);
                                        game.option1Button.setEnabled(true);
                                        game.option2Button.setEnabled(true);
                                    }
                                } else {
                                    // With too few diamonds the hint shows and both option buttons
                                    // stay disabled.
                                    game.hintView.startAnimation(game.hintAnim);
                                    game.hintView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.option2Button.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            DynamicGame12.playClickSound(game);
                            // Only before stage 3; the game is passed as both arguments.
                            if (game.stage < 3)
                                game.flipController.handleCardFlip(game, game);
                        }
                    });
                    // Ends the run as failed: progress is saved, then the result screen opens.
                    game.thirdButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            DynamicGame12.playClickSound(game);
                            // pointsEarned is added before saving so the stored points and the
                            // intent extra agree.
                            game.userPoints += game.pointsEarned;
                            game.gold += 0;
                            SQLiteOpenHelper databaseHelper = game.databaseHelper;
                            int userId = game.userId;
                            int gold = game.gold;
                            int diamonds = game.diamonds;
                            // Two updates: user_progress by id for gold and diamonds, then
                            // level_progress by game_mode for level and points. Each handle is
                            // closed after its own update.
                            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            GameUtils.putTwoValues(gold, contentValues, "gold", diamonds, "diamond");
                            writableDatabase.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                            writableDatabase.close();
                            databaseHelper = game.databaseHelper;
                            String gameMode = game.gameMode;
                            int levelNumber = game.levelNumber;
                            int userPoints = game.userPoints;
                            writableDatabase = databaseHelper.getWritableDatabase();
                            contentValues = new ContentValues();
                            GameUtils.putTwoValues(levelNumber, contentValues, "user_level", userPoints, "user_points");
                            writableDatabase.update("level_progress", contentValues, "game_mode=?", new String[]{String.valueOf(gameMode)});
                            writableDatabase.close();
                            // Same extra keys as the DynamicGame16 result runnables, plus failed =
                            // 1.
                            final Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelNumber);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.gold);
                            intent.putExtra("diamond", game.diamonds);
                            intent.putExtra("level_id", game.levelId);
                            intent.putExtra("completed", game.completedFlag);
                            intent.putExtra("locked", game.lockedFlag);
                            intent.putExtra("point_min", game.pointMin);
                            intent.putExtra("point_average", game.pointAverage);
                            intent.putExtra("point_max", game.pointMax);
                            intent.putExtra("toplamPuan", game.pointsEarned);
                            intent.putExtra("toplamGold", game.totalGold);
                            intent.putExtra("level_TAG", game.logTag);
                            intent.putExtra("game_mode_name", game.gameModeName);
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);
                            // finish() keeps Back from the result screen from returning to this
                            // board.
                            game.finish();
                        }
                    });
                } else {
                    // Mode 0: cards and confirm come back whenever bonus points remain.
                    if (game.mode == 0) {
                        if (game.bonusPoints > 0) {
                            game.setCardsEnabled(true);
                            game.confirmButton.setEnabled(true);
                        }
                    } else if (game.mode == 1) {
                        // Mode 1: on every moveLimit-th move cards stay locked here while the
                        // flipRightOut2 listener swaps the layouts. With moveLimit 4, moves 4, 8
                        // and 12 swap. moveLimit must not be 0, since integer % 0 throws.
                        if (game.moveCount % game.moveLimit == 0 || game.bonusPoints <= 0)
                            return;
                        game.setCardsEnabled(true);
                        game.confirmButton.setEnabled(true);
                    } else if (game.mode == 2) {
                        // With more than two cards left, the shuffle listener takes over instead.
                        if (game.bonusPoints <= 0 || game.selectedCards.size() > 2)
                            return;
                        game.setCardsEnabled(true);
                        game.confirmButton.setEnabled(true);
                    }
                }
            }
        }, 400);
        // Runs when the second card's flip-out ends, so swap or shuffle starts only after it has
        // turned.
        flipRightOut2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (game.mode == 1) {
                    // Inverse of the mode 1 test in the delayed runnable, so for a given moveCount
                    // exactly one path proceeds.
                    if (game.moveCount % game.moveLimit != 0 || game.bonusPoints <= 0)
                        return;
                    final ConstraintLayout view1 = game.layoutFirst;
                    final ConstraintLayout view2 = game.layoutSecond;
                    // Positions come from getX/getY; translations are read separately so a layout
                    // moved earlier keeps its offset.
                    game.firstX = (int) view1.getX();
                    game.firstY = (int) view1.getY();
                    game.secondX = (int) view2.getX();
                    game.secondY = (int) view2.getY();
                    final float currentX1 = view1.getTranslationX();
                    final float currentY1 = view1.getTranslationY();
                    final float currentX2 = view2.getTranslationX();
                    final float currentY2 = view2.getTranslationY();
                    // Example: first at x 100, second at x 300, no translation: distanceX = 200
                    // and offsetX = 200, so view1 moves to +200 and view2 to -200, trading places.
                    game.distanceX = currentX1 + (float)(game.secondX - game.firstX);
                    game.distanceY = currentY1 + (float)(game.secondY - game.firstY);
                    game.offsetX = (float)(game.secondX - game.firstX) - currentX2;
                    game.offsetY = (float)(game.secondY - game.firstY) - currentY2;
                    Log.e("firstX", String.valueOf(game.firstX));
                    GameUtils.logWithSeparator(game.firstY, "firstY", "seperate", "----------------------------");
                    Log.e("secondX", String.valueOf(game.secondX));
                    GameUtils.logWithSeparator(game.secondY, "secondY", "seperate", "----------------------------");
                    Log.e("distanceX", String.valueOf(game.distanceX));
                    Log.e("distanceY", String.valueOf(game.distanceY));
                    final ObjectAnimator animX1 = GameUtils.animateFloat(view1, "translationX", new float[]{game.distanceX}, 1000L);
                    final ObjectAnimator animY1 = GameUtils.animateFloat(view1, "translationY", new float[]{game.distanceY}, 1000L);
                    final ObjectAnimator animX2 = GameUtils.animateFloat(view2, "translationX", new float[]{-game.offsetX}, 1000L);
                    final ObjectAnimator animY2 = GameUtils.animateFloat(view2, "translationY", new float[]{-game.offsetY}, 1000L);
                    // Each reset listener receives the view its animator moves.
                    animX1.addListener(new LayoutXResetListener(game, view1));
                    animY1.addListener(new LayoutYResetListener12(game, view1));
                    animX2.addListener(new ViewXResetListener(game, view2));
                    animY2.addListener(new ReturnLayoutYListener(game, view2));
                } else if (game.mode == 2) {
                    // Inverse of the mode 2 test in the delayed runnable: shuffle only with more
                    // than two selected cards.
                    if (game.bonusPoints <= 0 || game.selectedCards.size() <= 2)
                        return;
                    DynamicGame12.animateCardShuffle(game, game.shuffleCount);
                }
            }
        });
        // Cleared right after scheduling, before any delayed callback or animation listener runs.
        game.levelKey = "";
        game.levelTag = "";
    }
}
