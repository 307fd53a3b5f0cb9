/*
 * Runs one level of an 18-card memory game on a single screen. onCreate reads the chosen level
 * from the intent and the player's gold, diamonds and points from SQLite, then sets the move and
 * pair limits through updateLevelSettings. It deals nine random pictures twice each and wires
 * every button and card. Each card tap flips the card and goes through onCardSelected, which takes
 * taps two at a time, counts moves and posts delayed tasks that score, hide, flip back, save or
 * end the level. All game state lives in public fields, so those tasks, the static helpers and the
 * callbacks all read and change the same values. A diamond shop trades gold for diamonds, d
 * credits diamonds for the purchases it is handed, and onUserEarnedReward adds moves.
 */
package com.brinovo.dynamicmemorygame.classicscreen;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ContentValues;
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

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinovo.dynamicmemorygame.ClassicModeActivity;
import com.brinovo.dynamicmemorygame.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.classic.callbacks.CardFlipTask;
import app.classic.callbacks.Classic18ResultLauncher;
import app.classic.callbacks.Classic18ResultLauncherB;
import app.classic.callbacks.ClassicGame18AdLoadCallback;
import app.classic.callbacks.GameStartTask;
import app.classic.callbacks.HideViewsRunnable;
import app.classic.callbacks.PlayerReleaser18A;
import app.classic.callbacks.ReleasePlayerRunnable;
import app.classic.callbacks.SaveProgressTask;
import app.classic.callbacks.ScoreTickRunnable;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * d and onUserEarnedReward are this class's overrides for f and OnUserEarnedRewardListener.
 * onCreate passes the activity as two of the three constructor arguments of the b_2 object it
 * builds.
 */
