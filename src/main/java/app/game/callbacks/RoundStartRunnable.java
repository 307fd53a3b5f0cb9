/*
 * Handles the end of a mismatched turn in DynamicGame6: it plays the wrong-move sound when volume
 * is on, flips both picked cards back, clears the two picks, and 400 ms later decides what
 * follows. With no moves left it shows the level-failed panel and wires its diamond, ad and cancel
 * buttons. Otherwise it re-enables play according to modeType, while a listener on the right
 * card's back flip swaps the two cards (mode 1) or relays the board (mode 2) in the cases where
 * play stays disabled. All state is read from and written to shared game fields.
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
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class RoundStartRunnable implements Runnable {
    public final DynamicGame6 game;

    @Override
    public void run() {
        // Başarısız hamle sonrası ses efekti çalıyoruz
        // Sound effect is played after a failed move
        if (game.volumeOn){
            // A new player is built for each mismatch and set to full volume (1f) on both the left
            // and right channels.
            MediaPlayer s = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            float volume = 1f;
            s.setVolume(volume, volume);
            s.start();
            // The player is not kept in any field; it is passed to Game6SoundReleaserAlt, which
            // this thread's Handler runs 500 ms after playback starts.
            new Handler().postDelayed(new Game6SoundReleaserAlt(game,s), 500);
        }
        // Null olan eşleşme yerine animasyonlu kartları boş halleri ile geri çeviriyoruz
        // Instead of mismatched pair, flipping the animated cards to their empty states
        AnimatorSet leftCardbackSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet leftCardSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        // The cards turn by rotation, so the perspective distance from game.cameraDistance is
        // applied to both faces before the flip starts, keeping the views from distorting
        // mid-turn.
        game.firstFrontView.setCameraDistance(game.cameraDistance);
        game.firstBackView.setCameraDistance(game.cameraDistance);
        // The out animator goes on the back view and the in animator on the front view, so both
        // faces of one card turn together.
        leftCardbackSet.setTarget(game.firstBackView);
        leftCardSet.setTarget(game.firstFrontView);
        // aynı işlem diğer tarafta
        // same  process for the other side
        AnimatorSet rightCardbackSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet rightCardSet = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);
        game.secondFrontView.setCameraDistance(game.cameraDistance);
        game.secondBackView.setCameraDistance(game.cameraDistance);
        rightCardbackSet.setTarget(game.secondBackView);
        rightCardSet.setTarget(game.secondFrontView);
        // animasyonları çalıştırıyoruz
        // run the animations
        leftCardbackSet.start();
        leftCardSet.start();
        rightCardbackSet.start();
        rightCardSet.start();
        // Kartlar geri döndükten sonra oyunun durumunu kontrol ediyoruz
        // Checking the game state after the cards have flipped back
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Puan kalmadıysa oyun durduruluyor ve seviye sonu ekranı gösteriliyor
                // When no points are left, the game stops and the level end screen is shown
                if (game.remainingMoves == 0) {
                    // Cards are disabled at once, 300 ms before the panel appears, so no card can
                    // be tapped while the panel comes in.
                    game.setCardsEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            game.darkOverlay.startAnimation(game.darkenAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.darkOverlay.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);
                            // The three panel buttons start disabled and come back 750 ms after
                            // the panel shows (about 1050 ms after the check), so they ignore
                            // early taps.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The diamond and ad items return only while rewardCount is
                                    // below 3; the cancel button always returns, so the player can
                                    // leave even after all three rewards are used.
                                    if(game.rewardCount < 3) {
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);
                    // Shine layout arkaplanını harekete geçiriyoruz
                    // running the shine layout background
                    AnimationDrawable animationDrawable = (AnimationDrawable) game.lowEnergyImage.getBackground();
                    animationDrawable.start();
                    // Parlama animasyonu başlatılıyor, ardından düğmeler sırayla hareketlendiriliyor
                    // Starting the shine animation, then animating the buttons in turn
                    GameUtils.startAnimationWithHandler(game.lowEnergyImage,game.scaleAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(game.rewardCount < 3) {
                                game.itemDiamondLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(game.rewardCount < 3) {
                                game.itemAdsLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);
                    // Elmas karşılığında ek puan alınıyor, bedel sırasıyla 1, 3 ve 5 elmas
                    // Buying extra points with diamonds, the cost is 1, 3 and 5 diamonds in turn
                    game.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DynamicGame6.playClickSound(game);
                            // Both items are disabled first so a double tap cannot buy twice. They
                            // are re-enabled only after a successful purchase that leaves rewards,
                            // and they stay disabled when the shop panel opens instead.
                            game.itemDiamondLayout.setEnabled(false);
                            game.itemAdsLayout.setEnabled(false);
                            // The cost follows rewardCount: 0 gives 1, 1 gives 3 and 2 gives 5. At
                            // 3 or more, diamondCost keeps its last value, but the purchase block
                            // below is skipped.
                            if (game.rewardCount == 0){
                                game.diamondCost = 1;
                            }
                            else if (game.rewardCount == 1){
                                game.diamondCost = 3;
                            }
                            else if (game.rewardCount == 2){
                                game.diamondCost = 5;
                            }
                            if (game.rewardCount < 3) {
                                // Example: 4 diamonds with rewardCount 1 costs 3, so rewardCount
                                // becomes 2, remainingMoves gains 3 and diamonds drop to 1. A
                                // later tap costs 5 and, since 1 < 5, opens the shop panel
                                // instead.
                                if (game.diamonds >= game.diamondCost) {
                                    game.rewardCount++;
                                    game.remainingMoves += 3;
                                    game.moveText.setText(String.valueOf(game.remainingMoves));
                                    game.diamonds -= game.diamondCost;
                                    SQLiteOpenHelper databaseHelper = game.dbHelper;
                                    int userId = game.userId;
                                    int userDiamond = game.diamonds;
                                    // Only the diamond column of the user_progress row whose id is
                                    // userId is written, and the database handle is opened and
                                    // closed within this click.
                                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("diamond", userDiamond);
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                                    db.close();
                                    game.yourDiamondText.setText(String.valueOf(game.diamonds));
                                    // Hiding the failure panel and the overlay and re-enabling the
                                    // cards and pause resumes the same level with the three added
                                    // moves.
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.darkOverlay.setVisibility(View.INVISIBLE);
                                    game.setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);
                                    // After the third purchase the four item views get the false
                                    // background and both items stay disabled for the rest of the
                                    // level. Otherwise setSumText refreshes diamondText from the
                                    // cost just paid, and both items are enabled again.
                                    if (game.rewardCount >= 3) {
                                        game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemBottomDiamond.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemBottomAds.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.itemDiamondLayout.setEnabled(false);
                                        game.itemAdsLayout.setEnabled(false);
                                    } else {
                                        GameUtils.setSumText(game.diamondCost, 2, game.diamondText);
                                        game.itemDiamondLayout.setEnabled(true);
                                        game.itemAdsLayout.setEnabled(true);
                                    }
                                } else
                                {
                                    // With too few diamonds, the shop panel pops up and nothing is
                                    // spent or counted.
                                    game.shopDiamondPanel.startAnimation(game.popupAnim);
                                    game.shopDiamondPanel.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    game.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DynamicGame6.playClickSound(game);
                            if(game.rewardCount < 3) {
                                // The ad is offered only while rewardCount is below 3. game is
                                // passed for both arguments of show, and nothing here changes
                                // moves, diamonds or rewardCount.
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    // Seviye sonu ekranından çıkış yapıyoruz
                    // Exiting from the level end screen
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button disables itself first so a repeated tap cannot write the
                            // database twice or open a second result screen.
                            game.cancelEnergyButton.setEnabled(false);
                            DynamicGame6.playClickSound(game);
                            // Points earned this level are added even though the level was lost;
                            // gold stays as it is.
                            game.points += game.earnedPoints;
                            game.gold += 0;
                            // Kullanıcı verilerini güncelliyoruz
                            // updating user data
                            SQLiteOpenHelper databaseHelper = game.dbHelper;
                            int userId = game.userId;
                            int userGold = game.gold;
                            int userDiamond = game.diamonds;
                            SQLiteDatabase db = databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("gold", userGold);
                            values.put("diamond", userDiamond);
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                            db.close();
                            // Seviye bilgilerini güncelliyoruz
                            // updating level data
                            SQLiteOpenHelper levelHelper = game.dbHelper;
                            String gameMode = game.gameMode;
                            int userLevel = game.levelNumber;
                            int userPoints = game.points;
                            SQLiteDatabase gameDb = levelHelper.getWritableDatabase();
                            ContentValues gameValues = new ContentValues();
                            gameValues.put("user_level", userLevel);
                            gameValues.put("user_points", userPoints);
                            gameDb.update("level_progress", gameValues, "game_mode=?", new String[]{String.valueOf(gameMode)});
                            gameDb.close();
                            // Daha sonra sonuç bilgileriyle birlikte sonuç activity'sine gidiyoruz
                            // Afterwards, we go to the result activity with the result information
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id", game.userId);
                            intent.putExtra("level_name", game.levelNumber);
                            intent.putExtra("user_points", game.points);
                            intent.putExtra("gold", game.gold);
                            intent.putExtra("diamond", game.diamonds);
                            intent.putExtra("level_id", game.dataId);
                            intent.putExtra("completed", game.levelCompleted);
                            intent.putExtra("locked", game.levelLocked);
                            intent.putExtra("point_min", game.starOneThreshold);
                            intent.putExtra("point_average", game.starTwoThreshold);
                            intent.putExtra("point_max", game.starThreeThreshold);
                            intent.putExtra("toplamPuan", game.earnedPoints);
                            intent.putExtra("toplamGold", game.goldReward);
                            intent.putExtra("level_TAG",  game.screenTag);
                            intent.putExtra("game_mode_name", game.gameMode);
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);
                            game.finish();
                        }
                    });
                } else {
                    // Oyun moduna göre puan kalmışsa kartları yeniden etkinleştiriyoruz
                    // re-enabling the cards if points remain, depending on the game mode
                    if (game.modeType == 0){
                        if (game.remainingMoves > 0) {
                            game.setCardsEnabled(true);
                            game.pauseButton.setEnabled(true);
                        }
                    }
                    else if (game.modeType == 1){
                        // In mode 1, every modeOneValue-th move is a swap turn, and modeOneValue
                        // must be nonzero or the modulo throws. With modeOneValue 3, moveCount 4
                        // gives 1, so the cards are re-enabled here. moveCount 6 gives 0, so they
                        // stay disabled and the back-flip listener below moves the two cards
                        // instead.
                        if (game.moveCount % game.modeOneValue != 0) {
                            if (game.remainingMoves > 0) {
                                game.setCardsEnabled(true);
                                game.pauseButton.setEnabled(true);
                            }
                        }
                    }
                    else if (game.modeType == 2){
                        // In mode 2, play resumes here only once two or fewer cards remain. With
                        // more, the back-flip listener relays the cards out and this branch leaves
                        // them disabled.
                        if (game.remainingMoves > 0 && (game.remainingCards.size() <= 2)){
                            game.setCardsEnabled(true);
                            game.pauseButton.setEnabled(true);
                        }
                    }
                }
            }
        }, 400);
        // kart geri döndükten sonra başka bir hareket mevcutsa, dizilim uygun hale getiriliyor
        // after the card has flipped back, the arrangement is rearranged if another move is due
        rightCardbackSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (game.modeType == 1){
                    if (game.moveCount % game.modeOneValue == 0) {
                        if (game.remainingMoves > 0) {
                            final ConstraintLayout leftBackLayout = game.firstContainer;
                            final ConstraintLayout rightBackLayout = game.secondContainer;
                            // getX and getY include the current translation, and the int cast
                            // drops any fraction; both positions are saved into the game before
                            // anything moves.
                            game.firstX = (int) leftBackLayout.getX();
                            game.firstY = (int) leftBackLayout.getY();
                            game.secondX = (int) rightBackLayout.getX();
                            game.secondY = (int) rightBackLayout.getY();
                            float oldFirstX = leftBackLayout.getTranslationX();
                            float oldFirstY = leftBackLayout.getTranslationY();
                            float oldSecondX = rightBackLayout.getTranslationX();
                            float oldSecondY = rightBackLayout.getTranslationY();
                            // These are target translations that swap the two containers. Example:
                            // first at X 100 with translationX 0, second at X 300 with
                            // translationX 20. distanceX = 300 - 100 + 0 = 200, so the first ends
                            // at 100 + 200 = 300. returnX = 300 - 100 - 20 = 180, so the second's
                            // translationX goes to -180 and it ends at (300 - 20) - 180 = 100. Y
                            // uses the same formulas.
                            game.distanceX = game.secondX - game.firstX + oldFirstX;
                            game.distanceY = game.secondY - game.firstY + oldFirstY;
                            game.returnX = game.secondX - game.firstX - oldSecondX;
                            game.returnY = game.secondY - game.firstY - oldSecondY;
                            Log.e("firstX", String.valueOf(game.firstX));
                            Log.e("firstY", String.valueOf(game.firstY));
                            Log.e("seperate", "----------------------------");
                            Log.e("secondX", String.valueOf(game.secondX));
                            Log.e("secondY", String.valueOf(game.secondY));
                            Log.e("seperate", "----------------------------");
                            Log.e("distanceX", String.valueOf(game.distanceX));
                            Log.e("distanceY", String.valueOf(game.distanceY));
                            // Each animator drives a translation property for 1000 ms, and the
                            // listener attached below runs at that animator's end.
                            ObjectAnimator moveXRight = GameUtils.animateFloat(leftBackLayout, "translationX", new float[]{game.distanceX}, 1000);
                            ObjectAnimator moveYRight = GameUtils.animateFloat(leftBackLayout, "translationY", new float[]{game.distanceY}, 1000);
                            ObjectAnimator moveXLeft = GameUtils.animateFloat(rightBackLayout, "translationX", new float[]{-game.returnX}, 1000);
                            ObjectAnimator moveYLEFT = GameUtils.animateFloat(rightBackLayout, "translationY", new float[]{-game.returnY}, 1000);
                            moveXRight.addListener(new Game6LayoutXListener(game, leftBackLayout));
                            moveYRight.addListener(new Game6LayoutYListener(game, leftBackLayout));
                            moveXLeft.addListener(new Game6LayoutXEndListener(game, rightBackLayout));
                            moveYLEFT.addListener(new LayoutYEndListener(game, rightBackLayout));
                        }
                    }
                }
                else if (game.modeType == 2){
                    if (game.remainingMoves > 0){
                        if (game.remainingCards.size() > 2){
                            // When more than two cards remain and moves are left, layoutCards
                            // rebuilds the arrangement using modeTwoValue.
                            DynamicGame6.layoutCards(game, game.modeTwoValue);
                        }
                    }
                }
            }
        });
        // sıfırlıyoruz
        // resetting
        game.firstPick = "";
        game.secondPick = "";
    }

    public RoundStartRunnable(DynamicGame6 game) {
        this.game = game;
    }
}
