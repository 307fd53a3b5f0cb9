/*
 * Runs one level of an 18-card memory game: nine randomly chosen pictures are dealt twice each
 * across 18 slots, and the player turns over two cards per move until the level's pair target is
 * met or the moves reach zero. onCreate reads sound, picture-set and ad-count preferences, loads
 * the player row and level progress from SQLite, sets the level rules through applyLevelSettings,
 * and wires every button and card slot. Each card tap flips that card and passes it to
 * onCardSelected, which keeps the first and second pick in shared fields and posts the delayed
 * runnables that score, flip back, finish or end the round. shuffleAndSlideCards swaps the drawn
 * positions of slots still in play. A diamond shop spends gold or starts an in-app purchase whose
 * result arrives in d, and rewarded ads add moves through onUserEarnedReward.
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

import app.game.callbacks.ArrayNextXResetListener;
import app.game.callbacks.ArrayNextYSetListener;
import app.game.callbacks.ArrayXSetListener;
import app.game.callbacks.ButtonEnableRunnable;
import app.game.callbacks.CardFlipRunnable2;
import app.game.callbacks.Game18ResultRunnable;
import app.game.callbacks.Game18TileXListener;
import app.game.callbacks.Game18TileYListener;
import app.game.callbacks.GameExitRunnable;
import app.game.callbacks.GameResultRunnable;
import app.game.callbacks.InterstitialLoadCallback;
import app.game.callbacks.MusicReleaseRunnable;
import app.game.callbacks.NextTileYAnimListener;
import app.game.callbacks.ResumeTurnRunnable;
import app.game.callbacks.ScorePopRunnable2;
import app.game.callbacks.SetNextXAtIndexListener;
import app.game.callbacks.SetYAtIndexListener;
import app.game.callbacks.SoundReleaseRunnable2;
import app.game.callbacks.StartRoundTask;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.d_2;
import c.a.a.a.e;
import c.a.a.a.f;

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
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements f through the d override near the end, which receives purchase lists, and
 * OnUserEarnedRewardListener through onUserEarnedReward, which grants extra moves after a rewarded
 * ad.
 */
