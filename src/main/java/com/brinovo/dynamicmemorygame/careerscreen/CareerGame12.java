/*
 * Runs one career level of a twelve-card memory game. onCreate loads the level and saved progress
 * from SQLite, sets moves, pair target and score values through setupLevel, deals six random
 * pictures as twelve face-down cards and wires every button. Each card tap flips the card and
 * calls onCardSelected, which takes taps in twos, spends a move per pair, drops matched layouts
 * from shuffledCardLayouts and posts delayed tasks for scoring, results or running out of moves.
 * Overlays handle pausing, sound, exiting, a diamond shop and rewarded ads that add moves. State
 * lives in public fields shared with helper runnables, ordered by Handler delays.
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
import android.util.DisplayMetrics;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.util.GameUtils;

import app.career.effects.AdLoadCallback2;
import app.career.effects.CardFlipStarter3;
import app.career.effects.CardSlotXListener;
import app.career.effects.CareerGame12CardYListener;
import app.career.effects.CareerGame12SoundRelease;
import app.career.effects.EnableNextTask;
import app.career.effects.GameStartAnimationTask;
import app.career.effects.NextTileXPlacer;
import app.career.effects.NextTileXSetter;
import app.career.effects.NextTileYPlacer;
import app.career.effects.NextTileYSetter;
import app.career.effects.PlayerReleaseRunnable;
import app.career.effects.ProgressSaver;
import app.career.effects.ResultIntentLauncher;
import app.career.effects.ResultLauncher3;
import app.career.effects.ScoreTickTask;
import app.career.effects.StateCheckTask2;
import app.career.effects.TileXSetter;
import app.career.effects.TileYSetter;

import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;

import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinovo.dynamicmemorygame.CareerModeActivity;
import com.brinovo.dynamicmemorygame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements f through d and OnUserEarnedRewardListener through onUserEarnedReward. Fields are
 * public, and shuffleAndAnimateCards, onCardSelected, playButtonSound and setBuyButtonState are
 * static methods that take the activity as a parameter, so every object constructed with a
 * CareerGame12 reference, such as the runnables and animator listeners used below, has access to
 * the same game state.
 */
