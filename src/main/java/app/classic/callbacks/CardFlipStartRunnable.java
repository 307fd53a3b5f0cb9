/*
 * Runs after two picked cards are judged wrong. It can play the wrong sound, flips both cards back
 * and clears the remembered card names. After 400 ms it checks the remaining moves: with moves
 * left it gives input back, and at zero it opens the level-failed overlay and wires its diamond,
 * ad and cancel buttons. The diamond button buys three more moves at a rising price and saves
 * diamonds to user_progress. Cancel saves progress to both tables and moves on to ResultActivity.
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

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class CardFlipStartRunnable implements Runnable {
    public final ClassicGame12 game;

    public CardFlipStartRunnable(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.soundEnabled) {
            final MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            float volume = 1.0f;
            mp.setVolume(volume, volume);
            mp.start();
            // Each wrong sound creates a new MediaPlayer, so the player is passed to
            // ClassicGame12ReleaseTaskC after 500 ms rather than being kept in the game.
            new Handler().postDelayed(new ClassicGame12ReleaseTaskC(game,mp),500);

        }


        // Each card gets its own freshly loaded sets, because setTarget retargets a whole
        // AnimatorSet; this is what lets both cards flip at the same time.
        AnimatorSet card1Set1 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet card1Set2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        // Camera distance is set on both faces before any animator starts, so the rotation is
        // drawn with the game's perspective from the first frame.
        game.firstCardView.setCameraDistance(game.cameraDistance);
        game.firstCardBack.setCameraDistance(game.cameraDistance);


        // The out animator drives the back view and the in animator drives the face view, and the
        // second card uses the same pairing.
        card1Set1.setTarget(game.firstCardBack);
        card1Set2.setTarget(game.firstCardView);


        AnimatorSet card2Set1 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet card2Set2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        game.secondCardView.setCameraDistance(game.cameraDistance);
        game.secondCardBack.setCameraDistance(game.cameraDistance);

        card2Set1.setTarget(game.secondCardBack);
        card2Set2.setTarget(game.secondCardView);

        // All four sets start together, so both cards turn over at once.
        card1Set1.start();
        card1Set2.start();

        card2Set1.start();
        card2Set2.start();

        // The move check waits 400 ms so the flip can play before input returns or the overlay
        // appears; each new Handler posts to the looper of the thread running this runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only exactly zero opens the failed screen; a negative count matches neither
                // branch, and cards are left as they are.
                if (game.moves == 0) {
                    game.setCardsEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.dimLayout.startAnimation(game.dimAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.dimLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            // The overlay buttons stay off while it animates in and come back 750
                            // ms later, so an early tap cannot buy moves or leave the level.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The two reward items return only while fewer than three
                                    // rewards have been taken; cancel always returns.
                                    if (game.rewardCount < 3) {
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);

                    // The low-energy image's background has to be an AnimationDrawable, or this
                    // cast throws ClassCastException.
                    AnimationDrawable emptyEnergyAnim = (AnimationDrawable) game.lowEnergyImage.getBackground();
                    emptyEnergyAnim.start();

                    game.lowEnergyImage.startAnimation(game.scaleAnim);
                    // Staggered wobbles at 1500 and 2700 ms point first to the diamond item and
                    // then to the ad item, each only if rewards remain.
                    new Handler().postDelayed(new Runnable() {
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


                    // The listeners are set again each time moves reach zero; setOnClickListener
                    // replaces the old one, so repeated failures do not stack handlers.
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClassicGame12.playButtonSound(game);
                            // Both items are disabled at once, so a double tap cannot spend
                            // diamonds twice.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            // The price rises with each purchase: a rewardCount of 0, 1 or 2 costs
                            // 1, 3 or 5 diamonds. At 3 or more, extraPairs keeps its last value
                            // and nothing is bought.
                            if (game.rewardCount == 0) {
                                game.extraPairs = 1;
                            } else if (game.rewardCount == 1) {
                                game.extraPairs = 3;
                            } else if (game.rewardCount == 2) {
                                game.extraPairs = 5;
                            }
                            if (game.rewardCount < 3) {
                                // Example: with 4 diamonds and rewardCount 1 the price is 3, so
                                // moves grow by 3, diamonds drop to 1 and rewardCount becomes 2.
                                if (game.diamonds >= game.extraPairs) {
                                    game.rewardCount++;


                                    game.moves += 3;
                                    game.moveText.setText(String.valueOf(game.moves));


                                    game.diamonds -= game.extraPairs;

                                    // Only the diamond column is written, keyed by userId, and the
                                    // database handle is opened and closed within this click.
                                    SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", game.diamonds);
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                                    db.close();
                                    game.diamondText.setText(String.valueOf(game.diamonds));


                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimLayout.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third purchase, all four item backgrounds switch
                                    // to the false style and both items stay disabled here.
                                    if (game.rewardCount >= 3) {
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    } else {
                                        // extraPairs + 2 equals the next price: after paying 1 it
                                        // shows 3, and after paying 3 it shows 5.
                                        TextView diamondCountText = game.diamondCountText;
                                        // price of the next purchase
                                        diamondCountText.setText(String.valueOf(game.extraPairs + 2));
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                } else {

                                    // With too few diamonds, the shop popup opens and nothing is
                                    // spent; the items disabled above are not re-enabled in this
                                    // branch.
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });


                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClassicGame12.playButtonSound(game);
                            // The ad is offered only while fewer than three rewards have been
                            // taken; this handler itself changes no counters.
                            if (game.rewardCount < 3) {
                                game.rewardedAd.show(game, game);

                            }
                        }
                    });


                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabling the button first keeps a second tap from writing progress
                            // and starting ResultActivity twice.
                            game.cancelEnergyButton.setEnabled(false);
                            ClassicGame12.playButtonSound(game);
                            // bonusPoints are added to userPoints on this failed path too, before
                            // the points are saved.
                            game.userPoints += game.bonusPoints;
                            game.gold += 0;

                            // Two separate updates are made: user_progress, keyed by userId, gets
                            // gold and diamonds, and level_progress, keyed by gameMode, gets the
                            // level and points. Each update opens and closes its own database
                            // handle.
                            SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("gold", game.gold);
                            values.put("diamond", game.diamonds);
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                            db.close();

                            SQLiteDatabase db2 = game.dbHelper.getWritableDatabase();
                            ContentValues values2 = new ContentValues();
                            values2.put("user_level", game.levelNumber);
                            values2.put("user_points", game.userPoints);
                            db2.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
                            db2.close();


                            // Several keys differ from the field they carry ("point_min" holds
                            // timeLimit, "level_TAG" holds logTag), so they must not be renamed
                            // to match. "failed" = 1 marks a lost level.
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelNumber);
                            intent.putExtra("user_points", game.userPoints);
                            intent.putExtra("gold", game.gold);
                            intent.putExtra("diamond", game.diamonds);
                            intent.putExtra("level_id", game.levelId);
                            intent.putExtra("completed", game.levelCompleted);
                            intent.putExtra("locked", game.levelLocked);
                            intent.putExtra("point_min", game.timeLimit);
                            intent.putExtra("point_average", game.scoreTarget);
                            intent.putExtra("point_max", game.maxScore);
                            intent.putExtra("toplamPuan", game.bonusPoints);
                            intent.putExtra("toplamGold", game.goldReward);
                            intent.putExtra("level_TAG", game.logTag);
                            intent.putExtra("game_mode_name", game.gameModeExtra);
                            intent.putExtra("failed", 1);
                            // finish() follows startActivity, so the failed game leaves the back
                            // stack and back does not return to it.
                            game.startActivity(intent);
                            game.finish();
                        }
                    });

                } else if (game.moves > 0) {
                    // With moves left, cards and pause are re-enabled once the 400 ms wait ends.
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }

            }
        }, 400);

        card2Set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);


            }
        });

        // The names are cleared right away, before the 400 ms check and before the flips finish,
        // so the next pick starts with no remembered cards.
        game.firstCardName = "";
        game.secondCardName = "";
    }

}
