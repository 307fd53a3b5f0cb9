/*
 * Runs one level of a sixteen-card pair-matching game inside an AppCompatActivity. onCreate reads
 * the level from the launching Intent and the player's gold, diamonds and points from SQLite,
 * takes move and score limits from setupLevel, deals eight random pictures twice over the sixteen
 * cards and wires every button. Each card tap flips the card and hands it to onCardPicked, which
 * works in pairs of picks, spends one move per pair, drops matched cards from cardLayoutList and
 * schedules the follow-up tasks, while animateCardShuffle swaps the places of the cards still in
 * that list. A diamond shop sells diamonds for gold or through a purchase whose result arrives in
 * d, and a rewarded ad adds moves through onUserEarnedReward. The game state sits in public fields
 * that the static helpers and the callback classes, which are given this activity, read and
 * change.
 */
package com.brinovo.dynamicmemorygame.dynamicscreen;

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

import app.game.callbacks.AdLoadCallback2;
import app.game.callbacks.ArrayNextXSetListener;
import app.game.callbacks.ArrayNextYResetListener;
import app.game.callbacks.ArrayYResetListener;
import app.game.callbacks.CardFlipRunnable;
import app.game.callbacks.EnableAnswerTask;
import app.game.callbacks.Game16IntroRunnable;
import app.game.callbacks.Game16TileXDelayedListener;
import app.game.callbacks.Game16TileXListener;
import app.game.callbacks.Game16TileXNextListener;
import app.game.callbacks.Game16TileYListener;
import app.game.callbacks.Game16TileYNextListener;
import app.game.callbacks.GameStateResetTask;
import app.game.callbacks.LaunchResultRunnable;
import app.game.callbacks.OpenResultRunnable;
import app.game.callbacks.ReleaseAltPlayerTask;
import app.game.callbacks.ScoreTickTask;
import app.game.callbacks.ScoreUpdateRunnable;
import app.game.callbacks.SoundReleaseRunnable;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinovo.dynamicmemorygame.DynamicModeActivity;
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
 * Passes itself twice to the b_2 constructor in onCreate; as an f it provides d, which takes an e
 * and a list of Purchase objects, and as an OnUserEarnedRewardListener it receives
 * onUserEarnedReward.
 */