public class CareerGame12 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    public int pendingGold;
    public int streakCount;

    /**
     * Added into userPoints by the inline save that runs when the last pair is matched with no
     * moves left; it starts at 0.
     */
    public int pendingPoints = 0; // Önce PUAN için

    public TextView levelText, lifeText;
    public TextView yourDiamondText, scoreText, diamondText, moveText, addPointsText, shineText;
    public TextView priceText;
    public ImageButton settingsCancelButton, settingsExitButton, volumeButton, buyGoldButton;
    public ImageButton shopDiamondCancelButton, shopDiamondExitButton, pauseButton;
    public ImageButton exitYesButton, exitNoButton;

    public ConstraintLayout baseLayout;
    public ConstraintLayout darkenLayout, exitLayout, settingsLayout, shopDiamondLayout, shineLayout;
    public ConstraintLayout diamondItemLayout, adsItemLayout, bottomDiamondLayout, bottomAdsLayout;
    public ConstraintLayout levelFailedLayout;

    public ImageButton cancelEnergyButton;
    /**
     * Incremented on every second pick, whether or not the two cards match, so it counts pair
     * attempts rather than only misses.
     */
    public int wrongMoveCount = 0;

    public ImageButton buyMoneyButton;
    public String logTag = "Career12";

    /**
     * Holds the b_2 instance created in onCreate; onCreate's callback calls its c with the product
     * query, and the buy button handler calls its b with this activity and the d_2 object built
     * from skuDetails.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * Replaced by the list handed to the product query callback; the buy button reads only its
     * first entry, so the query must have answered before a purchase is attempted.
     */
    public List<SkuDetails> skuDetails = new ArrayList<>();

    /**
     * Edits the "Volume" preferences, where "volumeSettings" is stored as the text "true" or
     * "false" rather than as a boolean.
     */
    public SharedPreferences.Editor volumeEditor;
    public SharedPreferences volumePreferences;

    public SharedPreferences radioPreferences;

    /**
     * Read once in onCreate for the "reklamSayisi" counter; this class does not write it.
     */
    public SharedPreferences adPreferences;

    /**
     * Loaded with LevelDao.getCareerLevels for currentLevel + 1; onCreate copies the last entry's
     * fields into extra, userLevel, levelMode, slotA, slotB, levelCount and levelTheme.
     */
    public ArrayList<LevelData> gameLevelList;
    /**
     * levelList holds the level_progress rows for the intent's game mode and playerList every
     * user_progress row; in both cases onCreate keeps the values of the last row only.
     */
    public ArrayList<LevelSnapshot> levelList;
    public ArrayList<GameResult> playerList;

    public LevelData levelData;

    public RewardedAd rewardedAd;

    public GameDatabaseHelper gameDatabaseHelper;

    /**
     * levelID, currentLevel, levelCompleted and levelLocked come from the intent's LevelData;
     * userID, userGold and userDiamond from the last user_progress row; goldReward is set by
     * setupLevel and then forced to 5 when the level was already completed; rewardCount gates the
     * ad rewards to three; savedMovesLeft is the moves count captured when the last pair is
     * matched.
     */
    public int
            levelID,
            currentLevel,
            levelCompleted,
            adCounter,
            rewardCount = 0,
            rewardMode = 0,
            modeOneValue,
            modeTwoValue,
            levelLocked,
            userID,
            userGold,
            userDiamond,
            extra,
            levelMode,
            slotA,
            slotB,
            levelCount,
            userLevel,
            userPoints,
            goldReward = 0,
            savedMovesLeft;

    /**
     * movesLeft is the remaining pair attempts shown in moveText, matchesNeeded the number of
     * matched pairs that ends the level, and pointsPerMatch the value shown in addPointsText;
     * setupLevel assigns all three together with threshold1 to threshold3.
     */
    public int
            animStepA = 0,
            animStepB,
            animDelayA,
            animDelayB,
            movesLeft,
            matchesNeeded,
            pointsPerMatch,
            threshold1,
            threshold2,
            threshold3,
            hintCount;

    public int
            matchedPairs = 0; // ne kadar kart eşleştirdi

    /**
     * Between pairs it only holds 0 or 1, because onCardSelected sets it back to 0 after each
     * second pick; setCardsEnabled reads its parity to know whether a first card is still waiting.
     */
    public int
            moveCount = 0; // kaç kez kart seçti

    public float scaleA, scaleB, scaleC, scaleD;

    /**
     * levelGameMode comes from the last matching level_progress row and is the key of the
     * zero-moves save; gameMode is the raw "game_mode" intent extra used for the query.
     */
    public String levelGameMode, gameMode;

    public ImageView
            cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, cardFront9,
            cardFront10, cardFront11, cardFront12, cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7,
            cardBack8, cardBack9, cardBack10, cardBack11, cardBack12;

    public ImageView
            firstCardImageView, firstCardBackImageView, secondCardImageView, secondCardBackImageView,
            lowEnergyImageView, shineImageView, shineDiamondImageView;

    /**
     * firstSelectedLayout and secondSelectedLayout remember the two cards of the current pair, so
     * a match can be removed from shuffledCardLayouts and setCardsEnabled can keep a waiting first
     * card disabled.
     */
    public ConstraintLayout
            firstSelectedLayout, secondSelectedLayout, cardLayout1, cardLayout2, cardLayout3, cardLayout4,
            cardLayout5, cardLayout6, cardLayout7, cardLayout8, cardLayout9, cardLayout10, cardLayout11,
            cardLayout12;

    /**
     * Filled by shuffleAndAnimateCards so that slots i and i + 1 hold the two layouts that swap
     * places in one step; slots beyond the swapped cards keep whatever they held before.
     */
    public ConstraintLayout[] cardLayouts = new ConstraintLayout[12];

    /**
     * Picture names of the current pair; the first is set on each first pick, the second on the
     * pick that completes the pair.
     */
    public String firstSelectedCard, secondSelectedCard;

    /**
     * Set once in onCreate as 8000 times the screen density and applied to both faces of a card
     * before it flips.
     */
    public float cameraDistance;

    /**
     * Starts true and is then replaced by the saved "volumeSettings" value; every sound in this
     * class plays only while it is true.
     */
    public boolean soundControl = true;

    public String volumeSettings;
    public String levelTheme;

    public Animation darkenAnim, levelCompletedAnim, pointsAnim, scaleAnim, wobbleAnim, popupAnim, popupCloseAnim;
    public Animation shineImageAnim, shineDiamondAnim, shineTextAnim;

    /**
     * Read from "RadioButton" preferences with default 1; value 1 picks the image set and any
     * other value the flag set.
     */
    public int radioMode;
    /**
     * The six distinct picture names drawn for this game; cardImage1 to cardImage12 first copy
     * them and then hold the shuffled twelve board positions.
     */
    public String[] cardImage;
    public String cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8,
            cardImage9, cardImage10, cardImage11, cardImage12;
    /**
     * Starts with all twelve card layouts and loses two entries per matched pair, so it holds the
     * cards still in play; the declared element type is Object, so each read is cast to
     * ConstraintLayout.
     */
    public List<Object> shuffledCardLayouts;

    /**
     * Shows buy_pink_button_hover while the button is disabled and buybutonpink while it is
     * enabled, keeping the picture in step with the enabled state.
     */
    public static void setBuyButtonState(CareerGame12 activity, boolean enabled) {
        activity.buyMoneyButton.setEnabled(enabled);
        activity.buyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
    }

    /**
     * Shuffles the in-play layouts, then walks them two at a time and animates each pair so the
     * two cards trade screen positions over 1000 ms. kartSayisi caps how many pairs are swapped;
     * when the list has fewer than kartSayisi * 2 entries, every remaining pair is swapped
     * instead. Each branch attaches its own set of listener classes, built with the slot index and
     * the coordinate the card is heading for.
     */
    public static void shuffleAndAnimateCards(CareerGame12 activity, int kartSayisi) {

        GameUtils.logSize(activity.shuffledCardLayouts, "listRandomCon Size");
        // Shuffling first makes the pairing random, so which cards trade places changes on every
        // call.
        Collections.shuffle(activity.shuffledCardLayouts);

        // Example: with kartSayisi 3 and ten cards left, 6 <= 10 and three pairs (slots 0 to 5)
        // are swapped; with kartSayisi 6 and ten cards left, the else branch swaps all five pairs.
        if ((kartSayisi * 2) <= activity.shuffledCardLayouts.size()) {
            // i advances by 2, so slots i and i + 1 are the two partners of one swap.
            for (int i = 0; i < kartSayisi * 2; i += 2) {
                activity.cardLayouts[i] = (ConstraintLayout) activity.shuffledCardLayouts.get(i);
                activity.cardLayouts[i + 1] = (ConstraintLayout) activity.shuffledCardLayouts.get(i + 1);
                Log.e("cl[i]", String.valueOf(activity.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(activity.cardLayouts[i + 1]));

                GameUtils.logValue(activity.cardLayouts[i], "cl[i].getX()");
                // getX and getY include the current translation, so these are the cards' on-screen
                // positions, truncated to whole pixels by the int cast.
                int value1 = (int) activity.cardLayouts[i].getX();
                int value2 = (int) activity.cardLayouts[i].getY();

                int value3 = (int) activity.cardLayouts[i + 1].getX();
                int value4 = (int) activity.cardLayouts[i + 1].getY();

                // The existing translations are read because the animators set absolute
                // translation values, which must build on any offset left from an earlier swap.
                float posX = activity.cardLayouts[i].getTranslationX();
                float posY = activity.cardLayouts[i].getTranslationY();

                float posX2 = activity.cardLayouts[i + 1].getTranslationX();
                float posY2 = activity.cardLayouts[i + 1].getTranslationY();

                // Distance from the first card to the second. Example: first at x 100 and second
                // at x 300, both with translation 0, gives 200.
                float translationX2 = value3 - value1;
                float translationY2 = value4 - value2;

                // The first card's target translation adds the distance to its own offset; in the
                // example it goes to 200 and ends at x 300.
                ObjectAnimator moveA = GameUtils.animateFloat(activity.cardLayouts[i], "translationX", new float[]{posX + (translationX2)}, 1000L);
                ObjectAnimator moveB = GameUtils.animateFloat(activity.cardLayouts[i], "translationY", new float[]{posY + (translationY2)}, 1000L);

                // The second card's target is its own offset minus the distance, -(200 - 0) = -200
                // in the example, which brings it to x 100, where the first card started.
                ObjectAnimator moveA2 = GameUtils.animateFloat(activity.cardLayouts[i + 1], "translationX", new float[]{-(translationX2 - posX2)}, 1000L);
                ObjectAnimator moveB2 = GameUtils.animateFloat(activity.cardLayouts[i + 1], "translationY", new float[]{-(translationY2 - posY2)}, 1000L);

                // Each listener gets the slot index and the coordinate its card is moving to:
                // value3 and value4 for the first card, value1 and value2 for its partner.
                moveA.addListener(new CardSlotXListener(activity, i, value3));
                moveB.addListener(new CareerGame12CardYListener(activity, i, value4));

                moveA2.addListener(new NextTileXSetter(activity, i, value1));
                moveB2.addListener(new NextTileYSetter(activity, i, value2));

            }
        } else {
            // Bounded by the list size; the list starts with twelve layouts and each match removes
            // two, so its size stays even and i + 1 stays in range.
            for (int i = 0; i < activity.shuffledCardLayouts.size(); i += 2) {
                activity.cardLayouts[i] = (ConstraintLayout) activity.shuffledCardLayouts.get(i);
                activity.cardLayouts[i + 1] = (ConstraintLayout) activity.shuffledCardLayouts.get(i + 1);
                Log.e("cl[i]", String.valueOf(activity.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(activity.cardLayouts[i + 1]));

                GameUtils.logValue(activity.cardLayouts[i], "cl[i].getX()");
                int value1 = (int) activity.cardLayouts[i].getX();
                int value2 = (int) activity.cardLayouts[i].getY();

                int value3 = (int) activity.cardLayouts[i + 1].getX();
                int value4 = (int) activity.cardLayouts[i + 1].getY();

                float posX = activity.cardLayouts[i].getTranslationX();
                float posY = activity.cardLayouts[i].getTranslationY();

                float posX2 = activity.cardLayouts[i + 1].getTranslationX();
                float posY2 = activity.cardLayouts[i + 1].getTranslationY();

                float translationX2 = value3 - value1;
                float translationY2 = value4 - value2;

                ObjectAnimator moveA = GameUtils.animateFloat(activity.cardLayouts[i], "translationX", new float[]{posX + (translationX2)}, 1000L);
                ObjectAnimator moveB = GameUtils.animateFloat(activity.cardLayouts[i], "translationY", new float[]{posY + (translationY2)}, 1000L);

                ObjectAnimator moveA2 = GameUtils.animateFloat(activity.cardLayouts[i + 1], "translationX", new float[]{-(translationX2 - posX2)}, 1000L);
                ObjectAnimator moveB2 = GameUtils.animateFloat(activity.cardLayouts[i + 1], "translationY", new float[]{-(translationY2 - posY2)}, 1000L);

                // Same geometry as the first branch, with a separate set of listener classes
                // receiving the same index and target coordinates.
                moveA.addListener(new TileXSetter(activity, i, value3));
                moveB.addListener(new TileYSetter(activity, i, value4));

                moveA2.addListener(new NextTileXPlacer(activity, i, value1));
                moveB2.addListener(new NextTileYPlacer(activity, i, value2));

            }

        }
        // Posted at 1001 ms, just after the 1000 ms duration given to every move animator in both
        // branches.
        new Handler().postDelayed(new EnableNextTask(activity), 1001);
    }

    /**
     * Takes the tapped card's layout, front and back views and picture name. The first tap of a
     * pair is only recorded; the second locks the board, spends a move and compares names to
     * choose a match, final-match or mismatch path, each finished by a delayed task. Trace:
     * moveCount 0 becomes 1 on the first tap (odd, record), 2 on the second (even, compare), and
     * is then reset to 0.
     */
    public static void onCardSelected(CareerGame12 activity, ConstraintLayout layout, ImageView front, ImageView back, String cardName) {
        Log.e("hamle", String.valueOf(++activity.moveCount));
        // moveCount % 2 is 1 for the first card of a pair and 0 for the second.
        int sonSec = activity.moveCount % 2;

        if (sonSec == 1) { // Kart 1
            // The first pick starts a new pair, so the second name left from the previous pair is
            // cleared here.
            activity.firstSelectedCard = cardName;
            activity.secondSelectedCard = "";
            Log.e("birinciSecim", cardName);
            activity.firstSelectedLayout = layout;
            activity.firstCardImageView = front;
            activity.firstCardBackImageView = back;
            Log.e("birinciCard", String.valueOf(back));

        } else if (sonSec == 0) { // Kart 2
            // Disabling every card and the pause button stops a third card from being flipped and
            // the game from being paused while this pair is being resolved.
            activity.setCardsEnabled(false);
            activity.pauseButton.setEnabled(false);
            // A move is spent per pair, not per card; with movesLeft 6, the third pair attempt
            // leaves 3.
            --activity.movesLeft;
            activity.wrongMoveCount++;
            activity.moveText.setText(String.valueOf(activity.movesLeft));
            activity.secondSelectedCard = cardName;
            Log.e("ikinciSecim", cardName);
            activity.secondSelectedLayout = layout;
            activity.secondCardImageView = front;
            activity.secondCardBackImageView = back;
            Log.e("ikinciCard", String.valueOf(back));

            if (activity.secondSelectedCard != "") {

                // Compares references: each board name is one of the six strings held in
                // cardImage, so two cards showing the same picture hold the same String object.
                if (activity.firstSelectedCard == activity.secondSelectedCard) {

                    Log.e("listRandom", String.valueOf(activity.shuffledCardLayouts));

                    // Removing both layouts keeps matched cards out of later shuffles in
                    // shuffleAndAnimateCards.
                    activity.shuffledCardLayouts.remove(activity.firstSelectedLayout);
                    activity.shuffledCardLayouts.remove(activity.secondSelectedLayout);

                    Log.e("New listRandom", String.valueOf(activity.shuffledCardLayouts));

                    // Counts toward matchesNeeded, which is checked just below.
                    ++activity.matchedPairs;

                    // ScoreTickTask runs at 800 ms and StateCheckTask2 at 1045 ms, so after a
                    // match the two always run in that order.
                    new Handler().postDelayed(new ScoreTickTask(activity), 800);
                    new Handler().postDelayed(new StateCheckTask2(activity), 1045);

                    // The match that reaches matchesNeeded ends the level, even if moves remain.
                    if (activity.matchedPairs == activity.matchesNeeded) {
                        // Snapshot of the moves left at the moment of the final match, kept apart
                        // from movesLeft.
                        activity.savedMovesLeft = activity.movesLeft;
                        if (activity.savedMovesLeft > 0) {
                            // With moves to spare, ProgressSaver runs at 1500 ms and
                            // ResultLauncher3 at 3800 ms, leaving 2300 ms between the two.
                            new Handler().postDelayed(new ProgressSaver(activity), 1500);
                            new Handler().postDelayed(new ResultLauncher3(activity), 3800);
                        } else {
                            // ScoreTickTask adds the last pair's points at 800 ms; the totals are saved after it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: userPoints 120 with pendingPoints 30, and userGold
                                    // 500 with goldReward 40, store 150 points and 540 gold.
                                    activity.userPoints += activity.pendingPoints;
                                    activity.userGold += activity.goldReward;

                                    // Writes both gold and diamond to the user_progress row whose
                                    // id is userID.
                                    SQLiteDatabase playerDatabase = activity.gameDatabaseHelper.getWritableDatabase();
                                    ContentValues playerValues = new ContentValues();
                                    playerValues.put("gold", activity.userGold);
                                    playerValues.put("diamond", activity.userDiamond);
                                    playerDatabase.update("user_progress", playerValues, "id=?", new String[]{String.valueOf(activity.userID)});
                                    playerDatabase.close();

                                    // Updates every level_progress row whose game_mode equals
                                    // levelGameMode, writing userLevel and userPoints.
                                    SQLiteDatabase levelDatabase = activity.gameDatabaseHelper.getWritableDatabase();
                                    ContentValues levelValues = new ContentValues();
                                    levelValues.put("user_level", activity.userLevel);
                                    levelValues.put("user_points", activity.userPoints);
                                    levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(activity.levelGameMode)});
                                    levelDatabase.close();
                                }
                            }, 1500);

                            // ResultIntentLauncher runs at 2000 ms, 500 ms after the save posted
                            // at 1500 ms.
                            new Handler().postDelayed(new ResultIntentLauncher(activity), 2000);
                        }
                    } else if (activity.movesLeft == 0) {
                        activity.setCardsEnabled(false);
                        new Handler().postDelayed(new GameStartAnimationTask(activity), 1500);
                    }

                } else {
                    // Mismatched pair: CardFlipStarter3 is posted for 1300 ms later, and no other
                    // step of this method runs for this case.
                    new Handler().postDelayed(new CardFlipStarter3(activity), 1300);
                }
            }

            // Reset after every second pick, so the next tap counts as a first pick again.
            activity.moveCount = 0;
        }
    }

    /**
     * Creates a new MediaPlayer for each press and hands it to PlayerReleaseRunnable 500 ms after
     * starting it; nothing plays when soundControl is false.
     */
    public static void playButtonSound(CareerGame12 activity) {
        if (activity.soundControl) {
            MediaPlayer buttonSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.nln_button);
            buttonSound.setVolume(1f, 1f);
            buttonSound.start();
            new Handler().postDelayed(new PlayerReleaseRunnable(activity, buttonSound), 500);
        }
    }

    /**
     * Takes a result object and a purchase list. Only when the result's a is 0 and the list is
     * non-null are the purchases walked; for "diamond200" it adds 200 diamonds, saves them, shows
     * the reward overlay and closes the shop. A result a of 1 shows the cancel message and
     * re-enables the shop items; any other value of a changes nothing here.
     */
    @Override
    public void d(e billingResult, List<Purchase> purchases) {
        Log.e("Purchase List", String.valueOf(purchases));
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Throws IllegalArgumentException when c() is false and a() is null, which also
                // skips the remaining purchases in the list.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Only purchases whose b() equals "diamond200" grant diamonds; any other entry
                // only triggers the toast below.
                if (purchase.b().equals("diamond200")) {

                    // Example: 12 diamonds become 212, written to the user_progress row for userID
                    // before the label is refreshed.
                    userDiamond += 200;
                    SQLiteDatabase diamondDatabase = gameDatabaseHelper.getWritableDatabase();
                    ContentValues diamondValues = new ContentValues();
                    diamondValues.put("diamond", userDiamond);
                    diamondDatabase.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userID)});
                    diamondDatabase.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));

                    // The overlay text is the granted amount; the shine image, diamond and text
                    // animations then start together.
                    shineText.setText("200");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImageView.startAnimation(shineImageAnim);
                    shineDiamondImageView.startAnimation(shineDiamondAnim);
                    // The overlay stays up for 1500 ms; then it hides and the shop popup gets
                    // popupCloseAnim, and 400 ms later the shop is hidden and the animations
                    // cleared, about 1900 ms in all.
                    GameUtils.startAnimationWithHandler(shineText, shineTextAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            shineLayout.setVisibility(View.GONE);

                            GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImageView.clearAnimation();
                                    shineText.clearAnimation();
                                    // The shop items were disabled when the buy button was
                                    // pressed; they come back on here once the overlay and shop
                                    // have closed.
                                    diamondItemLayout.setEnabled(true);
                                    adsItemLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);

                }
                // Shown for each purchase in the list, whatever its product.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }

        // A value of 1 re-enables the shop items so another purchase can be tried.
        if (billingResult.a == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);
        }
    }

    /**
     * Builds the whole level in one pass: window and billing setup, ads, view lookups with their
     * starting visibility, preferences, saved progress, button handlers, setupLevel and finally
     * the card deal and card handlers. setupLevel needs moveText and addPointsText, which are
     * found earlier in this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, screen kept on, and navigation hidden in immersive-sticky mode so a swipe
        // only shows the bars briefly.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game12);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The buy button starts disabled with its pressed-look picture until the b callback below
        // enables it.
        buyMoneyButton = findViewById(R.id.dynamic12_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic12_price_text2);
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);

        // Built with null and this activity twice; its d receives the anonymous c_2 whose b and a
        // switch the buy button on and off.
        c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
        billingClient = client;

        client.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                // A result a of 0 enables buying and starts the product query; any other value
                // keeps the button disabled.
                if (billingResult.a == 0) {
                    setBuyButtonState(CareerGame12.this, true);
                    // The BillingClient is ready. You can query purchases here.
                    ArrayList<String> skuList = new ArrayList<>();
                    // The query asks for the single product "diamond200" with type "inapp"; the
                    // list is copied before being set on the g object.
                    skuList.add("diamond200");
                    ArrayList<String> skuList1 = new ArrayList<>(skuList);
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = skuList1;

                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e result, List<SkuDetails> skuDetailsList) {

                            // Only the "diamond200" entry updates priceText, using the value of
                            // its a().
                            for (SkuDetails skuDetail : skuDetailsList) {
                                String skuId = skuDetail.b();
                                String price = skuDetail.a();
                                if ("diamond200".equals(skuId)) {
                                    priceText.setText(price);
                                }
                            }

                            // The whole returned list replaces skuDetails, so its first entry is
                            // what the buy button uses.
                            skuDetails = skuDetailsList;
                            Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                        }
                    });
                } else {
                    setBuyButtonState(CareerGame12.this, false);
                }
            }

            // a() turns the buy button off again.
            @Override
            public void a() {
                setBuyButtonState(CareerGame12.this, false);
            }
        });

        // This call's completion listener is empty; the rewarded ad is requested from the second
        // initialize call below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Test device ids are copied into an ArrayList and set on the global request configuration
        // before the second initialize call.
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.addAll(testDeviceIds);
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(deviceIdList).build());

        // Once initialization completes, one rewarded ad is requested, with AdLoadCallback2 built
        // with this activity as its load callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Ödüllü reklamı yükle
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                RewardedAd.load(CareerGame12.this, "YOUR_REWARDED_AD_UNIT_ID",
                        requestBuilder.build(), new AdLoadCallback2(CareerGame12.this));
            }
        });

        baseLayout = findViewById(R.id.dynamic12_cl_base);

        // Every panel looked up from here on starts hidden, GONE or INVISIBLE, so only the board
        // shows until a button or the Back key opens one; exitLayout is opened by onBackPressed.
        exitLayout = findViewById(R.id.dynamic12_cl_exit);
        exitLayout.setVisibility(View.GONE);

        exitYesButton = findViewById(R.id.dynamic12_exit_yes);

        exitNoButton = findViewById(R.id.dynamic12_exit_no);

        levelText = findViewById(R.id.dynamic12_txt_level);

        lifeText = findViewById(R.id.dynamic12_txt_life);

        shineLayout = findViewById(R.id.dynamic12_shine_cl);
        shineLayout.setVisibility(View.GONE);

        shineImageView = findViewById(R.id.dynamic12_shine_image);

        shineDiamondImageView = findViewById(R.id.dynamic12_shine_diamond);

        shineText = findViewById(R.id.dynamic12_shine_text);

        shopDiamondLayout = findViewById(R.id.dynamic12_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic12_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic12_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic12_shop_buy_gold_button);

        settingsLayout = findViewById(R.id.dynamic12_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic12_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic12_settings_exit);
        volumeButton = findViewById(R.id.dynamic12_volume_button);

        pauseButton = findViewById(R.id.dynamic12_pauseButton);
        darkenLayout = findViewById(R.id.dynamic12_cl_karartma);
        darkenLayout.setVisibility(View.INVISIBLE);
        diamondItemLayout = findViewById(R.id.dynamic12_cl_item_diamond);
        adsItemLayout = findViewById(R.id.dynamic12_cl_item_ads);

        levelFailedLayout = findViewById(R.id.dynamic12_level_failed);
        levelFailedLayout.setVisibility(View.GONE);

        lowEnergyImageView = findViewById(R.id.dynamic12_low_energy);
        lowEnergyImageView.setBackgroundResource(R.drawable.energy_low);

        // The score label starts at "0"; addPointsText stays invisible here and receives its "+"
        // text in setupLevel.
        scoreText = findViewById(R.id.dynamic12_textViewScore);
        scoreText.setText("0");
        moveText = findViewById(R.id.dynamic12_textViewMove);
        addPointsText = findViewById(R.id.dynamic12_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);

        cancelEnergyButton = findViewById(R.id.dynamic12_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic12_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic12_item_bottom_cl_ads);
        yourDiamondText = findViewById(R.id.dynamic12_your_diamond_text);
        diamondText = findViewById(R.id.dynamic12_textDiamond);
        // The diamond label starts at "1"; onUserEarnedReward changes it to "3" and then "5".
        diamondText.setText("1");

        // adCounter is read from "reklamSayisi" in the "Reklam" file, with default 0.
        adPreferences = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        adPreferences.edit();

        adCounter = adPreferences.getInt("reklamSayisi", 0);
        // Every fourth counter value gets a random background: 3, 7, 11 and so on leave remainder
        // 3; any other value keeps the layout's own background.
        if ((adCounter % 4) == 3) {

            ArrayList<String> arrayList2 = new ArrayList<>();
            int value5 = 1;
            // value5 runs 1 to 7 and the name uses value5 + 2, giving the seven names
            // different_bg3 to different_bg9.
            while (value5 < 8) {
                String f = (String) ("different_bg" + (value5 + 2));
                arrayList2.add(f);
                ++value5;
            }

            String SB = String.valueOf(arrayList2);
            Log.e("bgList", SB);
            // Shuffling and taking index 0 picks one of the seven names at random.
            Collections.shuffle(arrayList2);
            String random_themeBg = (String) arrayList2.get(0);
            String SBR = String.valueOf(random_themeBg);
            Log.e("bgStr", SBR);
            // The name is turned into a drawable id at run time; getIdentifier returns 0 for a
            // name with no drawable.
            int bg2 = getResources().getIdentifier(random_themeBg, "drawable", getPackageName());
            baseLayout.setBackgroundResource(bg2);
        }

        // A missing value defaults to the text "true", so sound is on for a first run.
        volumePreferences = getSharedPreferences("Volume", Context.MODE_PRIVATE);
        volumeEditor = volumePreferences.edit();
        volumeSettings = volumePreferences.getString("volumeSettings", String.valueOf(true));
        soundControl = Boolean.parseBoolean(volumeSettings);

        // The volume button's picture follows the saved setting from the start.
        if (soundControl) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPreferences = getSharedPreferences("RadioButton", Context.MODE_PRIVATE);
        radioPreferences.edit();

        // The default of 1 selects the image set in the card deal further down.
        radioMode = radioPreferences.getInt("radioMode", 1);

        // The level entry sound starts 500 ms after onCreate and is handed to
        // CareerGame12SoundRelease 1500 ms after it starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundControl) {
                    MediaPlayer backgroundSound = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    backgroundSound.setVolume(1f, 1f);
                    backgroundSound.start();
                    new Handler().postDelayed(new CareerGame12SoundRelease(CareerGame12.this, backgroundSound), 1500);
                }
            }
        }, 500);

        // Every view animation is loaded once here and reused; popupCloseAnim, for one, is started
        // on the settings, shop and exit layouts.
        darkenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        levelCompletedAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        pointsAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
        popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
        shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);

        // A large camera distance keeps the 3D card flip from looking stretched; a density of 2.0
        // gives 16000.
        DisplayMetrics dmStatus = getResources().getDisplayMetrics();
        cameraDistance = 8000 * dmStatus.density;

        // The level arrives as a Serializable extra under "nesne"; currentLevel is its levelName
        // and drives setupLevel and the level label.
        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        levelID = levelData.id;
        currentLevel = levelData.levelName;
        levelCompleted = levelData.completed;
        levelLocked = levelData.locked;
        gameMode = getIntent().getStringExtra("game_mode");

        // One helper serves every database open below and in the handlers; each open is closed
        // after its update or query.
        gameDatabaseHelper = new GameDatabaseHelper(this);

        LevelDao levelDao = new LevelDao();
        // The argument is currentLevel + 1; the entries returned feed userLevel, which the
        // zero-moves save writes back.
        gameLevelList = levelDao.getCareerLevels(gameDatabaseHelper, currentLevel + 1);

        ArrayList<GameResult> players = new ArrayList<>();
        // Every user_progress row is read into a GameResult with its id, user_name, gold and
        // diamond.
        SQLiteDatabase playerDatabase = gameDatabaseHelper.getWritableDatabase();
        Cursor playerCursor = playerDatabase.rawQuery("SELECT * FROM user_progress", null);
        while (playerCursor.moveToNext()) {
            players.add(new GameResult(playerCursor.getInt(playerCursor.getColumnIndex("id")),
                    playerCursor.getString(playerCursor.getColumnIndex("user_name")),
                    playerCursor.getInt(playerCursor.getColumnIndex("gold")),
                    playerCursor.getInt(playerCursor.getColumnIndex("diamond"))));
        }
        playerCursor.close();
        playerDatabase.close();
        playerList = players;

        ArrayList<LevelSnapshot> levels = new ArrayList<>();
        SQLiteDatabase levelDatabase = gameDatabaseHelper.getWritableDatabase();
        // Only rows whose game_mode equals the intent's "game_mode" extra are read.
        Cursor levelCursor = levelDatabase.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(gameMode)});
        while (levelCursor.moveToNext()) {
            levels.add(new LevelSnapshot(levelCursor.getInt(levelCursor.getColumnIndex("id")),
                    levelCursor.getString(levelCursor.getColumnIndex("game_mode")),
                    levelCursor.getString(levelCursor.getColumnIndex("user_name")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_level")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_points"))));
        }
        levelCursor.close();
        levelDatabase.close();
        levelList = levels;

        // Each pass overwrites the fields, so the last row wins; with no rows, userID, userGold
        // and userDiamond keep 0.
        for (GameResult c : playerList) {
            userID = c.id;
            userGold = c.gold;
            userDiamond = c.diamond;
        }
        yourDiamondText.setText(String.valueOf(userDiamond));

        // Same rule: the last entry's values stay, and an empty list leaves the ints at 0 and
        // levelTheme null.
        for (LevelData l : gameLevelList) {
            extra = l.id;
            userLevel = l.levelName;
            levelMode = l.completed;
            slotA = l.stars;
            slotB = l.points;
            levelCount = l.locked;
            levelTheme = l.activity;
        }

        // levelGameMode and userPoints come from the last matching row; the zero-moves save later
        // selects level_progress rows by this levelGameMode.
        for (LevelSnapshot le : levelList) {
            levelGameMode = le.gameMode;
            userPoints = le.userPoints;
        }

        // Shows the level number from the intent, not userLevel.
        levelText.setText(String.valueOf(currentLevel));

        // The life label shows the infinity sign, U+221E; no life count is kept in this class.
        lifeText.setText("\u221E");

        // Pausing disables the cards and the pause button, enables the settings buttons and shows
        // the darkened backdrop with the settings popup.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                setCardsEnabled(false);
                pauseButton.setEnabled(false);
                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);
                darkenLayout.setVisibility(View.VISIBLE);
                settingsLayout.startAnimation(popupAnim);
                settingsLayout.setVisibility(View.VISIBLE);

            }
        });

        // Both settings buttons are disabled at once so a second tap cannot queue another close;
        // 200 ms after the close animation is handed to GameUtils, the popup and backdrop hide,
        // the pause button and cards come back and the volume button is hidden.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                GameUtils.startAnimationWithHandler(settingsLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkenLayout.setVisibility(View.INVISIBLE);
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

        // Behaves exactly as the cancel button: same close animation, same 200 ms delay and the
        // same restored state.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                GameUtils.startAnimationWithHandler(settingsLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkenLayout.setVisibility(View.INVISIBLE);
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

        // Toggles soundControl and stores the new value as text with commit, which writes
        // synchronously before returning; only turning sound on plays a click, released 200 ms
        // later.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundControl) {
                    soundControl = false;
                    // The view is looked up again by the same id before its picture changes.
                    volumeButton = findViewById(R.id.dynamic12_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundControl));
                    volumeEditor.commit();
                } else {
                    soundControl = true;
                    volumeButton = findViewById(R.id.dynamic12_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundControl));
                    volumeEditor.commit();
                    final MediaPlayer mpButton = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    mpButton.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mpButton.release();

                        }
                    }, 200);
                }
            }
        });

        // The shop items are re-enabled at once, and the popup is hidden 200 ms after its close
        // animation is handed to GameUtils.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);
                GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();
                    }
                }, 200);

            }
        });

        // Same steps as the shop cancel button.
        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);
                GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();
                    }
                }, 200);

            }
        });

        // Trades 1000 gold for 5 diamonds. The shop items are disabled during the trade and
        // enabled again either at once when gold is short or after the reward overlay finishes.
        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);

                // Example: 1250 gold and 3 diamonds become 250 gold and 8 diamonds; 999 gold is
                // refused.
                if (userGold >= 1000) {
                    userDiamond += 5;
                    userGold -= 1000;

                    // Diamonds and gold are written in two separate updates to the same
                    // user_progress row, using the fields already changed above.
                    SQLiteDatabase diamondDatabase = gameDatabaseHelper.getWritableDatabase();
                    ContentValues diamondValues = new ContentValues();
                    diamondValues.put("diamond", userDiamond);
                    diamondDatabase.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userID)});
                    diamondDatabase.close();

                    SQLiteDatabase goldDatabase = gameDatabaseHelper.getWritableDatabase();
                    ContentValues goldValues = new ContentValues();
                    goldValues.put("gold", userGold);
                    goldDatabase.update("user_progress", goldValues, "id=?", new String[]{String.valueOf(userID)});
                    goldDatabase.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));

                    // Same overlay sequence as the in-app purchase, showing "5": 1500 ms of shine,
                    // then the shop closes within 400 ms.
                    shineText.setText("5");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImageView.startAnimation(shineImageAnim);
                    shineDiamondImageView.startAnimation(shineDiamondAnim);
                    GameUtils.startAnimationWithHandler(shineText, shineTextAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            shineLayout.setVisibility(View.GONE);

                            GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImageView.clearAnimation();
                                    shineText.clearAnimation();
                                    diamondItemLayout.setEnabled(true);
                                    adsItemLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);

                } else {
                    Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    diamondItemLayout.setEnabled(true);
                    adsItemLayout.setEnabled(true);
                }
            }
        });

        // Opens CareerModeActivity and finishes this one; nothing is saved in this handler.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                Intent intent = new Intent(getApplicationContext(), CareerModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The exit buttons are disabled at once and again in the delayed step; after 200 ms the
        // prompt and backdrop hide and the cards and pause button come back.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame12.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);
                //popup pencereyi kapat
                GameUtils.startAnimationWithHandler(exitLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitYesButton.setEnabled(false);
                        exitNoButton.setEnabled(false);
                        darkenLayout.setVisibility(View.GONE);
                        exitLayout.clearAnimation();
                        exitLayout.setVisibility(View.GONE);
                        setCardsEnabled(true);
                        pauseButton.setEnabled(true);
                    }
                }, 200);

            }
        });

        // Disables the shop items, then proceeds only when the mobile or Wi-Fi network reports
        // CONNECTED.
        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Satın alma işlemini başlat
                playButtonSound(CareerGame12.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);

                // İnternet bağlantısı kontrolü
                ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // getNetworkInfo returns null for a network type the device does not support,
                // hence the null checks before reading the state.
                NetworkInfo mobileNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if ((mobileNetwork != null && mobileNetwork.getState() == NetworkInfo.State.CONNECTED) ||
                        (wifiNetwork != null && wifiNetwork.getState() == NetworkInfo.State.CONNECTED)) {
                    // İnternet bağlantısı varsa, satın alma işlemini başlat
                    d_2.a_2 billingFlowParamsBuilder = new d_2.a_2();
                    // Built from the first entry in skuDetails, the list returned by the product
                    // query.
                    billingFlowParamsBuilder.b(skuDetails.get(0));
                    d_2 billingFlowParams = billingFlowParamsBuilder.a();

                    // Hands this activity and the built d_2 object to billingClient.b.
                    billingClient.b(CareerGame12.this, billingFlowParams);
                } else {
                    // İnternet bağlantısı yoksa hata mesajını göster
                    Log.e("Internet Connection", "Internet Connection Failed");
                    // Without a mobile or Wi-Fi connection only a log line and a toast follow.
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs after every handler is registered and once moveText and addPointsText exist; it
        // sets movesLeft, matchesNeeded, pointsPerMatch, the thresholds and goldReward.
        setupLevel();
        // Must follow setupLevel, which sets goldReward per band; a level already completed pays 5
        // gold instead, e.g. 5 rather than 40 for level 3.
        if (levelCompleted == 1) goldReward = 5;

        // The card views are found only here, after setupLevel, so nothing earlier in onCreate may
        // touch cardLayout1 to cardLayout12.
        cardLayout1 = findViewById(R.id.dynamic12_con1);
        cardLayout2 = findViewById(R.id.dynamic12_con2);
        cardLayout3 = findViewById(R.id.dynamic12_con3);
        cardLayout4 = findViewById(R.id.dynamic12_con4);
        cardLayout5 = findViewById(R.id.dynamic12_con5);
        cardLayout6 = findViewById(R.id.dynamic12_con6);
        cardLayout7 = findViewById(R.id.dynamic12_con7);
        cardLayout8 = findViewById(R.id.dynamic12_con8);
        cardLayout9 = findViewById(R.id.dynamic12_con9);
        cardLayout10 = findViewById(R.id.dynamic12_con10);
        cardLayout11 = findViewById(R.id.dynamic12_con11);
        cardLayout12 = findViewById(R.id.dynamic12_con12);

        cardFront1 = findViewById(R.id.dynamic12_cardFront1);
        cardFront2 = findViewById(R.id.dynamic12_cardFront2);
        cardFront3 = findViewById(R.id.dynamic12_cardFront3);
        cardFront4 = findViewById(R.id.dynamic12_cardFront4);
        cardFront5 = findViewById(R.id.dynamic12_cardFront5);
        cardFront6 = findViewById(R.id.dynamic12_cardFront6);
        cardFront7 = findViewById(R.id.dynamic12_cardFront7);
        cardFront8 = findViewById(R.id.dynamic12_cardFront8);
        cardFront9 = findViewById(R.id.dynamic12_cardFront9);
        cardFront10 = findViewById(R.id.dynamic12_cardFront10);
        cardFront11 = findViewById(R.id.dynamic12_cardFront11);
        cardFront12 = findViewById(R.id.dynamic12_cardFront12);

        cardBack1 = findViewById(R.id.dynamic12_cardBack1);
        cardBack2 = findViewById(R.id.dynamic12_cardBack2);
        cardBack3 = findViewById(R.id.dynamic12_cardBack3);
        cardBack4 = findViewById(R.id.dynamic12_cardBack4);
        cardBack5 = findViewById(R.id.dynamic12_cardBack5);
        cardBack6 = findViewById(R.id.dynamic12_cardBack6);
        cardBack7 = findViewById(R.id.dynamic12_cardBack7);
        cardBack8 = findViewById(R.id.dynamic12_cardBack8);
        cardBack9 = findViewById(R.id.dynamic12_cardBack9);
        cardBack10 = findViewById(R.id.dynamic12_cardBack10);
        cardBack11 = findViewById(R.id.dynamic12_cardBack11);
        cardBack12 = findViewById(R.id.dynamic12_cardBack12);

        //Random bir diziye 6 kart resminin seçilmesi
        cardImage = new String[6];
        // value starts at 1 and ImageCount bounds the name loops below.
        int value = 1;
        int ImageCount = 221;
        ArrayList<String> arrayList = new ArrayList<>();
        // radioMode 1 yields image1 to image220 (value < 221); any other value yields flag1 to
        // flag199 (value < 200).
        if (radioMode == 1) {
            while (value < ImageCount) {
                String f = (String) ("image" + value++);
                arrayList.add(f);
            }
        } else {
            while (value < (ImageCount - 21)) {
                String f = (String) ("flag" + value++);
                arrayList.add(f);
            }
        }
        // After shuffling, the first six names become this game's pictures, so all six are
        // distinct.
        Collections.shuffle(arrayList);
        // Exactly six names are taken, one per picture pair; each name list holds far more than
        // six entries, so index 5 always exists.
        for (int i = 0; i < 6; i++) {
            cardImage[i] = (String) arrayList.get(i);
        }

        //Tahtadaki kartların resimlerinin listeden seçiliyor
        cardImage1 = cardImage[0];
        cardImage2 = cardImage[1];
        cardImage3 = cardImage[2];
        cardImage4 = cardImage[3];
        cardImage5 = cardImage[4];
        cardImage6 = cardImage[5];

        // Each of the six names appears twice; Arrays.asList gives a fixed-size list, which
        // Collections.shuffle can still reorder.
        List<String> listeRandom = Arrays.asList(cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6);
        Collections.shuffle(listeRandom);
        // Position k of the shuffled list becomes the picture of card k + 1.
        cardImage1 = (String) listeRandom.get(0);
        cardImage2 = (String) listeRandom.get(1);
        cardImage3 = (String) listeRandom.get(2);
        cardImage4 = (String) listeRandom.get(3);
        cardImage5 = (String) listeRandom.get(4);
        cardImage6 = (String) listeRandom.get(5);
        cardImage7 = (String) listeRandom.get(6);
        cardImage8 = (String) listeRandom.get(7);
        cardImage9 = (String) listeRandom.get(8);
        cardImage10 = (String) listeRandom.get(9);
        cardImage11 = (String) listeRandom.get(10);
        cardImage12 = (String) listeRandom.get(11);

        // A LinkedList copy is used because onCardSelected removes entries from it, which a
        // fixed-size Arrays.asList view would refuse with UnsupportedOperationException.
        shuffledCardLayouts = new LinkedList<>(Arrays.asList(cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8, cardLayout9, cardLayout10, cardLayout11, cardLayout12));

        // Each back view is tagged with its picture name.
        cardBack1.setTag(cardImage1);
        cardBack2.setTag(cardImage2);
        cardBack3.setTag(cardImage3);
        cardBack4.setTag(cardImage4);
        cardBack5.setTag(cardImage5);
        cardBack6.setTag(cardImage6);
        cardBack7.setTag(cardImage7);
        cardBack8.setTag(cardImage8);
        cardBack9.setTag(cardImage9);
        cardBack10.setTag(cardImage10);
        cardBack11.setTag(cardImage11);
        cardBack12.setTag(cardImage12);

        // Each name is turned into a drawable id and set on the back view, so the back view
        // carries the picture and the front view is the cover.
        int imageResource1 = getResources().getIdentifier(cardImage1, "drawable", getPackageName());
        int imageResource2 = getResources().getIdentifier(cardImage2, "drawable", getPackageName());
        int imageResource3 = getResources().getIdentifier(cardImage3, "drawable", getPackageName());
        int imageResource4 = getResources().getIdentifier(cardImage4, "drawable", getPackageName());
        int imageResource5 = getResources().getIdentifier(cardImage5, "drawable", getPackageName());
        int imageResource6 = getResources().getIdentifier(cardImage6, "drawable", getPackageName());
        int imageResource7 = getResources().getIdentifier(cardImage7, "drawable", getPackageName());
        int imageResource8 = getResources().getIdentifier(cardImage8, "drawable", getPackageName());
        int imageResource9 = getResources().getIdentifier(cardImage9, "drawable", getPackageName());
        int imageResource10 = getResources().getIdentifier(cardImage10, "drawable", getPackageName());
        int imageResource11 = getResources().getIdentifier(cardImage11, "drawable", getPackageName());
        int imageResource12 = getResources().getIdentifier(cardImage12, "drawable", getPackageName());

        cardBack1.setImageResource(imageResource1);
        cardBack2.setImageResource(imageResource2);
        cardBack3.setImageResource(imageResource3);
        cardBack4.setImageResource(imageResource4);
        cardBack5.setImageResource(imageResource5);
        cardBack6.setImageResource(imageResource6);
        cardBack7.setImageResource(imageResource7);
        cardBack8.setImageResource(imageResource8);
        cardBack9.setImageResource(imageResource9);
        cardBack10.setImageResource(imageResource10);
        cardBack11.setImageResource(imageResource11);
        cardBack12.setImageResource(imageResource12);

        // Each tap flips the card with freshly loaded animators and passes its layout, faces and
        // picture name to onCardSelected.
        cardLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the tapped layout first means a quick second tap on the same card does
                // nothing, so one card can never fill both picks of a pair.
                cardLayout1.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                // Both faces get the same camera distance so the flip-out and flip-in rotate
                // alike.
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);
                // set1 (card_flip_left_out) is aimed at the front; GameUtils.playFlip receives
                // set2 with the back view, and set1.
                set1.setTarget(cardFront1);
                GameUtils.playFlip(set2, cardBack1, set1);

                // cardImage1 is read at tap time, so the name follows the shuffled deal above.
                onCardSelected(CareerGame12.this, cardLayout1, cardFront1, cardBack1, cardImage1);
            }
        });

        // Cards 2 to 12 repeat card 1's handler with their own layout, faces and picture name.
        cardLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout2.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront2);
                GameUtils.playFlip(set2, cardBack2, set1);

                onCardSelected(CareerGame12.this, cardLayout2, cardFront2, cardBack2, cardImage2);
            }
        });

        cardLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout3.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront3);
                GameUtils.playFlip(set2, cardBack3, set1);

                onCardSelected(CareerGame12.this, cardLayout3, cardFront3, cardBack3, cardImage3);
            }
        });

        cardLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout4.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront4);
                GameUtils.playFlip(set2, cardBack4, set1);

                onCardSelected(CareerGame12.this, cardLayout4, cardFront4, cardBack4, cardImage4);
            }
        });

        cardLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout5.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront5);
                GameUtils.playFlip(set2, cardBack5, set1);

                onCardSelected(CareerGame12.this, cardLayout5, cardFront5, cardBack5, cardImage5);
            }
        });

        cardLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout6.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront6);
                GameUtils.playFlip(set2, cardBack6, set1);

                onCardSelected(CareerGame12.this, cardLayout6, cardFront6, cardBack6, cardImage6);
            }
        });

        cardLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout7.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack7.setCameraDistance(cameraDistance);
                cardFront7.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront7);
                GameUtils.playFlip(set2, cardBack7, set1);

                onCardSelected(CareerGame12.this, cardLayout7, cardFront7, cardBack7, cardImage7);
            }
        });

        cardLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout8.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack8.setCameraDistance(cameraDistance);
                cardFront8.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront8);
                GameUtils.playFlip(set2, cardBack8, set1);

                onCardSelected(CareerGame12.this, cardLayout8, cardFront8, cardBack8, cardImage8);
            }
        });

        cardLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout9.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack9.setCameraDistance(cameraDistance);
                cardFront9.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront9);
                GameUtils.playFlip(set2, cardBack9, set1);

                onCardSelected(CareerGame12.this, cardLayout9, cardFront9, cardBack9, cardImage9);
            }
        });

        cardLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout10.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack10.setCameraDistance(cameraDistance);
                cardFront10.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront10);
                GameUtils.playFlip(set2, cardBack10, set1);

                onCardSelected(CareerGame12.this, cardLayout10, cardFront10, cardBack10, cardImage10);
            }
        });

        cardLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout11.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack11.setCameraDistance(cameraDistance);
                cardFront11.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront11);
                GameUtils.playFlip(set2, cardBack11, set1);

                onCardSelected(CareerGame12.this, cardLayout11, cardFront11, cardBack11, cardImage11);
            }
        });

        cardLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout12.setEnabled(false);
                AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack12.setCameraDistance(cameraDistance);
                cardFront12.setCameraDistance(cameraDistance);
                set1.setTarget(cardFront12);
                GameUtils.playFlip(set2, cardBack12, set1);

                onCardSelected(CareerGame12.this, cardLayout12, cardFront12, cardBack12, cardImage12);
            }
        });

        // END - onCreate Method
    }

    /**
     * Plays the purchase sound only while soundControl is true and releases the player 1000 ms
     * after starting it.
     */
    public final void playItemBoughtSound() {
        if (soundControl == true) {
            final MediaPlayer mpButton = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed); // ses dosyasını memory'e yükleme
            mpButton.setVolume(1f, 1f);
            mpButton.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mpButton.release();
                }
            }, 1000);
        }
    }

    // Seviyeye göre hamle, eşleşme, puan ve eşik değerlerini ayarlar
    public final void setupLevel() {
        // A currentLevel of 5 or lower, zero and negatives included, lands in the first band; a
        // level above 510 matches no band, leaving movesLeft and matchesNeeded at 0 and goldReward
        // at 0 from its initializer.
        if (currentLevel <= 5) {
            setModeZero();
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            // For the first four bands the thresholds sit one match below, at and above the full
            // score: 3 * 10 = 30 gives 20, 30 and 40.
            threshold1 = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            threshold2 = (matchesNeeded * pointsPerMatch);
            threshold3 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            // Gold granted per band; onCreate lowers it to 5 for an already completed level.
            goldReward = 40;

        } else if (currentLevel > 5 && currentLevel <= 8) {
            // setModeOne(3) sets rewardMode 1 and modeOneValue 3; from level 6 to 12 only the mode
            // value changes between bands while moves and scoring stay the same.
            setModeOne(3);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            threshold1 = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            threshold2 = (matchesNeeded * pointsPerMatch);
            threshold3 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            goldReward = 40;

        } else if (currentLevel > 8 && currentLevel <= 10) {
            setModeOne(2);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            threshold1 = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            threshold2 = (matchesNeeded * pointsPerMatch);
            threshold3 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            goldReward = 40;

        } else if (currentLevel > 10 && currentLevel <= 12) {
            setModeOne(1);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            threshold1 = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            threshold2 = (matchesNeeded * pointsPerMatch);
            threshold3 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            goldReward = 40;

        } else if (currentLevel > 12 && currentLevel <= 15) {
            // From level 13 the thresholds start at the full score: 4 * 12 = 48 gives 48, 60 and
            // 72.
            setModeZero();
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 12;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 42;

        } else if (currentLevel > 15 && currentLevel <= 18) {
            setModeOne(4);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 12;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 42;

        } else if (currentLevel > 18 && currentLevel <= 20) {
            setModeOne(3);
            movesLeft = 9;
            matchesNeeded = 4;
            pointsPerMatch = 12;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 42;

        } else if (currentLevel > 20 && currentLevel <= 23) {
            // setModeTwo(1) sets rewardMode 2 and modeTwoValue 1.
            setModeTwo(1);
            movesLeft = 7;
            matchesNeeded = 3;
            pointsPerMatch = 12;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 44;

        } else if (currentLevel > 23 && currentLevel <= 25) {
            setModeTwo(2);
            movesLeft = 8;
            matchesNeeded = 3;
            pointsPerMatch = 14;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 44;

        } else if (currentLevel > 25 && currentLevel <= 28) {
            setModeOne(3);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 14;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 44;

        } else if (currentLevel > 28 && currentLevel <= 32) {
            setModeOne(2);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 14;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 44;

        } else if (currentLevel > 32 && currentLevel <= 40) {
            setModeOne(1);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 14;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 44;

        } else if (currentLevel > 40 && currentLevel <= 45) {
            setModeZero();
            movesLeft = 9;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 46;

        } else if (currentLevel > 45 && currentLevel <= 49) {
            setModeOne(5);
            movesLeft = 9;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 46;

        } else if (currentLevel > 49 && currentLevel <= 54) {
            setModeOne(3);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 46;

        } else if (currentLevel > 54 && currentLevel <= 60) {
            setModeTwo(1);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 16;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 46;

        } else if (currentLevel > 60 && currentLevel <= 70) {
            setModeTwo(2);
            movesLeft = 9;
            matchesNeeded = 4;
            pointsPerMatch = 18;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 50;

        } else if (currentLevel > 70 && currentLevel <= 75) {
            setModeOne(2);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 46;

        } else if (currentLevel > 75 && currentLevel <= 85) {
            setModeOne(1);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 18;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 48;

        } else if (currentLevel > 85 && currentLevel <= 90) {
            setModeZero();
            movesLeft = 9;
            matchesNeeded = 6;
            pointsPerMatch = 20;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 50;

        } else if (currentLevel > 90 && currentLevel <= 94) {
            setModeOne(6);
            movesLeft = 9;
            matchesNeeded = 6;
            pointsPerMatch = 22;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 52;

        } else if (currentLevel > 94 && currentLevel <= 97) {
            setModeOne(4);
            movesLeft = 10;
            matchesNeeded = 6;
            pointsPerMatch = 24;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 52;

        } else if (currentLevel > 97 && currentLevel <= 100) {
            setModeOne(3);
            movesLeft = 10;
            matchesNeeded = 6;
            pointsPerMatch = 24;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 54;

        } else if (currentLevel > 100 && currentLevel <= 104) {
            setModeTwo(3);
            movesLeft = 10;
            matchesNeeded = 4;
            pointsPerMatch = 30;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 60;

        } else if (currentLevel > 104 && currentLevel <= 110) {
            setModeTwo(1);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 30;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 60;

        } else if (currentLevel > 110 && currentLevel <= 115) {
            setModeOne(3);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 30;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 60;

        } else if (currentLevel > 115 && currentLevel <= 120) {
            setModeOne(2);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 32;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 62;

        } else if (currentLevel > 120 && currentLevel <= 130) {
            setModeOne(1);
            movesLeft = 12;
            matchesNeeded = 6;
            pointsPerMatch = 34;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            goldReward = 64;

        } else if (currentLevel > 130 && currentLevel <= 134) {
            setModeTwo(3);
            movesLeft = 10;
            matchesNeeded = 3;
            pointsPerMatch = 36;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            // From level 131 the top threshold adds three matches: 3 * 36 = 108 gives 108, 144 and
            // 216.
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 64;

        } else if (currentLevel > 134 && currentLevel <= 139) {
            setModeOne(2);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsPerMatch = 36;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 64;

        } else if (currentLevel > 139 && currentLevel <= 142) {
            setModeOne(1);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsPerMatch = 38;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 66;

        } else if (currentLevel > 142 && currentLevel <= 145) {
            setModeTwo(4);
            movesLeft = 12;
            matchesNeeded = 4;
            pointsPerMatch = 40;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 70;

        } else if (currentLevel > 145 && currentLevel <= 150) {
            setModeTwo(1);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsPerMatch = 40;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 70;

        } else if (currentLevel > 150 && currentLevel <= 155) {
            setModeOne(1);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 42;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 72;

        } else if (currentLevel > 155 && currentLevel <= 160) {
            setModeTwo(1);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 44;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 72;

        } else if (currentLevel > 160 && currentLevel <= 165) {
            setModeTwo(2);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 48;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 76;

        } else if (currentLevel > 165 && currentLevel <= 175) {
            // Mode zero again, with 12 moves for 8 pairs: 8 * 48 = 384 gives thresholds 384, 432
            // and 528.
            setModeZero();
            movesLeft = 12;
            matchesNeeded = 8;
            pointsPerMatch = 48;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 76;

        } else if (currentLevel > 175 && currentLevel <= 178) {
            setModeOne(6);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 50;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 78;

        } else if (currentLevel > 178 && currentLevel <= 182) {
            setModeOne(4);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsPerMatch = 52;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 80;

        } else if (currentLevel > 182 && currentLevel <= 185) {
            setModeTwo(3);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 54;
            threshold1 = (matchesNeeded * pointsPerMatch);
            // Some bands add two matches to the middle threshold: 5 * 54 = 270 gives 270, 378 and
            // 432.
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 84;

        } else if (currentLevel > 185 && currentLevel <= 190) {
            setModeZero();
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 54;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 84;

        } else if (currentLevel > 190 && currentLevel <= 194) {
            setModeTwo(1);
            movesLeft = 12;
            matchesNeeded = 6;
            pointsPerMatch = 54;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 86;

        } else if (currentLevel > 194 && currentLevel <= 200) {
            setModeTwo(2);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsPerMatch = 60;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 90;

        } else if (currentLevel > 200 && currentLevel <= 205) {
            setModeOne(3);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 60;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 90;

        } else if (currentLevel > 205 && currentLevel <= 210) {
            setModeOne(2);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 62;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 92;

        } else if (currentLevel > 210 && currentLevel <= 215) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 64;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 96;

        } else if (currentLevel > 215 && currentLevel <= 219) {
            setModeTwo(3);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 64;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 98;

        } else if (currentLevel > 219 && currentLevel <= 224) {
            setModeOne(1);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsPerMatch = 66;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 100;

        } else if (currentLevel > 224 && currentLevel <= 230) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 70;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 106;

        } else if (currentLevel > 230 && currentLevel <= 234) {
            setModeOne(8);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 70;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 106;

        } else if (currentLevel > 234 && currentLevel <= 238) {
            setModeTwo(1);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 70;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 106;

        } else if (currentLevel > 238 && currentLevel <= 244) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 72;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 108;

        } else if (currentLevel > 244 && currentLevel <= 250) {
            setModeTwo(3);
            movesLeft = 12;
            matchesNeeded = 5;
            pointsPerMatch = 74;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 110;

        } else if (currentLevel > 250 && currentLevel <= 256) {
            setModeOne(6);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 74;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 110;

        } else if (currentLevel > 256 && currentLevel <= 263) {
            setModeTwo(3);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsPerMatch = 78;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 116;

        } else if (currentLevel > 263 && currentLevel <= 267) {
            setModeOne(4);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 78;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            // A few bands add four matches to the top threshold: 9 * 78 = 702 gives 702, 858 and
            // 1014.
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            goldReward = 116;

        } else if (currentLevel > 267 && currentLevel <= 274) {
            setModeTwo(4);
            movesLeft = 14;
            matchesNeeded = 5;
            pointsPerMatch = 80;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 120;

        } else if (currentLevel > 274 && currentLevel <= 280) {
            setModeOne(1);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsPerMatch = 80;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 120;

        } else if (currentLevel > 280 && currentLevel <= 284) {
            setModeOne(3);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 80;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 120;

        } else if (currentLevel > 284 && currentLevel <= 290) {
            setModeTwo(2);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 84;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 124;

        } else if (currentLevel > 290 && currentLevel <= 295) {
            setModeTwo(3);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 86;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 126;

        } else if (currentLevel > 295 && currentLevel <= 300) {
            setModeOne(2);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 86;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 126;

        } else if (currentLevel > 300 && currentLevel <= 306) {
            setModeTwo(4);
            movesLeft = 16;
            matchesNeeded = 6;
            pointsPerMatch = 90;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 130;

        } else if (currentLevel > 306 && currentLevel <= 310) {
            setModeOne(1);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsPerMatch = 90;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            goldReward = 130;

        } else if (currentLevel > 310 && currentLevel <= 316) {
            setModeTwo(5);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 92;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 132;

        } else if (currentLevel > 316 && currentLevel <= 320) {
            setModeTwo(1);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsPerMatch = 92;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 132;

        } else if (currentLevel > 320 && currentLevel <= 324) {
            setModeTwo(2);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsPerMatch = 94;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 136;

        } else if (currentLevel > 324 && currentLevel <= 330) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 96;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 140;

        } else if (currentLevel > 330 && currentLevel <= 334) {
            setModeTwo(1);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 96;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            goldReward = 140;

        } else if (currentLevel > 334 && currentLevel <= 340) {
            setModeTwo(4);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsPerMatch = 98;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 142;

        } else if (currentLevel > 340 && currentLevel <= 344) {
            setModeTwo(2);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 100;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            goldReward = 144;

        } else if (currentLevel > 344 && currentLevel <= 360) {
            setModeTwo(3);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 100;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 144;

        } else if (currentLevel > 360 && currentLevel <= 364) {
            setModeTwo(4);
            movesLeft = 19;
            matchesNeeded = 8;
            pointsPerMatch = 104;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 150;

        } else if (currentLevel > 364 && currentLevel <= 370) {
            setModeTwo(4);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 108;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 154;

        } else if (currentLevel > 370 && currentLevel <= 374) {
            setModeTwo(2);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 108;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 154;

        } else if (currentLevel > 374 && currentLevel <= 380) {
            setModeTwo(5);
            movesLeft = 16;
            matchesNeeded = 6;
            pointsPerMatch = 110;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 160;

        } else if (currentLevel > 380 && currentLevel <= 384) {
            setModeTwo(4);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 112;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 164;

        } else if (currentLevel > 384 && currentLevel <= 390) {
            setModeTwo(5);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 116;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 168;

        } else if (currentLevel > 390 && currentLevel <= 394) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 118;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 170;

        } else if (currentLevel > 394 && currentLevel <= 400) {
            setModeTwo(5);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 120;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 170;

        } else if (currentLevel > 400 && currentLevel <= 404) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 120;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 170;

        } else if (currentLevel > 404 && currentLevel <= 410) {
            setModeTwo(6);
            movesLeft = 13;
            matchesNeeded = 6;
            pointsPerMatch = 124;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 172;

        } else if (currentLevel > 410 && currentLevel <= 415) {
            setModeTwo(3);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsPerMatch = 124;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 172;

        } else if (currentLevel > 415 && currentLevel <= 420) {
            setModeTwo(5);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsPerMatch = 128;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 176;

        } else if (currentLevel > 420 && currentLevel <= 424) {
            setModeTwo(4);
            movesLeft = 19;
            matchesNeeded = 9;
            pointsPerMatch = 130;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 178;

        } else if (currentLevel > 424 && currentLevel <= 429) {
            setModeTwo(6);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 130;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 180;

        } else if (currentLevel > 429 && currentLevel <= 434) {
            setModeTwo(7);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 132;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 186;

        } else if (currentLevel > 434 && currentLevel <= 440) {
            setModeTwo(5);
            movesLeft = 20;
            matchesNeeded = 9;
            pointsPerMatch = 132;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 186;

        } else if (currentLevel > 440 && currentLevel <= 444) {
            setModeTwo(7);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 132;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 186;

        } else if (currentLevel > 444 && currentLevel <= 450) {
            setModeTwo(6);
            movesLeft = 22;
            matchesNeeded = 9;
            pointsPerMatch = 132;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 186;

        } else if (currentLevel > 450 && currentLevel <= 460) {
            setModeTwo(7);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsPerMatch = 140;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 190;

        } else if (currentLevel > 460 && currentLevel <= 470) {
            setModeTwo(6);
            movesLeft = 24;
            matchesNeeded = 9;
            pointsPerMatch = 140;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 194;

        } else if (currentLevel > 470 && currentLevel <= 480) {
            setModeTwo(7);
            movesLeft = 26;
            matchesNeeded = 9;
            pointsPerMatch = 144;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 196;

        } else if (currentLevel > 480 && currentLevel <= 490) {
            setModeTwo(8);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 144;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 196;

        } else if (currentLevel > 490 && currentLevel <= 500) {
            setModeTwo(8);
            movesLeft = 28;
            matchesNeeded = 9;
            pointsPerMatch = 150;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 200;

        } else if (currentLevel > 500 && currentLevel <= 510) {
            // The last band, levels 501 to 510: 28 moves for 9 pairs, thresholds 1440, 1760 and
            // 1920, and 210 gold.
            setModeTwo(9);
            movesLeft = 28;
            matchesNeeded = 9;
            pointsPerMatch = 160;
            threshold1 = (matchesNeeded * pointsPerMatch);
            threshold2 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            threshold3 = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            goldReward = 210;

        }

        // The labels are refreshed after the band is chosen; level 3, for example, shows 6 moves
        // and "+10".
        moveText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + pointsPerMatch);
    }

    /**
     * Sets all twelve layouts to the same state, then re-applies the one exception below for a
     * first card still waiting for its partner.
     */
    public final void setCardsEnabled(boolean enabled) {
        cardLayout1.setEnabled(enabled);
        cardLayout2.setEnabled(enabled);
        cardLayout3.setEnabled(enabled);
        cardLayout4.setEnabled(enabled);
        cardLayout5.setEnabled(enabled);
        cardLayout6.setEnabled(enabled);
        cardLayout7.setEnabled(enabled);
        cardLayout8.setEnabled(enabled);
        cardLayout9.setEnabled(enabled);
        cardLayout10.setEnabled(enabled);
        cardLayout11.setEnabled(enabled);
        cardLayout12.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && moveCount % 2 == 1 && firstSelectedLayout != null) {
            firstSelectedLayout.setEnabled(false);
        }
    }

    /**
     * The mode helpers only store rewardMode and its value; setupLevel calls exactly one of them
     * per band.
     */
    public final void setModeOne(int value) {
        rewardMode = 1;
        modeOneValue = value;
    }

    public final void setModeTwo(int value) {
        rewardMode = 2;
        modeTwoValue = value;
    }

    public final void setModeZero() {
        rewardMode = 0;
    }

    /**
     * Each earned reward raises rewardCount; the first three add 3 moves, hide levelFailedLayout
     * and the backdrop and re-enable the cards, while a fourth or later changes nothing else.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Handle the reward.
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");

        // The counter rises on every reward, even past three.
        rewardCount++;

        // Example: movesLeft 0 becomes 3 and the board opens again.
        if (rewardCount <= 3) {
            movesLeft += 3;
            moveText.setText(String.valueOf(movesLeft));

            levelFailedLayout.setVisibility(View.GONE);
            darkenLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);

            // The diamond label goes from "1" to "3" after the first reward and to "5" after the
            // second.
            if (rewardCount == 1) {
                diamondText.setText("3");
            } else if (rewardCount == 2) {
                diamondText.setText("5");
            } else if (rewardCount == 3) {
                // After the third reward both item layouts and their bottom layouts get
                // item_layout_false_bg and the two items are disabled.
                diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);
            }
        }
    }

    /**
     * super.onBackPressed is not called, so Back never closes the activity directly; it disables
     * the board and pause button and opens the exit prompt, whose two buttons decide.
     */
    @Override
    public void onBackPressed() {
        setCardsEnabled(false);
        pauseButton.setEnabled(false);
        exitYesButton.setEnabled(true);
        exitNoButton.setEnabled(true);
        darkenLayout.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(popupAnim);
    }

    /**
     * Each lifecycle override here only forwards to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
