/*
 * Runs one level of a twelve-card memory game. onCreate reads the level passed in the intent and
 * loads gold, diamonds and points from SQLite. It then picks six random pictures, deals each onto
 * two card slots, and wires every slot's click to a flip animation followed by onCardPicked.
 * onCardPicked keeps the turn in shared public fields (clickCount, the first and second card
 * views, moves, matchedPairs) and hands timed follow-up work to Runnable classes posted on
 * Handlers, which get this activity and so can reach those same fields. applyLevelSettings must
 * run before play, because it sets the moves, the pairs needed and the rewards for the level's
 * range. Side panels let the player pause, toggle sound, trade gold for diamonds, buy diamonds
 * through the billing client, or earn three extra moves from a rewarded ad.
 */
package com.brinovo.dynamicmemorygame.classicscreen;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.PurchasesUpdatedListener;
import c.a.a.a.SkuDetailsParams;
import c.a.a.a.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.classic.callbacks.AdLoadListener12;
import app.classic.callbacks.CardFlipStartRunnable;
import app.classic.callbacks.ClassicGame12BoardSetup;
import app.classic.callbacks.ClassicGame12ReleaseTaskA;
import app.classic.callbacks.ClassicGame12ResultIntentTask;
import app.classic.callbacks.ClassicGame12ResultLauncher;
import app.classic.callbacks.ResetViewsTask12;
import app.classic.callbacks.ScoreIncrementTask12;
import app.classic.callbacks.ScoreSaveTask12;
import app.classic.callbacks.SoundReleaseTask;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinovo.dynamicmemorygame.ClassicModeActivity;
import com.brinovo.dynamicmemorygame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * As a PurchasesUpdatedListener this activity is handed to the billing client built in onCreate,
 * so purchase results come back to onPurchasesUpdated. onUserEarnedReward turns a finished
 * rewarded ad into extra moves. Most state is public so that the static helpers and the posted
 * task classes can read and change it directly.
 */
public class ClassicGame12 extends AppCompatActivity implements PurchasesUpdatedListener, OnUserEarnedRewardListener {
    public String logTag = "Classic12";
    /**
     * After onCreate, cardNameN is the picture dealt to slot N and also the tag set on cardBackN.
     * For a moment during dealing, fields 1 to 6 hold the six distinct picks before they are
     * shuffled into all twelve places.
     */
    public String cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName7, cardName8, cardName9, cardName10, cardName11, cardName12;
    /**
     * firstCardName and secondCardName hold the pictures of the turn in progress. gameMode comes
     * from the last level_progress row read in onCreate, and gameModeExtra comes from the starting
     * intent.
     */
    public String volumeSetting, firstCardName, secondCardName, gameMode, userName, gameModeExtra, nextLevelTitle;
    /**
     * Holds the six distinct picture names chosen for this board; its size is fixed at six in
     * onCreate.
     */
    public String[] cardNames;
    /**
     * The cardBack views carry the pictures: onCreate sets each one's image and tag from the
     * matching cardName, and a click flips it in while the matching cardFront view flips out.
     */
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9, cardBack10, cardBack11, cardBack12;
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, cardFront9, cardFront10, cardFront11, cardFront12;
    /**
     * Views of the turn in progress, set by onCardPicked on each pick so the posted tasks can
     * reach both cards of the pair.
     */
    public ImageView firstCardView, firstCardBack, secondCardView, secondCardBack, lowEnergyImage, shineImage, shineDiamondImage;
    /**
     * The twelve clickable containers, one per card. remainingCards holds the ones not yet
     * matched.
     */
    public ConstraintLayout cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6, cardSlot7, cardSlot8, cardSlot9, cardSlot10, cardSlot11, cardSlot12;
    public ConstraintLayout baseLayout, dimLayout, levelFailedLayout, diamondItemLayout, adsItemLayout, settingsLayout, shopDiamondLayout;
    public ConstraintLayout shineLayout, firstCardLayout, secondCardLayout, bottomDiamondLayout, bottomAdsLayout, exitLayout;
    public ImageButton cancelEnergyButton, pauseButton, settingsCancelButton, settingsExitButton, volumeButton;
    public ImageButton shopDiamondCancelButton, shopDiamondExitButton, buyGoldButton, buyMoneyButton, exitYesButton, exitNoButton;
    public TextView scoreText, moveText, addPointsText, shineText, priceText, diamondText, diamondCountText, levelText, lifeText;
    public BillingClient billingClient;
    /**
     * Filled by the querySkuDetailsAsync callback in onCreate. buyMoneyButton starts the billing
     * flow with element 0 of this list.
     */
    public List<SkuDetails> skuDetails = new ArrayList<>();
    public RewardedAd rewardedAd;
    /**
     * Mirrors the "volumeSettings" preference and gates every sound played in this class.
     */
    public boolean soundEnabled = true;
    /**
     * A value of 1 deals "image" pictures; any other value deals "flag" pictures.
     */
    public int radioMode;
    public SharedPreferences volumePrefs, adPrefs, radioPrefs;
    public SharedPreferences.Editor volumeEditor;
    /**
     * Read from the "Reklam" preferences. When it leaves remainder 3 on division by 4, onCreate
     * swaps the background.
     */
    public int adCount;
    public GameDatabaseHelper dbHelper;
    public LevelData levelData;
    public ArrayList<LevelData> levels;
    public ArrayList<GameResult> userRecords;
    public ArrayList<LevelSnapshot> levelRecords;
    /**
     * Slots still in play. onCardPicked removes both slots of each match, so after three matches
     * nine of the twelve remain.
     */
    public List<Object> remainingCards;
    public int levelId, levelNumber, levelCompleted, levelLocked;
    public int nextLevelId, nextLevelNumber, nextLevelDifficulty, nextLevelGold, nextLevelDiamond, nextLevelBonus;
    public int userId, userPoints, gold, diamonds;
    public int comboCount = 0;
    public int moves, attemptCount;
    /**
     * clickCount counts the picks in the current turn. It is 1 after the first pick and is reset
     * to 0 once the second pick is handled.
     */
    public int bonusPoints = 0, goldReward = 0, matchedPairs = 0, clickCount = 0;
    /**
     * pairsPerLevel is the number of matches that ends the level. movesLeft records the moves
     * remaining at that moment.
     */
    public int pairsPerLevel, movesLeft;
    /**
     * Set to screen density times 8000, for example 16000 at density 2.0. It is applied to both
     * card views before each flip so the 3D rotation keeps a distant viewpoint.
     */
    public float cameraDistance;
    /**
     * rewardCount counts rewarded ads watched. Only the first three change the game. timeLimit,
     * scoreTarget and maxScore are set per level range in applyLevelSettings.
     */
    public int levelPoints, rewardCount = 0, extraPairs, moveCount = 0, timeLimit, scoreTarget, maxScore;
    public Animation pointsAnim, dimAnim, levelCompletedAnim, scaleAnim, wobbleAnim, popupAnim, popupCloseAnim;
    public Animation shineImageAnim, shineDiamondAnim, shineTextAnim;

