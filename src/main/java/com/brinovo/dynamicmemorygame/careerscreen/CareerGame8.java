/*
 * Runs one career level of a card-matching game: eight cards hide four randomly drawn pictures,
 * each shown twice, and the player turns them over two at a time, spending one move per pair.
 * onCreate first reads the level from the intent and lets setupLevel fill the move, match, point
 * and gold values for that level's range. It then loads the player's gold, diamonds and points
 * from the SQLite tables user_progress and level_progress, deals the pictures and wires every
 * button and card. Each card tap flips the card and calls onCardPicked, which keeps the first
 * pick, compares it with the second and posts delayed tasks that score, reshuffle, save or open
 * the result screen. Side paths trade gold or a store purchase (handled in d) for diamonds, grant
 * extra moves through onUserEarnedReward, and open pause, shop and exit panels that switch the
 * cards off through setCardsEnabled while they are shown.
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

import app.career.effects.AdLoadCallback8;
import app.career.effects.CareerGame8DropListener;
import app.career.effects.CareerGame8MismatchHandler;
import app.career.effects.CareerRoundStarter;
import app.career.effects.EnableButtonRunnable;
import app.career.effects.Game8CardXSetter;
import app.career.effects.Game8CardYSetter;
import app.career.effects.ItemXResetListener2;
import app.career.effects.ReleaseSoundTask8A;
import app.career.effects.ReleaseSoundTask8D;
import app.career.effects.ResultLaunchRunnable;
import app.career.effects.ResultLaunchRunnableAlt;
import app.career.effects.RoundEndTask;
import app.career.effects.ScoreUpdateTask;
import app.career.effects.SetYEndListener;
import app.career.effects.ShiftNextXEndListener;
import app.career.effects.ShiftXListener;
import app.career.effects.ShiftYListener;
import app.career.effects.SpinResultRunnable;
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
 * Implements f, whose method d is defined near the end, and OnUserEarnedRewardListener for
 * onUserEarnedReward. All state is kept in public fields. The static helpers onCardPicked and
 * shuffleAndDealCards take the activity as a parameter and read and write those fields directly.
 * The delayed task classes posted through Handler are also given the activity, so any field rename
 * has to follow them.
 */
