/*
 * Runs one level of a six-card memory game: each two taps form a move, and matched pairs count
 * toward a per-level pair target within a limited number of moves. onCreate reads the level from
 * the "nesne" intent extra and loads the user and level rows from the database. It then builds the
 * pause, exit, shop and failure panels, deals three shuffled image names onto six cards and wires
 * each card's flip to onCardSelected. onCardSelected keeps the first pick in shared fields until
 * the second tap, then either drops a matched pair from remainingCards and schedules scoring and
 * end-of-level runnables, or schedules RoundStartRunnable; layoutCards swaps the screen positions
 * of remaining cards. defineLevelReward must run before the levelCompleted check overrides
 * goldReward, and purchases, the gold exchange and rewarded ads change diamonds, gold and the
 * moves left.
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

import app.game.callbacks.Game6AdLoadCallback;
import app.game.callbacks.Game6EnableRunnable;
import app.game.callbacks.Game6ResultLauncher;
import app.game.callbacks.Game6ResultLauncherCopy;
import app.game.callbacks.Game6SoundReleaserB;
import app.game.callbacks.GameStartRunnable;
import app.game.callbacks.ItemXSetListener;
import app.game.callbacks.ItemYSetListener;
import app.game.callbacks.MusicReleaseRunnable2;
import app.game.callbacks.RewardTask;
import app.game.callbacks.RoundStartRunnable;
import app.game.callbacks.ScoreTickRunnable;
import app.game.callbacks.SetNextXListener;
import app.game.callbacks.SetNextYListener;
import app.game.callbacks.SetYOnEndListener;
import app.game.callbacks.SlideXOnEndListener;
import app.game.callbacks.TileXAnimListener;
import app.game.callbacks.TileYResetListener;
import app.game.callbacks.TurnEndRunnable;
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
 * The activity hands itself to static helpers, listeners and runnable classes, so its public
 * fields are state shared with all of them rather than private to the methods below.
 */
