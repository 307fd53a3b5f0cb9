/*
 * Runs one level of an 18-card memory game as an Android activity. onCreate reads the level from
 * the intent and the player's gold, diamonds and points from SQLite, sets the level's rules
 * through configureLevel, deals nine random images as shuffled pairs onto eighteen card layouts,
 * and wires every button. Each card tap flips that card and calls onCardSelected, which takes taps
 * two at a time and spends one move per pair; a match removes both layouts from cardList, the pool
 * that shuffleAndAnimateCards later swaps around the board. Scoring, turn cleanup, results and
 * retries run on Handler callbacks at fixed delays, so their order depends on those millisecond
 * offsets. The state lives in public fields, and the activity passes itself to the helper
 * runnables and animator listeners it schedules. A billing client sells a 200-diamond pack, gold
 * converts to diamonds, and a rewarded ad adds moves; diamond and gold changes are written back to
 * the database.
 */
package com.brinovo.dynamicmemorygame.careerscreen;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.d_2;
import c.a.a.a.e;
import c.a.a.a.f;

import app.career.effects.CardXPlacer18;
import app.career.effects.CardXResetListener;
import app.career.effects.CardYPlacer18;
import app.career.effects.CardYResetListener;
import app.career.effects.CareerGame18AdLoadHandler;
import app.career.effects.CareerGame18PlayerReleaser;
import app.career.effects.CareerGame18SpinTask;
import app.career.effects.CareerGameStarter;
import app.career.effects.EnableButtonRunnable2;
import app.career.effects.Game18ScoreUpdater;
import app.career.effects.Game18TurnFinisher;
import app.career.effects.ItemXSetListener;
import app.career.effects.NextItemXListener;
import app.career.effects.NextItemYListener;
import app.career.effects.ResultLauncher;
import app.career.effects.ResultLauncher2;
import app.career.effects.RoundStartTask;
import app.career.effects.ShiftNextYEndListener;
import app.career.effects.SoundReleaseRunnable18;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinovo.dynamicmemorygame.CareerModeActivity;
import com.brinovo.dynamicmemorygame.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The d(e, List<Purchase>) override below is how this activity satisfies f, and onUserEarnedReward
 * is how it satisfies the rewarded-ad listener. Nearly all state is held in public fields because
 * static helpers in this class, and the helper listeners and runnables, all receive the activity
 * instance rather than copies of its values.
 */