    /**
     * Static so the anonymous billing listeners can toggle the button. When disabled, the button
     * shows the hover drawable; when enabled, the normal pink one.
     */
    public static void setBuyMoneyButtonEnabled(ClassicGame12 game, boolean enabled) {
        game.buyMoneyButton.setEnabled(enabled);
        game.buyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
    }

    // Every second pick closes a turn: the two picked cards are compared by their name.
    public static void onCardPicked(ClassicGame12 game, ConstraintLayout cardSlot, ImageView cardFrontImage, ImageView cardBackImage, String cardName) {
        // Each pick first raises clickCount, so the value logged here is 1 on the first pick of a
        // turn and 2 on the second.
        Log.e("hamle", String.valueOf(++game.clickCount));
        // Because clickCount is reset to 0 after every second pick, this is 1 for a first pick (1
        // % 2) and 0 for a second pick (2 % 2).
        int pickIndex = game.clickCount % 2;
        if (pickIndex == 1) {
            // Clearing secondCardName here means a half-finished turn never carries over the
            // previous turn's second card.
            game.firstCardName = cardName; game.secondCardName = "";
            Log.e("birinciSecim", cardName);
            game.firstCardLayout = cardSlot;
            game.firstCardView = cardFrontImage;
            game.firstCardBack = cardBackImage;
            Log.e("birinciCard", String.valueOf(cardBackImage));
        } else if (pickIndex == 0) {
            // Locks every card and the pause button while the pair is shown, so a third card
            // cannot be turned during the delays posted below.
            game.setCardsEnabled(false); game.pauseButton.setEnabled(false);
            // A move is spent per turn, not per tap. For example, moves 10 becomes 9 on the second
            // pick, and moveCount counts turns taken.
            game.moves--; game.moveCount++; game.moveText.setText(String.valueOf(game.moves));
            game.secondCardName = cardName;
            Log.e("ikinciSecim", cardName);
            game.secondCardLayout = cardSlot;
            game.secondCardView = cardFrontImage;
            game.secondCardBack = cardBackImage;
            Log.e("ikinciCard", String.valueOf(cardBackImage));
            if (game.secondCardName != "") {
                if (game.firstCardName == game.secondCardName) {
                    Log.e("listRandom", String.valueOf(game.remainingCards));
                    // The removals go by object identity in the LinkedList, taking out exactly the
                    // two matched slots and leaving only unmatched ones.
                    game.remainingCards.remove(game.firstCardLayout); game.remainingCards.remove(game.secondCardLayout);
                    Log.e("New listRandom", String.valueOf(game.remainingCards));
                    game.matchedPairs++;
                    // The score task runs at 800 ms and the view reset at 1045 ms, so the points
                    // update before the pair's views are reset. Both delays let the flip animation
                    // finish first.
                    new Handler().postDelayed(new ScoreIncrementTask12(game), 800);
                    new Handler().postDelayed(new ResetViewsTask12(game), 1045);
                    // Reaching pairsPerLevel matches ends the level. For levels up to 10 that is 3
                    // matches, half of the six pairs on the board.
                    if (game.matchedPairs == game.pairsPerLevel) {
                        game.movesLeft = game.moves;
                        // With moves to spare, saving and the result screen are left to
                        // ScoreSaveTask12 at 1500 ms and ClassicGame12ResultLauncher at 3800 ms.
                        // With no moves left, the progress is written right here.
                        if (game.movesLeft > 0) {
                            new Handler().postDelayed(new ScoreSaveTask12(game), 1500);
                            new Handler().postDelayed(new ClassicGame12ResultLauncher(game), 3800);
                        } else {
                            // This pair's points reach the level score only when ScoreIncrementTask12 runs, 800 ms from now
                            game.userPoints = game.userPoints + game.bonusPoints + game.levelPoints;
                            // goldReward is the amount chosen by applyLevelSettings, or 5 when
                            // onCreate found the level already completed.
                            game.gold = game.gold + game.goldReward;
                            // Writes only the gold and diamond columns of the user_progress row
                            // whose id is userId. The helper opens a writable database that is
                            // closed right after the update.
                            GameDatabaseHelper progressHelper = game.dbHelper; int progressId = game.userId; int progressDiamonds = game.diamonds;
                            SQLiteDatabase progressDb = progressHelper.getWritableDatabase(); ContentValues progressValues = new ContentValues();
                            progressValues.put("gold", game.gold); progressValues.put("diamond", progressDiamonds);
                            progressDb.update("user_progress", progressValues, "id=?", new String[] {String.valueOf(progressId)}); progressDb.close();
                            // The level_progress update matches on game_mode alone, so every row
                            // of this mode gets nextLevelNumber as its level and the new
                            // userPoints.
                            GameDatabaseHelper levelHelper = game.dbHelper; String levelMode = game.gameMode;
                            SQLiteDatabase levelDb = levelHelper.getWritableDatabase(); ContentValues levelValues = new ContentValues();
                            levelValues.put("user_level", game.nextLevelNumber); levelValues.put("user_points", game.userPoints);
                            levelDb.update("level_progress", levelValues, "game_mode=?", new String[] {String.valueOf(levelMode)}); levelDb.close();
                            // The result screen task runs 2000 ms later, after both writes above
                            // have finished on this thread.
                            new Handler().postDelayed(new ClassicGame12ResultIntentTask(game), 2000);
                        }
                    } else {
                        // A match that does not finish the level but uses the last move keeps the
                        // cards locked and hands over to ClassicGame12BoardSetup after 1500 ms.
                        if (game.moves == 0) {
                            game.setCardsEnabled(false);
                            new Handler().postDelayed(new ClassicGame12BoardSetup(game), 1500);
                        }
                    }
                } else {
                    // On a mismatch, CardFlipStartRunnable runs after 1300 ms, which gives the
                    // player time to see both pictures first.
                    new Handler().postDelayed(new CardFlipStartRunnable(game), 1300);
                }
            }
            // Resets the turn so the next tap is handled as a first pick again.
            game.clickCount = 0;
        }
    }