public class ClassicGame18 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    /**
     * Every view is looked up once in onCreate and kept in a public field. The static helpers
     * further down (onCardSelected, playButtonSound, setBuyButtonState) reach these views through
     * their game argument rather than through this.
     */
    public ImageButton buyMoneyButton, cancelEnergyButton, settingsCancelButton, settingsExitButton,
            volumeButton, pauseButton, shopDiamondCancelButton,shopDiamondExitButton,buyGoldButton,
            exitNoButton,exitYesButton;
    public TextView priceText, scoreText, moveText, levelText, lifeText, addPointsText, shineText, diamondText,
             diamondCountText;
    public ConstraintLayout baseLayout, levelFailedLayout, diamondItemLayout, adsItemLayout, exitLayout, bottomDiamondLayout,
            bottomAdsLayout, shopDiamondLayout, settingsLayout, darkenLayout, shineLayout;
    public ImageView lowEnergyImage, shineImage, shineDiamondImage;

    /**
     * selectedGameMode comes from the "game_mode" intent extra and filters the level_progress
     * query. savedGameMode is copied from the last row that query returns, and it is the key the
     * end-of-level write uses to pick rows to update.
     */
    public String selectedGameMode, savedGameMode;
    /**
     * Loaded from the last user_progress row. It is changed in memory first, then written back to
     * the row whose id is userId, so the field and the database agree after each purchase.
     */
    public int userDiamonds;
    /**
     * Id of the last user_progress row read in onCreate. Every user_progress update matches on it,
     * so with an empty table it stays 0 and the updates match whatever row has id 0.
     */
    public int userId;
    /**
     * Counts taps within the current pair attempt. It is 1 after the first card; onCardSelected
     * sets it back to 0 as soon as it has handled the second card, so between taps it only ever
     * holds 0 or 1.
     */
    public int clickCount = 0;
    /**
     * movesLeft, totalPairs, pointsForLevel, the three group sizes and goldReward are filled by
     * updateLevelSettings from the level number. matchedPairs counts pairs found and ends the
     * level once it equals totalPairs. wrongAttempts rises on every second tap, whether or not the
     * pair matched. savedMovesLeft keeps movesLeft as it stood when the last pair was found.
     * rewardCount counts ad rewards and caps them at three.
     */
    public int pointsReward = 0, goldReward = 0, totalPairs, matchedPairs = 0,
            levelNumber, mediumGroupSize, adCount, userPoints,
            levelPointsBase, levelLocked, smallGroupSize, largeGroupSize, userLevel, levelMinMoves, reserveCounter,bonusCounter=0,
            userGold, movesLeft, pointsForLevel, levelCompleted, levelCardCount, wrongAttempts = 0, savedMovesLeft, levelRewardPoints,
            spareCounter,rewardCount=0,levelCardColumns,levelTypeCount;
    public RewardedAd rewardedAd;
    /**
     * Drawable names of the first and second card in the current attempt. secondCardName is reset
     * to "" on each first tap, so a stale name from the previous attempt can never be compared.
     */
    public String userName,firstCardName,secondCardName,levelDescription;
    /**
     * Holds the nine distinct picture names drawn for this deal. Each name ends up on exactly two
     * of the eighteen cards.
     */
    public String[] cardResourceNames;
    /**
     * Before the second shuffle in onCreate, cardName1..cardName9 hold the nine picks. After it,
     * cardNameN is the picture on card N, and every name appears on two cards.
     */
    public String cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName7, cardName8,
                   cardName9, cardName10, cardName11, cardName12, cardName13, cardName14, cardName15, cardName16, cardName17, cardName18;
    /**
     * For each card, the view that the flip animation turns away when the card is tapped.
     */
    public ImageView cardFrontImage1, cardFrontImage2, cardFrontImage3, cardFrontImage4, cardFrontImage5, cardFrontImage6,
              cardFrontImage7, cardFrontImage8, cardFrontImage9, cardFrontImage10, cardFrontImage11, cardFrontImage12,
              cardFrontImage13, cardFrontImage14, cardFrontImage15, cardFrontImage16, cardFrontImage17, cardFrontImage18;
    /**
     * For each card, the view that carries the picture and the name tag; the flip turns it into
     * view.
     */
    public ImageView cardBackImage1, cardBackImage2, cardBackImage3, cardBackImage4, cardBackImage5, cardBackImage6,
              cardBackImage7, cardBackImage8, cardBackImage9, cardBackImage10, cardBackImage11, cardBackImage12,
              cardBackImage13, cardBackImage14, cardBackImage15, cardBackImage16, cardBackImage17, cardBackImage18;
    /**
     * Tap targets, one per card. A container is disabled while its card is face up so it cannot be
     * counted twice.
     */
    public ConstraintLayout cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5, cardContainer6,
                     cardContainer7, cardContainer8, cardContainer9, cardContainer10, cardContainer11, cardContainer12,
                     cardContainer13, cardContainer14, cardContainer15, cardContainer16, cardContainer17, cardContainer18;
    /**
     * Remember which two containers and image views belong to the open attempt, so the posted
     * tasks can match, flip back or hide exactly those cards.
     */
    public ConstraintLayout firstCardLayout, secondCardLayout;
    /**
     * Holds the containers still in play; onCardSelected removes both containers of a matched
     * pair. It is a LinkedList copy because the list from Arrays.asList has a fixed size and would
     * throw on remove.
     */
    public List<Object> cardList;
    public ImageView firstCardFront, secondCardFront, firstCardBack, secondCardBack;
    /**
     * Loaded once in onCreate and reused by every popup, shine and score effect, instead of being
     * inflated again on each use.
     */
    public Animation darkenAnim, levelCompletedAnim, pointsAnim, scaleAnim, wobbleAnim, popupAnim, popupCloseAnim,
                shineImageAnim, shineDiamondAnim, shineTextAnim;
    /**
     * Set in onCreate to 8000 times the screen density, for example 16000 at density 2.0. Each
     * flip gives it to both card views so the 3D rotation does not look flattened.
     */
    public float cameraDistance;
    /**
     * Read from the "RadioButton" preferences, default 1. A value of 1 deals from the
     * image1..image220 pictures; any other value deals from flag1..flag199.
     */
    public int radioMode;
    public SharedPreferences.Editor volumeEditor;
    public SharedPreferences volumePrefs,radioPrefs,adPrefs;
    /**
     * The volume setting is stored as the text of a boolean, and volumeOn is parsed from it.
     */
    public String volumeSettingValue, logTag = "Classic18";
    /**
     * Every sound in this class checks this flag first, so turning volume off silences the intro,
     * buttons and purchase sounds alike.
     */
    public boolean volumeOn = true;

    /**
     * One helper serves every read and write here. Each write opens a writable database and closes
     * it straight after.
     */
    public GameDatabaseHelper databaseHelper;
    public LevelData levelData;
    /**
     * Built from all user_progress rows in onCreate; only the values from its last entry are kept
     * in the user fields.
     */
    public ArrayList<GameResult> userProgressList;
    /**
     * Rows returned for levelNumber + 1; the last entry fills the level fields such as
     * levelCardCount and levelDescription.
     */
    public ArrayList<LevelData> levelCardList;
    /**
     * level_progress rows for selectedGameMode; the last one supplies savedGameMode and
     * userPoints.
     */
    public ArrayList<LevelSnapshot> levelProgressList;
    /**
     * The same object as client in onCreate. It is kept so that c can run the product query and b
     * can start the flow from buyMoneyButton.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * Starts empty and is replaced by whatever list the product-query callback receives.
     * buyMoneyButton reads its first entry.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();


    /**
     * Handles a result object plus a list of Purchase. Each diamond200 entry credits 200 diamonds,
     * saves them and plays the shine effect. A result whose a is 1 shows a cancellation toast and
     * re-enables the shop items that buyMoneyButton disabled.
     */
    @Override
    public void d(e billingResult, List<Purchase> list) {
        Log.e("Purchase List",String.valueOf(list));

        // Only a result with a equal to 0 and a non-null list is processed here. The cancel case
        // is checked separately below, so any other value of a does nothing in this method.
        if (billingResult.a == 0&&list!=null){
            for(Purchase purchase:list){
                // A purchase with c() false and a() null throws IllegalArgumentException. That
                // ends the loop, so this purchase and any later ones in the list are not credited.
                if (!purchase.c() && purchase.a()==null){
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Credit is applied in memory and then written to the user's row; for example, 35
                // diamonds become 235, and 235 is what the row stores.
                if (purchase.b().equals("diamond200")) {
                    userDiamonds += 200;
                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", userDiamonds);
                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                    db.close();

                    // The shown count is refreshed from the field so it matches the value just
                    // saved.
                    diamondText.setText(String.valueOf(userDiamonds));

                    shineText.setText("200");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    // The shine plays for 1500 ms, then the shop popup runs its close animation.
                    // After another 400 ms it is hidden, the animations are cleared and both shop
                    // items are enabled again.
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
                // This toast is shown once for every purchase in the list, whether or not its b()
                // was diamond200.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();

            }
          }
            // A result whose a is 1 restores the shop items, because the buy tap disabled them
            // before the flow started.
            if (billingResult.a == 1) {
                Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);
        }
    }

    /**
     * Builds the whole level. Views are looked up before the preferences and animations use them.
     * updateLevelSettings runs after levelNumber is known and after moveText and addPointsText
     * exist, because it writes to both. The card listeners are attached last, so each one sees the
     * final shuffled cardName values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, screen kept on, and sticky immersive mode hide the system bars for the
        // whole game.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game18);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The buy button starts disabled with its hover image. setBuyButtonState enables it only
        // after the callback below sees a result whose a is 0.
        buyMoneyButton = findViewById(R.id.dynamic18_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic18_price_text2);
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        // The activity is passed twice to the constructor. The same object is kept in
        // billingClient for the later calls to c and b.
        c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
        billingClient = client;
        // The anonymous c_2 receives two callbacks: b with a result object, and a with no
        // arguments. Both of them set the buy button's state.
        client.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                // When the result's a is 0, the button is enabled and a query is sent with a set
                // to "inapp" and b set to a list holding only "diamond200".
                if (billingResult.a == 0) {
                    setBuyButtonState(ClassicGame18.this, true);
                    List<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = new ArrayList<>(skuList);
                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e skuResult, List<SkuDetails> list) {
                            // Only the entry whose b() is diamond200 sets the price label; the
                            // label shows whatever a() returns for it.
                            for (SkuDetails skuDetails:list){
                                String sku = skuDetails.b();
                                String price = skuDetails.a();
                                if("diamond200".equals(sku)){
                                    priceText.setText(price);
                                }
                            }
                            // The whole returned list is kept, so buyMoneyButton can take its
                            // first entry later.
                            skuDetailsList = list;
                            Log.e("skuINAPPDetayListesi",String.valueOf(list));

                        }
                    });
                  }else {
                    // Any other value of a leaves the buy button disabled.
                    setBuyButtonState(ClassicGame18.this, false);

                }
            }

            @Override
            public void a() {
                // Callback a also disables the button, so it cannot start a flow afterwards.
                setBuyButtonState(ClassicGame18.this, false);
            }
        });


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // This completion listener is what starts loading a rewarded ad, and it runs only after
        // initialization reports back.
        MobileAds.initialize(ClassicGame18.this, (InitializationStatus initializationStatus) -> {
                    ClassicGame18.this.loadRewardedAd();
        });

        // All popups and the shine layer start hidden. Only the board, the score bar and the
        // buttons are visible when the level opens.
        baseLayout = findViewById(R.id.dynamic18_cl_base);
        exitLayout = findViewById(R.id.dynamic18_cl_exit);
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
        darkenLayout = findViewById(R.id.dynamic18_cl_karartma);
        // INVISIBLE keeps the dim overlay's place in the layout without drawing it. The popups
        // below switch it to VISIBLE behind themselves.
        darkenLayout.setVisibility(View.INVISIBLE);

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
        addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic18_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic18_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic18_item_bottom_cl_ads);

        diamondText = findViewById(R.id.dynamic18_your_diamond_text);
        diamondCountText = findViewById(R.id.dynamic18_textDiamond);

        diamondCountText.setText("1");

        // The stored count under "reklamSayisi" defaults to 0. This class only reads it.
        adPrefs = getSharedPreferences("Reklam", 0);
        adPrefs.edit();

        adCount = adPrefs.getInt("reklamSayisi", 0);

        // When the count leaves remainder 3 on division by 4 (3, 7, 11 and so on), the board gets
        // a random background. The loop makes i run from 1 to 7, so the candidates are
        // different_bg3 through different_bg9, and the first name after the shuffle is used.
        if (adCount % 4 == 3) {

            List<String> bgList = new ArrayList<>();
            for (int i = 1; i < 8; i++) {
                bgList.add("different_bg" + (i + 2));
            }
            Log.e("bgList", String.valueOf(bgList));
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            // The drawable is found by name at run time, so the name built above must match a
            // drawable resource in this package.
            baseLayout.setBackgroundResource(getResources().getIdentifier(bgStr, "drawable", getPackageName()));

        }


        volumePrefs = getSharedPreferences("Volume", 0);
        volumeEditor = volumePrefs.edit();

        // The default is the text of volumeOn's starting value, true, so sound is on until the
        // player turns it off.
        volumeSettingValue = volumePrefs.getString("volumeSettings",
                String.valueOf(volumeOn));
        volumeOn = Boolean.parseBoolean(volumeSettingValue);

        // The icon is chosen from the stored setting so it matches the sound state from the first
        // frame.
        if (volumeOn) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs=getSharedPreferences("RadioButton",0);
        radioPrefs.edit();
        // Default 1 selects the image pool when the deal is built further down.
        radioMode=radioPrefs.getInt("radioMode",1);

        // The intro sound starts 500 ms after onCreate, but only if volumeOn is still true when
        // the runnable runs. The player is handed to ReleasePlayerRunnable 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (volumeOn) {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mp.setVolume(1f, 1f);
                    mp.start();
                    new Handler().postDelayed(new ReleasePlayerRunnable(ClassicGame18.this,mp), 1500);
                }
            }
        }, 500);

        // All ten animations are loaded up front so that later taps and purchases only start them.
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

        float scale = getResources().getDisplayMetrics().density;
        // For example, density 3.0 gives 24000. The same value is used for every card view.
        cameraDistance = 8000 * scale;

        // The activity needs a LevelData under the "nesne" extra: its fields are read on the next
        // lines with no check, so a missing extra fails here.
        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        levelPointsBase = levelData.id;
        levelNumber = levelData.levelName;
        levelCompleted = levelData.completed;
        levelLocked = levelData.locked;
        selectedGameMode = getIntent().getStringExtra("game_mode");


        databaseHelper = new GameDatabaseHelper(this);
        // The level list is asked for the next level number, for example 13 when levelNumber is
        // 12.
        int currentLevel = levelNumber+1;

        levelCardList = new LevelDao().getClassicLevels(databaseHelper,currentLevel);

        ArrayList<GameResult> userProgress = new ArrayList<>();
        SQLiteDatabase userDb = databaseHelper.getWritableDatabase();
        // Every row of user_progress is read into GameResult objects, and the cursor and the
        // database are closed before the next query opens its own.
        Cursor userCursor = userDb.rawQuery("SELECT * FROM user_progress", null);
        while (userCursor.moveToNext()) {
            userProgress.add(new GameResult(userCursor.getInt(userCursor.getColumnIndex("id")),
                    userCursor.getString(userCursor.getColumnIndex("user_name")),
                    userCursor.getInt(userCursor.getColumnIndex("gold")),
                    userCursor.getInt(userCursor.getColumnIndex("diamond"))));
        }
        userCursor.close();
        userDb.close();
        userProgressList = userProgress;

        ArrayList<LevelSnapshot> levelProgress = new ArrayList<>();
        SQLiteDatabase levelDb = databaseHelper.getWritableDatabase();
        // String.valueOf turns a missing game_mode extra into the text "null", so in that case the
        // filter looks for rows whose game_mode is literally "null".
        Cursor levelCursor = levelDb.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(selectedGameMode)});
        while (levelCursor.moveToNext()) {
            levelProgress.add(new LevelSnapshot(levelCursor.getInt(levelCursor.getColumnIndex("id")),
                    levelCursor.getString(levelCursor.getColumnIndex("game_mode")),
                    levelCursor.getString(levelCursor.getColumnIndex("user_name")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_level")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_points"))));
        }
        levelCursor.close();
        levelDb.close();
        levelProgressList = levelProgress;

        // Each row overwrites the same fields, so the last row read wins. With no rows, the fields
        // keep their defaults: 0, and null for userName.
        for (GameResult progress : userProgressList) {
            userId = progress.id;
            userName = progress.userName;
            userGold = progress.gold;
            userDiamonds = progress.diamond;

        }

        diamondText.setText(String.valueOf(userDiamonds));

        // As above, the last LevelData entry wins. Its id, levelName, completed, stars, points,
        // locked and activity go into levelTypeCount, userLevel, levelCardColumns, levelMinMoves,
        // levelCardCount, levelRewardPoints and levelDescription.
        for (LevelData levels : levelCardList) {
            levelTypeCount = levels.id;
            userLevel = levels.levelName;
            levelCardColumns = levels.completed;
            levelMinMoves = levels.stars;
            levelCardCount = levels.points;
            levelRewardPoints = levels.locked;
            levelDescription = levels.activity;
        }

        // userPoints here is the running total that the end-of-level write in onCardSelected adds
        // to, and savedGameMode is the key that write uses.
        for (LevelSnapshot snapshot : levelProgressList) {
            savedGameMode = snapshot.gameMode;
            userPoints = snapshot.userPoints;

        }

        levelText.setText(String.valueOf(levelNumber));
        // Lives show the infinity sign; no code in this class counts lives down.
        lifeText.setText("\u221e");

        // Pausing disables every card and the pause button first, so the board cannot be played
        // under the settings popup. Then it enables the popup's buttons and shows it over the dim
        // overlay.
        pauseButton.setOnClickListener(v->{
               playButtonSound(ClassicGame18.this);
               setCardsEnabled(false);
               pauseButton.setEnabled(false);
               settingsCancelButton.setEnabled(true);
               settingsExitButton.setEnabled(true);
               volumeButton.setEnabled(true);
               volumeButton.setVisibility(View.VISIBLE);
               darkenLayout.setVisibility(View.VISIBLE);
               settingsLayout.startAnimation(popupAnim);
               settingsLayout.setVisibility(View.VISIBLE);
        });


        // Both popup buttons are disabled at once, so a second tap cannot run during the 200 ms
        // close animation. After the delay the overlay and popup are hidden, and the cards and
        // pause button are enabled again.
        settingsCancelButton.setOnClickListener(v -> {
            playButtonSound(ClassicGame18.this);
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

        });

        // Does exactly what the cancel handler above does: it closes the settings popup and
        // resumes play.
        settingsExitButton.setOnClickListener(v -> {
            playButtonSound(ClassicGame18.this);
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

        });

        // Flips volumeOn, updates the icon and stores the new value at once. commit writes
        // synchronously, so the setting is saved before the handler returns.
        volumeButton.setOnClickListener(v -> {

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

                // Only turning sound on plays a click. The player is released after 200 ms, and
                // turning sound off stays silent.
                final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                mp.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mp.release();
                    }
                }, 200);

            }

        });


        // Closing the diamond shop enables both item layouts at once, then hides the popup once
        // its 200 ms close animation ends.
        shopDiamondCancelButton.setOnClickListener(v -> {
            playButtonSound(ClassicGame18.this);
            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);
            shopDiamondLayout.startAnimation(popupCloseAnim);
            new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shopDiamondLayout.setVisibility(View.GONE);
                            shopDiamondLayout.clearAnimation();
                        }
                    }, 200);

        });

        // Same as the cancel button above: it enables the items and closes the shop popup.
        shopDiamondExitButton.setOnClickListener(v -> {
            playButtonSound(ClassicGame18.this);
            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);
            shopDiamondLayout.startAnimation(popupCloseAnim);
            new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shopDiamondLayout.setVisibility(View.GONE);
                            shopDiamondLayout.clearAnimation();
                        }
                    }, 200);

        });


        // Both shop items are disabled while this buy is handled. They are enabled again either
        // after the shine sequence or straight away when the player lacks gold.
        buyGoldButton.setOnClickListener(v -> {
            playButtonSound(ClassicGame18.this);
            diamondItemLayout.setEnabled(false);
            adsItemLayout.setEnabled(false);
            // 1000 gold buys 5 diamonds. For example, 2500 gold and 10 diamonds become 1500 gold
            // and 15 diamonds, and both values are written to the user's row.
            if (userGold >= 1000) {
                userDiamonds += 5;
                userGold -= 1000;
                // Diamonds and gold are saved in two separate updates to the same row, each with
                // its own open and close.
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("diamond", userDiamonds);
                db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                db.close();

                db = databaseHelper.getWritableDatabase();
                values = new ContentValues();
                values.put("gold", userGold);
                db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                db.close();

                diamondText.setText(String.valueOf(userDiamonds));

                // The shine shows the 5 diamonds just bought, and the same 1500 ms and 400 ms
                // timing as in d closes the shop.
                shineText.setText("5");

                playItemBoughtSound();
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
                // With under 1000 gold nothing is charged; a toast explains why and the items are
                // enabled again.
                Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);
            }

        });

        // Opens ClassicModeActivity and finishes this one, so going back from there does not
        // return to the abandoned level.
        exitYesButton.setOnClickListener(v -> {
            playButtonSound(ClassicGame18.this);
            Intent intent = new Intent(getApplicationContext(), ClassicModeActivity.class);
            startActivity(intent);
            finish();
        });

        // Both exit buttons are disabled right away so a double tap cannot act twice. After the
        // 200 ms close animation the dialog and overlay are hidden and play resumes.
        exitNoButton.setOnClickListener(v -> {
            playButtonSound(ClassicGame18.this);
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
        });


        // Both shop items are disabled before the connection check. The flow is started only when
        // a mobile or wifi network reports CONNECTED.
        buyMoneyButton.setOnClickListener(v->{
            playButtonSound(ClassicGame18.this);
            diamondItemLayout.setEnabled(false);
            adsItemLayout.setEnabled(false);
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Devices without a mobile or wifi radio report no network info for that type
            NetworkInfo mobileInfo = conMgr.getNetworkInfo(0);
            NetworkInfo wifiInfo = conMgr.getNetworkInfo(1);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                // Builds the flow parameters from the first entry of skuDetailsList, which the
                // product query filled, and passes them with this activity to billingClient.b.
                d_2.a_2 billingFlowParamsBuilder = new d_2.a_2();
                SkuDetails skuDetails = skuDetailsList.get(0);
                billingFlowParamsBuilder.b(skuDetails);
                d_2 billingFlowParams = billingFlowParamsBuilder.a();
                billingClient.b(ClassicGame18.this, billingFlowParams);


            } else {
                // Without a connection the player only gets a toast; no flow is started.
                Log.e("Internet Connection", "Internet Connection Failed");
                Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
            }

        });

        // Must run after levelNumber is read and after moveText and addPointsText are found,
        // because it writes the starting moves and the "+points" label. For a level above 200,
        // this first call leaves movesLeft, totalPairs and pointsForLevel at 0.
        updateLevelSettings();
        // For a level already completed, the gold reward drops to 5. This must come after
        // updateLevelSettings, because that call overwrites goldReward with the tier's value.
        if (levelCompleted==1){
            goldReward = 5;
        }

        // Each card is made of a container (the tap target), a front image view and a back image
        // view, all looked up by their numbered ids.
        cardContainer1 = findViewById(R.id.dynamic18_con1);
        cardContainer2 = findViewById(R.id.dynamic18_con2);
        cardContainer3 = findViewById(R.id.dynamic18_con3);
        cardContainer4 = findViewById(R.id.dynamic18_con4);
        cardContainer5 = findViewById(R.id.dynamic18_con5);
        cardContainer6 = findViewById(R.id.dynamic18_con6);
        cardContainer7 = findViewById(R.id.dynamic18_con7);
        cardContainer8 = findViewById(R.id.dynamic18_con8);
        cardContainer9 = findViewById(R.id.dynamic18_con9);
        cardContainer10 = findViewById(R.id.dynamic18_con10);
        cardContainer11 = findViewById(R.id.dynamic18_con11);
        cardContainer12 = findViewById(R.id.dynamic18_con12);
        cardContainer13 = findViewById(R.id.dynamic18_con13);
        cardContainer14 = findViewById(R.id.dynamic18_con14);
        cardContainer15 = findViewById(R.id.dynamic18_con15);
        cardContainer16 = findViewById(R.id.dynamic18_con16);
        cardContainer17 = findViewById(R.id.dynamic18_con17);
        cardContainer18 = findViewById(R.id.dynamic18_con18);

        cardFrontImage1 = findViewById(R.id.dynamic18_cardFront1);
        cardFrontImage2 = findViewById(R.id.dynamic18_cardFront2);
        cardFrontImage3 = findViewById(R.id.dynamic18_cardFront3);
        cardFrontImage4 = findViewById(R.id.dynamic18_cardFront4);
        cardFrontImage5 = findViewById(R.id.dynamic18_cardFront5);
        cardFrontImage6 = findViewById(R.id.dynamic18_cardFront6);
        cardFrontImage7 = findViewById(R.id.dynamic18_cardFront7);
        cardFrontImage8 = findViewById(R.id.dynamic18_cardFront8);
        cardFrontImage9 = findViewById(R.id.dynamic18_cardFront9);
        cardFrontImage10 = findViewById(R.id.dynamic18_cardFront10);
        cardFrontImage11 = findViewById(R.id.dynamic18_cardFront11);
        cardFrontImage12 = findViewById(R.id.dynamic18_cardFront12);
        cardFrontImage13 = findViewById(R.id.dynamic18_cardFront13);
        cardFrontImage14 = findViewById(R.id.dynamic18_cardFront14);
        cardFrontImage15 = findViewById(R.id.dynamic18_cardFront15);
        cardFrontImage16 = findViewById(R.id.dynamic18_cardFront16);
        cardFrontImage17 = findViewById(R.id.dynamic18_cardFront17);
        cardFrontImage18 = findViewById(R.id.dynamic18_cardFront18);

        cardBackImage1 = findViewById(R.id.dynamic18_cardBack1);
        cardBackImage2 = findViewById(R.id.dynamic18_cardBack2);
        cardBackImage3 = findViewById(R.id.dynamic18_cardBack3);
        cardBackImage4 = findViewById(R.id.dynamic18_cardBack4);
        cardBackImage5 = findViewById(R.id.dynamic18_cardBack5);
        cardBackImage6 = findViewById(R.id.dynamic18_cardBack6);
        cardBackImage7 = findViewById(R.id.dynamic18_cardBack7);
        cardBackImage8 = findViewById(R.id.dynamic18_cardBack8);
        cardBackImage9 = findViewById(R.id.dynamic18_cardBack9);
        cardBackImage10 = findViewById(R.id.dynamic18_cardBack10);
        cardBackImage11 = findViewById(R.id.dynamic18_cardBack11);
        cardBackImage12 = findViewById(R.id.dynamic18_cardBack12);
        cardBackImage13 = findViewById(R.id.dynamic18_cardBack13);
        cardBackImage14 = findViewById(R.id.dynamic18_cardBack14);
        cardBackImage15 = findViewById(R.id.dynamic18_cardBack15);
        cardBackImage16 = findViewById(R.id.dynamic18_cardBack16);
        cardBackImage17 = findViewById(R.id.dynamic18_cardBack17);
        cardBackImage18 = findViewById(R.id.dynamic18_cardBack18);

        // Nine pictures fill eighteen cards, since each picture is dealt twice.
        cardResourceNames = new String[9];
        List<String> imageNames = new ArrayList<>();

        // The image pool holds image1..image220, because the loop stops before 221. The flag pool
        // holds flag1..flag199.
        if (radioMode == 1) {
            int cardCounter = 1;
            while (cardCounter < 221) {
                imageNames.add("image" + cardCounter);
                cardCounter++;
        }
        }else {
            int cardCounter = 1;
            while (cardCounter < 200) {
                imageNames.add("flag" + cardCounter);
                cardCounter++;
            }

        }


        // Shuffling the whole pool and taking the first nine entries gives nine different names,
        // because the pool itself has no repeats.
        Collections.shuffle(imageNames);

        for (int i = 0; i < cardResourceNames.length; i++) {
            cardResourceNames[i] = imageNames.get(i);
        }

        cardName1 = cardResourceNames[0];
        cardName2 = cardResourceNames[1];
        cardName3 = cardResourceNames[2];
        cardName4 = cardResourceNames[3];
        cardName5 = cardResourceNames[4];
        cardName6 = cardResourceNames[5];
        cardName7 = cardResourceNames[6];
        cardName8 = cardResourceNames[7];
        cardName9 = cardResourceNames[8];

        // Each of the nine names is listed twice. The two entries of a pair are the same String
        // object, which the reference comparison in onCardSelected depends on.
        String[] cardNamesList = new String[]{cardName1, cardName2, cardName3, cardName4, cardName5,
                cardName6, cardName7, cardName8, cardName9, cardName1, cardName2, cardName3, cardName4,
                cardName5, cardName6, cardName7, cardName8, cardName9};

        // The list is a fixed-size view over the array, so shuffling it reorders cardNamesList in
        // place.
        List<String> cardNames = Arrays.asList(cardNamesList);


        Collections.shuffle(cardNames);

        // After the shuffle, position N in the list decides the picture on card N. For example, if
        // positions 0 and 11 both hold the same name, cards 1 and 12 form a pair.
        cardName1 = cardNames.get(0);
        cardName2 = cardNames.get(1);
        cardName3 = cardNames.get(2);
        cardName4 = cardNames.get(3);
        cardName5 = cardNames.get(4);
        cardName6 = cardNames.get(5);
        cardName7 = cardNames.get(6);
        cardName8 = cardNames.get(7);
        cardName9 = cardNames.get(8);
        cardName10 = cardNames.get(9);
        cardName11 = cardNames.get(10);
        cardName12 = cardNames.get(11);
        cardName13 = cardNames.get(12);
        cardName14 = cardNames.get(13);
        cardName15 = cardNames.get(14);
        cardName16 = cardNames.get(15);
        cardName17 = cardNames.get(16);
        cardName18 = cardNames.get(17);

        // Copied into a LinkedList so that matched containers can be removed later.
        cardList = new LinkedList<>(Arrays.asList(cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5,
                cardContainer6, cardContainer7, cardContainer8, cardContainer9, cardContainer10, cardContainer11, cardContainer12,
                cardContainer13, cardContainer14, cardContainer15, cardContainer16, cardContainer17, cardContainer18));

        // Each back view's tag stores its card's picture name, so code that has only the view can
        // still tell which picture it shows.
        cardBackImage1.setTag(cardName1);
        cardBackImage2.setTag(cardName2);
        cardBackImage3.setTag(cardName3);
        cardBackImage4.setTag(cardName4);
        cardBackImage5.setTag(cardName5);
        cardBackImage6.setTag(cardName6);
        cardBackImage7.setTag(cardName7);
        cardBackImage8.setTag(cardName8);
        cardBackImage9.setTag(cardName9);
        cardBackImage10.setTag(cardName10);
        cardBackImage11.setTag(cardName11);
        cardBackImage12.setTag(cardName12);
        cardBackImage13.setTag(cardName13);
        cardBackImage14.setTag(cardName14);
        cardBackImage15.setTag(cardName15);
        cardBackImage16.setTag(cardName16);
        cardBackImage17.setTag(cardName17);
        cardBackImage18.setTag(cardName18);

        // The picture is looked up by name at run time and drawn on the back view, which the flip
        // brings into sight.
        cardBackImage1.setImageResource(getResources().getIdentifier(cardName1, "drawable", getPackageName()));
        cardBackImage2.setImageResource(getResources().getIdentifier(cardName2, "drawable", getPackageName()));
        cardBackImage3.setImageResource(getResources().getIdentifier(cardName3, "drawable", getPackageName()));
        cardBackImage4.setImageResource(getResources().getIdentifier(cardName4, "drawable", getPackageName()));
        cardBackImage5.setImageResource(getResources().getIdentifier(cardName5, "drawable", getPackageName()));
        cardBackImage6.setImageResource(getResources().getIdentifier(cardName6, "drawable", getPackageName()));
        cardBackImage7.setImageResource(getResources().getIdentifier(cardName7, "drawable", getPackageName()));
        cardBackImage8.setImageResource(getResources().getIdentifier(cardName8, "drawable", getPackageName()));
        cardBackImage9.setImageResource(getResources().getIdentifier(cardName9, "drawable", getPackageName()));
        cardBackImage10.setImageResource(getResources().getIdentifier(cardName10, "drawable", getPackageName()));
        cardBackImage11.setImageResource(getResources().getIdentifier(cardName11, "drawable", getPackageName()));
        cardBackImage12.setImageResource(getResources().getIdentifier(cardName12, "drawable", getPackageName()));
        cardBackImage13.setImageResource(getResources().getIdentifier(cardName13, "drawable", getPackageName()));
        cardBackImage14.setImageResource(getResources().getIdentifier(cardName14, "drawable", getPackageName()));
        cardBackImage15.setImageResource(getResources().getIdentifier(cardName15, "drawable", getPackageName()));
        cardBackImage16.setImageResource(getResources().getIdentifier(cardName16, "drawable", getPackageName()));
        cardBackImage17.setImageResource(getResources().getIdentifier(cardName17, "drawable", getPackageName()));
        cardBackImage18.setImageResource(getResources().getIdentifier(cardName18, "drawable", getPackageName()));

        // The container is disabled before anything else, so a second tap on the same face-up card
        // cannot count as the other half of a pair. Fresh animator sets are inflated on each tap
        // because setTarget binds them to this card's two views. onCardSelected then records the
        // card.
        cardContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer1.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage1.setCameraDistance(cameraDistance);
                cardFrontImage1.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage1);
                frontAnim.setTarget(cardBackImage1);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer1, cardFrontImage1, cardBackImage1, cardName1);
            }
        });

        // Same flip and selection as card 1, using card 2's views and picture name.
        cardContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer2.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage2.setCameraDistance(cameraDistance);
                cardFrontImage2.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage2);
                frontAnim.setTarget(cardBackImage2);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer2, cardFrontImage2, cardBackImage2, cardName2);
            }
        });

        // Cards 3 to 18 repeat card 1's handler exactly, each with its own numbered views and
        // name.
        cardContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer3.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage3.setCameraDistance(cameraDistance);
                cardFrontImage3.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage3);
                frontAnim.setTarget(cardBackImage3);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer3, cardFrontImage3, cardBackImage3, cardName3);
            }
        });

        cardContainer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer4.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage4.setCameraDistance(cameraDistance);
                cardFrontImage4.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage4);
                frontAnim.setTarget(cardBackImage4);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer4, cardFrontImage4, cardBackImage4, cardName4);
            }
        });

        cardContainer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer5.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage5.setCameraDistance(cameraDistance);
                cardFrontImage5.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage5);
                frontAnim.setTarget(cardBackImage5);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer5, cardFrontImage5, cardBackImage5, cardName5);
            }
        });

        cardContainer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer6.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage6.setCameraDistance(cameraDistance);
                cardFrontImage6.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage6);
                frontAnim.setTarget(cardBackImage6);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer6, cardFrontImage6, cardBackImage6, cardName6);
            }
        });

        cardContainer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer7.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage7.setCameraDistance(cameraDistance);
                cardFrontImage7.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage7);
                frontAnim.setTarget(cardBackImage7);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer7, cardFrontImage7, cardBackImage7, cardName7);
            }
        });

        cardContainer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer8.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage8.setCameraDistance(cameraDistance);
                cardFrontImage8.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage8);
                frontAnim.setTarget(cardBackImage8);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer8, cardFrontImage8, cardBackImage8, cardName8);
            }
        });

        // Card 9's handler; its name may match any of the other seventeen cards, depending on the
        // shuffle.
        cardContainer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer9.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage9.setCameraDistance(cameraDistance);
                cardFrontImage9.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage9);
                frontAnim.setTarget(cardBackImage9);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer9, cardFrontImage9, cardBackImage9, cardName9);
            }
        });

        cardContainer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer10.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage10.setCameraDistance(cameraDistance);
                cardFrontImage10.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage10);
                frontAnim.setTarget(cardBackImage10);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer10, cardFrontImage10, cardBackImage10, cardName10);
            }
        });

        cardContainer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer11.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage11.setCameraDistance(cameraDistance);
                cardFrontImage11.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage11);
                frontAnim.setTarget(cardBackImage11);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer11, cardFrontImage11, cardBackImage11, cardName11);
            }
        });

        cardContainer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer12.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage12.setCameraDistance(cameraDistance);
                cardFrontImage12.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage12);
                frontAnim.setTarget(cardBackImage12);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer12, cardFrontImage12, cardBackImage12, cardName12);
            }
        });

        cardContainer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer13.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage13.setCameraDistance(cameraDistance);
                cardFrontImage13.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage13);
                frontAnim.setTarget(cardBackImage13);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer13, cardFrontImage13, cardBackImage13, cardName13);
            }
        });

        cardContainer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer14.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage14.setCameraDistance(cameraDistance);
                cardFrontImage14.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage14);
                frontAnim.setTarget(cardBackImage14);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer14, cardFrontImage14, cardBackImage14, cardName14);
            }
        });

        cardContainer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer15.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage15.setCameraDistance(cameraDistance);
                cardFrontImage15.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage15);
                frontAnim.setTarget(cardBackImage15);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer15, cardFrontImage15, cardBackImage15, cardName15);
            }
        });

        cardContainer16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer16.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage16.setCameraDistance(cameraDistance);
                cardFrontImage16.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage16);
                frontAnim.setTarget(cardBackImage16);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer16, cardFrontImage16, cardBackImage16, cardName16);
            }
        });

        cardContainer17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer17.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage17.setCameraDistance(cameraDistance);
                cardFrontImage17.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage17);
                frontAnim.setTarget(cardBackImage17);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer17, cardFrontImage17, cardBackImage17, cardName17);
            }
        });

        // The last card's handler. All eighteen cards must have one, because setCardsEnabled
        // re-enables every container together.
        cardContainer18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardContainer18.setEnabled(false);
                AnimatorSet backAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet frontAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage18.setCameraDistance(cameraDistance);
                cardFrontImage18.setCameraDistance(cameraDistance);
                backAnim.setTarget(cardFrontImage18);
                frontAnim.setTarget(cardBackImage18);
                backAnim.start();
                frontAnim.start();
                onCardSelected(ClassicGame18.this, cardContainer18, cardFrontImage18, cardBackImage18, cardName18);
            }
        });

    }

    /**
     * Sets the level's rules from levelNumber in tiers of five or ten levels: starting moves, the
     * number of pairs needed to win, points per pair, three group sizes derived from them, and the
     * gold reward. It then shows the moves and the per-pair points. The board always holds nine
     * pairs, so in most tiers the level ends before every card is turned.
     */
    public final void updateLevelSettings(){
        // Level numbers below 1 use the first tier; levels above 200 keep the current values
        switch (Math.max(levelNumber, 1)) {
            // Levels 1 to 10 give 10 moves and 3 pairs at 10 points each, so the group sizes are
            // 30, 40 and 60, with 30 gold.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                movesLeft = 10;
                totalPairs = 3;
                pointsForLevel = 10;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 30;
                break;

            // Levels 11 to 15 give 9 moves and 12 points, so the group sizes are 36, 60 and 72.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                movesLeft = 9;
                totalPairs = 3;
                pointsForLevel = 12;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 32;
                break;

            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                movesLeft = 8;
                totalPairs = 3;
                pointsForLevel = 14;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 34;
                break;

            // This tier alone derives the sizes differently. With 16 points and 3 pairs they are
            // 48 - 16 = 32, then 48 and 64, all with only 6 moves.
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                movesLeft = 6;
                totalPairs = 3;
                pointsForLevel = 16;
                smallGroupSize = totalPairs*pointsForLevel-pointsForLevel;
                mediumGroupSize=totalPairs*pointsForLevel;
                largeGroupSize = totalPairs*pointsForLevel+pointsForLevel;
                goldReward = 36;
                break;

            // The first tier that needs 4 pairs. With 18 points the sizes are 72, 108 and 144,
            // with 12 moves and 40 gold.
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                movesLeft = 12;
                totalPairs = 4;
                pointsForLevel = 18;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 40;
                break;

            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
                movesLeft = 11;
                totalPairs = 4;
                pointsForLevel = 20;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 42;
                break;

            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                movesLeft = 10;
                totalPairs = 4;
                pointsForLevel = 22;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 44;
                break;

            // With 24 points and 4 pairs the sizes are 96, 120 and 144, on 9 moves.
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                movesLeft = 9;
                totalPairs = 4;
                pointsForLevel = 24;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 46;
                break;

            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
                movesLeft = 8;
                totalPairs = 4;
                pointsForLevel = 26;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 46;
                break;

            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
                movesLeft = 7;
                totalPairs = 4;
                pointsForLevel = 28;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 48;
                break;

            // The first 5-pair tier. 14 moves and 30 points give sizes 150, 210 and 270, with 50
            // gold.
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
                movesLeft = 14;
                totalPairs = 5;
                pointsForLevel = 30;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 50;
                break;
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
                movesLeft = 13;
                totalPairs = 5;
                pointsForLevel = 32;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 52;
                break;

            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
                movesLeft = 12;
                totalPairs = 5;
                pointsForLevel = 34;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 54;
                break;

            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                movesLeft = 10;
                totalPairs = 5;
                pointsForLevel = 36;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 54;
                break;

            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
                movesLeft = 8;
                totalPairs = 5;
                pointsForLevel = 38;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 56;
                break;

            // The first 6-pair tier. 16 moves and 40 points give 240, 320 and 400, with 60 gold.
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
                movesLeft = 16;
                totalPairs = 6;
                pointsForLevel = 40;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 60;
                break;

            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                movesLeft = 14;
                totalPairs = 6;
                pointsForLevel = 42;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 62;
                break;

            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
                movesLeft = 13;
                totalPairs = 6;
                pointsForLevel = 44;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 64;
                break;

            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
                movesLeft = 12;
                totalPairs = 6;
                pointsForLevel = 46;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 64;
                break;

            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                movesLeft = 10;
                totalPairs = 6;
                pointsForLevel = 48;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 66;
                break;

            // These levels use 46 points and 64 gold, which are the values from levels 111 to 115,
            // with 9 moves.
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
                movesLeft = 9;
                totalPairs = 6;
                pointsForLevel = 46;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 64;
                break;

            // The first 8-pair tier. 17 moves and 48 points give sizes 384, 480 and 624.
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
                movesLeft = 17;
                totalPairs = 8;
                pointsForLevel = 48;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*5;
                goldReward = 66;
                break;

            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
                movesLeft = 15;
                totalPairs = 8;
                pointsForLevel = 50;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 68;
                break;

            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
                movesLeft = 13;
                totalPairs = 8;
                pointsForLevel = 52;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 70;
                break;

            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
                movesLeft = 12;
                totalPairs = 8;
                pointsForLevel = 54;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 70;
                break;

            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
                movesLeft = 11;
                totalPairs = 8;
                pointsForLevel = 56;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 72;
                break;

            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
                movesLeft = 10;
                totalPairs = 8;
                pointsForLevel = 58;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 74;
                break;

            // From here on the level needs all 9 pairs on the board. 19 moves and 60 points give
            // 540, 660 and 780.
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
                movesLeft = 19;
                totalPairs = 9;
                pointsForLevel = 60;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 76;
                break;

            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
                movesLeft = 18;
                totalPairs = 9;
                pointsForLevel = 62;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*5;
                goldReward = 78;
                break;

            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
                movesLeft = 17;
                totalPairs = 9;
                pointsForLevel = 64;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*4;
                goldReward = 78;
                break;

            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
                movesLeft = 16;
                totalPairs = 9;
                pointsForLevel = 66;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 80;
                break;

            case 186:
            case 187:
            case 188:
            case 189:
            case 190:
                movesLeft = 16;
                totalPairs = 9;
                pointsForLevel = 68;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 80;
                break;

            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
                movesLeft = 15;
                totalPairs = 9;
                pointsForLevel = 70;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel*2;
                largeGroupSize = smallGroupSize+pointsForLevel*3;
                goldReward = 82;
                break;

            // The last tier: 14 moves to find all 9 pairs at 72 points each, giving 648, 720 and
            // 792, with 90 gold.
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
                movesLeft = 14;
                totalPairs = 9;
                pointsForLevel = 72;
                smallGroupSize = totalPairs*pointsForLevel;
                mediumGroupSize=smallGroupSize+pointsForLevel;
                largeGroupSize = smallGroupSize+pointsForLevel*2;
                goldReward = 90;
                break;

            // Any level number above 200 matches no case, so every rule field keeps the value it
            // already held.
            default:
                break;

        }

        // The move counter and the "+points" label are refreshed from whatever values the switch
        // left.
        moveText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + pointsForLevel);
    }

    /**
     * Records one card tap. The first tap of an attempt only stores the card. The second disables
     * the board, spends a move and compares the two names. A match removes both cards from
     * cardList and schedules scoring and hiding, then either finishes the level or checks for zero
     * moves. A mismatch schedules the flip-back. It is static and works through game, so every
     * change lands on the activity's shared fields.
     */
    public static void onCardSelected(ClassicGame18 game, ConstraintLayout cardContainer, ImageView cardImageView,
                                ImageView cardImageView2, String selectedCard) {

        // Incremented before the parity test: a value of 1 means this tap opens an attempt, and 2
        // means it closes one.
        game.clickCount++;
        Log.e("hamle", String.valueOf(game.clickCount));

        if (game.clickCount % 2 == 1) {

            // The first card's name, container and both image views are kept, so the second tap
            // can compare against them and the posted tasks can act on them.
            game.firstCardName = selectedCard;
            game.secondCardName="";
            Log.e("birinciSecim", selectedCard);
            game.firstCardLayout = cardContainer;
            game.firstCardFront = cardImageView;
            game.firstCardBack = cardImageView2;
            Log.e("birinciCard", String.valueOf(cardImageView2));
        } else if (game.clickCount % 2 == 0) {
            // The whole board and the pause button are disabled while the pair is resolved, so a
            // third card cannot be turned during the animations.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);
            // A move is spent only on the second tap of each attempt. For example, 10 moves allow
            // 10 pair attempts.
            game.movesLeft--;
            game.wrongAttempts ++;

            game.moveText.setText(String.valueOf(game.movesLeft));

            // The second card's name and views are stored next to the first card's before the
            // comparison.
            game.secondCardName = selectedCard;
            Log.e("ikinciSecim", selectedCard);
            game.secondCardLayout = cardContainer;
            game.secondCardFront = cardImageView;
            game.secondCardBack = cardImageView2;
            Log.e("ikinciCard", String.valueOf(cardImageView2));

            // Both cards of a pair share the same String instance, so a reference check finds a match
            if (game.secondCardName != ""){
            if (game.firstCardName==game.secondCardName){

                // Both matched containers leave cardList, which from then on lists only the cards
                // still in play.
                Log.e("listRandom", String.valueOf(game.cardList));
                game.cardList.remove(game.firstCardLayout);
                game.cardList.remove(game.secondCardLayout);
                Log.e("New listRandom", String.valueOf(game.cardList));
                game.matchedPairs++;

                // The score update runs 800 ms later and the matched cards are hidden at 1045 ms,
                // after the flip has had time to show the pair. This method itself does not
                // re-enable the board on this path.
                new Handler().postDelayed(new ScoreTickRunnable(game), 800);
                new Handler().postDelayed(new HideViewsRunnable(game), 1045);

                // The level is won when the pairs found equal totalPairs, for example after the
                // third match on levels 1 to 10.
                if (game.matchedPairs==game.totalPairs){
                    game.savedMovesLeft = game.movesLeft;
                    // With moves left over, the save runs at 1500 ms and the result screen at 3800
                    // ms, both after the score tick at 800 ms.
                    if (game.savedMovesLeft > 0) {
                        new Handler().postDelayed(new SaveProgressTask(game), 1500);
                        new Handler().postDelayed(new Classic18ResultLauncher(game), 3800);

                    }else {
                        // This pair's points reach the level score only when ScoreTickRunnable runs, 800 ms from now
                        game.userPoints += game.pointsReward + game.pointsForLevel;
                        // The tier's goldReward (5 for a level already completed) is added and
                        // saved together with the current diamonds.
                        game.userGold += game.goldReward;
                        SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("gold", game.userGold);
                        values.put("diamond", game.userDiamonds);
                        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                        db.close();

                        db = game.databaseHelper.getWritableDatabase();
                        values = new ContentValues();
                        values.put("user_level", game.userLevel);
                        values.put("user_points", game.userPoints);
                        // level_progress is updated by game mode, not by id, so every row with
                        // that mode gets the new level and points.
                        db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.savedGameMode)});
                        db.close();
                        // The result screen for this path opens after 2000 ms, once the updates
                        // above are already saved.
                        new Handler().postDelayed(new Classic18ResultLauncherB(game), 2000);

                    }

                }else if (game.movesLeft==0){
                    // A match that leaves no moves but pairs still to find ends the attempt: the
                    // board stays disabled and GameStartTask runs after 1500 ms.
                    game.setCardsEnabled(false);
                    new Handler().postDelayed(new GameStartTask(game), 1500);
                }

            }else {
                // A wrong pair is flipped back by CardFlipTask after 1300 ms, giving the player
                // time to see both pictures.
                new Handler().postDelayed(new CardFlipTask(game), 1300);

            } }

            // Reset at the end of every second tap, so the next tap opens a new attempt whatever
            // the outcome.
            game.clickCount=0;

        }
    }

    /**
     * Sets all eighteen containers through their own fields, not through cardList, so cards
     * already matched receive the same state as the rest.
     */
    public final void setCardsEnabled(boolean isEnabled){

    cardContainer1.setEnabled(isEnabled);
    cardContainer2.setEnabled(isEnabled);
    cardContainer3.setEnabled(isEnabled);
    cardContainer4.setEnabled(isEnabled);
    cardContainer5.setEnabled(isEnabled);
    cardContainer6.setEnabled(isEnabled);
    cardContainer7.setEnabled(isEnabled);
    cardContainer8.setEnabled(isEnabled);
    cardContainer9.setEnabled(isEnabled);
    cardContainer10.setEnabled(isEnabled);
    cardContainer11.setEnabled(isEnabled);
    cardContainer12.setEnabled(isEnabled);
    cardContainer13.setEnabled(isEnabled);
    cardContainer14.setEnabled(isEnabled);
    cardContainer15.setEnabled(isEnabled);
    cardContainer16.setEnabled(isEnabled);
    cardContainer17.setEnabled(isEnabled);
    cardContainer18.setEnabled(isEnabled);

    // A card turned up and waiting for its partner stays out of play.
    if (isEnabled && clickCount % 2 == 1 && firstCardLayout != null) {
    firstCardLayout.setEnabled(false);
    }
    }

    /**
     * Called from the MobileAds completion listener in onCreate. The result of the load goes to a
     * ClassicGame18AdLoadCallback built with this activity.
     */
    private void loadRewardedAd() {

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        RewardedAd.load(ClassicGame18.this, "ca-app-pub-0000000000000000/0000000000",
                adRequestBuilder.build(), new ClassicGame18AdLoadCallback(this));

    }


    /**
     * Does not call super, so Back never closes the screen directly. It disables the board and
     * pause button, enables the exit dialog's buttons and shows the dialog over the dim overlay.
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
     * Each of the first three rewards adds 3 moves, hides the level-failed popup and the overlay,
     * and enables the board again. For example, a player stuck at 0 moves can go on with 3.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");

        // Counted before the cap check, so a fourth or later reward still raises rewardCount but
        // grants nothing.
        rewardCount++;
        if (rewardCount<=3){
            movesLeft+=3;
            moveText.setText(String.valueOf(movesLeft));
            levelFailedLayout.setVisibility(View.GONE);
            darkenLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            // After the first and second rewards the label changes from its starting "1" to "3"
            // and then "5".
            if (rewardCount==1){
                diamondCountText.setText("3");
            }else if (rewardCount==2){
                diamondCountText.setText("5");
            }else if (rewardCount==3){
                // The third reward greys out all four item layouts and disables the two top ones,
                // so no more help can be taken in this level.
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
     * Plays the purchase sound only when volume is on, and releases the player after 1000 ms so it
     * does not stay allocated.
     */
    public final void playItemBoughtSound() {
        if (volumeOn) {
            final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            mp.setVolume(1f, 1f);
            mp.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mp.release();
                }
            }, 1000);
        }
    }

    /**
     * Static so it can be called with the activity from lambdas and other classes. The button
     * sound plays only when volume is on, and the player goes to PlayerReleaser18A after 500 ms.
     */
    public static void playButtonSound(ClassicGame18 game) {
        if (game.volumeOn) {
            MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            mp.setVolume(1f, 1f);
            mp.start();
            new Handler().postDelayed(new PlayerReleaser18A(game, mp), 500);
        }
    }


    /**
     * Enabled shows buybutonpink and disabled shows the hover image, the same image onCreate sets
     * before the billing setup finishes.
     */
    public static void setBuyButtonState(ClassicGame18 game, boolean enabled){
        game.buyMoneyButton.setEnabled(enabled);
        game.buyMoneyButton.setImageResource(enabled?R.drawable.buybutonpink:R.drawable.buy_pink_button_hover);
    }


    /**
     * These lifecycle overrides only call super. No game state is saved or restored when the
     * activity pauses, stops or is destroyed.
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

    @Override
    public void onRestart() {
        super.onRestart();

    }



}
