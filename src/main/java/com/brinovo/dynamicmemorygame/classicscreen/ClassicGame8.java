/*
 * Runs one level of a card-matching memory game on an eight-card board, together with the pause,
 * exit, diamond shop and reward-ad overlays around it. onCreate reads the level object from the
 * launching Intent and loads player and progress rows from the user_progress and level_progress
 * tables. It then calls setupLevel, which sets the move limit, pair target and scoring for that
 * level, and deals four randomly chosen pictures twice each onto eight shuffled cards. Each card
 * tap flips that card and calls onCardSelected, which handles taps in twos, spends one move per
 * pair and posts delayed tasks that score, reset or flip cards back and finish the level. The
 * public fields are the shared state that those posted tasks, the click handlers and the purchase
 * and reward callbacks all read and write.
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
import android.database.sqlite.SQLiteOpenHelper;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.classic.callbacks.AdLoadCallback;
import app.classic.callbacks.ButtonSetupTask;
import app.classic.callbacks.CardFlipRunnable;
import app.classic.callbacks.ClassicGame8ResultLauncher;
import app.classic.callbacks.MediaReleaseGame8A;
import app.classic.callbacks.ReleasePlayerTask8A;
import app.classic.callbacks.ResetBoardRunnable;
import app.classic.callbacks.ResultLaunchTask;
import app.classic.callbacks.ScoreIncrementTask;
import app.classic.callbacks.ScoreSaveRunnable;

import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import com.brinovo.dynamicmemorygame.ClassicModeActivity;
import com.brinovo.dynamicmemorygame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity implements f, and onCreate passes it as an argument to the b_2 constructor; d(e,
 * List<Purchase>) is the f method implemented below. OnUserEarnedRewardListener lets the rewarded
 * ad grant extra moves through onUserEarnedReward.
 */
public class ClassicGame8 extends AppCompatActivity implements f, OnUserEarnedRewardListener {
    public ImageButton buyMoneyButton, buyGoldButton, settingsCancelButton, settingsExitButton, volumeButton, pauseButton, shopDiamondCancelButton, shopDiamondExitButton, exitYesButton, exitNoButton, cancelEnergyButton;
    public ConstraintLayout baseLayout, exitLayout, darkenLayout, diamondItemLayout, adsItemLayout, shineLayout, shopDiamondLayout, settingsLayout, levelFailedLayout, bottomDiamondLayout, bottomAdsLayout, selectedCardLayout1, selectedCardLayout2;
    public TextView scoreText, moveText, addPointsText, lifeText, levelText, priceText, yourDiamondText, diamondText, shineText;
    public Animation darkenAnim, levelCompletedAnim, pointsAnim, scaleAnim, wobbleAnim, popupAnim, popupCloseAnim, shineImageAnim, shineDiamondAnim, shineTextAnim;
    public SharedPreferences volumePrefs;
    public SharedPreferences.Editor prefsEditor;
    public String volumeSetting;
    public ImageView firstCardFront, firstCardBack, secondCardFront, secondCardBack, lowEnergyImage, shineImage, shineDiamond;
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8;
    public ConstraintLayout cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8;
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8;
    public String card1Name, card2Name, card3Name, card4Name, card5Name, card6Name, card7Name, card8Name;
    public SharedPreferences radioPrefs;
    public SharedPreferences adPrefs;
    public GameDatabaseHelper dbHelper;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelSnapshot> levelProgressList;
    public ArrayList<LevelData> levelList;
    /**
     * goldReward is first set by setupLevel. onCreate then replaces it with 5 when the incoming
     * level's completed flag is 1, so a replayed level pays less.
     */
    public int levelId, levelNumber, levelCompleted, levelLocked, goldReward = 0;
    /**
     * These fields are copied from the last LevelData row returned by getClassicLevels. Their
     * names do not follow the source fields: listColumnCount receives levelName, and that value is
     * later written as user_level.
     */
    public int listLevelId, listRowCount, listColumnCount, listName, listTimeLimit, listLevelOrder;
    public String levelTitle;
    public int userId, userGold, userDiamond, userPoints;
    public String userName, gameMode, progressGameMode, gameTag = "Classic8";
    public LevelData levelItem;
    public int radioMode, adCounter;
    /**
     * setupLevel fills pointsPerMatch and the three derived thresholds timeBonusA/B/C from
     * pairsToMatch and pointsPerMatch. remainingAtEnd stores the moves left at the moment the last
     * required pair is found.
     */
    public int pointsPerMatch, remainingAtEnd, timeBonusA, timeBonusB, timeBonusC;
    /**
     * remainingMoves drops by one on every second pick, whether or not the two cards match.
     * matchCount rises once per matched pair, and the level is won when it equals pairsToMatch.
     */
    public int remainingMoves, pairsToMatch, matchCount = 0;
    /**
     * Holds the b_2 instance built in onCreate. Its c method is called to query the diamond200
     * product, and its b method is called from the buy button.
     */
    public c.a.a.a.a_2 billingClient;
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    public RewardedInterstitialAd interstitialAd;
    public boolean soundEnabled = true;
    /**
     * Starts as all eight card layouts in a LinkedList, and each match removes both layouts of the
     * pair. The posted tasks receive the whole activity, so they can read it.
     */
    public List<Object> cardSlots;
    /**
     * clickCount parity tells which pick is in progress: odd means a first card is turned up and
     * waiting, and it is reset to 0 after every second pick. wrongCount rises on every completed
     * pair of picks, including matches.
     */
    public int clickCount = 0, wrongCount = 0, earnedPoints = 0, scoreTotal = 0, diamondCost, bonusPoints;
    public String[] cardNames;
    public String firstCardName, secondCardName;
    /**
     * Camera distance applied to both faces of a card before each 3D flip. It is scaled by screen
     * density so the perspective looks the same on every screen; for example, 8000 × 2.0 gives
     * 16000.
     */
    public float cameraDistance;
    /**
     * Counts rewarded-ad grants; only the first three add moves.
     */
    public int rewardCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full-screen plus immersive-sticky flags hide the status and navigation bars for the
        // whole level; the sticky mode lets them reappear briefly on a swipe and then hide again.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game8);