    /**
     * Creates a new MediaPlayer for every click and hands it to SoundReleaseTask, posted 500 ms
     * later. Nothing plays or is created when sound is off.
     */
    public static void playButtonSound(ClassicGame12 game) {
        if (game.soundEnabled) {
            MediaPlayer ee = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            ee.setVolume(1.0f, 1.0f); ee.start();
            new Handler().postDelayed(new SoundReleaseTask(game, ee), 500);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.e("Purchase List",String.valueOf(purchases));
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (!purchase.c()) {
                    if(purchase.a() == null){
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
                // A purchase whose b() equals "diamond200" adds 200 diamonds. For example, 35
                // becomes 235, which is stored before the counter text is refreshed.
                if (purchase.b().equals("diamond200")) {
                    diamonds = diamonds + 200;
                    // Writes only the diamond column of the current user's user_progress row and
                    // closes the database straight away.
                    GameDatabaseHelper dbHelper2 = dbHelper; int diamond2 = diamonds; int paramId2 = userId; SQLiteDatabase db2 = dbHelper2.getWritableDatabase(); ContentValues values2 = new ContentValues(); values2.put("diamond", diamond2); db2.update("user_progress", values2, "id=?", new String[] {String.valueOf(paramId2)}); db2.close();
                    diamondText.setText(String.valueOf(diamonds));
                    // The shine overlay shows the amount gained, the same pattern as the gold
                    // trade in buyGoldButton's handler.
                    shineText.setText("200");
                    playPurchaseSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    // After 1500 ms the shine hides and the shop starts closing. 400 ms later the
                    // shop is gone and both shop items accept taps again, 1900 ms in all.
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
                                    adsItemLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                }
                // Sits inside the loop, so one success toast appears for each purchase in the
                // list, matched or not.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }
        // When billingResult.a is 1, the shop items disabled by buyMoneyButton are re-enabled so
        // the player can try again.
        if (billingResult.a == 1) {
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, screen kept awake, and the navigation bar hidden in sticky immersive mode
        // for the whole level.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game12);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        buyMoneyButton = findViewById(R.id.dynamic12_shop_buy_money_button); priceText = findViewById(R.id.dynamic12_price_text2);
        // The buy-with-money button stays disabled until billing setup reports success in the
        // listener below.
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        // The activity is passed as the purchase listener, so launchBillingFlow results return to
        // onPurchasesUpdated.
        BillingClientImpl billingClientImpl = new BillingClientImpl(null, this, this);
        billingClient = billingClientImpl;
        billingClientImpl.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On a setup result whose a is 0, the button is enabled and the price is
                // requested. Any other result, or a later disconnect, disables the button again.
                if (billingResult.a == 0) {
                    ClassicGame12.setBuyMoneyButtonEnabled(ClassicGame12.this, true);
                    // Only the single "diamond200" item is queried, as type "inapp".
                    List<String> skuList = new ArrayList<>(); skuList.add("diamond200");
                    SkuDetailsParams params1 = new SkuDetailsParams(); params1.a = "inapp"; params1.b = new ArrayList<>(skuList);
                    billingClient.querySkuDetailsAsync(params1, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                            // The entry named "diamond200" supplies the price shown. The whole
                            // list is kept so buyMoneyButton can launch the flow with its first
                            // element.
                            for (SkuDetails details : list) {
                                String sku = details.b();
                                String price = details.a();
                                if("diamond200".equals(sku)){ priceText.setText(price); }
                            }
                            skuDetails = list;
                            Log.e("skuINAPPDetayListesi",String.valueOf(list));
                        }
                    });
                }else{ ClassicGame12.setBuyMoneyButtonEnabled(ClassicGame12.this, false); }
            }
            @Override
            public void onBillingServiceDisconnected() {
                ClassicGame12.setBuyMoneyButtonEnabled(ClassicGame12.this, false);
            }
        });