public class CareerGame8 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    public String levelTag = "Career8";

    public ConstraintLayout baseLayout,exitLayout,shopDiamondLayout,settingsLayout,karartmaOverlay,itemDiamondLayout,itemAdsLayout,levelFailedLayout,shineLayout,bottomDiamondLayout,bottomAdsLayout;
    /**
     * Filled by shuffleAndDealCards with the cards it is swapping, two neighbouring slots per
     * swapped pair. The length of 8 equals the number of cards on the board, so slot i + 1 never
     * runs past the end when at most eight cards are dealt.
     */
    public ConstraintLayout[] cardSlots = new ConstraintLayout[8];
    public ConstraintLayout cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8;
    public ConstraintLayout firstCardLayout, secondCardLayout;
    public Animation karartmaAnimation, levelCompletedAnimation, pointsAnimation, scaleAnimation, wobbleAnimation, popupAnimation, popupCloseAnimation, shineImageAnimation, shineDiamondAnimation, shineTextAnimation;

    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, shineDiamondImage;
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, shineImage, lowenergy;
    public ImageView firstCardFront, firstCardBack, secondCardFront, secondCardBack;

    public ImageButton buyMoneyButton,buyGoldButton,settingsCancelButton,settingsExitButton,volumeButton,shopCancelButton,shopExitButton,exitYesButton,exitNoButton,pauseButton,cancel_energy;

    public TextView scoreText,movesText,addPointsText,yourDiamondText,diamondRewardText,levelText,lifeText,shineText,priceText;

    /**
     * Holds the card layouts that are still unmatched. onCreate fills it with all eight cards, and
     * onCardPicked removes the two layouts of each match, so it shrinks by two per match. The
     * elements are typed as Object and are cast back to ConstraintLayout wherever they are read.
     */
    public List<Object> remainingCards;
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    /**
     * firstSelection and secondSelection hold the picture names of the pick in progress. After the
     * deal, cardImage1 to cardImage8 hold the picture shown on card 1 to card 8.
     */
    public String firstSelection, secondSelection, gameMode, levelGameMode, volumeSettingValue, cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8;
    /**
     * Holds the four distinct picture names drawn for this deal. Each name is placed twice on the
     * board.
     */
    public String[] selectedCardImages;

    public SharedPreferences adPrefs, volumePrefs, radioPrefs;
    public SharedPreferences.Editor volumeEditor;
    public RewardedAd rewardedAd;
    /**
     * Created in onCreate. It is used there for the product query and later for the purchase call
     * in buyMoneyButton's listener.
     */
    public c.a.a.a.a_2 billingClient;
    public GameDatabaseHelper databaseHelper;
    public LevelData levelData;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelSnapshot> levelProgressList;
    public ArrayList<LevelData> careerLevels;

    /**
     * levelName is the level number that setupLevel tests against its ranges. userId, gold and
     * diamond come from the last user_progress row read. userLevel and userPoints feed the
     * level_progress save in onCardPicked.
     */
    public int levelId, levelName, completed, locked, userId, userLevel, userPoints, gold, diamond, adCounter, radioMode;
    /**
     * movesLeft falls by one on every second pick. matchesNeeded is the number of pairs that ends
     * the level. movesSnapshot keeps the moves left at the final match for the tasks posted at
     * that moment.
     */
    public int movesLeft, matchesNeeded, pointsPerMatch, pointMin, pointAverage, pointMax, totalGold, totalPoints, matchCount, timerBonus, movesSnapshot;
    /**
     * clickCount is 1 while a first card waits for its partner and 0 otherwise. matchedPairs
     * counts matches toward matchesNeeded. reward_count counts rewarded ads earned in this level.
     */
    public int bonusMode, swapInterval, specialGroupSize, moveCounter, clickCount, matchedPairs, reward_count, bonustickets;
    public int firstX, firstY, secondX, secondY;
    public float distanceX, distanceY, reverseDistanceX, reverseDistanceY;

    /**
     * Starts true, which also serves as the default when the Volume preference has never been
     * saved.
     */
    public boolean soundEnabled;
    /**
     * Computed once in onCreate from screen density and applied to both views of a card before
     * each flip.
     */
    public float cameraDistance;

    /**
     * Sets the per-level counters to their starting values. A new activity instance begins every
     * level with zero score, zero matches and zero rewards.
     */
    public CareerGame8() {

        soundEnabled = true;
        totalGold = 0;
        totalPoints = 0;
        matchCount = 0;
        matchedPairs = 0;
        clickCount = 0;
        reward_count = 0;
        bonusMode = 0;
        moveCounter = 0;
    }

    /**
     * Builds the level in a fixed order: window flags and layout, billing and ads, view lookups,
     * saved preferences, intent extras, database reads, button listeners, setupLevel, and finally
     * the deal. setupLevel must run after movesText and addPointsText are found. The card
     * listeners read cardImage1 to cardImage8 only when tapped, which is after the deal has
     * assigned them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setContentView must come before every findViewById call below; without it, each lookup
        // returns null.
        setContentView(R.layout.activity_dynamic_game8);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        buyMoneyButton = findViewById(R.id.dynamic8_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic8_price_text2);
        // The buy button starts disabled with its hover image, so it cannot be tapped before
        // updateBuyButton switches it in the callback below.
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        // The new instance is kept in billingClient, because both the query in the callback and
        // the purchase call in buyMoneyButton's listener go through that field.
        c.a.a.a.b_2 billingClientImpl = new c.a.a.a.b_2(null, this, this);
        billingClient = billingClientImpl;
        billingClientImpl.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                // Servis bağlantısı başarılıysa
                if (billingResult.a == 0) {
                    // When the callback's result has field a equal to 0, this branch turns the buy
                    // button on and starts a query for the single id diamond200. Any other value
                    // of a disables the button instead.
                    CareerGame8.updateBuyButton(CareerGame8.this, true);
                    // Ürünleri sorgulama işlemi
                    ArrayList<String> skuList = new ArrayList<>();
                    // diamond200 is the only id requested. The same literal is matched again in
                    // the query callback and in d, so all three must change together.
                    skuList.add("diamond200");
                    skuList = new ArrayList<>(skuList);
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = skuList;
                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e billingResult, List<SkuDetails> skuDetailsList) {
                            // Among the returned entries, only the one whose b() equals diamond200
                            // writes its a() text into priceText. With an empty list, priceText
                            // keeps whatever the layout gave it.
                            for (SkuDetails sku : skuDetailsList) {
                                String skuId = sku.b();
                                String skuPrice = sku.a();
                                if ("diamond200".equals(skuId)) {
                                    priceText.setText(skuPrice);
                                }
                            }
                            // The list is kept in the field so that buyMoneyButton's listener can
                            // take entry 0 from it when starting the purchase flow.
                            CareerGame8.this.skuDetailsList = skuDetailsList;
                            Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                        }
                    });
                } else {
                    // Servis bağlantısı başarısızsa butonu devre dışı bırak
                    CareerGame8.updateBuyButton(CareerGame8.this, false);
                }
            }

            @Override
            public void a() {
                // Servis bağlantısı koparsa butonu devre dışı bırak
                CareerGame8.updateBuyButton(CareerGame8.this, false);
            }
        });

        // The first initialize call is given an empty completion listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override  public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // Ödüllü reklamı yükle
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // The rewarded ad is requested only once the second initialize call reports
                // completion. AdLoadCallback8 is built around this activity to receive the outcome
                // of the load.
                RewardedAd.load(CareerGame8.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        new AdRequest.Builder().build(), new AdLoadCallback8(CareerGame8.this));
            }
        });

        // Every popup starts out of sight: the exit, shine, shop, settings and level-failed
        // layouts are GONE, and the dim layer karartmaOverlay is INVISIBLE. Each panel is shown
        // later by its own button or callback.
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
        shineDiamondImage = findViewById(R.id.dynamic8_shine_diamond);
        shineText = findViewById(R.id.dynamic8_shine_text);

        shopDiamondLayout = findViewById(R.id.dynamic8_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);

        shopCancelButton = findViewById(R.id.dynamic8_shopDiamond_cancel);
        shopExitButton = findViewById(R.id.dynamic8_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic8_shop_buy_gold_button);

        settingsLayout = findViewById(R.id.dynamic8_settings_main);
        settingsLayout.setVisibility(View.GONE);

        settingsCancelButton = findViewById(R.id.dynamic8_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic8_settings_exit);
        volumeButton = findViewById(R.id.dynamic8_volume_button);
        pauseButton = findViewById(R.id.dynamic8_pauseButton);

        karartmaOverlay = findViewById(R.id.dynamic8_cl_karartma);
        karartmaOverlay.setVisibility(View.INVISIBLE);

        itemDiamondLayout = findViewById(R.id.dynamic8_cl_item_diamond);
        itemAdsLayout = findViewById(R.id.dynamic8_cl_item_ads);

        levelFailedLayout = findViewById(R.id.dynamic8_level_failed);
        levelFailedLayout.setVisibility(View.GONE);
        lowenergy = findViewById(R.id.dynamic8_low_energy);
        lowenergy.setBackgroundResource(R.drawable.energy_low);

        scoreText = findViewById(R.id.dynamic8_textViewScore);
        // The score label starts at 0 for every level.
        scoreText.setText("0");
        movesText = findViewById(R.id.dynamic8_textViewMove);
        addPointsText = findViewById(R.id.dynamic8_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);
        cancel_energy = findViewById(R.id.dynamic8_cancel_energy);

        bottomDiamondLayout = findViewById(R.id.dynamic8_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic8_item_bottom_cl_ads);
        yourDiamondText = findViewById(R.id.dynamic8_your_diamond_text);

        diamondRewardText = findViewById(R.id.dynamic8_textDiamond); // bir sonraki 3 hamlenin diamond fiyatı
        diamondRewardText.setText("1"); // ilk basta hep 1.diamond geliyor butonda.

        adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        adPrefs.edit();
        // adCounter is only read here; it is 0 when the Reklam file has no reklamSayisi key.
        // edit() is called but nothing is stored through it.
        adCounter = adPrefs.getInt("reklamSayisi", 0);

        // Her dort reklamdan birinde rastgele bir arka plan
        if (adCounter % 4 == 3) {
            // The background is randomised only when adCounter % 4 == 3. For example, 3, 7 and 11
            // pick a random background, while 4 or 8 keep the layout's own.
            List<String> bgList = new ArrayList<>();
            for (int i = 1; i < 8; i++) {
                // i runs from 1 to 7, so the names range from different_bg3 to different_bg9,
                // seven names in all.
                String bgName = "different_bg" + (i + 2);
                bgList.add(bgName);
            }
            Log.e("bgList", String.valueOf(bgList));
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            // getIdentifier looks the shuffled name up as a drawable in this package and returns 0
            // when no drawable has that name.
            int resId = getResources().getIdentifier(bgStr, "drawable", getPackageName());
            baseLayout.setBackgroundResource(resId);
        }

        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // The setting is stored as the text true or false. With no saved key, the default is
        // String.valueOf(soundEnabled), which is true from the constructor, so sound starts on.
        volumeSettingValue = volumePrefs.getString("volumeSettings", String.valueOf(soundEnabled));
        soundEnabled = Boolean.parseBoolean(volumeSettingValue);
        if (soundEnabled){volumeButton.setImageResource(R.drawable.volumebuttonhover);}else{volumeButton.setImageResource(R.drawable.volumeoffhover);}

        radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE);
        radioPrefs.edit();
        // radioMode selects the picture set for the deal below. The default of 1 uses the image
        // names; any other value uses the flag names.
        radioMode = radioPrefs.getInt("radioMode", 1);

        // The entry sound starts 500 ms after onCreate posts it, and its player goes to
        // ReleaseSoundTask8D 1500 ms later. With sound off, no player is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mPlayer.setVolume(1.0F, 1.0F);
                    mPlayer.start();
                    new Handler().postDelayed(new ReleaseSoundTask8D(CareerGame8.this, mPlayer), 1500);
                }
            }
        }, 500);

        // Each animation is loaded once and reused, so popupAnimation and popupCloseAnimation
        // serve the settings, shop and exit panels alike.
        karartmaAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        levelCompletedAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.level_completed_anim);
        pointsAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.wobble_anim);
        popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.popup_anim);
        popupCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.popup_close_anim);
        shineImageAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shine_image_anim);
        shineDiamondAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shine_diamond_anim);
        shineTextAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shine_text_anim);

        final float scale = this.getResources().getDisplayMetrics().density;

        // Scales with density to keep the flip's perspective in proportion to the screen. For
        // example, a density of 2.0 gives 8000 * 2.0 = 16000.
        cameraDistance = 8000 * scale;

        Intent intent = getIntent();
        // The intent must carry a LevelData under the key nesne. Its id, levelName, completed and
        // locked values are copied into fields right away.
        levelData = (LevelData) intent.getSerializableExtra("nesne");
        levelId = levelData.id;
        levelName = levelData.levelName;
        completed = levelData.completed;
        locked = levelData.locked;
        // gameMode chooses which level_progress rows are read further down.
        gameMode = intent.getStringExtra("game_mode");

        databaseHelper = new GameDatabaseHelper(this);

        int nextLevel = levelName + 1;
        // Levels are looked up for levelName + 1; for example, level 7 asks for level 8. The
        // levelName of the last returned entry becomes userLevel, which the save in onCardPicked
        // writes to level_progress.
        careerLevels = (new LevelDao()).getCareerLevels(databaseHelper, nextLevel);

        ArrayList<GameResult> userList = new ArrayList<>();
        SQLiteDatabase userDb = databaseHelper.getWritableDatabase();
        // Every user_progress row is read into a GameResult. The cursor and database are closed
        // before the next query opens its own connection.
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
        SQLiteDatabase levelDb = databaseHelper.getWritableDatabase();
        // Only rows whose game_mode equals the intent's game_mode are read. String.valueOf turns a
        // missing extra into the text null, which becomes the query argument.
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

        // Each of these loops leaves behind the values of its last row. With several user rows,
        // the last row's id, gold and diamond win; with no rows, the fields stay 0.
        for (GameResult p : userProgressList) {
            userId = p.id;
            gold = p.gold;
            diamond = p.diamond;
        }
        yourDiamondText.setText(String.valueOf(diamond));

        for (LevelData p : careerLevels) {
            // userLevel ends as the levelName of the last entry in careerLevels, and stays 0 if
            // the list is empty.
            userLevel = p.levelName;
        }

        for (LevelSnapshot p : levelProgressList) {
            // levelGameMode and userPoints come from the last matching level_progress row.
            // levelGameMode is later the key of the level_progress update.
            levelGameMode = p.gameMode;
            userPoints = p.userPoints;
        }

        levelText.setText(String.valueOf(levelName));
        // The life label always shows the infinity sign; no code here changes it.
        lifeText.setText("\u221e");

        // Pausing disables every card and the pause button, enables the settings buttons and the
        // volume button, and opens settingsLayout over the dim layer. Closing the settings panel
        // undoes each of these steps.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    setCardsEnabled(false);
                    pauseButton.setEnabled(false);
                    settingsCancelButton.setEnabled(true);
                    settingsExitButton.setEnabled(true);
                    volumeButton.setEnabled(true);
                    volumeButton.setVisibility(View.VISIBLE);
                    karartmaOverlay.setVisibility(View.VISIBLE);
                    settingsLayout.startAnimation(popupAnimation);
                    settingsLayout.setVisibility(View.VISIBLE);
            }
        });

        // Both close buttons are disabled at once so that a second tap cannot start another close.
        // The hide runs 200 ms after popupCloseAnimation starts.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    settingsCancelButton.setEnabled(false);
                    settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        karartmaOverlay.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE);
                        settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        // setCardsEnabled restores the board but keeps a waiting first card
                        // locked, so pausing in the middle of a pair does not free that card.
                        setCardsEnabled(true);
                        // Both settings buttons stay disabled after the close; only the pause
                        // listener enables them again.
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Behaves exactly like the cancel button: the same disabling, the same 200 ms delay and
        // the same restore steps.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    settingsCancelButton.setEnabled(false);
                    settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        karartmaOverlay.setVisibility(View.INVISIBLE);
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

        // Flips soundEnabled and saves it with commit, which writes synchronously, so the next
        // level's onCreate reads the new value. Only switching sound on plays the button sound,
        // and that player is released after 200 ms.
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

        // Closing the shop only re-enables the two item layouts and hides the panel after 200 ms.
        // Gold and diamonds are not touched.
        shopCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                    shopDiamondLayout.startAnimation(popupCloseAnimation);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            shopDiamondLayout.setVisibility(View.GONE);
                            shopDiamondLayout.clearAnimation();
                        }
                    }, 200);
            }
        });

        // The shop's exit button does exactly what its cancel button does.
        shopExitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                    shopDiamondLayout.startAnimation(popupCloseAnimation);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            shopDiamondLayout.setVisibility(View.GONE);
                            shopDiamondLayout.clearAnimation();
                        }
                        }, 200);
            }
        });

        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    // The item layouts stay disabled while the exchange runs and are re-enabled at
                    // the end of either branch.
                    itemDiamondLayout.setEnabled(false);
                    itemAdsLayout.setEnabled(false);
                    // The rate is fixed at 1000 gold for 5 diamonds. With gold 2500 the trade
                    // runs, leaving 1500 gold and adding 5 diamonds. Exactly 1000 also qualifies
                    // and leaves 0, while 999 only shows the toast.
                    int goldRequired = 1000;
                    int diamondGiven = 5;
                    if (gold >= goldRequired) {
                        diamond += diamondGiven;
                        gold -= goldRequired;
                        // diamond and gold are written to the user's user_progress row by id in
                        // two separate updates, each with its own open and close. The in-memory
                        // fields change before either write.
                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                        ContentValues diamondValues = new ContentValues();
                        diamondValues.put("diamond", diamond);
                        db.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userId)});
                        db.close();
                        db = databaseHelper.getWritableDatabase();
                        ContentValues goldValues = new ContentValues();
                        goldValues.put("gold", gold);
                        db.update("user_progress", goldValues, "id=?", new String[]{String.valueOf(userId)});
                        db.close();
                        yourDiamondText.setText(String.valueOf(diamond));
                        // The shine text is the literal 5 rather than diamondGiven, so it must be
                        // edited along with that amount.
                        shineText.setText("5");
                        playItemBoughtSound();
                        shineLayout.setVisibility(View.VISIBLE);
                        shineImage.startAnimation(shineImageAnimation);
                        shineDiamondImage.startAnimation(shineDiamondAnimation);
                        shineText.startAnimation(shineTextAnimation);
                        // The shine stays up for 1500 ms. Then the shop's close animation starts,
                        // and 400 ms later the panel is hidden, the shine animations are cleared
                        // and the item layouts are enabled.
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                shineLayout.setVisibility(View.GONE);
                                shopDiamondLayout.startAnimation(popupCloseAnimation);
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
                        // Not enough gold leaves gold and diamond untouched; only the toast
                        // appears and the item layouts are unlocked.
                        Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();

                        itemDiamondLayout.setEnabled(true);
                        itemAdsLayout.setEnabled(true);
                    }
            }
        });

        exitYesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    // Leaving opens CareerModeActivity, and finish() removes this level from the
                    // back stack. Nothing on this path writes the level's score or gold.
                    Intent firstIntent = new Intent(getApplicationContext(), CareerModeActivity.class);
                    startActivity(firstIntent);
                    finish();
            }
        });

        exitNoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    playClickSound(CareerGame8.this);
                    // Both exit buttons are disabled right away; onBackPressed enables them again
                    // the next time the panel opens.
                    exitYesButton.setEnabled(false);
                    exitNoButton.setEnabled(false);
                    exitLayout.startAnimation(popupCloseAnimation);
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            exitYesButton.setEnabled(false);
                            exitNoButton.setEnabled(false);
                            karartmaOverlay.setVisibility(View.GONE);
                            exitLayout.clearAnimation();
                            exitLayout.setVisibility(View.GONE);
                            // After the 200 ms close, the cards and the pause button return, again
                            // keeping any waiting first card locked.
                            setCardsEnabled(true);
                            pauseButton.setEnabled(true);
                        }
                    }, 200);
            }
        });

        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playClickSound(CareerGame8.this);
                // The item layouts are disabled before the network check. On this listener's paths
                // they are re-enabled only by d, after a diamond200 purchase or a result with
                // field a equal to 1.
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
                // Kullanıcıya ödeme ekranı gösterme
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                //noinspection deprecation
                NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                //noinspection deprecation
                NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // The purchase starts only when the mobile or the Wi-Fi network reports CONNECTED.
                // A null info object counts as not connected, and with neither network connected
                // only a toast is shown.
                if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                        (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                } else {
                    // Ürünü satın al
                    d_2.a_2 flowParamsBuilder = new d_2.a_2();
                    // The flow is built from entry 0 of skuDetailsList, which the query callback
                    // in onCreate fills.
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    d_2 flowParams = flowParamsBuilder.a();
                    // billingClient.b receives the activity and the built parameters. d below
                    // handles what arrives for diamond200.
                    billingClient.b(CareerGame8.this, flowParams);
                }
            }
        });

        // setupLevel sets totalGold for the level's range. A level already completed (completed ==
        // 1) replaces that with 5, so replaying a level worth 40 gold pays 5 instead.
        setupLevel();
        if (completed == 1) {
            totalGold = 5;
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

        selectedCardImages = new String[4];
        List<String> imageResIds = new ArrayList<String>();

        // radioMode 1 lists image1 to image220, which is 220 names. Any other value lists flag1 to
        // flag199, which is 199 names.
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

        // Every name appears once in the list, so after one shuffle the first four names are
        // always four different pictures.
        Collections.shuffle(imageResIds);

        for (int i = 0; i < 4; i++) {
            selectedCardImages[i] = imageResIds.get(i);
        }

        cardImage1 = selectedCardImages[0]; //resmi al
        cardImage2 = selectedCardImages[1];
        cardImage3 = selectedCardImages[2];
        cardImage4 = selectedCardImages[3];

        // Each of the four names appears twice, and both copies are the same String object.
        // Shuffling the eight entries gives the layout; for example, one picture may land on cards
        // 2 and 7. The == comparison in onCardPicked depends on these shared objects.
        List<String> shuffledList = Arrays.asList(cardImage1, cardImage2, cardImage3, cardImage4,
                cardImage1, cardImage2, cardImage3, cardImage4);
        Collections.shuffle(shuffledList);

        // From here on, cardImageN means the picture on card N, no longer the Nth drawn name.
        cardImage1 = shuffledList.get(0); cardImage2 = shuffledList.get(1);
        cardImage3 = shuffledList.get(2); cardImage4 = shuffledList.get(3);
        cardImage5 = shuffledList.get(4); cardImage6 = shuffledList.get(5);
        cardImage7 = shuffledList.get(6); cardImage8 = shuffledList.get(7);

        // Using a LinkedList lets onCardPicked remove matched layouts by object. It starts in card
        // order 1 to 8, and shuffleAndDealCards reorders it later.
        remainingCards = new LinkedList<>(Arrays.asList(cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8));
        // Each back view also carries its picture name as a tag.
        cardBack1.setTag(cardImage1); cardBack2.setTag(cardImage2); cardBack3.setTag(cardImage3); cardBack4.setTag(cardImage4);
        cardBack5.setTag(cardImage5); cardBack6.setTag(cardImage6); cardBack7.setTag(cardImage7); cardBack8.setTag(cardImage8);

        // The picture goes on the back view. A tap's flip turns the front view away and the back
        // view in, so the front view is the face-down cover.
        cardBack1.setImageResource(getResources().getIdentifier(cardImage1, "drawable", getPackageName()));
        cardBack2.setImageResource(getResources().getIdentifier(cardImage2, "drawable", getPackageName()));
        cardBack3.setImageResource(getResources().getIdentifier(cardImage3, "drawable", getPackageName()));
        cardBack4.setImageResource(getResources().getIdentifier(cardImage4, "drawable", getPackageName()));
        cardBack5.setImageResource(getResources().getIdentifier(cardImage5, "drawable", getPackageName()));
        cardBack6.setImageResource(getResources().getIdentifier(cardImage6, "drawable", getPackageName()));
        cardBack7.setImageResource(getResources().getIdentifier(cardImage7, "drawable", getPackageName()));
        cardBack8.setImageResource(getResources().getIdentifier(cardImage8, "drawable", getPackageName()));

        // Each card listener first disables its own card, so a quick second tap cannot count it
        // twice. It then flips the card and passes the card's layout, views and picture name to
        // onCardPicked. cardImage1 is read when the tap happens, after the deal has set it.
        cardLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout1.setEnabled(false);
                // New animator sets are inflated on every tap and bound to this card's views with
                // setTarget. Both sets start together, so the front turns out while the back turns
                // in.
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                // Both views get the same camera distance before the flip starts.
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront1);
                animSetIn.setTarget(cardBack1);
                animSetOut.start();
                animSetIn.start();

                // onCardPicked must be called after the flip starts; it decides everything else
                // about this tap.
                onCardPicked(CareerGame8.this, cardLayout1, cardFront1, cardBack1, cardImage1);
            }
        });

        // Card 2 repeats card 1's steps with its own views and cardImage2.
        cardLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout2.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront2);
                animSetIn.setTarget(cardBack2);
                animSetOut.start();
                animSetIn.start();

                // The other seven listeners differ from card 1's only in which layout, views and
                // picture field they pass.
                onCardPicked(CareerGame8.this, cardLayout2, cardFront2, cardBack2, cardImage2);
            }
        });

        cardLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout3.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront3);
                animSetIn.setTarget(cardBack3);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(CareerGame8.this, cardLayout3, cardFront3, cardBack3, cardImage3);
            }
        });

        // Card 4 follows the same sequence: disable, flip, then onCardPicked with cardImage4.
        cardLayout4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout4.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront4);
                animSetIn.setTarget(cardBack4);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(CareerGame8.this, cardLayout4, cardFront4, cardBack4, cardImage4);
            }
        });

        cardLayout5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout5.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront5);
                animSetIn.setTarget(cardBack5);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(CareerGame8.this, cardLayout5, cardFront5, cardBack5, cardImage5);
            }
        });

        // Card 6 follows the same sequence with cardImage6.
        cardLayout6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout6.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront6);
                animSetIn.setTarget(cardBack6);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(CareerGame8.this, cardLayout6, cardFront6, cardBack6, cardImage6);
            }
        });

        cardLayout7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout7.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack7.setCameraDistance(cameraDistance);
                cardFront7.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront7);
                animSetIn.setTarget(cardBack7);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(CareerGame8.this, cardLayout7, cardFront7, cardBack7, cardImage7);
            }
        });

        // Card 8, the last layout in remainingCards' starting order, follows the same sequence
        // with cardImage8.
        cardLayout8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardLayout8.setEnabled(false);
                AnimatorSet animSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet animSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack8.setCameraDistance(cameraDistance);
                cardFront8.setCameraDistance(cameraDistance);
                animSetOut.setTarget(cardFront8);
                animSetIn.setTarget(cardBack8);
                animSetOut.start();
                animSetIn.start();

                onCardPicked(CareerGame8.this, cardLayout8, cardFront8, cardBack8, cardImage8);
            }
        });


    }

    // Seviyeye göre hamle, eşleşme, puan ve eşik değerlerini ayarlar
    public final void setupLevel() {
        // The chain is ordered by levelName, and the first branch that matches wins. Each branch
        // sets the bonus mode, the move budget, the pairs to find, the points per pair, three
        // point thresholds and the gold reward. Level 5 and below, including 0 or negative values,
        // take this branch. Above 510 no branch runs, so movesLeft and the other values keep their
        // earlier state, which is 0 for movesLeft.
        if (levelName <= 5) {
            setModeZero();
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            // Up to level 12, the thresholds sit one pair's points around the full score. For
            // example, 3 pairs × 10 points = 30 gives pointMin 20, pointAverage 30 and pointMax
            // 40.
            pointMin = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            pointAverage = (matchesNeeded * pointsPerMatch);
            pointMax = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            totalGold = 40;

        } else if (levelName > 5 && levelName <= 8) {
            setModeOne(3);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            pointMin = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            pointAverage = (matchesNeeded * pointsPerMatch);
            pointMax = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            totalGold = 40;

        } else if (levelName > 8 && levelName <= 10) {
            setModeOne(2);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            pointMin = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            pointAverage = (matchesNeeded * pointsPerMatch);
            pointMax = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            totalGold = 40;

        } else if (levelName > 10 && levelName <= 12) {
            setModeOne(1);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsPerMatch = 10;
            pointMin = (matchesNeeded * pointsPerMatch) - pointsPerMatch;
            pointAverage = (matchesNeeded * pointsPerMatch);
            pointMax = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            totalGold = 40;

        } else if (levelName > 12 && levelName <= 15) {
            // From level 13, pointMin is the full score, and the other two add one and two pairs'
            // points. For example, 4 × 12 = 48 gives 48, 60 and 72.
            setModeZero();
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 12;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 42;

        } else if (levelName > 15 && levelName <= 18) {
            setModeOne(4);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 12;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 42;

        } else if (levelName > 18 && levelName <= 20) {
            setModeOne(3);
            movesLeft = 9;
            matchesNeeded = 4;
            pointsPerMatch = 12;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 42;

        } else if (levelName > 20 && levelName <= 23) {
            // setModeTwo first appears at level 21. Its argument goes to specialGroupSize, while
            // setModeOne's argument goes to swapInterval.
            setModeTwo(1);
            movesLeft = 7;
            matchesNeeded = 3;
            pointsPerMatch = 12;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 44;

        } else if (levelName > 23 && levelName <= 25) {
            setModeTwo(2);
            movesLeft = 8;
            matchesNeeded = 3;
            pointsPerMatch = 14;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 44;

        } else if (levelName > 25 && levelName <= 28) {
            setModeOne(3);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 14;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 44;

        } else if (levelName > 28 && levelName <= 32) {
            setModeOne(2);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 14;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 44;

        } else if (levelName > 32 && levelName <= 40) {
            setModeOne(1);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 14;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 44;

        } else if (levelName > 40 && levelName <= 45) {
            setModeZero();
            movesLeft = 9;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 46;

        } else if (levelName > 45 && levelName <= 49) {
            setModeOne(5);
            movesLeft = 9;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 46;

        } else if (levelName > 49 && levelName <= 54) {
            setModeOne(3);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 46;

        } else if (levelName > 54 && levelName <= 60) {
            setModeTwo(1);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsPerMatch = 16;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 46;

        } else if (levelName > 60 && levelName <= 70) {
            setModeTwo(2);
            movesLeft = 9;
            matchesNeeded = 4;
            pointsPerMatch = 18;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 50;

        } else if (levelName > 70 && levelName <= 75) {
            setModeOne(2);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 16;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 46;

        } else if (levelName > 75 && levelName <= 85) {
            setModeOne(1);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 18;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 48;

        } else if (levelName > 85 && levelName <= 90) {
            setModeZero();
            movesLeft = 9;
            matchesNeeded = 6;
            pointsPerMatch = 20;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 50;

        } else if (levelName > 90 && levelName <= 94) {
            setModeOne(6);
            movesLeft = 9;
            matchesNeeded = 6;
            pointsPerMatch = 22;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 52;

        } else if (levelName > 94 && levelName <= 97) {
            setModeOne(4);
            movesLeft = 10;
            matchesNeeded = 6;
            pointsPerMatch = 24;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 52;

        } else if (levelName > 97 && levelName <= 100) {
            setModeOne(3);
            movesLeft = 10;
            matchesNeeded = 6;
            pointsPerMatch = 24;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 54;

        } else if (levelName > 100 && levelName <= 104) {
            setModeTwo(3);
            movesLeft = 10;
            matchesNeeded = 4;
            pointsPerMatch = 30;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 60;

        } else if (levelName > 104 && levelName <= 110) {
            setModeTwo(1);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsPerMatch = 30;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 60;

        } else if (levelName > 110 && levelName <= 115) {
            setModeOne(3);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 30;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 60;

        } else if (levelName > 115 && levelName <= 120) {
            setModeOne(2);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 32;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 62;

        } else if (levelName > 120 && levelName <= 130) {
            setModeOne(1);
            movesLeft = 12;
            matchesNeeded = 6;
            pointsPerMatch = 34;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            totalGold = 64;

        } else if (levelName > 130 && levelName <= 134) {
            setModeTwo(3);
            movesLeft = 10;
            matchesNeeded = 3;
            pointsPerMatch = 36;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            // From level 131, pointMax adds three pairs' points instead of two. For example, 3 ×
            // 36 = 108 gives 108, 144 and 216.
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 64;

        } else if (levelName > 134 && levelName <= 139) {
            setModeOne(2);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsPerMatch = 36;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 64;

        } else if (levelName > 139 && levelName <= 142) {
            setModeOne(1);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsPerMatch = 38;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 66;

        } else if (levelName > 142 && levelName <= 145) {
            setModeTwo(4);
            movesLeft = 12;
            matchesNeeded = 4;
            pointsPerMatch = 40;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 70;

        } else if (levelName > 145 && levelName <= 150) {
            setModeTwo(1);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsPerMatch = 40;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 70;

        } else if (levelName > 150 && levelName <= 155) {
            setModeOne(1);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 42;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 72;

        } else if (levelName > 155 && levelName <= 160) {
            setModeTwo(1);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsPerMatch = 44;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 72;

        } else if (levelName > 160 && levelName <= 165) {
            setModeTwo(2);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 48;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 76;

        } else if (levelName > 165 && levelName <= 175) {
            setModeZero();
            movesLeft = 12;
            // matchesNeeded reaches 8 here and 9 in later branches, while a single deal holds four
            // pairs. onCardPicked compares matchedPairs with this number.
            matchesNeeded = 8;
            pointsPerMatch = 48;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 76;

        } else if (levelName > 175 && levelName <= 178) {
            setModeOne(6);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 50;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 78;

        } else if (levelName > 178 && levelName <= 182) {
            setModeOne(4);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsPerMatch = 52;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 80;

        } else if (levelName > 182 && levelName <= 185) {
            setModeTwo(3);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 54;
            pointMin = (matchesNeeded * pointsPerMatch);
            // Some later branches add two pairs to pointAverage instead of one. For example, 5 ×
            // 54 = 270 gives 270, 378 and 432.
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 84;

        } else if (levelName > 185 && levelName <= 190) {
            setModeZero();
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 54;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 84;

        } else if (levelName > 190 && levelName <= 194) {
            setModeTwo(1);
            movesLeft = 12;
            matchesNeeded = 6;
            pointsPerMatch = 54;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 86;

        } else if (levelName > 194 && levelName <= 200) {
            setModeTwo(2);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsPerMatch = 60;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 90;

        } else if (levelName > 200 && levelName <= 205) {
            setModeOne(3);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 60;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 90;

        } else if (levelName > 205 && levelName <= 210) {
            setModeOne(2);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 62;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 92;

        } else if (levelName > 210 && levelName <= 215) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 64;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 96;

        } else if (levelName > 215 && levelName <= 219) {
            setModeTwo(3);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 64;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 98;

        } else if (levelName > 219 && levelName <= 224) {
            setModeOne(1);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsPerMatch = 66;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 100;

        } else if (levelName > 224 && levelName <= 230) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 70;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 106;

        } else if (levelName > 230 && levelName <= 234) {
            setModeOne(8);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 70;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 106;

        } else if (levelName > 234 && levelName <= 238) {
            setModeTwo(1);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsPerMatch = 70;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 106;

        } else if (levelName > 238 && levelName <= 244) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 72;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 108;

        } else if (levelName > 244 && levelName <= 250) {
            setModeTwo(3);
            movesLeft = 12;
            matchesNeeded = 5;
            pointsPerMatch = 74;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 110;

        } else if (levelName > 250 && levelName <= 256) {
            setModeOne(6);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 74;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 110;

        } else if (levelName > 256 && levelName <= 263) {
            setModeTwo(3);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsPerMatch = 78;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 116;

        } else if (levelName > 263 && levelName <= 267) {
            setModeOne(4);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 78;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            // A few branches raise pointMax to four pairs. For example, 9 × 78 = 702 gives 702,
            // 858 and 1014.
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            totalGold = 116;

        } else if (levelName > 267 && levelName <= 274) {
            setModeTwo(4);
            movesLeft = 14;
            matchesNeeded = 5;
            pointsPerMatch = 80;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 120;

        } else if (levelName > 274 && levelName <= 280) {
            setModeOne(1);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsPerMatch = 80;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 120;

        } else if (levelName > 280 && levelName <= 284) {
            setModeOne(3);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 80;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 120;

        } else if (levelName > 284 && levelName <= 290) {
            setModeTwo(2);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 84;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 124;

        } else if (levelName > 290 && levelName <= 295) {
            setModeTwo(3);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 86;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 126;

        } else if (levelName > 295 && levelName <= 300) {
            setModeOne(2);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsPerMatch = 86;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 126;

        } else if (levelName > 300 && levelName <= 306) {
            setModeTwo(4);
            movesLeft = 16;
            matchesNeeded = 6;
            pointsPerMatch = 90;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 130;

        } else if (levelName > 306 && levelName <= 310) {
            setModeOne(1);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsPerMatch = 90;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            totalGold = 130;

        } else if (levelName > 310 && levelName <= 316) {
            setModeTwo(5);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsPerMatch = 92;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 132;

        } else if (levelName > 316 && levelName <= 320) {
            setModeTwo(1);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsPerMatch = 92;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 132;

        } else if (levelName > 320 && levelName <= 324) {
            setModeTwo(2);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsPerMatch = 94;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 136;

        } else if (levelName > 324 && levelName <= 330) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 96;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 140;

        } else if (levelName > 330 && levelName <= 334) {
            setModeTwo(1);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 96;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            totalGold = 140;

        } else if (levelName > 334 && levelName <= 340) {
            setModeTwo(4);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsPerMatch = 98;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 142;

        } else if (levelName > 340 && levelName <= 344) {
            setModeTwo(2);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 100;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 4);
            totalGold = 144;

        } else if (levelName > 344 && levelName <= 360) {
            setModeTwo(3);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 100;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 144;

        } else if (levelName > 360 && levelName <= 364) {
            setModeTwo(4);
            movesLeft = 19;
            matchesNeeded = 8;
            pointsPerMatch = 104;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 150;

        } else if (levelName > 364 && levelName <= 370) {
            setModeTwo(4);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 108;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 154;

        } else if (levelName > 370 && levelName <= 374) {
            setModeTwo(2);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 108;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 154;

        } else if (levelName > 374 && levelName <= 380) {
            setModeTwo(5);
            movesLeft = 16;
            matchesNeeded = 6;
            pointsPerMatch = 110;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 160;

        } else if (levelName > 380 && levelName <= 384) {
            setModeTwo(4);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 112;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 164;

        } else if (levelName > 384 && levelName <= 390) {
            setModeTwo(5);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsPerMatch = 116;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 168;

        } else if (levelName > 390 && levelName <= 394) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 118;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 170;

        } else if (levelName > 394 && levelName <= 400) {
            setModeTwo(5);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 120;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 170;

        } else if (levelName > 400 && levelName <= 404) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsPerMatch = 120;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 170;

        } else if (levelName > 404 && levelName <= 410) {
            setModeTwo(6);
            movesLeft = 13;
            matchesNeeded = 6;
            pointsPerMatch = 124;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 172;

        } else if (levelName > 410 && levelName <= 415) {
            setModeTwo(3);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsPerMatch = 124;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 172;

        } else if (levelName > 415 && levelName <= 420) {
            setModeTwo(5);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsPerMatch = 128;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 176;

        } else if (levelName > 420 && levelName <= 424) {
            setModeTwo(4);
            movesLeft = 19;
            matchesNeeded = 9;
            pointsPerMatch = 130;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 178;

        } else if (levelName > 424 && levelName <= 429) {
            setModeTwo(6);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 130;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 180;

        } else if (levelName > 429 && levelName <= 434) {
            setModeTwo(7);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 132;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 186;

        } else if (levelName > 434 && levelName <= 440) {
            setModeTwo(5);
            movesLeft = 20;
            matchesNeeded = 9;
            pointsPerMatch = 132;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 186;

        } else if (levelName > 440 && levelName <= 444) {
            setModeTwo(7);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsPerMatch = 132;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 186;

        } else if (levelName > 444 && levelName <= 450) {
            setModeTwo(6);
            movesLeft = 22;
            matchesNeeded = 9;
            pointsPerMatch = 132;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 186;

        } else if (levelName > 450 && levelName <= 460) {
            setModeTwo(7);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsPerMatch = 140;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 190;

        } else if (levelName > 460 && levelName <= 470) {
            setModeTwo(6);
            movesLeft = 24;
            matchesNeeded = 9;
            pointsPerMatch = 140;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 194;

        } else if (levelName > 470 && levelName <= 480) {
            setModeTwo(7);
            movesLeft = 26;
            matchesNeeded = 9;
            pointsPerMatch = 144;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 196;

        } else if (levelName > 480 && levelName <= 490) {
            setModeTwo(8);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsPerMatch = 144;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 196;

        } else if (levelName > 490 && levelName <= 500) {
            setModeTwo(8);
            movesLeft = 28;
            matchesNeeded = 9;
            pointsPerMatch = 150;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + pointsPerMatch;
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 200;

        } else if (levelName > 500 && levelName <= 510) {
            // The last range covers levels 501 to 510. Here 9 × 160 = 1440 gives the thresholds
            // 1440, 1760 and 1920, with 210 gold.
            setModeTwo(9);
            movesLeft = 28;
            matchesNeeded = 9;
            pointsPerMatch = 160;
            pointMin = (matchesNeeded * pointsPerMatch);
            pointAverage = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 2);
            pointMax = (matchesNeeded * pointsPerMatch) + (pointsPerMatch * 3);
            totalGold = 210;

        }


        // The labels are set after the chain, so they show the chosen branch's values.
        // addPointsText still stays invisible, as set in onCreate.
        movesText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + pointsPerMatch);
    }

    /**
     * Turns all eight card layouts on or off at once. The pause, exit and second-pick paths use it
     * to block taps, and their close paths use it to restore them.
     */
    public final void setCardsEnabled(boolean enable){
        cardLayout1.setEnabled(enable);
        cardLayout2.setEnabled(enable);
        cardLayout3.setEnabled(enable);
        cardLayout4.setEnabled(enable);
        cardLayout5.setEnabled(enable);
        cardLayout6.setEnabled(enable);
        cardLayout7.setEnabled(enable);
        cardLayout8.setEnabled(enable);
        // A card turned up and waiting for its partner stays out of play.
        if (enable && clickCount % 2 == 1 && firstCardLayout != null) {
            // clickCount can be 1 only between a first and a second pick, because onCardPicked
            // resets it to 0 after each second pick.
            firstCardLayout.setEnabled(false);
        }
    }

    public final void setModeZero() {
        // Mode 0 leaves swapInterval and specialGroupSize unchanged. Since setupLevel runs once
        // per activity, both remain 0 in that case.
        bonusMode = 0;
    }

    public final void setModeOne(int value) {
        bonusMode = 1;
        // Mode 1 stores its argument in swapInterval; the values used range from 1 to 8 in
        // setupLevel.
        swapInterval = value;
    }

    public final void setModeTwo(int value) {
        bonusMode = 2;
        // Mode 2 stores its argument in specialGroupSize; the values used range from 1 to 9 in
        // setupLevel.
        specialGroupSize = value;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        // Every reward is counted, including those after the third, but only the first three
        // change the game.
        reward_count = reward_count + 1;
        // Kullanıcıya ödül verme işlemini gerçekleştirin
        if (reward_count <= 3){
            // Each of the first three rewards adds three moves, so 0 left becomes 3. It also hides
            // the level-failed panel and the dim layer and re-enables the cards.
            movesLeft = movesLeft + 3;
            movesText.setText(String.valueOf(movesLeft));
            levelFailedLayout.setVisibility(View.GONE);
            karartmaOverlay.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            // diamondRewardText steps from its starting 1 to 3 after the first reward and to 5
            // after the second.
            if (reward_count == 1){
                diamondRewardText.setText("3");
            } else if(reward_count == 2) {
                diamondRewardText.setText("5");
            } else if(reward_count == 3) {
                // After the third reward, both item layouts and their bottom strips get the false
                // background, and the item layouts are disabled so they accept no more taps.
                itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
            }
        }

    }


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

    /**
     * Like the other lifecycle overrides, this only calls super. Tasks already posted through
     * Handler keep running whatever state the activity is in.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Static so that any listener can pass the activity in. It plays the click sound only with
     * sound on and hands the player to ReleaseSoundTask8A after 500 ms.
     */
    public static void playClickSound(CareerGame8 activity) {
        if (activity.soundEnabled) {
            MediaPlayer mPlayer = MediaPlayer.create(activity.getApplicationContext(), R.raw.nln_button);
            mPlayer.setVolume(1.0F, 1.0F);
            mPlayer.start();
            new Handler().postDelayed(new ReleaseSoundTask8A(activity, mPlayer), 500);
        }
    }

    /**
     * The enabled state and the image always change together: buybutonpink when the button is
     * usable, and buy_pink_button_hover when it is not, which is also the image set in onCreate.
     */
    public static void updateBuyButton(CareerGame8 activity, boolean enabled) {
        activity.buyMoneyButton.setEnabled(enabled);
        activity.buyMoneyButton.setImageResource(enabled ? R.drawable.buybutonpink : R.drawable.buy_pink_button_hover);
    }

    @Override
    public void d(e billingResult, List<Purchase> purchases) {
        // Satın alım listesi güncellendi
        Log.e("Purchase List", String.valueOf(purchases));
        // The crediting branch runs only when field a is 0 and the list is not null. A value of 1
        // is handled separately below, and any other value shows nothing.
        if (billingResult.a == 0 && purchases != null) {
            // Satın alım başarılı, ürünlerin satın alındığını doğrulama işlemi
            for (Purchase purchase : purchases) {
                // A purchase that fails both checks throws IllegalArgumentException, which ends
                // the loop before any later purchase in the list is credited.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                if (purchase.b().equals("diamond200")) {
                    // Each diamond200 entry adds 200, so two in one call add 400. Every pass
                    // writes the running total to the user's row by id.
                    diamond += 200;
                    SQLiteDatabase db = databaseHelper.getWritableDatabase();
                    ContentValues diamondValues = new ContentValues();
                    diamondValues.put("diamond", diamond);
                    db.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(userId)});
                    db.close();
                    yourDiamondText.setText(String.valueOf(diamond));
                    shineText.setText("200");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnimation);
                    shineDiamondImage.startAnimation(shineDiamondAnimation);
                    shineText.startAnimation(shineTextAnimation);
                    // Uses the same timing as the gold exchange: 1500 ms of shine, then the shop
                    // closes, and 400 ms later the item layouts are enabled.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            shineLayout.setVisibility(View.GONE);
                            shopDiamondLayout.startAnimation(popupCloseAnimation);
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
                // The success toast is shown once for every listed purchase, whatever its id.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }
        if (billingResult.a == 1) {
            // Ödeme işlemi iptal edildi
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            // A cancelled payment re-enables the item layouts that buyMoneyButton's listener
            // disabled.
            itemDiamondLayout.setEnabled(true);
            itemAdsLayout.setEnabled(true);
        }
    }



    /**
     * Handles one tapped card. The first card of a pair is only remembered. The second spends a
     * move, locks the board and either records a match or posts CareerGame8MismatchHandler at 1300
     * ms. Posted delays set the order of the follow-up work: ScoreUpdateTask at 800 ms,
     * RoundEndTask at 1045 ms, and the end-of-level tasks from 1500 ms on.
     */
    public static void onCardPicked(final CareerGame8 game, ConstraintLayout selectedCard, ImageView frontImage, ImageView backImage, String cardName) {
        // The increment sits inside the log call, so removing this line would stop clickCount from
        // counting picks.
        Log.e("hamle",String.valueOf(++game.clickCount));

        // clickCount is 1 after a first pick and 2 on the second, after which it is reset to 0, so
        // no other values reach this test.
        if(game.clickCount % 2 == 1) {      //Eger hangi resimi actigimiz bilgisinin string e cekilmesi
            game.firstSelection = cardName;
            game.secondSelection = "";
            Log.e("birinciSecim",cardName);            // Birinci actigin resim adini yaz.
            game.firstCardLayout = selectedCard;
            game.firstCardFront = frontImage;
            game.firstCardBack = backImage;
            Log.e("birinciCard",String.valueOf(backImage));
        } else if (game.clickCount % 2 == 0){
            // The board and the pause button are locked while the pair is judged; this method does
            // not enable them again.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);
            // A move is spent on every pair, matched or not; for example, 6 moves become 5.
            game.movesLeft = game.movesLeft -1;
            game.moveCounter = game.moveCounter + 1;
            game.movesText.setText(String.valueOf(game.movesLeft));
            game.secondSelection = cardName;
            Log.e("ikinciSecim",cardName);
            game.secondCardLayout = selectedCard;
            game.secondCardFront = frontImage;
            game.secondCardBack = backImage;
            Log.e("ikinciCard",String.valueOf(backImage));
            if(game.secondSelection != ""){        //ilk secim ile ikinci secim karsilastirilsin
                // Both names of a pair are the same String object from the dealt list, so == is
                // true exactly when the two cards show the same picture.
                if (game.firstSelection == game.secondSelection) { // iki resim ayni mi
                    Log.e("listRandom",String.valueOf(game.remainingCards));
                    // Matched layouts leave remainingCards so that later shuffles move only
                    // unmatched cards. Removal is by object, and a layout not in the list is
                    // ignored.
                    game.remainingCards.remove(game.firstCardLayout);
                    game.remainingCards.remove(game.secondCardLayout);
                    Log.e("New listRandom",String.valueOf(game.remainingCards));
                    game.matchedPairs += 1;
                    // The score and round-end tasks are posted for every match, including the
                    // final one.
                    new Handler().postDelayed(new ScoreUpdateTask(game), 800);
                    new Handler().postDelayed(new RoundEndTask(game), 1045);
                    // The level ends when matchedPairs reaches matchesNeeded; for example, the
                    // third match ends a level that needs 3.
                    if (game.matchedPairs == game.matchesNeeded) {
                        // movesSnapshot keeps the moves left at this moment for the tasks posted
                        // below.
                        game.movesSnapshot = game.movesLeft;
                        // With moves to spare, SpinResultRunnable runs at 1500 ms and
                        // ResultLaunchRunnable at 3800 ms. With exactly 0 moves, the totals are
                        // saved here and ResultLaunchRunnableAlt runs at 2000 ms.
                        if (game.movesSnapshot > 0) {
                            new Handler().postDelayed(new SpinResultRunnable(game), 1500);
                            new Handler().postDelayed(new ResultLaunchRunnable(game), 3800);
                        } else {
                            // ScoreUpdateTask adds the last pair's points at 800 ms; the totals are saved after it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The level totals are added to the stored ones. For example,
                                    // 120 points plus totalPoints 30 gives 150, and 300 gold plus
                                    // totalGold 40 gives 340.
                                    game.userPoints = game.userPoints + game.totalPoints;
                                    game.gold = game.gold + game.totalGold;

                                    SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("gold", game.gold);
                                    values.put("diamond", game.diamond);
                                    // gold and diamond are written together to the user's
                                    // user_progress row by id.
                                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                                    db.close();

                                    db = game.databaseHelper.getWritableDatabase();
                                    values = new ContentValues();
                                    values.put("user_level", game.userLevel);
                                    values.put("user_points", game.userPoints);
                                    // user_level and user_points are written to every
                                    // level_progress row whose game_mode equals levelGameMode,
                                    // which is the mode of the last row read in onCreate.
                                    db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.levelGameMode)});
                                    db.close();
                                }
                            }, 1500);
                            // Posted for 2000 ms, which is after the 1500 ms save task on the same
                            // thread.
                            new Handler().postDelayed(new ResultLaunchRunnableAlt(game), 2000);
                        }
                    } else {
                        // A match that leaves 0 moves without finishing the level posts
                        // CareerRoundStarter after 1500 ms, with the cards locked again
                        // beforehand.
                        if (game.movesLeft == 0){
                            game.setCardsEnabled(false);
                            new Handler().postDelayed(new CareerRoundStarter(game), 1500);
                        }
                    }
                } else {
                    // A mismatch posts CareerGame8MismatchHandler after 1300 ms and does nothing
                    // else in this method.
                    new Handler().postDelayed(new CareerGame8MismatchHandler(game), 1300);
                }
            }
            // Resetting after every second pick keeps the odd/even test aligned with pairs, and
            // lets setCardsEnabled read clickCount 1 as a waiting first card.
            game.clickCount = 0;
        }
    }

    /**
     * Plays the purchase sound only with sound on, and releases its player 1000 ms after starting
     * it.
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
     * Back never leaves directly: super is not called, so the exit panel opens instead, with the
     * cards and pause button locked. Only exitYesButton finishes the activity.
     */
    @Override
    public void onBackPressed() {
        setCardsEnabled(false);
        pauseButton.setEnabled(false);
        exitNoButton.setEnabled(true);
        exitYesButton.setEnabled(true);
        karartmaOverlay.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(popupAnimation);
    }

    // Kalan kartlari ikiser ikiser yer degistirerek karistirir
    public static void shuffleAndDealCards(CareerGame8 game, int pairCount) {
        // Shuffles remainingCards, then animates either the first pairCount pairs of the shuffled
        // order or every card if fewer remain, so that each two neighbours trade places over 1000
        // ms. Each animator's listener receives the slot index and the target position.
        // EnableButtonRunnable is posted after the swaps.
        Log.e("listRandomCon Size",String.valueOf(game.remainingCards.size()));
        // Shuffling first makes the choice of which cards trade places random on every call.
        Collections.shuffle(game.remainingCards);

        // For example, pairCount 2 with 8 cards left swaps slots 0-1 and 2-3 and leaves four cards
        // in place. pairCount 3 with 4 cards left falls to the else branch and swaps slots 0-1 and
        // 2-3.
        if (pairCount * 2 <= game.remainingCards.size()) {
            for (int i = 0; i < pairCount * 2; i = i + 2) {
                // Slots are filled by shuffled position, so slot indices follow this shuffle
                // rather than the card numbers.
                game.cardSlots[i] = (ConstraintLayout) game.remainingCards.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.remainingCards.get(i + 1);
                Log.e("cl[i]", String.valueOf(game.cardSlots[i])); Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
                // getX and getY already include the translation left by earlier swaps, so these
                // are the positions where the cards are drawn now.
                final int position1X = (int) game.cardSlots[i].getX();
                final int position1Y = (int) game.cardSlots[i].getY();
                final int position2X = (int) game.cardSlots[i + 1].getX();
                final int position2Y = (int) game.cardSlots[i + 1].getY();
                final float startTranslationX1 = game.cardSlots[i].getTranslationX();
                final float startTranslationY1 = game.cardSlots[i].getTranslationY();
                final float startTranslationX2 = game.cardSlots[i + 1].getTranslationX();
                final float startTranslationY2 = game.cardSlots[i + 1].getTranslationY();
                // diffX and diffY are the offset that carries card i onto the spot of card i + 1.
                float diffX = (float) (position2X - position1X);
                float diffY = (float) (position2Y - position1Y);
                // For example, take card i at x 100 and card i + 1 at x 300, both untranslated.
                // diffX is 200, so card i animates translationX to 200 and card i + 1 to -200, and
                // the two trade places.
                ObjectAnimator xObjectAnimator1 = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", new float[]{startTranslationX1 + diffX});
                xObjectAnimator1.setDuration(1000);
                xObjectAnimator1.start();
                ObjectAnimator yObjectAnimator1 = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", new float[]{startTranslationY1 + diffY});
                yObjectAnimator1.setDuration(1000);
                yObjectAnimator1.start();
                // -(diffX - startTranslationX2) equals startTranslationX2 - diffX, which moves the
                // second card the same distance in the opposite direction.
                ObjectAnimator xObjectAnimator2 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationX", new float[]{-(diffX - startTranslationX2)});
                xObjectAnimator2.setDuration(1000);
                xObjectAnimator2.start();
                ObjectAnimator yObjectAnimator2 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationY", new float[]{-(diffY - startTranslationY2)});
                yObjectAnimator2.setDuration(1000);
                yObjectAnimator2.start();
                // Each of the four animators gets a listener that carries the slot index and the
                // position its card is heading to.
                xObjectAnimator1.addListener(new Game8CardXSetter(game, i, position2X));
                yObjectAnimator1.addListener(new CareerGame8DropListener(game, i, position2Y));
                xObjectAnimator2.addListener(new ShiftNextXEndListener(game, i, position1X));
                yObjectAnimator2.addListener(new Game8CardYSetter(game, i, position1Y));

            }

        } else {
            // Walks the whole list two at a time. Matches remove layouts in pairs, so the count
            // goes 8, 6, 4, 2, and an empty list skips the loop.
            for (int i = 0; i < game.remainingCards.size(); i = i + 2) {
                game.cardSlots[i] = (ConstraintLayout) game.remainingCards.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.remainingCards.get(i + 1);
                Log.e("cl[i]", String.valueOf(game.cardSlots[i])); Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
                final int position1X = (int) game.cardSlots[i].getX(); final int position1Y = (int) game.cardSlots[i].getY();
                final int position2X = (int) game.cardSlots[i + 1].getX(); final  int position2Y = (int) game.cardSlots[i + 1].getY();
                final float startTranslationX1 = game.cardSlots[i].getTranslationX(); final float startTranslationY1 = game.cardSlots[i].getTranslationY();
                final float startTranslationX2 = game.cardSlots[i + 1].getTranslationX(); final float startTranslationY2 = game.cardSlots[i + 1].getTranslationY();
                float diffX = (float) (position2X - position1X);
                float diffY = (float) (position2Y - position1Y);
                ObjectAnimator xObjectAnimator1 = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", new float[]{startTranslationX1 + diffX});
                xObjectAnimator1.setDuration(1000);
                xObjectAnimator1.start();
                ObjectAnimator yObjectAnimator1 = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", new float[]{startTranslationY1 + diffY});
                yObjectAnimator1.setDuration(1000);
                yObjectAnimator1.start();
                ObjectAnimator xObjectAnimator2 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationX", new float[]{-(diffX - startTranslationX2)});
                xObjectAnimator2.setDuration(1000);
                xObjectAnimator2.start();
                ObjectAnimator yObjectAnimator2 = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationY", new float[]{-(diffY - startTranslationY2)});
                yObjectAnimator2.setDuration(1000);
                yObjectAnimator2.start();
                // Performs the same swap as the first branch but attaches a different set of
                // listener classes to the end of each animation.
                xObjectAnimator1.addListener(new ItemXResetListener2(game, i, position2X));
                yObjectAnimator1.addListener(new SetYEndListener(game, i, position2Y));
                xObjectAnimator2.addListener(new ShiftXListener(game, i, position1X));
                yObjectAnimator2.addListener(new ShiftYListener(game, i, position1Y));

            }

        }
        // Posted at 1001 ms, just after the 1000 ms swap animations end, whichever branch ran and
        // even when nothing moved.
        new Handler().postDelayed(new EnableButtonRunnable(game), 1001);


    }
}