public class DynamicGame18 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    public String gameTag = "Dynamic18";

    //-----> WIDGETS <-----

    public ConstraintLayout baseLayout, exitLayout, shineLayout, shopDiamondLayout, settingsLayout, dimLayout, diamondItemLayout, adsItemLayout, levelFailedLayout, bottomDiamondLayout, bottomAdsLayout, firstSlot, secondSlot;
    /**
     * The 18 card slots in layout order; each gets its own click listener in onCreate, and
     * setCardsEnabled switches all of them on or off together.
     */
    public ConstraintLayout con1Layout, con2Layout, con3Layout, con4Layout, con5Layout, con6Layout, con7Layout, con8Layout, con9Layout, con10Layout, con11Layout, con12Layout, con13Layout, con14Layout, con15Layout, con16Layout, con17Layout, con18Layout;
    /**
     * Working array filled by shuffleAndSlideCards: positions 2k and 2k+1 hold the two slots being
     * swapped in one step, and the animation listeners receive the index to reach them. Entries
     * past the last swapped pair keep whatever an earlier shuffle left there.
     */
    public ConstraintLayout[] cardSlots = new ConstraintLayout[18];

    public ImageButton exitYesButton, exitNoButton, shopDiamondCancelButton, shopDiamondExitButton, settingsCancelButton, settingsExitButton, pauseButton, cancelEnergyButton, buyDiamondButton, buyGoldButton, volumeButton;
    /**
     * The back views are the ones that get the card pictures and name tags in onCreate; the flip
     * animation turns them into view.
     */
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9, cardBack10, cardBack11, cardBack12, cardBack13, cardBack14, cardBack15, cardBack16, cardBack17, cardBack18;
    /**
     * The front views are the covers; every card tap animates its front view out with
     * card_flip_left_out.
     */
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, cardFront9, cardFront10, cardFront11, cardFront12, cardFront13, cardFront14, cardFront15, cardFront16, cardFront17, cardFront18;
    /**
     * The firstFlip and secondFlip pairs hold the views of the current turn's picks, written by
     * onCardSelected so the delayed runnables can reach them after the tap handler has returned.
     */
    public ImageView firstFlipBack, firstFlipImage, secondFlipBack, secondFlipImage, lowEnergyImage;
    public ImageView shineImage, shineDiamondImage;

    public TextView scoreText, addPointsText, moveText, levelText, lifeText, shineText;
    public TextView yourDiamondText, diamondText, diamondPriceText;

    /**
     * Mirrors the Volume preference; every sound path in this class checks it before creating a
     * MediaPlayer, and the volume button flips it and saves it at once.
     */
    public boolean volumeOn = true;

    public Animation dimAnim, levelCompletedAnim, pointsAnim, scaleAnim, wobbleAnim, popupAnim, popupCloseAnim, shineImageAnim, shineDiamondAnim, shineTextAnim;

    public SharedPreferences volumePrefs, radioPrefs, adPrefs;

    public SharedPreferences.Editor volumeEditor;

    /**
     * Raw preference text; Boolean.parseBoolean turns it into volumeOn, so only the text true, in
     * any letter case, counts as on.
     */
    public String volumeSetting;
    /**
     * Taken from the game_mode intent extra and bound as the filter of the level_progress query.
     */
    public String selectedGameMode;
    /**
     * The game_mode of the last level_progress row read; the zero-moves win writes points back to
     * every row with this mode.
     */
    public String savedGameMode;
    public String userName;
    /**
     * firstChoice and secondChoice name the current turn's two picks. cardName1 to cardName9 first
     * hold the nine chosen pictures, then all eighteen are reassigned from the shuffled deal, so
     * after onCreate cardNameN is the picture of slot N.
     */
    public String firstChoice, secondChoice, cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName7, cardName8, cardName9, cardName10, cardName11, cardName12, cardName13, cardName14, cardName15, cardName16, cardName17, cardName18;
    /**
     * The nine distinct picture names of this round, copied from the front of a shuffled list so
     * no name repeats.
     */
    public String[] cardImageNames;

    /**
     * Copied from the activity field of the last LevelData that LevelDao returned.
     */
    public String levelBonusLabel;

    /**
     * Ad counter read from the Reklam preferences; only its remainder modulo 4 is used here, to
     * choose the background.
     */
    public int adCount;
    public int tapCount = 0;
    /**
     * pointsGain starts at 0 and is added with pointsPerMatch in the zero-moves win branch.
     * goldGain is set per level band and replaced by 5 when the level was already completed.
     */
    public int pointsGain = 0, goldGain = 0;
    /**
     * A value of 1 draws pictures from the image set; any other value draws from the flag set.
     */
    public int radioMode;
    /**
     * All but levelId, levelNumber, levelCompleted and levelLocked are copied from the last
     * LevelData of levelList; the assignments in onCreate show which source field feeds which
     * name.
     */
    public int levelId, levelNumber, levelCardCount, levelCompleted, levelRowCount, levelFlag, levelColumnCount, levelPairCount, levelLocked;
    /**
     * Filled from the last user_progress row; gold and diamond change through the shop, purchases
     * and wins, and are written back by userId.
     */
    public int userId, userPoints, userLevel, userGold, userDiamond;
    /**
     * pendingModeKind stays 0 until applyLevelSettings calls a setter: 1 after setModeOne, 2 after
     * setModeTwo. The value field of that kind keeps the call's argument.
     */
    public int pendingModeKind = 0, modeOneValue, modeTwoValue;
    /**
     * remainingMoves drops by one on every second pick; pairsToWin is the matched-pair count that
     * ends the level. applyLevelSettings sets both.
     */
    public int remainingMoves, pairsToWin;
    /**
     * pointsPerMatch is the score of one pair; scoreBaseA, B and C are three score thresholds
     * computed per level band from it.
     */
    public int pointsPerMatch, scoreBaseA, scoreBaseB, scoreBaseC;
    public int spareCounterA, spareCounterB, spareCounterC, spareCounterD, spareCounterE;
    /**
     * Equals 1 while a first pick waits for its partner and 0 otherwise, because onCardSelected
     * resets it after each second pick.
     */
    public int moveCounter = 0;
    /**
     * Counts matched pairs; reaching pairsToWin ends the level in onCardSelected.
     */
    public int spareFlagA, matchedPairCount = 0;
    /**
     * wrongPairCount rises on every second pick, matched or not. movesLeftAtEnd keeps
     * remainingMoves as it was when the last pair matched.
     */
    public int wrongPairCount = 0, movesLeftAtEnd;
    /**
     * Rewards granted so far; only the first three change the game state in onUserEarnedReward.
     */
    public int rewardCount = 0;

    /**
     * cameraDistance is the perspective distance set on both faces of a card before its flip,
     * derived from screen density in onCreate.
     */
    public float spareFloatA, spareFloatB, spareFloatC, spareFloatD, cameraDistance;

    /**
     * The LevelData passed in the nesne intent extra; onCreate reads id, levelName, completed and
     * locked from it.
     */
    public LevelData levelInfo;
    public ArrayList<LevelData> levelList;
    public GameDatabaseHelper dbHelper;
    /**
     * One GameResult per user_progress row; only the last one feeds the user fields.
     */
    public ArrayList<GameResult> userProgressList;
    /**
     * One LevelSnapshot per level_progress row of the selected mode; only the last one feeds
     * userPoints and savedGameMode.
     */
    public ArrayList<LevelSnapshot> levelProgressList;
    /**
     * Slots still in play: starts with all 18 layouts and loses both slots of each match, so it is
     * the pool shuffleAndSlideCards draws from. Its size stays even because removals come in
     * pairs.
     */
    public List<Object> cardSlotList;

    /**
     * Holds the client built in onCreate; the buy button launches the purchase flow through its b
     * method.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * Starts empty and is replaced by the product list from the query callback; the buy button
     * reads its first entry.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();

    public RewardedInterstitialAd interstitialAd;

    //-----> WIDGETS <-----

    public static void setBuyButtonState(DynamicGame18 game, boolean enabled) {
        // Pairs the enabled state with its image so the button never looks active while disabled;
        // the billing callbacks in onCreate call it with the outer activity.
        game.buyDiamondButton.setEnabled(enabled);
        game.buyDiamondButton.setImageResource(enabled ? R.drawable.buybutonpink : R.drawable.buy_pink_button_hover);
    }

    /**
     * Sets up the window, billing and ads, reads preferences and the database, sets the level
     * rules, deals the cards and wires every listener; the card listeners are registered last,
     * after the deal, so each reads the final cardNameN.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dynamic_game18);

        // Keeps the screen awake during play and hides the navigation bar in sticky immersive
        // mode, so a swipe shows it only briefly.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        buyDiamondButton = findViewById(R.id.dynamic18_shop_buy_money_button);
        diamondPriceText = findViewById(R.id.dynamic18_price_text2);
        // The buy button starts disabled with its hover image until the billing setup callback
        // enables it.
        buyDiamondButton.setEnabled(false);
        buyDiamondButton.setImageResource(R.drawable.buy_pink_button_hover);

        // Builds the client with this activity passed twice; the activity also implements f, whose
        // d method handles purchase lists.
        c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
        billingClient = client;

        // The anonymous c_2 has two callbacks: b receives a result object, and a is the other
        // path, which only disables the buy button.
        client.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                // A result whose a field is 0 enables the buy button and asks for the details of
                // the diamond200 product; any other value keeps the button disabled.
                if (billingResult.a == 0) {

                    setBuyButtonState(DynamicGame18.this, true);

                    List<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");
                    // Query parameters: the type string inapp goes in a and a copy of the product
                    // list in b.
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = new ArrayList<>(skuList);

                    billingClient.c(params, new c.a.a.a.h() {
                                @Override
                                public void a(e billingResult, List<SkuDetails> skuDetailsList) {
                                    // Shows the store price of diamond200 in the shop; other
                                    // returned products are kept in the list but not displayed.
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.b();
                                        String price = skuDetails.a();
                                        if ("diamond200".equals(sku)) {
                                            diamondPriceText.setText(price);
                                        }
                                    }
                                    // Replaces the initially empty list so the buy button can read
                                    // its first entry.
                                    DynamicGame18.this.skuDetailsList = skuDetailsList;
                                    Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                                }
                            });
                } else {
                    setBuyButtonState(DynamicGame18.this, false);
                }
            }

            @Override
            public void a() {

                // This path turns the button off, so only a later b result whose a field is 0 can
                // turn it back on.
                setBuyButtonState(DynamicGame18.this, false);
            }
        });

        // The first initialization's listener does nothing; the ad load happens only in the second
        // call's listener below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Once initialization completes, a rewarded interstitial is requested;
                // InterstitialLoadCallback gets the outcome along with this activity, and earned
                // rewards come back through onUserEarnedReward.
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                RewardedInterstitialAd.load(
                        DynamicGame18.this,
                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        requestBuilder.build(),
                        new InterstitialLoadCallback(DynamicGame18.this));
            }
        });

        //-----> LAYOUT IDs <-----

        baseLayout = findViewById(R.id.dynamic18_cl_base);
        exitLayout = findViewById(R.id.dynamic18_cl_exit);
        // The exit, settings and shop panels start hidden; each is later shown with popupAnim and
        // hidden 200 ms after popupCloseAnim starts.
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
        shopDiamondLayout = findViewById(R.id.dynamic18_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic18_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic18_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic18_shop_buy_gold_button);

        settingsLayout = findViewById(R.id.dynamic18_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic18_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic18_settings_exit);
        volumeButton = findViewById(R.id.dynamic18_volume_button);

        pauseButton = findViewById(R.id.dynamic18_pauseButton);
        dimLayout = findViewById(R.id.dynamic18_cl_karartma);
        // INVISIBLE keeps the dim overlay in the layout while unseen; the exit-no path later sets
        // it GONE and the settings close sets it INVISIBLE again.
        dimLayout.setVisibility(View.INVISIBLE);
        diamondItemLayout = findViewById(R.id.dynamic18_cl_item_diamond);
        adsItemLayout = findViewById(R.id.dynamic18_cl_item_ads);

        levelFailedLayout = findViewById(R.id.dynamic18_level_failed);
        levelFailedLayout.setVisibility(View.GONE);

        lowEnergyImage = findViewById(R.id.dynamic18_low_energy);
        lowEnergyImage.setBackgroundResource(R.drawable.energy_low);

        scoreText = findViewById(R.id.dynamic18_textViewScore);
        scoreText.setText("0");
        moveText = findViewById(R.id.dynamic18_textViewMove);
        addPointsText = findViewById(R.id.dynamic18_textViewAddPoints);
        // The +points label stays hidden until it is needed; applyLevelSettings fills in its text.
        addPointsText.setVisibility(View.INVISIBLE);

        cancelEnergyButton = findViewById(R.id.dynamic18_cancel_energy);

        bottomDiamondLayout = findViewById(R.id.dynamic18_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic18_item_bottom_cl_ads);

        yourDiamondText = findViewById(R.id.dynamic18_your_diamond_text);
        diamondText = findViewById(R.id.dynamic18_textDiamond);
        // Starts at 1; onUserEarnedReward changes it to 3 after the first reward and 5 after the
        // second.
        diamondText.setText("1");

        //-----> LAYOUT IDs <-----

        //-----> UYGULAMA İLE İLGİLİ DEĞİŞKENLER <-----

        adPrefs = getSharedPreferences("Reklam", MODE_PRIVATE);
        // The returned editor is discarded, so nothing is written to the Reklam preferences here.
        adPrefs.edit();
        adCount = adPrefs.getInt("reklamSayisi", 0);

        // Every fourth ad cycle shows a random alternative background
        if (adCount % 4 == 3) {
            // Example: adCount 3, 7 or 11 leaves remainder 3 and enters this branch; 4 leaves 0
            // and keeps the layout's own background.
            ArrayList<String> bgList = new ArrayList<>();
            // Builds the names different_bg3 to different_bg9, since i runs from 1 to 7 and 2 is
            // added; seven candidates in all.
            for (int i = 1; i < 8; i++) {
                String str = "different_bg" + (i + 2);
                bgList.add(str);
            }
            Log.e("bgList", String.valueOf(bgList));
            // After the shuffle, taking index 0 gives each of the seven backgrounds an equal
            // chance.
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            // getIdentifier looks up the drawable by name at run time and yields 0 when no
            // drawable has that name.
            baseLayout.setBackgroundResource(getResources().getIdentifier(bgStr, "drawable", getPackageName()));
        }

        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // The default is the text true, so a first run has sound on.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));

        volumeOn = Boolean.parseBoolean(volumeSetting);
        if (volumeOn) {
            // The button image follows the stored setting so the settings panel opens showing the
            // current state.
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE);
        radioPrefs.edit();
        // Defaults to 1, the image set, when no choice has been saved.
        radioMode = radioPrefs.getInt("radioMode", 1);

        final Handler musicDelay = new Handler();
        // The entry sound starts 500 ms after creation if sound is on at that moment;
        // MusicReleaseRunnable receives the player and runs 1500 ms after the start.
        musicDelay.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (volumeOn) {
                    final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mp.setVolume(1.0f, 1.0f);
                    mp.start();

                    final Handler handler = new Handler();
                    handler.postDelayed(new MusicReleaseRunnable(DynamicGame18.this, mp), 1500);
                }
            }
        }, 500);

        // Each view animation is loaded once and reused every time its popup or effect runs.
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


        //----> CARD TURN ANIMATION <----

        final float scale = this.getResources().getDisplayMetrics().density;
        // Example: density 2.0 gives 16000; scaling by density keeps the flip's perspective alike
        // across screens.
        cameraDistance = scale * 8000;

        //----> CARD TURN ANIMATION <----

        levelInfo = (LevelData) getIntent().getSerializableExtra("nesne");
        // Precondition: the launching intent carries a LevelData under nesne; without it
        // getSerializableExtra returns null and this line throws NullPointerException.
        levelId = levelInfo.id;
        levelNumber = levelInfo.levelName;
        levelCompleted = levelInfo.completed;
        levelLocked = levelInfo.locked;
        selectedGameMode = getIntent().getStringExtra("game_mode");

        dbHelper = new GameDatabaseHelper(this);
        // Asks LevelDao for the dynamic-level entries of the next level number; only the last
        // entry of the returned list feeds the fields further down.
        levelList = new LevelDao().getDynamicLevels(dbHelper, levelNumber + 1);
        // Reads every user_progress row into GameResult objects; this cursor and database are
        // closed before the next query opens its own handle.
        SQLiteDatabase readDatabase = dbHelper.getWritableDatabase();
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
        // Only rows of the selected mode are read; a missing game_mode extra makes String.valueOf
        // bind the text null.
        Cursor cursor1 = readDatabase1.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(selectedGameMode)});
        ArrayList<LevelSnapshot> list1 = new ArrayList<>();
        while (cursor1.moveToNext()) {
            int id = cursor1.getInt(cursor1.getColumnIndex("id"));
            String gameMode = cursor1.getString(cursor1.getColumnIndex("game_mode"));
            String userName = cursor1.getString(cursor1.getColumnIndex("user_name"));
            int userLevel = cursor1.getInt(cursor1.getColumnIndex("user_level"));
            int userPoints = cursor1.getInt(cursor1.getColumnIndex("user_points"));
            LevelSnapshot userLevelProgress = new LevelSnapshot(id, gameMode, userName, userLevel, userPoints);
            list1.add(userLevelProgress);
        }
        cursor1.close();
        readDatabase1.close();
        levelProgressList = list1;

        // Each pass overwrites the same fields, so the last row wins; with no rows userId stays 0
        // and the later updates by id match only a row whose id is 0.
        for (GameResult gr : userProgressList) {
            userId = gr.id;
            userName = gr.userName;
            userGold = gr.gold;
            userDiamond = gr.diamond;
        }
        // Shows the diamond balance in the shop, which is updated again after each exchange or
        // purchase.
        yourDiamondText.setText(String.valueOf(userDiamond));

        // Same last-entry rule; an empty levelList leaves these int fields at 0 and
        // levelBonusLabel null.
        for (LevelData ld : levelList) {
            levelCardCount = ld.id;
            userLevel = ld.levelName;
            levelFlag = ld.completed;
            levelRowCount = ld.stars;
            levelColumnCount = ld.points;
            levelPairCount = ld.locked;
            levelBonusLabel = ld.activity;
        }

        // The last row of the selected mode supplies the starting userPoints and the savedGameMode
        // key used when points are written back.
        for (LevelSnapshot uld : levelProgressList) {
            savedGameMode = uld.gameMode;
            userPoints = uld.userPoints;
        }

        levelText.setText(String.valueOf(levelNumber));
        // Shows the infinity sign instead of a life count.
        lifeText.setText("\u221E");

        //-----> LISTENER BUTTONS <-----

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing disables every card slot and the pause button before the settings panel
                // appears, so no tap reaches the board behind the dim overlay.
                playClickSound(DynamicGame18.this);
                setCardsEnabled(false);
                pauseButton.setEnabled(false);
                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);

                dimLayout.setVisibility(View.VISIBLE);
                settingsLayout.startAnimation(popupAnim);
                settingsLayout.setVisibility(View.VISIBLE);
            }
        });

        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both panel buttons are disabled at once so a double tap cannot queue two closes;
                // the 200 ms delay lets popupCloseAnim play before the panel is hidden and the
                // board re-enabled.
                playClickSound(DynamicGame18.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                settingsLayout.startAnimation(popupCloseAnim);
                Handler closeHandler = new Handler();
                closeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dimLayout.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE);
                        settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        // setCardsEnabled(true) keeps a waiting first pick disabled, so pausing in
                        // mid-turn cannot let the same card be picked twice.
                        setCardsEnabled(true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same close sequence as the cancel button; this handler does not leave
                // the level.
                playClickSound(DynamicGame18.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                settingsLayout.startAnimation(popupCloseAnim);
                Handler closeHandler = new Handler();
                closeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dimLayout.setVisibility(View.INVISIBLE);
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

        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles sound and writes the new state to the Volume preferences with commit,
                // which saves before returning, so the next screen reads the new value.
                if (volumeOn) {
                    volumeOn = false;
                    volumeButton = findViewById(R.id.dynamic18_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);

                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();
                } else {
                    volumeOn = true;
                    volumeButton = findViewById(R.id.dynamic18_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);

                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();

                    // The confirmation click plays only when sound is being turned on; its player
                    // is released 200 ms later.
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

        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enables the diamond and ad items, then hides the shop once the 200 ms close
                // animation has run.
                playClickSound(DynamicGame18.this);
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);

                shopDiamondLayout.startAnimation(popupCloseAnim);
                Handler panel2 = new Handler();
                panel2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();
                    }
                }, 200);
            }
        });

        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same close sequence as the shop cancel button.
                playClickSound(DynamicGame18.this);
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);

                shopDiamondLayout.startAnimation(popupCloseAnim);
                Handler panel2 = new Handler();
                panel2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();
                    }
                }, 200);
            }
        });

        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exchanges 1000 gold for 5 diamonds; the item layouts are disabled during the
                // exchange and re-enabled on every outcome path.
                playClickSound(DynamicGame18.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);
                // Example: 2500 gold and 3 diamonds become 1500 gold and 8 diamonds; 999 gold
                // leads to the not-enough-gold toast and no change.
                if (userGold >= 1000) {
                    userDiamond += 5;
                    userGold -= 1000;

                    // Diamonds and gold go to user_progress in two separate updates on the row
                    // keyed by userId.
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


                    yourDiamondText.setText(String.valueOf(userDiamond));
                    shineText.setText("5");
                    // The shine overlay shows 5 for 1500 ms, then the shop closes with
                    // popupCloseAnim and, 400 ms later, the animations are cleared and the items
                    // re-enabled.
                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler shineHandler = new Handler();
                    shineHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);

                            shopDiamondLayout.startAnimation(popupCloseAnim);
                            Handler panel2 = new Handler();
                            panel2.postDelayed(new Runnable() {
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
                    Toast.makeText(DynamicGame18.this.getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    diamondItemLayout.setEnabled(true);
                    adsItemLayout.setEnabled(true);
                }
            }
        });

        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming exit opens the dynamic mode screen and finishes this activity,
                // dropping the round's unsaved state.
                playClickSound(DynamicGame18.this);
                Intent intent = new Intent(getApplicationContext(), DynamicModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both exit buttons are disabled right away and again after the close animation,
                // so they stay inert while the panel is gone; onBackPressed enables them again.
                playClickSound(DynamicGame18.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);

                exitLayout.startAnimation(popupCloseAnim);
                Handler panel2 = new Handler();
                panel2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitYesButton.setEnabled(false);
                        exitNoButton.setEnabled(false);

                        dimLayout.setVisibility(View.GONE);

                        exitLayout.clearAnimation();
                        exitLayout.setVisibility(View.GONE);

                        // Re-enabling here also goes through the rule that keeps a waiting first
                        // pick disabled.
                        setCardsEnabled(true);

                        pauseButton.setEnabled(true);
                    }
                }, 200);
            }
        });

        buyDiamondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item layouts are disabled while the purchase is pending; d enables them
                // again after a cancel or after the purchase animation.
                playClickSound(DynamicGame18.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);
                // Counts as online when either the mobile or the Wi-Fi network reports CONNECTED;
                // with neither, only the log entry and the toast happen.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    // Builds the flow parameters from the first stored product details and
                    // launches the flow; its outcome arrives in d.
                    d_2.a_2 flowParamsBuilder = new d_2.a_2();
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    d_2 flowParams = flowParamsBuilder.a();
                    billingClient.b(DynamicGame18.this, flowParams);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(DynamicGame18.this.getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        //-----> LISTENER BUTTONS <-----

        applyLevelSettings();
        // Runs after applyLevelSettings, so a completed level pays 5 gold instead of the band's
        // value; reversing the order would let the band value win.
        if (levelCompleted == 1) {
            goldGain = 5;
        }

        // Slot layouts are looked up here, after the level rules, and before the deal that gives
        // each one its picture.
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

        // Nine pictures form nine pairs, enough to fill all 18 slots.
        cardImageNames = new String[9];
        ArrayList<String> imageNames = new ArrayList<>();

        // radioMode 1 offers image1 to image220, any other value flag1 to flag199.
        if (radioMode == 1) {
            for (int i = 1; i < 221; i++) {
                imageNames.add("image" + i);
            }
        } else {
            for (int i = 1; i < 200; i++) {
                imageNames.add("flag" + i);
            }
        }
        // Shuffling and taking the first nine gives a random pick with no repeated picture.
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
        // Shuffling the doubled list deals each of the nine pictures to exactly two of the
        // eighteen slots; for example, if one name lands at indexes 3 and 12, cards 4 and 13 form
        // a pair.
        Collections.shuffle(imageList);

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

        // Pool of slots in play, kept in slot order until shuffleAndSlideCards first shuffles it;
        // a LinkedList allows the removals after each match.
        cardSlotList = new LinkedList<>(Arrays.asList(con1Layout, con2Layout, con3Layout, con4Layout, con5Layout, con6Layout, con7Layout, con8Layout, con9Layout, con10Layout, con11Layout, con12Layout, con13Layout, con14Layout, con15Layout, con16Layout, con17Layout, con18Layout));

        // Each picture view is tagged with the name dealt to its slot, matching the cardNameN
        // passed on taps.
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

        // The dealt picture is set on the back views, which the flip turns into view;
        // getIdentifier maps each name to its drawable id.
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

                // The tapped slot is disabled first, so a second tap on the same card cannot count
                // as its own partner.
                con1Layout.setEnabled(false);

                // New animator sets are inflated on each tap; the out set runs on the front view
                // and the in set on the picture view, started together so the card appears to turn
                // over.
                AnimatorSet aeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet aiSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                // Both faces get the same camera distance so the two halves of the flip share one
                // perspective.
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);
                aeSet.setTarget(cardFront1);
                aiSet.setTarget(cardBack1);
                aeSet.start();
                aiSet.start();

                // Passes the slot, both views and the dealt name to onCardSelected, which decides
                // whether this is the first or second pick.
                onCardSelected(DynamicGame18.this, con1Layout, cardFront1, cardBack1, cardName1);

            }
        });

        // Slot 2 repeats the slot 1 sequence with its own views and cardName2.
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

                onCardSelected(DynamicGame18.this, con2Layout, cardFront2, cardBack2, cardName2);

            }
        });

        // Slot 3: same sequence with cardFront3, cardBack3 and cardName3.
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

                onCardSelected(DynamicGame18.this, con3Layout, cardFront3, cardBack3, cardName3);

            }
        });

        // Slot 4: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con4Layout, cardFront4, cardBack4, cardName4);

            }
        });

        // Slot 5: same disable, flip and hand-off steps.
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

                onCardSelected(DynamicGame18.this, con5Layout, cardFront5, cardBack5, cardName5);

            }
        });

        // Slot 6: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con6Layout, cardFront6, cardBack6, cardName6);

            }
        });

        // Slot 7: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con7Layout, cardFront7, cardBack7, cardName7);

            }
        });

        // Slot 8: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con8Layout, cardFront8, cardBack8, cardName8);

            }
        });

        // Slot 9: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con9Layout, cardFront9, cardBack9, cardName9);

            }
        });

        // Slot 10: same sequence; cardName10 was assigned only from the shuffled deal.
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

                onCardSelected(DynamicGame18.this, con10Layout, cardFront10, cardBack10, cardName10);

            }
        });

        // Slot 11: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con11Layout, cardFront11, cardBack11, cardName11);

            }
        });

        // Slot 12: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con12Layout, cardFront12, cardBack12, cardName12);

            }
        });

        // Slot 13: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con13Layout, cardFront13, cardBack13, cardName13);

            }
        });

        // Slot 14: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con14Layout, cardFront14, cardBack14, cardName14);

            }
        });

        // Slot 15: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con15Layout, cardFront15, cardBack15, cardName15);
            }
        });

        // Slot 16: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con16Layout, cardFront16, cardBack16, cardName16);

            }
        });

        // Slot 17: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con17Layout, cardFront17, cardBack17, cardName17);

            }
        });

        // Slot 18, the last slot: same sequence with its own views and name.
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

                onCardSelected(DynamicGame18.this, con18Layout, cardFront18, cardBack18, cardName18);

            }
        });

    }

    /**
     * Plays item_buyed when sound is on and releases the player 1000 ms later; the gold exchange
     * and the diamond200 purchase both call it.
     */
    public final void playItemBoughtSound() {
        if (volumeOn) {
            final MediaPlayer mp2 = MediaPlayer.create(
                    getApplicationContext(),
                    R.raw.item_buyed
            );

            mp2.setVolume(1.0f, 1.0f);
            mp2.start();

            final Handler handler2 = new Handler();

            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mp2.release();
                }
            }, 1000);
        }
    }

    // Moves, pairs to match, points and gold reward for the current level range
    public final void applyLevelSettings() {
        // Level 5 or lower, including 0 or negative numbers, lands here: 6 moves, 3 pairs at 10
        // points, so scoreBaseA 20, B 30, C 40, and 40 gold.
        if (levelNumber <= 5) {
            setModeOne(1);
            remainingMoves = 6;
            pairsToWin = 3;
            pointsPerMatch = 10;
            scoreBaseA = 3 * 10 - 10;
            scoreBaseB = 3 * 10;
            scoreBaseC = 3 * 10 + 10;
            goldGain = 40;
        } else if (levelNumber > 5 && levelNumber <= 12) {
            setModeTwo(1);
            remainingMoves = 6;
            pairsToWin = 3;
            pointsPerMatch = 10;
            scoreBaseA = 3 * 10 - 10;
            scoreBaseB = 3 * 10;
            scoreBaseC = 3 * 10 + 10;
            goldGain = 40;
        } else if (levelNumber > 12 && levelNumber <= 15) {
            setModeOne(1);
            remainingMoves = 7;
            pairsToWin = 4;
            pointsPerMatch = 12;
            // From this band on, scoreBaseA equals pairsToWin times pointsPerMatch, the score of a
            // full clear; B adds one or two more pointsPerMatch and C two, three or four,
            // depending on the band. Example: level 14 gives 7 moves, 4 pairs at 12 points, A 48,
            // B 60, C 72 and 42 gold.
            scoreBaseA = 4 * 12;
            scoreBaseB = 4 * 12 + 12;
            scoreBaseC = 12 * 2 + 4 * 12;
            goldGain = 42;
        } else if (levelNumber > 15 && levelNumber <= 20) {
            setModeTwo(1);
            remainingMoves = 8;
            pairsToWin = 4;
            pointsPerMatch = 12;
            scoreBaseA = 4 * 12;
            scoreBaseB = 4 * 12 + 12;
            scoreBaseC = 12 * 2 + 4 * 12;
            goldGain = 42;
        } else if (levelNumber > 20 && levelNumber <= 23) {
            setModeTwo(1);
            remainingMoves = 7;
            pairsToWin = 3;
            pointsPerMatch = 12;
            scoreBaseA = 3 * 12;
            scoreBaseB = 3 * 12 + 12;
            scoreBaseC = 12 * 2 + 3 * 12;
            goldGain = 44;
        } else if (levelNumber > 23 && levelNumber <= 25) {
            // setModeTwo is called with values from 1 up to 8 across the bands, while every
            // setModeOne call in this method passes 1.
            setModeTwo(2);
            remainingMoves = 8;
            pairsToWin = 3;
            pointsPerMatch = 14;
            scoreBaseA = 3 * 14;
            scoreBaseB = 3 * 14 + 14;
            scoreBaseC = 14 * 2 + 3 * 14;
            goldGain = 44;
        } else if (levelNumber > 25 && levelNumber <= 32) {
            setModeTwo(1);
            remainingMoves = 7;
            pairsToWin = 4;
            pointsPerMatch = 14;
            scoreBaseA = 4 * 14;
            scoreBaseB = 4 * 14 + 14;
            scoreBaseC = 14 * 2 + 4 * 14;
            goldGain = 44;
        } else if (levelNumber > 32 && levelNumber <= 40) {
            setModeTwo(2);
            remainingMoves = 9;
            pairsToWin = 4;
            pointsPerMatch = 14;
            scoreBaseA = 4 * 14;
            scoreBaseB = 4 * 14 + 14;
            scoreBaseC = 14 * 2 + 4 * 14;
            goldGain = 44;
        } else if (levelNumber > 40 && levelNumber <= 45) {
            setModeOne(1);
            remainingMoves = 10;
            pairsToWin = 5;
            pointsPerMatch = 16;
            scoreBaseA = 5 * 16;
            scoreBaseB = 5 * 16 + 16;
            scoreBaseC = 16 * 2 + 5 * 16;
            goldGain = 46;
        } else if (levelNumber > 45 && levelNumber <= 49) {
            setModeOne(1);
            remainingMoves = 11;
            pairsToWin = 5;
            pointsPerMatch = 16;
            scoreBaseA = 5 * 16;
            scoreBaseB = 5 * 16 + 16;
            scoreBaseC = 16 * 2 + 5 * 16;
            goldGain = 46;
        } else if (levelNumber > 49 && levelNumber <= 54) {
            setModeOne(1);
            remainingMoves = 10;
            pairsToWin = 5;
            pointsPerMatch = 16;
            scoreBaseA = 5 * 16;
            scoreBaseB = 5 * 16 + 16;
            scoreBaseC = 16 * 2 + 5 * 16;
            goldGain = 46;
        } else if (levelNumber > 54 && levelNumber <= 60) {
            setModeTwo(1);
            remainingMoves = 8;
            pairsToWin = 4;
            pointsPerMatch = 16;
            scoreBaseA = 4 * 16;
            scoreBaseB = 4 * 16 + 16;
            scoreBaseC = 16 * 2 + 4 * 16;
            goldGain = 46;
        } else if (levelNumber > 60 && levelNumber <= 70) {
            setModeTwo(2);
            remainingMoves = 9;
            pairsToWin = 4;
            pointsPerMatch = 18;
            scoreBaseA = 4 * 18;
            scoreBaseB = 4 * 18 + 18;
            scoreBaseC = 18 * 2 + 4 * 18;
            goldGain = 50;
        } else if (levelNumber > 70 && levelNumber <= 75) {
            setModeOne(1);
            remainingMoves = 10;
            pairsToWin = 5;
            pointsPerMatch = 16;
            scoreBaseA = 5 * 16;
            scoreBaseB = 5 * 16 + 16;
            scoreBaseC = 16 * 2 + 5 * 16;
            goldGain = 46;
        } else if (levelNumber > 75 && levelNumber <= 85) {
            setModeOne(1);
            remainingMoves = 9;
            pairsToWin = 5;
            pointsPerMatch = 18;
            scoreBaseA = 5 * 18;
            scoreBaseB = 5 * 18 + 18;
            scoreBaseC = 18 * 2 + 5 * 18;
            goldGain = 48;
        } else if (levelNumber > 85 && levelNumber <= 90) {
            setModeOne(1);
            remainingMoves = 13;
            pairsToWin = 6;
            pointsPerMatch = 20;
            scoreBaseA = 6 * 20;
            scoreBaseB = 6 * 20 + 20;
            scoreBaseC = 20 * 2 + 6 * 20;
            goldGain = 50;
        } else if (levelNumber > 90 && levelNumber <= 94) {
            setModeOne(1);
            remainingMoves = 12;
            pairsToWin = 6;
            pointsPerMatch = 22;
            scoreBaseA = 6 * 22;
            scoreBaseB = 6 * 22 + 22;
            scoreBaseC = 22 * 2 + 6 * 22;
            goldGain = 52;
        } else if (levelNumber > 94 && levelNumber <= 97) {
            setModeTwo(1);
            remainingMoves = 12;
            pairsToWin = 6;
            pointsPerMatch = 24;
            scoreBaseA = 6 * 24;
            scoreBaseB = 6 * 24 + 24;
            scoreBaseC = 24 * 2 + 6 * 24;
            goldGain = 52;
        } else if (levelNumber > 97 && levelNumber <= 100) {
            setModeOne(1);
            remainingMoves = 11;
            pairsToWin = 6;
            pointsPerMatch = 24;
            scoreBaseA = 6 * 24;
            scoreBaseB = 6 * 24 + 24;
            scoreBaseC = 24 * 2 + 6 * 24;
            goldGain = 54;
        } else if (levelNumber > 100 && levelNumber <= 104) {
            // Example: level 102 gives 10 moves for 4 pairs at 30 points, so A 120, B 150, C 180
            // and 60 gold.
            setModeTwo(3);
            remainingMoves = 10;
            pairsToWin = 4;
            pointsPerMatch = 30;
            scoreBaseA = 4 * 30;
            scoreBaseB = 4 * 30 + 30;
            scoreBaseC = 30 * 2 + 4 * 30;
            goldGain = 60;
        } else if (levelNumber > 104 && levelNumber <= 110) {
            setModeTwo(1);
            remainingMoves = 11;
            pairsToWin = 5;
            pointsPerMatch = 30;
            scoreBaseA = 5 * 30;
            scoreBaseB = 5 * 30 + 30;
            scoreBaseC = 30 * 2 + 5 * 30;
            goldGain = 60;
        } else if (levelNumber > 110 && levelNumber <= 115) {
            setModeOne(1);
            remainingMoves = 11;
            pairsToWin = 6;
            pointsPerMatch = 30;
            scoreBaseA = 6 * 30;
            scoreBaseB = 6 * 30 + 30;
            scoreBaseC = 30 * 2 + 6 * 30;
            goldGain = 60;
        } else if (levelNumber > 115 && levelNumber <= 120) {
            setModeTwo(1);
            remainingMoves = 11;
            pairsToWin = 6;
            pointsPerMatch = 32;
            scoreBaseA = 6 * 32;
            scoreBaseB = 6 * 32 + 32;
            scoreBaseC = 32 * 2 + 6 * 32;
            goldGain = 62;
        } else if (levelNumber > 120 && levelNumber <= 130) {
            setModeTwo(2);
            remainingMoves = 13;
            pairsToWin = 6;
            pointsPerMatch = 34;
            scoreBaseA = 6 * 34;
            scoreBaseB = 6 * 34 + 34;
            scoreBaseC = 34 * 2 + 6 * 34;
            goldGain = 64;
        } else if (levelNumber > 130 && levelNumber <= 134) {
            setModeTwo(3);
            remainingMoves = 10;
            pairsToWin = 3;
            pointsPerMatch = 36;
            scoreBaseA = 3 * 36;
            scoreBaseB = 3 * 36 + 36;
            scoreBaseC = 36 * 3 + 3 * 36;
            goldGain = 64;
        } else if (levelNumber > 134 && levelNumber <= 139) {
            setModeTwo(1);
            remainingMoves = 10;
            pairsToWin = 5;
            pointsPerMatch = 36;
            scoreBaseA = 5 * 36;
            scoreBaseB = 5 * 36 + 36;
            scoreBaseC = 36 * 3 + 5 * 36;
            goldGain = 64;
        } else if (levelNumber > 139 && levelNumber <= 142) {
            setModeTwo(2);
            remainingMoves = 11;
            pairsToWin = 5;
            pointsPerMatch = 38;
            scoreBaseA = 5 * 38;
            scoreBaseB = 5 * 38 + 38;
            scoreBaseC = 38 * 3 + 5 * 38;
            goldGain = 66;
        } else if (levelNumber > 142 && levelNumber <= 145) {
            setModeTwo(4);
            remainingMoves = 12;
            pairsToWin = 4;
            pointsPerMatch = 40;
            scoreBaseA = 4 * 40;
            scoreBaseB = 4 * 40 + 40;
            scoreBaseC = 40 * 3 + 4 * 40;
            goldGain = 70;
        } else if (levelNumber > 145 && levelNumber <= 150) {
            setModeTwo(1);
            remainingMoves = 10;
            pairsToWin = 5;
            pointsPerMatch = 40;
            scoreBaseA = 5 * 40;
            scoreBaseB = 5 * 40 + 40;
            scoreBaseC = 40 * 3 + 5 * 40;
            goldGain = 70;
        } else if (levelNumber > 150 && levelNumber <= 155) {
            setModeOne(1);
            remainingMoves = 10;
            pairsToWin = 6;
            pointsPerMatch = 42;
            scoreBaseA = 6 * 42;
            scoreBaseB = 6 * 42 + 42;
            scoreBaseC = 42 * 3 + 6 * 42;
            goldGain = 72;
        } else if (levelNumber > 155 && levelNumber <= 160) {
            setModeTwo(1);
            remainingMoves = 11;
            pairsToWin = 6;
            pointsPerMatch = 44;
            scoreBaseA = 6 * 44;
            scoreBaseB = 6 * 44 + 44;
            scoreBaseC = 44 * 3 + 6 * 44;
            goldGain = 72;
        } else if (levelNumber > 160 && levelNumber <= 165) {
            setModeTwo(2);
            remainingMoves = 13;
            pairsToWin = 5;
            pointsPerMatch = 48;
            scoreBaseA = 5 * 48;
            scoreBaseB = 5 * 48 + 48;
            scoreBaseC = 48 * 3 + 5 * 48;
            goldGain = 76;
        } else if (levelNumber > 165 && levelNumber <= 175) {
            setModeOne(1);
            remainingMoves = 15;
            // pairsToWin must stay at 9 or below: only nine pictures are dealt, so a larger target
            // could never be reached by matchedPairCount.
            pairsToWin = 8;
            pointsPerMatch = 48;
            scoreBaseA = 8 * 48;
            scoreBaseB = 8 * 48 + 48;
            scoreBaseC = 48 * 3 + 8 * 48;
            goldGain = 76;
        } else if (levelNumber > 175 && levelNumber <= 178) {
            setModeOne(1);
            remainingMoves = 14;
            pairsToWin = 8;
            pointsPerMatch = 50;
            scoreBaseA = 8 * 50;
            scoreBaseB = 8 * 50 + 50;
            scoreBaseC = 50 * 3 + 8 * 50;
            goldGain = 78;
        } else if (levelNumber > 178 && levelNumber <= 182) {
            setModeOne(1);
            remainingMoves = 13;
            pairsToWin = 8;
            pointsPerMatch = 52;
            scoreBaseA = 8 * 52;
            scoreBaseB = 8 * 52 + 52;
            scoreBaseC = 52 * 3 + 8 * 52;
            goldGain = 80;
        } else if (levelNumber > 182 && levelNumber <= 185) {
            setModeTwo(3);
            remainingMoves = 13;
            pairsToWin = 5;
            pointsPerMatch = 54;
            scoreBaseA = 5 * 54;
            scoreBaseB = 54 * 2 + 5 * 54;
            scoreBaseC = 54 * 3 + 5 * 54;
            goldGain = 84;
        } else if (levelNumber > 185 && levelNumber <= 190) {
            setModeOne(1);
            remainingMoves = 17;
            // With 9 pairs every card on the board must be matched to finish.
            pairsToWin = 9;
            pointsPerMatch = 54;
            scoreBaseA = 9 * 54;
            scoreBaseB = 54 * 2 + 9 * 54;
            scoreBaseC = 54 * 3 + 9 * 54;
            goldGain = 84;
        } else if (levelNumber > 190 && levelNumber <= 194) {
            setModeTwo(1);
            remainingMoves = 10;
            pairsToWin = 6;
            pointsPerMatch = 54;
            scoreBaseA = 6 * 54;
            scoreBaseB = 6 * 54 + 54;
            scoreBaseC = 54 * 3 + 6 * 54;
            goldGain = 86;
        } else if (levelNumber > 194 && levelNumber <= 200) {
            // Example: level 200 gives 15 moves, 6 pairs at 60 points, A 360, B 420, C 540 and 90
            // gold.
            setModeTwo(2);
            remainingMoves = 15;
            pairsToWin = 6;
            pointsPerMatch = 60;
            scoreBaseA = 6 * 60;
            scoreBaseB = 6 * 60 + 60;
            scoreBaseC = 60 * 3 + 6 * 60;
            goldGain = 90;
        } else if (levelNumber > 200 && levelNumber <= 205) {
            setModeOne(1);
            remainingMoves = 13;
            pairsToWin = 8;
            pointsPerMatch = 60;
            scoreBaseA = 8 * 60;
            scoreBaseB = 8 * 60 + 60;
            scoreBaseC = 60 * 3 + 8 * 60;
            goldGain = 90;
        } else if (levelNumber > 205 && levelNumber <= 210) {
            setModeOne(1);
            remainingMoves = 13;
            pairsToWin = 8;
            pointsPerMatch = 62;
            scoreBaseA = 8 * 62;
            scoreBaseB = 8 * 62 + 62;
            scoreBaseC = 62 * 3 + 8 * 62;
            goldGain = 92;
        } else if (levelNumber > 210 && levelNumber <= 215) {
            setModeTwo(2);
            remainingMoves = 14;
            pairsToWin = 6;
            pointsPerMatch = 64;
            scoreBaseA = 6 * 64;
            scoreBaseB = 6 * 64 + 64;
            scoreBaseC = 64 * 3 + 6 * 64;
            goldGain = 96;
        } else if (levelNumber > 215 && levelNumber <= 219) {
            setModeTwo(3);
            remainingMoves = 13;
            pairsToWin = 5;
            pointsPerMatch = 64;
            scoreBaseA = 5 * 64;
            scoreBaseB = 5 * 64 + 64;
            scoreBaseC = 64 * 3 + 5 * 64;
            goldGain = 98;
        } else if (levelNumber > 219 && levelNumber <= 224) {
            setModeOne(1);
            remainingMoves = 13;
            pairsToWin = 8;
            pointsPerMatch = 66;
            scoreBaseA = 8 * 66;
            scoreBaseB = 8 * 66 + 66;
            scoreBaseC = 66 * 3 + 8 * 66;
            goldGain = 100;
        } else if (levelNumber > 224 && levelNumber <= 230) {
            setModeTwo(2);
            remainingMoves = 14;
            pairsToWin = 6;
            pointsPerMatch = 70;
            scoreBaseA = 6 * 70;
            scoreBaseB = 6 * 70 + 70;
            scoreBaseC = 70 * 3 + 6 * 70;
            goldGain = 106;
        } else if (levelNumber > 230 && levelNumber <= 234) {
            setModeOne(1);
            remainingMoves = 17;
            pairsToWin = 9;
            pointsPerMatch = 70;
            scoreBaseA = 9 * 70;
            scoreBaseB = 70 * 2 + 9 * 70;
            scoreBaseC = 70 * 3 + 9 * 70;
            goldGain = 106;
        } else if (levelNumber > 234 && levelNumber <= 238) {
            setModeTwo(1);
            remainingMoves = 12;
            pairsToWin = 8;
            pointsPerMatch = 70;
            scoreBaseA = 8 * 70;
            scoreBaseB = 8 * 70 + 70;
            scoreBaseC = 70 * 3 + 8 * 70;
            goldGain = 106;
        } else if (levelNumber > 238 && levelNumber <= 244) {
            setModeTwo(2);
            remainingMoves = 14;
            pairsToWin = 6;
            pointsPerMatch = 72;
            scoreBaseA = 6 * 72;
            scoreBaseB = 6 * 72 + 72;
            scoreBaseC = 72 * 3 + 6 * 72;
            goldGain = 108;
        } else if (levelNumber > 244 && levelNumber <= 250) {
            setModeTwo(3);
            remainingMoves = 12;
            pairsToWin = 5;
            pointsPerMatch = 74;
            scoreBaseA = 5 * 74;
            scoreBaseB = 5 * 74 + 74;
            scoreBaseC = 74 * 3 + 5 * 74;
            goldGain = 110;
        } else if (levelNumber > 250 && levelNumber <= 256) {
            setModeOne(1);
            remainingMoves = 16;
            pairsToWin = 9;
            pointsPerMatch = 74;
            scoreBaseA = 9 * 74;
            scoreBaseB = 74 * 2 + 9 * 74;
            scoreBaseC = 74 * 3 + 9 * 74;
            goldGain = 110;
        } else if (levelNumber > 256 && levelNumber <= 263) {
            setModeTwo(3);
            remainingMoves = 15;
            pairsToWin = 6;
            pointsPerMatch = 78;
            scoreBaseA = 6 * 78;
            scoreBaseB = 78 * 2 + 6 * 78;
            scoreBaseC = 78 * 3 + 6 * 78;
            goldGain = 116;
        } else if (levelNumber > 263 && levelNumber <= 267) {
            setModeOne(1);
            remainingMoves = 16;
            pairsToWin = 9;
            pointsPerMatch = 78;
            scoreBaseA = 9 * 78;
            scoreBaseB = 78 * 2 + 9 * 78;
            // In this band C adds four times pointsPerMatch: 9 times 78 is 702, plus 312 gives
            // 1014.
            scoreBaseC = 78 * 4 + 9 * 78;
            goldGain = 116;
        } else if (levelNumber > 267 && levelNumber <= 274) {
            setModeTwo(4);
            remainingMoves = 14;
            pairsToWin = 5;
            pointsPerMatch = 80;
            scoreBaseA = 5 * 80;
            scoreBaseB = 5 * 80 + 80;
            scoreBaseC = 80 * 3 + 5 * 80;
            goldGain = 120;
        } else if (levelNumber > 274 && levelNumber <= 280) {
            setModeOne(1);
            remainingMoves = 12;
            pairsToWin = 8;
            pointsPerMatch = 80;
            scoreBaseA = 8 * 80;
            scoreBaseB = 8 * 80 + 80;
            scoreBaseC = 80 * 3 + 8 * 80;
            goldGain = 120;
        } else if (levelNumber > 280 && levelNumber <= 284) {
            setModeOne(1);
            remainingMoves = 16;
            pairsToWin = 9;
            pointsPerMatch = 80;
            scoreBaseA = 9 * 80;
            scoreBaseB = 80 * 2 + 9 * 80;
            scoreBaseC = 80 * 3 + 9 * 80;
            goldGain = 120;
        } else if (levelNumber > 284 && levelNumber <= 290) {
            setModeTwo(2);
            remainingMoves = 17;
            pairsToWin = 8;
            pointsPerMatch = 84;
            scoreBaseA = 8 * 84;
            scoreBaseB = 8 * 84 + 84;
            scoreBaseC = 84 * 3 + 8 * 84;
            goldGain = 124;
        } else if (levelNumber > 290 && levelNumber <= 295) {
            setModeTwo(3);
            remainingMoves = 14;
            pairsToWin = 6;
            pointsPerMatch = 86;
            scoreBaseA = 6 * 86;
            scoreBaseB = 6 * 86 + 86;
            scoreBaseC = 86 * 3 + 6 * 86;
            goldGain = 126;
        } else if (levelNumber > 295 && levelNumber <= 300) {
            setModeOne(1);
            remainingMoves = 15;
            pairsToWin = 9;
            pointsPerMatch = 86;
            scoreBaseA = 9 * 86;
            scoreBaseB = 86 * 2 + 9 * 86;
            scoreBaseC = 86 * 3 + 9 * 86;
            goldGain = 126;
        } else if (levelNumber > 300 && levelNumber <= 306) {
            setModeTwo(4);
            remainingMoves = 16;
            pairsToWin = 6;
            pointsPerMatch = 90;
            scoreBaseA = 6 * 90;
            scoreBaseB = 6 * 90 + 90;
            scoreBaseC = 90 * 3 + 6 * 90;
            goldGain = 130;
        } else if (levelNumber > 306 && levelNumber <= 310) {
            setModeOne(1);
            remainingMoves = 15;
            pairsToWin = 9;
            pointsPerMatch = 90;
            scoreBaseA = 9 * 90;
            scoreBaseB = 90 * 2 + 9 * 90;
            scoreBaseC = 90 * 4 + 9 * 90;
            goldGain = 130;
        } else if (levelNumber > 310 && levelNumber <= 316) {
            setModeTwo(5);
            remainingMoves = 13;
            pairsToWin = 5;
            pointsPerMatch = 92;
            scoreBaseA = 5 * 92;
            scoreBaseB = 5 * 92 + 92;
            scoreBaseC = 92 * 3 + 5 * 92;
            goldGain = 132;
        } else if (levelNumber > 316 && levelNumber <= 320) {
            setModeTwo(1);
            remainingMoves = 17;
            pairsToWin = 9;
            pointsPerMatch = 92;
            scoreBaseA = 9 * 92;
            scoreBaseB = 92 * 2 + 9 * 92;
            scoreBaseC = 92 * 3 + 9 * 92;
            goldGain = 132;
        } else if (levelNumber > 320 && levelNumber <= 324) {
            setModeTwo(2);
            remainingMoves = 16;
            pairsToWin = 8;
            pointsPerMatch = 94;
            scoreBaseA = 8 * 94;
            scoreBaseB = 8 * 94 + 94;
            scoreBaseC = 94 * 3 + 8 * 94;
            goldGain = 136;
        } else if (levelNumber > 324 && levelNumber <= 330) {
            setModeTwo(3);
            remainingMoves = 18;
            pairsToWin = 8;
            pointsPerMatch = 96;
            scoreBaseA = 8 * 96;
            scoreBaseB = 8 * 96 + 96;
            scoreBaseC = 96 * 3 + 8 * 96;
            goldGain = 140;
        } else if (levelNumber > 330 && levelNumber <= 334) {
            setModeTwo(1);
            remainingMoves = 18;
            pairsToWin = 9;
            pointsPerMatch = 96;
            scoreBaseA = 9 * 96;
            scoreBaseB = 96 * 2 + 9 * 96;
            scoreBaseC = 96 * 4 + 9 * 96;
            goldGain = 140;
        } else if (levelNumber > 334 && levelNumber <= 340) {
            setModeTwo(4);
            remainingMoves = 15;
            pairsToWin = 6;
            pointsPerMatch = 98;
            scoreBaseA = 6 * 98;
            scoreBaseB = 6 * 98 + 98;
            scoreBaseC = 98 * 3 + 6 * 98;
            goldGain = 142;
        } else if (levelNumber > 340 && levelNumber <= 344) {
            setModeTwo(2);
            remainingMoves = 18;
            pairsToWin = 9;
            pointsPerMatch = 100;
            scoreBaseA = 9 * 100;
            scoreBaseB = 100 * 2 + 9 * 100;
            scoreBaseC = 100 * 4 + 9 * 100;
            goldGain = 144;
        } else if (levelNumber > 344 && levelNumber <= 360) {
            setModeTwo(3);
            remainingMoves = 17;
            pairsToWin = 8;
            pointsPerMatch = 100;
            scoreBaseA = 8 * 100;
            scoreBaseB = 8 * 100 + 100;
            scoreBaseC = 100 * 3 + 8 * 100;
            goldGain = 144;
        } else if (levelNumber > 360 && levelNumber <= 364) {
            setModeTwo(4);
            remainingMoves = 19;
            pairsToWin = 8;
            pointsPerMatch = 104;
            scoreBaseA = 8 * 104;
            scoreBaseB = 8 * 104 + 104;
            scoreBaseC = 104 * 3 + 8 * 104;
            goldGain = 150;
        } else if (levelNumber > 364 && levelNumber <= 370) {
            setModeTwo(4);
            remainingMoves = 14;
            pairsToWin = 6;
            pointsPerMatch = 108;
            scoreBaseA = 6 * 108;
            scoreBaseB = 6 * 108 + 108;
            scoreBaseC = 108 * 3 + 6 * 108;
            goldGain = 154;
        } else if (levelNumber > 370 && levelNumber <= 374) {
            setModeTwo(2);
            remainingMoves = 18;
            pairsToWin = 9;
            pointsPerMatch = 108;
            scoreBaseA = 9 * 108;
            scoreBaseB = 108 * 2 + 9 * 108;
            scoreBaseC = 108 * 3 + 9 * 108;
            goldGain = 154;
        } else if (levelNumber > 374 && levelNumber <= 380) {
            setModeTwo(5);
            remainingMoves = 16;
            pairsToWin = 6;
            pointsPerMatch = 110;
            scoreBaseA = 6 * 110;
            scoreBaseB = 6 * 110 + 110;
            scoreBaseC = 110 * 3 + 6 * 110;
            goldGain = 160;
        } else if (levelNumber > 380 && levelNumber <= 384) {
            setModeTwo(4);
            remainingMoves = 18;
            pairsToWin = 8;
            pointsPerMatch = 112;
            scoreBaseA = 8 * 112;
            scoreBaseB = 8 * 112 + 112;
            scoreBaseC = 112 * 3 + 8 * 112;
            goldGain = 164;
        } else if (levelNumber > 384 && levelNumber <= 390) {
            setModeTwo(5);
            remainingMoves = 14;
            pairsToWin = 6;
            pointsPerMatch = 116;
            scoreBaseA = 6 * 116;
            scoreBaseB = 6 * 116 + 116;
            scoreBaseC = 116 * 3 + 6 * 116;
            goldGain = 168;
        } else if (levelNumber > 390 && levelNumber <= 394) {
            setModeTwo(3);
            remainingMoves = 18;
            pairsToWin = 9;
            pointsPerMatch = 118;
            scoreBaseA = 9 * 118;
            scoreBaseB = 118 * 2 + 9 * 118;
            scoreBaseC = 118 * 3 + 9 * 118;
            goldGain = 170;
        } else if (levelNumber > 394 && levelNumber <= 400) {
            setModeTwo(5);
            remainingMoves = 18;
            pairsToWin = 8;
            pointsPerMatch = 120;
            scoreBaseA = 8 * 120;
            scoreBaseB = 8 * 120 + 120;
            scoreBaseC = 120 * 3 + 8 * 120;
            goldGain = 170;
        } else if (levelNumber > 400 && levelNumber <= 404) {
            setModeTwo(3);
            remainingMoves = 18;
            pairsToWin = 9;
            pointsPerMatch = 120;
            scoreBaseA = 9 * 120;
            scoreBaseB = 120 * 2 + 9 * 120;
            scoreBaseC = 120 * 3 + 9 * 120;
            goldGain = 170;
        } else if (levelNumber > 404 && levelNumber <= 410) {
            // Example: level 408 gives 13 moves for 6 pairs at 124 points, A 744, B 868, C 1116
            // and 172 gold.
            setModeTwo(6);
            remainingMoves = 13;
            pairsToWin = 6;
            pointsPerMatch = 124;
            scoreBaseA = 6 * 124;
            scoreBaseB = 6 * 124 + 124;
            scoreBaseC = 124 * 3 + 6 * 124;
            goldGain = 172;
        } else if (levelNumber > 410 && levelNumber <= 415) {
            setModeTwo(3);
            remainingMoves = 17;
            pairsToWin = 9;
            pointsPerMatch = 124;
            scoreBaseA = 9 * 124;
            scoreBaseB = 124 * 2 + 9 * 124;
            scoreBaseC = 124 * 3 + 9 * 124;
            goldGain = 172;
        } else if (levelNumber > 415 && levelNumber <= 420) {
            setModeTwo(5);
            remainingMoves = 16;
            pairsToWin = 8;
            pointsPerMatch = 128;
            scoreBaseA = 8 * 128;
            scoreBaseB = 8 * 128 + 128;
            scoreBaseC = 128 * 3 + 8 * 128;
            goldGain = 176;
        } else if (levelNumber > 420 && levelNumber <= 424) {
            setModeTwo(4);
            remainingMoves = 19;
            pairsToWin = 9;
            pointsPerMatch = 130;
            scoreBaseA = 9 * 130;
            scoreBaseB = 130 * 2 + 9 * 130;
            scoreBaseC = 130 * 3 + 9 * 130;
            goldGain = 178;
        } else if (levelNumber > 424 && levelNumber <= 429) {
            setModeTwo(6);
            remainingMoves = 17;
            pairsToWin = 8;
            pointsPerMatch = 130;
            scoreBaseA = 8 * 130;
            scoreBaseB = 8 * 130 + 130;
            scoreBaseC = 130 * 3 + 8 * 130;
            goldGain = 180;
        } else if (levelNumber > 429 && levelNumber <= 434) {
            setModeTwo(7);
            remainingMoves = 18;
            pairsToWin = 8;
            pointsPerMatch = 132;
            scoreBaseA = 8 * 132;
            scoreBaseB = 8 * 132 + 132;
            scoreBaseC = 132 * 3 + 8 * 132;
            goldGain = 186;
        } else if (levelNumber > 434 && levelNumber <= 440) {
            setModeTwo(5);
            remainingMoves = 20;
            pairsToWin = 9;
            pointsPerMatch = 132;
            scoreBaseA = 9 * 132;
            scoreBaseB = 132 * 2 + 9 * 132;
            scoreBaseC = 132 * 3 + 9 * 132;
            goldGain = 186;
        } else if (levelNumber > 440 && levelNumber <= 444) {
            setModeTwo(7);
            remainingMoves = 17;
            pairsToWin = 8;
            pointsPerMatch = 132;
            scoreBaseA = 8 * 132;
            scoreBaseB = 8 * 132 + 132;
            scoreBaseC = 132 * 3 + 8 * 132;
            goldGain = 186;
        } else if (levelNumber > 444 && levelNumber <= 450) {
            setModeTwo(6);
            remainingMoves = 22;
            pairsToWin = 9;
            pointsPerMatch = 132;
            scoreBaseA = 9 * 132;
            scoreBaseB = 132 * 2 + 9 * 132;
            scoreBaseC = 132 * 3 + 9 * 132;
            goldGain = 186;
        } else if (levelNumber > 450 && levelNumber <= 460) {
            setModeTwo(8);
            remainingMoves = 18;
            pairsToWin = 8;
            pointsPerMatch = 140;
            scoreBaseA = 8 * 140;
            scoreBaseB = 8 * 140 + 140;
            scoreBaseC = 140 * 3 + 8 * 140;
            goldGain = 190;
        } else if (levelNumber > 460 && levelNumber <= 470) {
            setModeTwo(6);
            remainingMoves = 24;
            pairsToWin = 9;
            pointsPerMatch = 140;
            scoreBaseA = 9 * 140;
            scoreBaseB = 140 * 2 + 9 * 140;
            scoreBaseC = 140 * 3 + 9 * 140;
            goldGain = 194;
        } else if (levelNumber > 470 && levelNumber <= 480) {
            setModeTwo(7);
            remainingMoves = 26;
            pairsToWin = 9;
            pointsPerMatch = 144;
            scoreBaseA = 9 * 144;
            scoreBaseB = 144 * 2 + 9 * 144;
            scoreBaseC = 144 * 3 + 9 * 144;
            goldGain = 196;
        } else if (levelNumber > 480 && levelNumber <= 490) {
            setModeTwo(8);
            remainingMoves = 17;
            pairsToWin = 8;
            pointsPerMatch = 144;
            scoreBaseA = 8 * 144;
            scoreBaseB = 8 * 144 + 144;
            scoreBaseC = 144 * 3 + 8 * 144;
            goldGain = 196;
        } else if (levelNumber > 490 && levelNumber <= 500) {
            // The last band; a level above 500 matches no branch, so remainingMoves, pairsToWin,
            // pointsPerMatch and pendingModeKind keep their default 0.
            setModeTwo(8);
            remainingMoves = 28;
            pairsToWin = 9;
            pointsPerMatch = 150;
            scoreBaseA = 9 * 150;
            scoreBaseB = 150 * 2 + 9 * 150;
            scoreBaseC = 150 * 3 + 9 * 150;
            goldGain = 200;
        }

        // The move display and the +points label are filled after the chosen band has set the
        // fields.
        moveText.setText(String.valueOf(remainingMoves));
        addPointsText.setText("+" + pointsPerMatch);
    }

    /**
     * Switches all 18 slots together; pause, popups, turn handling and rewards use it to block or
     * free the whole board.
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
        if (enabled && moveCounter % 2 == 1 && firstSlot != null) {
            firstSlot.setEnabled(false);
        }
    }

    /**
     * Marks kind 1 and keeps the argument; a later setModeTwo call overwrites the kind.
     */
    public final void setModeOne(int degeri) {
        pendingModeKind = 1;
        modeOneValue = degeri;
    }

    /**
     * Marks kind 2 and keeps the argument; a later setModeOne call overwrites the kind.
     */
    public final void setModeTwo(int degeri) {
        pendingModeKind = 2;
        modeTwoValue = degeri;
    }

    // Swaps the positions of randomly chosen card pairs with a slide animation
    public static void shuffleAndSlideCards(DynamicGame18 game, int toplamCift) {
        // Works on the shared pool, so matched slots, already removed by onCardSelected, never
        // take part.
        Log.e("listRandomCon Size", String.valueOf(game.cardSlotList.size()));

        // Shuffling first makes which slots get paired up random.
        Collections.shuffle(game.cardSlotList);
        // Example: toplamCift 3 with 10 slots left swaps 6 slots in 3 pairs and leaves 4 in place.
        int toplamEleman = toplamCift * 2;
        if (toplamEleman <= game.cardSlotList.size()) {
            for (int i = 0; i < toplamEleman; i = i + 2) {
                game.cardSlots[i] = (ConstraintLayout) game.cardSlotList.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.cardSlotList.get(i + 1);

                Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));

                Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
                // getX and getY include the current translation, so these are the spots where the
                // slots are drawn now, after any earlier swaps.
                int ix = (int) game.cardSlots[i].getX();
                int iy = (int) game.cardSlots[i].getY();
                int ix1 = (int) game.cardSlots[i + 1].getX();
                int iy1 = (int) game.cardSlots[i + 1].getY();

                float ixx = game.cardSlots[i].getTranslationX();
                float iyy = game.cardSlots[i].getTranslationY();
                float ixx1 = game.cardSlots[i + 1].getTranslationX();
                float iyy1 = game.cardSlots[i + 1].getTranslationY();

                // fix and fiy are the offset from slot i's drawn spot to its partner's.
                float fix = ix1 - ix;
                float fiy = iy1 - iy;


                // Slot i's translation grows by the offset so it lands on the partner's drawn
                // spot, while the partner's target ixx1 - fix moves it back by the same offset
                // onto slot i's spot. Example: slot i at x 100 and the partner at x 400, both
                // untranslated, end at translationX 300 and -300.
                ObjectAnimator oaX = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", ixx + fix);
                oaX.setDuration(1000);
                oaX.start();
                ObjectAnimator oaY = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", iyy + fiy);
                oaY.setDuration(1000);
                oaY.start();
                ObjectAnimator oaX1 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationX", -(fix - ixx1));
                oaX1.setDuration(1000);
                oaX1.start();
                ObjectAnimator oaY1 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationY", -(fiy - iyy1));
                oaY1.setDuration(1000);
                oaY1.start();

                // Each listener gets the array index and the start coordinate of the spot its slot
                // is moving to.
                oaX.addListener(new Game18TileXListener(game, i, ix1));
                oaY.addListener(new Game18TileYListener(game, i, iy1));
                oaX1.addListener(new ArrayNextXResetListener(game, i, ix));
                oaY1.addListener(new ArrayNextYSetListener(game, i, iy));
            }
        } else {
            // When the pool holds fewer than toplamCift pairs, every remaining slot is swapped;
            // the even pool size keeps i + 1 in range.
            for (int i = 0; i < game.cardSlotList.size(); i = i + 2) {
                game.cardSlots[i] = (ConstraintLayout) game.cardSlotList.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.cardSlotList.get(i + 1);

                Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));

                Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
                int ix = (int) game.cardSlots[i].getX();
                int iy = (int) game.cardSlots[i].getY();
                int ix1 = (int) game.cardSlots[i + 1].getX();
                int iy1 = (int) game.cardSlots[i + 1].getY();

                float ixx = game.cardSlots[i].getTranslationX();
                float iyy = game.cardSlots[i].getTranslationY();
                float ixx1 = game.cardSlots[i + 1].getTranslationX();
                float iyy1 = game.cardSlots[i + 1].getTranslationY();

                float fix = ix1 - ix;
                float fiy = iy1 - iy;


                ObjectAnimator oaX = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", ixx + fix);
                oaX.setDuration(1000);
                oaX.start();
                ObjectAnimator oaY = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", iyy + fiy);
                oaY.setDuration(1000);
                oaY.start();
                ObjectAnimator oaX1 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationX", -(fix - ixx1));
                oaX1.setDuration(1000);
                oaX1.start();
                ObjectAnimator oaY1 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationY", -(fiy - iyy1));
                oaY1.setDuration(1000);
                oaY1.start();

                // This branch runs the same slide math but attaches a different set of listener
                // classes.
                oaX.addListener(new ArrayXSetListener(game, i, ix1));
                oaY.addListener(new SetYAtIndexListener(game, i, iy1));
                oaX1.addListener(new SetNextXAtIndexListener(game, i, ix));
                oaY1.addListener(new NextTileYAnimListener(game, i, iy));
            }
        }

        final Handler handler1 = new Handler();
        // ButtonEnableRunnable is posted for 1001 ms, just after the 1000 ms slides end.
        handler1.postDelayed(new ButtonEnableRunnable(game), 1001);
    }

    /**
     * Turn logic for every tap: an odd moveCounter records a first pick, an even one resolves the
     * pair. All state goes through the activity's fields so the delayed runnables can see it.
     */
    public static void onCardSelected(DynamicGame18 game, ConstraintLayout layout, ImageView frontImage, ImageView backImage, String cardName) {
        game.moveCounter++;
        Log.e("hamle", String.valueOf(game.moveCounter));
        // Because moveCounter is reset to 0 after each second pick, m is 1 on a first pick and 0
        // on a second.
        int m = game.moveCounter % 2;
        if (m == 1) {
            game.firstChoice = cardName;
            // Clearing secondChoice on the first pick drops the name left from the previous turn.
            game.secondChoice = "";
            Log.e("birinciSecim", cardName);

            // The first pick's slot stays disabled from its tap, and setCardsEnabled keeps it so
            // while the turn is open.
            game.firstSlot = layout;
            game.firstFlipImage = frontImage;

            game.firstFlipBack = backImage;


            Log.e("birinciCard", String.valueOf(backImage));
        } else if (m == 0) {

            // The board and pause button lock while the pair is judged; the delayed runnables take
            // over from here.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);

            // Every second pick costs one move; example: 6 moves left become 5, whether or not the
            // cards match.
            game.remainingMoves--;
            game.wrongPairCount++;
            game.moveText.setText(String.valueOf(game.remainingMoves));
            game.secondChoice = cardName;
            Log.e("ikinciSecim", cardName);

            game.secondSlot = layout;
            game.secondFlipImage = frontImage;

            game.secondFlipBack = backImage;


            Log.e("ikinciCard", String.valueOf(backImage));

            // Both names come from the same shuffled string objects, so identity marks a matching pair
            if (game.secondChoice != "") {
                // Match: both slots leave the pool so later shuffles skip them, and the pair
                // counter rises.
                if (game.firstChoice == game.secondChoice) {

                    Log.e("listRandom", String.valueOf(game.cardSlotList));
                    game.cardSlotList.remove(game.firstSlot);
                    game.cardSlotList.remove(game.secondSlot);
                    Log.e("New listRandom", String.valueOf(game.cardSlotList));

                    game.matchedPairCount++;

                    final Handler handler0 = new Handler();
                    // The score popup runs at 800 ms and the turn resumes at 1045 ms, after the
                    // popup has started.
                    handler0.postDelayed(new ScorePopRunnable2(game), 800);

                    final Handler handler1 = new Handler();
                    handler1.postDelayed(new ResumeTurnRunnable(game), 1045);

                    // The level ends on the pair that makes matchedPairCount equal pairsToWin;
                    // what follows depends on the moves left at that moment.
                    if (game.matchedPairCount == game.pairsToWin) {
                        game.movesLeftAtEnd = game.remainingMoves;
                        // With moves left, Game18ResultRunnable runs at 1500 ms and
                        // GameResultRunnable at 3800 ms.
                        if (game.movesLeftAtEnd > 0) {
                            final Handler handler2 = new Handler();
                            handler2.postDelayed(new Game18ResultRunnable(game), 1500);

                            final Handler handler3 = new Handler();
                            handler3.postDelayed(new GameResultRunnable(game), 3800);
                        } else {
                            // This pair's points reach the level score only when ScorePopRunnable2 runs, 800 ms from now
                            game.userPoints += game.pointsGain + game.pointsPerMatch;
                            // Example: 500 points with pointsGain 0 and 12 per match become 512,
                            // and 100 gold with a 42 gold reward becomes 142; both are then saved.
                            game.userGold += game.goldGain;

                            SQLiteDatabase updateDB = game.dbHelper.getWritableDatabase();
                            ContentValues cv = new ContentValues();
                            cv.put("gold", game.userGold);
                            cv.put("diamond", game.userDiamond);
                            updateDB.update("user_progress", cv, "id=?", new String[]{String.valueOf(game.userId)});
                            updateDB.close();

                            SQLiteDatabase updateDB1 = game.dbHelper.getWritableDatabase();
                            ContentValues cv1 = new ContentValues();
                            cv1.put("user_level", game.userLevel);
                            cv1.put("user_points", game.userPoints);
                            // The update is keyed by game_mode alone, so every level_progress row
                            // of that mode receives these values.
                            updateDB1.update("level_progress", cv1, "game_mode=?", new String[]{String.valueOf(game.savedGameMode)});
                            updateDB1.close();

                            final Handler handler3 = new Handler();
                            // GameExitRunnable runs 2000 ms after the save.
                            handler3.postDelayed(new GameExitRunnable(game), 2000);
                        }
                    } else if (game.remainingMoves == 0) {
                        // Moves are used up with pairs still missing: the board stays locked and
                        // StartRoundTask runs after 1500 ms.
                        game.setCardsEnabled(false);
                        final Handler handler2 = new Handler();
                        handler2.postDelayed(new StartRoundTask(game), 1500);
                    }
                } else {

                    final Handler handler = new Handler();
                    // Mismatch: CardFlipRunnable2 runs 1300 ms later, with the first and second
                    // pick fields still set.
                    handler.postDelayed(new CardFlipRunnable2(game), 1300);

                }
            }

            // The reset makes the next tap a first pick again.
            game.moveCounter = 0;
        }
    }

    /**
     * Click sound used by most buttons; the player is handed to SoundReleaseRunnable2, which is
     * posted for 500 ms.
     */
    public static void playClickSound(DynamicGame18 game) {
        if (game.volumeOn) {
            MediaPlayer sound = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            sound.setVolume(1.0f, 1.0f);
            sound.start();

            Handler soundUnloadHandler = new Handler();

            soundUnloadHandler.postDelayed(new SoundReleaseRunnable2(game, sound), 500);
        }

    }

    /**
     * Purchase results: an a field of 0 with a non-null list processes each purchase, and an a
     * field of 1 shows the canceled toast and frees the shop items.
     */
    @Override
    public void d(e responseCode, List<Purchase> purchases) {

        // The size is logged only when the list is not null.
        Log.e("Purchase List", String.valueOf(purchases == null ? null : purchases.size()));

        if (responseCode.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // When c() of a purchase is false and its a() is null, IllegalArgumentException is
                // thrown, which stops the loop for the rest of the list.
                if (!purchase.c()) {
                    if (purchase.a() == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }

                // Only diamond200 adds diamonds, 200 per list entry, saved at once; example: 15
                // diamonds become 215. The shine shows 200 for 1500 ms, then the shop closes 400
                // ms later.
                if (purchase.b().equals("diamond200")) {
                    userDiamond += 200;

                    SQLiteDatabase updateDB1 = dbHelper.getWritableDatabase();
                    ContentValues cv1 = new ContentValues();
                    cv1.put("diamond", userDiamond);
                    updateDB1.update("user_progress", cv1, "id=?", new String[]{String.valueOf(userId)});
                    updateDB1.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));
                    shineText.setText("200");
                    playItemBoughtSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler shineHandler = new Handler();
                    shineHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);

                            shopDiamondLayout.startAnimation(popupCloseAnim);
                            Handler panel2 = new Handler();
                            panel2.postDelayed(new Runnable() {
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

                // The success toast shows for each purchase in the list, whatever its product.
                Toast.makeText(getApplicationContext(),
                        R.string.purchase_success,
                        Toast.LENGTH_SHORT).show();
            }

        }

        if (responseCode.a == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            // Re-enables the items that the buy button disabled before launching the flow.
            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);
        }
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

    /**
     * Does not call super, so back does not finish the activity itself; it opens the exit
     * confirmation with the board and pause button disabled.
     */
    @Override
    public void onBackPressed() {
        setCardsEnabled(false);
        pauseButton.setEnabled(false);
        exitYesButton.setEnabled(true);
        exitNoButton.setEnabled(true);
        dimLayout.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(popupAnim);
    }

    /**
     * Each reward bumps rewardCount; only the first three change the game.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        rewardCount++;
        // Example: 0 moves become 3 after the first reward and 6 after a second one used at once;
        // the failed panel closes and the board unlocks each time.
        if (rewardCount <= 3) {
            remainingMoves += 3;
            moveText.setText(String.valueOf(remainingMoves));
            levelFailedLayout.setVisibility(View.GONE);
            dimLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            // diamondText steps from 1 to 3 after the first reward and to 5 after the second.
            if (rewardCount == 1) {
                diamondText.setText("3");
            } else if (rewardCount == 2) {
                diamondText.setText("5");
            } else if (rewardCount == 3) {
                // After the third reward both items and their bottom layouts switch to the false
                // background and are disabled; later rewards only raise rewardCount.
                diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);
            }
        }
    }

}