        //Cihazdaki ekran devre dışı bırakılmazcak diye.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        buyMoneyButton = findViewById(R.id.dynamic8_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic8_price_text2);
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);

        // Uygulama içi ödeme kurulumu burada başlıyor.
        c.a.a.a.b_2 Builder = new c.a.a.a.b_2(null, this, this);
        // The field is assigned before d is called on Builder, so the callback below can use
        // billingClient.c for the product query.
        billingClient = Builder;
        // The anonymous c_2 has two callbacks. b checks field a of its result and, when it is 0,
        // enables the buy button and queries the product. Both a() and any non-zero result leave
        // the buy button disabled with the hover image.
        Builder.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                if (billingResult.a == 0) {
                    setBuyButtonState(ClassicGame8.this, true);
                    List<String> skuList = new ArrayList<>();

                    // diamond200 is the only product id queried, and the same literal is matched
                    // in the price loop and in d when purchases arrive.
                    skuList.add("diamond200");
                    ArrayList<String> skuListList2 = new ArrayList<>(skuList);

                    // params.a and params.b carry the product type string and a copy of the id
                    // list into the c query.
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = skuListList2;
                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e billingResult, List<SkuDetails> skuDetailsList) {
                            // Artık mağazadan ilgili ürünle ilgili bilgilere erişebilirsin.
                            for (SkuDetails skuDetails : skuDetailsList) {
                                // Only the entry whose b() equals diamond200 updates priceText,
                                // with the string returned by its a(). Other entries are skipped,
                                // but the whole list is still stored.
                                String sku = skuDetails.b();
                                String price = skuDetails.a();
                                if ("diamond200".equals(sku)) {
                                    priceText.setText(price);
                                }
                            }
                            // Stores the returned list for buyMoneyButton, which takes element 0
                            // when building the request it passes to billingClient.b.
                            ClassicGame8.this.skuDetailsList = skuDetailsList;
                            Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                        }
                    });
                } else {
                    setBuyButtonState(ClassicGame8.this, false);
                }
            }

            @Override
            public void a() {
                setBuyButtonState(ClassicGame8.this, false);
            }
        });

        // Initiate an instance of the Google Mobile Ads (GMA) SDK and assign listener
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The first initialization has an empty listener; the second one below is the call
            // that loads the ad.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest.Builder adRequest = new AdRequest.Builder();
                // The ad loads only after the SDK reports initialization complete. AdLoadCallback
                // receives the activity, so the loaded ad can be stored on the instance.
                RewardedInterstitialAd.load(ClassicGame8.this, "ca-app-pub-0000000000000000/0000000000", adRequest.build(), new AdLoadCallback(ClassicGame8.this));
            }
        });

        baseLayout = findViewById(R.id.dynamic8_cl_base);

        exitLayout = findViewById(R.id.dynamic8_cl_exit);
        exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic8_exit_yes);
        exitNoButton = findViewById(R.id.dynamic8_exit_no);
        levelText = findViewById(R.id.dynamic8_txt_level);
        lifeText = findViewById(R.id.dynamic8_txt_life);
        shineLayout = findViewById(R.id.dynamic8_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic8_shine_image);
        shineDiamond = findViewById(R.id.dynamic8_shine_diamond);
        shineText = findViewById(R.id.dynamic8_shine_text);
        shopDiamondLayout = findViewById(R.id.dynamic8_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic8_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic8_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic8_shop_buy_gold_button);
        settingsLayout = findViewById(R.id.dynamic8_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic8_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic8_settings_exit);
        volumeButton = findViewById(R.id.dynamic8_volume_button);
        pauseButton = findViewById(R.id.dynamic8_pauseButton);
        darkenLayout = findViewById(R.id.dynamic8_cl_karartma);
        darkenLayout.setVisibility(View.INVISIBLE);
        diamondItemLayout = findViewById(R.id.dynamic8_cl_item_diamond);
        adsItemLayout = findViewById(R.id.dynamic8_cl_item_ads);
        levelFailedLayout = findViewById(R.id.dynamic8_level_failed);
        levelFailedLayout.setVisibility(View.GONE);
        lowEnergyImage = findViewById(R.id.dynamic8_low_energy);
        lowEnergyImage.setBackgroundResource(R.drawable.energy_low);
        scoreText = findViewById(R.id.dynamic8_textViewScore);
        scoreText.setText("0");
        moveText = findViewById(R.id.dynamic8_textViewMove);
        addPointsText = findViewById(R.id.dynamic8_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic8_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic8_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic8_item_bottom_cl_ads);
        yourDiamondText = findViewById(R.id.dynamic8_your_diamond_text);
        diamondText = findViewById(R.id.dynamic8_textDiamond);
        diamondText.setText("1");

        adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        adPrefs.edit();

        // Counter read from the Reklam preferences with a default of 0. This activity only reads
        // it here and does not write it.
        adCounter = adPrefs.getInt("reklamSayisi", 0);

        // The background changes when the counter modulo 4 is 3, for example at 3, 7 and 11, while
        // 0, 4 and 5 keep the layout's default background.
        if (adCounter % 4 == 3) {
            // 3 ile 9 arasındaki değerlere sahip 7 arka plan listesinden rastgele birini seç
            ArrayList<String> bgList = new ArrayList<>();
            // With i from 1 to 7 and a suffix of i + 2, the names run from different_bg3 to
            // different_bg9. After the shuffle, element 0 is a uniformly random choice.
            for (int i = 1; i < 8; i++) {
                bgList.add("different_bg" + (i + 2));
            }
            Log.e("bgList", String.valueOf(bgList));
            Collections.shuffle(bgList);

            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            // The drawable is looked up by name at runtime, so every different_bg name built above
            // must exist as a drawable resource; for a missing name Resources.getIdentifier
            // returns 0.
            int resId = getResources().getIdentifier(bgStr, "drawable", getPackageName());

            // Arka planı değiştir
            baseLayout.setBackgroundResource(resId);
        }

        // Ses ayarlarını yükle
        volumePrefs = getSharedPreferences("Volume", Context.MODE_PRIVATE);
        prefsEditor = volumePrefs.edit();
        // Sound is stored as the string "true" or "false" rather than a boolean. A missing key
        // defaults to "true", so sound starts on, and parseBoolean treats any other text as false.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
        soundEnabled = Boolean.parseBoolean(volumeSetting);
        if (soundEnabled) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs = getSharedPreferences("RadioButton", Context.MODE_PRIVATE);
        radioPrefs.edit();
        // radioMode 1 deals from the image set; any other value deals from the flag set, and a
        // missing key defaults to 1.
        radioMode = radioPrefs.getInt("radioMode", 1);

        // The entry sound starts 500 ms after creation and the player is handed to
        // MediaReleaseGame8A 1500 ms later. soundEnabled is read when the runnable fires, so a
        // toggle within the first half-second takes effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mediaPlayer.setVolume(1f, 1f);
                    mediaPlayer.start();
                    new Handler().postDelayed(new MediaReleaseGame8A(ClassicGame8.this, mediaPlayer), 1500);
                }
            }
        }, 500);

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

        int distance = 8000;
        float density = getResources().getDisplayMetrics().density;
        cameraDistance = distance * density;

        // bir önceki aktiviteden gelen Level nesnesini alıyoruz
        Intent intent = getIntent();
        // The launching screen must put a LevelData object under the key nesne. Its id, levelName,
        // completed and locked values become levelId, levelNumber, levelCompleted and levelLocked.
        levelItem = (LevelData) intent.getSerializableExtra("nesne");
        levelId = levelItem.id;
        levelNumber = levelItem.levelName;
        this.levelCompleted = levelItem.completed;
        levelLocked = levelItem.locked;
        // game_mode selects the level_progress rows read below, and through progressGameMode it
        // selects the row updated when the level is finished.
        gameMode = intent.getStringExtra("game_mode");

        // Veritabanından verileri al
        dbHelper = new GameDatabaseHelper(this);
        // The classic level list is fetched with levelNumber + 1. Its last entry supplies the
        // list* fields and levelTitle.
        levelList = new LevelDao().getClassicLevels(dbHelper, levelNumber + 1);

        SQLiteOpenHelper progressHelper = dbHelper;
        ArrayList<GameResult> progressList = new ArrayList<>();
        SQLiteDatabase progressDb = progressHelper.getWritableDatabase();
        // Every user_progress row is read. The copy loop below keeps only the values of the last
        // row, so that row's id is the one later updates target.
        Cursor cursor = progressDb.rawQuery("SELECT * FROM user_progress", null);
        while (cursor.moveToNext()) {
            progressList.add(new GameResult(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("user_name")),
                    cursor.getInt(cursor.getColumnIndex("gold")),
                    cursor.getInt(cursor.getColumnIndex("diamond"))));
        }
        cursor.close();
        progressDb.close();
        // Each cursor and its database handle are closed before the next query opens a new handle
        // from the same helper.
        userProgressList = progressList;

        SQLiteOpenHelper levelHelper = dbHelper;
        ArrayList<LevelSnapshot> snapshotList = new ArrayList<>();
        SQLiteDatabase levelDb = levelHelper.getWritableDatabase();
        // The game mode is bound as a query argument. String.valueOf turns a missing extra into
        // the text "null" instead of a null argument.
        Cursor levelCursor = levelDb.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(gameMode)});
        while (levelCursor.moveToNext()) {
            snapshotList.add(new LevelSnapshot(levelCursor.getInt(levelCursor.getColumnIndex("id")),
                    levelCursor.getString(levelCursor.getColumnIndex("game_mode")),
                    levelCursor.getString(levelCursor.getColumnIndex("user_name")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_level")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_points"))));
        }
        levelCursor.close();
        levelDb.close();
        levelProgressList = snapshotList;

        // kullanıcı seviyesini, adını, altınını, elmasını ve puanını al
        for (GameResult result : userProgressList) {
            // Each iteration overwrites the user fields, so the values shown come from the last
            // row. If the table is empty, the fields keep their defaults: userId and userDiamond
            // are 0.
            userId = result.id;
            userName = result.userName;
            userGold = result.gold;
            userDiamond = result.diamond;
        }
        yourDiamondText.setText(String.valueOf(userDiamond));
        // Field mapping from LevelData: id to listLevelId, levelName to listColumnCount, completed
        // to listRowCount, stars to listName, points to listTimeLimit, locked to listLevelOrder,
        // and activity to levelTitle.
        for (LevelData level : levelList) {
            listLevelId = level.id;
            listColumnCount = level.levelName;
            listRowCount = level.completed;
            listName = level.stars;
            listTimeLimit = level.points;
            listLevelOrder = level.locked;
            levelTitle = level.activity;
        }
        // Takes the game mode and points of the last matching level_progress row; userPoints later
        // has the level score added before being written back.
        for (LevelSnapshot level : levelProgressList) {
            progressGameMode = level.gameMode;
            userPoints = level.userPoints;
        }
        levelText.setText(String.valueOf(levelNumber));
        lifeText.setText("\u221E"); // sonsuzluk işareti

        // Pausing disables all cards and the pause button, then shows the settings popup over the
        // darkening layer. The cancel and exit handlers reverse these steps.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(ClassicGame8.this);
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

        // Both buttons are disabled first so a double tap cannot start a second close. The popup
        // is hidden only after the 200 ms close animation, then cards and the pause button are
        // turned back on.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(ClassicGame8.this);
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

        // Behaves exactly like the cancel button: close animation, then after 200 ms hide the
        // popup and re-enable play.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(ClassicGame8.this);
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

        // Flips soundEnabled and saves it at once with commit. A click sound plays only when sound
        // is turned on, and that player is released after 200 ms.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundEnabled) {
                    soundEnabled = false;
                    volumeButton = findViewById(R.id.dynamic8_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    prefsEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    prefsEditor.commit();
                } else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.dynamic8_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    prefsEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    prefsEditor.commit();

                    MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    mediaPlayer.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mediaPlayer.release();
                        }
                    }, 200);
                }
            }
        });

        // The item layouts are re-enabled right away, while the popup itself is set to GONE after
        // the 200 ms close animation.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ClassicGame8.this);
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
            }
        });

        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ClassicGame8.this);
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
            }
        });

        // Item layouts are disabled while the exchange and its animation run, so they cannot be
        // tapped in between, and re-enabled on every path.
        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ClassicGame8.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);
                // Exchanges 1000 gold for 5 diamonds. For example, 2500 gold and 3 diamonds become
                // 1500 gold and 8 diamonds; with 999 gold only the toast is shown.
                if (userGold >= 1000) {
                    userDiamond = userDiamond + 5;
                    userGold = userGold - 1000;

                    // Diamonds and gold go to the user_progress row of userId in two separate
                    // updates, each opening and closing its own database handle.
                    SQLiteOpenHelper elmasHelper = dbHelper;
                    int userId = ClassicGame8.this.userId; // Kullanıcının ID'sini al
                    SQLiteDatabase elmasDb = elmasHelper.getWritableDatabase();
                    ContentValues elmasGuncelleme = new ContentValues();
                    elmasGuncelleme.put("diamond", userDiamond);
                    elmasDb.update("user_progress", elmasGuncelleme, "id=?", new String[]{String.valueOf(userId)}); // Sadece kullanıcının ID'sine karşılık gelen satırı güncelle
                    elmasDb.close();
                    SQLiteOpenHelper updateHelper2 = dbHelper;
                    int userId2 = ClassicGame8.this.userId; // Kullanıcının ID'sini al
                    int altinDeger2 = userGold;
                    SQLiteDatabase updateDb2 = updateHelper2.getWritableDatabase();
                    ContentValues altinGuncelleme2 = new ContentValues();
                    altinGuncelleme2.put("gold", altinDeger2);
                    updateDb2.update("user_progress", altinGuncelleme2, "id=?", new String[]{String.valueOf(userId2)}); // Sadece kullanıcının ID'sine karşılık gelen satırı güncelle
                    updateDb2.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));
                    shineText.setText("5");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamond.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    // The shine overlay shows for 1500 ms. The shop popup then plays its close
                    // animation, and 400 ms later it is hidden, the shine animations are cleared
                    // and the item layouts are enabled again.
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
                    Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    diamondItemLayout.setEnabled(true);
                    adsItemLayout.setEnabled(true);
                }
            }
        });

        // Leaves the level for ClassicModeActivity and finishes this activity, so back navigation
        // does not return to the board.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ClassicGame8.this);
                Intent intent = new Intent(getApplicationContext(), ClassicModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Closing the exit dialog re-enables the cards and pause button after the 200 ms close
        // animation. The yes and no buttons stay disabled until onBackPressed opens the dialog
        // again.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ClassicGame8.this);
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

        // The item layouts are disabled here and re-enabled in d when field a of the result is 1,
        // or by the shine sequence after a diamond200 purchase.
        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ClassicGame8.this);
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);
                // Proceeds when either the mobile or the Wi-Fi network reports CONNECTED;
                // otherwise it logs and shows the check_internet_connection toast.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo.State networkState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