public class DynamicGame16 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    public String logTag = "Dynamic16";

    /**
     * Created in onCreate as a b_2 built with this activity; onCreate then calls its c with the
     * product parameters, and the buy button calls its b with the activity and a built d_2.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * Never assigned in this class; onCreate hands the activity to AdLoadCallback2 when it loads a
     * rewarded ad.
     */
    public RewardedAd rewardedAd;
    /**
     * Starts as an empty list and is replaced by the list that reaches the product query callback
     * in onCreate. Only diamond200 is requested, so once the list is filled, element 0, which the
     * buy button uses, is that product.
     */
    public List<SkuDetails> skuDetails = new ArrayList<SkuDetails>();

    public ConstraintLayout baseLayout, exitLayout;
    public ImageButton exitYesButton, exitNoButton, buyMoneyButton, buyGoldButton, settingsCancelButton, settingsExitButton, shopDiamondCancelButton, shopDiamondExitButton;
    public TextView levelText, lifeText, scoreText, moveText, addPointsText, priceText, yourDiamondText, diamondCountText, shineText;

    /**
     * firstPickedLayout and secondPickedLayout, with the matching image fields on the next line,
     * hold the views of the two cards picked in the current turn; onCardPicked sets them and
     * removes the two layouts from cardLayoutList on a match.
     */
    public ConstraintLayout settingsLayout, shopDiamondLayout, shineLayout, dimOverlay, diamondItemLayout, adsItemLayout, firstPickedLayout,
            secondPickedLayout, bottomDiamondLayout, bottomAdsLayout, levelFailedLayout;
    public ImageView firstPickedImage, firstPickedBack, secondPickedImage, secondPickedBack, lowEnergyImage, shineImage, shineDiamondImage;

    /**
     * All of these are loaded once in onCreate and reused; each popup open or close starts the
     * same Animation object again.
     */
    public Animation dimAnim, levelCompletedAnim, popupAnim, popupCloseAnim, shineImageAnim, shineDiamondAnim, shineTextAnim,
                        pointsAnim, scaleAnim, wobbleAnim;
    public ImageButton volumeButton;

    /**
     * Loaded from the Volume preferences in onCreate and flipped by the volume button; the entry
     * sound, playClickSound and playItemBoughtSound each check it before creating a MediaPlayer.
     */
    public boolean soundEnabled = true;

    public SharedPreferences volumePrefs;
    public SharedPreferences.Editor volumeEditor;
    /**
     * Stored as the text of a boolean, so true or false; when the key is absent the default is
     * String.valueOf(true), which means sound starts on.
     */
    public String volumeSettings;

    public ImageButton cancelEnergyButton;
    public ImageButton pauseButton;

    public SharedPreferences radioPrefs;

    public SharedPreferences adPrefs;


    /**
     * These eight fields first hold the eight distinct pictures chosen in onCreate, then are
     * overwritten with the pictures dealt to cards 1 to 8, so after onCreate they no longer list
     * the distinct set.
     */
    public String cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7,cardImage8;
    /**
     * Filled by animateCardShuffle with layouts in shuffled order; slots i and i + 1 form one
     * swap. Sixteen slots cover the full board, and the shuffle never writes past the current size
     * of cardLayoutList.
     */
    public ConstraintLayout[] cardLayouts = new ConstraintLayout[16];

    /**
     * Copied from the last LevelData returned by LevelDao in onCreate; levelStage is later written
     * to level_progress as user_level when a level is won on its final move.
     */
    public int bonusCount;
    public int levelBaseScore;
    public int levelStage;
    public int levelPairCount;
    public int levelPointReward;

    /**
     * Read from the Reklam preferences under reklamSayisi, default 0. onCreate only reads it: when
     * it leaves remainder 3 after division by 4, as with 3, 7 or 11, the board gets a random
     * background.
     */
    public int adCounter;

    /**
     * Taken from the stars and points fields of the last LevelData in levelList.
     */
    public int levelFlipLimit, levelMoveLimit;

    /**
     * Moves left. setupLevel sets it, onCardPicked lowers it by one on each second pick,
     * onUserEarnedReward raises it by three for each of the first three rewards, and moveText
     * shows it after each change.
     */
    public int moveCount;
    /**
     * Raised on every second pick, whether the two cards match or not, so it counts pairs of
     * picks.
     */
    public int wrongMoves = 0;

    public int comboCounter = 0;
    public int spareCounter;

    /**
     * Starts at 0 and is added, together with pointsReward, to userPoints when the last pair is
     * matched with no moves left.
     */
    public int levelPointBonus = 0;
    /**
     * setupLevel sets it per level bracket; onCreate then replaces it with 5 when the level was
     * already completed. onCardPicked adds it to userGold on a win with no moves left.
     */
    public int levelGoldBonus = 0;

    /**
     * setModeOne and setModeTwo set modeType to 1 or 2 and store the bracket's value in the
     * matching field; the other field keeps whatever it held, 0 on a fresh activity.
     */
    public int modeType = 0;
    public int modeOneValue, modeTwoValue;

    /**
     * Counts matched pairs; the level is won when it equals requiredPairs, which setupLevel sets.
     */
    public int matchedPairs = 0;
    public int requiredPairs;
    /**
     * Tap counter inside one turn. onCardPicked raises it to 1 on a first pick and to 2 on a
     * second pick, then resets it to 0, so between taps it only rests at 0 or 1; setCardsEnabled
     * also reads its parity.
     */
    public int moveCounter = 0;
    /**
     * Rewards earned in this activity; onUserEarnedReward grants moves only while it is 3 or less.
     */
    public int rewardCount = 0;
    /**
     * Read from the RadioButton preferences, default 1. A value of 1 deals from image1 to
     * image220; any other value deals from flag1 to flag199.
     */
    public int radioMode;

    /**
     * Points per matched pair for this level; setupLevel sets it and also shows it in
     * addPointsText as a plus sign and the number, for example +10.
     */
    public int pointsReward;

    /**
     * Score steps that setupLevel sets per level; for level 14 they come out as 48, 60 and 72.
     */
    public int pointMin, pointAverage, pointMax;

    public int cardStartX1, cardStartY1, cardStartX2, cardStartY2;
    public float cardTranslationX1, cardTranslationY1, cardTranslationX2, cardTranslationY2;

    /**
     * Copy of moveCount taken when the last pair is matched; above 0 the animated result path
     * runs, otherwise the points and gold are saved at once.
     */
    public int movesLeftAtWin;

    /**
     * 8000 times the screen density, set in onCreate and applied to both faces of a card before
     * each flip.
     */
    public float cameraDistance;

    /**
     * Deserialised from the Intent extra nesne; onCreate copies its id, levelName, completed and
     * locked into the four fields below.
     */
    public LevelData levelData;
    public int levelIndex;
    public int levelNumber;
    /**
     * When it is 1, onCreate sets levelGoldBonus to 5 after setupLevel has run.
     */
    public int levelCompleted;
    public int levelLocked;
    public String levelTitle;

    /**
     * Game mode from the Intent extra game_mode, used to choose which level_progress rows are
     * loaded.
     */
    public String intentGameMode;

    /**
     * Taken from the last row of user_progress read in onCreate; they stay 0 and null when the
     * table is empty. userGold and userDiamonds change in the shop and on a win and are written
     * back under userId.
     */
    public int userId, userGold, userDiamonds, userPoints;
    public String userName;

    /**
     * game_mode of the last level_progress row loaded in onCreate; it is the key used when the win
     * path updates level_progress.
     */
    public String savedGameMode;

    /**
     * The sixteen tappable card containers; each has its own click listener in onCreate, and
     * setCardsEnabled switches all of them together.
     */
    public ConstraintLayout cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8, cardLayout9, cardLayout10, cardLayout11, cardLayout12,
    cardLayout13, cardLayout14, cardLayout15, cardLayout16;

    /**
     * The face each card shows before a tap; a flip rotates it out.
     */
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8,cardFront9, cardFront10, cardFront11, cardFront12,
            cardFront13, cardFront14, cardFront15, cardFront16;

    /**
     * The face rotated in by a flip. onCreate gives each the picture dealt to its card and stores
     * the picture name as the view's tag.
     */
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9, cardBack10, cardBack11, cardBack12,
            cardBack13, cardBack14, cardBack15, cardBack16;

    /**
     * Picture names of the two picks in the current turn; onCardPicked sets secondChoice to the
     * empty string on each first pick.
     */
    public String firstChoice, secondChoice;

    /**
     * The eight distinct picture names drawn for this board, taken from the front of a shuffled
     * list of candidates.
     */
    public String[] shuffledCardImages;

    public String cardImage9, cardImage10, cardImage11, cardImage12, cardImage13, cardImage14, cardImage15, cardImage16;

    /**
     * Starts with all sixteen card layouts in a LinkedList, which supports remove; onCardPicked
     * removes both layouts of each matched pair, so the size stays even and the list holds only
     * unmatched cards.
     */
    public List<Object> cardLayoutList;

    /**
     * Loaded once in onCreate; only their last elements feed the level and player fields.
     */
    public ArrayList<LevelData> levelList;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelSnapshot> levelProgressList;

    /**
     * SQLite helper behind every read and write here; each use opens a database and closes it
     * again right after.
     */
    public GameDatabaseHelper gameDatabase;


    /**
     * Static so the billing callbacks in onCreate can call it with the activity. The pink buy
     * image marks the enabled button and the hover image the disabled one.
     */
    public static void setBuyButtonEnabled(DynamicGame16 activity, boolean hasPrice) {
        activity.buyMoneyButton.setEnabled(hasPrice);
        activity.buyMoneyButton.setImageResource(hasPrice ? R.drawable.buybutonpink : R.drawable.buy_pink_button_hover);
    }

    /**
     * Swaps positions between pairs of cards that are still unmatched. After shuffling
     * cardLayoutList it takes the layouts two at a time, in list order, and animates each pair
     * into the other's place over 1000 ms. frontIndex sets how many pairs move: frontIndex 2 gives
     * pairCount 4, so layouts 0 with 1 and 2 with 3 swap; when pairCount exceeds the list size,
     * every layout in the list takes part.
     */
    public static void animateCardShuffle(DynamicGame16 activity, int frontIndex) {
        logSize(activity.cardLayoutList, "listRandomCon Size");

        // Shuffling first is what makes the pairs random; matched cards were removed from the
        // list, so they never move.
        Collections.shuffle(activity.cardLayoutList);

        // Number of layouts that move, two per swap; with frontIndex 3 that is 6, meaning three
        // swaps.
        int pairCount = frontIndex * 2;

        // With at most sixteen layouts in the list and i + 1 always below pairCount in this
        // branch, both reads from the list and writes into cardLayouts stay in range.
        if (pairCount <= activity.cardLayoutList.size()) {
            for (int i = 0; i < pairCount; i = i + 2) {
                activity.cardLayouts[i] = (ConstraintLayout) activity.cardLayoutList.get(i);
                activity.cardLayouts[i + 1] = (ConstraintLayout) activity.cardLayoutList.get(i + 1);
                Log.e("cl[i]", String.valueOf(activity.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(activity.cardLayouts[i + 1]));
                logPosition(activity.cardLayouts[i], "cl[i].getX()");

                // getX and getY already include the current translation, so these are where each
                // card is drawn now, even after earlier swaps. The int cast drops any fraction.
                int oldX1 = (int) activity.cardLayouts[i].getX();
                int oldY1 = (int) activity.cardLayouts[i].getY();
                int oldX2 = (int) activity.cardLayouts[i + 1].getX();
                int oldY2 = (int) activity.cardLayouts[i + 1].getY();

                // Current translations; adding to them builds on earlier swaps instead of snapping
                // cards back to their layout positions.
                float lastX1 = activity.cardLayouts[i].getTranslationX();
                float lastY1 = activity.cardLayouts[i].getTranslationY();
                float lastX2 = activity.cardLayouts[i + 1].getTranslationX();
                float lastY2 = activity.cardLayouts[i + 1].getTranslationY();

                // Distance from card i to card i + 1. Example: card i drawn at x 100 with
                // translationX 0 and card i + 1 at x 300 with translationX 0 give dx 200.
                float dx = oldX2 - oldX1;
                float dy = oldY2 - oldY1;

                // Card i moves by +dx from where it is drawn: in the example its translationX goes
                // to 200, putting it at x 300, the old place of card i + 1.
                ObjectAnimator animateX1 = createAnimator(activity.cardLayouts[i], "translationX", lastX1 + dx, 1000);
                ObjectAnimator animateY1 = createAnimator(activity.cardLayouts[i], "translationY", lastY1 + dy, 1000);
                // Card i + 1 moves by −dx: −(200 − 0) is −200, putting it at x 100, the old place
                // of card i. The vertical animators work the same way with dy.
                ObjectAnimator animateX2 = createAnimator(activity.cardLayouts[i + 1], "translationX", -(dx - lastX2), 1000);
                ObjectAnimator animateY2 = createAnimator(activity.cardLayouts[i + 1], "translationY", -(dy - lastY2), 1000);

                // Each listener gets the slot index and the partner's old coordinate on its axis;
                // this branch uses the Game16Tile listener classes.
                animateX1.addListener(new Game16TileXListener(activity, i, oldX2));
                animateY1.addListener(new Game16TileYListener(activity, i, oldY2));
                animateX2.addListener(new Game16TileXNextListener(activity, i, oldX1));
                animateY2.addListener(new Game16TileYNextListener(activity, i, oldY1));
            }

        } else {
            // Moves every layout in the list. The list begins with sixteen and loses two per
            // match, so its size is even and i + 1 never passes its end.
            for (int i = 0; i < activity.cardLayoutList.size(); i = i + 2) {
                activity.cardLayouts[i] = (ConstraintLayout) activity.cardLayoutList.get(i);
                activity.cardLayouts[i + 1] = (ConstraintLayout) activity.cardLayoutList.get(i + 1);
                Log.e("cl[i]", String.valueOf(activity.cardLayouts[i]));
                Log.e("cl[i+1]", String.valueOf(activity.cardLayouts[i + 1]));
                logPosition(activity.cardLayouts[i], "cl[i].getX()");

                int oldX1 = (int) activity.cardLayouts[i].getX();
                int oldY1 = (int) activity.cardLayouts[i].getY();
                int oldX2 = (int) activity.cardLayouts[i + 1].getX();
                int oldY2 = (int) activity.cardLayouts[i + 1].getY();

                float lastX1 = activity.cardLayouts[i].getTranslationX();
                float lastY1 = activity.cardLayouts[i].getTranslationY();
                float lastX2 = activity.cardLayouts[i + 1].getTranslationX();
                float lastY2 = activity.cardLayouts[i + 1].getTranslationY();

                float dx = oldX2 - oldX1;
                float dy = oldY2 - oldY1;

                ObjectAnimator animateX1 = createAnimator(activity.cardLayouts[i], "translationX", lastX1 + dx, 1000);
                ObjectAnimator animateY1 = createAnimator(activity.cardLayouts[i], "translationY", lastY1 + dy, 1000);
                ObjectAnimator animateX2 = createAnimator(activity.cardLayouts[i + 1], "translationX", -(dx - lastX2), 1000);
                ObjectAnimator animateY2 = createAnimator(activity.cardLayouts[i + 1], "translationY", -(dy - lastY2), 1000);

                // Same swap as the branch above, but with a different set of listener classes
                // attached.
                animateX1.addListener(new Game16TileXDelayedListener(activity, i, oldX2));
                animateY1.addListener(new ArrayYResetListener(activity, i, oldY2));
                animateX2.addListener(new ArrayNextXSetListener(activity, i, oldX1));
                animateY2.addListener(new ArrayNextYResetListener(activity, i, oldY1));
            }
        }

        // Runs EnableAnswerTask 1001 ms from now, one millisecond after the 1000 ms swap
        // animations are due to end. The Handler uses the calling thread's Looper.
        new android.os.Handler().postDelayed(new EnableAnswerTask(activity), 1001);
    }

    /**
     * Logs the size of the list under the given tag.
     */
    private static void logSize(List<Object> list, String tag) {
        Log.e(tag, String.valueOf(list.size()));
    }

    private static void logPosition(View view, String tag) {
        Log.e(tag, String.valueOf(view.getX()));
    }

    /**
     * Builds a float animator for one property, sets its duration and starts it before returning,
     * so callers attach listeners to an animator that is already running.
     */
    private static ObjectAnimator createAnimator(View view, String property, float value, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, value);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    // Starts the animation on the view and hands back a handler for the follow-up step
    private static Handler startAnimationView(View view, Animation animation) {
        // The Handler built here uses the Looper of the calling thread, the UI thread in each call
        // in this class; callers post their next step with a delay that matches the animation,
        // such as 200 or 400 ms after a popup close or 1500 ms after the shine text.
        view.startAnimation(animation);
        return new Handler();
    }

    /**
     * The caller has already pointed the out set at the visible face; here the in set is pointed
     * at the other face and both sets start back to back, so the two rotations run together.
     */
    private static void playFlip(AnimatorSet inSet, View target, AnimatorSet outSet) {
        inSet.setTarget(target);
        outSet.start();
        inSet.start();
    }

    /**
     * Handles the result of a purchase. When field a of the result is 0 and the list is present,
     * each Purchase is checked and a diamond200 purchase adds 200 diamonds, saves them to
     * user_progress and plays the shine effect before closing the shop. When field a is 1 the shop
     * items accept taps again and a cancel message is shown; other values of a do nothing here.
     */
    @Override
    public void d(e billingResult, List<Purchase> list) {
        Log.e("Purchase List", String.valueOf(list));
        // A null list is skipped even when field a is 0, so nothing is granted.
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list)
            {
                // Stops with an IllegalArgumentException when c() is false and a() is null for a
                // purchase; that purchase and any later one in the list grant nothing.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                // Only the diamond200 product grants diamonds; for example a balance of 7 becomes
                // 207, which is saved under this player's id and shown in yourDiamondText.
                if(purchase.b().equals("diamond200")){
                    userDiamonds = userDiamonds+200;

                    // The row is chosen by userId, taken from the last user_progress row read in
                    // onCreate.
                    SQLiteDatabase db = gameDatabase.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", userDiamonds);
                    db.update("user_progress", values, "id=?", new String[]{ String.valueOf(userId)});
                    db.close();

                    yourDiamondText.setText(String.valueOf(userDiamonds));
                    shineText.setText("200");

                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    // The shine stays up for 1500 ms; then the shop popup plays its close
                    // animation, and 400 ms later it is hidden, the animations are cleared and
                    // both shop items accept taps again.
                    startAnimationView(shineText, shineTextAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);
                            startAnimationView(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    diamondItemLayout.setEnabled(true);
                                    adsItemLayout.setEnabled(true);

                                }
                            }, 400);
                        }
                    }, 1500);

                }

                // Shown once for each purchase in the list, whatever its product.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }

        else if (billingResult.a == 1) {

            // Field a equal to 1 leaves the balance unchanged; the buy button disabled both shop
            // items, so they are enabled again here.
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();

            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);

        }
    }

    /**
     * Builds the whole level in a fixed order: billing and ads start first, views are found and
     * hidden, preferences and the database fill the player and level fields, setupLevel sets the
     * limits, and only then are the cards found, dealt and given listeners. Taps are handled only
     * after onCreate returns, by which time every card field that setCardsEnabled reads is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Full screen hides the status bar; the layout is set right after so that every
        // findViewById below finds its view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game16);

        // Keeps the display awake while this window is showing, so a long pause before a pick does
        // not let the screen time out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hides the navigation bar; the sticky immersive flag lets a swipe show it briefly before
        // it hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //Shop Dialog
        buyMoneyButton = findViewById(R.id.dynamic16_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic16_price_text2);
        // The buy button starts disabled with its hover image and is only enabled by the setup
        // callback below when field a of its result is 0.
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        // The client is stored in billingClient before d is called on it, because the callbacks
        // read billingClient.
        c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
        billingClient = client;
        // The listener's b receives a result object and its a takes no arguments; both only switch
        // the buy button and, when field a is 0, request the product details.
        client.d(new c.a.a.a.c_2() {
                    @Override
                    public void b(e addResult) {
                        // On field a equal to 0 the button is enabled at once, before the product
                        // list comes back.
                        if (addResult.a ==  0) {
                            setBuyButtonEnabled(DynamicGame16.this, true);
                            List<String> skuList = new ArrayList<>();
                            skuList.add("diamond200");
                            c.a.a.a.g skuParams = new c.a.a.a.g();
                            // The request names the inapp type with a single product, diamond200.
                            skuParams.a = "inapp";
                            skuParams.b = new ArrayList<>(skuList);
                            billingClient.c(skuParams, new c.a.a.a.h() {
                                @Override
                                public void a(e result, List<SkuDetails> list) {
                                    // Puts the price of the diamond200 entry into priceText; the
                                    // whole list is then kept in skuDetails for the buy button.
                                    for(SkuDetails oneTime:list){

                                        String inAppProductId = oneTime.b();
                                        String price = oneTime.a();


                                        if ("diamond200".equals(inAppProductId)) {
                                            priceText.setText(price);
                                        }
                                    }
                                    skuDetails = list;
                                    Log.e("skuINAPPDetayListesi", String.valueOf(list));
                                }
                            });
                    } else {
                        // Any other setup result leaves the buy button disabled.
                        setBuyButtonEnabled(DynamicGame16.this, false);
                    }
                }
                @Override
                public void a() {
                    // This callback also disables the buy button.
                    setBuyButtonEnabled(DynamicGame16.this, false);
                }
            });

        // The first initialize call has an empty completion listener; the second one loads a
        // rewarded ad once initialization completes and passes this activity to AdLoadCallback2,
        // which receives the load outcome.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                RewardedAd.load(DynamicGame16.this, "ca-app-pub-0000000000000000/0000000000",
                        requestBuilder.build(), new AdLoadCallback2(DynamicGame16.this));
            }
        });
        baseLayout = findViewById(R.id.dynamic16_cl_base);

        exitLayout = findViewById(R.id.dynamic16_cl_exit);
            // The exit, shine, shop, settings and failed popups start hidden with GONE; the dim
            // overlay uses INVISIBLE, which keeps its place in the layout.
            exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic16_exit_yes);
        exitNoButton = findViewById(R.id.dynamic16_exit_no);
        levelText = findViewById(R.id.dynamic16_txt_level);
        lifeText = findViewById(R.id.dynamic16_txt_life);
        shineLayout = findViewById(R.id.dynamic16_shine_cl);
            shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic16_shine_image);
        shineDiamondImage = findViewById(R.id.dynamic16_shine_diamond);
        shineText = findViewById(R.id.dynamic16_shine_text);
        shopDiamondLayout = findViewById(R.id.dynamic16_shopDiamond_main);
            shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic16_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic16_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic16_shop_buy_gold_button);
        settingsLayout = findViewById(R.id.dynamic16_settings_main);
            settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic16_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic16_settings_exit);
        volumeButton = findViewById(R.id.dynamic16_volume_button);
        pauseButton = findViewById(R.id.dynamic16_pauseButton);
        dimOverlay = findViewById(R.id.dynamic16_cl_karartma);
            dimOverlay.setVisibility(View.INVISIBLE);
        diamondItemLayout = findViewById(R.id.dynamic16_cl_item_diamond);
        adsItemLayout = findViewById(R.id.dynamic16_cl_item_ads);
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
        yourDiamondText = findViewById(R.id.dynamic16_your_diamond_text);
        diamondCountText = findViewById(R.id.dynamic16_textDiamond);
        // The diamond count text starts at 1; onUserEarnedReward changes it to 3 and then to 5
        // after the first and second rewards.
        diamondCountText.setText("1");

        adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        adPrefs.edit();
        // Read once per level; this activity does not change the stored value.
        adCounter = adPrefs.getInt("reklamSayisi", 0);

        // Remainder 3 happens for counts 3, 7, 11 and so on; a negative count gives a remainder of
        // 0 or less and never matches.
        if(adCounter % 4 == 3 ){

            List<String> bgList = new ArrayList<>();

            String stringBackground = "different_bg";
            // Builds seven drawable names: i from 1 to 7 gives x from 3 to 9, so different_bg3
            // through different_bg9.
            for (int i = 1; i < 8 ; i++){
                int x = i+2;
                bgList.add(stringBackground+x);
            }
            Log.e("bgList", String.valueOf(bgList));

            // After the shuffle, element 0 is one of the seven names chosen at random.
            Collections.shuffle(bgList);

            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));

            // getIdentifier returns 0 when no drawable has that name.
            int resId = getResources().getIdentifier(bgStr, "drawable", getPackageName());

            baseLayout.setBackgroundResource(resId);

        }

        volumePrefs = getSharedPreferences("Volume", Context.MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();

        // Boolean.parseBoolean yields true only for the text true in any letter case; every other
        // stored value turns sound off.
        volumeSettings = volumePrefs.getString("volumeSettings", String.valueOf(true));
        soundEnabled = Boolean.parseBoolean(volumeSettings);
        // The icon shows the saved state before any tap.
        if(soundEnabled == true){
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        }
        else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs = getSharedPreferences("RadioButton", Context.MODE_PRIVATE);
        radioPrefs.edit();
        // Only the value 1 selects the image set below; anything else, including 0, selects flags.
        radioMode = radioPrefs.getInt("radioMode", 1);

        // Plays the entry sound 500 ms after creation when sound is on; ReleaseAltPlayerTask gets
        // the player and runs 1500 ms after the sound starts.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(soundEnabled == true){
                    MediaPlayer enterLevelMp = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    enterLevelMp.setVolume(1.0f, 1.0f);
                    enterLevelMp.start();
                    new Handler().postDelayed(new ReleaseAltPlayerTask(DynamicGame16.this, enterLevelMp), 1500);
                }
            }
        }, 500);


        dimAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        levelCompletedAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        pointsAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);



        popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
        shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);

        // Example: at a density of 2.0 the distance is 16000. Scaling by density keeps the 3D flip
        // looking alike on screens with different pixel densities, and a large distance keeps the
        // rotating face from looking stretched.
        float scale = getResources().getDisplayMetrics().density;
        cameraDistance = 8000 * scale;

        // The launching Intent must carry a LevelData under the key nesne, since its fields are
        // read on the next lines.
        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        levelIndex = levelData.id;
        levelNumber = levelData.levelName;
        levelCompleted = levelData.completed;
        levelLocked = levelData.locked;
        intentGameMode = getIntent().getStringExtra("game_mode");

        gameDatabase = new GameDatabaseHelper(this);

        // LevelDao is asked with the number of the next level, levelNumber + 1; the fields copied
        // further down come from the last element of the list it returns.
        levelList = new LevelDao().getDynamicLevels(gameDatabase, levelNumber+1);

        // Reads every user_progress row into GameResult objects; the cursor and the database are
        // closed before the list is used.
        GameDatabaseHelper databaseHelper = gameDatabase;
        ArrayList<GameResult> gameResultList = new ArrayList<GameResult>();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM user_progress", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("user_name"));
            int gold = cursor.getInt(cursor.getColumnIndex("gold"));
            int diamond = cursor.getInt(cursor.getColumnIndex("diamond"));

            GameResult userResult = new GameResult(id, name, gold, diamond);
            gameResultList.add(userResult);
        }
        cursor.close();
        db.close();
        userProgressList = gameResultList;

        GameDatabaseHelper databaseHelperLP = gameDatabase;
        ArrayList<LevelSnapshot> levelProgressArrayList = new ArrayList<LevelSnapshot>();
        SQLiteDatabase dbLP = databaseHelperLP.getWritableDatabase();
        // Only rows whose game_mode equals the Intent's game_mode are read. If that extra is
        // missing, String.valueOf turns null into the text null, and that text is what the query
        // matches.
        Cursor cursorLP = dbLP.rawQuery("SELECT * FROM level_progress WHERE game_mode=?", new String[]{ String.valueOf(intentGameMode)});
        while (cursorLP.moveToNext()) {
            int id = cursorLP.getInt(cursorLP.getColumnIndex("id"));
            String name = cursorLP.getString(cursorLP.getColumnIndex("game_mode"));
            String userName = cursorLP.getString(cursorLP.getColumnIndex("user_name"));
            int userLevel = cursorLP.getInt(cursorLP.getColumnIndex("user_level"));
            int userPoints = cursorLP.getInt(cursorLP.getColumnIndex("user_points"));

            LevelSnapshot userLP = new LevelSnapshot(id, name, userName, userLevel, userPoints);
            levelProgressArrayList.add(userLP);
        }
        cursorLP.close();
        dbLP.close();
        levelProgressList = levelProgressArrayList;

        // Each pass overwrites the same fields, so the last row wins; with no rows the fields keep
        // 0 and null.
        for (GameResult gameResult : userProgressList) {
            userId = gameResult.id;
            userName = gameResult.userName;
            userGold = gameResult.gold;
            userDiamonds = gameResult.diamond;
        }

        yourDiamondText.setText(String.valueOf(userDiamonds));

        // Same last-element rule: when levelList holds several entries, only the final one's
        // values remain.
        for (LevelData level : levelList) {
            levelBaseScore = level.id;
            levelStage = level.levelName;
            levelPairCount = level.completed;
            levelFlipLimit = level.stars;
            levelMoveLimit = level.points;
            levelPointReward = level.locked;
            levelTitle = level.activity;
        }

        // The last matching level_progress row gives both the mode key used when saving a win and
        // the starting userPoints.
        for (LevelSnapshot levelProgress : levelProgressList) {
            savedGameMode = levelProgress.gameMode;
            userPoints = levelProgress.userPoints;
        }


        levelText.setText(String.valueOf(levelNumber));
        // Lives are shown as infinite; no life count is tracked here.
        lifeText.setText("∞");

        // Opens the settings popup: the board and pause button are disabled first, so no pick can
        // start while it is shown, then the popup buttons and the volume button are enabled and
        // the popup slides in over the dim overlay.
        pauseButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                setCardsEnabled(false);
                pauseButton.setEnabled(false);

                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);
                dimOverlay.setVisibility(View.VISIBLE);
                settingsLayout.startAnimation(popupAnim);
                settingsLayout.setVisibility(View.VISIBLE);
            }
        });

        // Both popup buttons are disabled at once so a double tap cannot start the close twice;
        // 200 ms later the popup is hidden, the board and pause button are enabled again and the
        // volume button is removed.
        settingsCancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                startAnimationView(settingsLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dimOverlay.setVisibility(View.INVISIBLE);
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

        // Does the same as the cancel button above: it closes the settings popup and returns to
        // the board rather than leaving the level.
        settingsExitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                startAnimationView(settingsLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dimOverlay.setVisibility(View.INVISIBLE);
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


        // Toggles sound and saves it at once as text under volumeSettings; commit writes
        // synchronously, so the setting is stored before the click handler returns.
        volumeButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(soundEnabled == true){
                    soundEnabled = false;
                    volumeButton = findViewById(R.id.dynamic16_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();
                }
                else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.dynamic16_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();

                    // Only turning sound on plays the click, so the player hears that sound is
                    // back; this player is released 200 ms later.
                    final MediaPlayer myMP = MediaPlayer.create(DynamicGame16.this.getApplicationContext(), R.raw.nln_button);
                    myMP.start();

                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myMP.release();
                        }
                    }, 200);
                }
            }
        });

        // Closing the shop re-enables both shop items before the 200 ms close animation, then
        // hides the popup and clears its animation.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);

                startAnimationView(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();
                    }
                }, 200);
            }
        });

        // Same steps as the shop cancel button.
        shopDiamondExitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);

                startAnimationView(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();
                    }
                }, 200);

            }
        });

        // Trades 1000 gold for 5 diamonds. Both shop items are disabled during the trade; for
        // example 1500 gold and 2 diamonds become 500 gold and 7 diamonds, saved as two separate
        // updates to this player's user_progress row.
        buyGoldButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);

                // Exactly 1000 gold is enough; anything less shows the not-enough-gold message and
                // re-enables the items at once.
                if(userGold >= 1000){
                    userDiamonds= userDiamonds+5;
                    userGold = userGold-1000;

                    SQLiteDatabase db = gameDatabase.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", userDiamonds);
                    db.update("user_progress", values, "id=?", new String[]{ String.valueOf(userId)});
                    db.close();

                    SQLiteDatabase db2 = gameDatabase.getWritableDatabase();
                    ContentValues values2 = new ContentValues();
                    values2.put("gold", userGold);
                    db2.update("user_progress", values2, "id=?", new String[]{ String.valueOf(userId)});
                    db2.close();

                    yourDiamondText.setText(String.valueOf(userDiamonds));
                    shineText.setText("5");

                    // As with a purchase, the shine stays 1500 ms, then the shop closes over 400
                    // ms and the items are enabled again, about 1.9 s after the tap.
                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    startAnimationView(shineText, shineTextAnim).postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                shineLayout.setVisibility(View.GONE);
                                                                                startAnimationView(shopDiamondLayout, popupCloseAnim).postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        shopDiamondLayout.setVisibility(View.GONE);
                                                                                        shopDiamondLayout.clearAnimation();
                                                                                        shineImage.clearAnimation();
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

        // Leaves the level: opens DynamicModeActivity and finishes this one, so pressing back
        // there does not come back here.
        exitYesButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                Intent intent = new Intent(getApplicationContext(), DynamicModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Closes the exit popup after 200 ms and gives play back to the board and pause button;
        // the yes and no buttons stay disabled until onBackPressed enables them again.
        exitNoButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);

                startAnimationView(exitLayout, popupCloseAnim).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitYesButton.setEnabled(false);
                        exitNoButton.setEnabled(false);

                        dimOverlay.setVisibility(View.GONE);
                        exitLayout.clearAnimation();
                        exitLayout.setVisibility(View.GONE);
                        setCardsEnabled(true);
                        pauseButton.setEnabled(true);
                    }
                }, 200);
            }
        });

        // Starts a real-money purchase only when the mobile or Wi-Fi network reports CONNECTED;
        // both shop items are disabled first, and d enables them again when a diamond200 purchase
        // completes or field a of the result is 1.
        buyMoneyButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                playClickSound(DynamicGame16.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE);
                if (conMgr.getNetworkInfo( ConnectivityManager.TYPE_MOBILE ).getState() == NetworkInfo.State.CONNECTED
                        || conMgr.getNetworkInfo( ConnectivityManager.TYPE_WIFI ).getState() == NetworkInfo.State.CONNECTED) {

                    d_2.a_2 builder = new d_2.a_2();
                    // Uses the first product detail from the query in onCreate, the diamond200
                    // entry, to build the d_2 that is passed with the activity to billingClient.b.
                    builder.b(skuDetails.get(0));
                    d_2 flowParams = builder.a();
                    billingClient.b(DynamicGame16.this, flowParams);

                } else{
                    // Without a connection only a log line and a message follow.
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }


            }
        });

        // setupLevel writes to moveText and addPointsText, so those views must be found first, and
        // it must run before the check below: it sets levelGoldBonus per level, and a completed
        // level then has that value replaced with 5.
        setupLevel();
        if (levelCompleted == 1){
            levelGoldBonus = 5;

        }

        // Card views are looked up only now; the card click listeners and setCardsEnabled depend
        // on these fields.
        cardLayout1 = findViewById(R.id.dynamic16_con1);
        cardLayout2 = findViewById(R.id.dynamic16_con2);
        cardLayout3 = findViewById(R.id.dynamic16_con3);
        cardLayout4 = findViewById(R.id.dynamic16_con4);
        cardLayout5 = findViewById(R.id.dynamic16_con5);
        cardLayout6 = findViewById(R.id.dynamic16_con6);
        cardLayout7 = findViewById(R.id.dynamic16_con7);
        cardLayout8 = findViewById(R.id.dynamic16_con8);
        cardLayout9 = findViewById(R.id.dynamic16_con9);
        cardLayout10 = findViewById(R.id.dynamic16_con10);
        cardLayout11 = findViewById(R.id.dynamic16_con11);
        cardLayout12 = findViewById(R.id.dynamic16_con12);
        cardLayout13 = findViewById(R.id.dynamic16_con13);
        cardLayout14 = findViewById(R.id.dynamic16_con14);
        cardLayout15 = findViewById(R.id.dynamic16_con15);
        cardLayout16 = findViewById(R.id.dynamic16_con16);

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

        // Deals the board: eight distinct names are drawn from the shuffled candidate list, each
        // is put in twice, and the sixteen entries are shuffled again and handed to cards 1 to 16
        // in order.
        shuffledCardImages = new String[8];
        List<String> imgList = new ArrayList<>();

        if(radioMode == 1) {
            String cardImgText = "image";
            // i runs from 1 to 220, building image1 to image220; the flag loop below builds flag1
            // to flag199.
            for (int i = 1; i < 221; i++) {
                int nc = i;
                imgList.add(cardImgText + nc);

            }
        }
        else
        {
            String cardImgText = "flag";
            for (int i = 1; i < 200; i++) {
                int nc = i;
                imgList.add(cardImgText + nc);

            }
        }
        Collections.shuffle(imgList);

        // Both candidate lists hold unique names and far more than eight, so the first eight after
        // shuffling are distinct.
        for (int i=0; i < 8; i++) {
            shuffledCardImages[i] = imgList.get(i);
        }

        cardImage1 = shuffledCardImages[0];
        cardImage2 = shuffledCardImages[1];
        cardImage3 = shuffledCardImages[2];
        cardImage4 = shuffledCardImages[3];
        cardImage5 = shuffledCardImages[4];
        cardImage6 = shuffledCardImages[5];
        cardImage7 = shuffledCardImages[6];
        cardImage8 = shuffledCardImages[7];

        // Each distinct String object appears twice, so the two cards of a pair end up holding the
        // very same String instance.
        List<String> cardImageList = Arrays.asList(cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8,
                cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8);


        // Arrays.asList gives a fixed-size list backed by an array; shuffle only swaps elements,
        // which such a list allows.
        Collections.shuffle(cardImageList);

        // From here cardImage1 to cardImage16 are board positions: cardImageN is the picture on
        // card N.
        cardImage1 = cardImageList.get(0);
        cardImage2 = cardImageList.get(1);
        cardImage3 = cardImageList.get(2);
        cardImage4 = cardImageList.get(3);
        cardImage5 = cardImageList.get(4);
        cardImage6 = cardImageList.get(5);
        cardImage7 = cardImageList.get(6);
        cardImage8 = cardImageList.get(7);
        cardImage9 = cardImageList.get(8);
        cardImage10 = cardImageList.get(9);
        cardImage11 = cardImageList.get(10);
        cardImage12 = cardImageList.get(11);
        cardImage13 = cardImageList.get(12);
        cardImage14 = cardImageList.get(13);
        cardImage15 = cardImageList.get(14);
        cardImage16 = cardImageList.get(15);

        // Copied into a LinkedList because onCardPicked removes matched layouts, which the
        // fixed-size list from Arrays.asList would not allow.
        cardLayoutList = new LinkedList<>(
                Arrays.asList(cardLayout1, cardLayout2, cardLayout3, cardLayout4,
                        cardLayout5, cardLayout6, cardLayout7, cardLayout8,
                        cardLayout9, cardLayout10, cardLayout11, cardLayout12,
                        cardLayout13, cardLayout14, cardLayout15, cardLayout16));

        // The tag keeps each back face's picture name on the view itself.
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

        // getIdentifier turns each name into a drawable id; it returns 0 when no drawable matches.
        int cardIdImage1 = getResources().getIdentifier(cardImage1, "drawable", getPackageName());
        int cardIdImage2 = getResources().getIdentifier(cardImage2, "drawable", getPackageName());
        int cardIdImage3 = getResources().getIdentifier(cardImage3, "drawable", getPackageName());
        int cardIdImage4 = getResources().getIdentifier(cardImage4, "drawable", getPackageName());
        int cardIdImage5 = getResources().getIdentifier(cardImage5, "drawable", getPackageName());
        int cardIdImage6 = getResources().getIdentifier(cardImage6, "drawable", getPackageName());
        int cardIdImage7 = getResources().getIdentifier(cardImage7, "drawable", getPackageName());
        int cardIdImage8 = getResources().getIdentifier(cardImage8, "drawable", getPackageName());
        int cardIdImage9 = getResources().getIdentifier(cardImage9, "drawable", getPackageName());
        int cardIdImage10 = getResources().getIdentifier(cardImage10, "drawable", getPackageName());
        int cardIdImage11 = getResources().getIdentifier(cardImage11, "drawable", getPackageName());
        int cardIdImage12 = getResources().getIdentifier(cardImage12, "drawable", getPackageName());
        int cardIdImage13 = getResources().getIdentifier(cardImage13, "drawable", getPackageName());
        int cardIdImage14 = getResources().getIdentifier(cardImage14, "drawable", getPackageName());
        int cardIdImage15 = getResources().getIdentifier(cardImage15, "drawable", getPackageName());
        int cardIdImage16 = getResources().getIdentifier(cardImage16, "drawable", getPackageName());

        cardBack1.setImageResource(cardIdImage1);
        cardBack2.setImageResource(cardIdImage2);
        cardBack3.setImageResource(cardIdImage3);
        cardBack4.setImageResource(cardIdImage4);
        cardBack5.setImageResource(cardIdImage5);
        cardBack6.setImageResource(cardIdImage6);
        cardBack7.setImageResource(cardIdImage7);
        cardBack8.setImageResource(cardIdImage8);
        cardBack9.setImageResource(cardIdImage9);
        cardBack10.setImageResource(cardIdImage10);
        cardBack11.setImageResource(cardIdImage11);
        cardBack12.setImageResource(cardIdImage12);
        cardBack13.setImageResource(cardIdImage13);
        cardBack14.setImageResource(cardIdImage14);
        cardBack15.setImageResource(cardIdImage15);
        cardBack16.setImageResource(cardIdImage16);

        // Tapping card 1 disables it at once, so a second tap on the same card cannot count as its
        // own partner, then flips it and passes it to onCardPicked.
        cardLayout1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout1.setEnabled(false);

                // The animator sets are loaded fresh on each tap, so every flip has its own
                // objects and targets.
                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                // Both faces get the same camera distance before the rotation starts.
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront1);
                playFlip(mSetLeftIn, cardBack1, mSetRightOut);

                // The pick is counted right away, while the flip is still running.
                onCardPicked(DynamicGame16.this, cardLayout1, cardFront1, cardBack1, cardImage1);

                }
        });

        // Cards 2 to 16 repeat the steps of card 1, each with its own layout, faces and cardImage
        // field; a change to the flip or the pick has to be made in all sixteen listeners.
        cardLayout2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout2.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront2);
                playFlip(mSetLeftIn, cardBack2, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout2, cardFront2, cardBack2, cardImage2);

            }
        });

        cardLayout3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout3.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront3);
                playFlip(mSetLeftIn, cardBack3, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout3, cardFront3, cardBack3, cardImage3);

            }
        });

        cardLayout4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout4.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront4);
                playFlip(mSetLeftIn, cardBack4, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout4, cardFront4, cardBack4, cardImage4);

            }
        });

        cardLayout5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout5.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront5);
                playFlip(mSetLeftIn, cardBack5, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout5, cardFront5, cardBack5, cardImage5);

            }
        });

        cardLayout6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout6.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront6);
                playFlip(mSetLeftIn, cardBack6, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout6, cardFront6, cardBack6, cardImage6);

            }
        });

        cardLayout7.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout7.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack7.setCameraDistance(cameraDistance);
                cardFront7.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront7);
                playFlip(mSetLeftIn, cardBack7, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout7, cardFront7, cardBack7, cardImage7);

            }
        });


        cardLayout8.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout8.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack8.setCameraDistance(cameraDistance);
                cardFront8.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront8);
                playFlip(mSetLeftIn, cardBack8, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout8, cardFront8, cardBack8, cardImage8);

            }
        });

        cardLayout9.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout9.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack9.setCameraDistance(cameraDistance);
                cardFront9.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront9);
                playFlip(mSetLeftIn, cardBack9, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout9, cardFront9, cardBack9, cardImage9);

            }
        });

        cardLayout10.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout10.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack10.setCameraDistance(cameraDistance);
                cardFront10.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront10);
                playFlip(mSetLeftIn, cardBack10, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout10, cardFront10, cardBack10, cardImage10);

            }
        });

        cardLayout11.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout11.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack11.setCameraDistance(cameraDistance);
                cardFront11.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront11);
                playFlip(mSetLeftIn, cardBack11, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout11, cardFront11, cardBack11, cardImage11);

            }
        });

        cardLayout12.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout12.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack12.setCameraDistance(cameraDistance);
                cardFront12.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront12);
                playFlip(mSetLeftIn, cardBack12, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout12, cardFront12, cardBack12, cardImage12);

            }
        });

        cardLayout13.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout13.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack13.setCameraDistance(cameraDistance);
                cardFront13.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront13);
                playFlip(mSetLeftIn, cardBack13, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout13, cardFront13, cardBack13, cardImage13);

            }
        });

        cardLayout14.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout14.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack14.setCameraDistance(cameraDistance);
                cardFront14.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront14);
                playFlip(mSetLeftIn, cardBack14, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout14, cardFront14, cardBack14, cardImage14);

            }
        });

        cardLayout15.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout15.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack15.setCameraDistance(cameraDistance);
                cardFront15.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront15);
                playFlip(mSetLeftIn, cardBack15, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout15, cardFront15, cardBack15, cardImage15);

            }
        });

        cardLayout16.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                cardLayout16.setEnabled(false);

                final AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack16.setCameraDistance(cameraDistance);
                cardFront16.setCameraDistance(cameraDistance);
                mSetRightOut.setTarget(cardFront16);
                playFlip(mSetLeftIn, cardBack16, mSetRightOut);

                onCardPicked(DynamicGame16.this, cardLayout16, cardFront16, cardBack16, cardImage16);

            }
        });

    }

    /**
     * Counts picks in pairs. The first pick only remembers the picture and views. The second costs
     * one move, locks the board and pause button, compares the two pictures and schedules the
     * follow-up: score tasks on a match, the result or the out-of-moves step at the end, and
     * CardFlipRunnable on a miss. The counter is then reset for the next turn.
     */
    public static void onCardPicked(DynamicGame16 activity, ConstraintLayout cardLayout, ImageView cardFront, ImageView cardBack, String str) {
        activity.moveCounter++;
        Log.e("hamle", String.valueOf(activity.moveCounter));
        // Example: the first tap makes moveCounter 1, odd, so this branch runs; the second tap
        // makes it 2 and, after the comparison, 0 again.
        if (activity.moveCounter %2 == 1) {
            activity.firstChoice = str;
            // Clearing secondChoice here keeps an old second pick from being compared with the new
            // first pick.
            activity.secondChoice = "";
            Log.e("birinciSecim", str);
            activity.firstPickedLayout = cardLayout;
            activity.firstPickedImage = cardFront;
            activity.firstPickedBack = cardBack;
            Log.e("birinciCard", String.valueOf(cardBack));

        } else if (activity.moveCounter %2 == 0) {
            // The board stays locked until one of the scheduled tasks frees it; pause is locked
            // too, so the settings popup cannot open while a turn resolves.
            activity.setCardsEnabled(false);
            activity.pauseButton.setEnabled(false);
            // Every completed pair of picks costs one move, match or not; for example 6 moves left
            // becomes 5.
            activity.moveCount--;
            activity.wrongMoves++;
            activity.moveText.setText(String.valueOf(activity.moveCount));

            activity.secondChoice = str;
            Log.e("ikinciSecim", str);
            activity.secondPickedLayout = cardLayout;
            activity.secondPickedImage = cardFront;
            activity.secondPickedBack = cardBack;
            Log.e("ikinciCard", String.valueOf(cardBack));

            if (activity.secondChoice != "") {
                // A match is two cards showing the same picture. The comparison is by reference,
                // and it holds for a pair because both cards of a pair were given the same String
                // object when the board was dealt.
                if (activity.firstChoice == activity.secondChoice) {
                    Log.e("listRandom", String.valueOf(activity.cardLayoutList));

                    // Removing both layouts keeps matched cards out of later shuffles.
                    activity.cardLayoutList.remove(activity.firstPickedLayout);
                    activity.cardLayoutList.remove(activity.secondPickedLayout);
                    Log.e("New listRandom", String.valueOf(activity.cardLayoutList));

                    activity.matchedPairs++;

                    // The score tick runs 800 ms after the match and GameStateResetTask 245 ms
                    // after that.
                    new Handler().postDelayed(new ScoreTickTask(activity), 800);
                    new Handler().postDelayed(new GameStateResetTask(activity), 1045);


                    // This check runs right away, not after the delayed tasks; matchedPairs
                    // already includes this pair.
                    if (activity.matchedPairs == activity.requiredPairs) {

                        activity.movesLeftAtWin = activity.moveCount;

                        // Winning with moves to spare takes the animated path: ScoreUpdateRunnable
                        // at 1500 ms and OpenResultRunnable at 3800 ms.
                        if (activity.movesLeftAtWin > 0) {

                            new Handler().postDelayed(new ScoreUpdateRunnable(activity), 1500);

                            new Handler().postDelayed(new OpenResultRunnable(activity), 3800);

                        }
                        else {
                            // This pair's points reach the level score only when ScoreTickTask runs, 800 ms from now
                            activity.userPoints = activity.userPoints + activity.levelPointBonus + activity.pointsReward;
                            // Adds the level's gold, for example 40 for levels 1 to 5 or 5 once
                            // levelCompleted is 1; with pointsReward 10 and levelPointBonus 0, the
                            // line above added 10 points.
                            activity.userGold = activity.userGold + activity.levelGoldBonus;

                            // Gold and diamonds go to this player's row, chosen by userId.
                            SQLiteDatabase db = activity.gameDatabase.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("gold", activity.userGold);
                            values.put("diamond", activity.userDiamonds);
                            db.update("user_progress", values, "id=?", new String[]{ String.valueOf(activity.userId)});
                            db.close();

                            // The reached level and the new point total go to every level_progress
                            // row whose game_mode equals savedGameMode.
                            SQLiteDatabase db2 = activity.gameDatabase.getWritableDatabase();
                            ContentValues values2 = new ContentValues();
                            values2.put("user_level", activity.levelStage);
                            values2.put("user_points", activity.userPoints);
                            db2.update("level_progress", values2, "game_mode=?", new String[]{ String.valueOf(activity.savedGameMode)});
                            db2.close();

                            // The result screen path starts 2000 ms later.
                            new Handler().postDelayed(new LaunchResultRunnable(activity), 2000);
                        }

                    }

                    else if (activity.moveCount == 0) {
                        // A match that uses the last move without finishing the level: the board
                        // stays locked and Game16IntroRunnable runs 1500 ms later.
                        activity.setCardsEnabled(false);

                        new Handler().postDelayed(new Game16IntroRunnable(activity), 1500);
                    }

                }

                else {

                    // No match: CardFlipRunnable runs 1300 ms later, with both picks still stored
                    // in the activity's fields and the board still locked.
                    new Handler().postDelayed(new CardFlipRunnable(activity), 1300);

                }

                }

            // Reset after every second pick, so the next tap is again a first pick.
            activity.moveCounter = 0;
        }
    }

    /**
     * Plays the button sound when sound is on and hands the player to SoundReleaseRunnable 500 ms
     * later; with sound off no player is created.
     */
    public static void playClickSound(DynamicGame16 activity) {
        if(activity.soundEnabled == true) {
            final MediaPlayer left_click_mp = MediaPlayer.create(activity.getApplicationContext(), R.raw.nln_button);
            left_click_mp.setVolume(1f, 1f);
            left_click_mp.start();
            new android.os.Handler().postDelayed(
                    new SoundReleaseRunnable(activity, left_click_mp), 500);
        }
    }

    /**
     * Same pattern for the purchase sound, released after 1000 ms by an inline Runnable.
     */
    public final void playItemBoughtSound() {
        if (soundEnabled) {
            final MediaPlayer boughtMp = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            boughtMp.setVolume(1.0f, 1.0f);
            boughtMp.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boughtMp.release();
                }
            }, 1000);
        }
    }

    // Sets the move limit, pair target, points per match and score steps for the current level
    public final void setupLevel() {
        // Picks level limits by bracket: the first condition that holds wins, so level 14 fails
        // level <= 12 and lands in level <= 15, giving 7 moves, 4 pairs, 12 points a pair, steps
        // 48, 60 and 72 and 42 gold. Levels of 0 or below fall into the first bracket; levels
        // above 500 match none, leaving moveCount, requiredPairs and pointsReward at their
        // previous values, 0 on a fresh activity.
        int level = levelNumber;
        // Levels up to 5: 6 moves, 3 pairs, 10 points per pair; pointMin is 3 × 10 − 10 = 20,
        // pointAverage 30 and pointMax 40.
        if (level <= 5) {
            setModeOne(1);
            moveCount = 6;
            requiredPairs = 3;
            pointsReward = 10;
            pointMin = 3 * 10 - 10;
            pointAverage = 3 * 10;
            pointMax = 3 * 10 + 10;
            levelGoldBonus = 40;
        } else if (level <= 12) {
            // Levels 6 to 12 differ from the first bracket only in calling setModeTwo.
            setModeTwo(1);
            moveCount = 6;
            requiredPairs = 3;
            pointsReward = 10;
            pointMin = 3 * 10 - 10;
            pointAverage = 3 * 10;
            pointMax = 3 * 10 + 10;
            levelGoldBonus = 40;
        } else if (level <= 15) {
            setModeOne(1);
            moveCount = 7;
            requiredPairs = 4;
            pointsReward = 12;
            // From level 13 on, pointMin is requiredPairs times pointsReward; pointAverage adds
            // one or two rewards to it and pointMax two, three or four.
            pointMin = 4 * 12;
            pointAverage = 4 * 12 + 12;
            pointMax = 12 * 2 + 4 * 12;
            levelGoldBonus = 42;
        } else if (level <= 20) {
            setModeTwo(1);
            moveCount = 8;
            requiredPairs = 4;
            pointsReward = 12;
            pointMin = 4 * 12;
            pointAverage = 4 * 12 + 12;
            pointMax = 12 * 2 + 4 * 12;
            levelGoldBonus = 42;
        } else if (level <= 23) {
            setModeTwo(1);
            moveCount = 7;
            requiredPairs = 3;
            pointsReward = 12;
            pointMin = 3 * 12;
            pointAverage = 3 * 12 + 12;
            pointMax = 12 * 2 + 3 * 12;
            levelGoldBonus = 44;
        } else if (level <= 25) {
            setModeTwo(2);
            moveCount = 8;
            requiredPairs = 3;
            pointsReward = 14;
            pointMin = 3 * 14;
            pointAverage = 3 * 14 + 14;
            pointMax = 14 * 2 + 3 * 14;
            levelGoldBonus = 44;
        } else if (level <= 32) {
            setModeTwo(1);
            moveCount = 7;
            requiredPairs = 4;
            pointsReward = 14;
            pointMin = 4 * 14;
            pointAverage = 4 * 14 + 14;
            pointMax = 14 * 2 + 4 * 14;
            levelGoldBonus = 44;
        } else if (level <= 40) {
            setModeTwo(2);
            moveCount = 9;
            requiredPairs = 4;
            pointsReward = 14;
            pointMin = 4 * 14;
            pointAverage = 4 * 14 + 14;
            pointMax = 14 * 2 + 4 * 14;
            levelGoldBonus = 44;
        } else if (level <= 45) {
            setModeOne(1);
            moveCount = 10;
            requiredPairs = 5;
            pointsReward = 16;
            pointMin = 5 * 16;
            pointAverage = 5 * 16 + 16;
            pointMax = 16 * 2 + 5 * 16;
            levelGoldBonus = 46;
        } else if (level <= 49) {
            setModeOne(1);
            moveCount = 11;
            requiredPairs = 5;
            pointsReward = 16;
            pointMin = 5 * 16;
            pointAverage = 5 * 16 + 16;
            pointMax = 16 * 2 + 5 * 16;
            levelGoldBonus = 46;
        } else if (level <= 54) {
            setModeOne(1);
            moveCount = 10;
            requiredPairs = 5;
            pointsReward = 16;
            pointMin = 5 * 16;
            pointAverage = 5 * 16 + 16;
            pointMax = 16 * 2 + 5 * 16;
            levelGoldBonus = 46;
        } else if (level <= 60) {
            setModeTwo(1);
            moveCount = 8;
            requiredPairs = 4;
            pointsReward = 16;
            pointMin = 4 * 16;
            pointAverage = 4 * 16 + 16;
            pointMax = 16 * 2 + 4 * 16;
            levelGoldBonus = 46;
        } else if (level <= 70) {
            setModeTwo(2);
            moveCount = 9;
            requiredPairs = 4;
            pointsReward = 18;
            pointMin = 4 * 18;
            pointAverage = 4 * 18 + 18;
            pointMax = 18 * 2 + 4 * 18;
            levelGoldBonus = 50;
        } else if (level <= 75) {
            setModeOne(1);
            moveCount = 10;
            requiredPairs = 5;
            pointsReward = 16;
            pointMin = 5 * 16;
            pointAverage = 5 * 16 + 16;
            pointMax = 16 * 2 + 5 * 16;
            levelGoldBonus = 46;
        } else if (level <= 85) {
            setModeOne(1);
            moveCount = 9;
            requiredPairs = 5;
            pointsReward = 18;
            pointMin = 5 * 18;
            pointAverage = 5 * 18 + 18;
            pointMax = 18 * 2 + 5 * 18;
            levelGoldBonus = 48;
        } else if (level <= 90) {
            setModeOne(1);
            moveCount = 13;
            requiredPairs = 6;
            pointsReward = 20;
            pointMin = 6 * 20;
            pointAverage = 6 * 20 + 20;
            pointMax = 20 * 2 + 6 * 20;
            levelGoldBonus = 50;
        } else if (level <= 94) {
            setModeOne(1);
            moveCount = 12;
            requiredPairs = 6;
            pointsReward = 22;
            pointMin = 6 * 22;
            pointAverage = 6 * 22 + 22;
            pointMax = 22 * 2 + 6 * 22;
            levelGoldBonus = 52;
        } else if (level <= 97) {
            setModeTwo(1);
            moveCount = 12;
            requiredPairs = 6;
            pointsReward = 24;
            pointMin = 6 * 24;
            pointAverage = 6 * 24 + 24;
            pointMax = 24 * 2 + 6 * 24;
            levelGoldBonus = 52;
        } else if (level <= 100) {
            setModeOne(1);
            moveCount = 11;
            requiredPairs = 6;
            pointsReward = 24;
            pointMin = 6 * 24;
            pointAverage = 6 * 24 + 24;
            pointMax = 24 * 2 + 6 * 24;
            levelGoldBonus = 54;
        } else if (level <= 104) {
            setModeTwo(3);
            moveCount = 10;
            requiredPairs = 4;
            pointsReward = 30;
            pointMin = 4 * 30;
            pointAverage = 4 * 30 + 30;
            pointMax = 30 * 2 + 4 * 30;
            levelGoldBonus = 60;
        } else if (level <= 110) {
            setModeTwo(1);
            moveCount = 11;
            requiredPairs = 5;
            pointsReward = 30;
            pointMin = 5 * 30;
            pointAverage = 5 * 30 + 30;
            pointMax = 30 * 2 + 5 * 30;
            levelGoldBonus = 60;
        } else if (level <= 115) {
            setModeOne(1);
            moveCount = 11;
            requiredPairs = 6;
            pointsReward = 30;
            pointMin = 6 * 30;
            pointAverage = 6 * 30 + 30;
            pointMax = 30 * 2 + 6 * 30;
            levelGoldBonus = 60;
        } else if (level <= 120) {
            setModeTwo(1);
            moveCount = 11;
            requiredPairs = 6;
            pointsReward = 32;
            pointMin = 6 * 32;
            pointAverage = 6 * 32 + 32;
            pointMax = 32 * 2 + 6 * 32;
            levelGoldBonus = 62;
        } else if (level <= 130) {
            setModeTwo(2);
            moveCount = 13;
            requiredPairs = 6;
            pointsReward = 34;
            pointMin = 6 * 34;
            pointAverage = 6 * 34 + 34;
            pointMax = 34 * 2 + 6 * 34;
            levelGoldBonus = 64;
        } else if (level <= 134) {
            setModeTwo(3);
            moveCount = 10;
            requiredPairs = 3;
            pointsReward = 36;
            pointMin = 3 * 36;
            pointAverage = 3 * 36 + 36;
            pointMax = 36 * 3 + 3 * 36;
            levelGoldBonus = 64;
        } else if (level <= 139) {
            setModeTwo(1);
            moveCount = 10;
            requiredPairs = 5;
            pointsReward = 36;
            pointMin = 5 * 36;
            pointAverage = 5 * 36 + 36;
            pointMax = 36 * 3 + 5 * 36;
            levelGoldBonus = 64;
        } else if (level <= 142) {
            setModeTwo(2);
            moveCount = 11;
            requiredPairs = 5;
            pointsReward = 38;
            pointMin = 5 * 38;
            pointAverage = 5 * 38 + 38;
            pointMax = 38 * 3 + 5 * 38;
            levelGoldBonus = 66;
        } else if (level <= 145) {
            setModeTwo(4);
            moveCount = 12;
            requiredPairs = 4;
            pointsReward = 40;
            pointMin = 4 * 40;
            pointAverage = 4 * 40 + 40;
            pointMax = 40 * 3 + 4 * 40;
            levelGoldBonus = 70;
        } else if (level <= 150) {
            setModeTwo(1);
            moveCount = 10;
            requiredPairs = 5;
            pointsReward = 40;
            pointMin = 5 * 40;
            pointAverage = 5 * 40 + 40;
            pointMax = 40 * 3 + 5 * 40;
            levelGoldBonus = 70;
        } else if (level <= 155) {
            setModeOne(1);
            moveCount = 10;
            requiredPairs = 6;
            pointsReward = 42;
            pointMin = 6 * 42;
            pointAverage = 6 * 42 + 42;
            pointMax = 42 * 3 + 6 * 42;
            levelGoldBonus = 72;
        } else if (level <= 160) {
            setModeTwo(1);
            moveCount = 11;
            requiredPairs = 6;
            pointsReward = 44;
            pointMin = 6 * 44;
            pointAverage = 6 * 44 + 44;
            pointMax = 44 * 3 + 6 * 44;
            levelGoldBonus = 72;
        } else if (level <= 165) {
            setModeTwo(2);
            moveCount = 13;
            requiredPairs = 5;
            pointsReward = 48;
            pointMin = 5 * 48;
            pointAverage = 5 * 48 + 48;
            pointMax = 48 * 3 + 5 * 48;
            levelGoldBonus = 76;
        } else if (level <= 175) {
            setModeOne(1);
            moveCount = 15;
            // From level 166 to 182 all eight pairs on the board must be matched, the number of
            // distinct pictures dealt.
            requiredPairs = 8;
            pointsReward = 48;
            pointMin = 8 * 48;
            pointAverage = 8 * 48 + 48;
            pointMax = 48 * 3 + 8 * 48;
            levelGoldBonus = 76;
        } else if (level <= 178) {
            setModeOne(1);
            moveCount = 14;
            requiredPairs = 8;
            pointsReward = 50;
            pointMin = 8 * 50;
            pointAverage = 8 * 50 + 50;
            pointMax = 50 * 3 + 8 * 50;
            levelGoldBonus = 78;
        } else if (level <= 182) {
            setModeOne(1);
            moveCount = 13;
            requiredPairs = 8;
            pointsReward = 52;
            pointMin = 8 * 52;
            pointAverage = 8 * 52 + 52;
            pointMax = 52 * 3 + 8 * 52;
            levelGoldBonus = 80;
        } else if (level <= 185) {
            setModeTwo(3);
            moveCount = 13;
            requiredPairs = 5;
            pointsReward = 54;
            pointMin = 5 * 54;
            pointAverage = 54 * 2 + 5 * 54;
            pointMax = 54 * 3 + 5 * 54;
            levelGoldBonus = 84;
        } else if (level <= 190) {
            setModeOne(1);
            moveCount = 17;
            requiredPairs = 9;
            pointsReward = 54;
            pointMin = 9 * 54;
            pointAverage = 54 * 2 + 9 * 54;
            pointMax = 54 * 3 + 9 * 54;
            levelGoldBonus = 84;
        } else if (level <= 194) {
            setModeTwo(1);
            moveCount = 10;
            requiredPairs = 6;
            pointsReward = 54;
            pointMin = 6 * 54;
            pointAverage = 6 * 54 + 54;
            pointMax = 54 * 3 + 6 * 54;
            levelGoldBonus = 86;
        } else if (level <= 200) {
            setModeTwo(2);
            moveCount = 15;
            requiredPairs = 6;
            pointsReward = 60;
            pointMin = 6 * 60;
            pointAverage = 6 * 60 + 60;
            pointMax = 60 * 3 + 6 * 60;
            levelGoldBonus = 90;
        } else if (level <= 205) {
            setModeOne(1);
            moveCount = 13;
            requiredPairs = 8;
            pointsReward = 60;
            pointMin = 8 * 60;
            pointAverage = 8 * 60 + 60;
            pointMax = 60 * 3 + 8 * 60;
            levelGoldBonus = 90;
        } else if (level <= 210) {
            setModeOne(1);
            moveCount = 13;
            requiredPairs = 8;
            pointsReward = 62;
            pointMin = 8 * 62;
            pointAverage = 8 * 62 + 62;
            pointMax = 62 * 3 + 8 * 62;
            levelGoldBonus = 92;
        } else if (level <= 215) {
            setModeTwo(2);
            moveCount = 14;
            requiredPairs = 6;
            pointsReward = 64;
            pointMin = 6 * 64;
            pointAverage = 6 * 64 + 64;
            pointMax = 64 * 3 + 6 * 64;
            levelGoldBonus = 96;
        } else if (level <= 219) {
            setModeTwo(3);
            moveCount = 13;
            requiredPairs = 5;
            pointsReward = 64;
            pointMin = 5 * 64;
            pointAverage = 5 * 64 + 64;
            pointMax = 64 * 3 + 5 * 64;
            levelGoldBonus = 98;
        } else if (level <= 224) {
            setModeOne(1);
            moveCount = 13;
            requiredPairs = 8;
            pointsReward = 66;
            pointMin = 8 * 66;
            pointAverage = 8 * 66 + 66;
            pointMax = 66 * 3 + 8 * 66;
            levelGoldBonus = 100;
        } else if (level <= 230) {
            setModeTwo(2);
            moveCount = 14;
            requiredPairs = 6;
            pointsReward = 70;
            pointMin = 6 * 70;
            pointAverage = 6 * 70 + 70;
            pointMax = 70 * 3 + 6 * 70;
            levelGoldBonus = 106;
        } else if (level <= 234) {
            setModeOne(1);
            moveCount = 17;
            requiredPairs = 9;
            pointsReward = 70;
            pointMin = 9 * 70;
            pointAverage = 70 * 2 + 9 * 70;
            pointMax = 70 * 3 + 9 * 70;
            levelGoldBonus = 106;
        } else if (level <= 238) {
            setModeTwo(1);
            moveCount = 12;
            requiredPairs = 8;
            pointsReward = 70;
            pointMin = 8 * 70;
            pointAverage = 8 * 70 + 70;
            pointMax = 70 * 3 + 8 * 70;
            levelGoldBonus = 106;
        } else if (level <= 244) {
            setModeTwo(2);
            moveCount = 14;
            requiredPairs = 6;
            pointsReward = 72;
            pointMin = 6 * 72;
            pointAverage = 6 * 72 + 72;
            pointMax = 72 * 3 + 6 * 72;
            levelGoldBonus = 108;
        } else if (level <= 250) {
            setModeTwo(3);
            moveCount = 12;
            requiredPairs = 5;
            pointsReward = 74;
            pointMin = 5 * 74;
            pointAverage = 5 * 74 + 74;
            pointMax = 74 * 3 + 5 * 74;
            levelGoldBonus = 110;
        } else if (level <= 256) {
            setModeOne(1);
            moveCount = 16;
            requiredPairs = 9;
            pointsReward = 74;
            pointMin = 9 * 74;
            pointAverage = 74 * 2 + 9 * 74;
            pointMax = 74 * 3 + 9 * 74;
            levelGoldBonus = 110;
        } else if (level <= 263) {
            setModeTwo(3);
            moveCount = 15;
            requiredPairs = 6;
            pointsReward = 78;
            pointMin = 6 * 78;
            pointAverage = 78 * 2 + 6 * 78;
            pointMax = 78 * 3 + 6 * 78;
            levelGoldBonus = 116;
        } else if (level <= 267) {
            setModeOne(1);
            moveCount = 16;
            requiredPairs = 9;
            pointsReward = 78;
            pointMin = 9 * 78;
            pointAverage = 78 * 2 + 9 * 78;
            pointMax = 78 * 4 + 9 * 78;
            levelGoldBonus = 116;
        } else if (level <= 274) {
            setModeTwo(4);
            moveCount = 14;
            requiredPairs = 5;
            pointsReward = 80;
            pointMin = 5 * 80;
            pointAverage = 5 * 80 + 80;
            pointMax = 80 * 3 + 5 * 80;
            levelGoldBonus = 120;
        } else if (level <= 280) {
            setModeOne(1);
            moveCount = 12;
            requiredPairs = 8;
            pointsReward = 80;
            pointMin = 8 * 80;
            pointAverage = 8 * 80 + 80;
            pointMax = 80 * 3 + 8 * 80;
            levelGoldBonus = 120;
        } else if (level <= 284) {
            setModeOne(1);
            moveCount = 16;
            requiredPairs = 9;
            pointsReward = 80;
            pointMin = 9 * 80;
            pointAverage = 80 * 2 + 9 * 80;
            pointMax = 80 * 3 + 9 * 80;
            levelGoldBonus = 120;
        } else if (level <= 290) {
            setModeTwo(2);
            moveCount = 17;
            requiredPairs = 8;
            pointsReward = 84;
            pointMin = 8 * 84;
            pointAverage = 8 * 84 + 84;
            pointMax = 84 * 3 + 8 * 84;
            levelGoldBonus = 124;
        } else if (level <= 295) {
            setModeTwo(3);
            moveCount = 14;
            requiredPairs = 6;
            pointsReward = 86;
            pointMin = 6 * 86;
            pointAverage = 6 * 86 + 86;
            pointMax = 86 * 3 + 6 * 86;
            levelGoldBonus = 126;
        } else if (level <= 300) {
            setModeOne(1);
            moveCount = 15;
            requiredPairs = 9;
            pointsReward = 86;
            pointMin = 9 * 86;
            pointAverage = 86 * 2 + 9 * 86;
            pointMax = 86 * 3 + 9 * 86;
            levelGoldBonus = 126;
        } else if (level <= 306) {
            setModeTwo(4);
            moveCount = 16;
            requiredPairs = 6;
            pointsReward = 90;
            pointMin = 6 * 90;
            pointAverage = 6 * 90 + 90;
            pointMax = 90 * 3 + 6 * 90;
            levelGoldBonus = 130;
        } else if (level <= 310) {
            setModeOne(1);
            moveCount = 15;
            requiredPairs = 9;
            pointsReward = 90;
            pointMin = 9 * 90;
            pointAverage = 90 * 2 + 9 * 90;
            pointMax = 90 * 4 + 9 * 90;
            levelGoldBonus = 130;
        } else if (level <= 316) {
            setModeTwo(5);
            moveCount = 13;
            requiredPairs = 5;
            pointsReward = 92;
            pointMin = 5 * 92;
            pointAverage = 5 * 92 + 92;
            pointMax = 92 * 3 + 5 * 92;
            levelGoldBonus = 132;
        } else if (level <= 320) {
            setModeTwo(1);
            moveCount = 17;
            requiredPairs = 9;
            pointsReward = 92;
            pointMin = 9 * 92;
            pointAverage = 92 * 2 + 9 * 92;
            pointMax = 92 * 3 + 9 * 92;
            levelGoldBonus = 132;
        } else if (level <= 324) {
            setModeTwo(2);
            moveCount = 16;
            requiredPairs = 8;
            pointsReward = 94;
            pointMin = 8 * 94;
            pointAverage = 8 * 94 + 94;
            pointMax = 94 * 3 + 8 * 94;
            levelGoldBonus = 136;
        } else if (level <= 330) {
            setModeTwo(3);
            moveCount = 18;
            requiredPairs = 8;
            pointsReward = 96;
            pointMin = 8 * 96;
            pointAverage = 8 * 96 + 96;
            pointMax = 96 * 3 + 8 * 96;
            levelGoldBonus = 140;
        } else if (level <= 334) {
            setModeTwo(1);
            moveCount = 18;
            requiredPairs = 9;
            pointsReward = 96;
            pointMin = 9 * 96;
            pointAverage = 96 * 2 + 9 * 96;
            pointMax = 96 * 4 + 9 * 96;
            levelGoldBonus = 140;
        } else if (level <= 340) {
            setModeTwo(4);
            moveCount = 15;
            requiredPairs = 6;
            pointsReward = 98;
            pointMin = 6 * 98;
            pointAverage = 6 * 98 + 98;
            pointMax = 98 * 3 + 6 * 98;
            levelGoldBonus = 142;
        } else if (level <= 344) {
            setModeTwo(2);
            moveCount = 18;
            requiredPairs = 9;
            pointsReward = 100;
            pointMin = 9 * 100;
            pointAverage = 100 * 2 + 9 * 100;
            pointMax = 100 * 4 + 9 * 100;
            levelGoldBonus = 144;
        } else if (level <= 360) {
            setModeTwo(3);
            moveCount = 17;
            requiredPairs = 8;
            pointsReward = 100;
            pointMin = 8 * 100;
            pointAverage = 8 * 100 + 100;
            pointMax = 100 * 3 + 8 * 100;
            levelGoldBonus = 144;
        } else if (level <= 364) {
            setModeTwo(4);
            moveCount = 19;
            requiredPairs = 8;
            pointsReward = 104;
            pointMin = 8 * 104;
            pointAverage = 8 * 104 + 104;
            pointMax = 104 * 3 + 8 * 104;
            levelGoldBonus = 150;
        } else if (level <= 370) {
            setModeTwo(4);
            moveCount = 14;
            requiredPairs = 6;
            pointsReward = 108;
            pointMin = 6 * 108;
            pointAverage = 6 * 108 + 108;
            pointMax = 108 * 3 + 6 * 108;
            levelGoldBonus = 154;
        } else if (level <= 374) {
            setModeTwo(2);
            moveCount = 18;
            requiredPairs = 9;
            pointsReward = 108;
            pointMin = 9 * 108;
            pointAverage = 108 * 2 + 9 * 108;
            pointMax = 108 * 3 + 9 * 108;
            levelGoldBonus = 154;
        } else if (level <= 380) {
            setModeTwo(5);
            moveCount = 16;
            requiredPairs = 6;
            pointsReward = 110;
            pointMin = 6 * 110;
            pointAverage = 6 * 110 + 110;
            pointMax = 110 * 3 + 6 * 110;
            levelGoldBonus = 160;
        } else if (level <= 384) {
            setModeTwo(4);
            moveCount = 18;
            requiredPairs = 8;
            pointsReward = 112;
            pointMin = 8 * 112;
            pointAverage = 8 * 112 + 112;
            pointMax = 112 * 3 + 8 * 112;
            levelGoldBonus = 164;
        } else if (level <= 390) {
            setModeTwo(5);
            moveCount = 14;
            requiredPairs = 6;
            pointsReward = 116;
            pointMin = 6 * 116;
            pointAverage = 6 * 116 + 116;
            pointMax = 116 * 3 + 6 * 116;
            levelGoldBonus = 168;
        } else if (level <= 394) {
            setModeTwo(3);
            moveCount = 18;
            requiredPairs = 9;
            pointsReward = 118;
            pointMin = 9 * 118;
            pointAverage = 118 * 2 + 9 * 118;
            pointMax = 118 * 3 + 9 * 118;
            levelGoldBonus = 170;
        } else if (level <= 400) {
            setModeTwo(5);
            moveCount = 18;
            requiredPairs = 8;
            pointsReward = 120;
            pointMin = 8 * 120;
            pointAverage = 8 * 120 + 120;
            pointMax = 120 * 3 + 8 * 120;
            levelGoldBonus = 170;
        } else if (level <= 404) {
            setModeTwo(3);
            moveCount = 18;
            requiredPairs = 9;
            pointsReward = 120;
            pointMin = 9 * 120;
            pointAverage = 120 * 2 + 9 * 120;
            pointMax = 120 * 3 + 9 * 120;
            levelGoldBonus = 170;
        } else if (level <= 410) {
            setModeTwo(6);
            moveCount = 13;
            requiredPairs = 6;
            pointsReward = 124;
            pointMin = 6 * 124;
            pointAverage = 6 * 124 + 124;
            pointMax = 124 * 3 + 6 * 124;
            levelGoldBonus = 172;
        } else if (level <= 415) {
            setModeTwo(3);
            moveCount = 17;
            requiredPairs = 9;
            pointsReward = 124;
            pointMin = 9 * 124;
            pointAverage = 124 * 2 + 9 * 124;
            pointMax = 124 * 3 + 9 * 124;
            levelGoldBonus = 172;
        } else if (level <= 420) {
            setModeTwo(5);
            moveCount = 16;
            requiredPairs = 8;
            pointsReward = 128;
            pointMin = 8 * 128;
            pointAverage = 8 * 128 + 128;
            pointMax = 128 * 3 + 8 * 128;
            levelGoldBonus = 176;
        } else if (level <= 424) {
            setModeTwo(4);
            moveCount = 19;
            requiredPairs = 9;
            pointsReward = 130;
            pointMin = 9 * 130;
            pointAverage = 130 * 2 + 9 * 130;
            pointMax = 130 * 3 + 9 * 130;
            levelGoldBonus = 178;
        } else if (level <= 429) {
            setModeTwo(6);
            moveCount = 17;
            requiredPairs = 8;
            pointsReward = 130;
            pointMin = 8 * 130;
            pointAverage = 8 * 130 + 130;
            pointMax = 130 * 3 + 8 * 130;
            levelGoldBonus = 180;
        } else if (level <= 434) {
            setModeTwo(7);
            moveCount = 18;
            requiredPairs = 8;
            pointsReward = 132;
            pointMin = 8 * 132;
            pointAverage = 8 * 132 + 132;
            pointMax = 132 * 3 + 8 * 132;
            levelGoldBonus = 186;
        } else if (level <= 440) {
            setModeTwo(5);
            moveCount = 20;
            requiredPairs = 9;
            pointsReward = 132;
            pointMin = 9 * 132;
            pointAverage = 132 * 2 + 9 * 132;
            pointMax = 132 * 3 + 9 * 132;
            levelGoldBonus = 186;
        } else if (level <= 444) {
            setModeTwo(7);
            moveCount = 17;
            requiredPairs = 8;
            pointsReward = 132;
            pointMin = 8 * 132;
            pointAverage = 8 * 132 + 132;
            pointMax = 132 * 3 + 8 * 132;
            levelGoldBonus = 186;
        } else if (level <= 450) {
            setModeTwo(6);
            moveCount = 22;
            requiredPairs = 9;
            pointsReward = 132;
            pointMin = 9 * 132;
            pointAverage = 132 * 2 + 9 * 132;
            pointMax = 132 * 3 + 9 * 132;
            levelGoldBonus = 186;
        } else if (level <= 460) {
            setModeTwo(8);
            moveCount = 18;
            requiredPairs = 8;
            pointsReward = 140;
            pointMin = 8 * 140;
            pointAverage = 8 * 140 + 140;
            pointMax = 140 * 3 + 8 * 140;
            levelGoldBonus = 190;
        } else if (level <= 470) {
            setModeTwo(6);
            moveCount = 24;
            requiredPairs = 9;
            pointsReward = 140;
            pointMin = 9 * 140;
            pointAverage = 140 * 2 + 9 * 140;
            pointMax = 140 * 3 + 9 * 140;
            levelGoldBonus = 194;
        } else if (level <= 480) {
            setModeTwo(7);
            moveCount = 26;
            requiredPairs = 9;
            pointsReward = 144;
            pointMin = 9 * 144;
            pointAverage = 144 * 2 + 9 * 144;
            pointMax = 144 * 3 + 9 * 144;
            levelGoldBonus = 196;
        } else if (level <= 490) {
            setModeTwo(8);
            moveCount = 17;
            requiredPairs = 8;
            pointsReward = 144;
            pointMin = 8 * 144;
            pointAverage = 8 * 144 + 144;
            pointMax = 144 * 3 + 8 * 144;
            levelGoldBonus = 196;
        } else if (level <= 500) {
            // Last bracket, levels 491 to 500: 28 moves, 9 pairs, 150 points a pair and 200 gold.
            setModeTwo(8);
            moveCount = 28;
            requiredPairs = 9;
            pointsReward = 150;
            pointMin = 9 * 150;
            pointAverage = 150 * 2 + 9 * 150;
            pointMax = 150 * 3 + 9 * 150;
            levelGoldBonus = 200;
        }
        // Shown here so the move count and per-pair points appear before the first tap; for levels
        // 1 to 5 that is 6 and +10.
        moveText.setText(String.valueOf(moveCount));
        addPointsText.setText("+" + pointsReward);
    }

    /**
     * Switches every card at once; used to lock the board while a pair resolves or a popup is
     * open, and to free it afterwards.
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
        cardLayout13.setEnabled(enabled);
        cardLayout14.setEnabled(enabled);
        cardLayout15.setEnabled(enabled);
        cardLayout16.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && moveCounter % 2 == 1 && firstPickedLayout != null) {
            firstPickedLayout.setEnabled(false);
        }
    }

    /**
     * Marks mode one with its value; setModeTwo is the counterpart for mode two, and neither
     * clears the other's value field.
     */
    public final void setModeOne(int value) {
        modeType = 1;
        modeOneValue = value;
    }

    public final void setModeTwo(int value) {
        modeType = 2;
        modeTwoValue = value;
    }

    /**
     * Grants extra moves for a watched rewarded ad. Each of the first three rewards adds 3 moves,
     * hides the failed popup and the dim overlay and frees the board; later rewards only raise
     * rewardCount.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        rewardCount++;
        if (rewardCount <= 3) {
            // Example: a player out of moves, with moveCount 0, gets 3 back, and moveText shows 3.
            moveCount = moveCount + 3;
            moveText.setText(String.valueOf(moveCount));
            levelFailedLayout.setVisibility(View.GONE);
            dimOverlay.setVisibility(View.INVISIBLE);

            setCardsEnabled(true);

            // The diamond count text goes from 1 to 3 after the first reward and to 5 after the
            // second.
            if (rewardCount == 1) {
                diamondCountText.setText("3");
            }

            else if (rewardCount == 2) {
                diamondCountText.setText("5");
            }

            else if (rewardCount == 3) {
                // After the third reward both shop items and their bottom parts are greyed and
                // disabled, since no further reward adds moves.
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
     * Replaces the default back action, which would close the activity, with the exit popup; the
     * board and pause button stay locked until the player answers.
     */
    @Override
    public void onBackPressed() {

        setCardsEnabled(false);
        pauseButton.setEnabled(false);

        exitYesButton.setEnabled(true);
        exitNoButton.setEnabled(true);
        dimOverlay.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(popupAnim);

    }

    /**
     * The lifecycle overrides only call through to AppCompatActivity; nothing is saved or paused
     * here, so posted Handler tasks keep their schedule across onPause and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
