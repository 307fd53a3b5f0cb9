/*
 * Runs one level of a card-matching game on eight card containers. onCreate reads the level from
 * the Intent, loads gold, diamonds and points from SQLite, sizes the level through
 * setupBoardLevel, deals four random drawables twice each and gives every container a flip handler
 * that calls onCardPicked. onCardPicked pairs taps by clickCount parity, compares the two image
 * names and posts delayed helper runnables for the match, mismatch and end cases, while
 * shuffleBoard swaps the containers still held in shuffleableCardLayouts. The settings, shop and
 * exit popups share dimLayout and pause play through setCardsEnabled, while billing, a rewarded ad
 * and a gold trade change the counts.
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

import app.game.callbacks.CardFlipRoundRunnable;
import app.game.callbacks.EnableButtonTask;
import app.game.callbacks.Game8AdLoadCallback;
import app.game.callbacks.Game8SoundReleaser;
import app.game.callbacks.Game8TileAnimatorListener;
import app.game.callbacks.GameEndResultLauncher;
import app.game.callbacks.GameEndResultRunnable;
import app.game.callbacks.GameRewardRunnable;
import app.game.callbacks.GameStartRunnable2;
import app.game.callbacks.HideViewsRunnable;
import app.game.callbacks.NextTileXAnimListener;
import app.game.callbacks.PlayerReleaseTask;
import app.game.callbacks.PositionXListener;
import app.game.callbacks.PositionYListener;
import app.game.callbacks.ScorePopRunnable;
import app.game.callbacks.SetXAtIndexListener;
import app.game.callbacks.SetXOnEndListener;
import app.game.callbacks.SlideYOnEndListener;
import app.game.callbacks.TileYAnimListener;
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
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements OnUserEarnedRewardListener, whose onUserEarnedReward grants extra moves, and
 * overrides d, which receives a result object and a list of Purchase entries. The activity is also
 * passed twice to the b_2 constructor in onCreate, so one instance serves as the screen, the ad
 * reward listener and the purchase listener.
 */
