/*
 * Runs one level of a 16-card memory game as an activity. onCreate reads the level from the intent
 * and the player's gold, diamonds and points from SQLite. It lets configureLevel turn the level
 * number into moves, pair target, score step and limits, then deals eight random pictures twice
 * and wires each container's click to a flip plus handleCardSelection. handleCardSelection pairs
 * clicks by the parity of flipCount and schedules the outcome as Handler tasks that share this
 * activity's public fields. The same screen hosts pause, exit and diamond-shop overlays, an ad
 * reward that adds moves, and the purchase result method d.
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
import app.career.effects.CareerGame16StartTask;
import app.career.effects.CardFlipStarter;
import app.career.effects.PlayerReleaseTaskRunnable;
import app.career.effects.AdLoadCallback3;
import app.career.effects.SoundReleaseRunnable16;
import app.career.effects.CardXSetter;
import app.career.effects.CardYSetter;
import app.career.effects.NextCardXPlacer;
import app.career.effects.NextCardYPlacer;
import app.career.effects.CardXPlacer;
import app.career.effects.ItemYResetListener;
import app.career.effects.ItemXShiftListener;
import app.career.effects.ItemYShiftListener;
import app.career.effects.ButtonEnabler;
import app.career.effects.ScoreTickTask2;
import app.career.effects.GameStartResumeTask;
import app.career.effects.GameEndSaveTask;
import app.career.effects.Game16ResultLauncher;
import app.career.effects.Game16ResultLauncherAlt;
import app.career.levels.LevelDao;
import app.career.levels.GameDatabaseHelper;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;
import app.career.model.GameResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinovo.dynamicmemorygame.CareerModeActivity;
import com.brinovo.dynamicmemorygame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CareerGame16 extends AppCompatActivity implements f, OnUserEarnedRewardListener {
    public RewardedAd rewardedAd;
    public String levelTag = "Career16";
    public ConstraintLayout baseLayout,exitLayout,shineLayout, shopDiamondLayout, settingsLayout, darkenLayout, diamondItemLayout, adItemLayout, levelFailedLayout, bottomDiamondLayout, bottomAdsLayout, firstCardLayout, secondCardLayout;
    public ImageButton exitYesButton, exitNoButton, shopBuyGoldButton, shopBuyMoneyButton, shopDiamondCancelButton, shopDiamondExitButton, settingsCancelButton, settingsExitButton, volumeButton, cancelEnergyButton;
    public TextView levelText, lifeText,scoreText,moveText,addPointsText,diamondCountText,shineText,diamondText, priceText;
    public ConstraintLayout cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5, cardContainer6, cardContainer7, cardContainer8, cardContainer9, cardContainer10, cardContainer11, cardContainer12, cardContainer13, cardContainer14,cardContainer15,cardContainer16;
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8,cardFront9,cardFront10,cardFront11,cardFront12,cardFront13,cardFront14,cardFront15,cardFront16;
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8,cardBack9,cardBack10,cardBack11,cardBack12,cardBack13,cardBack14, cardBack15, cardBack16;
    /**
     * The firstCard and secondCard views point at the current pair and are overwritten by
     * handleCardSelection on every pick. While a first pick waits for its partner, setCardsEnabled
     * keeps firstCardLayout disabled even when it re-enables the rest of the board.
     */
    public ImageView firstCardFront, firstCardBack, secondCardFront, secondCardBack, lowEnergyImage, shineImage, shineDiamond;

    /**
     * Slots i and i+1 hold the two containers that shuffleAndAnimateCards swaps in one pass. Slots
     * are overwritten on every call. Slots at or past twice the swapped pair count keep whatever
     * an earlier call left in them.
     */
    public ConstraintLayout[] cardLayouts = new ConstraintLayout[16];

    /**
     * These level parameters are copied in onCreate from the intent's LevelData and from the last
     * rows of the level, user and progress queries. bonusMode starts at 0 and is changed only by
     * configureLevel through the three bonus setters.
     */
    public int levelCode, userLevel, userPoints, gold, diamonds, levelRowCount, levelTypeCount, levelPairCount, levelTimeLimit, levelScoreGoal, levelNumber, levelCompleted, userId, levelLocked, bonusMode = 0, bonusTypeOneValue, bonusTypeTwoValue;
    public String gameMode, intentGameMode, levelTheme;
    public GameDatabaseHelper dbHelper;
    public LevelData levelData;
    public ArrayList<LevelData> levelList;
    public ArrayList<GameResult> userList;
    public ArrayList<LevelSnapshot> levelProgressList;

    /**
     * These hold the image names of the first and second card of the current pair.
     * handleCardSelection compares them by reference, which matches equal pictures because both
     * dealt copies of a name are the same String object.
     */
    public String firstCardTag, secondCardTag;
    public String cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8,cardImage9, cardImage10, cardImage11, cardImage12, cardImage13, cardImage14,cardImage15, cardImage16;
    /**
     * Holds eight distinct names drawn from the shuffled name pool in onCreate; each one is dealt
     * onto exactly two containers.
     */
    public String[] selectedCardNames;
    public int radioMode;
    public SharedPreferences adPrefs, volumePrefs, radioPrefs;
    public SharedPreferences.Editor volumeEditor;
    public String volumeSettingValue;
    /**
     * Holds the containers still in play, in the order left by the last Collections.shuffle.
     * Matched pairs are removed two at a time, so its size stays even: 16, 14, 12 and so on.
     */
    public List<Object> shuffledCards;

    /**
     * movesLeft drops by one on every second pick, and matchedPairs rises by one on each match.
     * The level is complete when matchedPairs equals totalPairs. The starting move budget and the
     * pair target both come from configureLevel.
     */
    public int movesLeft, matchedPairs = 0, pendingCardCount = 0, totalPairs, scoreIncrement, movesAtEnd, pointsReward = 0, goldReward = 0, hintCount, bonusMoveCount;
    public int adCount;
    public int bonusValueA, bonusValueB, bonusValueC, bonusValueD;
    /**
     * cardCameraDistance is set in onCreate from the screen density and applied to both faces of a
     * card on every flip.
     */
    public float cardCameraDistance, cardWidthScale, cardHeightScale, cardMarginScale, cardPaddingScale;
    public Animation darkenAnim, levelCompletedAnim, scaleAnim, pointsAnim, wobbleAnim, popupAnim, popupCloseAnim,shineImageAnim,shineTextAnim,shineDiamondAnim;


    /**
     * Counts every second pick for the life of the activity; unlike flipCount it is never reset
     * here.
     */
    public int secondPickCount = 0;
    /**
     * Counts picks within the current pair. It is odd while a first card waits, and
     * handleCardSelection resets it to 0 after each second pick.
     */
    public int flipCount = 0;
    /**
     * Counts earned ad rewards; only the first three add moves in onUserEarnedReward.
     */
    public int rewardCount = 0;

    /**
     * Three score limits written by configureLevel. In every band A is below B and B is below C,
     * because each adds further multiples of a positive scoreIncrement.
     */
    public int stageLimitA, stageLimitB, stageLimitC;

    public ImageButton pauseButton;
    public c.a.a.a.a_2 billingClient;
    /**
     * Starts as an empty list and is replaced by the list delivered to the h callback in onCreate.
     * The money buy handler reads element 0 of it.
     */
    public List<SkuDetails> skuDetails = new ArrayList<>();
    /**
     * Defaults to true but is overwritten from the Volume preferences in onCreate before any sound
     * is played. The click, purchase and entry sounds all check it first.
     */
    public boolean soundEnabled = true;

    /**
     * Turns the real-money buy button on or off and swaps its image, so the disabled state shows
     * the hover drawable. It is called from the setup callbacks registered in onCreate.
     */
    public static void setBuyButtonEnabled(CareerGame16 game, boolean enabled) {
        game.shopBuyMoneyButton.setEnabled(enabled);
        game.shopBuyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
    }

    // Kalan kartları ikişerli gruplar halinde birbirlerinin yerine kaydırır.
    public static void shuffleAndAnimateCards(CareerGame16 game, int pairCount) {
        // Shuffles the remaining containers and swaps positions within consecutive pairs of the
        // new order, animating each swap over 1000 ms. Positions are read with getX and getY,
        // which include any translation from earlier swaps, so repeated calls start from where the
        // cards currently sit rather than from their layout slots.
        Log.e("listRandomCon Size", String.valueOf(game.shuffledCards.size()));
        Collections.shuffle(game.shuffledCards);
        int cardCount = pairCount * 2;
        // Example: pairCount 3 gives cardCount 6. With 16 cards left, slots 0↔1, 2↔3 and 4↔5 are
        // swapped and ten cards stay put. With only 4 left, the else branch swaps 0↔1 and 2↔3. The
        // else loop can read i+1 because shuffledCards only ever loses cards in pairs.
        if (cardCount <= game.shuffledCards.size()) {
            for (int i = 0; i < cardCount; i += 2) {
                game.cardLayouts[i] = (ConstraintLayout) game.shuffledCards.get(i);
                game.cardLayouts[i + 1] = (ConstraintLayout) game.shuffledCards.get(i + 1);
                Log.e("cl[i]", String.valueOf(game.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardLayouts[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game.cardLayouts[i].getX()));
                // Coordinates are truncated to int, so any fractional part of a position is
                // dropped before the deltas are taken.
                int firstX = (int) game.cardLayouts[i].getX();
                int firstY = (int) game.cardLayouts[i].getY();
                int secondX = (int) game.cardLayouts[i + 1].getX();
                int secondY = (int) game.cardLayouts[i + 1].getY();
                float firstTranslationX = game.cardLayouts[i].getTranslationX();
                float firstTranslationY = game.cardLayouts[i].getTranslationY();
                float secondTranslationX = game.cardLayouts[i + 1].getTranslationX();
                float secondTranslationY = game.cardLayouts[i + 1].getTranslationY();
                // deltaX and deltaY are the gap from the first card to the second. Example: first
                // card at x 100, second at x 300, both with translation 0. Then deltaX is 200, so
                // the first card animates to translationX 200 (x 300).
                float deltaX = secondX - firstX;
                float deltaY = secondY - firstY;
                ObjectAnimator firstXAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationX", firstTranslationX + deltaX);
                firstXAnimator.setDuration(1000L);
                firstXAnimator.start();
                ObjectAnimator firstYAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationY", firstTranslationY + deltaY);
                firstYAnimator.setDuration(1000L);
                firstYAnimator.start();
                // The second card's translation shrinks by the same gap: in the example it goes
                // from 0 to -200, landing at x 100 where the first card was, so the two cards
                // trade places.
                ObjectAnimator secondXAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationX", -(deltaX - secondTranslationX));
                secondXAnimator.setDuration(1000L);
                secondXAnimator.start();
                ObjectAnimator secondYAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationY", -(deltaY - secondTranslationY));
                secondYAnimator.setDuration(1000L);
                secondYAnimator.start();
                // Each of the four animators gets a listener built from the pair index i and the
                // partner's original coordinate on the matching axis.
                firstXAnimator.addListener(new CardXSetter(game, i, secondX));
                firstYAnimator.addListener(new CardYSetter(game, i, secondY));
                secondXAnimator.addListener(new NextCardXPlacer(game, i, firstX));
                secondYAnimator.addListener(new NextCardYPlacer(game, i, firstY));
            }
        } else {
            for (int i = 0; i < game.shuffledCards.size(); i += 2) {
                game.cardLayouts[i] = (ConstraintLayout) game.shuffledCards.get(i);
                game.cardLayouts[i + 1] = (ConstraintLayout) game.shuffledCards.get(i + 1);
                Log.e("cl[i]", String.valueOf(game.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardLayouts[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game.cardLayouts[i].getX()));
                int firstX = (int) game.cardLayouts[i].getX();
                int firstY = (int) game.cardLayouts[i].getY();
                int secondX = (int) game.cardLayouts[i + 1].getX();
                int secondY = (int) game.cardLayouts[i + 1].getY();
                float firstTranslationX = game.cardLayouts[i].getTranslationX();
                float firstTranslationY = game.cardLayouts[i].getTranslationY();
                float secondTranslationX = game.cardLayouts[i + 1].getTranslationX();
                float secondTranslationY = game.cardLayouts[i + 1].getTranslationY();
                float deltaX = secondX - firstX;
                float deltaY = secondY - firstY;
                ObjectAnimator firstXAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationX", firstTranslationX + deltaX);
                firstXAnimator.setDuration(1000L);
                firstXAnimator.start();
                ObjectAnimator firstYAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i], "translationY", firstTranslationY + deltaY);
                firstYAnimator.setDuration(1000L);
                firstYAnimator.start();
                ObjectAnimator secondXAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationX", -(deltaX - secondTranslationX));
                secondXAnimator.setDuration(1000L);
                secondXAnimator.start();
                ObjectAnimator secondYAnimator = ObjectAnimator.ofFloat(game.cardLayouts[i + 1], "translationY", -(deltaY - secondTranslationY));
                secondYAnimator.setDuration(1000L);
                secondYAnimator.start();
                // This branch attaches a different set of listener classes, built with the same
                // arguments as the branch above.
                firstXAnimator.addListener(new CardXPlacer(game, i, secondX));
                firstYAnimator.addListener(new ItemYResetListener(game, i, secondY));
                secondXAnimator.addListener(new ItemXShiftListener(game, i, firstX));
                secondYAnimator.addListener(new ItemYShiftListener(game, i, firstY));
            }
        }
        // ButtonEnabler runs 1001 ms after the animators start, one millisecond past their 1000 ms
        // duration, so it comes after the swaps have ended.
        new Handler().postDelayed(new ButtonEnabler(game), 1001L);
    }

    /**
     * Records one card pick. Odd calls store the card as the first of a pair. Even calls store the
     * second card, lock the board and pause button, spend a move and schedule the outcome: match,
     * level complete, out of moves, or mismatch. Everything after the second pick happens in tasks
     * posted on main-thread Handlers with fixed delays, and those tasks share this game's fields.
     */
    public static void handleCardSelection(CareerGame16 game, ConstraintLayout clContainer, ImageView cardFront, ImageView cardBack, String cardImage) {
        Log.e("hamle", String.valueOf(++game.flipCount));

        // flipCount is incremented just before this test, so 1 means the first card of a pair and
        // 0 the second. Example: tap A, count 1, first pick; tap B, count 2, second pick, then
        // reset to 0.
        int pick = game.flipCount % 2;
        if (pick == 1) {
            game.firstCardTag = cardImage;
            game.secondCardTag = "";
            Log.e("birinciSecim", cardImage);
            game.firstCardLayout = clContainer;

            game.firstCardFront = cardFront;
            game.firstCardBack = cardBack;
            Log.e("birinciCard", String.valueOf(cardBack));

        } else if (pick == 0) {
            // The board is locked before anything is scheduled, so no third card can be picked
            // while the pair is judged. This method itself never unlocks it.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);
            // A move is spent only on the second card of a pair, whether or not it matches.
            // Example: movesLeft 6 becomes 5 after the second tap, and moveText shows 5.
            int moves = --game.movesLeft;
            game.secondPickCount++;
            game.moveText.setText(String.valueOf(moves));

            game.secondCardTag = cardImage;
            Log.e("ikinciSecim", cardImage);
            game.secondCardLayout = clContainer;
            game.secondCardFront = cardFront;
            game.secondCardBack = cardBack;
            Log.e("ikinciCard", String.valueOf(cardBack));

            if (game.secondCardTag != "") {
                // Names are compared by reference. Both copies of a name in listRandom are the
                // same String from cardList, and each click passes its container's cardImage
                // field. So two containers showing the same picture give identical references.
                if (game.firstCardTag == game.secondCardTag) {
                    Log.e("listRandom", String.valueOf(game.shuffledCards));

                    // Both containers are removed by object, so shuffledCards keeps only unmatched
                    // cards and later shuffles never move matched ones. Its size drops by two.
                    game.shuffledCards.remove(game.firstCardLayout);
                    game.shuffledCards.remove(game.secondCardLayout);

                    Log.e("New listRandom", String.valueOf(game.shuffledCards));

                    game.matchedPairs++;

                    // ScoreTickTask2 runs at 800 ms and GameStartResumeTask at 1045 ms, after the
                    // flip animation has had time to finish.
                    new Handler().postDelayed(new ScoreTickTask2(game), 800);
                    new Handler().postDelayed(new GameStartResumeTask(game), 1045);

                    // Reaching totalPairs ends the level even though 16 cards are dealt. Example:
                    // with totalPairs 3, the level is won after three matches and the other ten
                    // cards stay face down.
                    if (game.matchedPairs == game.totalPairs) {
                        game.movesAtEnd = game.movesLeft;
                        // movesAtEnd snapshots the moves left at completion. With any left,
                        // GameEndSaveTask runs at 1500 ms and Game16ResultLauncher at 3800 ms.
                        // Finishing on the last move, or below it, takes the inline save and
                        // Game16ResultLauncherAlt instead.
                        if (game.movesAtEnd > 0) {
                            new Handler().postDelayed(new GameEndSaveTask(game), 1500);

                            new Handler().postDelayed(new Game16ResultLauncher(game), 3800);
                        }
                        else {
                            // ScoreTickTask2 adds the last pair's points at 800 ms; the totals are saved after it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The pending rewards are added to the running totals first,
                                    // then written out. Gold and diamonds go to the user_progress
                                    // row of userId. Example: userPoints 120 with pointsReward 30
                                    // stores 150.
                                    game.userPoints+=game.pointsReward;
                                    game.gold+=game.goldReward;
                                    SQLiteDatabase dbHelperGold=game.dbHelper.getWritableDatabase();
                                    ContentValues cvUserProgress = new ContentValues();
                                    cvUserProgress.put("gold", game.gold);
                                    cvUserProgress.put("diamond", game.diamonds);
                                    dbHelperGold.update("user_progress", cvUserProgress, "id=?", new String[]{String.valueOf(game.userId)});
                                    dbHelperGold.close();

                                    SQLiteDatabase dbHelper1=game.dbHelper.getWritableDatabase();
                                    ContentValues cvLevelProgress1 = new ContentValues();
                                    cvLevelProgress1.put("user_level", game.userLevel);
                                    cvLevelProgress1.put("user_points",game.userPoints);
                                    // Updates every level_progress row whose game_mode equals
                                    // gameMode with the level and points. Each of the two updates
                                    // opens and closes its own writable database.
                                    dbHelper1.update("level_progress", cvLevelProgress1, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
                                    dbHelper1.close();
                                }
                            }, 1500);

                            // This runs at 2000 ms, 500 ms after the save above; both run on the
                            // same main looper, so the launcher task always starts after the
                            // totals are stored.
                            new Handler().postDelayed(new Game16ResultLauncherAlt(game),2000);
                        }
                    }
                    else if (game.movesLeft == 0){
                        game.setCardsEnabled(false);
                        new Handler().postDelayed(new CareerGame16StartTask(game), 1500);
                    }

                } else {
                    // On a mismatch, CardFlipStarter runs at 1300 ms, after the flip-in animation.
                    // The two unmatched cards are left to it.
                    new Handler().postDelayed(new CardFlipStarter(game), 1300);
                }
            }
            // flipCount is reset so the next click counts as a first pick. This also ends the hold
            // that setCardsEnabled places on firstCardLayout.
            game.flipCount=0;
        }

    }

    /**
     * Plays the button click when sound is on. A new MediaPlayer is created on every call and
     * handed to SoundReleaseRunnable16, posted 500 ms later.
     */
    public static void playClickSound(CareerGame16 game) {
        if (game.soundEnabled) {
            MediaPlayer mp3 = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            mp3.setVolume(1, 1);
            mp3.start();
            new Handler().postDelayed(new SoundReleaseRunnable16(game, mp3), 500);
        }
    }

    /**
     * Handles the result passed to the f interface method d. When the result's field a is 0 and
     * the list is not null, every purchase in the list is processed. When a is 1, the
     * payment_canceled message is shown. Any other value of a skips both branches.
     */
    @Override
    public void d(e billingResult, List< Purchase> list) {
        Log.e("Purchase List",String.valueOf(list == null ? 0 : list.size()));
        if (billingResult.a == 0
                &&list!=null){
            for (Purchase purchase:list){
                // For a purchase whose c() is false, a null a() throws IllegalArgumentException.
                // That ends both the loop and this method, so later purchases in the list are not
                // handled.
                if (!purchase.c()){
                    if (purchase.a()==null){
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
                // Only a purchase whose b() equals diamond200 credits diamonds. 200 are added in
                // memory, and the new total is written to the user_progress row of userId.
                // Example: 35 diamonds become 235, and diamondText shows 235.
                if (purchase.b().equals("diamond200")){
                    diamonds+=200;
                    SQLiteDatabase dbHelperDiamondItem1=dbHelper.getWritableDatabase();
                    ContentValues cvLevelItemDiamond1= new ContentValues();
                    cvLevelItemDiamond1.put("diamond",diamonds);
                    dbHelperDiamondItem1.update("user_progress",cvLevelItemDiamond1,"id=?",new String[]{String.valueOf(userId)});
                    dbHelperDiamondItem1.close();

                    diamondText.setText(String.valueOf(diamonds));
                    shineText.setText("200");

                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamond.startAnimation(shineDiamondAnim);

                    shineText.startAnimation(shineTextAnim);
                    // The shine overlay stays for 1500 ms. Then the shop popup plays its close
                    // animation and is hidden 400 ms later, which is when the two item layouts
                    // become clickable again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);

                            shopDiamondLayout.startAnimation(popupCloseAnim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    diamondItemLayout.setEnabled(true);
                                    adItemLayout.setEnabled(true);
                                }
                            },400);
                        }
                    },1500);

                }
                // This toast runs once for each purchase in the list, including purchases other
                // than diamond200.
                Toast.makeText(getApplicationContext(),R.string.purchase_success,Toast.LENGTH_SHORT).show();
            }
        }
        // When a is 1, the item layouts are released immediately, since no shine sequence is
        // started that would release them.
        if (billingResult.a == 1){
            Toast.makeText(getApplicationContext(),R.string.payment_canceled,Toast.LENGTH_SHORT).show();
            diamondItemLayout.setEnabled(true);
            adItemLayout.setEnabled(true);
        }

    }

    /**
     * Builds the level in a fixed order: window flags and layout, billing and ad setup, view
     * lookups, preference reads and listeners, then the level and user data from the intent and
     * database, configureLevel, and finally the card deal and its click listeners. configureLevel
     * must follow both the levelNumber read and the lookups of moveText and addPointsText, which
     * it writes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs full screen and keeps the screen on. The navigation bar is hidden in sticky
        // immersive mode, so a swipe shows the bars only briefly.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game16);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        shopBuyMoneyButton =findViewById(R.id.dynamic16_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic16_price_text2);
        // The real-money buy button starts disabled with the hover image; the setup callback below
        // switches it through setBuyButtonEnabled.
        shopBuyMoneyButton.setEnabled(false);
        shopBuyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);

        // The instance is stored in billingClient before client.d is called, because the setup
        // callback reaches it through that field.
        c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
        billingClient = client;
        client.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                // When the result's a field is 0, the buy button is enabled. A g params object is
                // filled with inapp and a one-element list holding diamond200, then passed to
                // billingClient.c with an h callback. Any other value disables the button.
                if (billingResult.a == 0){

                    setBuyButtonEnabled(CareerGame16.this, true);

                    List<String> inAppProducts=new ArrayList<>();
                    inAppProducts.add("diamond200");
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = new ArrayList<>(inAppProducts);
                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e billingResult, List<SkuDetails> list) {

                            // Walks the returned SkuDetails and, for the one whose b() equals
                            // diamond200, puts its a() string into priceText.
                            for (SkuDetails skuDetails:list){
                                String sku=skuDetails.b();
                                String price=skuDetails.a();
                                if ("diamond200".equals(sku)){
                                    priceText.setText(price);
                                }
                            }
                            // The whole list replaces skuDetails. The money buy handler later
                            // reads its element 0, so this callback must have delivered the list
                            // before that button's click is handled.
                            skuDetails=list;
                            Log.e("skuINAPPDetayListesi",String.valueOf(list));
                        }
                    });

                }
                else {
                    setBuyButtonEnabled(CareerGame16.this, false);
                }
            }

            @Override
            public void a() {
                // The setup callback's a method also disables the buy button.
                setBuyButtonEnabled(CareerGame16.this, false);
            }
        });

        /*RewardAdı*/
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The first initialization's completion callback is empty. The rewarded ad is loaded
            // by the second initialization's callback below, after the request configuration has
            // been set.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device list is copied into a new ArrayList and installed with
        // setRequestConfiguration before the second initialize call. So the ad request built in
        // that call's callback uses the configuration.
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        ArrayList<String> testDeviceIds1 = new ArrayList<String>();
        testDeviceIds1.clear();
        if (testDeviceIds!=null){
            testDeviceIds1.addAll(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds1).build());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                // RewardedAd.load returns at once and reports through AdLoadCallback3, which is
                // built with this activity; nothing here waits for the ad.
                RewardedAd.load(CareerGame16.this, "YOUR_AD_UNIT_ID", adRequestBuilder.build(),
                        new AdLoadCallback3(CareerGame16.this));

            }
        });

        /*RewardAdı*/

        // xml id ataması
        baseLayout = findViewById(R.id.dynamic16_cl_base);

        exitLayout = findViewById(R.id.dynamic16_cl_exit);
        // The exit, shine, shop, settings and level-failed overlays all start hidden. The handlers
        // below show them and hide them again after their close animations.
        exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic16_exit_yes);
        exitNoButton = findViewById(R.id.dynamic16_exit_no);

        levelText = findViewById(R.id.dynamic16_txt_level);
        lifeText = findViewById(R.id.dynamic16_txt_life);

        shineLayout=findViewById(R.id.dynamic16_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImage=findViewById(R.id.dynamic16_shine_image);
        shineDiamond=findViewById(R.id.dynamic16_shine_diamond);
        shineText=findViewById(R.id.dynamic16_shine_text);


        shopDiamondLayout = findViewById(R.id.dynamic16_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic16_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic16_shopDiamond_exit);
        shopBuyGoldButton = findViewById(R.id.dynamic16_shop_buy_gold_button);

        settingsLayout = findViewById(R.id.dynamic16_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic16_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic16_settings_exit);
        volumeButton = findViewById(R.id.dynamic16_volume_button);

        pauseButton = findViewById(R.id.dynamic16_pauseButton);
        // Id ataması devam.

        darkenLayout = findViewById(R.id.dynamic16_cl_karartma);
        // darkenLayout is made INVISIBLE rather than GONE, so it keeps its place in the layout
        // without being drawn. The pause, back and reward handlers toggle it.
        darkenLayout.setVisibility(View.INVISIBLE);

        diamondItemLayout = findViewById(R.id.dynamic16_cl_item_diamond);
        adItemLayout = findViewById(R.id.dynamic16_cl_item_ads);

        levelFailedLayout = findViewById(R.id.dynamic16_level_failed);
        levelFailedLayout.setVisibility(View.GONE);
        lowEnergyImage = findViewById(R.id.dynamic16_low_energy);
        lowEnergyImage.setBackgroundResource(R.drawable.energy_low);

        scoreText = findViewById(R.id.dynamic16_textViewScore);
        scoreText.setText("0");
        moveText = findViewById(R.id.dynamic16_textViewMove);
        addPointsText = findViewById(R.id.dynamic16_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);

        cancelEnergyButton = findViewById(R.id.dynamic16_cancel_energy);

        bottomDiamondLayout = findViewById(R.id.dynamic16_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic16_item_bottom_cl_ads);

        diamondText = findViewById(R.id.dynamic16_your_diamond_text);
        diamondCountText = findViewById(R.id.dynamic16_textDiamond);
        // The count label starts at 1, and onUserEarnedReward raises it to 3 after the first
        // reward and to 5 after the second.
        diamondCountText.setText("1");

        adPrefs = getSharedPreferences("Reklam",Context.MODE_PRIVATE);
        adPrefs.edit();

        // adCount is read from the Reklam preferences under reklamSayisi, with 0 as the default.
        // This screen only reads it.
        adCount= adPrefs.getInt("reklamSayisi",0);

        // When adCount % 4 is 3 (for example 3, 7 or 11), the base layout gets a random
        // background. a runs 1 to 7 and a+2 gives different_bg3 to different_bg9. The seven names
        // are shuffled, and the first is resolved to a drawable id by name.
        if (adCount%4==3){
            ArrayList<String> bgList=new ArrayList<>();
            for (int a=1;a<8;a++){
                StringBuilder builder=new StringBuilder();
                builder.append("different_bg").append(a+2);
                bgList.add(builder.toString());
            }
            Log.e("bgList",String.valueOf(bgList));
            Collections.shuffle(bgList);
            String bgStr=bgList.get(0);
            Log.e("bgStr",String.valueOf(bgStr));
            int resID=getResources().getIdentifier(bgStr,"drawable", getPackageName());
            baseLayout.setBackgroundResource(resID);




        }

        volumePrefs=getSharedPreferences("Volume",Context.MODE_PRIVATE);
        volumeEditor=volumePrefs.edit();

        // The setting is stored as the string true or false. The default true keeps sound on until
        // the player turns it off, and parseBoolean maps any other stored text to false.
        volumeSettingValue = volumePrefs.getString("volumeSettings",String.valueOf(true));
        soundEnabled=Boolean.parseBoolean(volumeSettingValue);
        if (soundEnabled){
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        }
        else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs = getSharedPreferences("RadioButton",Context.MODE_PRIVATE);
        radioPrefs.edit();

        // radioMode 1, which is also the default, deals pictures named imageN; any other value
        // deals flagN names.
        radioMode=radioPrefs.getInt("radioMode",1);

        // The entry sound starts 500 ms after creation if sound is enabled. Its player is handed
        // to PlayerReleaseTaskRunnable, posted another 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    MediaPlayer mp3 = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mp3.setVolume(1, 1);
                    mp3.start();
                    new Handler().postDelayed(new PlayerReleaseTaskRunnable(CareerGame16.this, mp3), 1500);
                }
            }
        },500);

        darkenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        levelCompletedAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        pointsAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
        popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
        shineImageAnim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        shineDiamondAnim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        shineTextAnim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);
        // Camera distance scales with screen density so a flip's perspective looks alike on
        // different screens: density 2.0 gives 16000, density 3.0 gives 24000.
        float scale = getResources().getDisplayMetrics().density;
        cardCameraDistance=8000*scale;
        // Pausing disables all cards and the pause button and opens the settings popup over the
        // darkened board. Only the two settings buttons and the volume button are enabled while it
        // shows.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);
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

        // Both settings buttons are disabled at once, so repeated taps cannot start the close
        // twice. After 200 ms the popup is removed, the board is undimmed, and cards return
        // through setCardsEnabled, which keeps a waiting first card disabled.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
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

        // Closes the popup with the same sequence as the cancel button, step for step.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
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

        // The toggle writes the new state with commit, which saves synchronously before returning.
        // Turning sound on plays a click and releases that player 200 ms later; turning it off
        // plays nothing.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundEnabled){
                    soundEnabled=false;
                    volumeButton=findViewById(R.id.dynamic16_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings",String.valueOf(soundEnabled));
                    volumeEditor.commit();
                }
                else {
                    soundEnabled=true;
                    volumeButton=findViewById(R.id.dynamic16_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings",String.valueOf(soundEnabled));
                    volumeEditor.commit();
                    MediaPlayer mp3 = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    mp3.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mp3.release();
                        }
                    }, 200);
                }
            }
        });

        // Closing the diamond shop re-enables both item layouts at once and hides the popup after
        // its 200 ms close animation.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);
                diamondItemLayout.setEnabled(true);
                adItemLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();

                    }
                },200);
            }
        });

        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);

                diamondItemLayout.setEnabled(true);
                adItemLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();

                    }
                },200);
            }
        });
        shopBuyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);

                // Both item layouts are disabled while the trade runs; each branch below releases
                // them again.
                diamondItemLayout.setEnabled(false);
                adItemLayout.setEnabled(false);

                // Trades 1000 gold for 5 diamonds when at least 1000 gold is held. Example: 2350
                // gold and 12 diamonds become 1350 and 17. With 999 gold, the else branch shows
                // the not-enough-gold message and nothing changes.
                if (gold>=1000){
                    diamonds+=5;
                    gold-=1000;
                    // The diamond and gold counts go to the same user_progress row in two separate
                    // updates, each opening and closing its own writable database.
                    SQLiteDatabase dbHelperDiamondItem1=dbHelper.getWritableDatabase();
                    ContentValues cvLevelItemDiamond1= new ContentValues();
                    cvLevelItemDiamond1.put("diamond",diamonds);
                    dbHelperDiamondItem1.update("user_progress",cvLevelItemDiamond1,"id=?",new String[]{String.valueOf(userId)});
                    dbHelperDiamondItem1.close();

                    SQLiteDatabase dbHelperDiamondItem=dbHelper.getWritableDatabase();
                    ContentValues cvLevelItemDiamond= new ContentValues();
                    cvLevelItemDiamond.put("gold",gold);
                    dbHelperDiamondItem.update("user_progress",cvLevelItemDiamond,"id=?",new String[]{String.valueOf(userId)});
                    dbHelperDiamondItem.close();

                    diamondText.setText(String.valueOf(diamonds));
                    shineText.setText("5");

                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamond.startAnimation(shineDiamondAnim);

                    shineText.startAnimation(shineTextAnim);
                    // Uses the same timing as a diamond200 purchase: 1500 ms of shine, then a 400
                    // ms close before the item layouts come back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);

                            shopDiamondLayout.startAnimation(popupCloseAnim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    diamondItemLayout.setEnabled(true);
                                    adItemLayout.setEnabled(true);
                                }
                            },400);
                        }
                    },1500);

                }

                else {
                    Toast.makeText(getApplicationContext(),R.string.not_enough_gold,Toast.LENGTH_SHORT).show();
                    diamondItemLayout.setEnabled(true);
                    adItemLayout.setEnabled(true);
                }
            }
        });

        // Leaving starts CareerModeActivity and finishes this activity, so pressing back will not
        // return to the board.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);
                Intent intent = new Intent(getApplicationContext(), CareerModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The exit buttons are disabled first, so they cannot fire during the 200 ms close
        // animation. After it, the dialog and dark layer are hidden, and the cards and pause
        // button are enabled again.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);

                exitLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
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

        // The real-money purchase goes ahead only with a connected mobile or Wi-Fi network. Both
        // item layouts are disabled first; d re-enables them after its shine sequence or on a
        // result whose a is 1.
        shopBuyMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(CareerGame16.this);

                diamondItemLayout.setEnabled(false);
                adItemLayout.setEnabled(false);

                // The mobile and Wi-Fi types are asked for separately, and either may come back
                // null, hence the null checks before comparing states.
                ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {


                    // The d_2 parameters are built from element 0 of skuDetails, the list stored
                    // by the h callback in onCreate. They are passed to billingClient.b together
                    // with this activity.
                    d_2.a_2 builder=new d_2.a_2();
                    builder.b(skuDetails.get(0));
                    d_2 params=builder.a();
                    billingClient.b(CareerGame16.this,params);



                }else {
                    Log.e("Internet Connection","Internet Connection Failed");
                    Toast.makeText(getApplicationContext(),R.string.check_internet_connection,Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Seçilen Level verisi ile veritabanından ilgili içeriğin çekilmesi.

        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        // The chosen level arrives as a Serializable extra under nesne. Its id, levelName,
        // completed and locked fields are copied before any database read, because levelNumber
        // selects the rows loaded below.
        levelCode = levelData.id;
        levelNumber = levelData.levelName;
        levelCompleted = levelData.completed;

        levelLocked = levelData.locked;

        // The game_mode extra only filters the level_progress query; gameMode itself is taken from
        // the returned rows.
        intentGameMode = getIntent().getStringExtra("game_mode");

        dbHelper = new GameDatabaseHelper(this);

        // getCareerLevels receives levelNumber + 1, so level 7 calls it with 8; its rows fill the
        // level parameters in the loop below.
        levelList = new LevelDao().getCareerLevels(dbHelper,levelNumber+1);

        ArrayList<GameResult> users = new ArrayList<>();
        // Every user_progress row is read into GameResult objects. The cursor and database are
        // closed before the next query opens its own handle.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM user_progress", null);
        while (cursor.moveToNext()) {
            users.add(new GameResult(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("user_name")),
                    cursor.getInt(cursor.getColumnIndex("gold")),
                    cursor.getInt(cursor.getColumnIndex("diamond"))));
        }
        cursor.close();
        db.close();
        userList = users;

        // Only level_progress rows whose game_mode matches the extra are read, with the value
        // bound through the selection-argument array.
        ArrayList<LevelSnapshot> progress = new ArrayList<>();
        SQLiteDatabase db1 = dbHelper.getWritableDatabase();
        Cursor cursor1 = db1.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(intentGameMode)});
        while (cursor1.moveToNext()) {
            progress.add(new LevelSnapshot(cursor1.getInt(cursor1.getColumnIndex("id")),
                    cursor1.getString(cursor1.getColumnIndex("game_mode")),
                    cursor1.getString(cursor1.getColumnIndex("user_name")),
                    cursor1.getInt(cursor1.getColumnIndex("user_level")),
                    cursor1.getInt(cursor1.getColumnIndex("user_points"))));
        }
        cursor1.close();
        db1.close();
        levelProgressList = progress;

        // The loop keeps the last row's values, so with several user rows the last one's id, gold
        // and diamonds are used. With no rows, userId, gold and diamonds stay 0.
        for (GameResult item : userList) {
            userId = item.id;
            gold = item.gold;
            diamonds = item.diamond;
        }
        diamondText.setText(String.valueOf(diamonds));

        // Fields are copied under different names: id to levelRowCount, completed to
        // levelTypeCount, stars to levelPairCount, points to levelTimeLimit, locked to
        // levelScoreGoal, activity to levelTheme. userLevel gets levelName and is later written
        // back to level_progress. The last element of the list wins.
        for (LevelData item : levelList) {
            levelRowCount = item.id;
            userLevel = item.levelName;
            levelTypeCount = item.completed;
            levelPairCount = item.stars;
            levelTimeLimit = item.points;
            levelScoreGoal = item.locked;
            levelTheme=item.activity;
        }
        // gameMode and userPoints come from the last matching progress row; gameMode later keys
        // the level_progress update in handleCardSelection.
        for (LevelSnapshot item : levelProgressList) {
            gameMode = item.gameMode;
            userPoints = item.userPoints;
        }

        levelText.setText(String.valueOf(levelNumber));
        // The life counter shows the infinity sign instead of a number.
        lifeText.setText("\u221E");

        // configureLevel sets goldReward, so the replay check below must come after it to override
        // that value. Example: an already completed level 3 pays 5 gold instead of 40.
        configureLevel();
        if (levelCompleted == 1) {
            goldReward = 5;
        }


        // ConstraintLayout kart kapsayıcılarının bulunması.
        cardContainer1 = findViewById(R.id.dynamic16_con1);
        // shuffledCards and the click listeners refer to these sixteen fields, so they must be
        // found before either is built.
        cardContainer2 = findViewById(R.id.dynamic16_con2);
        cardContainer3 = findViewById(R.id.dynamic16_con3);
        cardContainer4 = findViewById(R.id.dynamic16_con4);
        cardContainer5 = findViewById(R.id.dynamic16_con5);
        cardContainer6 = findViewById(R.id.dynamic16_con6);
        cardContainer7 = findViewById(R.id.dynamic16_con7);
        cardContainer8 = findViewById(R.id.dynamic16_con8);
        cardContainer9 = findViewById(R.id.dynamic16_con9);
        cardContainer10 = findViewById(R.id.dynamic16_con10);
        cardContainer11 = findViewById(R.id.dynamic16_con11);
        cardContainer12 = findViewById(R.id.dynamic16_con12);
        cardContainer13 = findViewById(R.id.dynamic16_con13);
        cardContainer14 = findViewById(R.id.dynamic16_con14);
        cardContainer15 = findViewById(R.id.dynamic16_con15);
        cardContainer16 = findViewById(R.id.dynamic16_con16);

        // ImageView araç sınıfından Ön Yüz Resimleri
        cardFront1 = findViewById(R.id.dynamic16_cardFront1);
        cardFront2 = findViewById(R.id.dynamic16_cardFront2);
        cardFront3 = findViewById(R.id.dynamic16_cardFront3);
        cardFront4 = findViewById(R.id.dynamic16_cardFront4);
        cardFront5 = findViewById(R.id.dynamic16_cardFront5);
        cardFront6 = findViewById(R.id.dynamic16_cardFront6);
        cardFront7 = findViewById(R.id.dynamic16_cardFront7);
        cardFront8 = findViewById(R.id.dynamic16_cardFront8);
        cardFront9 = findViewById(R.id.dynamic16_cardFront9);
        cardFront10 = findViewById(R.id.dynamic16_cardFront10);
        cardFront11 = findViewById(R.id.dynamic16_cardFront11);
        cardFront12 = findViewById(R.id.dynamic16_cardFront12);
        cardFront13 = findViewById(R.id.dynamic16_cardFront13);
        cardFront14 = findViewById(R.id.dynamic16_cardFront14);
        cardFront15 = findViewById(R.id.dynamic16_cardFront15);
        cardFront16 = findViewById(R.id.dynamic16_cardFront16);

        // ImageView araç sınıfından Arka Yüz Resimleri
        cardBack1 = findViewById(R.id.dynamic16_cardBack1);
        cardBack2 = findViewById(R.id.dynamic16_cardBack2);
        cardBack3 = findViewById(R.id.dynamic16_cardBack3);
        cardBack4 = findViewById(R.id.dynamic16_cardBack4);
        cardBack5 = findViewById(R.id.dynamic16_cardBack5);
        cardBack6 = findViewById(R.id.dynamic16_cardBack6);
        cardBack7 = findViewById(R.id.dynamic16_cardBack7);
        cardBack8 = findViewById(R.id.dynamic16_cardBack8);
        cardBack9 = findViewById(R.id.dynamic16_cardBack9);
        cardBack10 = findViewById(R.id.dynamic16_cardBack10);
        cardBack11 = findViewById(R.id.dynamic16_cardBack11);
        cardBack12 = findViewById(R.id.dynamic16_cardBack12);
        cardBack13 = findViewById(R.id.dynamic16_cardBack13);
        cardBack14 = findViewById(R.id.dynamic16_cardBack14);
        cardBack15 = findViewById(R.id.dynamic16_cardBack15);
        cardBack16 = findViewById(R.id.dynamic16_cardBack16);

        // Resim listesinden rastgele 8 kart ismi seçilir.
        int liste = 221;
        // The name pool is built from a prefix and a counter. radioMode 1 gives image1 through
        // image220, because i runs while below 221. Any other mode gives flag1 through flag199,
        // since the bound is 200.
        String image = "image";
        String flag = "flag";
        int i = 1;
        selectedCardNames = new String[8];

        ArrayList<String> cardList = new ArrayList<String>();
        if (radioMode==1){
            while (i < liste) {
                cardList.add(image + i++);
            }
        }
        else {
            while (i<liste-21){
                cardList.add(flag + i++);
            }
        }


        // The pool is shuffled and its first eight names kept, so each level draws eight distinct
        // pictures; the pool must hold at least eight names.
        Collections.shuffle(cardList);
        for (i = 0; i < 8; i++) {
            selectedCardNames[i] = cardList.get(i);
        }

        cardImage1 = selectedCardNames[0];
        cardImage2 = selectedCardNames[1];
        cardImage3 = selectedCardNames[2];
        cardImage4 = selectedCardNames[3];
        cardImage5 = selectedCardNames[4];
        cardImage6 = selectedCardNames[5];
        cardImage7 = selectedCardNames[6];
        cardImage8 = selectedCardNames[7];


        // Each selected name appears twice in this fixed-size list, and shuffle works on it
        // because it only swaps elements. Both copies are the same String object, which the
        // comparison in handleCardSelection depends on.
        List<String> listRandom = Arrays.asList(
                cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8, cardImage1, cardImage2,
                cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8);

        Collections.shuffle(listRandom);

        // After the shuffle, index k of listRandom becomes the name dealt to container k+1. For
        // example, index 0 goes to cardImage1 and index 15 to cardImage16.
        cardImage1 = listRandom.get(0);
        cardImage2 = listRandom.get(1);
        cardImage3 = listRandom.get(2);
        cardImage4 = listRandom.get(3);
        cardImage5 = listRandom.get(4);
        cardImage6 = listRandom.get(5);
        cardImage7 = listRandom.get(6);
        cardImage8 = listRandom.get(7);
        cardImage9 = listRandom.get(8);
        cardImage10 = listRandom.get(9);
        cardImage11 = listRandom.get(10);
        cardImage12 = listRandom.get(11);
        cardImage13 = listRandom.get(12);
        cardImage14 = listRandom.get(13);
        cardImage15 = listRandom.get(14);
        cardImage16 = listRandom.get(15);

        // The containers are copied into a LinkedList, so matched containers can be removed by
        // object from a resizable list rather than from the fixed-size Arrays.asList view.
        shuffledCards = new LinkedList<>(Arrays.asList(cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5,
                cardContainer6, cardContainer7, cardContainer8, cardContainer9, cardContainer10, cardContainer11,cardContainer12,
                cardContainer13,cardContainer14,cardContainer15,cardContainer16));

        // Resim isimlerinin kart arka yüzlerine Tag olarak atanması.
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
        cardBack13.setTag(cardImage13);
        cardBack14.setTag(cardImage14);
        cardBack15.setTag(cardImage15);
        cardBack16.setTag(cardImage16);

        //Resimlerin Panellere atanması.

        cardBack1.setImageResource(getResources().getIdentifier(cardImage1, "drawable", getPackageName()));
        // Each back view shows the drawable whose resource name equals its dealt name, so the two
        // containers given the same name show the same picture.
        cardBack2.setImageResource(getResources().getIdentifier(cardImage2, "drawable", getPackageName()));
        cardBack3.setImageResource(getResources().getIdentifier(cardImage3, "drawable", getPackageName()));
        cardBack4.setImageResource(getResources().getIdentifier(cardImage4, "drawable", getPackageName()));
        cardBack5.setImageResource(getResources().getIdentifier(cardImage5, "drawable", getPackageName()));
        cardBack6.setImageResource(getResources().getIdentifier(cardImage6, "drawable", getPackageName()));
        cardBack7.setImageResource(getResources().getIdentifier(cardImage7, "drawable", getPackageName()));
        cardBack8.setImageResource(getResources().getIdentifier(cardImage8, "drawable", getPackageName()));
        cardBack9.setImageResource(getResources().getIdentifier(cardImage9, "drawable", getPackageName()));
        cardBack10.setImageResource(getResources().getIdentifier(cardImage10, "drawable", getPackageName()));
        cardBack11.setImageResource(getResources().getIdentifier(cardImage11, "drawable", getPackageName()));
        cardBack12.setImageResource(getResources().getIdentifier(cardImage12, "drawable", getPackageName()));
        cardBack13.setImageResource(getResources().getIdentifier(cardImage13, "drawable", getPackageName()));
        cardBack14.setImageResource(getResources().getIdentifier(cardImage14, "drawable", getPackageName()));
        cardBack15.setImageResource(getResources().getIdentifier(cardImage15, "drawable", getPackageName()));
        cardBack16.setImageResource(getResources().getIdentifier(cardImage16, "drawable", getPackageName()));

        // Each of the 16 containers gets this click pattern with its own views and name: disable
        // the container, flip it, then hand the pick to handleCardSelection.
        cardContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the clicked container first keeps a double tap from being counted as
                // both picks of a pair on the same card.
                cardContainer1.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                // Both faces get the density-scaled camera distance before the rotation animators
                // start.
                cardBack1.setCameraDistance(cardCameraDistance);
                cardFront1.setCameraDistance(cardCameraDistance);

                // card_flip_left_out animates the front view away while card_flip_left_in brings
                // in the back view, which carries the dealt picture. Fresh sets are inflated on
                // every click.
                leftOut.setTarget(cardFront1);
                leftIn.setTarget(cardBack1);
                leftOut.start();
                leftIn.start();

                // The name passed is this container's cardImage1 field. shuffleAndAnimateCards
                // moves containers on screen but never their names, so a match is still decided by
                // the picture on the clicked card.
                handleCardSelection(CareerGame16.this, cardContainer1, cardFront1, cardBack1, cardImage1);

            }
        });

        cardContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer2.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cardCameraDistance);
                cardFront2.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront2);
                leftIn.setTarget(cardBack2);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer2, cardFront2, cardBack2, cardImage2);

            }
        });
        cardContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer3.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cardCameraDistance);
                cardFront3.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront3);
                leftIn.setTarget(cardBack3);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer3, cardFront3, cardBack3, cardImage3);

            }
        });
        cardContainer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer4.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cardCameraDistance);
                cardFront4.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront4);
                leftIn.setTarget(cardBack4);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer4, cardFront4, cardBack4, cardImage4);

            }
        });
        cardContainer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer5.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cardCameraDistance);
                cardFront5.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront5);
                leftIn.setTarget(cardBack5);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer5, cardFront5, cardBack5, cardImage5);

            }
        });
        cardContainer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer6.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cardCameraDistance);
                cardFront6.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront6);
                leftIn.setTarget(cardBack6);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer6, cardFront6, cardBack6, cardImage6);

            }
        });
        cardContainer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer7.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack7.setCameraDistance(cardCameraDistance);
                cardFront7.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront7);
                leftIn.setTarget(cardBack7);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer7, cardFront7, cardBack7, cardImage7);

            }
        });
        cardContainer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer8.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack8.setCameraDistance(cardCameraDistance);
                cardFront8.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront8);
                leftIn.setTarget(cardBack8);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer8, cardFront8, cardBack8, cardImage8);

            }
        });
        cardContainer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer9.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack9.setCameraDistance(cardCameraDistance);
                cardFront9.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront9);
                leftIn.setTarget(cardBack9);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer9, cardFront9, cardBack9, cardImage9);

            }
        });
        cardContainer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer10.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack10.setCameraDistance(cardCameraDistance);
                cardFront10.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront10);
                leftIn.setTarget(cardBack10);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer10, cardFront10, cardBack10, cardImage10);

            }
        });
        cardContainer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer11.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack11.setCameraDistance(cardCameraDistance);
                cardFront11.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront11);
                leftIn.setTarget(cardBack11);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer11, cardFront11, cardBack11, cardImage11);

            }
        });
        cardContainer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer12.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack12.setCameraDistance(cardCameraDistance);
                cardFront12.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront12);
                leftIn.setTarget(cardBack12);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer12, cardFront12, cardBack12, cardImage12);

            }
        });
        cardContainer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer13.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack13.setCameraDistance(cardCameraDistance);
                cardFront13.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront13);
                leftIn.setTarget(cardBack13);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer13, cardFront13, cardBack13, cardImage13);

            }
        });
        cardContainer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer14.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack14.setCameraDistance(cardCameraDistance);
                cardFront14.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront14);
                leftIn.setTarget(cardBack14);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer14, cardFront14, cardBack14, cardImage14);

            }
        });
        cardContainer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer15.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack15.setCameraDistance(cardCameraDistance);
                cardFront15.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront15);
                leftIn.setTarget(cardBack15);
                leftOut.start();
                leftIn.start();

                handleCardSelection(CareerGame16.this, cardContainer15, cardFront15, cardBack15, cardImage15);

            }
        });
        cardContainer16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardContainer16.setEnabled(false);
                AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack16.setCameraDistance(cardCameraDistance);
                cardFront16.setCameraDistance(cardCameraDistance);

                leftOut.setTarget(cardFront16);
                leftIn.setTarget(cardBack16);
                leftOut.start();
                leftIn.start();

                // This is the last of the sixteen handlers. A further container would need a
                // listener of this form, an entry in shuffledCards and a line in setCardsEnabled.
                handleCardSelection(CareerGame16.this, cardContainer16, cardFront16, cardBack16, cardImage16);

            }
        });

    }

    /**
     * Plays the purchase sound when sound is on and releases its MediaPlayer 1000 ms later; each
     * call creates a new player.
     */
    public final void playItemBoughtSound() {
        if (soundEnabled) {
            MediaPlayer mp3 = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            mp3.setVolume(1, 1);
            mp3.start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mp3.release();
                }
            }, 1000);
        }
    }

    // Seviye aralığına göre hamle, çift sayısı, puan sınırları ve altın ödülü belirlenir.
    public final void configureLevel() {

        // Maps levelNumber to the level's rules by range, testing bands in rising order from 5 and
        // below up to 501–510. Each band sets bonus mode, move budget, pair target, score step,
        // three score limits and gold reward. A number above 510 matches no band and leaves those
        // fields unchanged, which on the onCreate call means 0.
        if (levelNumber<= 5) {
            clearBonusMode();
            movesLeft = 6;
            totalPairs = 3;
            scoreIncrement = 10;
            // In the early bands the limits are (pairs − 1), pairs and (pairs + 1) times the step:
            // 3 pairs at step 10 give 20, 30 and 40.
            stageLimitA = 3 * scoreIncrement - scoreIncrement;
            stageLimitB = 3 * scoreIncrement;
            stageLimitC = 3 * scoreIncrement + scoreIncrement;
            goldReward = 40;
        } else if (levelNumber > 5 && levelNumber <= 8) {
            // Sets bonus mode 1 with value 3; configureLevel only records the mode and value in
            // fields.
            setBonusModeOne(3);
            movesLeft = 6;
            totalPairs = 3;
            scoreIncrement = 10;
            stageLimitA = 3 * scoreIncrement - scoreIncrement;
            stageLimitB = 3 * scoreIncrement;
            stageLimitC = 3 * scoreIncrement + scoreIncrement;
            goldReward = 40;
        } else if (levelNumber > 8 && levelNumber <= 10) {
            setBonusModeOne(2);
            movesLeft = 6;
            totalPairs = 3;
            scoreIncrement = 10;
            stageLimitA = 3 * scoreIncrement - scoreIncrement;
            stageLimitB = 3 * scoreIncrement;
            stageLimitC = 3 * scoreIncrement + scoreIncrement;
            goldReward = 40;
        } else if (levelNumber > 10 && levelNumber <= 12) {
            setBonusModeOne(1);
            movesLeft = 6;
            totalPairs = 3;
            scoreIncrement = 10;
            stageLimitA = 3 * scoreIncrement - scoreIncrement;
            stageLimitB = 3 * scoreIncrement;
            stageLimitC = 3 * scoreIncrement + scoreIncrement;
            goldReward = 40;
        } else if (levelNumber > 12 && levelNumber <= 15) {
            clearBonusMode();
            movesLeft = 8;
            totalPairs = 4;
            scoreIncrement = 12;
            // From level 13 the limits are pairs, pairs + 1 and pairs + 2 times the step: 4 pairs
            // at step 12 give 48, 60 and 72.
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 42;
        } else if (levelNumber > 15 && levelNumber <= 18) {
            setBonusModeOne(4);
            movesLeft = 8;
            totalPairs = 4;
            scoreIncrement = 12;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 42;
        } else if (levelNumber > 18 && levelNumber <= 20) {
            setBonusModeOne(3);
            movesLeft = 9;
            totalPairs = 4;
            scoreIncrement = 12;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 42;
        } else if (levelNumber > 20 && levelNumber <= 23) {
            // Sets bonus mode 2 with value 1; this band also drops back to 3 pairs, now with 7
            // moves.
            setBonusModeTwo(1);
            movesLeft = 7;
            totalPairs = 3;
            scoreIncrement = 12;
            stageLimitA = 3 * scoreIncrement;
            stageLimitB = 3 * scoreIncrement + scoreIncrement;
            stageLimitC = 3 * scoreIncrement + scoreIncrement * 2;
            goldReward = 44;
        } else if (levelNumber > 23 && levelNumber <= 25) {
            setBonusModeTwo(2);
            movesLeft = 8;
            totalPairs = 3;
            scoreIncrement = 14;
            stageLimitA = 3 * scoreIncrement;
            stageLimitB = 3 * scoreIncrement + scoreIncrement;
            stageLimitC = 3 * scoreIncrement + scoreIncrement * 2;
            goldReward = 44;
        } else if (levelNumber > 25 && levelNumber <= 28) {
            setBonusModeOne(3);
            movesLeft = 8;
            totalPairs = 4;
            scoreIncrement = 14;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 44;
        } else if (levelNumber > 28 && levelNumber <= 32) {
            setBonusModeOne(2);
            movesLeft = 8;
            totalPairs = 4;
            scoreIncrement = 14;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 44;
        } else if (levelNumber > 32 && levelNumber <= 40) {
            setBonusModeOne(1);
            movesLeft = 8;
            totalPairs = 4;
            scoreIncrement = 14;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 44;
        } else if (levelNumber > 40 && levelNumber <= 45) {
            clearBonusMode();
            movesLeft = 9;
            totalPairs = 5;
            scoreIncrement = 16;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 2;
            goldReward = 46;
        } else if (levelNumber > 45 && levelNumber <= 49) {
            setBonusModeOne(5);
            movesLeft = 9;
            totalPairs = 5;
            scoreIncrement = 16;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 2;
            goldReward = 46;
        } else if (levelNumber > 49 && levelNumber <= 54) {
            setBonusModeOne(3);
            movesLeft = 10;
            totalPairs = 5;
            scoreIncrement = 16;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 2;
            goldReward = 46;
        } else if (levelNumber > 54 && levelNumber <= 60) {
            setBonusModeTwo(1);
            movesLeft = 8;
            totalPairs = 4;
            scoreIncrement = 16;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 46;
        } else if (levelNumber > 60 && levelNumber <= 70) {
            setBonusModeTwo(2);
            movesLeft = 9;
            totalPairs = 4;
            scoreIncrement = 18;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 50;
        } else if (levelNumber > 70 && levelNumber <= 75) {
            setBonusModeOne(2);
            movesLeft = 10;
            totalPairs = 5;
            scoreIncrement = 16;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 2;
            goldReward = 46;
        } else if (levelNumber > 75 && levelNumber <= 85) {
            setBonusModeOne(1);
            movesLeft = 10;
            totalPairs = 5;
            scoreIncrement = 18;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 2;
            goldReward = 48;
        } else if (levelNumber > 85 && levelNumber <= 90) {
            clearBonusMode();
            movesLeft = 9;
            totalPairs = 6;
            scoreIncrement = 20;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 2;
            goldReward = 50;
        } else if (levelNumber > 90 && levelNumber <= 94) {
            setBonusModeOne(6);
            movesLeft = 9;
            totalPairs = 6;
            scoreIncrement = 22;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 2;
            goldReward = 52;
        } else if (levelNumber > 94 && levelNumber <= 97) {
            setBonusModeOne(4);
            movesLeft = 10;
            totalPairs = 6;
            scoreIncrement = 24;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 2;
            goldReward = 52;
        } else if (levelNumber > 97 && levelNumber <= 100) {
            setBonusModeOne(3);
            movesLeft = 10;
            totalPairs = 6;
            scoreIncrement = 24;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 2;
            goldReward = 54;
        } else if (levelNumber > 100 && levelNumber <= 104) {
            setBonusModeTwo(3);
            movesLeft = 10;
            totalPairs = 4;
            scoreIncrement = 30;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 2;
            goldReward = 60;
        } else if (levelNumber > 104 && levelNumber <= 110) {
            setBonusModeTwo(1);
            movesLeft = 10;
            totalPairs = 5;
            scoreIncrement = 30;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 2;
            goldReward = 60;
        } else if (levelNumber > 110 && levelNumber <= 115) {
            setBonusModeOne(3);
            movesLeft = 11;
            totalPairs = 6;
            scoreIncrement = 30;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 2;
            goldReward = 60;
        } else if (levelNumber > 115 && levelNumber <= 120) {
            setBonusModeOne(2);
            movesLeft = 11;
            totalPairs = 6;
            scoreIncrement = 32;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 2;
            goldReward = 62;
        } else if (levelNumber > 120 && levelNumber <= 130) {
            setBonusModeOne(1);
            movesLeft = 12;
            totalPairs = 6;
            scoreIncrement = 34;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 2;
            goldReward = 64;
        } else if (levelNumber > 130 && levelNumber <= 134) {
            setBonusModeTwo(3);
            movesLeft = 10;
            totalPairs = 3;
            scoreIncrement = 36;
            stageLimitA = 3 * scoreIncrement;
            stageLimitB = 3 * scoreIncrement + scoreIncrement;
            // From level 131 the third limit adds three steps: 3 pairs at step 36 give 108, 144
            // and 216.
            stageLimitC = 3 * scoreIncrement + scoreIncrement * 3;
            goldReward = 64;
        } else if (levelNumber > 134 && levelNumber <= 139) {
            setBonusModeOne(2);
            movesLeft = 11;
            totalPairs = 5;
            scoreIncrement = 36;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 64;
        } else if (levelNumber > 139 && levelNumber <= 142) {
            setBonusModeOne(1);
            movesLeft = 11;
            totalPairs = 5;
            scoreIncrement = 38;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 66;
        } else if (levelNumber > 142 && levelNumber <= 145) {
            setBonusModeTwo(4);
            movesLeft = 12;
            totalPairs = 4;
            scoreIncrement = 40;
            stageLimitA = 4 * scoreIncrement;
            stageLimitB = 4 * scoreIncrement + scoreIncrement;
            stageLimitC = 4 * scoreIncrement + scoreIncrement * 3;
            goldReward = 70;
        } else if (levelNumber > 145 && levelNumber <= 150) {
            setBonusModeTwo(1);
            movesLeft = 11;
            totalPairs = 5;
            scoreIncrement = 40;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 70;
        } else if (levelNumber > 150 && levelNumber <= 155) {
            setBonusModeOne(1);
            movesLeft = 11;
            totalPairs = 6;
            scoreIncrement = 42;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 72;
        } else if (levelNumber > 155 && levelNumber <= 160) {
            setBonusModeTwo(1);
            movesLeft = 11;
            totalPairs = 6;
            scoreIncrement = 44;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 72;
        } else if (levelNumber > 160 && levelNumber <= 165) {
            setBonusModeTwo(2);
            movesLeft = 13;
            totalPairs = 5;
            scoreIncrement = 48;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 76;
        } else if (levelNumber > 165 && levelNumber <= 175) {
            clearBonusMode();
            movesLeft = 12;
            totalPairs = 8;
            scoreIncrement = 48;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 76;
        } else if (levelNumber > 175 && levelNumber <= 178) {
            setBonusModeOne(6);
            movesLeft = 13;
            totalPairs = 8;
            scoreIncrement = 50;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 78;
        } else if (levelNumber > 178 && levelNumber <= 182) {
            setBonusModeOne(4);
            movesLeft = 14;
            totalPairs = 8;
            scoreIncrement = 52;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 80;
        } else if (levelNumber > 182 && levelNumber <= 185) {
            setBonusModeTwo(3);
            movesLeft = 13;
            totalPairs = 5;
            scoreIncrement = 54;
            stageLimitA = 5 * scoreIncrement;
            // Here the second limit adds two steps: 5 pairs at step 54 give 270, 378 and 432.
            stageLimitB = 5 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 84;
        } else if (levelNumber > 185 && levelNumber <= 190) {
            clearBonusMode();
            movesLeft = 16;
            totalPairs = 9;
            scoreIncrement = 54;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 84;
        } else if (levelNumber > 190 && levelNumber <= 194) {
            setBonusModeTwo(1);
            movesLeft = 12;
            totalPairs = 6;
            scoreIncrement = 54;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 86;
        } else if (levelNumber > 194 && levelNumber <= 200) {
            setBonusModeTwo(2);
            movesLeft = 15;
            totalPairs = 6;
            scoreIncrement = 60;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 90;
        } else if (levelNumber > 200 && levelNumber <= 205) {
            setBonusModeOne(3);
            movesLeft = 13;
            totalPairs = 8;
            scoreIncrement = 60;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 90;
        } else if (levelNumber > 205 && levelNumber <= 210) {
            setBonusModeOne(2);
            movesLeft = 13;
            totalPairs = 8;
            scoreIncrement = 62;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 92;
        } else if (levelNumber > 210 && levelNumber <= 215) {
            setBonusModeTwo(2);
            movesLeft = 14;
            totalPairs = 6;
            scoreIncrement = 64;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 96;
        } else if (levelNumber > 215 && levelNumber <= 219) {
            setBonusModeTwo(3);
            movesLeft = 13;
            totalPairs = 5;
            scoreIncrement = 64;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 98;
        } else if (levelNumber > 219 && levelNumber <= 224) {
            setBonusModeOne(1);
            movesLeft = 14;
            totalPairs = 8;
            scoreIncrement = 66;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 100;
        } else if (levelNumber > 224 && levelNumber <= 230) {
            setBonusModeTwo(2);
            movesLeft = 14;
            totalPairs = 6;
            scoreIncrement = 70;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 106;
        } else if (levelNumber > 230 && levelNumber <= 234) {
            setBonusModeOne(8);
            movesLeft = 16;
            totalPairs = 9;
            scoreIncrement = 70;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 106;
        } else if (levelNumber > 234 && levelNumber <= 238) {
            setBonusModeTwo(1);
            movesLeft = 13;
            totalPairs = 8;
            scoreIncrement = 70;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 106;
        } else if (levelNumber > 238 && levelNumber <= 244) {
            setBonusModeTwo(2);
            movesLeft = 14;
            totalPairs = 6;
            scoreIncrement = 72;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 108;
        } else if (levelNumber > 244 && levelNumber <= 250) {
            setBonusModeTwo(3);
            movesLeft = 12;
            totalPairs = 5;
            scoreIncrement = 74;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 110;
        } else if (levelNumber > 250 && levelNumber <= 256) {
            setBonusModeOne(6);
            movesLeft = 16;
            totalPairs = 9;
            scoreIncrement = 74;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 110;
        } else if (levelNumber > 256 && levelNumber <= 263) {
            setBonusModeTwo(3);
            movesLeft = 15;
            totalPairs = 6;
            scoreIncrement = 78;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 116;
        } else if (levelNumber > 263 && levelNumber <= 267) {
            setBonusModeOne(4);
            movesLeft = 16;
            totalPairs = 9;
            scoreIncrement = 78;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            // This band's third limit adds four steps: 9 pairs at step 78 give 702, 858 and 1014.
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 4;
            goldReward = 116;
        } else if (levelNumber > 267 && levelNumber <= 274) {
            setBonusModeTwo(4);
            movesLeft = 14;
            totalPairs = 5;
            scoreIncrement = 80;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 120;
        } else if (levelNumber > 274 && levelNumber <= 280) {
            setBonusModeOne(1);
            movesLeft = 14;
            totalPairs = 8;
            scoreIncrement = 80;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 120;
        } else if (levelNumber > 280 && levelNumber <= 284) {
            setBonusModeOne(3);
            movesLeft = 16;
            totalPairs = 9;
            scoreIncrement = 80;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 120;
        } else if (levelNumber > 284 && levelNumber <= 290) {
            setBonusModeTwo(2);
            movesLeft = 17;
            totalPairs = 8;
            scoreIncrement = 84;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 124;
        } else if (levelNumber > 290 && levelNumber <= 295) {
            setBonusModeTwo(3);
            movesLeft = 14;
            totalPairs = 6;
            scoreIncrement = 86;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 126;
        } else if (levelNumber > 295 && levelNumber <= 300) {
            setBonusModeOne(2);
            movesLeft = 16;
            totalPairs = 9;
            scoreIncrement = 86;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 126;
        } else if (levelNumber > 300 && levelNumber <= 306) {
            setBonusModeTwo(4);
            movesLeft = 16;
            totalPairs = 6;
            scoreIncrement = 90;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 130;
        } else if (levelNumber > 306 && levelNumber <= 310) {
            setBonusModeOne(1);
            movesLeft = 17;
            totalPairs = 9;
            scoreIncrement = 90;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 4;
            goldReward = 130;
        } else if (levelNumber > 310 && levelNumber <= 316) {
            setBonusModeTwo(5);
            movesLeft = 13;
            totalPairs = 5;
            scoreIncrement = 92;
            stageLimitA = 5 * scoreIncrement;
            stageLimitB = 5 * scoreIncrement + scoreIncrement;
            stageLimitC = 5 * scoreIncrement + scoreIncrement * 3;
            goldReward = 132;
        } else if (levelNumber > 316 && levelNumber <= 320) {
            setBonusModeTwo(1);
            movesLeft = 17;
            totalPairs = 9;
            scoreIncrement = 92;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 132;
        } else if (levelNumber > 320 && levelNumber <= 324) {
            setBonusModeTwo(2);
            movesLeft = 16;
            totalPairs = 8;
            scoreIncrement = 94;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 136;
        } else if (levelNumber > 324 && levelNumber <= 330) {
            setBonusModeTwo(3);
            movesLeft = 18;
            totalPairs = 8;
            scoreIncrement = 96;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 140;
        } else if (levelNumber > 330 && levelNumber <= 334) {
            setBonusModeTwo(1);
            movesLeft = 18;
            totalPairs = 9;
            scoreIncrement = 96;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 4;
            goldReward = 140;
        } else if (levelNumber > 334 && levelNumber <= 340) {
            setBonusModeTwo(4);
            movesLeft = 15;
            totalPairs = 6;
            scoreIncrement = 98;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 142;
        } else if (levelNumber > 340 && levelNumber <= 344) {
            setBonusModeTwo(2);
            movesLeft = 18;
            totalPairs = 9;
            scoreIncrement = 100;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 4;
            goldReward = 144;
        } else if (levelNumber > 344 && levelNumber <= 360) {
            setBonusModeTwo(3);
            movesLeft = 17;
            totalPairs = 8;
            scoreIncrement = 100;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 144;
        } else if (levelNumber > 360 && levelNumber <= 364) {
            setBonusModeTwo(4);
            movesLeft = 19;
            totalPairs = 8;
            scoreIncrement = 104;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 150;
        } else if (levelNumber > 364 && levelNumber <= 370) {
            setBonusModeTwo(4);
            movesLeft = 14;
            totalPairs = 6;
            scoreIncrement = 108;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 154;
        } else if (levelNumber > 370 && levelNumber <= 374) {
            setBonusModeTwo(2);
            movesLeft = 18;
            totalPairs = 9;
            scoreIncrement = 108;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 154;
        } else if (levelNumber > 374 && levelNumber <= 380) {
            setBonusModeTwo(5);
            movesLeft = 16;
            totalPairs = 6;
            scoreIncrement = 110;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 160;
        } else if (levelNumber > 380 && levelNumber <= 384) {
            setBonusModeTwo(4);
            movesLeft = 18;
            totalPairs = 8;
            scoreIncrement = 112;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 164;
        } else if (levelNumber > 384 && levelNumber <= 390) {
            setBonusModeTwo(5);
            movesLeft = 14;
            totalPairs = 6;
            scoreIncrement = 116;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 168;
        } else if (levelNumber > 390 && levelNumber <= 394) {
            setBonusModeTwo(3);
            movesLeft = 18;
            totalPairs = 9;
            scoreIncrement = 118;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 170;
        } else if (levelNumber > 394 && levelNumber <= 400) {
            setBonusModeTwo(5);
            movesLeft = 18;
            totalPairs = 8;
            scoreIncrement = 120;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 170;
        } else if (levelNumber > 400 && levelNumber <= 404) {
            setBonusModeTwo(3);
            movesLeft = 18;
            totalPairs = 9;
            scoreIncrement = 120;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 170;
        } else if (levelNumber > 404 && levelNumber <= 410) {
            setBonusModeTwo(6);
            movesLeft = 13;
            totalPairs = 6;
            scoreIncrement = 124;
            stageLimitA = 6 * scoreIncrement;
            stageLimitB = 6 * scoreIncrement + scoreIncrement;
            stageLimitC = 6 * scoreIncrement + scoreIncrement * 3;
            goldReward = 172;
        } else if (levelNumber > 410 && levelNumber <= 415) {
            setBonusModeTwo(3);
            movesLeft = 17;
            totalPairs = 9;
            scoreIncrement = 124;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 172;
        } else if (levelNumber > 415 && levelNumber <= 420) {
            setBonusModeTwo(5);
            movesLeft = 16;
            totalPairs = 8;
            scoreIncrement = 128;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 176;
        } else if (levelNumber > 420 && levelNumber <= 424) {
            setBonusModeTwo(4);
            movesLeft = 19;
            totalPairs = 9;
            scoreIncrement = 130;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 178;
        } else if (levelNumber > 424 && levelNumber <= 429) {
            setBonusModeTwo(6);
            movesLeft = 17;
            totalPairs = 8;
            scoreIncrement = 130;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 180;
        } else if (levelNumber > 429 && levelNumber <= 434) {
            setBonusModeTwo(7);
            movesLeft = 18;
            totalPairs = 8;
            scoreIncrement = 132;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 186;
        } else if (levelNumber > 434 && levelNumber <= 440) {
            setBonusModeTwo(5);
            movesLeft = 20;
            totalPairs = 9;
            scoreIncrement = 132;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 186;
        } else if (levelNumber > 440 && levelNumber <= 444) {
            setBonusModeTwo(7);
            movesLeft = 17;
            totalPairs = 8;
            scoreIncrement = 132;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 186;
        } else if (levelNumber > 444 && levelNumber <= 450) {
            setBonusModeTwo(6);
            movesLeft = 22;
            totalPairs = 9;
            scoreIncrement = 132;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 186;
        } else if (levelNumber > 450 && levelNumber <= 460) {
            setBonusModeTwo(7);
            movesLeft = 16;
            totalPairs = 8;
            scoreIncrement = 140;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 190;
        } else if (levelNumber > 460 && levelNumber <= 470) {
            setBonusModeTwo(6);
            movesLeft = 24;
            totalPairs = 9;
            scoreIncrement = 140;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 194;
        } else if (levelNumber > 470 && levelNumber <= 480) {
            setBonusModeTwo(7);
            movesLeft = 26;
            totalPairs = 9;
            scoreIncrement = 144;
            stageLimitA = 9 * scoreIncrement;
            // Unlike the neighbouring 9-pair bands, the second limit here adds one step: 9 × 144 +
            // 144 = 1440.
            stageLimitB = 9 * scoreIncrement + scoreIncrement;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 196;
        } else if (levelNumber > 480 && levelNumber <= 490) {
            setBonusModeTwo(8);
            movesLeft = 18;
            totalPairs = 8;
            scoreIncrement = 144;
            stageLimitA = 8 * scoreIncrement;
            stageLimitB = 8 * scoreIncrement + scoreIncrement;
            stageLimitC = 8 * scoreIncrement + scoreIncrement * 3;
            goldReward = 196;
        } else if (levelNumber > 490 && levelNumber <= 500) {
            setBonusModeTwo(8);
            movesLeft = 28;
            totalPairs = 9;
            scoreIncrement = 150;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 200;
        } else if (levelNumber > 500 && levelNumber <= 510) {
            // This is the last band; any level above 510 fails every test and keeps the previous
            // values.
            setBonusModeTwo(9);
            movesLeft = 28;
            totalPairs = 9;
            scoreIncrement = 160;
            stageLimitA = 9 * scoreIncrement;
            stageLimitB = 9 * scoreIncrement + scoreIncrement * 2;
            stageLimitC = 9 * scoreIncrement + scoreIncrement * 3;
            goldReward = 210;
        }

        // Shows the move budget and the per-match points label, for example +10 in the first band.
        // Both views must already be found when configureLevel runs.
        moveText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + scoreIncrement);

    }


    /**
     * Enables or disables all 16 containers together. Callers lock the board during dialogs and
     * after a second pick, and release it afterwards.
     */
    public final void setCardsEnabled(boolean bool) {
        cardContainer1.setEnabled(bool);
        cardContainer2.setEnabled(bool);
        cardContainer3.setEnabled(bool);
        cardContainer4.setEnabled(bool);
        cardContainer5.setEnabled(bool);
        cardContainer6.setEnabled(bool);
        cardContainer7.setEnabled(bool);
        cardContainer8.setEnabled(bool);
        cardContainer9.setEnabled(bool);
        cardContainer10.setEnabled(bool);
        cardContainer11.setEnabled(bool);
        cardContainer12.setEnabled(bool);
        cardContainer13.setEnabled(bool);
        cardContainer14.setEnabled(bool);
        cardContainer15.setEnabled(bool);
        cardContainer16.setEnabled(bool);

        // A card turned up and waiting for its partner stays out of play.
        if (bool && flipCount % 2 == 1 && firstCardLayout != null) {
            firstCardLayout.setEnabled(false);
        }
    }

    /**
     * Each setter fixes the mode and the value for that mode only; switching modes leaves the
     * other mode's value in its field.
     */
    public final void setBonusModeOne(int value) {
        bonusMode=1;
        bonusTypeOneValue =value;
    }

    public final void setBonusModeTwo(int value) {
        bonusMode=2;
        bonusTypeTwoValue =value;
    }

    /**
     * Clearing sets the mode to 0 but keeps both stored values.
     */
    public final void clearBonusMode() {
        bonusMode=0;
    }

    /**
     * Runs when the player earns the ad reward. Each of the first three rewards adds three moves,
     * hides the level-failed screen and re-enables the board; later rewards only raise
     * rewardCount. Example: movesLeft 0 becomes 3.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward","onRewarded");
        rewardCount++;

        if (rewardCount<=3){
            movesLeft+=3;
            moveText.setText(String.valueOf(movesLeft));
            levelFailedLayout.setVisibility(View.GONE);
            darkenLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);

            // The label steps from 1 to 3 to 5 with the first two rewards. On the third, both item
            // layouts and their bottom panels get the false background, and the two item layouts
            // are disabled so they no longer respond to clicks.
            if (rewardCount==1){
                diamondCountText.setText("3");
            }
            else if (rewardCount==2){
                diamondCountText.setText("5");
            }
            else if (rewardCount==3){
                diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                adItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                diamondItemLayout.setEnabled(false);
                adItemLayout.setEnabled(false);
            }
        }
    }

    /**
     * Back does not leave the level. It locks the board and the pause button and opens the exit
     * dialog, whose buttons decide; super.onBackPressed is not called.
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
     * These lifecycle overrides only forward to the superclass; no state is saved or restored in
     * them.
     */
    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onRestart() {
        super.onRestart();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }


}