// mobil ve wifi durumunu kullanarak internet bağlantısını kontrol et

                if (networkState == NetworkInfo.State.CONNECTED
                        || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                    // Varsayılan olarak ilk ürünü al
                    SkuDetails skuDetails = skuDetailsList.get(0); // veya istenilen diğer şekilde bir seçim yap
                    // The element at index 0 of the list stored by the product query is set on a
                    // d_2.a_2 builder, and the built d_2 is passed with this activity to
                    // billingClient.b.
                    d_2.a_2 flowParamsBuilder = new d_2.a_2();
                    flowParamsBuilder.b(skuDetails);
                    d_2 flowParams = flowParamsBuilder.a();
                    billingClient.b(ClassicGame8.this, flowParams);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // setupLevel must run before the check below, because it sets goldReward and the later
        // line overrides that value for completed levels.
        setupLevel();
        // A level already completed earns 5 gold instead of the range-based reward from
        // setupLevel.
        if (this.levelCompleted == 1) {
            goldReward = 5;
        }

        cardLayout1 = findViewById(R.id.dynamic8_con1);
        cardLayout2 = findViewById(R.id.dynamic8_con2);
        cardLayout3 = findViewById(R.id.dynamic8_con3);
        cardLayout4 = findViewById(R.id.dynamic8_con4);
        cardLayout5 = findViewById(R.id.dynamic8_con5);
        cardLayout6 = findViewById(R.id.dynamic8_con6);
        cardLayout7 = findViewById(R.id.dynamic8_con7);
        cardLayout8 = findViewById(R.id.dynamic8_con8);

        cardFront1 = findViewById(R.id.dynamic8_cardFront1);
        cardFront2 = findViewById(R.id.dynamic8_cardFront2);
        cardFront3 = findViewById(R.id.dynamic8_cardFront3);
        cardFront4 = findViewById(R.id.dynamic8_cardFront4);
        cardFront5 = findViewById(R.id.dynamic8_cardFront5);
        cardFront6 = findViewById(R.id.dynamic8_cardFront6);
        cardFront7 = findViewById(R.id.dynamic8_cardFront7);
        cardFront8 = findViewById(R.id.dynamic8_cardFront8);

        cardBack1 = findViewById(R.id.dynamic8_cardBack1);
        cardBack2 = findViewById(R.id.dynamic8_cardBack2);
        cardBack3 = findViewById(R.id.dynamic8_cardBack3);
        cardBack4 = findViewById(R.id.dynamic8_cardBack4);
        cardBack5 = findViewById(R.id.dynamic8_cardBack5);
        cardBack6 = findViewById(R.id.dynamic8_cardBack6);
        cardBack7 = findViewById(R.id.dynamic8_cardBack7);
        cardBack8 = findViewById(R.id.dynamic8_cardBack8);

// Rastgele 4 resim seç
        int numCardsUnique = 4;
        // Four distinct pictures make the four pairs on the eight-card board.
        cardNames = new String[numCardsUnique];
        ArrayList<String> cardNamesList2 = new ArrayList<>();

        // The image set has 220 names (image1 to image220) and the flag set has 199 (flag1 to
        // flag199). Each name is built from a prefix and a number and must match a drawable
        // resource.
        if (radioMode == 1) {
            // image1-image220 dosyalarını listeye ekle
            for (int i = 1; i < 221; i++) {
                cardNamesList2.add("image" + i);
            }
        } else {
            // flag1-flag199 dosyalarını listeye ekle
            for (int i = 1; i < 200; i++) {
                cardNamesList2.add("flag" + i);
            }
        }
        Collections.shuffle(cardNamesList2);

        // Rastgele seçilen kart isimlerini diziye kopyala
        for (int i = 0; i < numCardsUnique; i++) {
            // After the shuffle, the first four names are four distinct random pictures, because
            // every name appears once in the list.
            cardNames[i] = cardNamesList2.get(i);
        }

        card1Name = cardNames[0];
        card2Name = cardNames[1];
        card3Name = cardNames[2];
        card4Name = cardNames[3];

        // 8 kart için her rastgele seçilen kart ismini iki kez kullanmak
        String[] cardNamesArray = new String[8];
        // i % 4 maps positions 0 to 7 onto 0,1,2,3,0,1,2,3, so each chosen picture appears exactly
        // twice before shuffling.
        for (int i = 0; i < 8; i++) {
            cardNamesArray[i] = cardNames[i % numCardsUnique];
        }


        // cardNames listesini rastgele sırala
        List<String> cardNamesList = Arrays.asList(cardNamesArray);
        // Arrays.asList is backed by cardNamesArray, so the shuffle rearranges the array itself
        // and the eight cards receive a random order of the four pairs.
        Collections.shuffle(cardNamesList);

        // These overwrite the first four names assigned earlier, so every card name comes from the
        // shuffled deal.
        card1Name = cardNamesList.get(0);
        card2Name = cardNamesList.get(1);
        card3Name = cardNamesList.get(2);
        card4Name = cardNamesList.get(3);
        card5Name = cardNamesList.get(4);
        card6Name = cardNamesList.get(5);
        card7Name = cardNamesList.get(6);
        card8Name = cardNamesList.get(7);

        // ListRandom listesi başlat
        List<Object> ListRandom = new LinkedList<>(Arrays.asList(cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8));

        // cardSlots starts with all eight layouts in board order; removal by object identity later
        // takes matched layouts out.
        cardSlots = ListRandom;

// Resmi kartlara atama
        cardBack1.setTag(card1Name);
        // The views named cardBack carry the picture and its name tag, while the flip animation
        // turns the cardFront view away to reveal them.
        cardBack2.setTag(card2Name);
        cardBack3.setTag(card3Name);
        cardBack4.setTag(card4Name);
        cardBack5.setTag(card5Name);
        cardBack6.setTag(card6Name);
        cardBack7.setTag(card7Name);
        cardBack8.setTag(card8Name);

        // Each picture name is resolved to a drawable id at runtime, and the image is set on the
        // view that the flip reveals.
        int cardId1 = getResources().getIdentifier(card1Name, "drawable", getPackageName());
        cardBack1.setImageResource(cardId1);

        int cardId2 = getResources().getIdentifier(card2Name, "drawable", getPackageName());
        cardBack2.setImageResource(cardId2);

        int cardId3 = getResources().getIdentifier(card3Name, "drawable", getPackageName());
        cardBack3.setImageResource(cardId3);

        int cardId4 = getResources().getIdentifier(card4Name, "drawable", getPackageName());
        cardBack4.setImageResource(cardId4);

        int cardId5 = getResources().getIdentifier(card5Name, "drawable", getPackageName());
        cardBack5.setImageResource(cardId5);

        int cardId6 = getResources().getIdentifier(card6Name, "drawable", getPackageName());
        cardBack6.setImageResource(cardId6);

        int cardId7 = getResources().getIdentifier(card7Name, "drawable", getPackageName());
        cardBack7.setImageResource(cardId7);

        int cardId8 = getResources().getIdentifier(card8Name, "drawable", getPackageName());
        cardBack8.setImageResource(cardId8);

        // All eight card listeners follow the same steps, differing only in which layout, views
        // and name they pass.
        cardLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped card is disabled first so a second tap on the same card cannot count
                // as the second pick. Otherwise its name would equal itself and register a false
                // match.
                cardLayout1.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                // Both faces need the same camera distance, or one half of the flip would show a
                // different perspective.
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);

                // The out animator rotates the covering view away while the in animator rotates
                // the picture view into place. The animators are inflated on each tap because an
                // AnimatorSet can target only one view at a time.
                flipLeftOutAnimator.setTarget(cardFront1);
                flipLeftInAnimator.setTarget(cardBack1);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                // onCardSelected runs immediately, while the flip animation is still playing; the
                // delays it posts are what let the player see both cards.
                onCardSelected(ClassicGame8.this, cardLayout1, cardFront1, cardBack1, card1Name);
            }
        });

        cardLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout2.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);

                flipLeftOutAnimator.setTarget(cardFront2);
                flipLeftInAnimator.setTarget(cardBack2);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                onCardSelected(ClassicGame8.this, cardLayout2, cardFront2, cardBack2, card2Name);
            }
        });

        cardLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout3.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);

                flipLeftOutAnimator.setTarget(cardFront3);
                flipLeftInAnimator.setTarget(cardBack3);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                onCardSelected(ClassicGame8.this, cardLayout3, cardFront3, cardBack3, card3Name);
            }
        });

        cardLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout4.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);

                flipLeftOutAnimator.setTarget(cardFront4);
                flipLeftInAnimator.setTarget(cardBack4);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                onCardSelected(ClassicGame8.this, cardLayout4, cardFront4, cardBack4, card4Name);
            }
        });

        cardLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout5.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);

                flipLeftOutAnimator.setTarget(cardFront5);
                flipLeftInAnimator.setTarget(cardBack5);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                onCardSelected(ClassicGame8.this, cardLayout5, cardFront5, cardBack5, card5Name);
            }
        });

        cardLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout6.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);

                flipLeftOutAnimator.setTarget(cardFront6);
                flipLeftInAnimator.setTarget(cardBack6);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                onCardSelected(ClassicGame8.this, cardLayout6, cardFront6, cardBack6, card6Name);
            }
        });

        cardLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout7.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack7.setCameraDistance(cameraDistance);
                cardFront7.setCameraDistance(cameraDistance);

                flipLeftOutAnimator.setTarget(cardFront7);
                flipLeftInAnimator.setTarget(cardBack7);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                onCardSelected(ClassicGame8.this, cardLayout7, cardFront7, cardBack7, card7Name);
            }
        });

        cardLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout8.setEnabled(false);
                AnimatorSet flipLeftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet flipLeftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack8.setCameraDistance(cameraDistance);
                cardFront8.setCameraDistance(cameraDistance);


                flipLeftOutAnimator.setTarget(cardFront8);
                flipLeftInAnimator.setTarget(cardBack8);
                flipLeftOutAnimator.start();
                flipLeftInAnimator.start();
                onCardSelected(ClassicGame8.this, cardLayout8, cardFront8, cardBack8, card8Name);
            }

        });

    }

    /**
     * Fills the level rules from levelNumber in ranges of five or ten levels: move limit, number
     * of pairs to find, points per match, three thresholds derived from those two values, and gold
     * reward. Math.max sends level 0 or below into the first range. Levels above 200 match no
     * case, so these fields keep whatever values they already held, which is 0 for the fields
     * without an initializer. The move count and the "+points" label are updated on screen
     * afterwards.
     */
    public final void setupLevel() {
        // 1'den küçük seviyeler ilk aralık gibi davranır
        switch (Math.max(levelNumber, 1)) {
            // Levels 1–10: 10 moves and 3 pairs at 10 points each. The thresholds come out as A =
            // 3 × 10 = 30, B = 30 + 10 = 40 and C = 30 + 3 × 10 = 60, with a gold reward of 30.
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
                remainingMoves = 10;
                pairsToMatch = 3;
                pointsPerMatch = 10;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 6 * 5;
                break;
            // Levels 11–15: 9 moves at 12 points per pair, giving A = 36, B = 36 + 24 = 60 and C =
            // 36 + 36 = 72, with 32 gold.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                remainingMoves = 9;
                pairsToMatch = 3;
                pointsPerMatch = 12;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 8 * 4;
                break;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                remainingMoves = 8;
                pairsToMatch = 3;
                pointsPerMatch = 14;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 34;
                break;
            // Levels 21–25 are the only range where A sits below pairs × points. With 16 points, A
            // = 48 − 16 = 32, B = 48 and C = 64, and only 6 moves are allowed for 3 pairs.
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                remainingMoves = 6;
                pairsToMatch = 3;
                pointsPerMatch = 16;
                timeBonusA = pairsToMatch * pointsPerMatch - pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + pointsPerMatch;
                goldReward = 6 * 6;
                break;
            // From level 26 the target rises to 4 pairs, which uses every pair on the eight-card
            // board. For levels 26–35, 18 points per pair gives A = 72, B = 108 and C = 144.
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
                remainingMoves = 12;
                pairsToMatch = 4;
                pointsPerMatch = 18;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 10 * 4;
                break;
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
                remainingMoves = 11;
                pairsToMatch = 4;
                pointsPerMatch = 20;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 42;
                break;
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                remainingMoves = 10;
                pairsToMatch = 4;
                pointsPerMatch = 22;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 11 * 4;
                break;
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                remainingMoves = 9;
                pairsToMatch = 4;
                pointsPerMatch = 24;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 46;
                break;
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
                remainingMoves = 8;
                pairsToMatch = 4;
                pointsPerMatch = 26;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 46;
                break;
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
                remainingMoves = 7;
                pairsToMatch = 4;
                pointsPerMatch = 28;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 12 * 4;
                break;
            // Levels 61–70 set pairsToMatch to 5. For example, A = 5 × 30 = 150, B = 210 and C =
            // 270, with 14 moves and 50 gold.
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
                remainingMoves = 14;
                pairsToMatch = 5;
                pointsPerMatch = 30;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 5 * 10;
                break;
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
                remainingMoves = 13;
                pairsToMatch = 5;
                pointsPerMatch = 32;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 4 * 13;
                break;
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
                remainingMoves = 12;
                pairsToMatch = 5;
                pointsPerMatch = 34;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 54;
                break;
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                remainingMoves = 10;
                pairsToMatch = 5;
                pointsPerMatch = 36;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 6 * 9;
                break;
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
                remainingMoves = 8;
                pairsToMatch = 5;
                pointsPerMatch = 38;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 7 * 8;
                break;
            // Levels 91–100: 6 pairs at 40 points give A = 240, B = 320 and C = 400, with 16 moves
            // and 60 gold.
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
                remainingMoves = 16;
                pairsToMatch = 6;
                pointsPerMatch = 40;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 60;
                break;
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                remainingMoves = 14;
                pairsToMatch = 6;
                pointsPerMatch = 42;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 62;
                break;
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
                remainingMoves = 13;
                pairsToMatch = 6;
                pointsPerMatch = 44;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 8 * 8;
                break;
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
                remainingMoves = 12;
                pairsToMatch = 6;
                pointsPerMatch = 46;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 8 * 8;
                break;
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                remainingMoves = 10;
                pairsToMatch = 6;
                pointsPerMatch = 48;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 11 * 6;
                break;
            // Levels 121–125 use 46 points per pair, which is lower than the 48 of levels 116–120.
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
                remainingMoves = 9;
                pairsToMatch = 6;
                pointsPerMatch = 46;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 64;
                break;
            // Levels 126–135: 8 pairs at 48 points give A = 384, B = 480 and C = 384 + 240 = 624,
            // with 17 moves.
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
                remainingMoves = 17;
                pairsToMatch = 8;
                pointsPerMatch = 48;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 5 * pointsPerMatch;
                goldReward = 11 * 6;
                break;
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
                remainingMoves = 15;
                pairsToMatch = 8;
                pointsPerMatch = 50;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 68;
                break;
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
                remainingMoves = 13;
                pairsToMatch = 8;
                pointsPerMatch = 52;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 14 * 5;
                break;
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
                remainingMoves = 12;
                pairsToMatch = 8;
                pointsPerMatch = 54;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 14 * 5;
                break;
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
                remainingMoves = 11;
                pairsToMatch = 8;
                pointsPerMatch = 56;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 72;
                break;
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
                remainingMoves = 10;
                pairsToMatch = 8;
                pointsPerMatch = 58;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 74;
                break;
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
                remainingMoves = 19;
                pairsToMatch = 9;
                pointsPerMatch = 60;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 76;
                break;
            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
                remainingMoves = 18;
                pairsToMatch = 9;
                pointsPerMatch = 62;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 5 * pointsPerMatch;
                goldReward = 13 * 6;
                break;
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
                remainingMoves = 17;
                pairsToMatch = 9;
                pointsPerMatch = 64;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 4 * pointsPerMatch;
                goldReward = 13 * 6;
                break;
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
                remainingMoves = 16;
                pairsToMatch = 9;
                pointsPerMatch = 66;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 80;
                break;
            case 186:
            case 187:
            case 188:
            case 189:
            case 190:
                remainingMoves = 16;
                pairsToMatch = 9;
                pointsPerMatch = 68;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 80;
                break;
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
                remainingMoves = 15;
                pairsToMatch = 9;
                pointsPerMatch = 70;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 3 * pointsPerMatch;
                goldReward = 82;
                break;
            // Levels 196–200 are the last range: 9 pairs at 72 points give A = 648, B = 720 and C
            // = 792, with 14 moves and 90 gold.
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
                remainingMoves = 14;
                pairsToMatch = 9;
                pointsPerMatch = 72;
                timeBonusA = pairsToMatch * pointsPerMatch;
                timeBonusB = pairsToMatch * pointsPerMatch + pointsPerMatch;
                timeBonusC = pairsToMatch * pointsPerMatch + 2 * pointsPerMatch;
                goldReward = 10 * 9;
                break;

        }
        // moveText ve addPointsText güncelleme
        moveText.setText(String.valueOf(remainingMoves));
        // The label shows the per-match award, for example "+10" on levels 1–10; it starts
        // invisible and is shown elsewhere when a pair scores.
        addPointsText.setText("+" + pointsPerMatch);
    }

    /**
     * Static helper that plays the button sound only when sound is on. It passes the player to
     * ReleasePlayerTask8A 500 ms later, so each click gets its own short-lived MediaPlayer.
     */
    public static void playClickSound(ClassicGame8 classicGame8) {
        if (classicGame8.soundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(classicGame8.getApplicationContext(), R.raw.nln_button);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
            new Handler().postDelayed(new ReleasePlayerTask8A(classicGame8, mediaPlayer), 2 * 250);
        }
    }

    /**
     * Called by every card listener after it has disabled the tapped layout. Odd taps store the
     * first card. Even taps lock the board, spend a move and compare the two names. A match
     * removes the pair from cardSlots and posts the score and reset tasks; reaching pairsToMatch
     * ends the level. A mismatch posts CardFlipRunnable. clickCount is always back to 0 after an
     * even tap.
     */
    public static void onCardSelected(ClassicGame8 game, ConstraintLayout selectedLayout, ImageView selectedFront, ImageView selectedBack, String selectedCardName) {
        // clickCount is incremented before the parity test, so the first tap makes it 1 (odd) and
        // the second makes it 2 (even).
        game.clickCount++;
        Log.e("hamle", String.valueOf(game.clickCount));

        if (game.clickCount % 2 == 1) {
            // İlk kart seçildi, ikinci kart seçer sin diye click sayısı artırıldı.
            game.firstCardName = selectedCardName;
            game.secondCardName = "";
            Log.e("birinciSecim", selectedCardName);

            // The first pick's layout and faces are kept so later tasks and setCardsEnabled can
            // act on that card after the second pick arrives.
            game.selectedCardLayout1 = selectedLayout;
            game.firstCardFront = selectedFront;
            game.firstCardBack = selectedBack;
            Log.e("birinciCard", String.valueOf(game.firstCardBack));

        } else if (game.clickCount % 2 == 0) {
            // The whole board and the pause button are locked as soon as the second card is
            // chosen. The posted tasks decide when play resumes.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);
            // İkinci kart seçildi, işlem başlatıldı
            game.remainingMoves -= 1;
            // Every pair of picks spends one move and raises wrongCount, whether or not the two
            // cards match.
            game.wrongCount++;
            game.moveText.setText(String.valueOf(game.remainingMoves));

            game.secondCardName = selectedCardName;
            Log.e("ikinciSecim", selectedCardName);

            game.selectedCardLayout2 = selectedLayout;
            game.secondCardFront = selectedFront;
            game.secondCardBack = selectedBack;
            Log.e("ikinciCard", String.valueOf(game.secondCardBack));


            if (game.secondCardName != "") {
                // İlk ve ikinci kartın adlarını karşılaştır
                if (game.firstCardName == game.secondCardName) {
                    // Reaching this branch means the two names are the same String object. Equal
                    // names always are, because both copies of a picture name come from the same
                    // cardNames element.
                    Log.e("listRandom", String.valueOf(game.cardSlots));
                    // List.remove(Object) removes one occurrence by equals. ConstraintLayout does
                    // not override equals, so each call removes exactly that layout.
                    game.cardSlots.remove(game.selectedCardLayout1);
                    game.cardSlots.remove(game.selectedCardLayout2);
                    Log.e("New listRandom", String.valueOf(game.cardSlots));
                    // matchCount is raised at once, while the score itself is added by
                    // ScoreIncrementTask after 800 ms. The win check below therefore runs before
                    // the points appear.
                    game.matchCount++;

                    // İlk ve ikinci kart eşleşti
                    new Handler().postDelayed(new ScoreIncrementTask(game), 4 * 200);
                    // The board reset runs at 1045 ms, after the 800 ms score task.
                    new Handler().postDelayed(new ResetBoardRunnable(game), 1045);

                    // For levels 1–25, where pairsToMatch is 3, the level is won after 3 of the 4
                    // pairs, leaving one pair on the board.
                    if (game.matchCount == game.pairsToMatch) {
                        // The moves left when the last pair is found choose the finishing path
                        // below.
                        game.remainingAtEnd = game.remainingMoves;

                        // With moves to spare, ScoreSaveRunnable runs at 1500 ms and
                        // ClassicGame8ResultLauncher at 3800 ms. The gap leaves time for the 800
                        // ms score task to finish first.
                        if (game.remainingAtEnd > 0) {
                            new Handler().postDelayed(new ScoreSaveRunnable(game), 1500);
                            new Handler().postDelayed(new ClassicGame8ResultLauncher(game), 3800);

                        } else {
                            // This pair's points reach the level score only when ScoreIncrementTask runs, 800 ms from now
                            game.userPoints += game.earnedPoints + game.pointsPerMatch;
                            // Gold earned here goes straight into userGold and is written with the
                            // unchanged diamond count. For example, 120 gold on a completed level
                            // becomes 125.
                            game.userGold += game.goldReward;

                            // The totals are copied into locals before the write, and the
                            // user_progress row of userId is updated with both gold and diamonds.
                            SQLiteOpenHelper updateHelper = game.dbHelper;
                            int userId = game.userId;
                            int userGold = game.userGold;
                            int userDiamond = game.userDiamond;

                            SQLiteDatabase db = updateHelper.getWritableDatabase();
                            ContentValues yeniDegerler = new ContentValues();
                            yeniDegerler.put("gold", userGold);
                            yeniDegerler.put("diamond", userDiamond);
                            db.update("user_progress", yeniDegerler, "id=?", new String[]{String.valueOf(userId)});
                            db.close();

                            SQLiteOpenHelper updateHelper2 = game.dbHelper;
                            String progressName = game.progressGameMode;
                            // user_level is written from listColumnCount, which comes from the
                            // levelName of the last entry loaded with levelNumber + 1.
                            int userLevel = game.listColumnCount;
                            int userPoints = game.userPoints;

                            SQLiteDatabase db2 = updateHelper2.getWritableDatabase();
                            ContentValues yeniDegerler2 = new ContentValues();
                            yeniDegerler2.put("user_level", userLevel);
                            yeniDegerler2.put("user_points", userPoints);
                            // Every level_progress row whose game_mode equals progressGameMode is
                            // updated with the new level and points.
                            db2.update("level_progress", yeniDegerler2, "game_mode=?", new String[]{String.valueOf(progressName)});
                            db2.close();

                            Handler handler = new Handler();
                            // In this branch the result screen task runs after 2000 ms, sooner
                            // than the 3800 ms used when moves remain.
                            handler.postDelayed(new ResultLaunchTask(game), 2 * 1000);

                        }
                    } else if (game.remainingMoves == 0) {
                        // A non-final match that spends the last move keeps the board locked, and
                        // ButtonSetupTask runs after 1500 ms.
                        game.setCardsEnabled(false);
                        new Handler().postDelayed(new ButtonSetupTask(game), 1500);
                    }
                } else {
                    // 1.3 saniye sonra kartları tekrar çevir
                    new Handler().postDelayed(new CardFlipRunnable(game), 1300);
                }
            }

            // Resetting to 0 makes the next tap odd again, so picks always come in fresh pairs.
            game.clickCount = 0; // Tıklama sayısını sıfırla ve tekrar yeni kart seçimini gerçekleştir

        }
    }

    /**
     * Enables or disables all eight card layouts, including those of matched pairs.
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
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && clickCount % 2 == 1 && selectedCardLayout1 != null) {
            // clickCount being odd means a first pick is waiting for its partner; the null check
            // covers the case before any card has been picked.
            selectedCardLayout1.setEnabled(false);
        }
    }

    /**
     * The f callback for purchase results. On field a equal to 0 with a non-null list, each
     * purchase is checked, a diamond200 purchase adds 200 diamonds, and a success toast is shown
     * for each entry. Field a equal to 1 shows the canceled toast and unlocks the shop items.
     */
    @Override
    public void d(e billingResult, List<Purchase> purchases) {
        Log.e("Purchase List", String.valueOf(purchases));
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // A purchase whose c() is false and whose a() is null throws
                // IllegalArgumentException, which stops the loop before any diamonds are added for
                // that entry.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                if (purchase.b().equals("diamond200")) {
                    // Adds 200 diamonds in memory and writes only the diamond column of the userId
                    // row. For example, 8 diamonds become 208.
                    userDiamond = userDiamond + 200;
                    SQLiteOpenHelper updateHelper = dbHelper;
                    int userId = ClassicGame8.this.userId; // Kullanıcının ID'sini al
                    SQLiteDatabase db = updateHelper.getWritableDatabase();
                    ContentValues updated = new ContentValues();
                    updated.put("diamond", userDiamond);
                    db.update("user_progress", updated, "id=?", new String[]{String.valueOf(userId)}); // Sadece kullanıcının ID'sine karşılık gelen satırı güncelle
                    db.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));
                    shineText.setText("200");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamond.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    // Uses the same 1500 ms shine and 400 ms close sequence as the gold exchange,
                    // ending with the item layouts re-enabled.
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
                // Satın alma işlemi başarılı oldu

                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }
        // This check runs separately from the success branch; for any other non-zero value of
        // field a, the shop items stay disabled.
        if (billingResult.a == 1) {
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);
        }
    }

    /**
     * Static helper used from the billing callbacks: enabled shows the normal pink button image,
     * and disabled shows the hover image.
     */
    public static void setBuyButtonState(ClassicGame8 classicGame8, boolean enabled) {
        classicGame8.buyMoneyButton.setEnabled(enabled);
        classicGame8.buyMoneyButton.setImageResource(enabled ? R.drawable.buybutonpink : R.drawable.buy_pink_button_hover);
    }

    /**
     * Back does not leave the level. It locks the board and pause button and opens the exit
     * dialog, and only its yes button starts ClassicModeActivity.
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
     * Plays the purchase sound when sound is on and releases its player after 1000 ms. The gold
     * exchange and the diamond200 purchase both call it.
     */
    public final void playItemBoughtSound() {
        if (soundEnabled) {
            MediaPlayer itemMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            itemMediaPlayer.setVolume(1f, 1f);
            itemMediaPlayer.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    itemMediaPlayer.release();
                }
            }, 1000);
        }
    }

    /**
     * Each of the first three ad rewards adds 3 moves, hides the level-failed overlay and
     * re-enables the board. A fourth or later reward only increments rewardCount.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kullanıcıyı ödüllendirme
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        rewardCount++;
        // Example: a player with 0 moves who watches one ad gets 3 moves and the diamond text
        // changes from 1 to 3. A second ad gives 3 more moves and the text changes to 5.
        if (rewardCount <= 3) {
            remainingMoves += 3;
            moveText.setText(String.valueOf(remainingMoves));
            levelFailedLayout.setVisibility(View.GONE);
            darkenLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            if (rewardCount == 1) {
                diamondText.setText("3");
            } else if (rewardCount == 2) {
                diamondText.setText("5");
            } else if (rewardCount == 3) {
                // On the third reward both the diamond and ad items are greyed out and disabled,
                // so no more continues are offered.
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
     * Each lifecycle override only calls the superclass, so no state is saved or restored when the
     * activity pauses or stops.
     */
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
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