public class CareerGame18 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    public String levelTag = "Career18";

    //-----> WIDGETS <-----

    public ConstraintLayout baseLayout, exitLayout, shineLayout, notEnoughDiamondsView, settingsLayout, outOfMovesBackground, outOfMovesPanel, buyMovesButton, watchAdButton, buyMovesIcon, watchAdIcon, firstSwapLayout, secondSwapLayout;
    /**
     * The eighteen clickable card containers. Each one holds a cardFront and a cardBack image, and
     * its click handler in onCreate flips that pair of images and reports the pick to
     * onCardSelected.
     */
    public ConstraintLayout con1Layout, con2Layout, con3Layout, con4Layout, con5Layout, con6Layout, con7Layout, con8Layout, con9Layout, con10Layout, con11Layout, con12Layout, con13Layout, con14Layout, con15Layout, con16Layout, con17Layout, con18Layout;
    /**
     * Scratch slots filled by shuffleAndAnimateCards with the layouts it is swapping, indexed by
     * position in the shuffled cardList. Eighteen slots is enough because cardList never holds
     * more than eighteen layouts.
     */
    public ConstraintLayout[] cardLayouts = new ConstraintLayout[18];

    public ImageButton exitYesButton, exitNoButton, shopDiamondCancelButton, shopDiamondExitButton, settingsCancelButton, settingsExitButton, pauseButton, finishButton, buyDiamondButton, buyGoldButton, volumeButton;
    /**
     * The cardBack views hold the dealt image and carry its name as their tag. The flip-in
     * animator turns them toward the player when a card is tapped.
     */
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9, cardBack10, cardBack11, cardBack12, cardBack13, cardBack14, cardBack15, cardBack16, cardBack17, cardBack18;
    /**
     * The cardFront views are what a card shows before it is tapped. The flip-out animator turns
     * them away, so they are the hidden side once a card is picked.
     */
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, cardFront9, cardFront10, cardFront11, cardFront12, cardFront13, cardFront14, cardFront15, cardFront16, cardFront17, cardFront18;
    /**
     * The views of the two cards picked in the current turn, stored by onCardSelected so that code
     * scheduled later can reach the cards involved.
     */
    public ImageView firstCardFront, firstCardBack, secondCardFront, secondCardBack, animatedIcon;
    public ImageView shineImage, shineDiamondImage;

    /**
     * scoreImage is a text view despite its name. configureLevel sets it to a plus sign followed
     * by pointStep, and onCreate starts it hidden.
     */
    public TextView scoreText, scoreImage, movesText, levelText, lifeText, shineText;
    public TextView diamondText, movesCostText, diamondPriceText;

    /**
     * Read from the Volume preferences in onCreate and toggled by the volume button. Every sound
     * helper checks it before creating a MediaPlayer.
     */
    public boolean soundEnabled = true;

    /**
     * Loaded once in onCreate and reused. popupCloseAnim closes every panel, and warningAnimation
     * opens both the settings and the exit panels.
     */
    public Animation backgroundAnimation, panelAnimation, scoreAnim, iconAnimation, attentionAnimation, warningAnimation, popupCloseAnim, shineImageAnim, shineDiamondAnim, shineTextAnim;

    public SharedPreferences volumePrefs, radioPrefs, adPrefs;

    /**
     * The only editor of the three preference files that is kept. The volume button commits
     * through it, so the choice survives the next visit to this screen.
     */
    public SharedPreferences.Editor volumeEditor;

    public String volumeSetting;
    public String gameModeName;
    public String gameMode;
    /**
     * The image names of the first and second pick. Each cardNameN holds the image dealt to
     * container N after the 18-entry pair list is shuffled in onCreate.
     */
    public String firstSelectedCard, secondSelectedCard, cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName7, cardName8, cardName9, cardName10, cardName11, cardName12, cardName13, cardName14, cardName15, cardName16, cardName17, cardName18;
    /**
     * The nine distinct image names chosen for this level. Each name is dealt twice, which gives
     * eighteen cards.
     */
    public String[] cardImageNames;

    /**
     * Read from the Reklam preferences and used only to decide whether onCreate swaps in an
     * alternative background.
     */
    public int adCount;
    /**
     * Chooses the card set. A value of 1, which is also the default, deals image names; any other
     * value deals flag names.
     */
    public int radioMode;
    /**
     * Copied from the LevelData in the intent. levelName is numeric: configureLevel picks its
     * rules by it, and it is shown as the level label.
     */
    public int levelId, levelName, completed, locked;
    /**
     * Loaded from the database rows in onCreate. Purchases and the end-of-level save change them
     * in memory first, then write them back.
     */
    public int userId, userPoints, userLevel, userGold, userDiamond;
    /**
     * bonusMode is 0, 1 or 2 and is set through the setMode methods during configureLevel.
     * swapInterval applies only in mode 1 and specialGroupSize only in mode 2.
     */
    public int bonusMode = 0, swapInterval, specialGroupSize;
    /**
     * movesLeft falls by one per completed pair of taps. The level is won when matchedPairs
     * reaches pairsToWin, which configureLevel sets between 3 and 9.
     */
    public int movesLeft, pairsToWin, matchedPairs = 0;
    /**
     * Score values set by configureLevel from pointStep. For the first five levels they are 20, 30
     * and 40 with a step of 10.
     */
    public int pointStep, pointMin, pointAverage, pointMax;
    /**
     * totalGold starts as the level's gold reward from configureLevel and becomes 5 when the level
     * was already completed. The end-of-level save adds totalPoints and totalGold to the user
     * totals.
     */
    public int totalPoints = 0, sessionScore = 0, totalGold = 0;
    /**
     * spinFactorA takes the remaining moves when the last pair is matched. Only a positive value
     * schedules CareerGame18SpinTask.
     */
    public int spinFactorA, spinStartValue;
    /**
     * flipCount is 1 while one card waits for its partner and is reset to 0 after every second
     * pick. Its parity therefore tells which pick a tap is.
     */
    public int flipCount = 0, moveCount = 0;
    /**
     * Counts earned rewards. The first three add moves and raise the cost label; from the third
     * on, both move buttons are disabled.
     */
    public int movesPurchaseCount = 0, movesPurchaseCost;
    public int firstX, firstY, secondX, secondY;

    /**
     * cameraDistance is the screen density times 8000 and is applied to both faces of a card
     * before its flip animators start.
     */
    public float distanceX, distanceY, secondDistanceX, secondDistanceY, cameraDistance;

    public LevelData levelData;
    public ArrayList<LevelData> levelList;
    public GameDatabaseHelper dbHelper;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelSnapshot> levelProgressList;
    /**
     * The layouts still in play. It starts with all eighteen in a LinkedList, and each match
     * removes the two matched objects, so its size is always even.
     */
    public List<Object> cardList;

    public c.a.a.a.a_2 billingClient;
    /**
     * Filled by the product-details callback in onCreate. The buy-diamond button launches its flow
     * with the first entry.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();

    public RewardedAd rewardedAd;

    //-----> WIDGETS <-----

    public static void setBuyButtonEnabled(CareerGame18 game, boolean enabled) {
        // Changes the artwork together with the enabled state, so a disabled buy button shows the
        // hover image. Called from the billing connection callbacks in onCreate.
        game.buyDiamondButton.setEnabled(enabled);
        game.buyDiamondButton.setImageResource(enabled ? R.drawable.buybutonpink : R.drawable.buy_pink_button_hover);
    }

    // Swaps the positions of randomly chosen pairs of the remaining cards with a slide animation
    public static void shuffleAndAnimateCards(CareerGame18 game, int pairCount) {
        Log.e("listRandomCon Size", String.valueOf(game.cardList.size()));

        // The shuffle decides which remaining cards are paired for swapping. Consecutive entries 0
        // and 1, 2 and 3, and so on trade places.
        Collections.shuffle(game.cardList);
        // Number of cards that should move. For example, pairCount 2 moves four cards in two
        // swaps.
        int cardCount = pairCount * 2;
        // When the request fits the cards still in play, only the first cardCount shuffled entries
        // move. Otherwise the else branch swaps every remaining card. For example, pairCount 3
        // with four cards left swaps all four.
        if (cardCount <= game.cardList.size()) {
            // Steps by two so that each pass handles one swap. Index i plus 1 stays in range
            // because cardCount is even.
            for (int i = 0; i < cardCount; i = i + 2) {
                game.cardLayouts[i] = (ConstraintLayout) game.cardList.get(i);
                game.cardLayouts[i + 1] = (ConstraintLayout) game.cardList.get(i + 1);

                Log.e("cl[i]", String.valueOf(game.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardLayouts[i + 1]));

                Log.e("cl[i].getX()", String.valueOf(game.cardLayouts[i].getX()));
                // getX and getY return the on-screen position, layout position plus current
                // translation. The int casts drop any fraction of a pixel.
                int ix = (int) game.cardLayouts[i].getX();
                int iy = (int) game.cardLayouts[i].getY();
                int ix1 = (int) game.cardLayouts[i + 1].getX();
                int iy1 = (int) game.cardLayouts[i + 1].getY();

                // The current translations are needed because the animators set absolute
                // translation values, not offsets added to the existing ones.
                float ixx = game.cardLayouts[i].getTranslationX();
                float iyy = game.cardLayouts[i].getTranslationY();
                float ixx1 = game.cardLayouts[i + 1].getTranslationX();
                float iyy1 = game.cardLayouts[i + 1].getTranslationY();

                // Gap between the two cards. The first card moves forward by it and the second
                // moves back by it.
                float fix = ix1 - ix;
                float fiy = iy1 - iy;

                // Target translation is the old translation plus the gap, which puts the card
                // exactly at its partner's position. Example: card A at x 100 with translation 0
                // and card B at x 400 give a gap of 300, so A animates to translationX 300 and
                // ends at x 400.
                ObjectAnimator oaX = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationX", ixx + fix);
                oaX.setDuration(1000);
                oaX.start();
                ObjectAnimator oaY = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationY", iyy + fiy);
                oaY.setDuration(1000);
                oaY.start();
                // Equal to the old translation minus the gap. Continuing the example, if B had
                // translation 20, its target is 20 minus 300, which is -280, so B ends at x 100
                // where A was.
                ObjectAnimator oaX1 = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationX", -(fix - ixx1));
                oaX1.setDuration(1000);
                oaX1.start();
                ObjectAnimator oaY1 = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationY", -(fiy - iyy1));
                oaY1.setDuration(1000);
                oaY1.start();

                // The listeners receive the slot index and the coordinate the card travelled to,
                // so they can act on the card once its one-second animation ends.
                oaX.addListener(new CardXPlacer18(game, i, ix1));
                oaY.addListener(new CardYPlacer18(game, i, iy1));
                oaX1.addListener(new CardXResetListener(game, i, ix));
                oaY1.addListener(new ShiftNextYEndListener(game, i, iy));
            }
        } else {
            // Same swap with the loop bound by the whole list. The size is always even, so the
            // last pair is complete.
            for (int i = 0; i < game.cardList.size(); i = i + 2) {
                game.cardLayouts[i] = (ConstraintLayout) game.cardList.get(i);
                game.cardLayouts[i + 1] = (ConstraintLayout) game.cardList.get(i + 1);

                Log.e("cl[i]", String.valueOf(game.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardLayouts[i + 1]));

                Log.e("cl[i].getX()", String.valueOf(game.cardLayouts[i].getX()));
                int ix = (int) game.cardLayouts[i].getX();
                int iy = (int) game.cardLayouts[i].getY();
                int ix1 = (int) game.cardLayouts[i + 1].getX();
                int iy1 = (int) game.cardLayouts[i + 1].getY();

                float ixx = game.cardLayouts[i].getTranslationX();
                float iyy = game.cardLayouts[i].getTranslationY();
                float ixx1 = game.cardLayouts[i + 1].getTranslationX();
                float iyy1 = game.cardLayouts[i + 1].getTranslationY();

                float fix = ix1 - ix;
                float fiy = iy1 - iy;

                ObjectAnimator oaX = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationX", ixx + fix);
                oaX.setDuration(1000);
                oaX.start();
                ObjectAnimator oaY = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationY", iyy + fiy);
                oaY.setDuration(1000);
                oaY.start();
                ObjectAnimator oaX1 = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationX", -(fix - ixx1));
                oaX1.setDuration(1000);
                oaX1.start();
                ObjectAnimator oaY1 = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationY", -(fiy - iyy1));
                oaY1.setDuration(1000);
                oaY1.start();

                // This branch attaches a different set of end listeners from the partial swap
                // above, with the same arguments: slot index and destination coordinate.
                oaX.addListener(new ItemXSetListener(game, i, ix1));
                oaY.addListener(new CardYResetListener(game, i, iy1));
                oaX1.addListener(new NextItemXListener(game, i, ix));
                oaY1.addListener(new NextItemYListener(game, i, iy));
            }
        }

        final Handler handler1 = new Handler();
        // Runs EnableButtonRunnable2 after 1001 ms, one millisecond after the 1000 ms slides are
        // due to finish.
        handler1.postDelayed(new EnableButtonRunnable2(game), 1001);
    }

    /**
     * Called by each card's click handler once that card has been disabled and its flip has
     * started. The first tap of a pair only records the card. The second tap spends a move,
     * compares the two names, and schedules the follow-up work on Handlers. Example: a first tap
     * takes flipCount from 0 to 1 and stores the pick; a second tap takes it to 2, which gives
     * remainder 0, runs the turn, and resets flipCount to 0.
     */
    public static void onCardSelected(final CareerGame18 game, ConstraintLayout layout, ImageView frontImage, ImageView backImage, String cardName) {
        game.flipCount++;
        Log.e("hamle", String.valueOf(game.flipCount));
        int m = game.flipCount % 2;
        // An odd count means this is the first card of a pair. Its name and views are kept, and
        // the second name is cleared for the coming comparison.
        if (m == 1) {
            game.firstSelectedCard = cardName;
            game.secondSelectedCard = "";
            Log.e("birinciSecim", cardName);

            game.firstSwapLayout = layout;
            game.firstCardFront = frontImage;
            game.firstCardBack = backImage;

            Log.e("birinciCard", String.valueOf(backImage));
        } else if (m == 0) {

            // All cards and the pause button are locked while both cards are face up, so no third
            // tap can interfere. The delayed tasks scheduled below decide what happens next.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);

            // The move is charged before matching is judged, so a winning last pair still counts
            // against the moves. movesText shows the new value at once.
            game.movesLeft--;
            game.moveCount++;
            game.movesText.setText(String.valueOf(game.movesLeft));
            game.secondSelectedCard = cardName;
            Log.e("ikinciSecim", cardName);

            game.secondSwapLayout = layout;
            game.secondCardFront = frontImage;
            game.secondCardBack = backImage;

            Log.e("ikinciCard", String.valueOf(backImage));

            // Both names come from the same shuffled string objects, so identity marks a matching pair
            if (game.secondSelectedCard != "") {
                if (game.firstSelectedCard == game.secondSelectedCard) {

                    Log.e("listRandom", String.valueOf(game.cardList));
                    // Removal is by object, so the two matched containers leave the pool that
                    // later shuffles move, and only unmatched cards can be swapped.
                    game.cardList.remove(game.firstSwapLayout);
                    game.cardList.remove(game.secondSwapLayout);
                    Log.e("New listRandom", String.valueOf(game.cardList));

                    game.matchedPairs++;

                    final Handler handler0 = new Handler();
                    // Game18ScoreUpdater runs at 800 ms and Game18TurnFinisher at 1045 ms. The
                    // end-of-level tasks below are timed after both.
                    handler0.postDelayed(new Game18ScoreUpdater(game), 800);

                    final Handler handler1 = new Handler();
                    handler1.postDelayed(new Game18TurnFinisher(game), 1045);

                    // Winning is checked before running out of moves. With one move left, matching
                    // the last pair leaves movesLeft at 0 and still ends the level here.
                    if (game.matchedPairs == game.pairsToWin) {
                        // Any moves left at victory go to spinFactorA. With moves remaining, the
                        // spin task runs at 1500 ms and ResultLauncher at 3800 ms; otherwise the
                        // totals are saved at 1500 ms and ResultLauncher2 runs at 2000 ms.
                        game.spinFactorA = game.movesLeft;
                        if (game.spinFactorA > 0) {
                            final Handler handler2 = new Handler();
                            handler2.postDelayed(new CareerGame18SpinTask(game), 1500);

                            final Handler handler3 = new Handler();
                            handler3.postDelayed(new ResultLauncher(game), 3800);
                        } else {
                            // Game18ScoreUpdater adds the last pair's points at 800 ms; the totals are saved after it.
                            final Handler handler2 = new Handler();
                            handler2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The level's earnings are added to the stored totals. For
                                    // example, 100 gold plus a reward of 40 gives 140 to write.
                                    game.userPoints += game.totalPoints;
                                    game.userGold += game.totalGold;

                                    // The gold and the current diamond count go to the
                                    // user_progress row whose id is userId, which onCreate loaded.
                                    SQLiteDatabase updateDB = game.dbHelper.getWritableDatabase();
                                    ContentValues cv = new ContentValues();
                                    cv.put("gold", game.userGold);
                                    cv.put("diamond", game.userDiamond);
                                    updateDB.update("user_progress", cv, "id=?", new String[]{String.valueOf(game.userId)});
                                    updateDB.close();

                                    // Saves userLevel, the level number of the next level row,
                                    // together with the new points into every level_progress row
                                    // of this gameMode.
                                    SQLiteDatabase updateDB1 = game.dbHelper.getWritableDatabase();
                                    ContentValues cv1 = new ContentValues();
                                    cv1.put("user_level", game.userLevel);
                                    cv1.put("user_points", game.userPoints);
                                    updateDB1.update("level_progress", cv1, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
                                    updateDB1.close();
                                }
                            }, 1500);

                            final Handler handler3 = new Handler();
                            handler3.postDelayed(new ResultLauncher2(game), 2000);
                        }
                    } else if (game.movesLeft == 0) {
                        game.setCardsEnabled(false);
                        final Handler handler2 = new Handler();
                        handler2.postDelayed(new CareerGameStarter(game), 1500);
                    }
                } else {

                    final Handler handler = new Handler();
                    // A mismatch leaves both cards in play and schedules RoundStartTask at 1300
                    // ms, after the flips have been visible.
                    handler.postDelayed(new RoundStartTask(game), 1300);

                }
            }

            // Reset after every second pick, so flipCount is only ever 0 or 1 between taps and the
            // parity test above stays valid.
            game.flipCount = 0;
        }
    }

    public static void playClickSound(CareerGame18 game) {
        if (game.soundEnabled) {
            // A new player is created for each click so that overlapping clicks can sound
            // together. Nothing is created while sound is off.
            MediaPlayer sound = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            sound.setVolume(1.0f, 1.0f);
            sound.start();

            Handler soundUnloadHandler = new Handler();

            // The player is passed to SoundReleaseRunnable18, which runs 500 ms later, after the
            // short click has played.
            soundUnloadHandler.postDelayed(new SoundReleaseRunnable18(game, sound), 500);
        }

    }

    @Override
    public void d(e responseCode, List<Purchase> purchases) {

        Log.e("Purchase List", String.valueOf(purchases == null ? null : purchases.size()));

        // A null list skips crediting even when the response is 0, and the log above records null
        // instead of a size.
        if (responseCode.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // When purchase.c() is false, purchase.a() must be non-null; otherwise an
                // IllegalArgumentException stops the loop, and later purchases in the list are not
                // credited.
                if (!purchase.c()) {
                    if (purchase.a() == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }

                // Only an item whose purchase.b() equals diamond200 is credited. For example, a
                // balance of 35 diamonds becomes 235, is written to user_progress, and is shown at
                // once.
                if (purchase.b().equals("diamond200")) {
                    userDiamond += 200;

                    SQLiteDatabase updateDB1 = dbHelper.getWritableDatabase();
                    ContentValues cv1 = new ContentValues();
                    cv1.put("diamond", userDiamond);
                    updateDB1.update("user_progress", cv1, "id=?", new String[]{String.valueOf(userId)});
                    updateDB1.close();

                    diamondText.setText(String.valueOf(userDiamond));
                    // The shine overlay shows the amount just gained. The gold exchange below
                    // reuses the same overlay with the text 5.
                    shineText.setText("200");
                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler shineHandler = new Handler();
                    // The shine plays for 1500 ms. The diamond shop panel then gets its 400 ms
                    // close animation, after which it is hidden and the two move buttons are
                    // enabled again.
                    shineHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);

                            notEnoughDiamondsView.startAnimation(popupCloseAnim);
                            Handler panel2 = new Handler();
                            panel2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notEnoughDiamondsView.setVisibility(View.GONE);
                                    notEnoughDiamondsView.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    buyMovesButton.setEnabled(true);
                                    watchAdButton.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);

                }

                // Shown once for every purchase in the list, including any that are not
                // diamond200.
                Toast.makeText(getApplicationContext(),
                        R.string.purchase_success,
                        Toast.LENGTH_SHORT).show();
            }

        }

        // A response value of 1 only shows the cancel message and makes both move buttons usable
        // again. No balance changes.
        if (responseCode.a == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            buyMovesButton.setEnabled(true);
            watchAdButton.setEnabled(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen, keep-screen-on and sticky immersive mode hide the system bars and stop the
        // display from sleeping during play.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dynamic_game18);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        buyDiamondButton = findViewById(R.id.dynamic18_shop_buy_money_button);
        diamondPriceText = findViewById(R.id.dynamic18_price_text2);
        // The buy button starts disabled with its hover artwork. It becomes active only when the
        // billing connection callback reports 0.
        buyDiamondButton.setEnabled(false);
        buyDiamondButton.setImageResource(R.drawable.buy_pink_button_hover);

        // The activity is passed twice to this client, once as the context and once as the
        // purchase listener, which is the f implementation.
        c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
        billingClient = client;

        // Two callbacks are handed to client.d. b(e) receives a result whose a field decides
        // whether the buy button is enabled, and a() disables it again.
        client.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                if (billingResult.a == 0) {

                    // Once the result is 0 the button is enabled and product details for the
                    // single diamond200 item, of type inapp, are requested.
                    setBuyButtonEnabled(CareerGame18.this, true);

                    List<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = new ArrayList<>(skuList);

                    // The details callback shows the price for the diamond200 entry and keeps the
                    // whole list. The buy button later launches its flow with the first entry of
                    // that list.
                    billingClient.c(params, new c.a.a.a.h() {
                                @Override
                                public void a(e billingResult, List<SkuDetails> skuDetailsList) {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.b();
                                        String price = skuDetails.a();
                                        if ("diamond200".equals(sku)) {
                                            diamondPriceText.setText(price);
                                        }
                                    }
                                    CareerGame18.this.skuDetailsList = skuDetailsList;
                                    Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                                }
                            });
                } else {
                    // Any non-zero result leaves the buy button disabled, with the same artwork as
                    // at startup.
                    setBuyButtonEnabled(CareerGame18.this, false);
                }
            }

            @Override
            public void a() {

                setBuyButtonEnabled(CareerGame18.this, false);
            }
        });

        // The first initialize call has an empty completion callback; the second one is the call
        // that loads the rewarded ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // A rewarded ad is loaded only after initialization has completed. The outcome
                // goes to CareerGame18AdLoadHandler, which receives this activity.
                RewardedAd.load(
                        CareerGame18.this,
                        "ca-app-pub-0000000000000000/0000000000",
                        requestBuilder.build(),
                        new CareerGame18AdLoadHandler(CareerGame18.this));
            }
        });

        //-----> LAYOUT IDs <-----

        baseLayout = findViewById(R.id.dynamic18_cl_base);
        exitLayout = findViewById(R.id.dynamic18_cl_exit);
        // Every overlay starts hidden. The pause, back and purchase paths show them later and hide
        // them again with popupCloseAnim.
        exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic18_exit_yes);
        exitNoButton = findViewById(R.id.dynamic18_exit_no);

        levelText = findViewById(R.id.dynamic18_txt_level);
        lifeText = findViewById(R.id.dynamic18_txt_life);

        shineLayout = findViewById(R.id.dynamic18_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic18_shine_image);
        shineDiamondImage = findViewById(R.id.dynamic18_shine_diamond);
        shineText = findViewById(R.id.dynamic18_shine_text);
        notEnoughDiamondsView = findViewById(R.id.dynamic18_shopDiamond_main);
        notEnoughDiamondsView.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic18_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic18_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic18_shop_buy_gold_button);

        settingsLayout = findViewById(R.id.dynamic18_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic18_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic18_settings_exit);
        volumeButton = findViewById(R.id.dynamic18_volume_button);

        pauseButton = findViewById(R.id.dynamic18_pauseButton);
        outOfMovesBackground = findViewById(R.id.dynamic18_cl_karartma);
        // The dimming backdrop starts INVISIBLE and is shared by the settings panel, the exit
        // panel and the out-of-moves panel.
        outOfMovesBackground.setVisibility(View.INVISIBLE);
        buyMovesButton = findViewById(R.id.dynamic18_cl_item_diamond);
        watchAdButton = findViewById(R.id.dynamic18_cl_item_ads);

        outOfMovesPanel = findViewById(R.id.dynamic18_level_failed);
        outOfMovesPanel.setVisibility(View.GONE);

        animatedIcon = findViewById(R.id.dynamic18_low_energy);
        animatedIcon.setBackgroundResource(R.drawable.energy_low);

        scoreText = findViewById(R.id.dynamic18_textViewScore);
        // Score starts at 0 and the added-points label stays hidden until scoring shows it.
        scoreText.setText("0");
        movesText = findViewById(R.id.dynamic18_textViewMove);
        scoreImage = findViewById(R.id.dynamic18_textViewAddPoints);
        scoreImage.setVisibility(View.INVISIBLE);

        finishButton = findViewById(R.id.dynamic18_cancel_energy);

        buyMovesIcon = findViewById(R.id.dynamic18_item_bottom_cl_diamond);
        watchAdIcon = findViewById(R.id.dynamic18_item_bottom_cl_ads);

        diamondText = findViewById(R.id.dynamic18_your_diamond_text);
        movesCostText = findViewById(R.id.dynamic18_textDiamond);
        // The move cost starts at 1. onUserEarnedReward raises the label to 3 and then 5 as
        // rewards are used.
        movesCostText.setText("1");

        //-----> LAYOUT IDs <-----

        //-----> UYGULAMA İLE İLGİLİ DEĞİŞKENLER <-----

        adPrefs = getSharedPreferences("Reklam", MODE_PRIVATE);
        adPrefs.edit();
        // Counter read from the Reklam preferences, with 0 when absent. This screen only reads it.
        adCount = adPrefs.getInt("reklamSayisi", 0);

        // Every fourth ad cycle shows a random alternative background
        if (adCount % 4 == 3) {
            ArrayList<String> bgList = new ArrayList<>();
            // Builds the names different_bg3 to different_bg9, seven in all, because i runs 1 to 7
            // and each name uses i plus 2. The alternative background appears when adCount is 3,
            // 7, 11 and so on.
            for (int i = 1; i < 8; i++) {
                String str = "different_bg" + (i + 2);
                bgList.add(str);
            }
            Log.e("bgList", String.valueOf(bgList));
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            // Looks up the shuffled first name as a drawable in this package and uses it as the
            // board background.
            baseLayout.setBackgroundResource(getResources().getIdentifier(bgStr, "drawable", getPackageName()));
        }

        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // Stored as text; a missing key defaults to true, so sound is on until the player turns it
        // off.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));

        soundEnabled = Boolean.parseBoolean(volumeSetting);
        if (soundEnabled) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE);
        radioPrefs.edit();
        // radioMode decides between the image and flag card sets when cards are dealt below.
        radioMode = radioPrefs.getInt("radioMode", 1);

        final Handler musicDelay = new Handler();
        // The level-entry sound starts 500 ms after creation, and only when sound is enabled at
        // that moment.
        musicDelay.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mp.setVolume(1.0f, 1.0f);
                    mp.start();

                    final Handler handler = new Handler();
                    // The player is passed to CareerGame18PlayerReleaser, which runs 1500 ms
                    // later.
                    handler.postDelayed(new CareerGame18PlayerReleaser(CareerGame18.this, mp), 1500);
                }
            }
        }, 500);

        backgroundAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        panelAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        scoreAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        iconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        attentionAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
        warningAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
        shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);


        //----> CARD TURN ANIMATION <----

        final float scale = this.getResources().getDisplayMetrics().density;
        // Scales with screen density: a density of 2.0 gives 16000. A distance this large keeps
        // the rotating card inside the view during the 3D flip.
        cameraDistance = scale * 8000;

        //----> CARD TURN ANIMATION <----

        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        // The level arrives as the serializable nesne extra. Its numeric levelName drives
        // configureLevel and the label shown on screen.
        levelId = levelData.id;
        levelName = levelData.levelName;
        completed = levelData.completed;
        locked = levelData.locked;
        gameModeName = getIntent().getStringExtra("game_mode");

        dbHelper = new GameDatabaseHelper(this);
        // LevelDao returns the rows for the level after this one. Only their levelName is used, as
        // userLevel.
        levelList = new LevelDao().getCareerLevels(dbHelper, levelName + 1);
        SQLiteDatabase readDatabase = dbHelper.getWritableDatabase();
        // Reads every user_progress row into GameResult objects. The values are copied into fields
        // further down.
        Cursor cursor = readDatabase.rawQuery("SELECT * FROM user_progress", null);
        ArrayList<GameResult> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("user_name"));
            int gold = cursor.getInt(cursor.getColumnIndex("gold"));
            int diamond = cursor.getInt(cursor.getColumnIndex("diamond"));
            GameResult gameResult = new GameResult(id, name, gold, diamond);
            list.add(gameResult);
        }
        cursor.close();
        readDatabase.close();
        userProgressList = list;
        SQLiteDatabase readDatabase1 = dbHelper.getWritableDatabase();
        // Only the level_progress rows for the game_mode passed in the intent are read, so points
        // come from this mode's progress.
        Cursor cursor1 = readDatabase1.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(gameModeName)});
        ArrayList<LevelSnapshot> list1 = new ArrayList<>();
        while (cursor1.moveToNext()) {
            int id = cursor1.getInt(cursor1.getColumnIndex("id"));
            String mode = cursor1.getString(cursor1.getColumnIndex("game_mode"));
            String userName = cursor1.getString(cursor1.getColumnIndex("user_name"));
            int level = cursor1.getInt(cursor1.getColumnIndex("user_level"));
            int points = cursor1.getInt(cursor1.getColumnIndex("user_points"));
            LevelSnapshot userLevelProgress = new LevelSnapshot(id, mode, userName, level, points);
            list1.add(userLevelProgress);
        }
        cursor1.close();
        readDatabase1.close();
        levelProgressList = list1;

        // When more than one row is present, the last row's id, gold and diamonds are the ones
        // kept.
        for (GameResult gr : userProgressList) {
            userId = gr.id;
            userGold = gr.gold;
            userDiamond = gr.diamond;
        }
        diamondText.setText(String.valueOf(userDiamond));

        // Only the next row's level number is used: it is the user_level saved on a win
        for (LevelData ld : levelList) {
            userLevel = ld.levelName;
        }

        // The same rule applies here: the last matching level_progress row supplies gameMode and
        // userPoints for the end-of-level save.
        for (LevelSnapshot uld : levelProgressList) {
            gameMode = uld.gameMode;
            userPoints = uld.userPoints;
        }

        levelText.setText(String.valueOf(levelName));
        // The life counter shows the infinity sign instead of a number.
        lifeText.setText("\u221E");

        //-----> LISTENER BUTTONS <-----

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing locks every card and the pause button, then opens the settings panel
                // over the backdrop with the volume control available.
                playClickSound(CareerGame18.this);
                setCardsEnabled(false);
                pauseButton.setEnabled(false);
                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);

                outOfMovesBackground.setVisibility(View.VISIBLE);
                settingsLayout.startAnimation(warningAnimation);
                settingsLayout.setVisibility(View.VISIBLE);
            }
        });


        // Closing settings plays the close animation and, 200 ms later, hides the panel and
        // backdrop, restores the cards and the pause button, and disables the panel's own buttons
        // until the next pause.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                // The panel's buttons are disabled at once so that a second tap cannot start
                // another close animation.
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                settingsLayout.startAnimation(popupCloseAnim);
                Handler closeHandler = new Handler();
                closeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        outOfMovesBackground.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE);
                        settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        setCardsEnabled(true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });


        // The settings exit button behaves exactly like the cancel button: it only closes the
        // panel and resumes play.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                settingsLayout.startAnimation(popupCloseAnim);
                Handler closeHandler = new Handler();
                closeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        outOfMovesBackground.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE);
                        settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        setCardsEnabled(true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });


        // Toggles sound and commits the new value right away. Only turning sound on plays a click,
        // so the player hears the change.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled) {
                    soundEnabled = false;
                    // The button is looked up again before its image changes. The same view ID
                    // gives the same view in this layout.
                    volumeButton = findViewById(R.id.dynamic18_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);

                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();
                } else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.dynamic18_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);

                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();

                    // This player ignores soundEnabled because sound has just been switched on. It
                    // is released after 200 ms.
                    final MediaPlayer volumePlayer = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    volumePlayer.start();
                    final Handler volumeHandler = new Handler();
                    volumeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            volumePlayer.release();
                        }
                    }, 200);
                }
            }
        });


        // Closing the diamond shop enables the two move buttons at once. The panel is hidden when
        // its 200 ms close animation ends.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                buyMovesButton.setEnabled(true);
                watchAdButton.setEnabled(true);

                notEnoughDiamondsView.startAnimation(popupCloseAnim);
                Handler panel2 = new Handler();
                panel2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notEnoughDiamondsView.setVisibility(View.GONE);
                        notEnoughDiamondsView.clearAnimation();
                    }
                }, 200);
            }
        });


        // The shop's exit button does the same as its cancel button.
        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                buyMovesButton.setEnabled(true);
                watchAdButton.setEnabled(true);

                notEnoughDiamondsView.startAnimation(popupCloseAnim);
                Handler panel2 = new Handler();
                panel2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notEnoughDiamondsView.setVisibility(View.GONE);
                        notEnoughDiamondsView.clearAnimation();
                    }
                }, 200);
            }
        });


        // Exchanges 1000 gold for 5 diamonds. The move buttons are disabled during the exchange
        // and enabled again on both outcomes.
        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                buyMovesButton.setEnabled(false);
                watchAdButton.setEnabled(false);
                // Example: 2500 gold becomes 1500 and 10 diamonds become 15. With 999 gold nothing
                // changes and a not-enough-gold toast is shown.
                if (userGold >= 1000) {
                    userDiamond += 5;
                    userGold -= 1000;

                    // Diamonds and gold go to the same user_progress row in two separate updates.
                    // Each update opens and closes its own writable database.
                    SQLiteDatabase updateDB1 = dbHelper.getWritableDatabase();
                    ContentValues cv1 = new ContentValues();
                    cv1.put("diamond", userDiamond);
                    updateDB1.update("user_progress", cv1, "id=?", new String[]{String.valueOf(userId)});
                    updateDB1.close();


                    SQLiteDatabase updateDB = dbHelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("gold", userGold);
                    updateDB.update("user_progress", cv, "id=?", new String[]{String.valueOf(userId)});
                    updateDB.close();


                    diamondText.setText(String.valueOf(userDiamond));
                    shineText.setText("5");
                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler shineHandler = new Handler();
                    // The shine plays for 1500 ms, then the shop closes over 400 ms before the
                    // move buttons work again, the same sequence as the diamond purchase.
                    shineHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);

                            notEnoughDiamondsView.startAnimation(popupCloseAnim);
                            Handler panel2 = new Handler();
                            panel2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notEnoughDiamondsView.setVisibility(View.GONE);
                                    notEnoughDiamondsView.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    buyMovesButton.setEnabled(true);
                                    watchAdButton.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                } else {
                    Toast.makeText(CareerGame18.this.getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    buyMovesButton.setEnabled(true);
                    watchAdButton.setEnabled(true);
                }
            }
        });

        // Confirming exit starts the career mode screen and finishes this activity, so progress
        // from the unfinished level is not saved.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                Intent intent = new Intent(getApplicationContext(), CareerModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Declining exit closes the panel over 200 ms, then hides the backdrop and unlocks the
        // cards and the pause button.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);

                exitLayout.startAnimation(popupCloseAnim);
                Handler panel2 = new Handler();
                panel2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitYesButton.setEnabled(false);
                        exitNoButton.setEnabled(false);

                        // This path sets the backdrop to GONE, while the settings paths set it to
                        // INVISIBLE. Either way it is hidden and shown again later with VISIBLE.
                        outOfMovesBackground.setVisibility(View.GONE);

                        exitLayout.clearAnimation();
                        exitLayout.setVisibility(View.GONE);

                        setCardsEnabled(true);

                        pauseButton.setEnabled(true);
                    }
                }, 200);
            }
        });

        // Starts a purchase of the diamond200 pack, but only when a mobile or Wi-Fi network
        // reports CONNECTED. The result comes back through d.
        buyDiamondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(CareerGame18.this);
                // The move buttons stay disabled until d handles the result. With no network they
                // stay disabled after the toast.
                buyMovesButton.setEnabled(false);
                watchAdButton.setEnabled(false);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Each network type is checked for null before its state is read, since a device
                // may lack one of them.
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    d_2.a_2 flowParamsBuilder = new d_2.a_2();
                    // Uses the first stored product details. Only diamond200 was requested, so
                    // that is the only product the list can hold.
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    d_2 flowParams = flowParamsBuilder.a();
                    billingClient.b(CareerGame18.this, flowParams);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(CareerGame18.this.getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        //-----> LISTENER BUTTONS <-----

        configureLevel();

        // Runs after configureLevel on purpose. A level already completed pays 5 gold instead of
        // its configured reward, and reversing the order would let configureLevel overwrite the 5.
        if (completed == 1) {
            totalGold = 5;
        }


        // The containers are looked up after configureLevel, which touches only text views and
        // plain fields.
        con1Layout = findViewById(R.id.dynamic18_con1);
        con2Layout = findViewById(R.id.dynamic18_con2);
        con3Layout = findViewById(R.id.dynamic18_con3);
        con4Layout = findViewById(R.id.dynamic18_con4);
        con5Layout = findViewById(R.id.dynamic18_con5);
        con6Layout = findViewById(R.id.dynamic18_con6);
        con7Layout = findViewById(R.id.dynamic18_con7);
        con8Layout = findViewById(R.id.dynamic18_con8);
        con9Layout = findViewById(R.id.dynamic18_con9);
        con10Layout = findViewById(R.id.dynamic18_con10);
        con11Layout = findViewById(R.id.dynamic18_con11);
        con12Layout = findViewById(R.id.dynamic18_con12);
        con13Layout = findViewById(R.id.dynamic18_con13);
        con14Layout = findViewById(R.id.dynamic18_con14);
        con15Layout = findViewById(R.id.dynamic18_con15);
        con16Layout = findViewById(R.id.dynamic18_con16);
        con17Layout = findViewById(R.id.dynamic18_con17);
        con18Layout = findViewById(R.id.dynamic18_con18);

        cardFront1 = findViewById(R.id.dynamic18_cardFront1);
        cardFront2 = findViewById(R.id.dynamic18_cardFront2);
        cardFront3 = findViewById(R.id.dynamic18_cardFront3);
        cardFront4 = findViewById(R.id.dynamic18_cardFront4);
        cardFront5 = findViewById(R.id.dynamic18_cardFront5);
        cardFront6 = findViewById(R.id.dynamic18_cardFront6);
        cardFront7 = findViewById(R.id.dynamic18_cardFront7);
        cardFront8 = findViewById(R.id.dynamic18_cardFront8);
        cardFront9 = findViewById(R.id.dynamic18_cardFront9);
        cardFront10 = findViewById(R.id.dynamic18_cardFront10);
        cardFront11 = findViewById(R.id.dynamic18_cardFront11);
        cardFront12 = findViewById(R.id.dynamic18_cardFront12);
        cardFront13 = findViewById(R.id.dynamic18_cardFront13);
        cardFront14 = findViewById(R.id.dynamic18_cardFront14);
        cardFront15 = findViewById(R.id.dynamic18_cardFront15);
        cardFront16 = findViewById(R.id.dynamic18_cardFront16);
        cardFront17 = findViewById(R.id.dynamic18_cardFront17);
        cardFront18 = findViewById(R.id.dynamic18_cardFront18);
        cardBack1 = findViewById(R.id.dynamic18_cardBack1);
        cardBack2 = findViewById(R.id.dynamic18_cardBack2);
        cardBack3 = findViewById(R.id.dynamic18_cardBack3);
        cardBack4 = findViewById(R.id.dynamic18_cardBack4);
        cardBack5 = findViewById(R.id.dynamic18_cardBack5);
        cardBack6 = findViewById(R.id.dynamic18_cardBack6);
        cardBack7 = findViewById(R.id.dynamic18_cardBack7);
        cardBack8 = findViewById(R.id.dynamic18_cardBack8);
        cardBack9 = findViewById(R.id.dynamic18_cardBack9);
        cardBack10 = findViewById(R.id.dynamic18_cardBack10);
        cardBack11 = findViewById(R.id.dynamic18_cardBack11);
        cardBack12 = findViewById(R.id.dynamic18_cardBack12);
        cardBack13 = findViewById(R.id.dynamic18_cardBack13);
        cardBack14 = findViewById(R.id.dynamic18_cardBack14);
        cardBack15 = findViewById(R.id.dynamic18_cardBack15);
        cardBack16 = findViewById(R.id.dynamic18_cardBack16);
        cardBack17 = findViewById(R.id.dynamic18_cardBack17);
        cardBack18 = findViewById(R.id.dynamic18_cardBack18);

        // Nine distinct names are needed, one per pair, since eighteen cards hold nine pairs.
        cardImageNames = new String[9];
        ArrayList<String> imageNames = new ArrayList<>();

        // With radioMode 1 the pool is image1 to image220; otherwise it is flag1 to flag199. Both
        // pools are far larger than nine.
        if (radioMode == 1) {
            for (int i = 1; i < 221; i++) {
                imageNames.add("image" + i);
            }
        } else {
            for (int i = 1; i < 200; i++) {
                imageNames.add("flag" + i);
            }
        }
        // Shuffling the whole pool and taking the first nine gives nine different names with no
        // repeats.
        Collections.shuffle(imageNames);
        for (int i = 0; i < 9; i++) {
            cardImageNames[i] = imageNames.get(i);
        }

        cardName1 = cardImageNames[0];
        cardName2 = cardImageNames[1];
        cardName3 = cardImageNames[2];
        cardName4 = cardImageNames[3];
        cardName5 = cardImageNames[4];
        cardName6 = cardImageNames[5];
        cardName7 = cardImageNames[6];
        cardName8 = cardImageNames[7];
        cardName9 = cardImageNames[8];

        //------------------------------------------ IMAGE EKLE - ÇAPRAZ KAT ----------------------------------------------------------//

        List<String> imageList = new ArrayList<>(Arrays.asList(cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName7, cardName8, cardName9,
                cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName7, cardName8, cardName9));
        // The list holds each chosen name twice, as the same String object, so every name lands on
        // exactly two of the eighteen cards after the shuffle.
        Collections.shuffle(imageList);

        // The fields are reused: cardName1 to cardName9 held the distinct names and now hold the
        // dealt card for each slot.
        cardName1 = imageList.get(0);
        cardName2 = imageList.get(1);
        cardName3 = imageList.get(2);
        cardName4 = imageList.get(3);
        cardName5 = imageList.get(4);
        cardName6 = imageList.get(5);
        cardName7 = imageList.get(6);
        cardName8 = imageList.get(7);
        cardName9 = imageList.get(8);
        cardName10 = imageList.get(9);
        cardName11 = imageList.get(10);
        cardName12 = imageList.get(11);
        cardName13 = imageList.get(12);
        cardName14 = imageList.get(13);
        cardName15 = imageList.get(14);
        cardName16 = imageList.get(15);
        cardName17 = imageList.get(16);
        cardName18 = imageList.get(17);

        // A LinkedList copy of the eighteen containers, created before any card can be tapped, so
        // onCardSelected can remove matched layouts from it.
        cardList = new LinkedList<>(Arrays.asList(con1Layout, con2Layout, con3Layout, con4Layout, con5Layout, con6Layout, con7Layout, con8Layout, con9Layout, con10Layout, con11Layout, con12Layout, con13Layout, con14Layout, con15Layout, con16Layout, con17Layout, con18Layout));

        // Each back view carries its dealt name as a tag, matching the name its click handler
        // passes to onCardSelected.
        cardBack1.setTag(cardName1);
        cardBack2.setTag(cardName2);
        cardBack3.setTag(cardName3);
        cardBack4.setTag(cardName4);
        cardBack5.setTag(cardName5);
        cardBack6.setTag(cardName6);
        cardBack7.setTag(cardName7);
        cardBack8.setTag(cardName8);
        cardBack9.setTag(cardName9);
        cardBack10.setTag(cardName10);
        cardBack11.setTag(cardName11);
        cardBack12.setTag(cardName12);
        cardBack13.setTag(cardName13);
        cardBack14.setTag(cardName14);
        cardBack15.setTag(cardName15);
        cardBack16.setTag(cardName16);
        cardBack17.setTag(cardName17);
        cardBack18.setTag(cardName18);

        // Each name is resolved as a drawable in this package, so every name in the image or flag
        // pool must exist as a drawable resource.
        cardBack1.setImageResource(getResources().getIdentifier(cardName1, "drawable", getPackageName()));
        cardBack2.setImageResource(getResources().getIdentifier(cardName2, "drawable", getPackageName()));
        cardBack3.setImageResource(getResources().getIdentifier(cardName3, "drawable", getPackageName()));
        cardBack4.setImageResource(getResources().getIdentifier(cardName4, "drawable", getPackageName()));
        cardBack5.setImageResource(getResources().getIdentifier(cardName5, "drawable", getPackageName()));
        cardBack6.setImageResource(getResources().getIdentifier(cardName6, "drawable", getPackageName()));
        cardBack7.setImageResource(getResources().getIdentifier(cardName7, "drawable", getPackageName()));
        cardBack8.setImageResource(getResources().getIdentifier(cardName8, "drawable", getPackageName()));
        cardBack9.setImageResource(getResources().getIdentifier(cardName9, "drawable", getPackageName()));
        cardBack10.setImageResource(getResources().getIdentifier(cardName10, "drawable", getPackageName()));
        cardBack11.setImageResource(getResources().getIdentifier(cardName11, "drawable", getPackageName()));
        cardBack12.setImageResource(getResources().getIdentifier(cardName12, "drawable", getPackageName()));
        cardBack13.setImageResource(getResources().getIdentifier(cardName13, "drawable", getPackageName()));
        cardBack14.setImageResource(getResources().getIdentifier(cardName14, "drawable", getPackageName()));
        cardBack15.setImageResource(getResources().getIdentifier(cardName15, "drawable", getPackageName()));
        cardBack16.setImageResource(getResources().getIdentifier(cardName16, "drawable", getPackageName()));
        cardBack17.setImageResource(getResources().getIdentifier(cardName17, "drawable", getPackageName()));
        cardBack18.setImageResource(getResources().getIdentifier(cardName18, "drawable", getPackageName()));

        //------------------------------------------ IMAGE EKLE - ÇAPRAZ KAT ----------------------------------------------------------//


        con1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The container is disabled first, so a second tap on the same card cannot be
                // counted as the other half of the pair.
                con1Layout.setEnabled(false);

                // New animator sets are inflated on every tap. Each starts from its own values and
                // is not shared with another card.
                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                // Both faces get the density-scaled camera distance before the 3D rotation begins.
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);
                // The front turns away with the out animator while the back, which holds the dealt
                // image, turns in with the in animator.
                aeSet.setTarget(cardFront1);
                aiSet.setTarget(cardBack1);
                aeSet.start();
                aiSet.start();

                // Passes this card's container, its two faces and its dealt name. onCardSelected
                // stores them if this is the first pick.
                onCardSelected(CareerGame18.this, con1Layout, cardFront1, cardBack1, cardName1);

            }
        });
        // Second container, built like the first. It reports cardName2 with its own faces, so
        // matching still relies on the dealt name strings.
        con2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con2Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront2);
                aiSet.setTarget(cardBack2);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con2Layout, cardFront2, cardBack2, cardName2);

            }
        });
        // Third container, same sequence: disable itself, flip front out and back in, then report
        // cardName3.
        con3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con3Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront3);
                aiSet.setTarget(cardBack3);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con3Layout, cardFront3, cardBack3, cardName3);

            }
        });
        // Fourth container. Its flip and report match the first card's handler, using the fourth
        // faces and cardName4.
        con4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con4Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront4);
                aiSet.setTarget(cardBack4);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con4Layout, cardFront4, cardBack4, cardName4);

            }
        });
        // Fifth container, reporting cardName5 after starting its flip.
        con5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con5Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront5);
                aiSet.setTarget(cardBack5);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con5Layout, cardFront5, cardBack5, cardName5);

            }
        });
        // Sixth container, reporting cardName6 after starting its flip.
        con6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con6Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront6);
                aiSet.setTarget(cardBack6);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con6Layout, cardFront6, cardBack6, cardName6);

            }
        });
        // Seventh container, reporting cardName7 after starting its flip.
        con7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con7Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack7.setCameraDistance(cameraDistance);
                cardFront7.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront7);
                aiSet.setTarget(cardBack7);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con7Layout, cardFront7, cardBack7, cardName7);

            }
        });
        // Eighth container, reporting cardName8 after starting its flip.
        con8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con8Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack8.setCameraDistance(cameraDistance);
                cardFront8.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront8);
                aiSet.setTarget(cardBack8);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con8Layout, cardFront8, cardBack8, cardName8);

            }
        });
        // Ninth container, reporting cardName9. After dealing, this slot can hold any of the nine
        // names, not only the ninth one chosen.
        con9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con9Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack9.setCameraDistance(cameraDistance);
                cardFront9.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront9);
                aiSet.setTarget(cardBack9);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con9Layout, cardFront9, cardBack9, cardName9);

            }
        });
        // Tenth container, reporting cardName10, one of the second copies from the 18-entry pair
        // list.
        con10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con10Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack10.setCameraDistance(cameraDistance);
                cardFront10.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront10);
                aiSet.setTarget(cardBack10);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con10Layout, cardFront10, cardBack10, cardName10);

            }
        });
        // Eleventh container, reporting cardName11 after starting its flip.
        con11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con11Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack11.setCameraDistance(cameraDistance);
                cardFront11.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront11);
                aiSet.setTarget(cardBack11);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con11Layout, cardFront11, cardBack11, cardName11);

            }
        });
        // Twelfth container, reporting cardName12 after starting its flip.
        con12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con12Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack12.setCameraDistance(cameraDistance);
                cardFront12.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront12);
                aiSet.setTarget(cardBack12);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con12Layout, cardFront12, cardBack12, cardName12);

            }
        });
        // Thirteenth container, reporting cardName13 after starting its flip.
        con13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con13Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack13.setCameraDistance(cameraDistance);
                cardFront13.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront13);
                aiSet.setTarget(cardBack13);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con13Layout, cardFront13, cardBack13, cardName13);

            }
        });
        // Fourteenth container, reporting cardName14 after starting its flip.
        con14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con14Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack14.setCameraDistance(cameraDistance);
                cardFront14.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront14);
                aiSet.setTarget(cardBack14);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con14Layout, cardFront14, cardBack14, cardName14);

            }
        });
        // Fifteenth container, reporting cardName15 after starting its flip.
        con15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con15Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack15.setCameraDistance(cameraDistance);
                cardFront15.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront15);
                aiSet.setTarget(cardBack15);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con15Layout, cardFront15, cardBack15, cardName15);

            }
        });
        // Sixteenth container, reporting cardName16 after starting its flip.
        con16Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con16Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack16.setCameraDistance(cameraDistance);
                cardFront16.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront16);
                aiSet.setTarget(cardBack16);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con16Layout, cardFront16, cardBack16, cardName16);

            }
        });
        // Seventeenth container, reporting cardName17 after starting its flip.
        con17Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con17Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack17.setCameraDistance(cameraDistance);
                cardFront17.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront17);
                aiSet.setTarget(cardBack17);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con17Layout, cardFront17, cardBack17, cardName17);

            }
        });
        // Eighteenth and last container, reporting cardName18. This completes the set of eighteen
        // handlers that setCardsEnabled toggles as one group.
        con18Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                con18Layout.setEnabled(false);

                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack18.setCameraDistance(cameraDistance);
                cardFront18.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront18);
                aiSet.setTarget(cardBack18);
                aeSet.start();
                aiSet.start();

                onCardSelected(CareerGame18.this, con18Layout, cardFront18, cardBack18, cardName18);

            }
        });

    }

    /**
     * Plays the purchase sound used after a diamond purchase and after a gold exchange. Nothing
     * plays while sound is off.
     */
    public final void playItemBoughtSound() {
        if (soundEnabled) {
            final MediaPlayer mp2 = MediaPlayer.create(
                    getApplicationContext(),
                    R.raw.item_buyed
            );

            mp2.setVolume(1.0f, 1.0f);
            mp2.start();

            final Handler handler2 = new Handler();

            // The player is released 1000 ms after starting, long enough for the purchase sound.
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mp2.release();
                }
            }, 1000);
        }
    }

    // Seviye aralığına göre hamle, çift sayısı, puan sınırları ve altın ödülü belirlenir.
    public final void configureLevel() {

        // The range tests run top to bottom and each band ends where the next begins, so exactly
        // one branch matches any levelName from the lowest value up to 510. This first band also
        // catches 0 and negative values. Above 510 no branch runs: movesLeft, pairsToWin,
        // pointStep and the point thresholds stay 0, totalGold keeps its initial 0, and bonusMode
        // keeps its initial 0.
        if (levelName<= 5) {
            setModeZero();
            movesLeft = 6;
            pairsToWin = 3;
            pointStep = 10;
            // In the first bands the thresholds are pairs times step minus one step, then plus
            // nothing, then plus one step. With step 10 and 3 pairs that gives 20, 30 and 40.
            pointMin = 3 * pointStep - pointStep;
            pointAverage = 3 * pointStep;
            pointMax = 3 * pointStep + pointStep;
            totalGold = 40;
        } else if (levelName > 5 && levelName <= 8) {
            // Mode 1 with 3 stored as swapInterval. The bands that follow reuse mode 1 with
            // smaller values as the levels rise.
            setModeOne(3);
            movesLeft = 6;
            pairsToWin = 3;
            pointStep = 10;
            pointMin = 3 * pointStep - pointStep;
            pointAverage = 3 * pointStep;
            pointMax = 3 * pointStep + pointStep;
            totalGold = 40;
        } else if (levelName > 8 && levelName <= 10) {
            setModeOne(2);
            movesLeft = 6;
            pairsToWin = 3;
            pointStep = 10;
            pointMin = 3 * pointStep - pointStep;
            pointAverage = 3 * pointStep;
            pointMax = 3 * pointStep + pointStep;
            totalGold = 40;
        } else if (levelName > 10 && levelName <= 12) {
            setModeOne(1);
            movesLeft = 6;
            pairsToWin = 3;
            pointStep = 10;
            pointMin = 3 * pointStep - pointStep;
            pointAverage = 3 * pointStep;
            pointMax = 3 * pointStep + pointStep;
            totalGold = 40;
        } else if (levelName > 12 && levelName <= 15) {
            setModeZero();
            // From level 13 the minimum equals pairs times step. Example: 4 pairs with step 12
            // give 48, an average of 60 and a maximum of 72.
            movesLeft = 8;
            pairsToWin = 4;
            pointStep = 12;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 42;
        } else if (levelName > 15 && levelName <= 18) {
            setModeOne(4);
            movesLeft = 8;
            pairsToWin = 4;
            pointStep = 12;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 42;
        } else if (levelName > 18 && levelName <= 20) {
            setModeOne(3);
            movesLeft = 9;
            pairsToWin = 4;
            pointStep = 12;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 42;
        } else if (levelName > 20 && levelName <= 23) {
            // First use of mode 2, with 1 stored as specialGroupSize. These bands have fewer pairs
            // but more points per step.
            setModeTwo(1);
            movesLeft = 7;
            pairsToWin = 3;
            pointStep = 12;
            pointMin = 3 * pointStep;
            pointAverage = 3 * pointStep + pointStep;
            pointMax = 3 * pointStep + pointStep * 2;
            totalGold = 44;
        } else if (levelName > 23 && levelName <= 25) {
            setModeTwo(2);
            movesLeft = 8;
            pairsToWin = 3;
            pointStep = 14;
            pointMin = 3 * pointStep;
            pointAverage = 3 * pointStep + pointStep;
            pointMax = 3 * pointStep + pointStep * 2;
            totalGold = 44;
        } else if (levelName > 25 && levelName <= 28) {
            // Example for level 30, which falls in the band after this one: mode 1 with value 2, 8
            // moves, 4 pairs, step 14, thresholds 56, 70 and 84, and a reward of 44 gold.
            setModeOne(3);
            movesLeft = 8;
            pairsToWin = 4;
            pointStep = 14;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 44;
        } else if (levelName > 28 && levelName <= 32) {
            setModeOne(2);
            movesLeft = 8;
            pairsToWin = 4;
            pointStep = 14;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 44;
        } else if (levelName > 32 && levelName <= 40) {
            setModeOne(1);
            movesLeft = 8;
            pairsToWin = 4;
            pointStep = 14;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 44;
        } else if (levelName > 40 && levelName <= 45) {
            setModeZero();
            movesLeft = 9;
            pairsToWin = 5;
            pointStep = 16;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 2;
            totalGold = 46;
        } else if (levelName > 45 && levelName <= 49) {
            setModeOne(5);
            movesLeft = 9;
            pairsToWin = 5;
            pointStep = 16;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 2;
            totalGold = 46;
        } else if (levelName > 49 && levelName <= 54) {
            setModeOne(3);
            movesLeft = 10;
            pairsToWin = 5;
            pointStep = 16;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 2;
            totalGold = 46;
        } else if (levelName > 54 && levelName <= 60) {
            setModeTwo(1);
            movesLeft = 8;
            pairsToWin = 4;
            pointStep = 16;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 46;
        } else if (levelName > 60 && levelName <= 70) {
            setModeTwo(2);
            movesLeft = 9;
            pairsToWin = 4;
            pointStep = 18;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 50;
        } else if (levelName > 70 && levelName <= 75) {
            setModeOne(2);
            movesLeft = 10;
            pairsToWin = 5;
            pointStep = 16;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 2;
            totalGold = 46;
        } else if (levelName > 75 && levelName <= 85) {
            setModeOne(1);
            movesLeft = 10;
            pairsToWin = 5;
            pointStep = 18;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 2;
            totalGold = 48;
        } else if (levelName > 85 && levelName <= 90) {
            setModeZero();
            movesLeft = 9;
            pairsToWin = 6;
            pointStep = 20;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 2;
            totalGold = 50;
        } else if (levelName > 90 && levelName <= 94) {
            setModeOne(6);
            movesLeft = 9;
            pairsToWin = 6;
            pointStep = 22;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 2;
            totalGold = 52;
        } else if (levelName > 94 && levelName <= 97) {
            setModeOne(4);
            movesLeft = 10;
            pairsToWin = 6;
            pointStep = 24;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 2;
            totalGold = 52;
        } else if (levelName > 97 && levelName <= 100) {
            setModeOne(3);
            movesLeft = 10;
            pairsToWin = 6;
            pointStep = 24;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 2;
            totalGold = 54;
        } else if (levelName > 100 && levelName <= 104) {
            setModeTwo(3);
            movesLeft = 10;
            pairsToWin = 4;
            pointStep = 30;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 2;
            totalGold = 60;
        } else if (levelName > 104 && levelName <= 110) {
            setModeTwo(1);
            movesLeft = 10;
            pairsToWin = 5;
            pointStep = 30;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 2;
            totalGold = 60;
        } else if (levelName > 110 && levelName <= 115) {
            setModeOne(3);
            movesLeft = 11;
            pairsToWin = 6;
            pointStep = 30;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 2;
            totalGold = 60;
        } else if (levelName > 115 && levelName <= 120) {
            setModeOne(2);
            movesLeft = 11;
            pairsToWin = 6;
            pointStep = 32;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 2;
            totalGold = 62;
        } else if (levelName > 120 && levelName <= 130) {
            setModeOne(1);
            movesLeft = 12;
            pairsToWin = 6;
            pointStep = 34;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 2;
            totalGold = 64;
        } else if (levelName > 130 && levelName <= 134) {
            setModeTwo(3);
            movesLeft = 10;
            pairsToWin = 3;
            pointStep = 36;
            pointMin = 3 * pointStep;
            pointAverage = 3 * pointStep + pointStep;
            // From level 131 the maximum adds three steps instead of two: 3 pairs at 36 give 108,
            // 144 and 216.
            pointMax = 3 * pointStep + pointStep * 3;
            totalGold = 64;
        } else if (levelName > 134 && levelName <= 139) {
            setModeOne(2);
            movesLeft = 11;
            pairsToWin = 5;
            pointStep = 36;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 64;
        } else if (levelName > 139 && levelName <= 142) {
            setModeOne(1);
            movesLeft = 11;
            pairsToWin = 5;
            pointStep = 38;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 66;
        } else if (levelName > 142 && levelName <= 145) {
            setModeTwo(4);
            movesLeft = 12;
            pairsToWin = 4;
            pointStep = 40;
            pointMin = 4 * pointStep;
            pointAverage = 4 * pointStep + pointStep;
            pointMax = 4 * pointStep + pointStep * 3;
            totalGold = 70;
        } else if (levelName > 145 && levelName <= 150) {
            setModeTwo(1);
            movesLeft = 11;
            pairsToWin = 5;
            pointStep = 40;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 70;
        } else if (levelName > 150 && levelName <= 155) {
            setModeOne(1);
            movesLeft = 11;
            pairsToWin = 6;
            pointStep = 42;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 72;
        } else if (levelName > 155 && levelName <= 160) {
            setModeTwo(1);
            movesLeft = 11;
            pairsToWin = 6;
            pointStep = 44;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 72;
        } else if (levelName > 160 && levelName <= 165) {
            setModeTwo(2);
            movesLeft = 13;
            pairsToWin = 5;
            pointStep = 48;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 76;
        } else if (levelName > 165 && levelName <= 175) {
            setModeZero();
            movesLeft = 12;
            // Levels 166 to 175 are the first to ask for 8 pairs. They grant 12 moves, so at most
            // four wrong pairs of taps are allowed.
            pairsToWin = 8;
            pointStep = 48;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 76;
        } else if (levelName > 175 && levelName <= 178) {
            setModeOne(6);
            movesLeft = 13;
            pairsToWin = 8;
            pointStep = 50;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 78;
        } else if (levelName > 178 && levelName <= 182) {
            setModeOne(4);
            movesLeft = 14;
            pairsToWin = 8;
            pointStep = 52;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 80;
        } else if (levelName > 182 && levelName <= 185) {
            setModeTwo(3);
            movesLeft = 13;
            pairsToWin = 5;
            pointStep = 54;
            pointMin = 5 * pointStep;
            // Here the average adds two steps instead of one: 5 pairs at 54 give 270, 378 and 432.
            pointAverage = 5 * pointStep + pointStep * 2;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 84;
        } else if (levelName > 185 && levelName <= 190) {
            setModeZero();
            movesLeft = 16;
            // First band that asks for all nine pairs, so every card must be matched, with 16
            // moves.
            pairsToWin = 9;
            pointStep = 54;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 84;
        } else if (levelName > 190 && levelName <= 194) {
            setModeTwo(1);
            movesLeft = 12;
            pairsToWin = 6;
            pointStep = 54;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 86;
        } else if (levelName > 194 && levelName <= 200) {
            setModeTwo(2);
            movesLeft = 15;
            pairsToWin = 6;
            pointStep = 60;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 90;
        } else if (levelName > 200 && levelName <= 205) {
            setModeOne(3);
            movesLeft = 13;
            pairsToWin = 8;
            pointStep = 60;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 90;
        } else if (levelName > 205 && levelName <= 210) {
            setModeOne(2);
            movesLeft = 13;
            pairsToWin = 8;
            pointStep = 62;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 92;
        } else if (levelName > 210 && levelName <= 215) {
            setModeTwo(2);
            movesLeft = 14;
            pairsToWin = 6;
            pointStep = 64;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 96;
        } else if (levelName > 215 && levelName <= 219) {
            setModeTwo(3);
            movesLeft = 13;
            pairsToWin = 5;
            pointStep = 64;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 98;
        } else if (levelName > 219 && levelName <= 224) {
            setModeOne(1);
            movesLeft = 14;
            pairsToWin = 8;
            pointStep = 66;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 100;
        } else if (levelName > 224 && levelName <= 230) {
            setModeTwo(2);
            movesLeft = 14;
            pairsToWin = 6;
            pointStep = 70;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 106;
        } else if (levelName > 230 && levelName <= 234) {
            setModeOne(8);
            movesLeft = 16;
            pairsToWin = 9;
            pointStep = 70;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 106;
        } else if (levelName > 234 && levelName <= 238) {
            setModeTwo(1);
            movesLeft = 13;
            pairsToWin = 8;
            pointStep = 70;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 106;
        } else if (levelName > 238 && levelName <= 244) {
            setModeTwo(2);
            movesLeft = 14;
            pairsToWin = 6;
            pointStep = 72;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 108;
        } else if (levelName > 244 && levelName <= 250) {
            setModeTwo(3);
            movesLeft = 12;
            pairsToWin = 5;
            pointStep = 74;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 110;
        } else if (levelName > 250 && levelName <= 256) {
            setModeOne(6);
            movesLeft = 16;
            pairsToWin = 9;
            pointStep = 74;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 110;
        } else if (levelName > 256 && levelName <= 263) {
            setModeTwo(3);
            movesLeft = 15;
            pairsToWin = 6;
            pointStep = 78;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep * 2;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 116;
        } else if (levelName > 263 && levelName <= 267) {
            setModeOne(4);
            movesLeft = 16;
            pairsToWin = 9;
            pointStep = 78;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            // This band's maximum adds four steps: 9 pairs at 78 give 702, 858 and 1014.
            pointMax = 9 * pointStep + pointStep * 4;
            totalGold = 116;
        } else if (levelName > 267 && levelName <= 274) {
            setModeTwo(4);
            movesLeft = 14;
            pairsToWin = 5;
            pointStep = 80;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 120;
        } else if (levelName > 274 && levelName <= 280) {
            setModeOne(1);
            movesLeft = 14;
            pairsToWin = 8;
            pointStep = 80;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 120;
        } else if (levelName > 280 && levelName <= 284) {
            setModeOne(3);
            movesLeft = 16;
            pairsToWin = 9;
            pointStep = 80;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 120;
        } else if (levelName > 284 && levelName <= 290) {
            setModeTwo(2);
            movesLeft = 17;
            pairsToWin = 8;
            pointStep = 84;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 124;
        } else if (levelName > 290 && levelName <= 295) {
            setModeTwo(3);
            movesLeft = 14;
            pairsToWin = 6;
            pointStep = 86;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 126;
        } else if (levelName > 295 && levelName <= 300) {
            setModeOne(2);
            movesLeft = 16;
            pairsToWin = 9;
            pointStep = 86;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 126;
        } else if (levelName > 300 && levelName <= 306) {
            setModeTwo(4);
            movesLeft = 16;
            pairsToWin = 6;
            pointStep = 90;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 130;
        } else if (levelName > 306 && levelName <= 310) {
            setModeOne(1);
            movesLeft = 17;
            pairsToWin = 9;
            pointStep = 90;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 4;
            totalGold = 130;
        } else if (levelName > 310 && levelName <= 316) {
            setModeTwo(5);
            movesLeft = 13;
            pairsToWin = 5;
            pointStep = 92;
            pointMin = 5 * pointStep;
            pointAverage = 5 * pointStep + pointStep;
            pointMax = 5 * pointStep + pointStep * 3;
            totalGold = 132;
        } else if (levelName > 316 && levelName <= 320) {
            setModeTwo(1);
            movesLeft = 17;
            pairsToWin = 9;
            pointStep = 92;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 132;
        } else if (levelName > 320 && levelName <= 324) {
            setModeTwo(2);
            movesLeft = 16;
            pairsToWin = 8;
            pointStep = 94;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 136;
        } else if (levelName > 324 && levelName <= 330) {
            setModeTwo(3);
            movesLeft = 18;
            pairsToWin = 8;
            pointStep = 96;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 140;
        } else if (levelName > 330 && levelName <= 334) {
            setModeTwo(1);
            movesLeft = 18;
            pairsToWin = 9;
            pointStep = 96;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 4;
            totalGold = 140;
        } else if (levelName > 334 && levelName <= 340) {
            setModeTwo(4);
            movesLeft = 15;
            pairsToWin = 6;
            pointStep = 98;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 142;
        } else if (levelName > 340 && levelName <= 344) {
            setModeTwo(2);
            movesLeft = 18;
            pairsToWin = 9;
            pointStep = 100;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 4;
            totalGold = 144;
        } else if (levelName > 344 && levelName <= 360) {
            setModeTwo(3);
            movesLeft = 17;
            pairsToWin = 8;
            pointStep = 100;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 144;
        } else if (levelName > 360 && levelName <= 364) {
            setModeTwo(4);
            movesLeft = 19;
            pairsToWin = 8;
            pointStep = 104;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 150;
        } else if (levelName > 364 && levelName <= 370) {
            setModeTwo(4);
            movesLeft = 14;
            pairsToWin = 6;
            pointStep = 108;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 154;
        } else if (levelName > 370 && levelName <= 374) {
            setModeTwo(2);
            movesLeft = 18;
            pairsToWin = 9;
            pointStep = 108;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 154;
        } else if (levelName > 374 && levelName <= 380) {
            setModeTwo(5);
            movesLeft = 16;
            pairsToWin = 6;
            pointStep = 110;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 160;
        } else if (levelName > 380 && levelName <= 384) {
            setModeTwo(4);
            movesLeft = 18;
            pairsToWin = 8;
            pointStep = 112;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 164;
        } else if (levelName > 384 && levelName <= 390) {
            setModeTwo(5);
            movesLeft = 14;
            pairsToWin = 6;
            pointStep = 116;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 168;
        } else if (levelName > 390 && levelName <= 394) {
            setModeTwo(3);
            movesLeft = 18;
            pairsToWin = 9;
            pointStep = 118;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 170;
        } else if (levelName > 394 && levelName <= 400) {
            setModeTwo(5);
            movesLeft = 18;
            pairsToWin = 8;
            pointStep = 120;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 170;
        } else if (levelName > 400 && levelName <= 404) {
            setModeTwo(3);
            movesLeft = 18;
            pairsToWin = 9;
            pointStep = 120;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 170;
        } else if (levelName > 404 && levelName <= 410) {
            setModeTwo(6);
            movesLeft = 13;
            pairsToWin = 6;
            pointStep = 124;
            pointMin = 6 * pointStep;
            pointAverage = 6 * pointStep + pointStep;
            pointMax = 6 * pointStep + pointStep * 3;
            totalGold = 172;
        } else if (levelName > 410 && levelName <= 415) {
            setModeTwo(3);
            movesLeft = 17;
            pairsToWin = 9;
            pointStep = 124;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 172;
        } else if (levelName > 415 && levelName <= 420) {
            setModeTwo(5);
            movesLeft = 16;
            pairsToWin = 8;
            pointStep = 128;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 176;
        } else if (levelName > 420 && levelName <= 424) {
            setModeTwo(4);
            movesLeft = 19;
            pairsToWin = 9;
            pointStep = 130;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 178;
        } else if (levelName > 424 && levelName <= 429) {
            setModeTwo(6);
            movesLeft = 17;
            pairsToWin = 8;
            pointStep = 130;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 180;
        } else if (levelName > 429 && levelName <= 434) {
            setModeTwo(7);
            movesLeft = 18;
            pairsToWin = 8;
            pointStep = 132;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 186;
        } else if (levelName > 434 && levelName <= 440) {
            setModeTwo(5);
            movesLeft = 20;
            pairsToWin = 9;
            pointStep = 132;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 186;
        } else if (levelName > 440 && levelName <= 444) {
            setModeTwo(7);
            movesLeft = 17;
            pairsToWin = 8;
            pointStep = 132;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 186;
        } else if (levelName > 444 && levelName <= 450) {
            setModeTwo(6);
            movesLeft = 22;
            pairsToWin = 9;
            pointStep = 132;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 186;
        } else if (levelName > 450 && levelName <= 460) {
            setModeTwo(7);
            movesLeft = 16;
            pairsToWin = 8;
            pointStep = 140;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 190;
        } else if (levelName > 460 && levelName <= 470) {
            setModeTwo(6);
            movesLeft = 24;
            pairsToWin = 9;
            pointStep = 140;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 194;
        } else if (levelName > 470 && levelName <= 480) {
            setModeTwo(7);
            movesLeft = 26;
            pairsToWin = 9;
            pointStep = 144;
            pointMin = 9 * pointStep;
            // Here the average drops back to one step above the minimum while the maximum still
            // adds three: 9 pairs at 144 give 1296, 1440 and 1728.
            pointAverage = 9 * pointStep + pointStep;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 196;
        } else if (levelName > 480 && levelName <= 490) {
            setModeTwo(8);
            movesLeft = 18;
            pairsToWin = 8;
            pointStep = 144;
            pointMin = 8 * pointStep;
            pointAverage = 8 * pointStep + pointStep;
            pointMax = 8 * pointStep + pointStep * 3;
            totalGold = 196;
        } else if (levelName > 490 && levelName <= 500) {
            setModeTwo(8);
            movesLeft = 28;
            pairsToWin = 9;
            pointStep = 150;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 200;
        } else if (levelName > 500 && levelName <= 510) {
            // The last band, up to level 510, uses mode 2 with value 9, 28 moves for nine pairs,
            // and a 210 gold reward.
            setModeTwo(9);
            movesLeft = 28;
            pairsToWin = 9;
            pointStep = 160;
            pointMin = 9 * pointStep;
            pointAverage = 9 * pointStep + pointStep * 2;
            pointMax = 9 * pointStep + pointStep * 3;
            totalGold = 210;
        }

        // Shows the configured moves. For a level above 510 this shows 0, and the added-points
        // label reads +0.
        movesText.setText(String.valueOf(movesLeft));
        scoreImage.setText("+" + pointStep);

    }


    /**
     * Enables or disables all eighteen containers as a group. Used when panels open or close,
     * after rewards, and at the second pick of each turn.
     */
    public final void setCardsEnabled(boolean enabled) {
        con1Layout.setEnabled(enabled);
        con2Layout.setEnabled(enabled);
        con3Layout.setEnabled(enabled);
        con4Layout.setEnabled(enabled);
        con5Layout.setEnabled(enabled);
        con6Layout.setEnabled(enabled);
        con7Layout.setEnabled(enabled);
        con8Layout.setEnabled(enabled);
        con9Layout.setEnabled(enabled);
        con10Layout.setEnabled(enabled);
        con11Layout.setEnabled(enabled);
        con12Layout.setEnabled(enabled);
        con13Layout.setEnabled(enabled);
        con14Layout.setEnabled(enabled);
        con15Layout.setEnabled(enabled);
        con16Layout.setEnabled(enabled);
        con17Layout.setEnabled(enabled);
        con18Layout.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && flipCount % 2 == 1 && firstSwapLayout != null) {
            firstSwapLayout.setEnabled(false);
        }
    }

    /**
     * Mode 0 sets only bonusMode and leaves swapInterval and specialGroupSize with their earlier
     * values.
     */
    public final void setModeZero() {
        bonusMode = 0;
    }

    /**
     * Mode 1 stores the value given by configureLevel's band, from 1 to 8, in swapInterval.
     */
    public final void setModeOne(int value) {
        bonusMode = 1;
        swapInterval = value;
    }

    /**
     * Mode 2 stores the band's value, from 1 to 9, in specialGroupSize.
     */
    public final void setModeTwo(int value) {
        bonusMode = 2;
        specialGroupSize = value;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        setCardsEnabled(false);
        pauseButton.setEnabled(false);
        // The exit buttons are enabled on every open because the no button leaves them disabled
        // when it closes the panel.
        exitYesButton.setEnabled(true);
        exitNoButton.setEnabled(true);
        outOfMovesBackground.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(warningAnimation);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        movesPurchaseCount++;
        // Only the first three rewards add moves, 3 each: a player at 0 moves has 3 after the
        // first. A fourth or later reward only raises the counter.
        if (movesPurchaseCount <= 3) {
            movesLeft += 3;
            movesText.setText(String.valueOf(movesLeft));
            outOfMovesPanel.setVisibility(View.GONE);
            outOfMovesBackground.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            // The cost label goes from 1 to 3 after the first reward and to 5 after the second.
            // After the third, both move buttons and their icons are greyed out and disabled.
            if (movesPurchaseCount == 1) {
                movesCostText.setText("3");
            } else if (movesPurchaseCount == 2) {
                movesCostText.setText("5");
            } else if (movesPurchaseCount == 3) {
                buyMovesButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                watchAdButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                buyMovesIcon.setBackgroundResource(R.drawable.item_layout_false_bg);
                watchAdIcon.setBackgroundResource(R.drawable.item_layout_false_bg);
                buyMovesButton.setEnabled(false);
                watchAdButton.setEnabled(false);
            }
        }
    }

}