public class DynamicGame6 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    public String screenTag = "Dynamic6";
    private static final String AD_UNIT_ID_B = "ca-app-pub-0000000000000000/0000000000";
    /**
     * onCreate hides the exit, failure, shop, settings and shine panels and makes the dim overlay
     * invisible; only the base layout and the two item layouts start shown.
     */
    public ConstraintLayout baseLayout,exitPanel,levelFailedLayout,shopDiamondPanel,settingsPanel,darkOverlay,itemDiamondLayout,itemAdsLayout,shinePanel;
    /**
     * The containers of the first and second card of the current move, set by onCardSelected; a
     * matched pair is removed from remainingCards through them, and setCardsEnabled uses
     * firstContainer to keep a lone face-up card out of play.
     */
    public ConstraintLayout firstContainer,secondContainer;
    /**
     * The first and second front and back views are kept together with the containers so the code
     * that runs after a move can reach both faces of each picked card.
     */
    public ImageView lowEnergyImage,firstFrontView,firstBackView,secondFrontView,secondBackView,shineImage,shineDiamondImage;
    public ImageButton cancelEnergyButton,pauseButton,volumeButton,buyMoneyButton,shopDiamondCancelButton,shopDiamondExitButton,shopBuyGoldButton,exitYesButton,exitNoButton,settingsCancelButton,settingsExitButton;
    public ConstraintLayout itemBottomDiamond,itemBottomAds;
    public TextView scoreText,priceText,yourDiamondText,diamondText,lifeText,moveText,shineText,levelText,addPointsText;
    public String volumeSetting,gameMode,progressGameMode,userName,careerName;
    /**
     * firstPick and secondPick hold the card names of the current move; cardId1 to cardId3 first
     * hold the three drawn names and are then all six reassigned to the shuffled card faces.
     */
    public String firstPick,secondPick,cardId1,cardId2,cardId3,cardId4,cardId5,cardId6;
    /**
     * Holds exactly three distinct image names, taken from the front of a shuffled pool in
     * onCreate.
     */
    public String[] pickedCards;
    /**
     * Mixes the level settings that defineLevelReward fills (moves left, pair target, points per
     * match, mode values, three threshold fields) with user and career values copied from the last
     * database rows onCreate reads.
     */
    public int radioMode,levelCompleted,levelNumber,userId,userLevel,gold,diamonds,careerId,dataId,matchTarget,remainingMoves,levelLocked,finalMoves,pointsPerMatch,modeOneValue,modeTwoValue,starOneThreshold,starTwoThreshold,starThreeThreshold;
    /**
     * points starts as the user_points of the last level_progress row read in onCreate, and the
     * career fields come from the last career level row, copied across as they stand.
     */
    public int points,careerRows,careerColumns,careerMatches,careerStage,adCount;
    /**
     * clickCount is 1 after a first pick and is reset to 0 after every second pick; matchedPairs
     * counts pairs removed in this level; rewardCount counts reward callbacks, of which only the
     * first three add moves; moveCount counts completed moves.
     */
    public int earnedPoints = 0, goldReward = 0, matchedPairs = 0, clickCount = 0, rewardCount = 0, modeType = 0, moveCount = 0;
    public int totalScore = 0, lastValue, diamondCost;
    public int firstX, firstY, secondX, secondY;
    public float distanceX,distanceY,returnX,returnY;
    /**
     * The level passed in by the caller; its id, levelName, completed and locked values are copied
     * into separate fields right after it is read.
     */
    public LevelData levelData;
    /**
     * Rows returned for levelNumber + 1; only the last one's values survive the copying loop in
     * onCreate.
     */
    public ArrayList<LevelData> careerLevels;
    public ArrayList<GameResult> userRows;
    public ArrayList<LevelSnapshot> levelRows;
    /**
     * Containers not yet matched, in the order last set by layoutCards' shuffle; it starts with
     * six and loses the two picked containers on each match.
     */
    public List<Object> remainingCards;
    public RewardedAd rewardedAd;
    public Animation darkenAnim,levelCompletedAnim,pointsAnim,scaleAnim,wobbleAnim,popupAnim,popupCloseAnim,shineImageAnim,shineDiamondAnim,shineTextAnim;
    public GameDatabaseHelper dbHelper;
    public SharedPreferences radioPrefs,volumePrefs,adPrefs;
    public SharedPreferences.Editor volumeEditor;
    /**
     * Scratch slots for layoutCards: slot i and i + 1 hold the pair being swapped, and the same
     * index i is passed to the animation listeners.
     */
    public ConstraintLayout[] cardContainers = new ConstraintLayout[6];
    public ConstraintLayout cardContainer1,cardContainer2,cardContainer3,cardContainer4,cardContainer5,cardContainer6;
    public ImageView cardFront1,cardFront2,cardFront3,cardFront4,cardFront5,cardFront6,cardBack1,cardBack2,cardBack3,cardBack4,cardBack5,cardBack6;
    /**
     * Set once in onCreate and applied to both faces of a card before each flip.
     */
    public float cameraDistance;
    public c.a.a.a.a_2 billingClient;
    /**
     * Replaced by the list from the query callback in onCreate; the buy button launches with its
     * first entry.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    /**
     * Starts true, which also serves as the default when no volume preference is stored yet.
     */
    public boolean volumeOn = true;

    /**
     * Static so that callbacks holding only the activity can toggle the button; the image follows
     * the state, showing the hover drawable while disabled and the normal one while enabled.
     */
    public static void setBuyButtonEnabled(DynamicGame6 game, boolean enabled) {
        game.buyMoneyButton.setEnabled(enabled);
        game.buyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
    }

    /**
     * Applies one state to all six containers at once, whether or not they are still in
     * remainingCards.
     */
    public final void setCardsEnabled(boolean enabled) {
        cardContainer1.setEnabled(enabled);
        cardContainer2.setEnabled(enabled);
        cardContainer3.setEnabled(enabled);
        cardContainer4.setEnabled(enabled);
        cardContainer5.setEnabled(enabled);
        cardContainer6.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && clickCount % 2 == 1 && firstContainer != null) {
            firstContainer.setEnabled(false);
        }
    }

    /**
     * Builds the level in one pass, and the order matters: the views must be bound before
     * listeners and defineLevelReward touch them, levelNumber must come from the intent before
     * defineLevelReward picks a range, and the cards are wired last.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, screen kept on while this activity is shown, and immersive mode with the
        // navigation bar hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_dynamic_game6);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        /* ITEM INITIALIZATION IN BEGINNING OF THE GAME */
        //Google Billing Library
        buyMoneyButton = findViewById(R.id.dynamic6_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic6_price_text2);
        // The buy button starts disabled with its hover image and is enabled only when the
        // listener below receives a result whose field a is 0.
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        c.a.a.a.b_2 billingClientImpl = new c.a.a.a.b_2(null, this, this);
        // The same object is kept in billingClient for the later query and launch calls.
        billingClient = billingClientImpl;

        // a() disables the buy button; b() enables it and sends the query only when the result's
        // field a is 0, and disables it for any other value.
        c.a.a.a.c_2 stateListener = new c.a.a.a.c_2() {
            @Override
            public void a() {
                setBuyButtonEnabled(DynamicGame6.this, false);
            }

            @Override
            public void b(e billingResult) {
                if (billingResult.a == 0) {
                    setBuyButtonEnabled(DynamicGame6.this, true);

                    // The query list holds the single id "diamond200", copied into a second list
                    // and passed in field b alongside the type string "inapp" in field a.
                    final ArrayList<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");
                    final ArrayList<String> consumableList = new ArrayList<>(skuList);
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = consumableList;

                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e billingResult, List<SkuDetails> list) {
                            // Every returned entry is checked, but only the one whose b() equals
                            // "diamond200" writes its a() into priceText; the full list then
                            // replaces skuDetailsList for the buy button.
                            for (SkuDetails skuDetails : list) {
                                String sku = skuDetails.b();
                                String price = skuDetails.a();
                                if ("diamond200".equals(sku)) {
                                    priceText.setText(price);
                                }
                            }
                            skuDetailsList = list;
                            Log.e("skuINAPPDetayListesi", String.valueOf(list));
                        }
                    });

                } else {
                    setBuyButtonEnabled(DynamicGame6.this, false);
                }

            }
        };
        // The listener is registered only after it is fully built; nothing later in onCreate waits
        // for its callbacks.
        billingClientImpl.d(stateListener);

        //Admob Library
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedAd();
            }
        });

        /*Variation Bar and Black Background Initialization*/
        baseLayout = findViewById(R.id.dynamic6_cl_base);
        exitPanel = findViewById(R.id.dynamic6_cl_exit);
        exitPanel.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic6_exit_yes);
        exitNoButton = findViewById(R.id.dynamic6_exit_no);
        levelText = findViewById(R.id.dynamic6_txt_level);
        lifeText = findViewById(R.id.dynamic6_txt_life);
        shinePanel = findViewById(R.id.dynamic6_shine_cl);
        shinePanel.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic6_shine_image);
        shineDiamondImage = findViewById(R.id.dynamic6_shine_diamond);
        shineText = findViewById(R.id.dynamic6_shine_text);
        shopDiamondPanel = findViewById(R.id.dynamic6_shopDiamond_main);
        shopDiamondPanel.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic6_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic6_shopDiamond_exit);
        shopBuyGoldButton = findViewById(R.id.dynamic6_shop_buy_gold_button);
        settingsPanel = findViewById(R.id.dynamic6_settings_main);
        settingsPanel.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic6_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic6_settings_exit);
        volumeButton = findViewById(R.id.dynamic6_volume_button);
        pauseButton = findViewById(R.id.dynamic6_pauseButton);
        darkOverlay = findViewById(R.id.dynamic6_cl_karartma);
        darkOverlay.setVisibility(View.INVISIBLE);
        itemDiamondLayout = findViewById(R.id.dynamic6_cl_item_diamond);
        itemAdsLayout = findViewById(R.id.dynamic6_cl_item_ads);
        levelFailedLayout = findViewById(R.id.dynamic6_level_failed);
        levelFailedLayout.setVisibility(View.GONE);
        lowEnergyImage = findViewById(R.id.dynamic6_low_energy);
        lowEnergyImage.setBackgroundResource(R.drawable.energy_low);
        scoreText = findViewById(R.id.dynamic6_textViewScore);
        scoreText.setText(String.valueOf(0));
        moveText = findViewById(R.id.dynamic6_textViewMove);
        addPointsText = findViewById(R.id.dynamic6_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic6_cancel_energy);
        itemBottomDiamond = findViewById(R.id.dynamic6_item_bottom_cl_diamond);
        itemBottomAds = findViewById(R.id.dynamic6_item_bottom_cl_ads);
        yourDiamondText = findViewById(R.id.dynamic6_your_diamond_text);
        diamondText = findViewById(R.id.dynamic6_textDiamond);
        // The diamond cost label starts at "1"; onUserEarnedReward raises it to "3" and then "5".
        diamondText.setText("1");
        adPrefs = getSharedPreferences("Reklam", MODE_PRIVATE);
        adPrefs.edit();
        // The counter "reklamSayisi" from the "Reklam" preferences is only read here; with no
        // stored value it is 0, which keeps the default background.
        adCount = adPrefs.getInt("reklamSayisi", 0);

        // Only counts with remainder 3 when divided by 4 (3, 7, 11 and so on) get a random
        // background: the loop makes the seven names different_bg3 to different_bg9 (i from 1 to
        // 7, plus 2), shuffles them and uses the first. For example, a count of 7 gives 7 % 4 = 3
        // and a random background; a count of 8 keeps the layout's own.
        if (adCount % 4 == 3) {
            List<String> bgList = new ArrayList<>();
            String bgStr = "";
            for (int i = 1; i < 8; i++) {
                bgStr = "different_bg" + (i + 2);
                bgList.add(bgStr);
            }
            Log.e("bgList", String.valueOf(bgList));
            Collections.shuffle(bgList);
            bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            // The drawable is looked up by name; if no drawable has that name, getIdentifier
            // returns 0 and the layout is left with no background.
            baseLayout.setBackgroundResource(getResources().getIdentifier(bgStr, "drawable", getPackageName()));
        }
        /*VOLUME INITIALIZATION*/
        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();

        // The value is stored as the string "true" or "false" under "volumeSettings"; with no
        // entry the current volumeOn (true) becomes the default, so sound starts on.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(volumeOn));
        boolean volumeCurrentValue = Boolean.parseBoolean(volumeSetting);
        volumeOn = volumeCurrentValue;
        // The button image shows the loaded setting before the player can touch it.
        if (volumeOn) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }
        radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE);
        radioPrefs.edit();

        // radioMode chooses the image pool later in onCreate; 1, the default when nothing is
        // stored, picks the "image" names and any other value the "flag" names.
        radioMode = radioPrefs.getInt("radioMode", 1);
        Handler startGameSound = new Handler();
        // The entry sound waits 500 ms and checks volumeOn at that moment, so a toggle made within
        // that time is honoured; the player is then handed to MusicReleaseRunnable2 after a
        // further 1500 ms.
        startGameSound.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (volumeOn) {
                    final MediaPlayer soundStartGame = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    soundStartGame.setVolume(1f, 1f);
                    soundStartGame.start();
                    Handler mHandler3 = new Handler();
                    mHandler3.postDelayed(new MusicReleaseRunnable2(DynamicGame6.this, soundStartGame), 1500);
                }
            }
        }, 500);
        /*ANIMATION INITIALIZATION*/
        darkenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        // All popup, shine and score animations are loaded once here and reused by every listener
        // below, so starting one again restarts the same shared instance.
        levelCompletedAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        pointsAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
        popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
        shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);
        // Scales 8000 by the screen density, e.g. 16000 at a density of 2.0, so the flip's
        // perspective keeps the same proportion on every screen.
        cameraDistance = 8000 * getResources().getDisplayMetrics().density;
        // onCreate needs this extra: without it levelData is null and reading its id on the next
        // line throws.
        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        dataId = levelData.id;
        levelNumber = levelData.levelName;
        levelCompleted = levelData.completed;
        levelLocked = levelData.locked;
        // gameMode selects which level_progress rows are read below.
        gameMode = getIntent().getStringExtra("game_mode");
        dbHelper = new GameDatabaseHelper(this);
        LevelDao levelCareerLevel = new LevelDao();
        // Passes the number after the current level; the rows that come back are only read in the
        // copying loop further down.
        careerLevels = levelCareerLevel.getDynamicLevels(dbHelper, levelNumber+1);
        /*USERS & LEVELS DATA BASE INITIALIZATION*/
        ArrayList<GameResult> userList = new ArrayList<>();
        // Reads every user_progress row into GameResult objects; the cursor and database are
        // closed before the next query opens its own connection.
        SQLiteDatabase userDb = dbHelper.getWritableDatabase();
        Cursor userCursor = userDb.rawQuery("SELECT * FROM user_progress", null);
        while (userCursor.moveToNext()) {
            userList.add(new GameResult(userCursor.getInt(userCursor.getColumnIndex("id")),
                    userCursor.getString(userCursor.getColumnIndex("user_name")),
                    userCursor.getInt(userCursor.getColumnIndex("gold")),
                    userCursor.getInt(userCursor.getColumnIndex("diamond"))));
        }
        userCursor.close();
        userDb.close();
        userRows = userList;

        ArrayList<LevelSnapshot> snapshotList = new ArrayList<>();
        SQLiteDatabase levelDb = dbHelper.getWritableDatabase();
        // Only rows whose game_mode equals the intent's value are read; String.valueOf turns a
        // null gameMode into the text "null" rather than a null argument.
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
        levelRows = snapshotList;

        // The last row wins: with several user rows, userId, userName, gold and diamonds come from
        // the final one, and with none they keep 0 and null, so later updates by id=? would use id
        // 0.
        for (GameResult gameResult : userRows) {
            userId = gameResult.id;
            userName = gameResult.userName;
            gold = gameResult.gold;
            diamonds = gameResult.diamond;
        }
        yourDiamondText.setText(String.valueOf(diamonds));

        // The same last-row rule applies to the career rows, and the values are copied into the
        // career fields as they stand, e.g. careerRows takes completed and careerColumns takes
        // stars.
        for (LevelData levelData : careerLevels) {
            careerId = levelData.id;
            userLevel = levelData.levelName;
            careerRows = levelData.completed;
            careerColumns = levelData.stars;
            careerMatches = levelData.points;
            careerStage = levelData.locked;
            careerName = levelData.activity;
        }
        // progressGameMode from the last row later decides which level_progress rows the
        // end-of-level update writes, and points starts from that row's user_points.
        for (LevelSnapshot levelSnapshot : levelRows) {
            progressGameMode = levelSnapshot.gameMode;
            points = levelSnapshot.userPoints;
        }
        levelText.setText(String.valueOf(levelNumber));
        // The life counter shows the infinity sign instead of a number.
        lifeText.setText("\u221e");
        /* EVENT METHODS IN THE GAME*/
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                setCardsEnabled(false);
                pauseButton.setEnabled(false);
                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);
                darkOverlay.setVisibility(View.VISIBLE);
                settingsPanel.startAnimation(popupAnim);
                settingsPanel.setVisibility(View.VISIBLE);
            }
        });

        // Both panel buttons are disabled at once so a second tap cannot start another close;
        // after 200 ms the panel, overlay and volume button are hidden and the cards and pause are
        // re-enabled, with setCardsEnabled keeping a waiting first card disabled.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsPanel.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkOverlay.setVisibility(View.INVISIBLE);
                        settingsPanel.setVisibility(View.GONE);
                        settingsPanel.clearAnimation();
                        pauseButton.setEnabled(true);
                        setCardsEnabled(true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Runs exactly the same steps as the cancel button, so both close the settings panel and
        // resume play.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsPanel.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkOverlay.setVisibility(View.INVISIBLE);
                        settingsPanel.setVisibility(View.GONE);
                        settingsPanel.clearAnimation();
                        pauseButton.setEnabled(true);
                        setCardsEnabled(true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Flips volumeOn and saves it with commit, which writes synchronously before the handler
        // returns; the confirming click plays only when sound is turned back on.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (volumeOn) {
                    volumeOn = false;
                    // The button is looked up again by the same id as the field, so the field ends
                    // up pointing to the same view.
                    volumeButton = findViewById(R.id.dynamic6_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();
                } else {
                    volumeOn = true;
                    volumeButton = findViewById(R.id.dynamic6_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();
                    final MediaPlayer soundButtonSettings = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    soundButtonSettings.start();
                    Handler mHandler2 = new Handler();
                    // The click player is released after 200 ms so the short sound can finish
                    // first.
                    mHandler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            soundButtonSettings.release();
                        }
                    }, 200);
                }
            }
        });

        // Closing the shop re-enables both item layouts at once, then hides the panel 200 ms after
        // the close animation starts.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);
                shopDiamondPanel.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondPanel.setVisibility(View.GONE);
                        shopDiamondPanel.clearAnimation();
                    }
                }, 200);
            }

        });

        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);
                shopDiamondPanel.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondPanel.setVisibility(View.GONE);
                        shopDiamondPanel.clearAnimation();
                    }
                }, 200);
            }
        });

        // Trades 1000 gold for 5 diamonds. For example, 2500 gold and 3 diamonds become 1500 gold
        // and 8 diamonds; with 999 gold a toast is shown and nothing changes.
        shopBuyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                // The item layouts stay disabled through the whole exchange and are re-enabled
                // either at the end of the animation or right away on the not-enough-gold path.
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
                if(gold >= 1000){
                    int exg = 1000;
                    diamonds = diamonds+5;
                    gold = gold - exg;
                    // The diamond and gold values go to the same user_progress row in two separate
                    // updates, each with its own database open and close.
                    SQLiteDatabase dbi = dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("diamond",diamonds);
                    dbi.update("user_progress",contentValues,"id=?", new String[]{String.valueOf(userId)});
                    dbi.close();

                    dbi = dbHelper.getWritableDatabase();
                    ContentValues contentValues5 = new ContentValues();
                    contentValues5.put("gold",gold);
                    dbi.update("user_progress",contentValues5,"id=?", new String[]{String.valueOf(userId)});
                    dbi.close();

                    yourDiamondText.setText(String.valueOf(diamonds));
                    // The shine shows "5", matching the diamonds just added.
                    shineText.setText("5");
                    playPurchaseSound();
                    shinePanel.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler h = new Handler();
                    // The shine stays 1500 ms, then the shop closes and 400 ms later the
                    // animations are cleared and the item layouts re-enabled, about 1.9 s after
                    // the tap.
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shinePanel.setVisibility(View.GONE);
                            shopDiamondPanel.startAnimation(popupCloseAnim);
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondPanel.setVisibility(View.GONE);
                                    shopDiamondPanel.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    itemDiamondLayout.setEnabled(true);
                                    itemAdsLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                }else{
                    Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                }
            }
        });

        // Leaving starts DynamicModeActivity and finishes this one, so this level is not kept on
        // the back stack.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                Intent intent = new Intent(getApplicationContext(), DynamicModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Undoes onBackPressed: after 200 ms it hides the overlay and exit panel and re-enables
        // the cards and pause, while both exit buttons stay disabled until Back is pressed again.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);
                exitPanel.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitYesButton.setEnabled(false);
                        exitNoButton.setEnabled(false);
                        darkOverlay.setVisibility(View.GONE);
                        exitPanel.clearAnimation();
                        exitPanel.setVisibility(View.GONE);
                        setCardsEnabled(true);
                        pauseButton.setEnabled(true);
                    }
                }, 200);
            }
        });

        // Checks that mobile or Wi-Fi is connected before launching; with neither connected only a
        // toast is shown and the item layouts stay disabled.
        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(DynamicGame6.this);
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                        (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    // İnternet bağlantısı var
                    d_2.a_2 flowParamsBuilder = new d_2.a_2();
                    // Uses the first stored entry, so this relies on skuDetailsList having been
                    // filled by the query callback above.
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    d_2 flowParams = flowParamsBuilder.a();
                    billingClient.b(DynamicGame6.this, flowParams);
                } else {
                    // İnternet bağlantısı yok
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs after moveText and addPointsText are bound, since it writes to both; the
        // levelCompleted check must follow it because every range sets goldReward, and a level
        // whose completed value is 1 then gets 5 instead.
        defineLevelReward();
        if (levelCompleted == 1) {
            goldReward = 5;
        }
        /*END OF ITEM INITIALIZATION*/

        /* GENERAL RUNTIME INITIALIZATION OF THE GAME*/
        cardContainer1 = findViewById(R.id.dynamic6_con1);
        // The six containers, fronts and backs are bound here, after the panels, because the card
        // listeners below capture them.
        cardContainer2 = findViewById(R.id.dynamic6_con2);
        cardContainer3 = findViewById(R.id.dynamic6_con3);
        cardContainer4 = findViewById(R.id.dynamic6_con4);
        cardContainer5 = findViewById(R.id.dynamic6_con5);
        cardContainer6 = findViewById(R.id.dynamic6_con6);
        cardFront1 = findViewById(R.id.dynamic6_cardFront1);
        cardFront2 = findViewById(R.id.dynamic6_cardFront2);
        cardFront3 = findViewById(R.id.dynamic6_cardFront3);
        cardFront4 = findViewById(R.id.dynamic6_cardFront4);
        cardFront5 = findViewById(R.id.dynamic6_cardFront5);
        cardFront6 = findViewById(R.id.dynamic6_cardFront6);
        cardBack1 = findViewById(R.id.dynamic6_cardBack1);
        cardBack2 = findViewById(R.id.dynamic6_cardBack2);
        cardBack3 = findViewById(R.id.dynamic6_cardBack3);
        cardBack4 = findViewById(R.id.dynamic6_cardBack4);
        cardBack5 = findViewById(R.id.dynamic6_cardBack5);
        cardBack6 = findViewById(R.id.dynamic6_cardBack6);
        pickedCards = new String[3];
        List<String> imageIds = new ArrayList<>();
        // radioMode 1 builds the 220 names image1 to image220 (j from 1 to 220); any other value
        // builds the 199 names flag1 to flag199.
        if (radioMode == 1) {
            for (int j = 1; j < 221; j++) {
                imageIds.add("image" + j);
            }
        } else {
            for (int j = 1; j < 200; j++) {
                imageIds.add("flag" + j);
            }
        }

        // Shuffling and taking the first three gives three distinct names from the pool.
        Collections.shuffle(imageIds);
        for (int k = 0; k < 3; k++) {
            pickedCards[k] = imageIds.get(k);
        }
        cardId1 = pickedCards[0];
        cardId2 = pickedCards[1];
        cardId3 = pickedCards[2];

        // Arrays.asList lists each of the three String references twice, so after the shuffle each
        // name lands on exactly two cards, and both cards of a pair hold the same String object;
        // picks A, B, C might become B, A, C, C, A, B.
        List<String> pickedCardsList = Arrays.asList(cardId1, cardId2, cardId3, cardId1, cardId2, cardId3);
        Collections.shuffle(pickedCardsList);
        cardId1 = pickedCardsList.get(0);
        cardId2 = pickedCardsList.get(1);
        cardId3 = pickedCardsList.get(2);
        cardId4 = pickedCardsList.get(3);
        cardId5 = pickedCardsList.get(4);
        cardId6 = pickedCardsList.get(5);
        // A LinkedList copy is needed because the list from Arrays.asList cannot shrink, and
        // matches remove containers from this one.
        remainingCards = new LinkedList<>(Arrays.asList(cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5, cardContainer6));
        // Each back view carries its name as a tag and shows the drawable of that name; the back
        // is the face turned in by the flip.
        cardBack1.setTag(cardId1);
        cardBack2.setTag(cardId2);
        cardBack3.setTag(cardId3);
        cardBack4.setTag(cardId4);
        cardBack5.setTag(cardId5);
        cardBack6.setTag(cardId6);
        cardBack1.setImageResource(getResources().getIdentifier(cardId1, "drawable", getPackageName()));
        cardBack2.setImageResource(getResources().getIdentifier(cardId2, "drawable", getPackageName()));
        cardBack3.setImageResource(getResources().getIdentifier(cardId3, "drawable", getPackageName()));
        cardBack4.setImageResource(getResources().getIdentifier(cardId4, "drawable", getPackageName()));
        cardBack5.setImageResource(getResources().getIdentifier(cardId5, "drawable", getPackageName()));
        cardBack6.setImageResource(getResources().getIdentifier(cardId6, "drawable", getPackageName()));
        // Each card disables itself first, so a second tap on the same card cannot count as the
        // second pick; the flip loads fresh animator sets on every tap, turns the front out and
        // the back in, and then reports the pick.
        cardContainer1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardContainer1.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront1);
                leftInAnim.setTarget(cardBack1);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(DynamicGame6.this,cardContainer1, cardFront1, cardBack1, cardId1);
            }
        });

        // Same flip and report as card 1, for container 2 and cardId2.
        cardContainer2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardContainer2.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront2);
                leftInAnim.setTarget(cardBack2);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(DynamicGame6.this,cardContainer2, cardFront2, cardBack2, cardId2);
            }
        });
        // Same flip and report as card 1, for container 3 and cardId3.
        cardContainer3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardContainer3.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront3);
                leftInAnim.setTarget(cardBack3);
                leftInAnim.start();
                leftOutAnim.start();

                onCardSelected(DynamicGame6.this,cardContainer3, cardFront3, cardBack3, cardId3);
            }
        });
        // Same flip and report as card 1, for container 4 and cardId4.
        cardContainer4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardContainer4.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront4);
                leftInAnim.setTarget(cardBack4);
                leftInAnim.start();
                leftOutAnim.start();

                onCardSelected(DynamicGame6.this,cardContainer4, cardFront4, cardBack4, cardId4);
            }
        });
        // Same flip and report as card 1, for container 5 and cardId5.
        cardContainer5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardContainer5.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront5);
                leftInAnim.setTarget(cardBack5);
                leftInAnim.start();
                leftOutAnim.start();

                onCardSelected(DynamicGame6.this,cardContainer5, cardFront5, cardBack5, cardId5);
            }
        });
        // Same flip and report as card 1, for container 6 and cardId6.
        cardContainer6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardContainer6.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront6);
                leftInAnim.setTarget(cardBack6);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(DynamicGame6.this,cardContainer6, cardFront6, cardBack6, cardId6);
            }
        });
    }

    /**
     * Plays only when volumeOn is true and releases the player after 1000 ms; both the gold
     * exchange and the purchase handler call it.
     */
    public final void playPurchaseSound() {
        if (volumeOn) {
            final MediaPlayer soundItemBought = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            soundItemBought.setVolume(1f, 1f);
            soundItemBought.start();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    soundItemBought.release();
                }
            }, 1000);
        }
    }

    /**
     * Acts only when the result's field a is 0 and the list is not null; a value of 1 shows the
     * canceled toast, and any other value does nothing.
     */
    @Override
    public void d(e billingResult, List<Purchase> list) {

        Log.e("Purchase List",String.valueOf(list));
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {
                // An entry with c() false and a() null throws, which also stops the handling of
                // every later entry in the list.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Each entry whose b() equals "diamond200" adds 200 diamonds, saves them to the
                // user's row and plays the same shine sequence as the gold exchange, showing
                // "200".
                if (purchase.b().equals("diamond200")) {
                    diamonds += 200;
                    SQLiteDatabase dbi = dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("diamond", diamonds);
                    dbi.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                    dbi.close();

                    yourDiamondText.setText(String.valueOf(diamonds));
                    shineText.setText("200");
                    playPurchaseSound();
                    shinePanel.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shinePanel.setVisibility(View.GONE);
                            shopDiamondPanel.startAnimation(popupCloseAnim);
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondPanel.setVisibility(View.GONE);
                                    shopDiamondPanel.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    itemDiamondLayout.setEnabled(true);
                                    itemAdsLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                }
                // The success toast is shown once for every entry in the list, whether or not its
                // b() matched.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }
        // On the canceled path both item layouts are re-enabled at once, since no shine sequence
        // runs to do it.
        if (billingResult.a == 1){
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            itemDiamondLayout.setEnabled(true);
            itemAdsLayout.setEnabled(true);
        }

    }

    /**
     * Static so that code holding only the activity can play the tap sound; it checks volumeOn on
     * every call and hands the player to Game6SoundReleaserB after 500 ms.
     */
    public static void playClickSound(DynamicGame6 activity) {
        if (activity.volumeOn) {
            final MediaPlayer soundButtonTap = MediaPlayer.create(activity.getApplicationContext(), R.raw.nln_button);
            soundButtonTap.setVolume(1f, 1f);
            soundButtonTap.start();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Game6SoundReleaserB(activity, soundButtonTap), 500);
        }
    }

    // Moves, pairs to match, points per match, star thresholds and gold reward by level range
    public final void defineLevelReward() {
        // The ranges are tested in rising order, so a level takes the first branch whose bound it
        // does not exceed. A level of 0 or below takes this first branch, and a level above 500
        // matches none, leaving moves, target, points and thresholds at their previous values.
        if (levelNumber <= 5) {
            // Levels up to 5: 6 moves for 3 pairs at 10 points each; the thresholds work out to
            // 20, 30 and 40, and the gold is 40.
            setModeOne(1);
            remainingMoves = 6;
            matchTarget = 3;
            pointsPerMatch = 10;
            starOneThreshold = 3 * 10 - 10;
            starTwoThreshold = 3 * 10;
            starThreeThreshold = 3 * 10 + 10;
            goldReward = 40;
        } else if (levelNumber <= 12) {
            // Levels 6 to 12 use the same numbers as the first range but call setModeTwo(1)
            // instead of setModeOne(1).
            setModeTwo(1);
            remainingMoves = 6;
            matchTarget = 3;
            pointsPerMatch = 10;
            starOneThreshold = 3 * 10 - 10;
            starTwoThreshold = 3 * 10;
            starThreeThreshold = 3 * 10 + 10;
            goldReward = 40;
        } else if (levelNumber <= 15) {
            // Levels 13 to 15: 4 pairs at 12 points in 7 moves; the thresholds are 48, 60 and 72,
            // and from here on the first threshold equals pairs times points.
            setModeOne(1);
            remainingMoves = 7;
            matchTarget = 4;
            pointsPerMatch = 12;
            starOneThreshold = 4 * 12;
            starTwoThreshold = 4 * 12 + 12;
            starThreeThreshold = 12 * 2 + 4 * 12;
            goldReward = 42;
        } else if (levelNumber <= 20) {
            setModeTwo(1);
            remainingMoves = 8;
            matchTarget = 4;
            pointsPerMatch = 12;
            starOneThreshold = 4 * 12;
            starTwoThreshold = 4 * 12 + 12;
            starThreeThreshold = 12 * 2 + 4 * 12;
            goldReward = 42;
        } else if (levelNumber <= 23) {
            setModeTwo(1);
            remainingMoves = 7;
            matchTarget = 3;
            pointsPerMatch = 12;
            starOneThreshold = 3 * 12;
            starTwoThreshold = 3 * 12 + 12;
            starThreeThreshold = 12 * 2 + 3 * 12;
            goldReward = 44;
        } else if (levelNumber <= 25) {
            // Levels 24 and 25: setModeTwo(2), 3 pairs at 14 points; the thresholds are 42, 56 and
            // 70.
            setModeTwo(2);
            remainingMoves = 8;
            matchTarget = 3;
            pointsPerMatch = 14;
            starOneThreshold = 3 * 14;
            starTwoThreshold = 3 * 14 + 14;
            starThreeThreshold = 14 * 2 + 3 * 14;
            goldReward = 44;
        } else if (levelNumber <= 32) {
            setModeTwo(1);
            remainingMoves = 7;
            matchTarget = 4;
            pointsPerMatch = 14;
            starOneThreshold = 4 * 14;
            starTwoThreshold = 4 * 14 + 14;
            starThreeThreshold = 14 * 2 + 4 * 14;
            goldReward = 44;
        } else if (levelNumber <= 40) {
            setModeTwo(2);
            remainingMoves = 9;
            matchTarget = 4;
            pointsPerMatch = 14;
            starOneThreshold = 4 * 14;
            starTwoThreshold = 4 * 14 + 14;
            starThreeThreshold = 14 * 2 + 4 * 14;
            goldReward = 44;
        } else if (levelNumber <= 45) {
            setModeOne(1);
            remainingMoves = 10;
            matchTarget = 5;
            pointsPerMatch = 16;
            starOneThreshold = 5 * 16;
            starTwoThreshold = 5 * 16 + 16;
            starThreeThreshold = 16 * 2 + 5 * 16;
            goldReward = 46;
        } else if (levelNumber <= 49) {
            setModeOne(1);
            remainingMoves = 11;
            matchTarget = 5;
            pointsPerMatch = 16;
            starOneThreshold = 5 * 16;
            starTwoThreshold = 5 * 16 + 16;
            starThreeThreshold = 16 * 2 + 5 * 16;
            goldReward = 46;
        } else if (levelNumber <= 54) {
            setModeOne(1);
            remainingMoves = 10;
            matchTarget = 5;
            pointsPerMatch = 16;
            starOneThreshold = 5 * 16;
            starTwoThreshold = 5 * 16 + 16;
            starThreeThreshold = 16 * 2 + 5 * 16;
            goldReward = 46;
        } else if (levelNumber <= 60) {
            setModeTwo(1);
            remainingMoves = 8;
            matchTarget = 4;
            pointsPerMatch = 16;
            starOneThreshold = 4 * 16;
            starTwoThreshold = 4 * 16 + 16;
            starThreeThreshold = 16 * 2 + 4 * 16;
            goldReward = 46;
        } else if (levelNumber <= 70) {
            setModeTwo(2);
            remainingMoves = 9;
            matchTarget = 4;
            pointsPerMatch = 18;
            starOneThreshold = 4 * 18;
            starTwoThreshold = 4 * 18 + 18;
            starThreeThreshold = 18 * 2 + 4 * 18;
            goldReward = 50;
        } else if (levelNumber <= 75) {
            setModeOne(1);
            remainingMoves = 10;
            matchTarget = 5;
            pointsPerMatch = 16;
            starOneThreshold = 5 * 16;
            starTwoThreshold = 5 * 16 + 16;
            starThreeThreshold = 16 * 2 + 5 * 16;
            goldReward = 46;
        } else if (levelNumber <= 85) {
            setModeOne(1);
            remainingMoves = 9;
            matchTarget = 5;
            pointsPerMatch = 18;
            starOneThreshold = 5 * 18;
            starTwoThreshold = 5 * 18 + 18;
            starThreeThreshold = 18 * 2 + 5 * 18;
            goldReward = 48;
        } else if (levelNumber <= 90) {
            setModeOne(1);
            remainingMoves = 13;
            matchTarget = 6;
            pointsPerMatch = 20;
            starOneThreshold = 6 * 20;
            starTwoThreshold = 6 * 20 + 20;
            starThreeThreshold = 20 * 2 + 6 * 20;
            goldReward = 50;
        } else if (levelNumber <= 94) {
            setModeOne(1);
            remainingMoves = 12;
            matchTarget = 6;
            pointsPerMatch = 22;
            starOneThreshold = 6 * 22;
            starTwoThreshold = 6 * 22 + 22;
            starThreeThreshold = 22 * 2 + 6 * 22;
            goldReward = 52;
        } else if (levelNumber <= 97) {
            setModeTwo(1);
            remainingMoves = 12;
            matchTarget = 6;
            pointsPerMatch = 24;
            starOneThreshold = 6 * 24;
            starTwoThreshold = 6 * 24 + 24;
            starThreeThreshold = 24 * 2 + 6 * 24;
            goldReward = 52;
        } else if (levelNumber <= 100) {
            setModeOne(1);
            remainingMoves = 11;
            matchTarget = 6;
            pointsPerMatch = 24;
            starOneThreshold = 6 * 24;
            starTwoThreshold = 6 * 24 + 24;
            starThreeThreshold = 24 * 2 + 6 * 24;
            goldReward = 54;
        } else if (levelNumber <= 104) {
            // Levels 101 to 104 use mode value 3 for the first time, with 4 pairs at 30 points:
            // 120, 150 and 180.
            setModeTwo(3);
            remainingMoves = 10;
            matchTarget = 4;
            pointsPerMatch = 30;
            starOneThreshold = 4 * 30;
            starTwoThreshold = 4 * 30 + 30;
            starThreeThreshold = 30 * 2 + 4 * 30;
            goldReward = 60;
        } else if (levelNumber <= 110) {
            setModeTwo(1);
            remainingMoves = 11;
            matchTarget = 5;
            pointsPerMatch = 30;
            starOneThreshold = 5 * 30;
            starTwoThreshold = 5 * 30 + 30;
            starThreeThreshold = 30 * 2 + 5 * 30;
            goldReward = 60;
        } else if (levelNumber <= 115) {
            setModeOne(1);
            remainingMoves = 11;
            matchTarget = 6;
            pointsPerMatch = 30;
            starOneThreshold = 6 * 30;
            starTwoThreshold = 6 * 30 + 30;
            starThreeThreshold = 30 * 2 + 6 * 30;
            goldReward = 60;
        } else if (levelNumber <= 120) {
            setModeTwo(1);
            remainingMoves = 11;
            matchTarget = 6;
            pointsPerMatch = 32;
            starOneThreshold = 6 * 32;
            starTwoThreshold = 6 * 32 + 32;
            starThreeThreshold = 32 * 2 + 6 * 32;
            goldReward = 62;
        } else if (levelNumber <= 130) {
            setModeTwo(2);
            remainingMoves = 13;
            matchTarget = 6;
            pointsPerMatch = 34;
            starOneThreshold = 6 * 34;
            starTwoThreshold = 6 * 34 + 34;
            starThreeThreshold = 34 * 2 + 6 * 34;
            goldReward = 64;
        } else if (levelNumber <= 134) {
            // Levels 131 to 134: the third threshold is three steps above the first rather than
            // two, giving 108, 144 and 216.
            setModeTwo(3);
            remainingMoves = 10;
            matchTarget = 3;
            pointsPerMatch = 36;
            starOneThreshold = 3 * 36;
            starTwoThreshold = 3 * 36 + 36;
            starThreeThreshold = 36 * 3 + 3 * 36;
            goldReward = 64;
        } else if (levelNumber <= 139) {
            setModeTwo(1);
            remainingMoves = 10;
            matchTarget = 5;
            pointsPerMatch = 36;
            starOneThreshold = 5 * 36;
            starTwoThreshold = 5 * 36 + 36;
            starThreeThreshold = 36 * 3 + 5 * 36;
            goldReward = 64;
        } else if (levelNumber <= 142) {
            setModeTwo(2);
            remainingMoves = 11;
            matchTarget = 5;
            pointsPerMatch = 38;
            starOneThreshold = 5 * 38;
            starTwoThreshold = 5 * 38 + 38;
            starThreeThreshold = 38 * 3 + 5 * 38;
            goldReward = 66;
        } else if (levelNumber <= 145) {
            setModeTwo(4);
            remainingMoves = 12;
            matchTarget = 4;
            pointsPerMatch = 40;
            starOneThreshold = 4 * 40;
            starTwoThreshold = 4 * 40 + 40;
            starThreeThreshold = 40 * 3 + 4 * 40;
            goldReward = 70;
        } else if (levelNumber <= 150) {
            setModeTwo(1);
            remainingMoves = 10;
            matchTarget = 5;
            pointsPerMatch = 40;
            starOneThreshold = 5 * 40;
            starTwoThreshold = 5 * 40 + 40;
            starThreeThreshold = 40 * 3 + 5 * 40;
            goldReward = 70;
        } else if (levelNumber <= 155) {
            setModeOne(1);
            remainingMoves = 10;
            matchTarget = 6;
            pointsPerMatch = 42;
            starOneThreshold = 6 * 42;
            starTwoThreshold = 6 * 42 + 42;
            starThreeThreshold = 42 * 3 + 6 * 42;
            goldReward = 72;
        } else if (levelNumber <= 160) {
            setModeTwo(1);
            remainingMoves = 11;
            matchTarget = 6;
            pointsPerMatch = 44;
            starOneThreshold = 6 * 44;
            starTwoThreshold = 6 * 44 + 44;
            starThreeThreshold = 44 * 3 + 6 * 44;
            goldReward = 72;
        } else if (levelNumber <= 165) {
            setModeTwo(2);
            remainingMoves = 13;
            matchTarget = 5;
            pointsPerMatch = 48;
            starOneThreshold = 5 * 48;
            starTwoThreshold = 5 * 48 + 48;
            starThreeThreshold = 48 * 3 + 5 * 48;
            goldReward = 76;
        } else if (levelNumber <= 175) {
            setModeOne(1);
            remainingMoves = 15;
            matchTarget = 8;
            pointsPerMatch = 48;
            starOneThreshold = 8 * 48;
            starTwoThreshold = 8 * 48 + 48;
            starThreeThreshold = 48 * 3 + 8 * 48;
            goldReward = 76;
        } else if (levelNumber <= 178) {
            setModeOne(1);
            remainingMoves = 14;
            matchTarget = 8;
            pointsPerMatch = 50;
            starOneThreshold = 8 * 50;
            starTwoThreshold = 8 * 50 + 50;
            starThreeThreshold = 50 * 3 + 8 * 50;
            goldReward = 78;
        } else if (levelNumber <= 182) {
            setModeOne(1);
            remainingMoves = 13;
            matchTarget = 8;
            pointsPerMatch = 52;
            starOneThreshold = 8 * 52;
            starTwoThreshold = 8 * 52 + 52;
            starThreeThreshold = 52 * 3 + 8 * 52;
            goldReward = 80;
        } else if (levelNumber <= 185) {
            setModeTwo(3);
            remainingMoves = 13;
            matchTarget = 5;
            pointsPerMatch = 54;
            starOneThreshold = 5 * 54;
            // Levels 183 to 185: the second threshold is two steps above the first, giving 270,
            // 378 and 432.
            starTwoThreshold = 54 * 2 + 5 * 54;
            starThreeThreshold = 54 * 3 + 5 * 54;
            goldReward = 84;
        } else if (levelNumber <= 190) {
            setModeOne(1);
            remainingMoves = 17;
            matchTarget = 9;
            pointsPerMatch = 54;
            starOneThreshold = 9 * 54;
            starTwoThreshold = 54 * 2 + 9 * 54;
            starThreeThreshold = 54 * 3 + 9 * 54;
            goldReward = 84;
        } else if (levelNumber <= 194) {
            setModeTwo(1);
            remainingMoves = 10;
            matchTarget = 6;
            pointsPerMatch = 54;
            starOneThreshold = 6 * 54;
            starTwoThreshold = 6 * 54 + 54;
            starThreeThreshold = 54 * 3 + 6 * 54;
            goldReward = 86;
        } else if (levelNumber <= 200) {
            setModeTwo(2);
            remainingMoves = 15;
            matchTarget = 6;
            pointsPerMatch = 60;
            starOneThreshold = 6 * 60;
            starTwoThreshold = 6 * 60 + 60;
            starThreeThreshold = 60 * 3 + 6 * 60;
            goldReward = 90;
        } else if (levelNumber <= 205) {
            setModeOne(1);
            remainingMoves = 13;
            matchTarget = 8;
            pointsPerMatch = 60;
            starOneThreshold = 8 * 60;
            starTwoThreshold = 8 * 60 + 60;
            starThreeThreshold = 60 * 3 + 8 * 60;
            goldReward = 90;
        } else if (levelNumber <= 210) {
            setModeOne(1);
            remainingMoves = 13;
            matchTarget = 8;
            pointsPerMatch = 62;
            starOneThreshold = 8 * 62;
            starTwoThreshold = 8 * 62 + 62;
            starThreeThreshold = 62 * 3 + 8 * 62;
            goldReward = 92;
        } else if (levelNumber <= 215) {
            setModeTwo(2);
            remainingMoves = 14;
            matchTarget = 6;
            pointsPerMatch = 64;
            starOneThreshold = 6 * 64;
            starTwoThreshold = 6 * 64 + 64;
            starThreeThreshold = 64 * 3 + 6 * 64;
            goldReward = 96;
        } else if (levelNumber <= 219) {
            setModeTwo(3);
            remainingMoves = 13;
            matchTarget = 5;
            pointsPerMatch = 64;
            starOneThreshold = 5 * 64;
            starTwoThreshold = 5 * 64 + 64;
            starThreeThreshold = 64 * 3 + 5 * 64;
            goldReward = 98;
        } else if (levelNumber <= 224) {
            setModeOne(1);
            remainingMoves = 13;
            matchTarget = 8;
            pointsPerMatch = 66;
            starOneThreshold = 8 * 66;
            starTwoThreshold = 8 * 66 + 66;
            starThreeThreshold = 66 * 3 + 8 * 66;
            goldReward = 100;
        } else if (levelNumber <= 230) {
            setModeTwo(2);
            remainingMoves = 14;
            matchTarget = 6;
            pointsPerMatch = 70;
            starOneThreshold = 6 * 70;
            starTwoThreshold = 6 * 70 + 70;
            starThreeThreshold = 70 * 3 + 6 * 70;
            goldReward = 106;
        } else if (levelNumber <= 234) {
            setModeOne(1);
            remainingMoves = 17;
            matchTarget = 9;
            pointsPerMatch = 70;
            starOneThreshold = 9 * 70;
            starTwoThreshold = 70 * 2 + 9 * 70;
            starThreeThreshold = 70 * 3 + 9 * 70;
            goldReward = 106;
        } else if (levelNumber <= 238) {
            setModeTwo(1);
            remainingMoves = 12;
            matchTarget = 8;
            pointsPerMatch = 70;
            starOneThreshold = 8 * 70;
            starTwoThreshold = 8 * 70 + 70;
            starThreeThreshold = 70 * 3 + 8 * 70;
            goldReward = 106;
        } else if (levelNumber <= 244) {
            setModeTwo(2);
            remainingMoves = 14;
            matchTarget = 6;
            pointsPerMatch = 72;
            starOneThreshold = 6 * 72;
            starTwoThreshold = 6 * 72 + 72;
            starThreeThreshold = 72 * 3 + 6 * 72;
            goldReward = 108;
        } else if (levelNumber <= 250) {
            setModeTwo(3);
            remainingMoves = 12;
            matchTarget = 5;
            pointsPerMatch = 74;
            starOneThreshold = 5 * 74;
            starTwoThreshold = 5 * 74 + 74;
            starThreeThreshold = 74 * 3 + 5 * 74;
            goldReward = 110;
        } else if (levelNumber <= 256) {
            setModeOne(1);
            remainingMoves = 16;
            matchTarget = 9;
            pointsPerMatch = 74;
            starOneThreshold = 9 * 74;
            starTwoThreshold = 74 * 2 + 9 * 74;
            starThreeThreshold = 74 * 3 + 9 * 74;
            goldReward = 110;
        } else if (levelNumber <= 263) {
            setModeTwo(3);
            remainingMoves = 15;
            matchTarget = 6;
            pointsPerMatch = 78;
            starOneThreshold = 6 * 78;
            starTwoThreshold = 78 * 2 + 6 * 78;
            starThreeThreshold = 78 * 3 + 6 * 78;
            goldReward = 116;
        } else if (levelNumber <= 267) {
            setModeOne(1);
            remainingMoves = 16;
            matchTarget = 9;
            pointsPerMatch = 78;
            starOneThreshold = 9 * 78;
            starTwoThreshold = 78 * 2 + 9 * 78;
            // Levels 264 to 267: 9 pairs at 78 points, giving 702, 858 and 1014, so the third
            // threshold is four steps above the first.
            starThreeThreshold = 78 * 4 + 9 * 78;
            goldReward = 116;
        } else if (levelNumber <= 274) {
            setModeTwo(4);
            remainingMoves = 14;
            matchTarget = 5;
            pointsPerMatch = 80;
            starOneThreshold = 5 * 80;
            starTwoThreshold = 5 * 80 + 80;
            starThreeThreshold = 80 * 3 + 5 * 80;
            goldReward = 120;
        } else if (levelNumber <= 280) {
            setModeOne(1);
            remainingMoves = 12;
            matchTarget = 8;
            pointsPerMatch = 80;
            starOneThreshold = 8 * 80;
            starTwoThreshold = 8 * 80 + 80;
            starThreeThreshold = 80 * 3 + 8 * 80;
            goldReward = 120;
        } else if (levelNumber <= 284) {
            setModeOne(1);
            remainingMoves = 16;
            matchTarget = 9;
            pointsPerMatch = 80;
            starOneThreshold = 9 * 80;
            starTwoThreshold = 80 * 2 + 9 * 80;
            starThreeThreshold = 80 * 3 + 9 * 80;
            goldReward = 120;
        } else if (levelNumber <= 290) {
            setModeTwo(2);
            remainingMoves = 17;
            matchTarget = 8;
            pointsPerMatch = 84;
            starOneThreshold = 8 * 84;
            starTwoThreshold = 8 * 84 + 84;
            starThreeThreshold = 84 * 3 + 8 * 84;
            goldReward = 124;
        } else if (levelNumber <= 295) {
            setModeTwo(3);
            remainingMoves = 14;
            matchTarget = 6;
            pointsPerMatch = 86;
            starOneThreshold = 6 * 86;
            starTwoThreshold = 6 * 86 + 86;
            starThreeThreshold = 86 * 3 + 6 * 86;
            goldReward = 126;
        } else if (levelNumber <= 300) {
            setModeOne(1);
            remainingMoves = 15;
            matchTarget = 9;
            pointsPerMatch = 86;
            starOneThreshold = 9 * 86;
            starTwoThreshold = 86 * 2 + 9 * 86;
            starThreeThreshold = 86 * 3 + 9 * 86;
            goldReward = 126;
        } else if (levelNumber <= 306) {
            setModeTwo(4);
            remainingMoves = 16;
            matchTarget = 6;
            pointsPerMatch = 90;
            starOneThreshold = 6 * 90;
            starTwoThreshold = 6 * 90 + 90;
            starThreeThreshold = 90 * 3 + 6 * 90;
            goldReward = 130;
        } else if (levelNumber <= 310) {
            setModeOne(1);
            remainingMoves = 15;
            matchTarget = 9;
            pointsPerMatch = 90;
            starOneThreshold = 9 * 90;
            starTwoThreshold = 90 * 2 + 9 * 90;
            // Levels 307 to 310: the same four-step gap, giving 810, 990 and 1170.
            starThreeThreshold = 90 * 4 + 9 * 90;
            goldReward = 130;
        } else if (levelNumber <= 316) {
            setModeTwo(5);
            remainingMoves = 13;
            matchTarget = 5;
            pointsPerMatch = 92;
            starOneThreshold = 5 * 92;
            starTwoThreshold = 5 * 92 + 92;
            starThreeThreshold = 92 * 3 + 5 * 92;
            goldReward = 132;
        } else if (levelNumber <= 320) {
            setModeTwo(1);
            remainingMoves = 17;
            matchTarget = 9;
            pointsPerMatch = 92;
            starOneThreshold = 9 * 92;
            starTwoThreshold = 92 * 2 + 9 * 92;
            starThreeThreshold = 92 * 3 + 9 * 92;
            goldReward = 132;
        } else if (levelNumber <= 324) {
            setModeTwo(2);
            remainingMoves = 16;
            matchTarget = 8;
            pointsPerMatch = 94;
            starOneThreshold = 8 * 94;
            starTwoThreshold = 8 * 94 + 94;
            starThreeThreshold = 94 * 3 + 8 * 94;
            goldReward = 136;
        } else if (levelNumber <= 330) {
            setModeTwo(3);
            remainingMoves = 18;
            matchTarget = 8;
            pointsPerMatch = 96;
            starOneThreshold = 8 * 96;
            starTwoThreshold = 8 * 96 + 96;
            starThreeThreshold = 96 * 3 + 8 * 96;
            goldReward = 140;
        } else if (levelNumber <= 334) {
            setModeTwo(1);
            remainingMoves = 18;
            matchTarget = 9;
            pointsPerMatch = 96;
            starOneThreshold = 9 * 96;
            starTwoThreshold = 96 * 2 + 9 * 96;
            starThreeThreshold = 96 * 4 + 9 * 96;
            goldReward = 140;
        } else if (levelNumber <= 340) {
            setModeTwo(4);
            remainingMoves = 15;
            matchTarget = 6;
            pointsPerMatch = 98;
            starOneThreshold = 6 * 98;
            starTwoThreshold = 6 * 98 + 98;
            starThreeThreshold = 98 * 3 + 6 * 98;
            goldReward = 142;
        } else if (levelNumber <= 344) {
            setModeTwo(2);
            remainingMoves = 18;
            matchTarget = 9;
            pointsPerMatch = 100;
            starOneThreshold = 9 * 100;
            starTwoThreshold = 100 * 2 + 9 * 100;
            starThreeThreshold = 100 * 4 + 9 * 100;
            goldReward = 144;
        } else if (levelNumber <= 360) {
            // A single branch covers all of levels 345 to 360.
            setModeTwo(3);
            remainingMoves = 17;
            matchTarget = 8;
            pointsPerMatch = 100;
            starOneThreshold = 8 * 100;
            starTwoThreshold = 8 * 100 + 100;
            starThreeThreshold = 100 * 3 + 8 * 100;
            goldReward = 144;
        } else if (levelNumber <= 364) {
            setModeTwo(4);
            remainingMoves = 19;
            matchTarget = 8;
            pointsPerMatch = 104;
            starOneThreshold = 8 * 104;
            starTwoThreshold = 8 * 104 + 104;
            starThreeThreshold = 104 * 3 + 8 * 104;
            goldReward = 150;
        } else if (levelNumber <= 370) {
            setModeTwo(4);
            remainingMoves = 14;
            matchTarget = 6;
            pointsPerMatch = 108;
            starOneThreshold = 6 * 108;
            starTwoThreshold = 6 * 108 + 108;
            starThreeThreshold = 108 * 3 + 6 * 108;
            goldReward = 154;
        } else if (levelNumber <= 374) {
            setModeTwo(2);
            remainingMoves = 18;
            matchTarget = 9;
            pointsPerMatch = 108;
            starOneThreshold = 9 * 108;
            starTwoThreshold = 108 * 2 + 9 * 108;
            starThreeThreshold = 108 * 3 + 9 * 108;
            goldReward = 154;
        } else if (levelNumber <= 380) {
            setModeTwo(5);
            remainingMoves = 16;
            matchTarget = 6;
            pointsPerMatch = 110;
            starOneThreshold = 6 * 110;
            starTwoThreshold = 6 * 110 + 110;
            starThreeThreshold = 110 * 3 + 6 * 110;
            goldReward = 160;
        } else if (levelNumber <= 384) {
            setModeTwo(4);
            remainingMoves = 18;
            matchTarget = 8;
            pointsPerMatch = 112;
            starOneThreshold = 8 * 112;
            starTwoThreshold = 8 * 112 + 112;
            starThreeThreshold = 112 * 3 + 8 * 112;
            goldReward = 164;
        } else if (levelNumber <= 390) {
            setModeTwo(5);
            remainingMoves = 14;
            matchTarget = 6;
            pointsPerMatch = 116;
            starOneThreshold = 6 * 116;
            starTwoThreshold = 6 * 116 + 116;
            starThreeThreshold = 116 * 3 + 6 * 116;
            goldReward = 168;
        } else if (levelNumber <= 394) {
            setModeTwo(3);
            remainingMoves = 18;
            matchTarget = 9;
            pointsPerMatch = 118;
            starOneThreshold = 9 * 118;
            starTwoThreshold = 118 * 2 + 9 * 118;
            starThreeThreshold = 118 * 3 + 9 * 118;
            goldReward = 170;
        } else if (levelNumber <= 400) {
            setModeTwo(5);
            remainingMoves = 18;
            matchTarget = 8;
            pointsPerMatch = 120;
            starOneThreshold = 8 * 120;
            starTwoThreshold = 8 * 120 + 120;
            starThreeThreshold = 120 * 3 + 8 * 120;
            goldReward = 170;
        } else if (levelNumber <= 404) {
            setModeTwo(3);
            remainingMoves = 18;
            matchTarget = 9;
            pointsPerMatch = 120;
            starOneThreshold = 9 * 120;
            starTwoThreshold = 120 * 2 + 9 * 120;
            starThreeThreshold = 120 * 3 + 9 * 120;
            goldReward = 170;
        } else if (levelNumber <= 410) {
            setModeTwo(6);
            remainingMoves = 13;
            matchTarget = 6;
            pointsPerMatch = 124;
            starOneThreshold = 6 * 124;
            starTwoThreshold = 6 * 124 + 124;
            starThreeThreshold = 124 * 3 + 6 * 124;
            goldReward = 172;
        } else if (levelNumber <= 415) {
            setModeTwo(3);
            remainingMoves = 17;
            matchTarget = 9;
            pointsPerMatch = 124;
            starOneThreshold = 9 * 124;
            starTwoThreshold = 124 * 2 + 9 * 124;
            starThreeThreshold = 124 * 3 + 9 * 124;
            goldReward = 172;
        } else if (levelNumber <= 420) {
            setModeTwo(5);
            remainingMoves = 16;
            matchTarget = 8;
            pointsPerMatch = 128;
            starOneThreshold = 8 * 128;
            starTwoThreshold = 8 * 128 + 128;
            starThreeThreshold = 128 * 3 + 8 * 128;
            goldReward = 176;
        } else if (levelNumber <= 424) {
            setModeTwo(4);
            remainingMoves = 19;
            matchTarget = 9;
            pointsPerMatch = 130;
            starOneThreshold = 9 * 130;
            starTwoThreshold = 130 * 2 + 9 * 130;
            starThreeThreshold = 130 * 3 + 9 * 130;
            goldReward = 178;
        } else if (levelNumber <= 429) {
            setModeTwo(6);
            remainingMoves = 17;
            matchTarget = 8;
            pointsPerMatch = 130;
            starOneThreshold = 8 * 130;
            starTwoThreshold = 8 * 130 + 130;
            starThreeThreshold = 130 * 3 + 8 * 130;
            goldReward = 180;
        } else if (levelNumber <= 434) {
            setModeTwo(7);
            remainingMoves = 18;
            matchTarget = 8;
            pointsPerMatch = 132;
            starOneThreshold = 8 * 132;
            starTwoThreshold = 8 * 132 + 132;
            starThreeThreshold = 132 * 3 + 8 * 132;
            goldReward = 186;
        } else if (levelNumber <= 440) {
            setModeTwo(5);
            remainingMoves = 20;
            matchTarget = 9;
            pointsPerMatch = 132;
            starOneThreshold = 9 * 132;
            starTwoThreshold = 132 * 2 + 9 * 132;
            starThreeThreshold = 132 * 3 + 9 * 132;
            goldReward = 186;
        } else if (levelNumber <= 444) {
            setModeTwo(7);
            remainingMoves = 17;
            matchTarget = 8;
            pointsPerMatch = 132;
            starOneThreshold = 8 * 132;
            starTwoThreshold = 8 * 132 + 132;
            starThreeThreshold = 132 * 3 + 8 * 132;
            goldReward = 186;
        } else if (levelNumber <= 450) {
            setModeTwo(6);
            remainingMoves = 22;
            matchTarget = 9;
            pointsPerMatch = 132;
            starOneThreshold = 9 * 132;
            starTwoThreshold = 132 * 2 + 9 * 132;
            starThreeThreshold = 132 * 3 + 9 * 132;
            goldReward = 186;
        } else if (levelNumber <= 460) {
            // Levels 451 to 460 use mode value 8, the highest passed to setModeTwo here.
            setModeTwo(8);
            remainingMoves = 18;
            matchTarget = 8;
            pointsPerMatch = 140;
            starOneThreshold = 8 * 140;
            starTwoThreshold = 8 * 140 + 140;
            starThreeThreshold = 140 * 3 + 8 * 140;
            goldReward = 190;
        } else if (levelNumber <= 470) {
            setModeTwo(6);
            remainingMoves = 24;
            matchTarget = 9;
            pointsPerMatch = 140;
            starOneThreshold = 9 * 140;
            starTwoThreshold = 140 * 2 + 9 * 140;
            starThreeThreshold = 140 * 3 + 9 * 140;
            goldReward = 194;
        } else if (levelNumber <= 480) {
            setModeTwo(7);
            remainingMoves = 26;
            matchTarget = 9;
            pointsPerMatch = 144;
            starOneThreshold = 9 * 144;
            starTwoThreshold = 144 * 2 + 9 * 144;
            starThreeThreshold = 144 * 3 + 9 * 144;
            goldReward = 196;
        } else if (levelNumber <= 490) {
            setModeTwo(8);
            remainingMoves = 17;
            matchTarget = 8;
            pointsPerMatch = 144;
            starOneThreshold = 8 * 144;
            starTwoThreshold = 8 * 144 + 144;
            starThreeThreshold = 144 * 3 + 8 * 144;
            goldReward = 196;
        } else if (levelNumber <= 500) {
            // Levels 491 to 500: 28 moves for 9 pairs at 150 points; the thresholds are 1350, 1650
            // and 1800, and the gold is 200.
            setModeTwo(8);
            remainingMoves = 28;
            matchTarget = 9;
            pointsPerMatch = 150;
            starOneThreshold = 9 * 150;
            starTwoThreshold = 150 * 2 + 9 * 150;
            starThreeThreshold = 150 * 3 + 9 * 150;
            goldReward = 200;
        }
        // Shows the moves left and the points label, e.g. "+10" for the first range; this runs
        // even when no branch matched.
        moveText.setText(String.valueOf(remainingMoves));
        addPointsText.setText("+" + pointsPerMatch);
    }

    /**
     * Marks mode 1 and stores its value; modeTwoValue is left as it was.
     */
    public final void setModeOne(int modeOneParam) {
        modeType = 1;
        modeOneValue = modeOneParam;
    }

    /**
     * Marks mode 2 and stores its value; modeOneValue is left as it was.
     */
    public final void setModeTwo(int modeTwoParam) {
        modeType = 2;
        modeTwoValue = modeTwoParam;
    }

    /**
     * Loads with the fixed unit id and a default request; the result goes to Game6AdLoadCallback,
     * which receives the activity.
     */
    private void loadRewardedAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedAd.load(this, AD_UNIT_ID_B, requestBuilder.build(), new Game6AdLoadCallback(this));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        // The counter is raised before the check, so the first three rewards each add 3 moves and
        // any later call only raises the counter. For example, with 0 moves the first reward gives
        // 3 and diamondText "3", and the second gives 6 and "5".
        if (++rewardCount <= 3) {
            remainingMoves += 3;
            moveText.setText(String.valueOf(remainingMoves));
            // Each accepted reward closes the failure layout and overlay and re-enables the cards.
            levelFailedLayout.setVisibility(View.GONE);
            darkOverlay.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            switch (rewardCount) {
                case 1:
                    diamondText.setText("3");
                    break;
                case 2:
                    diamondText.setText("5");
                    break;
                // The third reward greys out both item layouts and their bottom parts and disables
                // the item layouts, so no further reward can be requested through them.
                case 3:
                    itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    itemBottomDiamond.setBackgroundResource(R.drawable.item_layout_false_bg);
                    itemBottomAds.setBackgroundResource(R.drawable.item_layout_false_bg);
                    itemDiamondLayout.setEnabled(false);
                    itemAdsLayout.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Static and driven by clickCount: an odd count stores the first pick, and an even count
     * completes the move and decides between match, end of level and mismatch. clickCount is reset
     * to 0 after every second pick, so it is 0 or 1 between taps.
     */
    public static void onCardSelected(DynamicGame6 game6, ConstraintLayout container, ImageView frontView, ImageView backView, String cardId) {
        game6.clickCount++;
        Log.e("hamle", String.valueOf(game6.clickCount));
        // The first pick is only remembered; its container is already disabled by the tap, so the
        // same card cannot become the second pick.
        if (game6.clickCount % 2 == 1) {
            game6.firstPick = cardId;
            // secondPick is cleared so that no name from an earlier move is left until the second
            // tap.
            game6.secondPick = "";
            Log.e("birinciSecim", cardId);

            game6.firstContainer = container; // İlk seçilen karta ait ConstraintLayout
            game6.firstFrontView = frontView;
            game6.firstBackView = backView;
            Log.e("birinciCard",String.valueOf(game6.firstBackView));
        } else if (game6.clickCount % 2 == 0) {
            game6.setCardsEnabled(false);
            game6.pauseButton.setEnabled(false);
            game6.remainingMoves--;
            game6.moveCount++;
            game6.moveText.setText(String.valueOf(game6.remainingMoves));
            game6.secondPick = cardId;
            Log.e("ikinciSecim", cardId);

            game6.secondContainer = container; // İkinci seçilen karta ait ConstraintLayout
            game6.secondFrontView = frontView;
            game6.secondBackView = backView;
            Log.e("ikinciCard",String.valueOf(game6.secondBackView));
            // secondPick has just been set to cardId, so this test passes whenever cardId is not
            // the empty string.
            if (game6.secondPick != "") {
                // Compares references; both cards of a pair carry the same String object from
                // onCreate's duplicated list, so a true pair compares equal.
                if (game6.firstPick == game6.secondPick) {
                    Log.e("listRandom",String.valueOf(game6.remainingCards));
                    // Removing the pair means layoutCards only moves cards still in play.
                    game6.remainingCards.remove(game6.firstContainer);
                    game6.remainingCards.remove(game6.secondContainer);
                    Log.e("New listRandom",String.valueOf(game6.remainingCards));
                    game6.matchedPairs++;
                    Handler h = new Handler();
                    // ScoreTickRunnable runs at 800 ms and TurnEndRunnable at 1045 ms, so the
                    // score step comes before the end-of-turn step.
                    h.postDelayed(new ScoreTickRunnable(game6), 800);
                    Handler handclp = new Handler();
                    handclp.postDelayed(new TurnEndRunnable(game6), 1045);
                    // The level ends when the matched pairs reach the target; finalMoves keeps the
                    // moves left at that point.
                    if (game6.matchedPairs == game6.matchTarget) {
                        game6.finalMoves = game6.remainingMoves;
                        // With moves to spare, RewardTask runs at 1500 ms and Game6ResultLauncher
                        // at 3800 ms.
                        if (game6.finalMoves > 0) {
                            Handler h30 = new Handler();
                            h30.postDelayed(new RewardTask(game6), 1500);
                            Handler bRHand = new Handler();
                            bRHand.postDelayed(new Game6ResultLauncher(game6), 3800);

                        } else {
                            // This pair's points reach the level score only when ScoreTickRunnable runs, 800 ms from now
                            game6.points = game6.points + game6.earnedPoints + game6.pointsPerMatch;
                            // Adds this level's gold; e.g. 100 gold with a reward of 40 saves 140,
                            // together with the current diamonds.
                            game6.gold = game6.gold + game6.goldReward;
                            SQLiteDatabase dbi = game6.dbHelper.getWritableDatabase();
                            ContentValues c1Values = new ContentValues();
                            c1Values.put("gold", game6.gold);
                            c1Values.put("diamond", game6.diamonds);
                            dbi.update("user_progress", c1Values, "id=?", new String[]{String.valueOf(game6.userId)});
                            dbi.close();
                            SQLiteDatabase db3 = game6.dbHelper.getWritableDatabase();
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("user_level",game6.userLevel);
                            contentValues2.put("user_points",game6.points);
                            // Writes the level and points to every level_progress row whose
                            // game_mode equals progressGameMode.
                            db3.update("level_progress",contentValues2,"game_mode=?", new String[]{String.valueOf(game6.progressGameMode)});
                            db3.close();
                            Handler bRHand2 = new Handler();
                            // The result screen follows after 2000 ms, later than the 800 ms score
                            // runnable.
                            bRHand2.postDelayed(new Game6ResultLauncherCopy(game6), 2000);

                        }
                    } else if (game6.remainingMoves == 0) {
                        // A match that leaves no moves while the target is not met schedules
                        // GameStartRunnable after 1500 ms.
                        game6.setCardsEnabled(false);
                        Handler bRHand3 = new Handler();
                        bRHand3.postDelayed(new GameStartRunnable(game6), 1500);
                    }
                } else {
                    // A mismatch schedules RoundStartRunnable after 1300 ms.
                    Handler errorClean = new Handler();
                    errorClean.postDelayed(new RoundStartRunnable(game6), 1300);
                }
            }
            // Resetting to 0 makes the next tap a first pick again.
            game6.clickCount = 0;
        }
    }

    // Swaps the positions of shuffled pairs of the remaining cards
    public static void layoutCards(DynamicGame6 game6, int success) {
        // success pairs means success * 2 containers; e.g. success 1 swaps the first two cards of
        // the shuffled list. If more are asked for than remain, every consecutive pair in the list
        // is swapped instead.
        Log.e("listRandomCon Size", String.valueOf(game6.remainingCards.size()));
        int successCon = success * 2;
        // The shuffle works in place, so remainingCards keeps this new order afterwards.
        Collections.shuffle(game6.remainingCards);
        if(successCon <= game6.remainingCards.size()) {
            for (int i = 0; i < successCon; i += 2) {
                // Slot i takes the card at list position i, and the same i is passed to the
                // listeners so they can find it.
                game6.cardContainers[i] = (ConstraintLayout) game6.remainingCards.get(i);
                game6.cardContainers[i + 1] = (ConstraintLayout) game6.remainingCards.get(i + 1);
                Log.e("cl[i]", String.valueOf(game6.cardContainers[i]));
                Log.e("cl[i+1]", String.valueOf(game6.cardContainers[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game6.cardContainers[i].getX()));
                // getX and getY include the current translation, so each swap starts from where
                // earlier swaps left the cards.
                int firstX = (int) game6.cardContainers[i].getX();
                int firstY = (int) game6.cardContainers[i].getY();
                int secondX = (int) game6.cardContainers[i + 1].getX();
                int secondY = (int) game6.cardContainers[i + 1].getY();
                float firstTransX = game6.cardContainers[i].getTranslationX();
                float firstTransY = game6.cardContainers[i].getTranslationY();
                float secondTransX = game6.cardContainers[i + 1].getTranslationX();
                float secondTransY = game6.cardContainers[i + 1].getTranslationY();

                // For a card at x 100 and its partner at x 300, both with translation 0, the delta
                // is 200.
                float firstDeltaX = secondX - firstX;
                float firstDeltaY = secondY - firstY;

                // Animate the view to its next position
                ObjectAnimator firstTranslationXAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i], "translationX", firstTransX + firstDeltaX);
                firstTranslationXAnimator.setDuration(1000);
                firstTranslationXAnimator.start();
                ObjectAnimator firstTranslationYAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i], "translationY", firstTransY + firstDeltaY);
                firstTranslationYAnimator.setDuration(1000);
                firstTranslationYAnimator.start();
                // The second card's target is its own translation minus the delta, -(200 - 0) =
                // -200, which puts it at x 100, so the two trade places.
                ObjectAnimator secondTranslationXAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i + 1], "translationX", -(firstDeltaX - secondTransX));
                secondTranslationXAnimator.setDuration(1000);
                secondTranslationXAnimator.start();
                ObjectAnimator secondTranslationYAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i + 1], "translationY", -(firstDeltaY - secondTransY));
                secondTranslationYAnimator.setDuration(1000);
                secondTranslationYAnimator.start();

                // Each listener receives the slot index and the partner's starting coordinate, the
                // spot its card is moving to.
                firstTranslationXAnimator.addListener(new ItemXSetListener(game6, i, secondX));
                firstTranslationYAnimator.addListener(new ItemYSetListener(game6, i, secondY));
                secondTranslationXAnimator.addListener(new SetNextXListener(game6, i, firstX));
                secondTranslationYAnimator.addListener(new SetNextYListener(game6, i, firstY));
            }
        }else{
            // This loop reads slots i and i + 1, so it needs an even size; remainingCards starts
            // with six and matches remove the two picked containers together.
            for (int i = 0; i < game6.remainingCards.size(); i += 2) {
                game6.cardContainers[i] = (ConstraintLayout) game6.remainingCards.get(i);
                game6.cardContainers[i + 1] = (ConstraintLayout) game6.remainingCards.get(i + 1);
                Log.e("cl[i]", String.valueOf(game6.cardContainers[i]));
                Log.e("cl[i+1]", String.valueOf(game6.cardContainers[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game6.cardContainers[i].getX()));
                int firstX = (int) game6.cardContainers[i].getX();
                int firstY = (int) game6.cardContainers[i].getY();
                int secondX = (int) game6.cardContainers[i + 1].getX();
                int secondY = (int) game6.cardContainers[i + 1].getY();
                float firstTransX = game6.cardContainers[i].getTranslationX();
                float firstTransY = game6.cardContainers[i].getTranslationY();
                float secondTransX = game6.cardContainers[i + 1].getTranslationX();
                float secondTransY = game6.cardContainers[i + 1].getTranslationY();

                float firstDeltaX = secondX - firstX;
                float firstDeltaY = secondY - firstY;

                // Animate the view to its next position
                ObjectAnimator firstTranslationXAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i], "translationX", firstTransX + firstDeltaX);
                firstTranslationXAnimator.setDuration(1000);
                firstTranslationXAnimator.start();
                ObjectAnimator firstTranslationYAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i], "translationY", firstTransY + firstDeltaY);
                firstTranslationYAnimator.setDuration(1000);
                firstTranslationYAnimator.start();
                ObjectAnimator secondTranslationXAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i + 1], "translationX", -(firstDeltaX - secondTransX));
                secondTranslationXAnimator.setDuration(1000);
                secondTranslationXAnimator.start();
                ObjectAnimator secondTranslationYAnimator = ObjectAnimator.ofFloat(game6.cardContainers[i + 1], "translationY", -(firstDeltaY - secondTransY));
                secondTranslationYAnimator.setDuration(1000);
                secondTranslationYAnimator.start();

                // This branch uses a different set of listener classes from the first branch, with
                // the same arguments.
                firstTranslationXAnimator.addListener(new TileXAnimListener(game6, i, secondX));
                firstTranslationYAnimator.addListener(new TileYResetListener(game6, i, secondY));
                secondTranslationXAnimator.addListener(new SlideXOnEndListener(game6, i, firstX));
                secondTranslationYAnimator.addListener(new SetYOnEndListener(game6, i, firstY));
            }
        }
        Handler h4 = new Handler();
        // Game6EnableRunnable runs at 1001 ms, just after the 1000 ms animations have ended.
        h4.postDelayed(new Game6EnableRunnable(game6), 1001);

    }

    /**
     * Back does not call super, so it never leaves directly; it disables the cards and pause and
     * opens the exit panel, which exitNoButton reverses.
     */
    @Override
    public void onBackPressed() {
        setCardsEnabled(false);
        pauseButton.setEnabled(false);
        exitYesButton.setEnabled(true);
        exitNoButton.setEnabled(true);
        darkOverlay.setVisibility(View.VISIBLE);
        exitPanel.setVisibility(View.VISIBLE);
        exitPanel.startAnimation(popupAnim);
    }

    /**
     * These lifecycle overrides only pass on to the superclass.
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