public class DynamicGame8 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    /**
     * Popup and overlay containers found in onCreate. exitLayout, shopDiamondLayout,
     * settingsLayout, levelFailedLayout and shineLayout start GONE, while dimLayout starts
     * INVISIBLE and is shown under whichever popup is open at the time.
     */
    public ConstraintLayout baseLayout,exitLayout,shopDiamondLayout,settingsLayout,dimLayout,itemDiamondLayout,itemAdsLayout,levelFailedLayout,shineLayout,bottomDiamondLayout,bottomAdsLayout;
    /**
     * Filled two entries at a time by shuffleBoard, at index i and i + 1 for each swapped pair,
     * and read back by the animator listeners that receive i. Eight slots match the eight
     * containers, and shuffleableCardLayouts never holds more than eight entries, so the indexes
     * written stay within bounds.
     */
    public ConstraintLayout[] boardSlots = new ConstraintLayout[8];
    /**
     * The eight clickable cards. Container N is wired with cardFrontImageN, cardBackImageN and
     * cardImageN, and setCardsEnabled switches all eight together.
     */
    public ConstraintLayout cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5, cardContainer6, cardContainer7, cardContainer8;
    /**
     * Containers of the first and second pick of the current pair, set in onCardPicked.
     * firstCardLayout stays non-null once the first card of the level is tapped, and
     * setCardsEnabled reads it to keep a waiting first pick out of play.
     */
    public ConstraintLayout firstCardLayout, secondCardLayout;
    /**
     * Loaded once in onCreate and reused. popupAnim opens a popup, popupCloseAnim plays during the
     * 200 ms delay before a popup is hidden, and the three shine animations play together for the
     * 1500 ms after diamonds are added.
     */
    public Animation dimAnim, levelCompletedAnim, pointsAnim, scaleAnim, wobbleAnim, popupAnim, popupCloseAnim,shineImageAnim,shineDiamondAnim,shineTextAnim;

    /**
     * Front images are the covers: each flip handler animates the front view out while the back
     * view animates in, so a card shows its front until it is tapped.
     */
    public ImageView cardFrontImage1, cardFrontImage2, cardFrontImage3, cardFrontImage4, cardFrontImage5, cardFrontImage6, cardFrontImage7, cardFrontImage8,shineDiamondImage ;
    /**
     * Back images carry the dealt picture: onCreate sets each one's drawable and tag from
     * cardImageN, and the flip brings them into view. lowEnergyImage only gets the energy_low
     * background here.
     */
    public ImageView cardBackImage1, cardBackImage2, cardBackImage3, cardBackImage4, cardBackImage5, cardBackImage6, cardBackImage7, cardBackImage8,shineImage,lowEnergyImage;
    /**
     * The front and back views of the two picked cards, stored by onCardPicked next to the
     * matching containers and overwritten by the next pick of the same position.
     */
    public ImageView firstCardFrontView,firstCardBackView,secondCardFrontView,secondCardBackView;

    /**
     * The exit and settings buttons are enabled when their popup opens and disabled as soon as a
     * close starts, so a second tap during the 200 ms close animation does nothing; buyMoneyButton
     * starts disabled and is switched through updateBuyButton.
     */
    public ImageButton buyMoneyButton,buyGoldButton,settingsCancelButton,settingsExitButton,volumeButton,shopCancelButton,shopExitButton,exitYesButton,exitNoButton,pauseButton,cancelEnergyButton;

    /**
     * moveText mirrors movesLeft after every change; addPointsText holds "+" and addPointsValue
     * from setupBoardLevel but starts invisible; diamondCountText starts at 1 and is raised by
     * onUserEarnedReward.
     */
    public TextView scoreText,moveText,addPointsText,diamondText,diamondCountText,levelText,lifeText,shineText,priceText;

    /**
     * Containers not yet matched. Declared as List<Object>, so shuffleBoard casts each element
     * back to ConstraintLayout. It starts with eight entries and onCardPicked removes two per
     * match, so its size stays even.
     */
    public List<Object> shuffleableCardLayouts;
    /**
     * Starts empty and is replaced by the product query callback. buyMoneyButton launches its flow
     * with element 0 of this list, so a purchase needs that callback to have delivered at least
     * one entry first.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    /**
     * firstPickedImage and secondPickedImage hold the image names of the current pick pair.
     * cardImage1 to cardImage8 end up as the shuffled deal, each name appearing twice.
     * selectedGameMode comes from the Intent and filters level_progress, while gameMode is copied
     * from the loaded rows and keys the end-of-level update.
     */
    public String firstPickedImage, secondPickedImage, selectedGameMode, gameMode, volumeSettingValue, cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8;
    /**
     * The four distinct drawable names drawn for this board, copied from the first four entries of
     * the shuffled name pool.
     */
    public String[] selectedCardImages;

    /**
     * Three preference files: Reklam holds reklamSayisi for the background choice, Volume holds
     * volumeSettings as a string, and RadioButton holds radioMode, which chooses the picture set.
     */
    public SharedPreferences adPrefs, volumePrefs, radioPrefs;
    public SharedPreferences.Editor volumeEditor;
    public RewardedAd rewardedAd;
    /**
     * Holds the b_2 object built in onCreate; onCreate calls its c method with the product params,
     * and buyMoneyButton calls its b method with the built flow params.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * gameDatabase opens the writable database for every read and update in this class, and each
     * handle is closed right after its use. levelConfig is the LevelData passed in the Intent,
     * levelConfigs comes from LevelDao for the next level number, and the two progress lists hold
     * the rows read in onCreate.
     */
    public GameDatabaseHelper gameDatabase;
    public LevelData levelConfig;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelSnapshot> levelProgressList;
    public ArrayList<LevelData> levelConfigs;

    /**
     * Game counters. clickCount is odd after a first pick and reset to 0 after a second; movesLeft
     * drops by one per pair attempt and wrongAttempts rises by one per attempt, matched or not;
     * matchedPairs is compared with pairsPerLevel; rewardedAdCount counts rewards, of which only
     * the first three take effect; boardMode is 1 or 2 with its value kept in modeOneValue or
     * modeTwoValue.
     */
    public int bonusCounter, earnedPoints, goldReward, userPoints, userGold, userDiamonds, matchedPairs, clickCount, rewardedAdCount,adCounter,boardMode,modeOneValue,modeTwoValue,wrongAttempts,movesLeft;
    /**
     * userPoints, userLevel and goldReward feed the end-of-level database writes. addPointsValue
     * is the per-pair score, and tier1Points to tier3Points are thresholds derived from it in
     * setupBoardLevel. movesLeftSnapshot records movesLeft at the moment the last pair is matched.
     */
    public int userId, userLevel, levelUnlockCount, addPointsValue,tier1Points,tier2Points,tier3Points,pairsPerLevel,hintCounter,radioMode,spareCounter1,spareCounter2,spareCounter3,spareCounter4,stageId,levelNumber,movesLeftSnapshot;
    /**
     * Copied from the last LevelData in levelConfigs and from levelConfig; levelCompleted equal to
     * 1 lowers goldReward to 5 after setupBoardLevel has run.
     */
    public int configCountA, configCountB, configCountC, configCountD, levelIdValue,levelCompleted,levelLocked;
    public String userName, levelExtraValue;

    public boolean soundEnabled;
    /**
     * cameraDistance is 8000 times the display density and is applied to both faces of a card
     * before each flip.
     */
    public float cameraDistance,swipeDistanceX,swipeDistanceY,touchScaleX,touchScaleY;
    public String levelTag = "Dynamic8";

    /**
     * soundEnabled must already be true when onCreate runs, because its string form is the
     * fallback when Volume has no volumeSettings entry, so a first launch starts with sound on.
     */
    public DynamicGame8() {

        soundEnabled = true;
        bonusCounter = 0;
        earnedPoints = 0;
        goldReward = 0;
        matchedPairs = 0;
        clickCount = 0;
        rewardedAdCount = 0;
        boardMode = 0;
        wrongAttempts = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag hides the status bar; together with immersive sticky and hidden
        // navigation below, a swipe shows the navigation bar only temporarily, and the
        // keep-screen-on flag holds the display awake for the whole level.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dynamic_game8);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        buyMoneyButton = findViewById(R.id.dynamic8_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic8_price_text2);
        // The purchase button starts disabled with its hover image; updateBuyButton switches the
        // image and the enabled state together once billing reports a result, so the two cannot
        // drift apart.
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        // The activity is passed in both listener positions, and the same object is kept in
        // billingClient for the later product query and purchase calls.
        c.a.a.a.b_2 billingClientImpl = new c.a.a.a.b_2(null, this, this);
        billingClient = billingClientImpl;
        // The anonymous callback has two entry points: b receives a result and, when its a field
        // is 0, enables the button and starts the product query, otherwise disables it; a takes no
        // argument and disables the button. Each path goes through updateBuyButton, so image and
        // state change together.
        billingClientImpl.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                // Servis bağlantısı başarılıysa
                if (billingResult.a == 0) {
                    // Butonu etkinleştir
                    DynamicGame8.updateBuyButton(DynamicGame8.this, true);
                    // Ürünleri sorgulama işlemi
                    ArrayList<String> skuList = new ArrayList<>();
                    // The query asks for the single product id diamond200; the list is copied into
                    // a fresh ArrayList before being set on the params together with the type
                    // string inapp.
                    skuList.add("diamond200");
                    skuList = new ArrayList<>(skuList);
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = skuList;
                    // For each returned SkuDetails entry, the value of b() is compared with
                    // diamond200 and the matching entry's a() value is written into priceText;
                    // entries with other values are only kept in the stored list.
                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e billingResult, List<SkuDetails> skuDetailsList) {
                            // Ürün detaylarını alma işlemi
                            for (SkuDetails sku : skuDetailsList) {
                                String skuId = sku.b();
                                String skuPrice;
                                skuPrice = sku.a();
                                if ("diamond200".equals(skuId)) {
                                    priceText.setText(skuPrice);
                                }
                            }
                            // Ürün detaylarının gösterilmesi için kullanılacak listeyi güncelleme
                            DynamicGame8.this.skuDetailsList = skuDetailsList;
                            Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                        }
                    });
                } else {
                    // Servis bağlantısı başarısızsa butonu devre dışı bırak
                    DynamicGame8.updateBuyButton(DynamicGame8.this, false);
                }
            }

            @Override
            public void a() {
                // Servis bağlantısı koparsa butonu devre dışı bırak
                DynamicGame8.updateBuyButton(DynamicGame8.this, false);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override  public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // Ödüllü reklamı yükle
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // The rewarded ad is requested only after this initialization completes, and the
                // load result goes to Game8AdLoadCallback, which is built with this activity.
                RewardedAd.load(DynamicGame8.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        new AdRequest.Builder().build(), new Game8AdLoadCallback(DynamicGame8.this));
            }
        });

        baseLayout = findViewById(R.id.dynamic8_cl_base);

        // The exit confirmation starts GONE and is opened by onBackPressed.
        exitLayout = findViewById(R.id.dynamic8_cl_exit);
        exitLayout.setVisibility(View.GONE);

        exitYesButton = findViewById(R.id.dynamic8_exit_yes);
        exitNoButton = findViewById(R.id.dynamic8_exit_no);
        levelText = findViewById(R.id.dynamic8_txt_level);
        lifeText = findViewById(R.id.dynamic8_txt_life);

        // The shine overlay appears only around a diamond gain, for 1500 ms, from the
        // buyGoldButton handler and from d.
        shineLayout = findViewById(R.id.dynamic8_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic8_shine_image);
        shineDiamondImage = findViewById(R.id.dynamic8_shine_diamond);
        shineText = findViewById(R.id.dynamic8_shine_text);

        // shopDiamondLayout starts hidden; the handlers in this class only close it, through
        // shopCancelButton, shopExitButton, buyGoldButton and d.
        shopDiamondLayout = findViewById(R.id.dynamic8_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);

        shopCancelButton = findViewById(R.id.dynamic8_shopDiamond_cancel);
        shopExitButton = findViewById(R.id.dynamic8_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic8_shop_buy_gold_button);

        // settingsLayout starts GONE and is opened by pauseButton.
        settingsLayout = findViewById(R.id.dynamic8_settings_main);
        settingsLayout.setVisibility(View.GONE);

        settingsCancelButton = findViewById(R.id.dynamic8_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic8_settings_exit);
        volumeButton = findViewById(R.id.dynamic8_volume_button);
        pauseButton = findViewById(R.id.dynamic8_pauseButton);

        // dimLayout uses INVISIBLE rather than GONE, so it keeps its layout space while hidden;
        // the exitNoButton handler sets it GONE instead.
        dimLayout = findViewById(R.id.dynamic8_cl_karartma);
        dimLayout.setVisibility(View.INVISIBLE);

        itemDiamondLayout = findViewById(R.id.dynamic8_cl_item_diamond);
        itemAdsLayout = findViewById(R.id.dynamic8_cl_item_ads);

        // levelFailedLayout starts hidden and is hidden again by onUserEarnedReward after a reward
        // adds moves.
        levelFailedLayout = findViewById(R.id.dynamic8_level_failed);
        levelFailedLayout.setVisibility(View.GONE);
        lowEnergyImage = findViewById(R.id.dynamic8_low_energy);
        lowEnergyImage.setBackgroundResource(R.drawable.energy_low);

        // scoreText starts at 0; addPointsText is filled by setupBoardLevel but kept invisible
        // here.
        scoreText = findViewById(R.id.dynamic8_textViewScore);
        scoreText.setText("0");
        moveText = findViewById(R.id.dynamic8_textViewMove);
        addPointsText = findViewById(R.id.dynamic8_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic8_cancel_energy);

        // bottomDiamondLayout and bottomAdsLayout are only restyled, on the third reward in
        // onUserEarnedReward, and are not disabled there.
        bottomDiamondLayout = findViewById(R.id.dynamic8_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic8_item_bottom_cl_ads);
        diamondText = findViewById(R.id.dynamic8_your_diamond_text);


        // onUserEarnedReward raises this label to 3 after the first reward and to 5 after the
        // second; the third reward leaves it at 5.
        diamondCountText = findViewById(R.id.dynamic8_textDiamond); // her reklam da icinde oyunda kalacak olan yeni diamond miktarı
        diamondCountText.setText("1"); // ilk basta hep 1.diamond geliyor butonda.

        adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        adPrefs.edit();
        // Only the stored reklamSayisi count is read, defaulting to 0 when absent; this screen
        // does not write it.
        adCounter = adPrefs.getInt("reklamSayisi", 0);

        // Her dort reklamdan birinde rastgele bir arka plan
        if (adCounter % 4 == 3) {
            // The loop runs i from 1 to 7 and appends i + 2, giving seven names, different_bg3 to
            // different_bg9. For example, an adCounter of 3, 7 or 11 satisfies adCounter % 4 == 3
            // and takes this branch, while 0 on a fresh install keeps the layout background.
            List<String> bgList = new ArrayList<>();
            for (int i = 1; i < 8; i++) {
                String bgName = "different_bg" + (i + 2);
                bgList.add(bgName);
            }
            Log.e("bgList", String.valueOf(bgList));
            // Shuffling the seven names and taking element 0 picks one of them uniformly; the name
            // is then resolved to a drawable id at run time by getIdentifier.
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            int resId = getResources().getIdentifier(bgStr, "drawable", getPackageName());
            baseLayout.setBackgroundResource(resId);
        }

        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // The setting is stored as a string; Boolean.parseBoolean returns true only for "true",
        // ignoring case, so any other stored value turns sound off.
        volumeSettingValue = volumePrefs.getString("volumeSettings", String.valueOf(soundEnabled));
        soundEnabled = Boolean.parseBoolean(volumeSettingValue);
        // The button image is set to match the loaded setting before any tap, using the same two
        // drawables the volume handler switches between.
        if (soundEnabled){volumeButton.setImageResource(R.drawable.volumebuttonhover);}else{volumeButton.setImageResource(R.drawable.volumeoffhover);}

        radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE);
        radioPrefs.edit();
        // radioMode defaults to 1, which later selects the image1 to image220 pool; any other
        // value selects flag1 to flag199.
        radioMode = radioPrefs.getInt("radioMode", 1);

        // The entry sound starts 500 ms after onCreate and checks soundEnabled only when it runs,
        // so the loaded setting decides; the player is then handed to Game8SoundReleaser, posted
        // 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mPlayer.setVolume(1.0F, 1.0F);
                    mPlayer.start();
                    new Handler().postDelayed(new Game8SoundReleaser(DynamicGame8.this, mPlayer), 1500);
                }
            }
        }, 500);

        dimAnim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        levelCompletedAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.level_completed_anim);
        pointsAnim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.wobble_anim);
        popupAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.popup_anim);
        popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.popup_close_anim);
        shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shine_image_anim);
        shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shine_diamond_anim);
        shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shine_text_anim);

        // Density scales the camera distance, for example 2.0 gives 16000, so the flip's
        // perspective looks the same across screen densities.
        final float scale = this.getResources().getDisplayMetrics().density;

        cameraDistance = 8000 * scale;

        Intent intent = getIntent();
        // The caller must put a LevelData under the key nesne; if it is absent, levelConfig is
        // null and reading id throws.
        levelConfig = (LevelData) intent.getSerializableExtra("nesne");
        levelIdValue = levelConfig.id;
        // levelNumber drives setupBoardLevel, the level label and the LevelDao lookup;
        // levelCompleted is checked after setupBoardLevel to set the replay gold.
        levelNumber = levelConfig.levelName;
        levelCompleted = levelConfig.completed;
        levelLocked = levelConfig.locked;
        // selectedGameMode becomes the level_progress query argument; String.valueOf turns a
        // missing extra into the text null rather than a null argument.
        selectedGameMode = intent.getStringExtra("game_mode");

        gameDatabase = new GameDatabaseHelper(this);

        // Levels are looked up for the number after the current one; the loop further down keeps
        // the fields of the last LevelData returned.
        int targetLevel = levelNumber + 1;
        levelConfigs = (new LevelDao()).getDynamicLevels(gameDatabase,targetLevel);

        ArrayList<GameResult> userList = new ArrayList<>();
        // Each query opens the writable database and closes it as soon as its cursor is read, so
        // no handle stays open between the reads and the later updates.
        SQLiteDatabase userDb = gameDatabase.getWritableDatabase();
        Cursor userCursor = userDb.rawQuery("SELECT * FROM user_progress", null);
        while (userCursor.moveToNext()) {
            userList.add(new GameResult(userCursor.getInt(userCursor.getColumnIndex("id")),
                    userCursor.getString(userCursor.getColumnIndex("user_name")),
                    userCursor.getInt(userCursor.getColumnIndex("gold")),
                    userCursor.getInt(userCursor.getColumnIndex("diamond"))));
        }
        userCursor.close();
        userDb.close();
        userProgressList = userList;

        ArrayList<LevelSnapshot> levelList = new ArrayList<>();
        SQLiteDatabase levelDb = gameDatabase.getWritableDatabase();
        // The game_mode filter is passed as a bound argument rather than joined into the SQL text.
        Cursor levelCursor = levelDb.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(selectedGameMode)});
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

        // Each of these loops leaves the fields holding the last row's values; with one user row
        // that row is used, and with no rows the fields keep their defaults, 0 for the counts and
        // null for userName.
        for (GameResult p : userProgressList) {
            userId = p.id;
            userName = p.userName;
            userGold = p.gold;
            userDiamonds = p.diamond;
        }
        diamondText.setText(String.valueOf(userDiamonds));

        // userLevel taken here, from the last LevelData returned for the next level, is what the
        // end-of-level write stores in level_progress as user_level.
        for (LevelData p : levelConfigs) {
            configCountA = p.id;
            userLevel = p.levelName;
            configCountB = p.completed;
            configCountC = p.stars;
            configCountD = p.points;
            levelUnlockCount = p.locked;
            levelExtraValue = p.activity;
        }

        // gameMode becomes the key of the level_progress update, and userPoints is the stored
        // total that the end-of-level points are added to.
        for (LevelSnapshot p : levelProgressList) {
            gameMode = p.gameMode;
            userPoints = p.userPoints;
        }

        levelText.setText(String.valueOf(levelNumber));
        // Lives are shown as the infinity sign; this screen keeps no life count.
        lifeText.setText("\u221e");

        // Pausing disables every card and the pause button so no tap reaches the board while
        // settings are open; the volume button is made visible only while the popup is shown.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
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

        // Both popup buttons are disabled at once so a second tap during the 200 ms close
        // animation cannot run the close twice. After the delay the popup is hidden, its animation
        // cleared, and setCardsEnabled restores the board while keeping a waiting first pick
        // disabled.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
                    settingsCancelButton.setEnabled(false);
                    settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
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

        // Behaves exactly like settingsCancelButton: it closes the popup and resumes the level
        // rather than leaving the activity.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
                    settingsCancelButton.setEnabled(false);
                    settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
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

        // Toggles soundEnabled and persists it with commit, which writes synchronously. Only
        // turning sound on plays a click, through a local player released 200 ms later, so the
        // feedback follows the new setting.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    if (soundEnabled) {
                        soundEnabled = false;
                        volumeButton = findViewById(R.id.dynamic8_volume_button);
                        volumeButton.setImageResource(R.drawable.volumeoffhover);
                        volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                        volumeEditor.commit();
                    }else{
                        soundEnabled = true;
                        volumeButton = findViewById(R.id.dynamic8_volume_button);
                        volumeButton.setImageResource(R.drawable.volumebuttonhover);
                        volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                        volumeEditor.commit();
                        MediaPlayer mPlayerButton = MediaPlayer.create(getApplicationContext(),R.raw.nln_button);
                        mPlayerButton.start();
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                mPlayerButton.release();
                            }
                        }, 200);
                    }
            }
        });

        // Re-enables the two item layouts before the 200 ms close, so they accept taps again as
        // soon as the shop starts closing.
        shopCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                    shopDiamondLayout.startAnimation(popupCloseAnim);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            shopDiamondLayout.setVisibility(View.GONE);
                            shopDiamondLayout.clearAnimation();
                        }
                    }, 200);
            }
        });

        // Same close sequence as shopCancelButton.
        shopExitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                    shopDiamondLayout.startAnimation(popupCloseAnim);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            shopDiamondLayout.setVisibility(View.GONE);
                            shopDiamondLayout.clearAnimation();
                        }
                        }, 200);
            }
        });

        // The item layouts are disabled for the whole trade and re-enabled only once it finishes
        // or is refused, so a second trade cannot start during the shine.
        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
                    itemDiamondLayout.setEnabled(false);
                    itemAdsLayout.setEnabled(false);
                    // Trades 1000 gold for 5 diamonds; for example 1200 gold and 10 diamonds
                    // become 200 gold and 15 diamonds. The test is >=, so exactly 1000 gold is
                    // enough and leaves 0.
                    int goldRequired = 1000;
                    int diamondGiven = 5;
                    if (userGold >= goldRequired) {
                        userDiamonds += diamondGiven;
                        userGold -= goldRequired;
                        // Diamonds and gold are written in two separate updates to the same
                        // user_progress row, keyed by the userId taken from the loaded rows.
                        SQLiteDatabase db = gameDatabase.getWritableDatabase();
                        ContentValues diamondValues = new ContentValues();
                        diamondValues.put("diamond", userDiamonds);
                        db.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userId)});
                        db.close();
                        db = gameDatabase.getWritableDatabase();
                        ContentValues goldValues = new ContentValues();
                        goldValues.put("gold", userGold);
                        db.update("user_progress", goldValues, "id=?", new String[]{String.valueOf(userId)});
                        db.close();
                        diamondText.setText(String.valueOf(userDiamonds));
                        // The shine text is fixed at 5 here, matching diamondGiven.
                        shineText.setText("5");
                        playItemBoughtSound();
                        shineLayout.setVisibility(View.VISIBLE);
                        shineImage.startAnimation(shineImageAnim);
                        shineDiamondImage.startAnimation(shineDiamondAnim);
                        shineText.startAnimation(shineTextAnim);
                        // The shine plays for 1500 ms; then the shop close animation runs, and 400
                        // ms later the shop is hidden, the shine animations cleared and the item
                        // layouts re-enabled.
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                shineLayout.setVisibility(View.GONE);
                                shopDiamondLayout.startAnimation(popupCloseAnim);
                                new Handler().postDelayed(new Runnable() {
                                    @Override public void run() {
                                        shopDiamondLayout.setVisibility(View.GONE);
                                        shopDiamondLayout.clearAnimation();
                                        shineImage.clearAnimation();
                                        shineText.clearAnimation();
                                        itemDiamondLayout.setEnabled(true);
                                        itemAdsLayout.setEnabled(true);
                                    }
                                }, 400);
                            }
                        }, 1500);
                    } else {
                        // With too little gold nothing is written, and the layouts are re-enabled
                        // at once.
                        Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();

                        itemDiamondLayout.setEnabled(true);
                        itemAdsLayout.setEnabled(true);
                    }
            }
        });

        // Leaves for DynamicModeActivity and finishes this one; no progress is written on this
        // path.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
                    Intent firstIntent = new Intent(getApplicationContext(), DynamicModeActivity.class);
                    startActivity(firstIntent);
                    finish();
            }
        });

        // Cancels the exit: the popup closes over 200 ms, then cards and the pause button are
        // re-enabled; the two exit buttons stay disabled until onBackPressed opens the popup
        // again.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(DynamicGame8.this);
                    exitYesButton.setEnabled(false);
                    exitNoButton.setEnabled(false);
                    exitLayout.startAnimation(popupCloseAnim);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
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

        // The layouts are disabled before the network check; the purchase flow starts only when
        // the mobile or the Wi-Fi network reports CONNECTED, a null NetworkInfo counting as not
        // connected.
        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playClickSound(DynamicGame8.this);
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
                // Kullanıcıya ödeme ekranı gösterme
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                //noinspection deprecation
                NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                //noinspection deprecation
                NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                        (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
                    // When neither network is connected the handler logs, shows a toast and starts
                    // no flow.
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                } else {
                    // Ürünü satın al
                    d_2.a_2 flowParamsBuilder = new d_2.a_2();
                    // The flow params are built from element 0 of skuDetailsList, then
                    // billingClient.b is called with this activity and those params.
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    d_2 flowParams = flowParamsBuilder.a();
                    billingClient.b(DynamicGame8.this, flowParams);
                }
            }
        });

        // Runs after moveText and addPointsText are found, because it writes both.
        setupBoardLevel();
        // This override must follow setupBoardLevel, which assigns goldReward in every range; a
        // completed level therefore pays 5 gold instead of, for example, 40 on level 3.
        if (levelCompleted == 1) {
            goldReward = 5;
        }

        cardContainer1 = findViewById(R.id.dynamic8_con1);
        cardContainer2 = findViewById(R.id.dynamic8_con2);
        cardContainer3 = findViewById(R.id.dynamic8_con3);
        cardContainer4 = findViewById(R.id.dynamic8_con4);
        cardContainer5 = findViewById(R.id.dynamic8_con5);
        cardContainer6 = findViewById(R.id.dynamic8_con6);
        cardContainer7 = findViewById(R.id.dynamic8_con7);
        cardContainer8 = findViewById(R.id.dynamic8_con8);

        cardFrontImage1 = findViewById(R.id.dynamic8_cardFront1);
        cardFrontImage2 = findViewById(R.id.dynamic8_cardFront2);
        cardFrontImage3 = findViewById(R.id.dynamic8_cardFront3);
        cardFrontImage4 = findViewById(R.id.dynamic8_cardFront4);
        cardFrontImage5 = findViewById(R.id.dynamic8_cardFront5);
        cardFrontImage6 = findViewById(R.id.dynamic8_cardFront6);
        cardFrontImage7 = findViewById(R.id.dynamic8_cardFront7);
        cardFrontImage8 = findViewById(R.id.dynamic8_cardFront8);

        cardBackImage1 = findViewById(R.id.dynamic8_cardBack1);
        cardBackImage2 = findViewById(R.id.dynamic8_cardBack2);
        cardBackImage3 = findViewById(R.id.dynamic8_cardBack3);
        cardBackImage4 = findViewById(R.id.dynamic8_cardBack4);
        cardBackImage5 = findViewById(R.id.dynamic8_cardBack5);
        cardBackImage6 = findViewById(R.id.dynamic8_cardBack6);
        cardBackImage7 = findViewById(R.id.dynamic8_cardBack7);
        cardBackImage8 = findViewById(R.id.dynamic8_cardBack8);

        // Four distinct names are drawn from a pool of unique names, 220 images when radioMode is
        // 1 or 199 flags otherwise; shuffling the whole pool and taking the first four gives no
        // duplicates without any check.
        selectedCardImages = new String[4];
        List<String> imageResIds = new ArrayList<String>();

        if (radioMode == 1) {
            String imageResId;
            for (int imageId = 1; imageId < 221; imageId++) {
                imageResId = "image" + imageId;
                imageResIds.add(imageResId);
            }
        } else {
            for (int i = 1; i < 200; i++) {
                String imageResId = "flag" + i;
                imageResIds.add(imageResId);
            }
        }

        Collections.shuffle(imageResIds);

        for (int i = 0; i < 4; i++) {
            selectedCardImages[i] = imageResIds.get(i);
        }

        cardImage1 = selectedCardImages[0]; //resmi al
        cardImage2 = selectedCardImages[1];
        cardImage3 = selectedCardImages[2];
        cardImage4 = selectedCardImages[3];

        // Arrays.asList gives a fixed-size list, which Collections.shuffle can reorder because it
        // only sets elements. Each name goes in twice, so the eight slots hold four pairs; for
        // example names A, B, C, D may come out as B, D, A, C, C, A, B, D.
        List<String> shuffledList = Arrays.asList(cardImage1, cardImage2, cardImage3, cardImage4,
                cardImage1, cardImage2, cardImage3, cardImage4);
        Collections.shuffle(shuffledList);

        // After this, cardImageN is the picture of container N; pairs are found only by equal
        // names, not by position.
        cardImage1 = shuffledList.get(0); cardImage2 = shuffledList.get(1);
        cardImage3 = shuffledList.get(2); cardImage4 = shuffledList.get(3);
        cardImage5 = shuffledList.get(4); cardImage6 = shuffledList.get(5);
        cardImage7 = shuffledList.get(6); cardImage8 = shuffledList.get(7);

        // A LinkedList copy is needed because the Arrays.asList view does not support remove,
        // which onCardPicked calls on each match.
        shuffleableCardLayouts = new LinkedList<>(Arrays.asList(cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5, cardContainer6, cardContainer7, cardContainer8));
        // The image name is also stored as each back view's tag.
        cardBackImage1.setTag(cardImage1); cardBackImage2.setTag(cardImage2); cardBackImage3.setTag(cardImage3); cardBackImage4.setTag(cardImage4);
        cardBackImage5.setTag(cardImage5); cardBackImage6.setTag(cardImage6); cardBackImage7.setTag(cardImage7); cardBackImage8.setTag(cardImage8);

        // getIdentifier resolves each name to a drawable id in this package; the front views keep
        // their layout image as the cover.
        cardBackImage1.setImageResource(getResources().getIdentifier(cardImage1, "drawable", getPackageName()));
        cardBackImage2.setImageResource(getResources().getIdentifier(cardImage2, "drawable", getPackageName()));
        cardBackImage3.setImageResource(getResources().getIdentifier(cardImage3, "drawable", getPackageName()));
        cardBackImage4.setImageResource(getResources().getIdentifier(cardImage4, "drawable", getPackageName()));
        cardBackImage5.setImageResource(getResources().getIdentifier(cardImage5, "drawable", getPackageName()));
        cardBackImage6.setImageResource(getResources().getIdentifier(cardImage6, "drawable", getPackageName()));
        cardBackImage7.setImageResource(getResources().getIdentifier(cardImage7, "drawable", getPackageName()));
        cardBackImage8.setImageResource(getResources().getIdentifier(cardImage8, "drawable", getPackageName()));

        // Disabling the container first stops a second tap from counting the same card twice. The
        // front view animates out while the back view animates in, both at the same camera
        // distance; onCardPicked then receives this card's views and the cardImage1 field as it
        // stands at tap time.
        cardContainer1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer1.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage1.setCameraDistance(cameraDistance);
                cardFrontImage1.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage1);
                animSetIn.setTarget(cardBackImage1);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer1, cardFrontImage1, cardBackImage1, cardImage1);
            }
        });

        // Containers 2 to 8 repeat the container 1 handler with their own views and image name, so
        // a change to the flip or the hand-off has to be made in all eight.
        cardContainer2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer2.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage2.setCameraDistance(cameraDistance);
                cardFrontImage2.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage2);
                animSetIn.setTarget(cardBackImage2);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer2, cardFrontImage2, cardBackImage2, cardImage2);
            }
        });

        cardContainer3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer3.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage3.setCameraDistance(cameraDistance);
                cardFrontImage3.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage3);
                animSetIn.setTarget(cardBackImage3);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer3, cardFrontImage3, cardBackImage3, cardImage3);
            }
        });

        cardContainer4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer4.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage4.setCameraDistance(cameraDistance);
                cardFrontImage4.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage4);
                animSetIn.setTarget(cardBackImage4);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer4, cardFrontImage4, cardBackImage4, cardImage4);
            }
        });

        cardContainer5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer5.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage5.setCameraDistance(cameraDistance);
                cardFrontImage5.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage5);
                animSetIn.setTarget(cardBackImage5);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer5, cardFrontImage5, cardBackImage5, cardImage5);
            }
        });

        cardContainer6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer6.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage6.setCameraDistance(cameraDistance);
                cardFrontImage6.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage6);
                animSetIn.setTarget(cardBackImage6);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer6, cardFrontImage6, cardBackImage6, cardImage6);
            }
        });

        cardContainer7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer7.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage7.setCameraDistance(cameraDistance);
                cardFrontImage7.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage7);
                animSetIn.setTarget(cardBackImage7);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer7, cardFrontImage7, cardBackImage7, cardImage7);
            }
        });

        cardContainer8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardContainer8.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBackImage8.setCameraDistance(cameraDistance);
                cardFrontImage8.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFrontImage8);
                animSetIn.setTarget(cardBackImage8);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(DynamicGame8.this, cardContainer8, cardFrontImage8, cardBackImage8, cardImage8);
            }
        });


    }

    // Seviyeye gore hamle sayisi, cift sayisi, puanlar ve altin odulu
    public final void setupBoardLevel() {
        // Picks the first level range containing levelNumber and sets pairsPerLevel, movesLeft,
        // addPointsValue, the three point tiers, goldReward and the board mode. Levels 5 and
        // below, including 0 or negative numbers, fall into the first range; levels above 500
        // match none, leaving these fields at their earlier values, which on a fresh activity are
        // 0.
        int levelNum = levelNumber;

        // Levels up to 5: 3 pairs at 10 points give tiers 20, 30 and 40, with 6 moves and 40 gold.
        if (levelNum <= 5){
            pairsPerLevel = 3;
            movesLeft = 6;
            setBoardModeOne(1);
            addPointsValue = 10;
            // In the ranges up to level 12 the tiers sit one step below, at and one step above the
            // full pair total.
            tier1Points = (pairsPerLevel * addPointsValue) - addPointsValue;
            tier2Points = pairsPerLevel * addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            goldReward = 40;
        } else if (levelNum > 5 && levelNum <= 8) {
            setBoardModeTwo(1);
            movesLeft = 6;
            pairsPerLevel = 3;
            addPointsValue = 10;
            tier1Points = (pairsPerLevel * addPointsValue) - addPointsValue;
            tier2Points = pairsPerLevel * addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            goldReward = 40;
        } else if (levelNum > 8 && levelNum <= 10) {
            setBoardModeTwo(1);
            movesLeft = 6;
            pairsPerLevel = 3;
            addPointsValue = 10;
            tier1Points = (pairsPerLevel * addPointsValue) - addPointsValue;
            tier2Points = pairsPerLevel * addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            goldReward = 40;
        } else if (levelNum > 10 && levelNum <= 12) {
            setBoardModeTwo(1);
            movesLeft = 6;
            pairsPerLevel = 3;
            addPointsValue = 10;
            tier1Points = (pairsPerLevel * addPointsValue) - addPointsValue;
            tier2Points = pairsPerLevel * addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            goldReward = 40;
        } else if (levelNum > 12 && levelNum <= 15) {
            // From level 13 the first tier equals the full pair total; here 4 pairs at 12 give 48,
            // 60 and 72, with 7 moves and 42 gold.
            setBoardModeOne(1);
            movesLeft = 7;
            pairsPerLevel = 4;
            addPointsValue = 12;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 42;
        } else if (levelNum > 15 && levelNum <= 18) {
            setBoardModeTwo(1);
            movesLeft = 8;
            pairsPerLevel = 4;
            addPointsValue = 12;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 42;
        } else if (levelNum > 18 && levelNum <= 20) {
            setBoardModeTwo(1);
            movesLeft = 8;
            pairsPerLevel = 4;
            addPointsValue = 12;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 42;
        } else if (levelNum > 20 && levelNum <= 23) {
            // Levels 21 to 23 drop back to 3 pairs at 12 points: tiers 36, 48 and 60, with 7 moves
            // and 44 gold.
            setBoardModeTwo(1);
            movesLeft = 7;
            pairsPerLevel = 3;
            addPointsValue = 12;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 44;
        } else if (levelNum > 23 && levelNum <= 25) {
            setBoardModeTwo(2);
            movesLeft = 8;
            pairsPerLevel = 3;
            addPointsValue = 14;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 44;
        } else if (levelNum > 25 && levelNum <= 28) {
            setBoardModeTwo(1);
            movesLeft = 7;
            pairsPerLevel = 4;
            addPointsValue = 14;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 44;
        }  else if (levelNum > 28 && levelNum <= 32) {
            setBoardModeTwo(1);
            movesLeft = 7;
            pairsPerLevel = 4;
            addPointsValue = 14;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 44;
        } else if (levelNum > 32 && levelNum <= 40) {
            setBoardModeTwo(2);
            movesLeft = 9;
            pairsPerLevel = 4;
            addPointsValue = 14;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 44;
        } else if (levelNum > 40 && levelNum <= 45) {
            setBoardModeOne(1);
            movesLeft = 10;
            pairsPerLevel = 5;
            addPointsValue = 16;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 46;
        } else if (levelNum > 45 && levelNum <= 49) {
            setBoardModeOne(1);
            movesLeft = 11;
            pairsPerLevel = 5;
            addPointsValue = 16;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 46;
        } else if (levelNum > 49 && levelNum <= 54) {
            setBoardModeOne(1);
            movesLeft = 10;
            pairsPerLevel = 5;
            addPointsValue = 16;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 46;
        } else if (levelNum > 54 && levelNum <= 60) {
            setBoardModeTwo(1);
            movesLeft = 8;
            pairsPerLevel = 4;
            addPointsValue = 16;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 46;
        } else if (levelNum > 60 && levelNum <= 70) {
            setBoardModeTwo(2);
            movesLeft = 9;
            pairsPerLevel = 4;
            addPointsValue = 18;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 50;
        } else if (levelNum > 70 && levelNum <= 75) {
            setBoardModeOne(1);
            movesLeft = 10;
            pairsPerLevel = 5;
            addPointsValue = 16;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 46;
        } else if (levelNum > 75 && levelNum <= 85) {
            setBoardModeOne(1);
            movesLeft = 9;
            pairsPerLevel = 5;
            addPointsValue = 18;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 48;
        } else if (levelNum > 85 && levelNum <= 90) {
            setBoardModeOne(1);
            movesLeft = 13;
            pairsPerLevel = 6;
            addPointsValue = 20;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 50;
        } else if (levelNum > 90 && levelNum <= 94) {
            setBoardModeOne(1);
            movesLeft = 12;
            pairsPerLevel = 6;
            addPointsValue = 22;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 52;
        } else if (levelNum > 94 && levelNum <= 97) {
            setBoardModeTwo(1);
            movesLeft = 12;
            pairsPerLevel = 6;
            addPointsValue = 24;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 52;
        } else if (levelNum > 97 && levelNum <= 100) {
            setBoardModeOne(1);
            movesLeft = 11;
            pairsPerLevel = 6;
            addPointsValue = 24;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 54;
        } else if (levelNum > 100 && levelNum <= 104) {
            // setBoardModeTwo receives 3 here for the first time; the values passed in the table
            // run from 1 to 8.
            setBoardModeTwo(3);
            movesLeft = 10;
            pairsPerLevel = 4;
            addPointsValue = 30;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 60;
        } else if (levelNum > 104 && levelNum <= 110) {
            setBoardModeTwo(1);
            movesLeft = 11;
            pairsPerLevel = 5;
            addPointsValue = 30;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 60;
        } else if (levelNum > 110 && levelNum <= 115) {
            setBoardModeOne(1);
            movesLeft = 11;
            pairsPerLevel = 6;
            addPointsValue = 30;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 60;
        } else if (levelNum > 115 && levelNum <= 120) {
            setBoardModeTwo(1);
            movesLeft = 11;
            pairsPerLevel = 6;
            addPointsValue = 32;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 62;
        } else if (levelNum > 120 && levelNum <= 130) {
            setBoardModeTwo(2);
            movesLeft = 13;
            pairsPerLevel = 6;
            addPointsValue = 34;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            goldReward = 64;
        } else if (levelNum > 130 && levelNum <= 134) {
            // From level 131 the third tier adds three steps instead of two in most ranges; here 3
            // pairs at 36 give 108, 144 and 216.
            setBoardModeTwo(3);
            movesLeft = 10;
            pairsPerLevel = 3;
            addPointsValue = 36;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 64;
        } else if (levelNum > 134 && levelNum <= 139) {
            setBoardModeTwo(1);
            movesLeft = 10;
            pairsPerLevel = 5;
            addPointsValue = 36;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 64;
        } else if (levelNum > 139 && levelNum <= 142) {
            setBoardModeTwo(2);
            movesLeft = 11;
            pairsPerLevel = 5;
            addPointsValue = 38;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 66;
        } else if (levelNum > 142 && levelNum <= 145) {
            setBoardModeTwo(4);
            movesLeft = 12;
            pairsPerLevel = 4;
            addPointsValue = 40;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 70;
        } else if (levelNum > 145 && levelNum <= 150) {
            setBoardModeTwo(1);
            movesLeft = 10;
            pairsPerLevel = 5;
            addPointsValue = 40;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 70;
        } else if (levelNum > 150 && levelNum <= 155) {
            setBoardModeOne(1);
            movesLeft = 10;
            pairsPerLevel = 6;
            addPointsValue = 42;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 72;
        } else if (levelNum > 155 && levelNum <= 160) {
            setBoardModeTwo(1);
            movesLeft = 11;
            pairsPerLevel = 6;
            addPointsValue = 44;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 72;
        } else if (levelNum > 160 && levelNum <= 165) {
            setBoardModeTwo(2);
            movesLeft = 13;
            pairsPerLevel = 5;
            addPointsValue = 48;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 76;
        } else if (levelNum > 165 && levelNum <= 175) {
            setBoardModeOne(1);
            movesLeft = 15;
            pairsPerLevel = 8;
            addPointsValue = 48;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 76;
        } else if (levelNum > 175 && levelNum <= 178) {
            setBoardModeOne(1);
            movesLeft = 14;
            pairsPerLevel = 8;
            addPointsValue = 50;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 78;
        } else if (levelNum > 178 && levelNum <= 182) {
            setBoardModeOne(1);
            movesLeft = 13;
            pairsPerLevel = 8;
            addPointsValue = 52;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 80;
        } else if (levelNum > 182 && levelNum <= 185) {
            // This range uses two steps for the second tier, as the nine-pair ranges do: 5 pairs
            // at 54 give 270, 378 and 432.
            setBoardModeTwo(3);
            movesLeft = 13;
            pairsPerLevel = 5;
            addPointsValue = 54;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + (addPointsValue*2);
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 84;
        } else if (levelNum > 185 && levelNum <= 190) {
            setBoardModeOne(1);
            movesLeft = 17;
            pairsPerLevel = 9;
            addPointsValue = 54;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 2);
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 84;
        } else if (levelNum > 190 && levelNum <= 194) {
            setBoardModeTwo(1);
            movesLeft = 10;
            pairsPerLevel = 6;
            addPointsValue = 54;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 86;
        } else if (levelNum > 194 && levelNum <= 200) {
            setBoardModeTwo(2);
            movesLeft = 15;
            pairsPerLevel = 6;
            addPointsValue = 60;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 90;
        } else if (levelNum > 200 && levelNum <= 205) {
            setBoardModeOne(1);
            movesLeft = 13;
            pairsPerLevel = 8;
            addPointsValue = 60;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 90;
        } else if (levelNum > 205 && levelNum <= 210) {
            setBoardModeOne(1);
            movesLeft = 13;
            pairsPerLevel = 8;
            addPointsValue = 62;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 92;
        } else if (levelNum > 210 && levelNum <= 215) {
            setBoardModeTwo(2);
            movesLeft = 14;
            pairsPerLevel = 6;
            addPointsValue = 64;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 96;
        } else if (levelNum > 215 && levelNum <= 219) {
            setBoardModeTwo(3);
            movesLeft = 13;
            pairsPerLevel = 5;
            addPointsValue = 64;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 98;
        } else if (levelNum > 219 && levelNum <= 224) {
            setBoardModeOne(1);
            movesLeft = 13;
            pairsPerLevel = 8;
            addPointsValue = 66;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 100;
        } else if (levelNum > 224 && levelNum <= 230) {
            setBoardModeTwo(2);
            movesLeft = 14;
            pairsPerLevel = 6;
            addPointsValue = 70;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 106;
        } else if (levelNum > 230 && levelNum <= 234) {
            setBoardModeOne(1);
            movesLeft = 17;
            pairsPerLevel = 9;
            addPointsValue = 70;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 106;
        } else if (levelNum > 234 && levelNum <= 238) {
            setBoardModeTwo(1);
            movesLeft = 12;
            pairsPerLevel = 8;
            addPointsValue = 70;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 106;
        } else if (levelNum > 238 && levelNum <= 244) {
            setBoardModeTwo(2);
            movesLeft = 14;
            pairsPerLevel = 6;
            addPointsValue = 72;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 108;
        } else if (levelNum > 244 && levelNum <= 250) {
            setBoardModeTwo(3);
            movesLeft = 12;
            pairsPerLevel = 5;
            addPointsValue = 74;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 110;
        } else if (levelNum > 250 && levelNum <= 256) {
            setBoardModeOne(1);
            movesLeft = 16;
            pairsPerLevel = 9;
            addPointsValue = 74;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 110;
        } else if (levelNum > 256 && levelNum <= 263) {
            setBoardModeTwo(3);
            movesLeft = 15;
            pairsPerLevel = 6;
            addPointsValue = 78;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + addPointsValue * 3;
            goldReward = 116;
        } else if (levelNum > 263 && levelNum <= 267) {
            // Levels 264 to 267 raise the third tier to four steps: 9 pairs at 78 give 702, 858
            // and 1014.
            setBoardModeOne(1);
            movesLeft = 16;
            pairsPerLevel = 9;
            addPointsValue = 78;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + addPointsValue * 4;
            goldReward = 116;
        } else if (levelNum > 267 && levelNum <= 274) {
            setBoardModeTwo(4);
            movesLeft = 14;
            pairsPerLevel = 5;
            addPointsValue = 80;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 120;
        } else if (levelNum > 274 && levelNum <= 280) {
            setBoardModeOne(1);
            movesLeft = 12;
            pairsPerLevel = 8;
            addPointsValue = 80;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 120;
        } else if (levelNum > 280 && levelNum <= 284) {
            setBoardModeOne(1);
            movesLeft = 16;
            pairsPerLevel = 9;
            addPointsValue = 80;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 120;
        } else if (levelNum > 284 && levelNum <= 290) {
            setBoardModeTwo(2);
            movesLeft = 17;
            pairsPerLevel = 8;
            addPointsValue = 84;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 124;
        } else if (levelNum > 290 && levelNum <= 295) {
            setBoardModeTwo(3);
            movesLeft = 14;
            pairsPerLevel = 6;
            addPointsValue = 86;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 126;
        } else if (levelNum > 295 && levelNum <= 300) {
            setBoardModeOne(1);
            movesLeft = 15;
            pairsPerLevel = 9;
            addPointsValue = 86;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 126;
        } else if (levelNum > 300 && levelNum <= 306) {
            setBoardModeTwo(4);
            movesLeft = 16;
            pairsPerLevel = 6;
            addPointsValue = 90;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 130;
        } else if (levelNum > 306 && levelNum <= 310) {
            setBoardModeOne(1);
            movesLeft = 15;
            pairsPerLevel = 9;
            addPointsValue = 90;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 4);
            goldReward = 130;
        } else if (levelNum > 310 && levelNum <= 316) {
            setBoardModeTwo(5);
            movesLeft = 13;
            pairsPerLevel = 5;
            addPointsValue = 92;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 132;
        } else if (levelNum > 316 && levelNum <= 320) {
            setBoardModeTwo(1);
            movesLeft = 17;
            pairsPerLevel = 9;
            addPointsValue = 92;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + addPointsValue * 3;
            goldReward = 132;
        } else if (levelNum > 320 && levelNum <= 324) {
            setBoardModeTwo(2);
            movesLeft = 16;
            pairsPerLevel = 8;
            addPointsValue = 94;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 136;
        } else if (levelNum > 324 && levelNum <= 330) {
            setBoardModeTwo(3);
            movesLeft = 18;
            pairsPerLevel = 8;
            addPointsValue = 96;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 140;
        } else if (levelNum > 330 && levelNum <= 334) {
            setBoardModeTwo(1);
            movesLeft = 18;
            pairsPerLevel = 9;
            addPointsValue = 96;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 4);
            goldReward = 140;
        } else if (levelNum > 334 && levelNum <= 340) {
            setBoardModeTwo(4);
            movesLeft = 15;
            pairsPerLevel = 6;
            addPointsValue = 98;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 142;
        } else if (levelNum > 340 && levelNum <= 344) {
            setBoardModeTwo(2);
            movesLeft = 18;
            pairsPerLevel = 9;
            addPointsValue = 100;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 4);
            goldReward = 144;
        } else if (levelNum > 344 && levelNum <= 360) {
            setBoardModeTwo(3);
            movesLeft = 17;
            pairsPerLevel = 8;
            addPointsValue = 100;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 144;
        } else if (levelNum > 360 && levelNum <= 364) {
            setBoardModeTwo(4);
            movesLeft = 19;
            pairsPerLevel = 8;
            addPointsValue = 104;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 150;
        } else if (levelNum > 364 && levelNum <= 370) {
            setBoardModeTwo(4);
            movesLeft = 14;
            pairsPerLevel = 6;
            addPointsValue = 108;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 154;
        } else if (levelNum > 370 && levelNum <= 374) {
            setBoardModeTwo(2);
            movesLeft = 18;
            pairsPerLevel = 9;
            addPointsValue = 108;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 154;
        } else if (levelNum > 374 && levelNum <= 380) {
            setBoardModeTwo(5);
            movesLeft = 16;
            pairsPerLevel = 6;
            addPointsValue = 110;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 160;
        } else if (levelNum > 380 && levelNum <= 384) {
            setBoardModeTwo(4);
            movesLeft = 18;
            pairsPerLevel = 8;
            addPointsValue = 112;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 164;
        } else if (levelNum > 384 && levelNum <= 390) {
            setBoardModeTwo(5);
            movesLeft = 14;
            pairsPerLevel = 6;
            addPointsValue = 116;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 168;
        } else if (levelNum > 390 && levelNum <= 394) {
            setBoardModeTwo(3);
            movesLeft = 18;
            pairsPerLevel = 9;
            addPointsValue = 118;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 170;
        } else if (levelNum > 394 && levelNum <= 400) {
            setBoardModeTwo(5);
            movesLeft = 18;
            pairsPerLevel = 8;
            addPointsValue = 120;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 170;
        } else if (levelNum > 400 && levelNum <= 404) {
            setBoardModeTwo(3);
            movesLeft = 18;
            pairsPerLevel = 9;
            addPointsValue = 120;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 170;
        } else if (levelNum > 404 && levelNum <= 410) {
            setBoardModeTwo(6);
            movesLeft = 13;
            pairsPerLevel = 6;
            addPointsValue = 124;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 172;
        } else if (levelNum > 410 && levelNum <= 415) {
            setBoardModeTwo(3);
            movesLeft = 17;
            pairsPerLevel = 9;
            addPointsValue = 124;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 172;
        } else if (levelNum > 415 && levelNum <= 420) {
            setBoardModeTwo(5);
            movesLeft = 16;
            pairsPerLevel = 8;
            addPointsValue = 128;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 176;
        } else if (levelNum > 420 && levelNum <= 424) {
            setBoardModeTwo(4);
            movesLeft = 19;
            pairsPerLevel = 9;
            addPointsValue = 130;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 178;
        } else if (levelNum > 424 && levelNum <= 429) {
            setBoardModeTwo(6);
            movesLeft = 17;
            pairsPerLevel = 8;
            addPointsValue = 130;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 180;
        } else if (levelNum > 429 && levelNum <= 434) {
            setBoardModeTwo(7);
            movesLeft = 18;
            pairsPerLevel = 8;
            addPointsValue = 132;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 186;
        } else if (levelNum > 434 && levelNum <= 440) {
            setBoardModeTwo(5);
            movesLeft = 20;
            pairsPerLevel = 9;
            addPointsValue = 132;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 186;
        } else if (levelNum > 440 && levelNum <= 444) {
            setBoardModeTwo(7);
            movesLeft = 17;
            pairsPerLevel = 8;
            addPointsValue = 132;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 186;
        } else if (levelNum > 444 && levelNum <= 450) {
            setBoardModeTwo(6);
            movesLeft = 22;
            pairsPerLevel = 9;
            addPointsValue = 132;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 186;
        } else if (levelNum > 450 && levelNum <= 460) {
            // setBoardModeTwo(8) is the largest mode value used in the table.
            setBoardModeTwo(8);
            movesLeft = 18;
            pairsPerLevel = 8;
            addPointsValue = 140;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 190;
        } else if (levelNum > 460 && levelNum <= 470) {
            setBoardModeTwo(6);
            movesLeft = 24;
            pairsPerLevel = 9;
            addPointsValue = 140;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 194;
        } else if (levelNum > 470 && levelNum <= 480) {
            setBoardModeTwo(7);
            movesLeft = 26;
            pairsPerLevel = 9;
            addPointsValue = 144;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 196;
        } else if (levelNum > 480 && levelNum <= 490) {
            setBoardModeTwo(8);
            movesLeft = 17;
            pairsPerLevel = 8;
            addPointsValue = 144;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 196;
        } else if (levelNum > 490 && levelNum <= 500) {
            // Levels 491 to 500 are the last range: 9 pairs at 150 give 1350, 1650 and 1800, with
            // 28 moves and 200 gold.
            setBoardModeTwo(8);
            movesLeft = 28;
            pairsPerLevel = 9;
            addPointsValue = 150;
            tier1Points = pairsPerLevel * addPointsValue;
            tier2Points = (pairsPerLevel * addPointsValue) + addPointsValue * 2;
            tier3Points = (pairsPerLevel * addPointsValue) + (addPointsValue * 3);
            goldReward = 200;
        }


        // The labels are refreshed after the branch, so they show the chosen moves and per-pair
        // points, or 0 and +0 when no range matched on a fresh activity.
        moveText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + addPointsValue);
    }

    /**
     * Sets all eight containers at once, matched ones included; when enabling while a first pick
     * waits for its partner, that card is switched off again. For example, pausing right after a
     * first pick leaves clickCount at 1, so resuming re-enables the board without letting the same
     * card be picked as its own partner.
     */
    public final void setCardsEnabled(boolean enable){
        cardContainer1.setEnabled(enable);
        cardContainer2.setEnabled(enable);
        cardContainer3.setEnabled(enable);
        cardContainer4.setEnabled(enable);
        cardContainer5.setEnabled(enable);
        cardContainer6.setEnabled(enable);
        cardContainer7.setEnabled(enable);
        cardContainer8.setEnabled(enable);
        // A card turned up and waiting for its partner stays out of play.
        if (enable && clickCount % 2 == 1 && firstCardLayout != null) {
            firstCardLayout.setEnabled(false);
        }
    }

    /**
     * Only one mode field is written per call, so boardMode tells which of modeOneValue and
     * modeTwoValue was set most recently; the other keeps any older value.
     */
    public final void setBoardModeOne(int mode) {
        boardMode = 1;
        modeOneValue = mode;
    }

    public final void setBoardModeTwo(int mode) {
        boardMode = 2;
        modeTwoValue = mode;
    }

    /**
     * Each reward increments rewardedAdCount, and the first three add 3 moves, hide the failed
     * popup, lift the dim and re-enable the cards; for example 0 moves becomes 3. The label goes
     * from 1 to 3 to 5, and from the fourth reward on only the counter changes.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        rewardedAdCount = rewardedAdCount + 1;
        // Kullanıcıya ödül verme işlemini gerçekleştirin
        if (rewardedAdCount <= 3){
            movesLeft = movesLeft + 3;
            moveText.setText(String.valueOf(movesLeft));
            levelFailedLayout.setVisibility(View.GONE);
            dimLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            if (rewardedAdCount == 1){
                diamondCountText.setText("3");
            } else if(rewardedAdCount == 2) {
                diamondCountText.setText("5");
            } else if(rewardedAdCount == 3) {
                // On the third reward all four item layouts get item_layout_false_bg, but only the
                // two upper item layouts are disabled.
                itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
            }
        }

    }


    /**
     * The lifecycle overrides only call super; onCreate deals a fresh shuffle each time it runs,
     * so a recreated activity starts a new board.
     */
    @Override
    public void onStart() {
        // The activity is about to become visible.
        super.onStart();
    }

    @Override
    public void onResume() {
        // The activity has become visible (it is now "resumed").
        super.onResume();
    }

    @Override
    public void onPause() {
        // Another activity is taking focus (this activity is about to be "paused").
        super.onPause();

    }

    @Override
    public void onStop() {
        // The activity is no longer visible (it is now "stopped")
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The activity is about to be destroyed.
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Takes the activity explicitly, checks soundEnabled at call time and hands the player to
     * PlayerReleaseTask, posted 500 ms after the sound starts.
     */
    public static void playClickSound(DynamicGame8 activity) {
        if (activity.soundEnabled) {
            MediaPlayer mPlayer = MediaPlayer.create(activity.getApplicationContext(), R.raw.nln_button);
            mPlayer.setVolume(1.0F, 1.0F);
            mPlayer.start();
            new Handler().postDelayed(new PlayerReleaseTask(activity, mPlayer), 500);
        }
    }

    /**
     * Enabled shows buybutonpink and disabled shows buy_pink_button_hover, the same image set at
     * the start of onCreate.
     */
    public static void updateBuyButton(DynamicGame8 activity, boolean enabled) {
        activity.buyMoneyButton.setEnabled(enabled);
        activity.buyMoneyButton.setImageResource(enabled ? R.drawable.buybutonpink : R.drawable.buy_pink_button_hover);
    }

    @Override
    public void d(e billingResult, List<Purchase> purchases) {
        // Satın alım listesi güncellendi
        Log.e("Purchase List", String.valueOf(purchases));
        // Purchases are handled only when the result's a field is 0 and the list is non-null. Each
        // diamond200 purchase adds 200 diamonds, for example 50 to 250, saves the row and plays
        // the shine; the success toast is shown for every purchase in the list, whatever its
        // product.
        if (billingResult.a == 0 && purchases != null) {
            // Satın alım başarılı, ürünlerin satın alındığını doğrulama işlemi
            for (Purchase purchase : purchases) {
                // A purchase failing this test throws IllegalArgumentException from inside the
                // callback, before any diamonds are added for it.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Only the diamond200 product changes the balance, and diamondText is updated from
                // the new userDiamonds.
                if (purchase.b().equals("diamond200")) {
                    userDiamonds += 200;
                    SQLiteDatabase db = gameDatabase.getWritableDatabase();
                    ContentValues diamondValues = new ContentValues();
                    diamondValues.put("diamond", userDiamonds);
                    db.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userId)});
                    db.close();
                    diamondText.setText(String.valueOf(userDiamonds));
                    shineText.setText("200");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    // Same timing as the gold trade: 1500 ms of shine, then a 400 ms shop close
                    // before the item layouts are re-enabled.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            shineLayout.setVisibility(View.GONE);
                            shopDiamondLayout.startAnimation(popupCloseAnim);
                            new Handler().postDelayed(new Runnable() {
                                @Override public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    itemDiamondLayout.setEnabled(true);
                                    itemAdsLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                }
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }
        // A result whose a field is 1 shows the cancellation toast and re-enables the item layouts
        // disabled when the purchase began.
        if (billingResult.a == 1) {
            // Ödeme işlemi iptal edildi
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            itemDiamondLayout.setEnabled(true);
            itemAdsLayout.setEnabled(true);
        }
    }



    public static void onCardPicked(DynamicGame8 activity, ConstraintLayout selectedCard, ImageView frontImage, ImageView backImage, String cardImage) {
        // clickCount is incremented before the parity test, so an odd value marks the first card
        // of a pair and an even value the second. On the second pick the board and pause button
        // are disabled and stay so when this method returns; movesLeft drops by one and
        // wrongAttempts rises by one whether or not the cards match. For example, 6 moves on level
        // 1 leave 5 after the first pair.
        Log.e("hamle",String.valueOf(++activity.clickCount));

        if(activity.clickCount % 2 == 1) {      //Eger hangi resimi actigimiz bilgisinin string e cekilmesi
            // The first pick only records the name and the three views; nothing is compared until
            // the second pick.
            activity.firstPickedImage = cardImage;
            activity.secondPickedImage = "";
            Log.e("birinciSecim",cardImage);            // Birinci actigin resim adini yaz.
            activity.firstCardLayout = selectedCard;
            activity.firstCardFrontView = frontImage;
            activity.firstCardBackView = backImage;
            Log.e("birinciCard",String.valueOf(backImage));
        } else if (activity.clickCount % 2 == 0){
            // Disabling the board before any comparison keeps a third tap out while the match or
            // mismatch runnables are pending.
            activity.setCardsEnabled(false);
            activity.pauseButton.setEnabled(false);
            activity.movesLeft = activity.movesLeft -1;
            activity.wrongAttempts = activity.wrongAttempts + 1;
            activity.moveText.setText(String.valueOf(activity.movesLeft));
            activity.secondPickedImage = cardImage;
            Log.e("ikinciSecim",cardImage);
            activity.secondCardLayout = selectedCard;
            activity.secondCardFrontView = frontImage;
            activity.secondCardBackView = backImage;
            Log.e("ikinciCard",String.valueOf(backImage));
            if(activity.secondPickedImage != ""){        //ilk secim ile ikinci secim karsilastirilsin
                // The names are compared by reference; this matches because both entries of a pair
                // are the same String object, placed twice in the shuffled list in onCreate.
                if (activity.firstPickedImage == activity.secondPickedImage) { // iki resim ayni mi
                    Log.e("listRandom",String.valueOf(activity.shuffleableCardLayouts));
                    // Removing the matched containers keeps shuffleBoard from moving them; removal
                    // goes by object identity, so each call drops exactly that container.
                    activity.shuffleableCardLayouts.remove(activity.firstCardLayout);
                    activity.shuffleableCardLayouts.remove(activity.secondCardLayout);
                    Log.e("New listRandom",String.valueOf(activity.shuffleableCardLayouts));
                    activity.matchedPairs += 1;
                    // ScorePopRunnable is posted at 800 ms and HideViewsRunnable at 1045 ms, so
                    // they run in that order after the flip.
                    new Handler().postDelayed(new ScorePopRunnable(activity), 800);
                    new Handler().postDelayed(new HideViewsRunnable(activity), 1045);
                    // The level ends when matchedPairs reaches pairsPerLevel; movesLeftSnapshot
                    // keeps movesLeft at that moment, already reduced for this pair. With moves
                    // left, GameRewardRunnable follows at 1500 ms and GameEndResultRunnable at
                    // 3800 ms; with none left, the results are saved right here.
                    if (activity.matchedPairs == activity.pairsPerLevel) {
                        activity.movesLeftSnapshot = activity.movesLeft;
                        if (activity.movesLeftSnapshot > 0) {
                            new Handler().postDelayed(new GameRewardRunnable(activity), 1500);
                            new Handler().postDelayed(new GameEndResultRunnable(activity), 3800);
                        } else {
                            // This pair's points reach the level score only when ScorePopRunnable runs, 800 ms from now
                            activity.userPoints = activity.userPoints + activity.earnedPoints + activity.addPointsValue;
                            // Example: 500 points plus earnedPoints 60 and addPointsValue 10 give
                            // 570, and 100 gold plus a goldReward of 40 gives 140; gold and
                            // diamonds then go into one user_progress update keyed by userId.
                            activity.userGold = activity.userGold + activity.goldReward;

                            SQLiteDatabase db = activity.gameDatabase.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("gold", activity.userGold);
                            values.put("diamond", activity.userDiamonds);
                            db.update("user_progress", values, "id=?", new String[]{String.valueOf(activity.userId)});
                            db.close();

                            db = activity.gameDatabase.getWritableDatabase();
                            values = new ContentValues();
                            values.put("user_level", activity.userLevel);
                            values.put("user_points", activity.userPoints);
                            // level_progress is updated by game_mode rather than by id, so every
                            // row with that mode receives the same user_level and user_points;
                            // userLevel here is the level name read from levelConfigs.
                            db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(activity.gameMode)});
                            db.close();
                            // GameEndResultLauncher runs 2000 ms later, after this pair's
                            // ScorePopRunnable at 800 ms and HideViewsRunnable at 1045 ms.
                            new Handler().postDelayed(new GameEndResultLauncher(activity), 2000);
                        }
                    } else {
                        // A match that leaves no moves but unmatched pairs keeps the board
                        // disabled and posts GameStartRunnable2 at 1500 ms; the zero-moves test is
                        // made only on this match path.
                        if (activity.movesLeft == 0){
                            activity.setCardsEnabled(false);
                            new Handler().postDelayed(new GameStartRunnable2(activity), 1500);
                        }
                    }
                } else {
                    // On a mismatch CardFlipRoundRunnable is posted at 1300 ms; nothing else
                    // changes here, so both cards stay face up and the board disabled until it
                    // runs.
                    new Handler().postDelayed(new CardFlipRoundRunnable(activity), 1300);
                }
            }
            // Resetting to 0 instead of counting on keeps the next tap odd and makes the guard in
            // setCardsEnabled skip, since 0 is even.
            activity.clickCount = 0;
        }
    }

    /**
     * Plays the item_buyed sound at full volume and releases its player after 1000 ms, a longer
     * delay than the click sounds use.
     */
    public final void playItemBoughtSound() {
        if (soundEnabled) {
            MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            mPlayer.setVolume(1.0F, 1.0F);
            mPlayer.start();
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    mPlayer.release();
                }
            }, 1000);
        }
    }

    /**
     * Back does not call super, so it does not finish the activity; it freezes the board, disables
     * pause and opens the exit popup, where exitYesButton leaves the level.
     */
    @Override
    public void onBackPressed() {
        setCardsEnabled(false);
        pauseButton.setEnabled(false);
        exitNoButton.setEnabled(true);
        exitYesButton.setEnabled(true);
        dimLayout.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(popupAnim);
    }

    // Kalan kartlari ikiser ikiser yer degistirerek karistirir
    public static void shuffleBoard(DynamicGame8 activity, int cardCount) {
        // Shuffles the unmatched containers, then walks them in pairs i and i + 1, swapping each
        // pair's on-screen places with 1000 ms translation animations. cardCount caps the pairs
        // moved: when twice cardCount fits in the list only the first 2 × cardCount shuffled
        // containers move, otherwise every remaining one does. The list size stays even, so i + 1
        // is a valid index.
        Log.e("listRandomCon Size",String.valueOf(activity.shuffleableCardLayouts.size()));
        Collections.shuffle(activity.shuffleableCardLayouts);

        if (cardCount * 2 <= activity.shuffleableCardLayouts.size()) {
            for (int i = 0; i < cardCount * 2; i = i + 2) {
                // Slots are written at the pair's own indexes, so with cardCount 2 slots 0 to 3
                // are overwritten and slots 4 to 7 keep entries from earlier calls.
                activity.boardSlots[i] = (ConstraintLayout) activity.shuffleableCardLayouts.get(i);
                activity.boardSlots[i + 1] = (ConstraintLayout) activity.shuffleableCardLayouts.get(i + 1);
                Log.e("cl[i]", String.valueOf(activity.boardSlots[i])); Log.e("cl[i+1]", String.valueOf(activity.boardSlots[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(activity.boardSlots[i].getX()));
                // getX and getY already include any translation, so these are the cards' current
                // places even after earlier shuffles.
                final int position1X = (int) activity.boardSlots[i].getX();
                final int position1Y = (int) activity.boardSlots[i].getY();
                final int position2X = (int) activity.boardSlots[i + 1].getX();
                final int position2Y = (int) activity.boardSlots[i + 1].getY();
                final float startTranslationX1 = activity.boardSlots[i].getTranslationX();
                final float startTranslationY1 = activity.boardSlots[i].getTranslationY();
                final float startTranslationX2 = activity.boardSlots[i + 1].getTranslationX();
                final float startTranslationY2 = activity.boardSlots[i + 1].getTranslationY();
                // The first card is animated to its start translation plus the gap and the second
                // to its own minus the gap, swapping places. Example: x 100 and 300 with no
                // translation give diffX 200, so the first goes to translationX 200, landing at
                // 300, and the second to -200, landing at 100.
                float diffX = (float) (position2X - position1X);
                float diffY = (float) (position2Y - position1Y);
                ObjectAnimator xObjectAnimator1 = ObjectAnimator.ofFloat(activity.boardSlots[i], "translationX", new float[]{startTranslationX1 + diffX});
                xObjectAnimator1.setDuration(1000);
                xObjectAnimator1.start();
                ObjectAnimator yObjectAnimator1 = ObjectAnimator.ofFloat(activity.boardSlots[i], "translationY", new float[]{startTranslationY1 + diffY});
                yObjectAnimator1.setDuration(1000);
                yObjectAnimator1.start();
                ObjectAnimator xObjectAnimator2 = ObjectAnimator.ofFloat(activity.boardSlots[i + 1], "translationX", new float[]{-(diffX - startTranslationX2)});
                xObjectAnimator2.setDuration(1000);
                xObjectAnimator2.start();
                ObjectAnimator yObjectAnimator2 = ObjectAnimator.ofFloat(activity.boardSlots[i + 1], "translationY", new float[]{-(diffY - startTranslationY2)});
                yObjectAnimator2.setDuration(1000);
                yObjectAnimator2.start();
                // Each listener receives the slot index and the partner's original coordinate: the
                // first card's listeners get position2X and position2Y, the second card's get
                // position1X and position1Y.
                xObjectAnimator1.addListener(new SetXAtIndexListener(activity, i, position2X));
                yObjectAnimator1.addListener(new TileYAnimListener(activity, i, position2Y));
                xObjectAnimator2.addListener(new NextTileXAnimListener(activity, i, position1X));
                yObjectAnimator2.addListener(new SlideYOnEndListener(activity, i, position1Y));

            }

        } else {
            // Same swap as above but over the whole list, with a different set of listener classes
            // given the same arguments.
            for (int i = 0; i < activity.shuffleableCardLayouts.size(); i = i + 2) {
                activity.boardSlots[i] = (ConstraintLayout) activity.shuffleableCardLayouts.get(i);
                activity.boardSlots[i + 1] = (ConstraintLayout) activity.shuffleableCardLayouts.get(i + 1);
                Log.e("cl[i]", String.valueOf(activity.boardSlots[i])); Log.e("cl[i+1]", String.valueOf(activity.boardSlots[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(activity.boardSlots[i].getX()));
                final int position1X = (int) activity.boardSlots[i].getX(); final int position1Y = (int) activity.boardSlots[i].getY();
                final int position2X = (int) activity.boardSlots[i + 1].getX(); final  int position2Y = (int) activity.boardSlots[i + 1].getY();
                final float startTranslationX1 = activity.boardSlots[i].getTranslationX(); final float startTranslationY1 = activity.boardSlots[i].getTranslationY();
                final float startTranslationX2 = activity.boardSlots[i + 1].getTranslationX(); final float startTranslationY2 = activity.boardSlots[i + 1].getTranslationY();
                float diffX = (float) (position2X - position1X);
                float diffY = (float) (position2Y - position1Y);
                ObjectAnimator xObjectAnimator1 = ObjectAnimator.ofFloat(activity.boardSlots[i], "translationX", new float[]{startTranslationX1 + diffX});
                xObjectAnimator1.setDuration(1000);
                xObjectAnimator1.start();
                ObjectAnimator yObjectAnimator1 = ObjectAnimator.ofFloat(activity.boardSlots[i], "translationY", new float[]{startTranslationY1 + diffY});
                yObjectAnimator1.setDuration(1000);
                yObjectAnimator1.start();
                ObjectAnimator xObjectAnimator2 = ObjectAnimator.ofFloat(activity.boardSlots[i + 1], "translationX", new float[]{-(diffX - startTranslationX2)});
                xObjectAnimator2.setDuration(1000);
                xObjectAnimator2.start();
                ObjectAnimator yObjectAnimator2 = ObjectAnimator.ofFloat(activity.boardSlots[i + 1], "translationY", new float[]{-(diffY - startTranslationY2)});
                yObjectAnimator2.setDuration(1000);
                yObjectAnimator2.start();
                xObjectAnimator1.addListener(new SetXOnEndListener(activity, i, position2X));
                yObjectAnimator1.addListener(new Game8TileAnimatorListener(activity, i, position2Y));
                xObjectAnimator2.addListener(new PositionXListener(activity, i, position1X));
                yObjectAnimator2.addListener(new PositionYListener(activity, i, position1Y));

            }

        }
        // EnableButtonTask runs at 1001 ms, one millisecond after the 1000 ms animations, and is
        // posted even when the list is empty and nothing moved.
        new Handler().postDelayed(new EnableButtonTask(activity), 1001);


    }
}