        // MobileAds is initialised twice. Only the second listener does work: it loads the
        // rewarded ad and passes results to AdLoadListener12.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                RewardedAd.load(ClassicGame12.this, "ca-app-pub-0000000000000000/0000000000", adRequestBuilder.build(), new AdLoadListener12(ClassicGame12.this));
            }
        });

        baseLayout = findViewById(R.id.dynamic12_cl_base);
        // Each overlay panel (exit, shine, shop, settings, level failed) starts hidden, and the
        // dim layer starts invisible.
        exitLayout = findViewById(R.id.dynamic12_cl_exit); exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic12_exit_yes); exitNoButton = findViewById(R.id.dynamic12_exit_no);
        levelText = findViewById(R.id.dynamic12_txt_level); lifeText = findViewById(R.id.dynamic12_txt_life);
        shineLayout = findViewById(R.id.dynamic12_shine_cl); shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic12_shine_image); shineDiamondImage = findViewById(R.id.dynamic12_shine_diamond); shineText = findViewById(R.id.dynamic12_shine_text);
        shopDiamondLayout = findViewById(R.id.dynamic12_shopDiamond_main); shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic12_shopDiamond_cancel); shopDiamondExitButton = findViewById(R.id.dynamic12_shopDiamond_exit); buyGoldButton = findViewById(R.id.dynamic12_shop_buy_gold_button);
        settingsLayout = findViewById(R.id.dynamic12_settings_main); settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic12_settings_cancel); settingsExitButton = findViewById(R.id.dynamic12_settings_exit);
        volumeButton = findViewById(R.id.dynamic12_volume_button);
        pauseButton = findViewById(R.id.dynamic12_pauseButton);
        dimLayout = findViewById(R.id.dynamic12_cl_karartma); dimLayout.setVisibility(View.INVISIBLE);
        diamondItemLayout = findViewById(R.id.dynamic12_cl_item_diamond); adsItemLayout = findViewById(R.id.dynamic12_cl_item_ads);
        levelFailedLayout = findViewById(R.id.dynamic12_level_failed); levelFailedLayout.setVisibility(View.GONE);
        lowEnergyImage = findViewById(R.id.dynamic12_low_energy); lowEnergyImage.setBackgroundResource(R.drawable.energy_low);
        scoreText = findViewById(R.id.dynamic12_textViewScore); scoreText.setText("0");
        moveText = findViewById(R.id.dynamic12_textViewMove);
        addPointsText = findViewById(R.id.dynamic12_textViewAddPoints); addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic12_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic12_item_bottom_cl_diamond); bottomAdsLayout = findViewById(R.id.dynamic12_item_bottom_cl_ads);
        diamondText = findViewById(R.id.dynamic12_your_diamond_text);
        // Starts at 1. onUserEarnedReward raises it to 3 and then 5 after the first and second
        // rewards.
        diamondCountText = findViewById(R.id.dynamic12_textDiamond); diamondCountText.setText("1");

        adPrefs = getSharedPreferences("Reklam", MODE_PRIVATE);
        adPrefs.edit();
        // Defaults to 0 when no count has been stored yet.
        adCount = adPrefs.getInt("reklamSayisi", 0);
        // True for counts 3, 7, 11 and so on.
        if(adCount %4 == 3){
            List<String> bgList = new ArrayList<>();
            int i;
            // Builds the seven names different_bg3 to different_bg9 (i + 2 for i from 1 to 7).
            // After the shuffle, a random one is resolved by name to a drawable.
            for(i=1;i<8;i++){ bgList.add("different_bg"+(i+2)); }
            Log.e("bgList",String.valueOf(bgList));
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr",String.valueOf(bgStr));
            baseLayout.setBackgroundResource(getResources().getIdentifier(String.valueOf(bgStr), "drawable", getPackageName()));
        }

        // The setting is stored as the text "true" or "false", defaulting to "true". parseBoolean
        // gives false for any other text.
        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE); volumeEditor = volumePrefs.edit(); volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true)); soundEnabled = Boolean.parseBoolean(volumeSetting);
        if (soundEnabled) { volumeButton.setImageResource(R.drawable.volumebuttonhover); } else { volumeButton.setImageResource(R.drawable.volumeoffhover); }
        radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE); radioPrefs.edit();
        // Defaults to 1, which deals "image" pictures.
        radioMode = radioPrefs.getInt("radioMode", 1);

        // The entry sound starts 500 ms after creation and is released by
        // ClassicGame12ReleaseTaskA 1500 ms after it starts.
        Handler mainScreenHandler = new Handler();
        mainScreenHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    MediaPlayer ee = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    ee.setVolume(1.0f, 1.0f); ee.start();
                    Handler handler = new Handler();
                    handler.postDelayed(new ClassicGame12ReleaseTaskA(ClassicGame12.this, ee), 1500);
                }
            }
        }, 500);

        // Each Animation is loaded once and shared. popupAnim and popupCloseAnim serve the
        // settings, shop and exit panels alike, which is why each close clears the animation
        // before the next open.
        dimAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim); levelCompletedAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim); pointsAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim); scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1); wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim); popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim); popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim); shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim); shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim); shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);
        cameraDistance = getResources().getDisplayMetrics().density * 8000;
        // The starting intent must carry a LevelData under "nesne", since its fields are read on
        // the next line.
        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        levelId = levelData.id;
        levelNumber = levelData.levelName; levelCompleted = levelData.completed; levelLocked = levelData.locked;
        // String.valueOf turns a missing extra into the text "null", which is then used as the
        // game_mode filter below.
        gameModeExtra = getIntent().getStringExtra("game_mode");

        dbHelper = new GameDatabaseHelper(ClassicGame12.this);
        // Asks for levelNumber + 1. The loop further down keeps the values of the last entry
        // returned as the next level's data.
        levels = new LevelDao().getClassicLevels(dbHelper, levelNumber + 1);
        GameDatabaseHelper userHelper = dbHelper;
        ArrayList<GameResult> userNewRecords = new ArrayList<>();
        SQLiteDatabase userDb = userHelper.getWritableDatabase();
        // Reads every user_progress row. The loop after the level query keeps the last row, so
        // userId, gold and diamonds stay 0 when the table is empty.
        Cursor userCursor = userDb.rawQuery("SELECT * FROM user_progress", null);
        while (userCursor.moveToNext()) {
            userNewRecords.add(new GameResult(userCursor.getInt(userCursor.getColumnIndex("id")),
                    userCursor.getString(userCursor.getColumnIndex("user_name")),
                    userCursor.getInt(userCursor.getColumnIndex("gold")), userCursor.getInt(userCursor.getColumnIndex("diamond"))));
        }
        userCursor.close();
        userDb.close();
        userRecords = userNewRecords;
        GameDatabaseHelper levelHelper = dbHelper;
        ArrayList<LevelSnapshot> levelNewRecords = new ArrayList<>();
        SQLiteDatabase levelDb = levelHelper.getWritableDatabase();
        // Only rows for this intent's game mode are read. The last row sets gameMode and
        // userPoints, which stay null and 0 if none match.
        Cursor levelCursor = levelDb.rawQuery("SELECT * FROM level_progress WHERE game_mode=?", new String[] {String.valueOf(gameModeExtra)});
        while (levelCursor.moveToNext()) {
            levelNewRecords.add(new LevelSnapshot(levelCursor.getInt(levelCursor.getColumnIndex("id")),
                    levelCursor.getString(levelCursor.getColumnIndex("game_mode")),
                    levelCursor.getString(levelCursor.getColumnIndex("user_name")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_level")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_points"))));
        }
        levelCursor.close();
        levelDb.close();
        levelRecords = levelNewRecords;
        for (GameResult gameResult : userRecords) {
            userId = gameResult.id; userName = gameResult.userName; gold = gameResult.gold; diamonds = gameResult.diamond;
        }
        diamondText.setText(String.valueOf(diamonds));
        // Only the final element's values survive this loop. If the list is empty, the next-level
        // fields keep their defaults of 0 and null.
        for (LevelData levelObject : levels) {
            nextLevelId = levelObject.id;
            nextLevelNumber = levelObject.levelName; nextLevelDifficulty = levelObject.completed;
            nextLevelGold = levelObject.stars; nextLevelDiamond = levelObject.points; nextLevelBonus = levelObject.locked; nextLevelTitle = levelObject.activity;
        }
        for (LevelSnapshot levelSnapshot : levelRecords) {
            gameMode = levelSnapshot.gameMode;
            userPoints = levelSnapshot.userPoints;
        }
        levelText.setText(String.valueOf(levelNumber));
        // Lives are shown as the infinity sign; nothing in this class counts them down.
        lifeText.setText("\u221E");

        // Pausing locks the cards and the pause button, enables the settings buttons and shows the
        // volume button, then pops up the settings panel over the dim layer.
        pauseButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                setCardsEnabled(false); pauseButton.setEnabled(false);
                settingsCancelButton.setEnabled(true); settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true); volumeButton.setVisibility(View.VISIBLE);
                dimLayout.setVisibility(View.VISIBLE);
                settingsLayout.startAnimation(popupAnim); settingsLayout.setVisibility(View.VISIBLE);
            }
        });
        // Cancel and exit in settings behave the same: close animation, then after 200 ms the
        // panel hides and play resumes. A pending first card stays locked by setCardsEnabled.
        settingsCancelButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                settingsCancelButton.setEnabled(false); settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dimLayout.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE); settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        setCardsEnabled(true); settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false); volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        settingsExitButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                settingsCancelButton.setEnabled(false); settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dimLayout.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE); settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        setCardsEnabled(true); settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false); volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });
        // Toggles sound and saves it with commit, which writes synchronously. A click sound plays
        // only when turning sound on, and that player is released 200 ms later.
        volumeButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled) {
                    soundEnabled = false; volumeButton = findViewById(R.id.dynamic12_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled)); volumeEditor.commit();
                } else {
                    soundEnabled = true; volumeButton = findViewById(R.id.dynamic12_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled)); volumeEditor.commit();
                    MediaPlayer ee = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    ee.start();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() { @Override public void run() { ee.release(); } }, 200);
                }
            }
        });
        // Both shop close buttons re-enable the shop items at once and hide the panel once the 200
        // ms close animation has run.
        shopDiamondCancelButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                diamondItemLayout.setEnabled(true); adsItemLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE); shopDiamondLayout.clearAnimation();
                    }
                }, 200);
            }
        });
        shopDiamondExitButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                diamondItemLayout.setEnabled(true); adsItemLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE); shopDiamondLayout.clearAnimation();
                    }
                }, 200);
            }
        });
        // Trades 1000 gold for 5 diamonds. Exactly 1000 is enough: gold 1500 and diamonds 2 become
        // 500 and 7. Each value is written by its own update, and the items stay disabled until
        // the shine sequence ends 1900 ms later.
        buyGoldButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                diamondItemLayout.setEnabled(false); adsItemLayout.setEnabled(false);
                if (gold >= 1000) {
                    diamonds = diamonds + 5; gold = gold - 1000;
                    GameDatabaseHelper dbHelper2 = dbHelper; int diamond2 = diamonds; int paramId2 = userId; SQLiteDatabase db2 = dbHelper2.getWritableDatabase(); ContentValues values2 = new ContentValues(); values2.put("diamond", diamond2); db2.update("user_progress", values2, "id=?", new String[] {String.valueOf(paramId2)}); db2.close();
                    dbHelper2 = dbHelper; paramId2 = userId; int gold2 = gold; db2 = dbHelper2.getWritableDatabase(); values2 = new ContentValues(); values2.put("gold", gold2); db2.update("user_progress", values2, "id=?", new String[] {String.valueOf(paramId2)}); db2.close();
                    diamondText.setText(String.valueOf(diamonds));
                    shineText.setText("5");
                    playPurchaseSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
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
                                    adsItemLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                } else {
                    // With too little gold, nothing is written, and the items are re-enabled at
                    // once after the toast.
                    Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    diamondItemLayout.setEnabled(true);
                    adsItemLayout.setEnabled(true);
                }
            }
        });
        // Leaves for ClassicModeActivity and finishes this level. Nothing from the level in
        // progress is written on this path.
        exitYesButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                Intent backIntent = new Intent(getApplicationContext(), ClassicModeActivity.class);
                startActivity(backIntent);
                finish();
            }
        });
        // Declining the exit restores the cards and the pause button once the 200 ms close
        // animation has run.
        exitNoButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);
                exitLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitYesButton.setEnabled(false);
                        exitNoButton.setEnabled(false);
                        dimLayout.setVisibility(View.GONE);
                        exitLayout.clearAnimation();
                        exitLayout.setVisibility(View.GONE);
                        setCardsEnabled(true);
                        pauseButton.setEnabled(true);
                    }
                }, 200);
            }
        });
        buyMoneyButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(ClassicGame12.this);
                // The shop items are disabled before the network check. On the no-connection
                // branch they stay disabled until a shop close button or onPurchasesUpdated
                // re-enables them.
                diamondItemLayout.setEnabled(false); adsItemLayout.setEnabled(false);
                ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Network types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types. The flow
                // starts if either of them is connected.
                if (!(mgr.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED || mgr.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED)){
                    Log.e("Internet Connection","Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }else {
                    BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
                    flowBuilder.setSkuDetails(skuDetails.get(0));
                    BillingFlowParams flowParams = flowBuilder.build();
                    billingClient.launchBillingFlow(ClassicGame12.this, flowParams);
                }
            }
        });
        // Must run after moveText and addPointsText are found above, because applyLevelSettings
        // writes to both.
        applyLevelSettings();
        // Runs after applyLevelSettings on purpose: a replayed, completed level has its gold
        // reward cut to 5, for example from 32 on level 12. In the other order the band's value
        // would overwrite it.
        if (levelCompleted == 1) { goldReward = 5; }

        cardSlot1 = findViewById(R.id.dynamic12_con1); cardSlot2 = findViewById(R.id.dynamic12_con2); cardSlot3 = findViewById(R.id.dynamic12_con3);
        cardSlot4 = findViewById(R.id.dynamic12_con4); cardSlot5 = findViewById(R.id.dynamic12_con5); cardSlot6 = findViewById(R.id.dynamic12_con6);
        cardSlot7 = findViewById(R.id.dynamic12_con7); cardSlot8 = findViewById(R.id.dynamic12_con8); cardSlot9 = findViewById(R.id.dynamic12_con9);
        cardSlot10 = findViewById(R.id.dynamic12_con10); cardSlot11 = findViewById(R.id.dynamic12_con11); cardSlot12 = findViewById(R.id.dynamic12_con12);
        cardFront1 = findViewById(R.id.dynamic12_cardFront1); cardFront2 = findViewById(R.id.dynamic12_cardFront2); cardFront3 = findViewById(R.id.dynamic12_cardFront3); cardFront4 = findViewById(R.id.dynamic12_cardFront4); cardFront5 = findViewById(R.id.dynamic12_cardFront5); cardFront6 = findViewById(R.id.dynamic12_cardFront6); cardFront7 = findViewById(R.id.dynamic12_cardFront7); cardFront8 = findViewById(R.id.dynamic12_cardFront8); cardFront9 = findViewById(R.id.dynamic12_cardFront9); cardFront10 = findViewById(R.id.dynamic12_cardFront10); cardFront11 = findViewById(R.id.dynamic12_cardFront11); cardFront12 = findViewById(R.id.dynamic12_cardFront12);
        cardBack1 = findViewById(R.id.dynamic12_cardBack1); cardBack2 = findViewById(R.id.dynamic12_cardBack2); cardBack3 = findViewById(R.id.dynamic12_cardBack3); cardBack4 = findViewById(R.id.dynamic12_cardBack4); cardBack5 = findViewById(R.id.dynamic12_cardBack5); cardBack6 = findViewById(R.id.dynamic12_cardBack6); cardBack7 = findViewById(R.id.dynamic12_cardBack7); cardBack8 = findViewById(R.id.dynamic12_cardBack8); cardBack9 = findViewById(R.id.dynamic12_cardBack9); cardBack10 = findViewById(R.id.dynamic12_cardBack10); cardBack11 = findViewById(R.id.dynamic12_cardBack11); cardBack12 = findViewById(R.id.dynamic12_cardBack12);
        cardNames = new String[6];
        List<String> numbers = new ArrayList();
        int i;
        // The pool holds "image1" to "image220" (220 names) or "flag1" to "flag199" (199 names).
        // Shuffling and taking the first six gives six distinct pictures.
        if(radioMode==1) { for (i = 1; i < 221; i++) numbers.add("image" + i); }
        else{ for (i = 1; i < 200; i++) numbers.add("flag" + i); }
        Collections.shuffle(numbers);
        for (i = 0; i < 6; i++) cardNames[i] = numbers.get(i);
        cardName1 = cardNames[0]; cardName2 = cardNames[1]; cardName3 = cardNames[2]; cardName4 = cardNames[3]; cardName5 = cardNames[4]; cardName6 = cardNames[5];
        // Each of the six pictures goes on two cards.
        List<String> list = Arrays.asList(cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName1, cardName2, cardName3, cardName4, cardName5, cardName6);
        // Arrays.asList gives a fixed-size list, which shuffle can still reorder. This deal places
        // every picture on exactly two of the twelve slots.
        Collections.shuffle(list);
        cardName1 = list.get(0); cardName2 = list.get(1); cardName3 = list.get(2); cardName4 = list.get(3); cardName5 = list.get(4); cardName6 = list.get(5);
        cardName7 = list.get(6); cardName8 = list.get(7); cardName9 = list.get(8); cardName10 = list.get(9); cardName11 = list.get(10); cardName12 = list.get(11);
        // Copied into a LinkedList because the Arrays.asList view cannot remove elements, and
        // onCardPicked removes matched slots.
        remainingCards = new LinkedList<Object>(Arrays.asList(cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6, cardSlot7, cardSlot8, cardSlot9, cardSlot10, cardSlot11, cardSlot12));
        cardBack1.setTag(cardName1); cardBack2.setTag(cardName2); cardBack3.setTag(cardName3); cardBack4.setTag(cardName4); cardBack5.setTag(cardName5); cardBack6.setTag(cardName6); cardBack7.setTag(cardName7); cardBack8.setTag(cardName8); cardBack9.setTag(cardName9); cardBack10.setTag(cardName10); cardBack11.setTag(cardName11); cardBack12.setTag(cardName12);
        // Each picture is resolved by name to a drawable id in this package. A name with no
        // drawable resolves to 0.
        cardBack1.setImageResource(getResources().getIdentifier(String.valueOf(cardName1), "drawable", getPackageName())); cardBack2.setImageResource(getResources().getIdentifier(String.valueOf(cardName2), "drawable", getPackageName())); cardBack3.setImageResource(getResources().getIdentifier(String.valueOf(cardName3), "drawable", getPackageName())); cardBack4.setImageResource(getResources().getIdentifier(String.valueOf(cardName4), "drawable", getPackageName())); cardBack5.setImageResource(getResources().getIdentifier(String.valueOf(cardName5), "drawable", getPackageName())); cardBack6.setImageResource(getResources().getIdentifier(String.valueOf(cardName6), "drawable", getPackageName())); cardBack7.setImageResource(getResources().getIdentifier(String.valueOf(cardName7), "drawable", getPackageName())); cardBack8.setImageResource(getResources().getIdentifier(String.valueOf(cardName8), "drawable", getPackageName())); cardBack9.setImageResource(getResources().getIdentifier(String.valueOf(cardName9), "drawable", getPackageName())); cardBack10.setImageResource(getResources().getIdentifier(String.valueOf(cardName10), "drawable", getPackageName())); cardBack11.setImageResource(getResources().getIdentifier(String.valueOf(cardName11), "drawable", getPackageName())); cardBack12.setImageResource(getResources().getIdentifier(String.valueOf(cardName12), "drawable", getPackageName()));

        // Every slot listener follows the same steps: it disables its own slot so the same card
        // cannot be picked twice in one turn, flips the card, then reports the pick to
        // onCardPicked.
        cardSlot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot1.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                // Camera distance is set before the animators start. The picture view flips in
                // while the cover flips out, and both start together.
                cardBack1.setCameraDistance(cameraDistance); cardFront1.setCameraDistance(cameraDistance); front.setTarget(cardFront1); back.setTarget(cardBack1); back.start(); front.start();
                // The picture name is read from the field when the click happens, so it always
                // matches what was dealt to this slot.
                onCardPicked(ClassicGame12.this, cardSlot1, cardFront1, cardBack1, cardName1); }
        });
        cardSlot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot2.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cameraDistance); cardFront2.setCameraDistance(cameraDistance); front.setTarget(cardFront2); back.setTarget(cardBack2); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot2, cardFront2, cardBack2, cardName2); }
        });
        cardSlot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot3.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cameraDistance); cardFront3.setCameraDistance(cameraDistance); front.setTarget(cardFront3); back.setTarget(cardBack3); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot3, cardFront3, cardBack3, cardName3); }
        });
        cardSlot4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot4.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cameraDistance); cardFront4.setCameraDistance(cameraDistance); front.setTarget(cardFront4); back.setTarget(cardBack4); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot4, cardFront4, cardBack4, cardName4); }
        });
        cardSlot5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot5.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cameraDistance); cardFront5.setCameraDistance(cameraDistance); front.setTarget(cardFront5); back.setTarget(cardBack5); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot5, cardFront5, cardBack5, cardName5); }
        });
        cardSlot6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot6.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cameraDistance); cardFront6.setCameraDistance(cameraDistance); front.setTarget(cardFront6); back.setTarget(cardBack6); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot6, cardFront6, cardBack6, cardName6); }
        });
        cardSlot7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot7.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack7.setCameraDistance(cameraDistance); cardFront7.setCameraDistance(cameraDistance); front.setTarget(cardFront7); back.setTarget(cardBack7); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot7, cardFront7, cardBack7, cardName7); }
        });
        cardSlot8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot8.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack8.setCameraDistance(cameraDistance); cardFront8.setCameraDistance(cameraDistance); front.setTarget(cardFront8); back.setTarget(cardBack8); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot8, cardFront8, cardBack8, cardName8); }
        });
        cardSlot9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot9.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack9.setCameraDistance(cameraDistance); cardFront9.setCameraDistance(cameraDistance); front.setTarget(cardFront9); back.setTarget(cardBack9); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot9, cardFront9, cardBack9, cardName9); }
        });
        cardSlot10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot10.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack10.setCameraDistance(cameraDistance); cardFront10.setCameraDistance(cameraDistance); front.setTarget(cardFront10); back.setTarget(cardBack10); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot10, cardFront10, cardBack10, cardName10); }
        });
        cardSlot11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot11.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack11.setCameraDistance(cameraDistance); cardFront11.setCameraDistance(cameraDistance); front.setTarget(cardFront11); back.setTarget(cardBack11); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot11, cardFront11, cardBack11, cardName11); }
        });
        cardSlot12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardSlot12.setEnabled(false);
                AnimatorSet front, back;
                front = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out); back = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack12.setCameraDistance(cameraDistance); cardFront12.setCameraDistance(cameraDistance); front.setTarget(cardFront12); back.setTarget(cardBack12); back.start(); front.start();
                onCardPicked(ClassicGame12.this, cardSlot12, cardFront12, cardBack12, cardName12); }
        });
    }

    // Moves, pairs, points and gold reward depend on the level range; levels above 200 keep the current values.
    public final void applyLevelSettings() {
        // For example, level 12 falls in the second band: 9 moves, 3 pairs, 12 points, 32 gold.
        // Levels of 0 or below take the first band.
        int level = levelNumber;
        if (level <= 10) {
            moves = 10; pairsPerLevel = 3; levelPoints = 10; timeLimit = 30; scoreTarget = 40; maxScore = 60; goldReward = 30;
        } else if (level <= 15) {
            moves = 9; pairsPerLevel = 3; levelPoints = 12; timeLimit = 36; scoreTarget = 60; maxScore = 72; goldReward = 32;
        } else if (level <= 20) {
            moves = 8; pairsPerLevel = 3; levelPoints = 14; timeLimit = 42; scoreTarget = 56; maxScore = 70; goldReward = 34;
        } else if (level <= 25) {
            moves = 6; pairsPerLevel = 3; levelPoints = 16; timeLimit = 32; scoreTarget = 48; maxScore = 64; goldReward = 36;
        } else if (level <= 35) {
            // When the band moves up to four pairs the move budget rises again, from 6 to 12, and
            // then shrinks across the following bands.
            moves = 12; pairsPerLevel = 4; levelPoints = 18; timeLimit = 72; scoreTarget = 108; maxScore = 144; goldReward = 40;
        } else if (level <= 40) {
            moves = 11; pairsPerLevel = 4; levelPoints = 20; timeLimit = 80; scoreTarget = 120; maxScore = 160; goldReward = 42;
        } else if (level <= 45) {
            moves = 10; pairsPerLevel = 4; levelPoints = 22; timeLimit = 88; scoreTarget = 132; maxScore = 154; goldReward = 44;
        } else if (level <= 50) {
            moves = 9; pairsPerLevel = 4; levelPoints = 24; timeLimit = 96; scoreTarget = 120; maxScore = 144; goldReward = 46;
        } else if (level <= 55) {
            moves = 8; pairsPerLevel = 4; levelPoints = 26; timeLimit = 104; scoreTarget = 130; maxScore = 156; goldReward = 46;
        } else if (level <= 60) {
            moves = 7; pairsPerLevel = 4; levelPoints = 28; timeLimit = 112; scoreTarget = 140; maxScore = 168; goldReward = 48;
        } else if (level <= 70) {
            // First band with five pairs; moves go back up to 14.
            moves = 14; pairsPerLevel = 5; levelPoints = 30; timeLimit = 150; scoreTarget = 210; maxScore = 270; goldReward = 50;
        } else if (level <= 75) {
            moves = 13; pairsPerLevel = 5; levelPoints = 32; timeLimit = 160; scoreTarget = 224; maxScore = 288; goldReward = 52;
        } else if (level <= 80) {
            moves = 12; pairsPerLevel = 5; levelPoints = 34; timeLimit = 170; scoreTarget = 238; maxScore = 272; goldReward = 54;
        } else if (level <= 85) {
            moves = 10; pairsPerLevel = 5; levelPoints = 36; timeLimit = 180; scoreTarget = 216; maxScore = 288; goldReward = 54;
        } else if (level <= 90) {
            moves = 8; pairsPerLevel = 5; levelPoints = 38; timeLimit = 190; scoreTarget = 228; maxScore = 266; goldReward = 56;
        } else if (level <= 100) {
            // From here the required pairs (6) equal all six pairs dealt on the board.
            moves = 16; pairsPerLevel = 6; levelPoints = 40; timeLimit = 240; scoreTarget = 320; maxScore = 400; goldReward = 60;
        } else if (level <= 105) {
            moves = 14; pairsPerLevel = 6; levelPoints = 42; timeLimit = 252; scoreTarget = 336; maxScore = 420; goldReward = 62;
        } else if (level <= 110) {
            moves = 13; pairsPerLevel = 6; levelPoints = 44; timeLimit = 264; scoreTarget = 352; maxScore = 440; goldReward = 64;
        } else if (level <= 115) {
            moves = 12; pairsPerLevel = 6; levelPoints = 46; timeLimit = 276; scoreTarget = 368; maxScore = 414; goldReward = 64;
        } else if (level <= 120) {
            moves = 10; pairsPerLevel = 6; levelPoints = 48; timeLimit = 288; scoreTarget = 336; maxScore = 432; goldReward = 66;
        } else if (level <= 125) {
            moves = 9; pairsPerLevel = 6; levelPoints = 46; timeLimit = 276; scoreTarget = 322; maxScore = 368; goldReward = 64;
        } else if (level <= 135) {
            moves = 17; pairsPerLevel = 8; levelPoints = 48; timeLimit = 384; scoreTarget = 480; maxScore = 624; goldReward = 66;
        } else if (level <= 140) {
            moves = 15; pairsPerLevel = 8; levelPoints = 50; timeLimit = 400; scoreTarget = 500; maxScore = 600; goldReward = 68;
        } else if (level <= 145) {
            moves = 13; pairsPerLevel = 8; levelPoints = 52; timeLimit = 416; scoreTarget = 520; maxScore = 624; goldReward = 70;
        } else if (level <= 150) {
            moves = 12; pairsPerLevel = 8; levelPoints = 54; timeLimit = 432; scoreTarget = 486; maxScore = 594; goldReward = 70;
        } else if (level <= 155) {
            moves = 11; pairsPerLevel = 8; levelPoints = 56; timeLimit = 448; scoreTarget = 504; maxScore = 560; goldReward = 72;
        } else if (level <= 160) {
            moves = 10; pairsPerLevel = 8; levelPoints = 58; timeLimit = 464; scoreTarget = 522; maxScore = 580; goldReward = 74;
        } else if (level <= 170) {
            moves = 19; pairsPerLevel = 9; levelPoints = 60; timeLimit = 540; scoreTarget = 660; maxScore = 780; goldReward = 76;
        } else if (level <= 175) {
            moves = 18; pairsPerLevel = 9; levelPoints = 62; timeLimit = 558; scoreTarget = 682; maxScore = 868; goldReward = 78;
        } else if (level <= 180) {
            moves = 17; pairsPerLevel = 9; levelPoints = 64; timeLimit = 576; scoreTarget = 704; maxScore = 832; goldReward = 78;
        } else if (level <= 185) {
            moves = 16; pairsPerLevel = 9; levelPoints = 66; timeLimit = 594; scoreTarget = 660; maxScore = 792; goldReward = 80;
        } else if (level <= 190) {
            moves = 16; pairsPerLevel = 9; levelPoints = 68; timeLimit = 612; scoreTarget = 680; maxScore = 816; goldReward = 80;
        } else if (level <= 195) {
            moves = 15; pairsPerLevel = 9; levelPoints = 70; timeLimit = 630; scoreTarget = 770; maxScore = 840; goldReward = 82;
        } else if (level <= 200) {
            moves = 14; pairsPerLevel = 9; levelPoints = 72; timeLimit = 648; scoreTarget = 720; maxScore = 792; goldReward = 90;
        }
        // Refreshes the move counter and the floating points label, for example "+12" on level 12.
        moveText.setText(String.valueOf(moves));
        addPointsText.setText("+" + levelPoints);
    }

    /**
     * Sets all twelve slots alike, then applies the exception below for a card already turned in
     * the current turn.
     */
    public final void setCardsEnabled(boolean enable) {
        cardSlot1.setEnabled(enable); cardSlot2.setEnabled(enable); cardSlot3.setEnabled(enable);
        cardSlot4.setEnabled(enable); cardSlot5.setEnabled(enable); cardSlot6.setEnabled(enable);
        cardSlot7.setEnabled(enable); cardSlot8.setEnabled(enable); cardSlot9.setEnabled(enable);
        cardSlot10.setEnabled(enable); cardSlot11.setEnabled(enable); cardSlot12.setEnabled(enable);
        // A card turned up and waiting for its partner stays out of play.
        if (enable && clickCount % 2 == 1 && firstCardLayout != null) {
            // For example, with clickCount 1 and slot 3 turned, enabling leaves the other eleven
            // slots active and slot 3 locked.
            firstCardLayout.setEnabled(false);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward","onRewarded");
        rewardCount++;
        if(rewardCount<=3) {
            moves = moves + 3; moveText.setText(String.valueOf(moves));
            levelFailedLayout.setVisibility(View.GONE); dimLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            if (rewardCount == 1){
                diamondCountText.setText("3");
            }else if(rewardCount == 2){
                diamondCountText.setText("5");
            }else if(rewardCount == 3){
                // The third reward greys out both item rows and disables them, so no further
                // rewards or purchases can be started from that panel.
                diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                diamondItemLayout.setEnabled(false); adsItemLayout.setEnabled(false);
            }
        }
    }
    @Override
    public void onBackPressed() {
        setCardsEnabled(false); pauseButton.setEnabled(false);
        exitYesButton.setEnabled(true); exitNoButton.setEnabled(true);
        dimLayout.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE); exitLayout.startAnimation(popupAnim);
    }

    /**
     * These lifecycle overrides only forward to the superclass. The billing client and posted
     * Handlers are not touched here.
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
    /**
     * Plays the purchase chime when sound is on and releases its player 1000 ms later.
     */
    public final void playPurchaseSound() {
        if (soundEnabled) {
            MediaPlayer ee = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            ee.setVolume(1.0f, 1.0f); ee.start();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() { @Override public void run() { ee.release(); } }, 1000); }
    }
}
