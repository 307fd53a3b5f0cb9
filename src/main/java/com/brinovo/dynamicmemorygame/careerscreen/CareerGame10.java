/*
 * Runs one career memory round on a ten-card board. onCreate reads the LevelData passed as
 * "nesne", loads the user_progress and level_progress rows, and calls setupLevel to set moves,
 * pairs, points, thresholds and gold from the level number. It then deals five random pictures
 * twice onto the cards and wires every button. Each card tap flips that card and calls
 * onCardSelected, which counts taps in clickCount, compares the second pick with the first, and
 * hands matches, misses, wins and losses to delayed app.career.effects tasks that receive this
 * activity and read its public fields. The shop's money purchases go through the client built in
 * onCreate and come back in d, and rewarded ads add moves through onUserEarnedReward. Every path
 * that blocks or reopens the whole board goes through setCardsEnabled.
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

import app.util.GameUtils;
import app.career.effects.AdLoadCallback;
import app.career.effects.CardFlipStarter2;
import app.career.effects.CardXPositionListener;
import app.career.effects.CardYPositionListener;
import app.career.effects.CareerGame10AltSoundRelease;
import app.career.effects.CareerGame10CardXListener;
import app.career.effects.CareerGame10CardYListener;
import app.career.effects.GameSetupTask;
import app.career.effects.IndexedXResetListener;
import app.career.effects.MediaReleaseRunnable;
import app.career.effects.NextCardXSetter;
import app.career.effects.NextCardYSetter;
import app.career.effects.ReenableButtonTask;
import app.career.effects.ResultLaunchTask;
import app.career.effects.ResultNavigateTask;
import app.career.effects.RoundEndUpdater;
import app.career.effects.ScoreUpdateTask2;
import app.career.effects.StateCheckTask;
import app.career.effects.YResetListener;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

/**
 * Implements f, whose d override below receives a result object and a list of Purchase, and
 * OnUserEarnedRewardListener, whose onUserEarnedReward grants moves. Nearly all state is public,
 * and the delayed tasks are handed this activity.
 */
public class CareerGame10 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    /**
     * Not assigned in this class. The load callback AdLoadCallback is given this activity instead.
     */
    public RewardedAd rewardedAd;

    /**
     * Shows the price that the details request reports for the diamond200 entry.
     */
    public TextView priceText;

    public ConstraintLayout baseLayout, dimLayout, firstSelectedLayout, secondSelectedLayout,
                             settingsLayout, shopDiamondLayout, exitLayout, shineLayout,
                             itemDiamondLayout, itemAdsLayout, bottomDiamondLayout, bottomAdsLayout, levelFailedLayout;

    /**
     * Round state. movesLeft drops by one and wrongMoves rises by one on every second pick,
     * matched or not. matchedPairs counts up to pairsNeeded, and clickCount is 1 only while a
     * first card waits. savedUserLevel holds the next level's number, and userId, userGold and
     * userDiamonds come from the last user_progress row.
     */
    public int userId, userDiamonds, userGold, userPoints, levelKey, levelNumber, levelCompleted, levelLocked, levelId,
                rewardCount, specialMode, bonusCount1, bonusCount2, pairsNeeded, matchedPairs, addedPoints,
                lowerThreshold, middleThreshold, upperThreshold, goldBonus, pointsBonus, pendingReward, unusedCounter1,
                movesLeft, movesAtWin, clickCount, wrongMoves, savedUserLevel, radioMode, adCount,
                firstX, firstY, secondX, secondY;

    public float distanceX, distanceY, residualX, residualY;

    public ImageButton pauseButton, volumeButton, settingsCancelButton, settingsExitButton, shopDiamondCancelButton,
                        shopDiamondExitButton, shopBuyMoneyButton, shopBuyGoldButton, exitYesButton,
                        exitNoButton, cancelEnergyButton;

    public TextView moveText, shineText, addPointsText, diamondText, bonusText, levelText, lifeText, scoreText;

    public ImageView lowEnergyImage, cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, cardFront9, cardFront10,
                            cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9, cardBack10,
                            unusedImageView, unusedImageView2, unusedImageView3, unusedImageView4,
                            shineImage, shineDiamondImage;

    public Animation darkenAnim, levelCompletedAnim, popupAnim, popupCloseAnim, pointsAnim, scaleAnim, wobbleAnim, shineImageAnim, shineDiamondAnim, shineTextAnim;

    /**
     * gameMode comes from the "game_mode" extra and filters the level_progress query. card1Name to
     * card10Name hold the picture name dealt to each of the ten containers.
     */
    public String gameMode, savedGameMode, onCardRevealed = "Career10", firstSelectedName, secondSelectedName, card1Name, card2Name,
                    card3Name, card4Name, card5Name, card6Name, card7Name, card8Name, card9Name, card10Name,
                    volumeSetting;

    /**
     * The five different picture names drawn for this round; each is dealt to two cards.
     */
    public String[] selectedCardNames;

    public c.a.a.a.a_2 billingClient;

    /**
     * The user_progress rows read once in onCreate. The last row supplies userId, gold and
     * diamonds.
     */
    public ArrayList<GameResult> userProgressList;
    /**
     * The level_progress rows for this mode. The last row supplies userPoints and savedGameMode.
     */
    public ArrayList<LevelSnapshot> levelProgressList;
    /**
     * The career rows named levelNumber + 1. The list is empty after the last level.
     */
    public ArrayList<LevelData> nextLevelList;

    public ConstraintLayout cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5,
                             cardContainer6, cardContainer7, cardContainer8, cardContainer9, cardContainer10;

    /**
     * The row passed as "nesne". onCreate reads its fields right away, so the extra must be
     * present.
     */
    public LevelData levelInfo;

    public GameDatabaseHelper databaseHelper;

    public SharedPreferences volumePrefs, radioPrefs, adPrefs;
    public SharedPreferences.Editor volumeEditor;

    /**
     * Mirrors the Volume preference; every sound in this screen checks it first.
     */
    public boolean soundEnabled = true;

    /**
     * The containers still in play. Matched pairs are removed from it in onCardSelected, and it is
     * a LinkedList because remove is called on it. shuffleAndAnimateCards shuffles and moves only
     * these.
     */
    public List<Object> shuffledCardLayouts;

    /**
     * Starts empty and is replaced by the list that the details callback returns. The buy button
     * takes its first entry.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();

    /**
     * Filled by shuffleAndAnimateCards with the shuffled containers, two at a time, one pair per
     * swap.
     */
    public ConstraintLayout[] cardSlots = new ConstraintLayout[10];
    /**
     * Set once in onCreate and applied to both faces of a card before each flip.
     */
    public float cameraDistance;

    /**
     * A disabled button shows buy_pink_button_hover and an enabled one shows buybutonpink. Only
     * the billing setup callbacks below call it.
     */
    public static void setBuyMoneyEnabled(CareerGame10 game, boolean enabled) {
        game.shopBuyMoneyButton.setEnabled(enabled);
        game.shopBuyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tam ekran modu için kod
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is activity_dynamic_game10, and every view below is looked up by a dynamic10
        // id.
        setContentView(R.layout.activity_dynamic_game10);

        // Ekranın kapanmasını engelleyen kod
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Sistem bar'larını gizleyen kod
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        shopBuyMoneyButton = findViewById(R.id.dynamic10_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic10_price_text2);
        // Öncelikle alışveriş butonunu devre dışı bırakalım
        shopBuyMoneyButton.setEnabled(false);
        // The buy-with-money button starts disabled, and only the setup callback below can enable
        // it.
        shopBuyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);

        // Satın alım listener'ını ayarlayalım
        c.a.a.a.b_2 billingClientImpl = new c.a.a.a.b_2(null, this, this);
        // Stored in billingClient for the details request below and for the purchase started by
        // the buy button.
        billingClient = billingClientImpl;

        // BillingClient kurulumunu başlatalım
        billingClientImpl.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                // A result whose a field is 0 enables the button and asks for the diamond200
                // details. Any other value disables the button, and so does the argument-less a()
                // callback further down.
                if (billingResult.a == 0) {
                    // Servis bağlantısı başarılı
                    setBuyMoneyEnabled(CareerGame10.this, true);

                    // SKU detaylarını çekmek için sorgu yapalım
                    List<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");

                    // Ürün detaylarını sorgula
                    ArrayList<String> unmodifiableSkuList = new ArrayList<>(skuList);
                    c.a.a.a.a_2 client = billingClient;
                    // The request parameters carry "inapp" in a and the id list in b.
                    c.a.a.a.g detailsParams = new c.a.a.a.g();
                    detailsParams.a = "inapp";
                    detailsParams.b = unmodifiableSkuList;
                    client.c(detailsParams, new c.a.a.a.h() {
                        @Override
                        public void a(e detailsResult, List<SkuDetails> skuDetailsList) {

                            // Only the entry whose b() is "diamond200" sets the price text, using
                            // its a() value; every other entry is skipped.
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.b();
                                String price = skuDetails.a();
                                if ("diamond200".equals(sku)) {
                                    priceText.setText(price);
                                }
                            }

                            // The returned list replaces the empty one. shopBuyMoneyButton later
                            // passes the list's first entry to the purchase, so the order of this
                            // list decides what is bought.
                            CareerGame10.this.skuDetailsList = skuDetailsList;
                            Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                        }
                    });
                } else {
                    // Servis bağlantısı başarısız
                    setBuyMoneyEnabled(CareerGame10.this, false);
                }
            }

            @Override
            public void a() {
                // Servis bağlantısı kesilirse butonu devre dışı bırakalım
                setBuyMoneyEnabled(CareerGame10.this, false);
            }
        });

        // AdMob SDK'sını başlatın
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Başlatma tamamlandığında ödüllü reklamı yükle
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The rewarded ad is requested from this second initialize listener; the first
                // listener above is empty. AdLoadCallback receives this activity.
                CareerGame10 game = CareerGame10.this;
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(game, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new AdLoadCallback(game));
            }
        });

        baseLayout = findViewById(R.id.dynamic10_cl_base);

        exitLayout = findViewById(R.id.dynamic10_cl_exit);
        // The exit dialog, shine, shop, settings and failed panels all start hidden. The exit
        // dialog opens from onBackPressed, settings from the pause button, and onUserEarnedReward
        // hides the failed panel again.
        exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic10_exit_yes);
        exitNoButton = findViewById(R.id.dynamic10_exit_no);

        levelText = findViewById(R.id.dynamic10_txt_level);
        lifeText = findViewById(R.id.dynamic10_txt_life);

        shineLayout = findViewById(R.id.dynamic10_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic10_shine_image);
        shineDiamondImage = findViewById(R.id.dynamic10_shine_diamond);
        shineText = findViewById(R.id.dynamic10_shine_text);

        shopDiamondLayout = findViewById(R.id.dynamic10_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);

        shopDiamondCancelButton = findViewById(R.id.dynamic10_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic10_shopDiamond_exit);

        shopBuyGoldButton = findViewById(R.id.dynamic10_shop_buy_gold_button);

        settingsLayout = findViewById(R.id.dynamic10_settings_main);
        settingsLayout.setVisibility(View.GONE);

        settingsCancelButton = findViewById(R.id.dynamic10_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic10_settings_exit);

        volumeButton = findViewById(R.id.dynamic10_volume_button);

        pauseButton = findViewById(R.id.dynamic10_pauseButton);

        dimLayout = findViewById(R.id.dynamic10_cl_karartma);
        // The dim layer starts INVISIBLE. The pause, back, exit and reward paths switch it on and
        // off.
        dimLayout.setVisibility(View.INVISIBLE);

        itemDiamondLayout = findViewById(R.id.dynamic10_cl_item_diamond);
        itemAdsLayout = findViewById(R.id.dynamic10_cl_item_ads);

        levelFailedLayout = findViewById(R.id.dynamic10_level_failed);
        levelFailedLayout.setVisibility(View.GONE);

        lowEnergyImage = findViewById(R.id.dynamic10_low_energy);
        lowEnergyImage.setBackgroundResource(R.drawable.energy_low);

        scoreText = findViewById(R.id.dynamic10_textViewScore);

        // The score starts at "0". moveText and the "+points" label are filled in setupLevel.
        scoreText.setText("0");

        moveText = findViewById(R.id.dynamic10_textViewMove);
        addPointsText = findViewById(R.id.dynamic10_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);

        cancelEnergyButton = findViewById(R.id.dynamic10_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic10_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic10_item_bottom_cl_ads);
        diamondText = findViewById(R.id.dynamic10_your_diamond_text);
        bonusText = findViewById(R.id.dynamic10_textDiamond);

        // bonusText starts at "1"; onUserEarnedReward changes it to "3" and then "5".
        bonusText.setText("1");

        adPrefs = getSharedPreferences("Reklam" , Context.MODE_PRIVATE);
        // This screen only reads the counter. ResultActivity raises it once per result.
        adCount = adPrefs.getInt("reklamSayisi", 0);

        // One result in four gets a random background: counters 3, 7, 11 and so on match, while 4
        // or 8 do not.
        if (adCount % 4 == 3) {

            //ARKA PLAN VERME
            List<String> bgList = new ArrayList<>();

            // i from 1 to 7, plus 2, gives the seven names different_bg3 to different_bg9.
            for (int i = 1; i < 8; i++) {
                bgList.add("different_bg" + (i + 2));
            }

            Log.e("bgList", String.valueOf(bgList));

            // After the shuffle, the first entry is an even pick among the seven names.
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));

            // Dinamik olarak resource ID'sini al
            int resId = getResources().getIdentifier(bgStr, "drawable", getPackageName());
            baseLayout.setBackgroundResource(resId);
        }

        volumePrefs = getSharedPreferences("Volume" , Context.MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // Stored as text with the default "true", so sound is on when the preference was never
        // written.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
        soundEnabled = Boolean.parseBoolean(volumeSetting);

        if (soundEnabled) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else{
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs = getSharedPreferences("RadioButton", Context.MODE_PRIVATE);
        // radioMode 1, the default, deals picture cards; any other value deals flags.
        radioMode = radioPrefs.getInt("radioMode", 1);

        // The level-entry sound starts 500 ms after onCreate. CareerGame10AltSoundRelease releases
        // its player 1500 ms after it starts.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        if (soundEnabled) {

                            MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                            player.setVolume(1.0f, 1.0f);
                            player.start();

                            new Handler().postDelayed(new CareerGame10AltSoundRelease(CareerGame10.this, player), 1500);
                        }
                    }
                },
                500
        );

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

        // Kart çevirme animasyonu için kamera mesafesi
        cameraDistance = 8000 * getResources().getDisplayMetrics().density;

        // Level verileri
        levelInfo = (LevelData) getIntent().getSerializableExtra("nesne");
        // levelKey is the row id, and levelNumber is the level_name that setupLevel uses to pick
        // the difficulty.
        levelKey = levelInfo.id;
        levelNumber = levelInfo.levelName;
        levelCompleted = levelInfo.completed;
        levelLocked = levelInfo.locked;
        // ResultActivity.openLevel puts the mode under this same "game_mode" key.
        gameMode = getIntent().getStringExtra("game_mode");

        databaseHelper = new GameDatabaseHelper(this);
        // Read once here. savedUserLevel below is taken from it.
        nextLevelList = new LevelDao().getCareerLevels(databaseHelper, levelNumber + 1);

        ArrayList<GameResult> userList = new ArrayList<>();
        SQLiteDatabase userDb = databaseHelper.getWritableDatabase();
        // Every user_progress row is read, and the loop below keeps only the last one.
        Cursor userCursor = userDb.rawQuery("SELECT * FROM user_progress", null);
        while (userCursor.moveToNext()) {
            userList.add(new GameResult(userCursor.getInt(userCursor.getColumnIndex("id")),
                    userCursor.getString(userCursor.getColumnIndex("user_name")),
                    userCursor.getInt(userCursor.getColumnIndex("gold")),
                    userCursor.getInt(userCursor.getColumnIndex("diamond"))));
        }
        userCursor.close();
        // Each read opens and closes its own handle from the same helper.
        userDb.close();
        userProgressList = userList;

        ArrayList<LevelSnapshot> levelList = new ArrayList<>();
        SQLiteDatabase levelDb = databaseHelper.getWritableDatabase();
        // String.valueOf turns a null mode into the text "null", so a missing extra filters on
        // that text instead of throwing.
        Cursor levelCursor = levelDb.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(gameMode)});
        while (levelCursor.moveToNext()) {
            levelList.add(new LevelSnapshot(levelCursor.getInt(levelCursor.getColumnIndex("id")),
                    levelCursor.getString(levelCursor.getColumnIndex("game_mode")),
                    levelCursor.getString(levelCursor.getColumnIndex("user_name")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_level")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_points"))));
        }
        levelCursor.close();
        levelDb.close();
        levelProgressList = levelList;

        // With several rows the last one wins. With none, userId, gold and diamonds keep their
        // default 0.
        for (GameResult userProgress : userProgressList) {
            userId = userProgress.id;
            userGold = userProgress.gold;
            userDiamonds = userProgress.diamond;
        }

        diamondText.setText(String.valueOf(userDiamonds));

        // Bir sonraki seviyenin numarası, kazanınca kaydedilir
        for (LevelData nextLevel : nextLevelList) {
            // With no next row, savedUserLevel keeps its default 0.
            savedUserLevel = nextLevel.levelName;
        }

        // savedGameMode is the key for the level_progress update in onCardSelected. userPoints is
        // the total that a win there adds to.
        for (LevelSnapshot levelProgress : levelProgressList) {
            savedGameMode = levelProgress.gameMode;
            userPoints = levelProgress.userPoints;
        }

        levelText.setText(String.valueOf(levelNumber));

        // lifeText is fixed to ∞ here and is not changed again in this class.
        lifeText.setText("∞");

        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Duraklat düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                // Pausing blocks every card and the pause button. The settings buttons and the
                // volume button are enabled and shown only while the panel is open.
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
            public void onClick(View v) {
                // settingsCancelButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                // startAnimationWithHandler starts the close animation and returns a new Handler.
                // 200 ms later the panel is hidden and the board reopens through setCardsEnabled,
                // which keeps a waiting first card blocked.
                GameUtils.startAnimationWithHandler(settingsLayout, popupCloseAnim).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                dimLayout.setVisibility(View.INVISIBLE);
                                settingsLayout.setVisibility(View.GONE);
                                settingsLayout.clearAnimation();

                                pauseButton.setEnabled(true);

                                setCardsEnabled(true);

                                // The settings buttons are turned off again, and only the pause
                                // button turns them back on.
                                settingsCancelButton.setEnabled(false);
                                settingsExitButton.setEnabled(false);

                                // The volume button is visible only while the settings panel is
                                // open.
                                volumeButton.setVisibility(View.GONE);
                            }
                        },
                        200
                );
            }
        });

        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // settingsExitButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                // Exit in the settings panel closes it exactly as cancel does. Leaving the round
                // goes through the exit dialog opened by BACK.
                GameUtils.startAnimationWithHandler(settingsLayout, popupCloseAnim).postDelayed(
                        new Runnable() {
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
                        },
                        200
                );
            }
        });

        volumeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ses butonu basıldığında yapılacak işlemler

                if (soundEnabled) {
                    // Switching sound off stores "false" and plays nothing. Switching it on stores
                    // "true" and plays the button sound, whose player is released after 200 ms.
                    soundEnabled = false;
                    volumeButton = findViewById(R.id.dynamic10_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    // commit stores the setting at once, so the next screen to read Volume sees
                    // the new value.
                    volumeEditor.commit();
                } else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.dynamic10_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();

                    MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    player.start();

                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    player.release();
                                }
                            },
                            200
                    );
                }
            }
        });

        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // shopDiamondCancelButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                // Closing the shop reopens both item layouts, which the shop's buy buttons disable
                // while they run.
                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);

                GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                shopDiamondLayout.setVisibility(View.GONE);
                                shopDiamondLayout.clearAnimation();
                            }
                        },
                        200
                );
            }
        });

        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // shopDiamondExitButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);

                GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                shopDiamondLayout.setVisibility(View.GONE);
                                shopDiamondLayout.clearAnimation();
                            }
                        },
                        200
                );
            }
        });

        shopBuyGoldButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // shopBuyGoldButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                // Both item layouts are blocked while the exchange runs, and each outcome below
                // enables them again.
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);

                // The exchange needs at least 1000 gold. With 2300 gold and 12 diamonds the player
                // ends with 1300 gold and 17 diamonds; with 999 gold only the toast appears and
                // nothing changes.
                if (userGold >= 1000) {

                    userDiamonds += 5;
                    userGold -= 1000;

                    // Diamond tutarını güncelle
                    SQLiteDatabase diamondDb = databaseHelper.getWritableDatabase();
                    ContentValues diamondValues = new ContentValues();
                    diamondValues.put("diamond", Integer.valueOf(userDiamonds));
                    // Diamonds and gold are written in two separate updates to the user_progress
                    // row userId, each on its own handle.
                    diamondDb.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userId)});
                    diamondDb.close();

                    // Gold tutarını güncelle
                    SQLiteDatabase goldDb = databaseHelper.getWritableDatabase();
                    ContentValues goldValues = new ContentValues();
                    goldValues.put("gold", Integer.valueOf(userGold));
                    goldDb.update("user_progress", goldValues, "id=?", new String[]{String.valueOf(userId)});
                    goldDb.close();

                    // The new diamond count shows at once, and the shine text shows the 5 gained.
                    diamondText.setText(String.valueOf(userDiamonds));

                    // Başarılı satın alma sonrası parıltı efekti göstereceğiz.
                    shineText.setText("5");

                    playPurchaseSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    // The shine runs for 1500 ms, then the shop close animation starts, and after
                    // 400 ms more the shop is hidden and the item layouts reopen.
                    GameUtils.startAnimationWithHandler(shineText, shineTextAnim).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    shineLayout.setVisibility(View.GONE);
                                    GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    shopDiamondLayout.setVisibility(View.GONE);
                                                    shopDiamondLayout.clearAnimation();
                                                    shineImage.clearAnimation();
                                                    shineText.clearAnimation();

                                                    itemDiamondLayout.setEnabled(true);
                                                    itemAdsLayout.setEnabled(true);
                                                }
                                            },
                                            400
                                    );
                                }
                            },
                            1500
                    );
                } else {
                    Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();

                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                }
            }
        });

        exitYesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // exitYesButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                // Leaving the round saves nothing: its moves and points are dropped, and the
                // career level list opens.
                Intent intent = new Intent(getApplicationContext(), CareerModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        exitNoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // exitNoButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                // Both dialog buttons are off from the first tap, so another tap during the 200 ms
                // close does nothing.
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);

                GameUtils.startAnimationWithHandler(exitLayout, popupCloseAnim).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                exitYesButton.setEnabled(false);
                                exitNoButton.setEnabled(false);
                                dimLayout.setVisibility(View.GONE);
                                exitLayout.clearAnimation();
                                exitLayout.setVisibility(View.GONE);

                                // The board and the pause button come back only after the dialog
                                // is gone.
                                setCardsEnabled(true);

                                pauseButton.setEnabled(true);
                            }
                        },
                        200
                );
            }
        });

        shopBuyMoneyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // shopBuyMoneyButton düğmesi basıldığında yapılacak işlemler
                playButtonSound(CareerGame10.this);

                // Both item layouts stay disabled during the purchase. d enables them on a result
                // of 1, or after the diamond200 shine.
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);

                ConnectivityManager connectivityManager
                        = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // The device counts as online if either the mobile or the Wi-Fi network reports
                // CONNECTED.
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                        || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
                    // Ürünü satın alma işlemini başlatmak için BillingFlowParams oluşturun
                    d_2.a_2 flowParams = new d_2.a_2();
                    // The purchase parameters are built from the first entry of skuDetailsList, as
                    // the details callback stored it.
                    flowParams.b(skuDetailsList.get(0));
                    d_2 params = flowParams.a();

                    // Ürünü satın al
                    billingClient.b(CareerGame10.this, params);
                } else {
                    Log.e("Internet Connection","Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // setupLevel must run before the check below. It sets goldBonus from the level's range,
        // and only afterwards can a completed level overwrite it.
        setupLevel();

        if (levelCompleted == 1) {
            // A completed level pays 5 gold instead of its range's value, e.g. 5 instead of 40 on
            // level 3.
            goldBonus = 5;
        }

        // Diğer kart ayarlamarı
        cardContainer1 = findViewById(R.id.dynamic10_con1);
        cardContainer2 = findViewById(R.id.dynamic10_con2);
        cardContainer3 = findViewById(R.id.dynamic10_con3);
        cardContainer4 = findViewById(R.id.dynamic10_con4);
        cardContainer5 = findViewById(R.id.dynamic10_con5);
        cardContainer6 = findViewById(R.id.dynamic10_con6);
        cardContainer7 = findViewById(R.id.dynamic10_con7);
        cardContainer8 = findViewById(R.id.dynamic10_con8);
        cardContainer9 = findViewById(R.id.dynamic10_con9);
        cardContainer10 = findViewById(R.id.dynamic10_con10);

        cardFront1 = findViewById(R.id.dynamic10_cardFront1);
        cardFront2 = findViewById(R.id.dynamic10_cardFront2);
        cardFront3 = findViewById(R.id.dynamic10_cardFront3);
        cardFront4 = findViewById(R.id.dynamic10_cardFront4);
        cardFront5 = findViewById(R.id.dynamic10_cardFront5);
        cardFront6 = findViewById(R.id.dynamic10_cardFront6);
        cardFront7 = findViewById(R.id.dynamic10_cardFront7);
        cardFront8 = findViewById(R.id.dynamic10_cardFront8);
        cardFront9 = findViewById(R.id.dynamic10_cardFront9);
        cardFront10 = findViewById(R.id.dynamic10_cardFront10);

        cardBack1 = findViewById(R.id.dynamic10_cardBack1);
        cardBack2 = findViewById(R.id.dynamic10_cardBack2);
        cardBack3 = findViewById(R.id.dynamic10_cardBack3);
        cardBack4 = findViewById(R.id.dynamic10_cardBack4);
        cardBack5 = findViewById(R.id.dynamic10_cardBack5);
        cardBack6 = findViewById(R.id.dynamic10_cardBack6);
        cardBack7 = findViewById(R.id.dynamic10_cardBack7);
        cardBack8 = findViewById(R.id.dynamic10_cardBack8);
        cardBack9 = findViewById(R.id.dynamic10_cardBack9);
        cardBack10 = findViewById(R.id.dynamic10_cardBack10);

        // Five names are drawn because the ten cards hold two of each picture.
        selectedCardNames = new String[5];
        List<String> cardNames = new ArrayList<>();

        // cardNames içine kart resim isimlerini ekle
        if (radioMode == 1) {

            int j = 1;

            // i runs from 1 to 220, giving image1 to image220. The flag loop below gives flag1 to
            // flag199.
            for (int i = 1; i < 221; i += 1) {
                cardNames.add("image" + j);
                j += 1;
            }

        } else {

            int k = 1;

            for (int i = 1; i < 200; i += 1) {
                cardNames.add("flag" + k);
                k += 1;
            }
        }

        // cardNames içindeki isimleri karıştır
        Collections.shuffle(cardNames);

        // Rastgele seçilen isimleri selectedCardNames dizisine kaydet
        for (int i = 0; i < 5; i++) {
            // Every name occurs once in cardNames, so the first five after the shuffle are five
            // different pictures.
            selectedCardNames[i] = cardNames.get(i);
        }

        // card1Name to card5Name hold the draw only briefly; the shuffled deal below overwrites
        // them.
        card1Name = selectedCardNames[0];
        card2Name = selectedCardNames[1];
        card3Name = selectedCardNames[2];
        card4Name = selectedCardNames[3];
        card5Name = selectedCardNames[4];

        // Her isim iki kez kullanılır
        List<String> cardNameList = Arrays.asList(card1Name, card2Name, card3Name, card4Name,
                                                  card5Name, card1Name, card2Name, card3Name,
                                                  card4Name, card5Name);

        // Arrays.asList gives a fixed-size list, and shuffling only reorders it, which that list
        // allows. Each name's two entries are the same String object.
        Collections.shuffle(cardNameList);

        // Container n gets entry n − 1 of the shuffled deal. If entries 2 and 7 hold the same
        // name, containers 3 and 8 form a pair.
        card1Name = cardNameList.get(0);
        card2Name = cardNameList.get(1);
        card3Name = cardNameList.get(2);
        card4Name = cardNameList.get(3);
        card5Name = cardNameList.get(4);
        card6Name = cardNameList.get(5);
        card7Name = cardNameList.get(6);
        card8Name = cardNameList.get(7);
        card9Name = cardNameList.get(8);
        card10Name = cardNameList.get(9);

        // A LinkedList copy, because the Arrays.asList view would throw on the remove calls that
        // drop matched pairs.
        shuffledCardLayouts = new LinkedList<>(
                Arrays.asList(cardContainer1, cardContainer2, cardContainer3, cardContainer4,
                        cardContainer5, cardContainer6, cardContainer7, cardContainer8,
                        cardContainer9, cardContainer10)
        );

        // Each picture's name is also set as the tag of the view that shows it.
        cardBack1.setTag(card1Name);
        cardBack2.setTag(card2Name);
        cardBack3.setTag(card3Name);
        cardBack4.setTag(card4Name);
        cardBack5.setTag(card5Name);
        cardBack6.setTag(card6Name);
        cardBack7.setTag(card7Name);
        cardBack8.setTag(card8Name);
        cardBack9.setTag(card9Name);
        cardBack10.setTag(card10Name);

        // Kart arkaplanını ayarlar
        int resId_1 = getResources().getIdentifier(card1Name, "drawable", getPackageName());
        // The picture goes on the cardBack views, the side the flip brings into view; the
        // cardFront views are the covering side.
        cardBack1.setImageResource(resId_1);

        int resId_2 = getResources().getIdentifier(card2Name, "drawable", getPackageName());
        cardBack2.setImageResource(resId_2);

        int resId_3 = getResources().getIdentifier(card3Name, "drawable", getPackageName());
        cardBack3.setImageResource(resId_3);

        int resId_4 = getResources().getIdentifier(card4Name, "drawable", getPackageName());
        cardBack4.setImageResource(resId_4);

        int resId_5 = getResources().getIdentifier(card5Name, "drawable", getPackageName());
        cardBack5.setImageResource(resId_5);

        int resId_6 = getResources().getIdentifier(card6Name, "drawable", getPackageName());
        cardBack6.setImageResource(resId_6);

        int resId_7 = getResources().getIdentifier(card7Name, "drawable", getPackageName());
        cardBack7.setImageResource(resId_7);

        int resId_8 = getResources().getIdentifier(card8Name, "drawable", getPackageName());
        cardBack8.setImageResource(resId_8);

        int resId_9 = getResources().getIdentifier(card9Name, "drawable", getPackageName());
        cardBack9.setImageResource(resId_9);

        int resId_10 = getResources().getIdentifier(card10Name, "drawable", getPackageName());
        cardBack10.setImageResource(resId_10);

        cardContainer1.setOnClickListener(new View.OnClickListener() {
            // The container is disabled before anything else, so a second tap on the same card
            // cannot count as the second pick of a pair. It stays off until setCardsEnabled turns
            // the board back on.
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer1.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                // Fresh animator sets are inflated on every tap, so each flip has its own pair of
                // sets.
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack1.setCameraDistance(cameraDistance);
                // Both faces get the density-scaled distance computed in onCreate.
                cardFront1.setCameraDistance(cameraDistance);

                // The flip-out set is aimed at the covering front first. playFlip then aims the
                // flip-in set at the picture and starts both sets.
                mHideRotateUp.setTarget(cardFront1);
                GameUtils.playFlip(mShowRotateUp, cardBack1, mHideRotateUp);

                // The name is the one dealt to this container in onCreate. onCardSelected decides
                // whether the tap is a first or a second pick.
                onCardSelected(CareerGame10.this, cardContainer1, cardFront1, cardBack1, card1Name);
            }
        });

        cardContainer2.setOnClickListener(new View.OnClickListener() {
            // Each listener captures its own container, faces and name, so when
            // shuffleAndAnimateCards moves a container, its picture goes with it.
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer2.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront2);
                GameUtils.playFlip(mShowRotateUp, cardBack2, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer2, cardFront2, cardBack2, card2Name);
            }
        });

        cardContainer3.setOnClickListener(new View.OnClickListener() {
            // A disabled container gets no clicks, which is how setCardsEnabled(false) freezes the
            // board while a pick is being checked.
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer3.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront3);
                GameUtils.playFlip(mShowRotateUp, cardBack3, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer3, cardFront3, cardBack3, card3Name);
            }
        });

        cardContainer4.setOnClickListener(new View.OnClickListener() {
            // card4Name is fixed for the round; the flip only reveals the picture already set on
            // cardBack4.
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer4.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront4);
                GameUtils.playFlip(mShowRotateUp, cardBack4, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer4, cardFront4, cardBack4, card4Name);
            }
        });

        cardContainer5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer5.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront5);
                GameUtils.playFlip(mShowRotateUp, cardBack5, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer5, cardFront5, cardBack5, card5Name);
            }
        });

        cardContainer6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer6.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront6);
                GameUtils.playFlip(mShowRotateUp, cardBack6, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer6, cardFront6, cardBack6, card6Name);
            }
        });

        cardContainer7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer7.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack7.setCameraDistance(cameraDistance);
                cardFront7.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront7);
                GameUtils.playFlip(mShowRotateUp, cardBack7, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer7, cardFront7, cardBack7, card7Name);
            }
        });

        cardContainer8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer8.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack8.setCameraDistance(cameraDistance);
                cardFront8.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront8);
                GameUtils.playFlip(mShowRotateUp, cardBack8, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer8, cardFront8, cardBack8, card8Name);
            }
        });

        cardContainer9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer9.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack9.setCameraDistance(cameraDistance);
                cardFront9.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront9);
                GameUtils.playFlip(mShowRotateUp, cardBack9, mHideRotateUp);

                onCardSelected(CareerGame10.this, cardContainer9, cardFront9, cardBack9, card9Name);
            }
        });

        cardContainer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tıklanan kartı devre dışı bırak
                cardContainer10.setEnabled(false);

                Context applicationContext = getApplicationContext();

                // Flip işlemi
                final AnimatorSet mShowRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_in);
                final AnimatorSet mHideRotateUp = (AnimatorSet) AnimatorInflater.loadAnimator(applicationContext, R.animator.card_flip_left_out);

                // Animasyon için kartların kamera mesafesini ayarlayın
                cardBack10.setCameraDistance(cameraDistance);
                cardFront10.setCameraDistance(cameraDistance);

                mHideRotateUp.setTarget(cardFront10);
                GameUtils.playFlip(mShowRotateUp, cardBack10, mHideRotateUp);

                // The last of the ten listeners. All ten differ only in the container, the faces
                // and the name they use.
                onCardSelected(CareerGame10.this, cardContainer10, cardFront10, cardBack10, card10Name);
            }
        });
    }

    // Seviyeye göre hamle, eşleşme, puan, eşik değerleri ve kart hareket modu
    public final void setupLevel() {
        // Each range sets specialMode through one of the three setters, the move budget, the pairs
        // to match, the points per pair, three thresholds derived from those, and the gold reward.
        // Level numbers of 5 and below, including 0, take the first branch. Above 510 no branch
        // matches, and these fields keep the values they already held.
        if (levelNumber <= 5) {
            // Levels up to 5 get 6 moves for 3 pairs at 10 points. The lower threshold subtracts
            // one pair's points here, so the thresholds are 20, 30 and 40.
            setModeZero();
            movesLeft = 6;
            pairsNeeded = 3;
            addedPoints = 10;
            // Only the first four ranges use pairs × points − points for the lower threshold. From
            // level 13 on, the lower threshold is simply pairs × points.
            lowerThreshold = (pairsNeeded * addedPoints) - addedPoints;
            middleThreshold = (pairsNeeded * addedPoints);
            upperThreshold = (pairsNeeded * addedPoints) + addedPoints;
            goldBonus = 40;

        } else if (levelNumber > 5 && levelNumber <= 8) {
            // Levels 6 to 8 keep the same numbers but set specialMode 1 with bonusCount1 3. Levels
            // 9 to 10 and 11 to 12 use counts 2 and 1.
            setModeOne(3);
            movesLeft = 6;
            pairsNeeded = 3;
            addedPoints = 10;
            lowerThreshold = (pairsNeeded * addedPoints) - addedPoints;
            middleThreshold = (pairsNeeded * addedPoints);
            upperThreshold = (pairsNeeded * addedPoints) + addedPoints;
            goldBonus = 40;

        } else if (levelNumber > 8 && levelNumber <= 10) {
            setModeOne(2);
            movesLeft = 6;
            pairsNeeded = 3;
            addedPoints = 10;
            lowerThreshold = (pairsNeeded * addedPoints) - addedPoints;
            middleThreshold = (pairsNeeded * addedPoints);
            upperThreshold = (pairsNeeded * addedPoints) + addedPoints;
            goldBonus = 40;

        } else if (levelNumber > 10 && levelNumber <= 12) {
            setModeOne(1);
            movesLeft = 6;
            pairsNeeded = 3;
            addedPoints = 10;
            lowerThreshold = (pairsNeeded * addedPoints) - addedPoints;
            middleThreshold = (pairsNeeded * addedPoints);
            upperThreshold = (pairsNeeded * addedPoints) + addedPoints;
            goldBonus = 40;

        } else if (levelNumber > 12 && levelNumber <= 15) {
            setModeZero();
            // Levels 13 to 15 get 8 moves and 4 pairs at 12 points, so the thresholds are 48, 60
            // and 72, with 42 gold.
            movesLeft = 8;
            pairsNeeded = 4;
            addedPoints = 12;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 42;

        } else if (levelNumber > 15 && levelNumber <= 18) {
            setModeOne(4);
            movesLeft = 8;
            pairsNeeded = 4;
            addedPoints = 12;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 42;

        } else if (levelNumber > 18 && levelNumber <= 20) {
            setModeOne(3);
            movesLeft = 9;
            pairsNeeded = 4;
            addedPoints = 12;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 42;

        } else if (levelNumber > 20 && levelNumber <= 23) {
            // The first range with specialMode 2 and bonusCount2 1: 7 moves for 3 pairs at 12
            // points, with thresholds 36, 48 and 60.
            setModeTwo(1);
            movesLeft = 7;
            pairsNeeded = 3;
            addedPoints = 12;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 44;

        } else if (levelNumber > 23 && levelNumber <= 25) {
            setModeTwo(2);
            movesLeft = 8;
            pairsNeeded = 3;
            addedPoints = 14;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 44;

        } else if (levelNumber > 25 && levelNumber <= 28) {
            setModeOne(3);
            movesLeft = 8;
            pairsNeeded = 4;
            addedPoints = 14;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 44;

        } else if (levelNumber > 28 && levelNumber <= 32) {
            setModeOne(2);
            movesLeft = 8;
            pairsNeeded = 4;
            addedPoints = 14;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 44;

        } else if (levelNumber > 32 && levelNumber <= 40) {
            setModeOne(1);
            movesLeft = 8;
            pairsNeeded = 4;
            addedPoints = 14;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 44;

        } else if (levelNumber > 40 && levelNumber <= 45) {
            setModeZero();
            // Levels 41 to 45 get five pairs at 16 points, thresholds 80, 96 and 112, and 9 moves.
            movesLeft = 9;
            pairsNeeded = 5;
            addedPoints = 16;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 46;

        } else if (levelNumber > 45 && levelNumber <= 49) {
            setModeOne(5);
            movesLeft = 9;
            pairsNeeded = 5;
            addedPoints = 16;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 46;

        } else if (levelNumber > 49 && levelNumber <= 54) {
            setModeOne(3);
            movesLeft = 10;
            pairsNeeded = 5;
            addedPoints = 16;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 46;

        } else if (levelNumber > 54 && levelNumber <= 60) {
            setModeTwo(1);
            movesLeft = 8;
            pairsNeeded = 4;
            addedPoints = 16;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 46;

        } else if (levelNumber > 60 && levelNumber <= 70) {
            setModeTwo(2);
            movesLeft = 9;
            pairsNeeded = 4;
            addedPoints = 18;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 50;

        } else if (levelNumber > 70 && levelNumber <= 75) {
            setModeOne(2);
            movesLeft = 10;
            pairsNeeded = 5;
            addedPoints = 16;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 46;

        } else if (levelNumber > 75 && levelNumber <= 85) {
            setModeOne(1);
            movesLeft = 10;
            pairsNeeded = 5;
            addedPoints = 18;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 48;

        } else if (levelNumber > 85 && levelNumber <= 90) {
            setModeZero();
            // Levels 86 to 90 get 9 moves and 6 pairs at 20 points, thresholds 120, 140 and 160,
            // and 50 gold.
            movesLeft = 9;
            pairsNeeded = 6;
            addedPoints = 20;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 50;

        } else if (levelNumber > 90 && levelNumber <= 94) {
            setModeOne(6);
            movesLeft = 9;
            pairsNeeded = 6;
            addedPoints = 22;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 52;

        } else if (levelNumber > 94 && levelNumber <= 97) {
            setModeOne(4);
            movesLeft = 10;
            pairsNeeded = 6;
            addedPoints = 24;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 52;

        } else if (levelNumber > 97 && levelNumber <= 100) {
            setModeOne(3);
            movesLeft = 10;
            pairsNeeded = 6;
            addedPoints = 24;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 54;

        } else if (levelNumber > 100 && levelNumber <= 104) {
            setModeTwo(3);
            movesLeft = 10;
            pairsNeeded = 4;
            addedPoints = 30;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 60;

        } else if (levelNumber > 104 && levelNumber <= 110) {
            setModeTwo(1);
            movesLeft = 10;
            pairsNeeded = 5;
            addedPoints = 30;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 60;

        } else if (levelNumber > 110 && levelNumber <= 115) {
            setModeOne(3);
            movesLeft = 11;
            pairsNeeded = 6;
            addedPoints = 30;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 60;

        } else if (levelNumber > 115 && levelNumber <= 120) {
            setModeOne(2);
            movesLeft = 11;
            pairsNeeded = 6;
            addedPoints = 32;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 62;

        } else if (levelNumber > 120 && levelNumber <= 130) {
            setModeOne(1);
            movesLeft = 12;
            pairsNeeded = 6;
            addedPoints = 34;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            goldBonus = 64;

        } else if (levelNumber > 130 && levelNumber <= 134) {
            setModeTwo(3);
            // Levels 131 to 134 are the first whose upper threshold adds three pairs' points: 3 ×
            // 36 = 108, then 144 and 216.
            movesLeft = 10;
            pairsNeeded = 3;
            addedPoints = 36;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 64;

        } else if (levelNumber > 134 && levelNumber <= 139) {
            setModeOne(2);
            movesLeft = 11;
            pairsNeeded = 5;
            addedPoints = 36;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 64;

        } else if (levelNumber > 139 && levelNumber <= 142) {
            setModeOne(1);
            movesLeft = 11;
            pairsNeeded = 5;
            addedPoints = 38;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 66;

        } else if (levelNumber > 142 && levelNumber <= 145) {
            setModeTwo(4);
            movesLeft = 12;
            pairsNeeded = 4;
            addedPoints = 40;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 70;

        } else if (levelNumber > 145 && levelNumber <= 150) {
            setModeTwo(1);
            movesLeft = 11;
            pairsNeeded = 5;
            addedPoints = 40;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 70;

        } else if (levelNumber > 150 && levelNumber <= 155) {
            setModeOne(1);
            movesLeft = 11;
            pairsNeeded = 6;
            addedPoints = 42;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 72;

        } else if (levelNumber > 155 && levelNumber <= 160) {
            setModeTwo(1);
            movesLeft = 11;
            pairsNeeded = 6;
            addedPoints = 44;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 72;

        } else if (levelNumber > 160 && levelNumber <= 165) {
            setModeTwo(2);
            movesLeft = 13;
            pairsNeeded = 5;
            addedPoints = 48;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 76;

        } else if (levelNumber > 165 && levelNumber <= 175) {
            setModeZero();
            movesLeft = 12;
            pairsNeeded = 8;
            addedPoints = 48;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 76;

        } else if (levelNumber > 175 && levelNumber <= 178) {
            setModeOne(6);
            movesLeft = 13;
            pairsNeeded = 8;
            addedPoints = 50;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 78;

        } else if (levelNumber > 178 && levelNumber <= 182) {
            setModeOne(4);
            movesLeft = 14;
            pairsNeeded = 8;
            addedPoints = 52;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 80;

        } else if (levelNumber > 182 && levelNumber <= 185) {
            setModeTwo(3);
            // Levels 183 to 185 widen the middle step to two pairs' points, giving 270, 378 and
            // 432.
            movesLeft = 13;
            pairsNeeded = 5;
            addedPoints = 54;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 84;

        } else if (levelNumber > 185 && levelNumber <= 190) {
            setModeZero();
            // Levels 186 to 190 get 16 moves for 9 pairs at 54 points, thresholds 486, 594 and
            // 648, and 84 gold.
            movesLeft = 16;
            pairsNeeded = 9;
            addedPoints = 54;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 84;

        } else if (levelNumber > 190 && levelNumber <= 194) {
            setModeTwo(1);
            movesLeft = 12;
            pairsNeeded = 6;
            addedPoints = 54;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 86;

        } else if (levelNumber > 194 && levelNumber <= 200) {
            setModeTwo(2);
            movesLeft = 15;
            pairsNeeded = 6;
            addedPoints = 60;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 90;

        } else if (levelNumber > 200 && levelNumber <= 205) {
            setModeOne(3);
            movesLeft = 13;
            pairsNeeded = 8;
            addedPoints = 60;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 90;

        } else if (levelNumber > 205 && levelNumber <= 210) {
            setModeOne(2);
            movesLeft = 13;
            pairsNeeded = 8;
            addedPoints = 62;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 92;

        } else if (levelNumber > 210 && levelNumber <= 215) {
            setModeTwo(2);
            movesLeft = 14;
            pairsNeeded = 6;
            addedPoints = 64;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 96;

        } else if (levelNumber > 215 && levelNumber <= 219) {
            setModeTwo(3);
            movesLeft = 13;
            pairsNeeded = 5;
            addedPoints = 64;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 98;

        } else if (levelNumber > 219 && levelNumber <= 224) {
            setModeOne(1);
            movesLeft = 14;
            pairsNeeded = 8;
            addedPoints = 66;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 100;

        } else if (levelNumber > 224 && levelNumber <= 230) {
            setModeTwo(2);
            movesLeft = 14;
            pairsNeeded = 6;
            addedPoints = 70;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 106;

        } else if (levelNumber > 230 && levelNumber <= 234) {
            setModeOne(8);
            movesLeft = 16;
            pairsNeeded = 9;
            addedPoints = 70;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 106;

        } else if (levelNumber > 234 && levelNumber <= 238) {
            setModeTwo(1);
            movesLeft = 13;
            pairsNeeded = 8;
            addedPoints = 70;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 106;

        } else if (levelNumber > 238 && levelNumber <= 244) {
            setModeTwo(2);
            movesLeft = 14;
            pairsNeeded = 6;
            addedPoints = 72;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 108;

        } else if (levelNumber > 244 && levelNumber <= 250) {
            setModeTwo(3);
            movesLeft = 12;
            pairsNeeded = 5;
            addedPoints = 74;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 110;

        } else if (levelNumber > 250 && levelNumber <= 256) {
            setModeOne(6);
            movesLeft = 16;
            pairsNeeded = 9;
            addedPoints = 74;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 110;

        } else if (levelNumber > 256 && levelNumber <= 263) {
            setModeTwo(3);
            movesLeft = 15;
            pairsNeeded = 6;
            addedPoints = 78;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 116;

        } else if (levelNumber > 263 && levelNumber <= 267) {
            setModeOne(4);
            // Levels 264 to 267 put the top threshold four pairs' points above the base: 702, 858
            // and 1014.
            movesLeft = 16;
            pairsNeeded = 9;
            addedPoints = 78;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 4);
            goldBonus = 116;

        } else if (levelNumber > 267 && levelNumber <= 274) {
            setModeTwo(4);
            movesLeft = 14;
            pairsNeeded = 5;
            addedPoints = 80;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 120;

        } else if (levelNumber > 274 && levelNumber <= 280) {
            setModeOne(1);
            movesLeft = 14;
            pairsNeeded = 8;
            addedPoints = 80;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 120;

        } else if (levelNumber > 280 && levelNumber <= 284) {
            setModeOne(3);
            movesLeft = 16;
            pairsNeeded = 9;
            addedPoints = 80;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 120;

        } else if (levelNumber > 284 && levelNumber <= 290) {
            setModeTwo(2);
            movesLeft = 17;
            pairsNeeded = 8;
            addedPoints = 84;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 124;

        } else if (levelNumber > 290 && levelNumber <= 295) {
            setModeTwo(3);
            movesLeft = 14;
            pairsNeeded = 6;
            addedPoints = 86;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 126;

        } else if (levelNumber > 295 && levelNumber <= 300) {
            setModeOne(2);
            movesLeft = 16;
            pairsNeeded = 9;
            addedPoints = 86;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 126;

        } else if (levelNumber > 300 && levelNumber <= 306) {
            setModeTwo(4);
            movesLeft = 16;
            pairsNeeded = 6;
            addedPoints = 90;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 130;

        } else if (levelNumber > 306 && levelNumber <= 310) {
            setModeOne(1);
            // Levels 307 to 310 also use the wider steps: 9 × 90 = 810, then 990 and 1170.
            movesLeft = 17;
            pairsNeeded = 9;
            addedPoints = 90;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 4);
            goldBonus = 130;

        } else if (levelNumber > 310 && levelNumber <= 316) {
            setModeTwo(5);
            movesLeft = 13;
            pairsNeeded = 5;
            addedPoints = 92;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 132;

        } else if (levelNumber > 316 && levelNumber <= 320) {
            setModeTwo(1);
            movesLeft = 17;
            pairsNeeded = 9;
            addedPoints = 92;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 132;

        } else if (levelNumber > 320 && levelNumber <= 324) {
            setModeTwo(2);
            movesLeft = 16;
            pairsNeeded = 8;
            addedPoints = 94;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 136;

        } else if (levelNumber > 324 && levelNumber <= 330) {
            setModeTwo(3);
            movesLeft = 18;
            pairsNeeded = 8;
            addedPoints = 96;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 140;

        } else if (levelNumber > 330 && levelNumber <= 334) {
            setModeTwo(1);
            movesLeft = 18;
            pairsNeeded = 9;
            addedPoints = 96;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 4);
            goldBonus = 140;

        } else if (levelNumber > 334 && levelNumber <= 340) {
            setModeTwo(4);
            movesLeft = 15;
            pairsNeeded = 6;
            addedPoints = 98;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 142;

        } else if (levelNumber > 340 && levelNumber <= 344) {
            setModeTwo(2);
            movesLeft = 18;
            pairsNeeded = 9;
            addedPoints = 100;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 4);
            goldBonus = 144;

        } else if (levelNumber > 344 && levelNumber <= 360) {
            setModeTwo(3);
            movesLeft = 17;
            pairsNeeded = 8;
            addedPoints = 100;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 144;

        } else if (levelNumber > 360 && levelNumber <= 364) {
            setModeTwo(4);
            movesLeft = 19;
            pairsNeeded = 8;
            addedPoints = 104;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 150;

        } else if (levelNumber > 364 && levelNumber <= 370) {
            setModeTwo(4);
            movesLeft = 14;
            pairsNeeded = 6;
            addedPoints = 108;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 154;

        } else if (levelNumber > 370 && levelNumber <= 374) {
            setModeTwo(2);
            movesLeft = 18;
            pairsNeeded = 9;
            addedPoints = 108;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 154;

        } else if (levelNumber > 374 && levelNumber <= 380) {
            setModeTwo(5);
            movesLeft = 16;
            pairsNeeded = 6;
            addedPoints = 110;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 160;

        } else if (levelNumber > 380 && levelNumber <= 384) {
            setModeTwo(4);
            movesLeft = 18;
            pairsNeeded = 8;
            addedPoints = 112;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 164;

        } else if (levelNumber > 384 && levelNumber <= 390) {
            setModeTwo(5);
            movesLeft = 14;
            pairsNeeded = 6;
            addedPoints = 116;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 168;

        } else if (levelNumber > 390 && levelNumber <= 394) {
            setModeTwo(3);
            movesLeft = 18;
            pairsNeeded = 9;
            addedPoints = 118;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 170;

        } else if (levelNumber > 394 && levelNumber <= 400) {
            setModeTwo(5);
            movesLeft = 18;
            pairsNeeded = 8;
            addedPoints = 120;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 170;

        } else if (levelNumber > 400 && levelNumber <= 404) {
            setModeTwo(3);
            movesLeft = 18;
            pairsNeeded = 9;
            addedPoints = 120;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 170;

        } else if (levelNumber > 404 && levelNumber <= 410) {
            setModeTwo(6);
            movesLeft = 13;
            pairsNeeded = 6;
            addedPoints = 124;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 172;

        } else if (levelNumber > 410 && levelNumber <= 415) {
            setModeTwo(3);
            movesLeft = 17;
            pairsNeeded = 9;
            addedPoints = 124;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 172;

        } else if (levelNumber > 415 && levelNumber <= 420) {
            setModeTwo(5);
            movesLeft = 16;
            pairsNeeded = 8;
            addedPoints = 128;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 176;

        } else if (levelNumber > 420 && levelNumber <= 424) {
            setModeTwo(4);
            movesLeft = 19;
            pairsNeeded = 9;
            addedPoints = 130;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 178;

        } else if (levelNumber > 424 && levelNumber <= 429) {
            setModeTwo(6);
            movesLeft = 17;
            pairsNeeded = 8;
            addedPoints = 130;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 180;

        } else if (levelNumber > 429 && levelNumber <= 434) {
            setModeTwo(7);
            movesLeft = 18;
            pairsNeeded = 8;
            addedPoints = 132;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 186;

        } else if (levelNumber > 434 && levelNumber <= 440) {
            setModeTwo(5);
            movesLeft = 20;
            pairsNeeded = 9;
            addedPoints = 132;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 186;

        } else if (levelNumber > 440 && levelNumber <= 444) {
            setModeTwo(7);
            movesLeft = 17;
            pairsNeeded = 8;
            addedPoints = 132;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 186;

        } else if (levelNumber > 444 && levelNumber <= 450) {
            setModeTwo(6);
            movesLeft = 22;
            pairsNeeded = 9;
            addedPoints = 132;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 186;

        } else if (levelNumber > 450 && levelNumber <= 460) {
            setModeTwo(7);
            movesLeft = 16;
            pairsNeeded = 8;
            addedPoints = 140;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 190;

        } else if (levelNumber > 460 && levelNumber <= 470) {
            setModeTwo(6);
            movesLeft = 24;
            pairsNeeded = 9;
            addedPoints = 140;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 194;

        } else if (levelNumber > 470 && levelNumber <= 480) {
            setModeTwo(7);
            movesLeft = 26;
            pairsNeeded = 9;
            addedPoints = 144;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 196;

        } else if (levelNumber > 480 && levelNumber <= 490) {
            setModeTwo(8);
            movesLeft = 18;
            pairsNeeded = 8;
            addedPoints = 144;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 196;

        } else if (levelNumber > 490 && levelNumber <= 500) {
            setModeTwo(8);
            movesLeft = 28;
            pairsNeeded = 9;
            addedPoints = 150;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + addedPoints;
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 200;

        } else if (levelNumber > 500 && levelNumber <= 510) {
            setModeTwo(9);
            // The last range, levels 501 to 510: specialMode 2 with bonusCount2 9, 28 moves, 9
            // pairs at 160 points, thresholds 1440, 1760 and 1920, and 210 gold.
            movesLeft = 28;
            pairsNeeded = 9;
            addedPoints = 160;
            lowerThreshold = (pairsNeeded * addedPoints);
            middleThreshold = (pairsNeeded * addedPoints) + (addedPoints * 2);
            upperThreshold = (pairsNeeded * addedPoints) + (addedPoints * 3);
            goldBonus = 210;

        }

        // Runs after the range is chosen, so the labels show the chosen values, e.g. "6" and "+10"
        // on level 3.
        moveText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + addedPoints);
    }

    public static void playButtonSound(CareerGame10 game) {
        if (game.soundEnabled) {
            // Each press gets its own player, which MediaReleaseRunnable releases 500 ms later.
            // With sound off, no player is created.
            MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            player.setVolume(1.0f, 1.0f);
            player.start();

            new Handler().postDelayed(
                    new MediaReleaseRunnable(game, player),
                    500
            );
        }
    }

    public final void playPurchaseSound() {
        if (soundEnabled) {
            // The purchase sound's player is released by its own runnable after 1000 ms.
            MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            player.setVolume(1.0f, 1.0f);
            player.start();

            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            player.release();
                        }
                    },
                    1000
            );
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        // Reward the user.
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");

        // Only the first three rewards change anything. From the fourth on, the counter still
        // rises but nothing else happens.
        rewardCount++;

        if (rewardCount <= 3) {
            // Each counted reward adds 3 moves, hides the failed panel and reopens the board, so a
            // round stuck at 0 moves continues with 3.
            movesLeft = movesLeft + 3;
            moveText.setText(String.valueOf(movesLeft));
            levelFailedLayout.setVisibility(View.GONE);
            dimLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);

            // bonusText goes from its initial "1" to "3" after the first reward and to "5" after
            // the second.
            if (rewardCount == 1) {
                bonusText.setText("3");
            } else if (rewardCount == 2) {
                bonusText.setText("5");
            } else if (rewardCount == 3) {
                // After the third reward, both item layouts and their bottom parts are greyed out,
                // and the item layouts are disabled.
                itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);

                bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);

                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
            }
        }
    }

    public final void setModeZero() {

        // Mode 0 leaves bonusCount1 and bonusCount2 as they were; only specialMode changes.
        specialMode = 0;
    }

    public final void setModeOne(int modeOneChoice) {

        // Records mode 1 and stores its count in bonusCount1. setupLevel calls exactly one of the
        // three setters in each range.
        specialMode = 1;
        bonusCount1 = modeOneChoice;
    }

    public final void setModeTwo(int modeTwoChoice) {

        specialMode = 2;
        bonusCount2 = modeTwoChoice;
    }

    public final void setCardsEnabled(boolean enabled) {
        // Every container gets the same state; the only exception follows.
        cardContainer1.setEnabled(enabled);
        cardContainer2.setEnabled(enabled);
        cardContainer3.setEnabled(enabled);
        cardContainer4.setEnabled(enabled);
        cardContainer5.setEnabled(enabled);
        cardContainer6.setEnabled(enabled);
        cardContainer7.setEnabled(enabled);
        cardContainer8.setEnabled(enabled);
        cardContainer9.setEnabled(enabled);
        cardContainer10.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && clickCount % 2 == 1 && firstSelectedLayout != null) {
            // Pausing after one flip and then closing the panel reopens nine containers and keeps
            // the flipped one off.
            firstSelectedLayout.setEnabled(false);
        }
    }

    /**
     * Shuffles the containers still in play and pairs consecutive entries (0,1), (2,3) and so on.
     * Each pair swaps places through four 1000 ms translation animations, and their listeners get
     * the index and the coordinate each card ends at.
     */
    public static void shuffleAndAnimateCards(CareerGame10 game, int pairCount) {
        // Listenin boyutunu logla
        GameUtils.logSize(game.shuffledCardLayouts, "listRandomCon Size");

        // Ardından, listedeki öğeleri rastgele olarak karıştıralım
        Collections.shuffle(game.shuffledCardLayouts);

        // cardSlots dizisindeki her bir öğeyi ekrandaki konumu ile eşleştirmek için döngü kullanalım
        if ((pairCount * 2) <= game.shuffledCardLayouts.size()) {
            // When the list holds at least pairCount × 2 cards, only pairCount swaps run; e.g.
            // pairCount 3 with 10 cards left moves 6 of them. The highest index is then pairCount
            // × 2 − 1, at most 9 here, because the list never holds more than ten.
            for (int i = 0; i < (pairCount * 2); i += 2) {

                game.cardSlots[i] = (ConstraintLayout) game.shuffledCardLayouts.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.shuffledCardLayouts.get(i + 1);

                Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));

                GameUtils.logValue(game.cardSlots[i], "cl[i].getX()");

                // getX already includes the current translation, so these are the positions where
                // the cards stand now, after any earlier swap.
                int firstSlotX = (int) game.cardSlots[i].getX();
                int firstSlotY = (int) game.cardSlots[i].getY();

                int secondSlotX = (int) game.cardSlots[i + 1].getX();
                int secondSlotY = (int) game.cardSlots[i + 1].getY();

                // With firstSlotX 100, secondSlotX 300 and no translation yet, the first card
                // animates to translationX 200 and stands at 300. The second animates to −200 and
                // stands at 100, so the two swap.
                float translationX = game.cardSlots[i].getTranslationX();
                float translationY = game.cardSlots[i].getTranslationY();

                float translationX2 = game.cardSlots[i + 1].getTranslationX();
                float translationY2 = game.cardSlots[i + 1].getTranslationY();

                // İlk kart ikincinin yerine, ikinci kart ilkinin yerine kayar
                ObjectAnimator translateAnimX =
                        GameUtils.animateFloat(game.cardSlots[i], "translationX",
                                new float[]{translationX + (secondSlotX - firstSlotX)}, 1000L);

                ObjectAnimator translateAnimY =
                        GameUtils.animateFloat(game.cardSlots[i], "translationY",
                                new float[]{translationY + (secondSlotY - firstSlotY)}, 1000L);

                ObjectAnimator translateAnimX2 =
                        GameUtils.animateFloat(game.cardSlots[i + 1], "translationX",
                                new float[]{-((secondSlotX - firstSlotX) - translationX2)}, 1000L);

                ObjectAnimator translateAnimY2 =
                        GameUtils.animateFloat(game.cardSlots[i + 1], "translationY",
                                new float[]{-((secondSlotY - firstSlotY) - translationY2)}, 1000L);

                // The two branches attach different listener classes with the same arguments: the
                // index i and the coordinate each card ends at.
                translateAnimX.addListener(new CareerGame10CardXListener(game, i, secondSlotX));

                translateAnimY.addListener(new CareerGame10CardYListener(game, i, secondSlotY));

                translateAnimX2.addListener(new CardXPositionListener(game, i, firstSlotX));

                translateAnimY2.addListener(new CardYPositionListener(game, i, firstSlotY));
            }
        } else {
            // With fewer cards than pairCount × 2, every remaining pair swaps; e.g. 4 cards left
            // and pairCount 3 gives 2 swaps. The size is always even, since matches remove two of
            // the ten at a time, so i + 1 stays inside the list.
            for (int i = 0; i < game.shuffledCardLayouts.size(); i += 2) {

                game.cardSlots[i] = (ConstraintLayout) game.shuffledCardLayouts.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.shuffledCardLayouts.get(i + 1);

                Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));

                GameUtils.logValue(game.cardSlots[i], "cl[i].getX()");

                int firstSlotX = (int) game.cardSlots[i].getX();
                int firstSlotY = (int) game.cardSlots[i].getY();

                int secondSlotX = (int) game.cardSlots[i + 1].getX();
                int secondSlotY = (int) game.cardSlots[i + 1].getY();

                float translationX = game.cardSlots[i].getTranslationX();
                float translationY = game.cardSlots[i].getTranslationY();

                float translationX2 = game.cardSlots[i + 1].getTranslationX();
                float translationY2 = game.cardSlots[i + 1].getTranslationY();

                // İlk kart ikincinin yerine, ikinci kart ilkinin yerine kayar
                ObjectAnimator translateAnimX =
                        GameUtils.animateFloat(game.cardSlots[i], "translationX",
                                new float[]{translationX + (secondSlotX - firstSlotX)}, 1000L);

                ObjectAnimator translateAnimY =
                        GameUtils.animateFloat(game.cardSlots[i], "translationY",
                                new float[]{translationY + (secondSlotY - firstSlotY)}, 1000L);

                ObjectAnimator translateAnimX2 =
                        GameUtils.animateFloat(game.cardSlots[i + 1], "translationX",
                                new float[]{-((secondSlotX - firstSlotX) - translationX2)}, 1000L);

                ObjectAnimator translateAnimY2 =
                        GameUtils.animateFloat(game.cardSlots[i + 1], "translationY",
                                new float[]{-((secondSlotY - firstSlotY) - translationY2)}, 1000L);

                translateAnimX.addListener(new IndexedXResetListener(game, i, secondSlotX));

                translateAnimY.addListener(new YResetListener(game, i, secondSlotY));

                translateAnimX2.addListener(new NextCardXSetter(game, i, firstSlotX));

                translateAnimY2.addListener(new NextCardYSetter(game, i, firstSlotY));
            }
        }

        // Posted 1001 ms from now, one millisecond after the 1000 ms swap animations.
        new Handler().postDelayed(new ReenableButtonTask(game), 1001);
    }

    /**
     * Every card tap calls this after the flip has started. An odd clickCount marks a first pick,
     * which only records the card. An even one marks a second pick, which spends a move, compares
     * the two names, schedules the outcome and resets clickCount to 0.
     */
    public static void onCardSelected(CareerGame10 game, ConstraintLayout flippedLayout, ImageView flippedCardFront, ImageView flippedCard, String cardName) {

        game.clickCount++;

        Log.e("hamle", String.valueOf(game.clickCount));

        if (!(game.clickCount % 2 == 0)) {

            // İlk seçim
            game.firstSelectedName = cardName;
            // Clearing the second name marks that a first card is waiting.
            game.secondSelectedName = "";

            Log.e("birinciSecim", cardName);
            // The first card's container stays disabled from its own tap, and setCardsEnabled
            // keeps it off while clickCount is odd.
            game.firstSelectedLayout = flippedLayout;
            game.unusedImageView = flippedCardFront;
            game.unusedImageView2 = flippedCard;

            Log.e("birinciCard", String.valueOf(flippedCard));

        } else if (game.clickCount % 2 == 0) {

            // The board and the pause button are frozen for the check; the posted tasks decide
            // when they return.
            game.setCardsEnabled(false);

            game.pauseButton.setEnabled(false);

            // Every second pick costs one move and adds one to wrongMoves, whether or not the
            // cards match. On level 3, 6 moves for 3 pairs leave room for three misses.
            game.movesLeft--;
            game.wrongMoves++;

            // Kalan hamle sayısını yazdırmak
            game.moveText.setText(String.valueOf(game.movesLeft));

            game.secondSelectedName = cardName;

            Log.e("ikinciSecim", cardName);

            // İkinci seçim
            game.secondSelectedLayout = flippedLayout;
            game.unusedImageView3 = flippedCardFront;
            game.unusedImageView4 = flippedCard;

            Log.e("ikinciCard", String.valueOf(flippedCard));

            // The names are compared by reference below. This holds for a pair because both of its
            // cards carry the same String object, placed twice into cardNameList in onCreate, and
            // it would stop holding if names were rebuilt from text.
            if (game.secondSelectedName != "") {

                // İki kart seçildiğinde
                if (game.firstSelectedName == game.secondSelectedName) {
                    // Both matched containers then leave shuffledCardLayouts, so later swaps only
                    // move cards still in play.
                    Log.e("listRandom", String.valueOf(game.shuffledCardLayouts));

                    // Eşleşen kartlar listeden çıkarılır
                    game.shuffledCardLayouts.remove(game.firstSelectedLayout);
                    game.shuffledCardLayouts.remove(game.secondSelectedLayout);

                    Log.e("New listRandom", String.valueOf(game.shuffledCardLayouts));

                    // matchedPairs is checked against pairsNeeded right after the two tasks below
                    // are posted.
                    game.matchedPairs += 1;

                    // For every match, including the last one, ScoreUpdateTask2 runs at 800 ms and
                    // StateCheckTask at 1045 ms.
                    new Handler().postDelayed(new ScoreUpdateTask2(game), 800);

                    new Handler().postDelayed(new StateCheckTask(game), 1045);

                    // Tüm kartlar eşleştiğinde
                    if (game.matchedPairs == game.pairsNeeded) {

                        // movesAtWin keeps the moves left when the last pair is found. A win with
                        // moves to spare posts RoundEndUpdater at 1500 ms and ResultLaunchTask at
                        // 3800 ms. A win on the very last move saves inline at 1500 ms and posts
                        // ResultNavigateTask at 2000 ms.
                        game.movesAtWin = game.movesLeft;

                        if (game.movesAtWin > 0) {
                            new Handler().postDelayed(new RoundEndUpdater(game), 1500);

                            // Kazandınız
                            new Handler().postDelayed(new ResultLaunchTask(game), 3800);
                        } else {
                            // ScoreUpdateTask2 adds the last pair's points at 800 ms; the totals are saved after it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // With goldBonus 40 and 500 gold stored, 540 is written; a
                                    // completed level adds 5 instead.
                                    game.userPoints += game.pointsBonus;
                                    game.userGold += game.goldBonus;

                                    // Gold ve diamond tutarlarını güncelle
                                    SQLiteDatabase userDb = game.databaseHelper.getWritableDatabase();
                                    ContentValues userValues = new ContentValues();
                                    // Gold and diamonds go into one update of the row userId; the
                                    // diamond count is written unchanged.
                                    GameUtils.putTwoValues(game.userGold, userValues, "gold", game.userDiamonds, "diamond");
                                    userDb.update("user_progress", userValues, "id=?", new String[]{String.valueOf(game.userId)});
                                    userDb.close();

                                    // Seviye ilerlemesini güncelle
                                    SQLiteDatabase levelDb = game.databaseHelper.getWritableDatabase();
                                    ContentValues levelValues = new ContentValues();
                                    // user_level gets savedUserLevel, the next level's number or 0
                                    // when there is none, and user_points gets the new total, in
                                    // every level_progress row whose game_mode is savedGameMode.
                                    GameUtils.putTwoValues(game.savedUserLevel, levelValues, "user_level", game.userPoints, "user_points");
                                    levelDb.update("level_progress", levelValues, "game_mode=?",
                                            new String[]{String.valueOf(game.savedGameMode)});
                                    levelDb.close();
                                }
                            }, 1500);

                            // Kazandınız
                            new Handler().postDelayed(new ResultNavigateTask(game), 2000);
                        }

                    } else if (game.movesLeft == 0) {

                        // A match that uses the last move without completing the pairs blocks the
                        // board and posts GameSetupTask at 1500 ms.
                        game.setCardsEnabled(false);

                        new Handler().postDelayed(new GameSetupTask(game), 1500);
                    }

                } else {
                    // Eğer seçilen kartlar aynı değilse
                    new Handler().postDelayed(new CardFlipStarter2(game), 1300);
                }
            }
            // Resetting to 0 makes the next tap a first pick again, so between taps clickCount
            // only ever holds 0 or 1.
            game.clickCount = 0;
        }
    }

    /**
     * A result whose a is 0 with a non-null list credits each diamond200 purchase in the list. A
     * result of 1 reopens the shop items with a cancel toast. Any other value changes nothing, and
     * the item layouts stay as they were.
     */
    @Override
    public void d(e billingResult, List<Purchase> list) {
        Log.e("Purchase List",String.valueOf(list));

        // Alışveriş başarılıysa
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {

                // A purchase whose c() is false while its a() is null stops the handling with an
                // IllegalArgumentException, before any diamonds are added for it.
                if (!purchase.c() && (purchase.a() == null)) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                String sku = purchase.b();
                // Only the diamond200 id adds diamonds, 200 per matching purchase, so two such
                // purchases in one list add 400.
                if (sku.equals("diamond200")) {

                    userDiamonds += 200;

                    // Diamond tutarını güncelle
                    SQLiteDatabase diamondDb = databaseHelper.getWritableDatabase();
                    ContentValues diamondValues = new ContentValues();
                    diamondValues.put("diamond", Integer.valueOf(userDiamonds));
                    // The new count is written at once to the user_progress row userId.
                    diamondDb.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userId)});
                    diamondDb.close();

                    // Başarılı satın alma sonrası parıltı efekti göstereceğiz.
                    diamondText.setText(String.valueOf(userDiamonds));
                    shineText.setText("200");

                    playPurchaseSound();

                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    // Same shine and shop-closing sequence as the gold exchange: 1500 ms of shine,
                    // then 400 ms before the items reopen.
                    GameUtils.startAnimationWithHandler(shineText, shineTextAnim).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    shineLayout.setVisibility(View.GONE);

                                    GameUtils.startAnimationWithHandler(shopDiamondLayout, popupCloseAnim).postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    shopDiamondLayout.setVisibility(View.GONE);
                                                    shopDiamondLayout.clearAnimation();
                                                    shineImage.clearAnimation();
                                                    shineText.clearAnimation();

                                                    itemDiamondLayout.setEnabled(true);
                                                    itemAdsLayout.setEnabled(true);
                                                }
                                            },
                                            400
                                    );
                                }
                            },
                            1500
                    );
                }
                // The success toast appears for every purchase in the list, whatever its id.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }

        // A result of 1 only shows the cancel toast and reopens the items; no diamonds change.
        if (billingResult.a == 1) {
            // Satın alma işlemi kullanıcı tarafından iptal edildiğinde yapılacak işlemler
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();

            itemDiamondLayout.setEnabled(true);
            itemAdsLayout.setEnabled(true);
        }
    }

    // BackPressed
    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so BACK cannot leave the round directly. It opens
        // the exit dialog instead, whose yes button returns to the career level list.
        setCardsEnabled(false);

        pauseButton.setEnabled(false);

        exitYesButton.setEnabled(true);
        exitNoButton.setEnabled(true);

        dimLayout.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(popupAnim);
    }

    // Diğer Fonksiyonlar
    @Override
    public void onStart() {
        // The lifecycle overrides only call super. The screen's players are released by their own
        // delayed tasks, not here.
        super.onStart();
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
}
