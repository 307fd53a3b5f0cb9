/*
 * Runs one career level of a memory game: six cards hold three shuffled picture pairs, and the
 * player turns two at a time within a move budget. onCreate loads the player's rows from the
 * user_progress and level_progress tables, lets setupLevel set moves, match target, score marks,
 * gold and a swap mode from the level number, deals the cards and wires every popup and card
 * listener. Each tap flows into onCardSelected, which counts picks, drops matched layouts from
 * cardList and posts delayed helper runnables that receive the activity itself.
 * shuffleAndAnimateCards swaps the screen positions of remaining card pairs.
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

import app.career.effects.AdLoadCallback6;
import app.career.effects.CardRevealRunnable;
import app.career.effects.CardXShiftListener;
import app.career.effects.CardYShiftListener;
import app.career.effects.Career6ResultLauncher;
import app.career.effects.Career6ResultRelauncher;
import app.career.effects.CareerGame6EnableTask;
import app.career.effects.CareerGame6PlayerReleaser;
import app.career.effects.CareerScoreUpdater;
import app.career.effects.Game6CardXSetter;
import app.career.effects.Game6CardYSetter;
import app.career.effects.ItemXResetListener;
import app.career.effects.ItemYSetListener;
import app.career.effects.ReleaseSoundTask6D;
import app.career.effects.RoundStarter;
import app.career.effects.ScorePopRunnable;
import app.career.effects.SetXEndListener;
import app.career.effects.SetYOffsetEndListener;
import app.career.effects.TurnEndRunnable;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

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
 * State sits in public fields; the static methods below and the helper runnables and animator
 * listeners from app.career.effects receive the activity as an argument and work through those
 * fields. Implementing f supplies the d override that handles purchase lists, and this object is
 * passed to the c.a.a.a.b_2 constructor in onCreate; OnUserEarnedRewardListener supplies
 * onUserEarnedReward, which adds moves.
 */
public class CareerGame6 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    public String levelTag = "Career6";
    private static final String AD_UNIT_ID_B = "ca-app-pub-0000000000000000/0000000000";
    public ConstraintLayout baseLayout,exitLayout,levelFailedLayout,shopDiamondLayout,settingsLayout,darkenLayout,itemDiamondLayout,itemAdsLayout,shineLayout;
    public ConstraintLayout firstCardLayout,secondCardLayout;
    public ImageView lowEnergyIcon,firstCardFront,firstCardBack,secondCardFront,secondCardBack,shineImage,shineDiamondImage;
    public ImageButton cancelEnergyButton,pauseButton,volumeButton,buyMoneyButton,shopDiamondCancelButton,shopDiamondExitButton,shopBuyGoldButton,exitYesButton,exitNoButton,settingsCancelButton,settingsExitButton;
    public ConstraintLayout bottomDiamondLayout,bottomAdsLayout;
    public TextView scoreText,priceText,yourDiamondText,diamondCountText,lifeText,moveText,shineText,levelText,addPointsText;
    public String volumeSetting,gameMode,progressGameMode;
    public String firstPickName,secondPickName,cardImage1,cardImage2,cardImage3,cardImage4,cardImage5,cardImage6;
    public String[] pickedImages;
    /**
     * radioMode chooses the picture set for the deal: 1, the default, draws from image1 to
     * image220, any other value from flag1 to flag199. userId, userGold and userDiamond take the
     * values of the last user_progress row read in onCreate, and every later update writes to the
     * row with that id. userLevel and userPoints are what the save path in onCardSelected writes
     * to level_progress.
     */
    public int radioMode,levelId,levelName,levelCompleted,levelLocked,userId,userLevel,userGold,userDiamond,userPoints,adCount;
    /**
     * movesLeft, matchesNeeded and pointsGain are set by setupLevel; movesLeft drops by one per
     * completed pair of picks. pointMin, pointAverage and pointMax are three score marks derived
     * there from matchesNeeded and pointsGain. remainingCount copies movesLeft at the moment the
     * last needed pair is found, and whether it is above 0 picks which end-of-level path runs.
     */
    public int movesLeft,matchesNeeded,pointsGain,pointMin,pointAverage,pointMax,remainingCount,unusedCounterOne;
    /**
     * clickCount holds 1 while a first pick waits and is reset to 0 after each second pick, so its
     * parity tells whether a card is turned up alone. matchedPairs counts pairs found this level
     * and is compared with matchesNeeded. wrongMoves rises on every second pick, matched or not.
     * levelScore and totalGold are added to userPoints and userGold in the save path; rewardCount
     * counts reward callbacks, of which only the first three pay out.
     */
    public int levelScore = 0, totalPoints = 0, totalGold = 0, matchedPairs = 0, clickCount = 0, wrongMoves = 0, rewardCount = 0, diamondCost;
    /**
     * bonusMode is 0, 1 or 2 as chosen by setModeZero, setModeOne or setModeTwo in setupLevel; the
     * two values keep the argument of the last setModeOne and setModeTwo call respectively, and
     * setModeZero leaves both as they were.
     */
    public int bonusMode = 0, bonusValueOne, bonusValueTwo;
    public int firstCardX, firstCardY, secondCardX, secondCardY;
    public float distanceX,distanceY,returnDistanceX,returnDistanceY;
    public LevelData levelData;
    public ArrayList<LevelData> careerLevels;
    /**
     * userRows and levelRows keep every row read in onCreate; only the last row of each feeds the
     * scalar user and progress fields.
     */
    public ArrayList<GameResult> userRows;
    public ArrayList<LevelSnapshot> levelRows;
    public List<Object> cardList;
    public RewardedAd rewardedAd;
    /**
     * Each animation is loaded once in onCreate and shared: popupAnim and popupCloseAnim serve the
     * settings, shop and exit popups alike, and the three shine animations serve both diamond gain
     * sequences.
     */
    public Animation darkenAnim,levelCompletedAnim,pointsAnim,scaleAnim,wobbleAnim,popupAnim,popupCloseAnim,shineImageAnim,shineDiamondAnim,shineTextAnim;
    public GameDatabaseHelper databaseHelper;
    public SharedPreferences radioPrefs,volumePrefs,adPrefs;
    public SharedPreferences.Editor volumeEditor;
    /**
     * Six-entry scratch array filled by shuffleAndAnimateCards from the shuffled cardList; entries
     * i and i + 1 form one swap pair, and i is the index handed to that pair's animator listeners.
     * Six slots cover the board, since cardList starts with six layouts and only shrinks.
     */
    public ConstraintLayout[] cardSlots = new ConstraintLayout[6];
    public ConstraintLayout cardLayout1,cardLayout2,cardLayout3,cardLayout4,cardLayout5,cardLayout6;
    /**
     * cardFront is the face shown at the start; cardBack carries the dealt picture and, as its
     * tag, the picture's drawable name. A flip animates the front out and the back in.
     */
    public ImageView cardFront1,cardFront2,cardFront3,cardFront4,cardFront5,cardFront6,cardBack1,cardBack2,cardBack3,cardBack4,cardBack5,cardBack6;
    /**
     * Set on both faces of a card before each flip; computed in onCreate as 8000 times the display
     * density, e.g. 16000 on a density of 2.0, so the distance scales with the screen and the
     * rotating card keeps a mild perspective.
     */
    public float cameraDistance;
    public c.a.a.a.a_2 billingClient;
    /**
     * Starts empty and is replaced by the list returned from the price query in onCreate;
     * buyMoneyButton reads entry 0 of it.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    /**
     * Starts true, and that value becomes the default when the stored volume string is read in
     * onCreate. Every sound in this class checks it before creating a MediaPlayer.
     */
    public boolean soundEnabled = true;

    /**
     * Keeps the buy button's enabled state and picture in step: false shows buy_pink_button_hover
     * and true shows buybutonpink. It is static and takes the activity, which the anonymous
     * billing listeners pass as CareerGame6.this.
     */
    public static void setBuyButtonEnabled(CareerGame6 game, boolean enabled) {
        game.buyMoneyButton.setEnabled(enabled);
        game.buyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
    }

    /**
     * Switches all six card layouts together; callers pair it with the pause button when a popup
     * opens or a turn is judged. It sets all six regardless of whether a layout is still in
     * cardList. The card fields are assigned late in onCreate, so it must not run before that
     * point; every call in this class comes from a listener, callback or card pick.
     */
    public final void setCardsEnabled(boolean enabled) {
        cardLayout1.setEnabled(enabled);
        cardLayout2.setEnabled(enabled);
        cardLayout3.setEnabled(enabled);
        cardLayout4.setEnabled(enabled);
        cardLayout5.setEnabled(enabled);
        cardLayout6.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && clickCount % 2 == 1 && firstCardLayout != null) {
            firstCardLayout.setEnabled(false);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen, keep-screen-on and immersive hidden navigation are set right after the
        // content view, so play is not cut by the screen timing out and the navigation bar stays
        // hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game6);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        /* ITEM INITIALIZATION IN BEGINNING OF THE GAME */
        //Google Billing Library
        buyMoneyButton = findViewById(R.id.dynamic6_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic6_price_text2);
        // The buy button starts disabled with its hover picture and becomes usable only when the b
        // callback below sees billingResult.a equal to 0.
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        // The activity is passed in the second and third constructor slots. The local
        // billingClientImpl is used for the d call that registers the listener, while the
        // billingClient field holds the same object under its a_2 type for the later c and b
        // calls.
        c.a.a.a.b_2 billingClientImpl = new c.a.a.a.b_2(null, this, this);
        billingClient = billingClientImpl;

        // Two callbacks drive the buy button: a turns it off, and b turns it on and asks for the
        // price of diamond200 only when billingResult.a is 0, turning it off for any other value.
        c.a.a.a.c_2 stateListener = new c.a.a.a.c_2() {
            @Override
            public void a() {
                setBuyButtonEnabled(CareerGame6.this, false);
            }

            @Override
            public void b(e billingResult) {
                if (billingResult.a == 0) {
                    setBuyButtonEnabled(CareerGame6.this, true);

                    final ArrayList<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");
                    // The single product name is copied into its own list before being set on
                    // params.b, with inapp as params.a; diamond200 is the only name asked for here
                    // and the one d later checks.
                    final ArrayList<String> consumableList = new ArrayList<>(skuList);
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = consumableList;

                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e billingResult, List<SkuDetails> list) {
                            // Every returned entry is scanned and only the diamond200 entry's
                            // price string goes into priceText; the whole list then replaces
                            // skuDetailsList, so the buy button uses whatever entry comes first in
                            // it.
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
                    setBuyButtonEnabled(CareerGame6.this, false);
                }

            }
        };
        // skuDetailsList stays empty until the query above answers, so the purchase path relies on
        // this registration having reached its b callback first.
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
        exitLayout = findViewById(R.id.dynamic6_cl_exit);
        // Every popup and overlay is hidden before play, leaving the board as the only visible
        // layer. darkenLayout and addPointsText use INVISIBLE rather than GONE, so they keep their
        // space in the layout while hidden.
        exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic6_exit_yes);
        exitNoButton = findViewById(R.id.dynamic6_exit_no);
        levelText = findViewById(R.id.dynamic6_txt_level);
        lifeText = findViewById(R.id.dynamic6_txt_life);
        shineLayout = findViewById(R.id.dynamic6_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic6_shine_image);
        shineDiamondImage = findViewById(R.id.dynamic6_shine_diamond);
        shineText = findViewById(R.id.dynamic6_shine_text);
        shopDiamondLayout = findViewById(R.id.dynamic6_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic6_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic6_shopDiamond_exit);
        shopBuyGoldButton = findViewById(R.id.dynamic6_shop_buy_gold_button);
        settingsLayout = findViewById(R.id.dynamic6_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic6_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic6_settings_exit);
        volumeButton = findViewById(R.id.dynamic6_volume_button);
        pauseButton = findViewById(R.id.dynamic6_pauseButton);
        darkenLayout = findViewById(R.id.dynamic6_cl_karartma);
        darkenLayout.setVisibility(View.INVISIBLE);
        itemDiamondLayout = findViewById(R.id.dynamic6_cl_item_diamond);
        itemAdsLayout = findViewById(R.id.dynamic6_cl_item_ads);
        levelFailedLayout = findViewById(R.id.dynamic6_level_failed);
        levelFailedLayout.setVisibility(View.GONE);
        lowEnergyIcon = findViewById(R.id.dynamic6_low_energy);
        lowEnergyIcon.setBackgroundResource(R.drawable.energy_low);
        scoreText = findViewById(R.id.dynamic6_textViewScore);
        scoreText.setText(String.valueOf(0));
        moveText = findViewById(R.id.dynamic6_textViewMove);
        addPointsText = findViewById(R.id.dynamic6_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic6_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic6_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic6_item_bottom_cl_ads);
        yourDiamondText = findViewById(R.id.dynamic6_your_diamond_text);
        diamondCountText = findViewById(R.id.dynamic6_textDiamond);
        // Starts at 1; the first and second rewards raise the shown figure to 3 and 5, and the
        // third greys out and disables the item layouts instead.
        diamondCountText.setText("1");
        adPrefs = getSharedPreferences("Reklam", MODE_PRIVATE);
        adPrefs.edit();
        // The ad counter comes from the Reklam preferences under reklamSayisi, default 0; this
        // screen only reads it.
        adCount = adPrefs.getInt("reklamSayisi", 0);

        // A count leaving remainder 3 when divided by 4, that is 3, 7, 11 and so on, swaps in a
        // random background: i runs 1 to 7, giving the seven names different_bg3 to different_bg9,
        // and after shuffling the first name is looked up among the drawables by getIdentifier.
        // Example: adCount 7 gives 7 % 4 = 3 and a random background; adCount 8 gives 0 and keeps
        // the layout's own.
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
            baseLayout.setBackgroundResource(getResources().getIdentifier(bgStr, "drawable", getPackageName()));
        }
        /*VOLUME INITIALIZATION*/
        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();

        // The setting is stored as the string form of a boolean; the default is the current
        // soundEnabled, true, so a first run has sound on. Boolean.parseBoolean turns any stored
        // value other than true, ignoring case, into false.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(soundEnabled));
        soundEnabled = Boolean.parseBoolean(volumeSetting);
        if (soundEnabled) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }
        radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE);
        radioPrefs.edit();

        // Default 1 selects the image picture set at deal time.
        radioMode = radioPrefs.getInt("radioMode", 1);
        Handler startGameSound = new Handler();
        // The entry sound is delayed 500 ms and played only with sound on; the player is handed to
        // CareerGame6PlayerReleaser, posted 1500 ms after playback starts on a new Handler.
        startGameSound.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    final MediaPlayer soundStartGame = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    soundStartGame.setVolume(1f, 1f);
                    soundStartGame.start();
                    new Handler().postDelayed(new CareerGame6PlayerReleaser(CareerGame6.this, soundStartGame), 1500);
                }
            }
        }, 500);
        /*ANIMATION INITIALIZATION*/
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
        cameraDistance = 8000 * getResources().getDisplayMetrics().density;
        // The level arrives as a serialized LevelData under the nesne extra and must be present,
        // as its fields are read at once. The game_mode extra later filters the level_progress
        // query.
        levelData = (LevelData) getIntent().getSerializableExtra("nesne");
        levelId = levelData.id;
        levelName = levelData.levelName;
        levelCompleted = levelData.completed;
        levelLocked = levelData.locked;
        gameMode = getIntent().getStringExtra("game_mode");
        databaseHelper = new GameDatabaseHelper(this);
        LevelDao levelDao = new LevelDao();
        // Asked with levelName + 1, e.g. 8 when playing level 7; the loop further down keeps the
        // levelName of the last LevelData returned as userLevel, which the save path writes to
        // user_level. An empty result leaves userLevel at 0.
        careerLevels = levelDao.getCareerLevels(databaseHelper, levelName + 1);
        /*USERS & LEVELS DATA BASE INITIALIZATION*/
        ArrayList<GameResult> userList = new ArrayList<>();
        // All user_progress rows are read through a writable connection, then the cursor and
        // database are closed before the level query opens a second connection. Columns are looked
        // up by name, so their order in the table does not matter.
        SQLiteDatabase userDb = databaseHelper.getWritableDatabase();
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
        SQLiteDatabase levelDb = databaseHelper.getWritableDatabase();
        // Only level_progress rows whose game_mode equals the extra are read; String.valueOf turns
        // a missing extra into the text null, which is then the value bound to the placeholder.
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

        // Each of these three loops overwrites its fields on every row, so the last row read wins;
        // an empty result leaves the fields at their default of 0.
        for (GameResult gameResult : userRows) {
            userId = gameResult.id;
            userGold = gameResult.gold;
            userDiamond = gameResult.diamond;
        }
        yourDiamondText.setText(String.valueOf(userDiamond));

        for (LevelData nextLevel : careerLevels) {
            userLevel = nextLevel.levelName;
        }
        // progressGameMode is the key the save path uses to update level_progress, and userPoints
        // is the running total it adds levelScore to; both come from the last matching row.
        for (LevelSnapshot levelSnapshot : levelRows) {
            progressGameMode = levelSnapshot.gameMode;
            userPoints = levelSnapshot.userPoints;
        }
        levelText.setText(String.valueOf(levelName));
        lifeText.setText("\u221e");
        /* EVENT METHODS IN THE GAME*/
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening settings freezes play: cards and pause are turned off, the popup's two
                // buttons and the volume toggle are turned on, and the volume toggle is visible
                // only while this popup is up, as both closing paths hide it again.
                playButtonSound(CareerGame6.this);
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

        // Cancel and exit in the settings popup run the same steps: both close the popup and
        // return to the board, and neither leaves the level.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame6.this);
                // The popup buttons go off at once so a second tap cannot restart the 200 ms close
                // animation; the delayed runnable then hides the popup, clears the animation and
                // hands input back to the pause button and the cards.
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkenLayout.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE);
                        settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        // All six cards come back on; a first pick still waiting for its partner
                        // stays off through the check inside setCardsEnabled.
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
                playButtonSound(CareerGame6.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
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

        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips soundEnabled and commits its string form synchronously under
                // volumeSettings, the key read in onCreate, so the choice carries to the next
                // level. A click sound plays only when switching sound on, and that player is
                // released after 200 ms.
                if (soundEnabled) {
                    soundEnabled = false;
                    volumeButton = findViewById(R.id.dynamic6_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();
                } else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.dynamic6_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();
                    final MediaPlayer soundButtonSettings = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    soundButtonSettings.start();
                    Handler mHandler2 = new Handler();
                    mHandler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            soundButtonSettings.release();
                        }
                    }, 200);
                }
            }
        });

        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the shop, by cancel or exit, turns the item layouts back on at once and
                // hides the popup when the 200 ms close animation is over.
                playButtonSound(CareerGame6.this);
                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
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
                playButtonSound(CareerGame6.this);
                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();
                    }
                }, 200);
            }
        });

        shopBuyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame6.this);
                // The item layouts go off first so they cannot be used while the exchange and its
                // shine sequence run; each branch below turns them back on, at once or at the end
                // of the sequence.
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
                // 1000 gold buys 5 diamonds. Example: 2600 gold and 10 diamonds become 1600 and
                // 15, and the shine shows 5; with 999 gold only the not_enough_gold toast appears
                // and nothing changes. Diamonds and gold go to the user's row in two separate
                // updates, each through its own connection.
                if(userGold >= 1000){
                    int exg = 1000;
                    userDiamond = userDiamond+5;
                    userGold = userGold - exg;
                    SQLiteDatabase dbi = databaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("diamond",userDiamond);
                    dbi.update("user_progress",contentValues,"id=?", new String[]{String.valueOf(userId)});
                    dbi.close();

                    dbi = databaseHelper.getWritableDatabase();
                    ContentValues contentValues5 = new ContentValues();
                    contentValues5.put("gold",userGold);
                    dbi.update("user_progress",contentValues5,"id=?", new String[]{String.valueOf(userId)});
                    dbi.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));
                    shineText.setText("5");
                    playPurchaseSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler h = new Handler();
                    // The shine stays up for 1500 ms, then the shop popup plays its close
                    // animation and, 400 ms later, is hidden, the shine animations are cleared and
                    // the item layouts turned back on: 1900 ms in all.
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);
                            shopDiamondLayout.startAnimation(popupCloseAnim);
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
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
                }else{
                    Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                }
            }
        });

        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame6.this);
                // Returns to the career screen and finishes this activity, so the level does not
                // remain under it on the back stack. No progress is written on this path.
                Intent intent = new Intent(getApplicationContext(), CareerModeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame6.this);
                // Both exit buttons go off before the 200 ms close animation so the popup cannot
                // be answered twice; afterwards the overlay is set to GONE, the popup hidden, and
                // cards and pause come back.
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);
                exitLayout.startAnimation(popupCloseAnim);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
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

        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(CareerGame6.this);
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
                // The purchase flow starts only when the mobile or Wi-Fi network reports
                // CONNECTED; otherwise a toast appears. The item layouts go off here and, in this
                // class, are turned back on by d after a diamond200 purchase or when
                // billingResult.a is 1.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                        (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    // İnternet bağlantısı var
                    d_2.a_2 flowParamsBuilder = new d_2.a_2();
                    // The builder gets the first entry of skuDetailsList, filled by the price
                    // query, which asked only for diamond200; the built d_2 goes with the activity
                    // to billingClient.b.
                    flowParamsBuilder.b(skuDetailsList.get(0));
                    d_2 flowParams = flowParamsBuilder.a();
                    billingClient.b(CareerGame6.this, flowParams);
                } else {
                    // İnternet bağlantısı yok
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // setupLevel needs moveText and addPointsText, found above, and must run before the next
        // check: every setupLevel branch assigns totalGold, and a level already completed,
        // completed equal to 1, then pays 5 gold instead. Example: level 3 pays 40 the first time
        // and 5 on a replay.
        setupLevel();
        if (levelCompleted == 1) {
            totalGold = 5;
        }
        /*END OF ITEM INITIALIZATION*/

        /* GENERAL RUNTIME INITIALIZATION OF THE GAME*/
        cardLayout1 = findViewById(R.id.dynamic6_con1);
        cardLayout2 = findViewById(R.id.dynamic6_con2);
        cardLayout3 = findViewById(R.id.dynamic6_con3);
        cardLayout4 = findViewById(R.id.dynamic6_con4);
        cardLayout5 = findViewById(R.id.dynamic6_con5);
        cardLayout6 = findViewById(R.id.dynamic6_con6);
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
        // Three picture names are chosen, one for each pair on the six-card board.
        pickedImages = new String[3];
        List<String> imageIds = new ArrayList<>();
        // radioMode 1 offers 220 names, image1 to image220; any other value offers 199, flag1 to
        // flag199. The names are resolved as drawables later, so each must exist among the app's
        // drawable resources.
        if (radioMode == 1) {
            for (int j = 1; j < 221; j++) {
                imageIds.add("image" + j);
            }
        } else {
            for (int j = 1; j < 200; j++) {
                imageIds.add("flag" + j);
            }
        }

        // Shuffling then taking the first three yields three different names, because the source
        // list holds each name once.
        Collections.shuffle(imageIds);
        for (int k = 0; k < 3; k++) {
            pickedImages[k] = imageIds.get(k);
        }
        cardImage1 = pickedImages[0];
        cardImage2 = pickedImages[1];
        cardImage3 = pickedImages[2];

        // Each chosen name appears twice and the six are shuffled into card order. Both copies of
        // a name are the same String object, which is what lets onCardSelected compare names with
        // ==. Example: picking image17, image4 and image203 might deal image4, image17, image203,
        // image17, image4, image203, so cards 2 and 4 form a pair.
        List<String> pickedImagesList = Arrays.asList(cardImage1, cardImage2, cardImage3, cardImage1, cardImage2, cardImage3);
        Collections.shuffle(pickedImagesList);
        cardImage1 = pickedImagesList.get(0);
        cardImage2 = pickedImagesList.get(1);
        cardImage3 = pickedImagesList.get(2);
        cardImage4 = pickedImagesList.get(3);
        cardImage5 = pickedImagesList.get(4);
        cardImage6 = pickedImagesList.get(5);
        // cardList holds the layouts still in play and is a LinkedList copy, since remove on the
        // fixed-size list from Arrays.asList throws UnsupportedOperationException; onCardSelected
        // removes matched layouts and shuffleAndAnimateCards shuffles it.
        cardList = new LinkedList<>(Arrays.asList(cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6));
        // The back face carries the picture and its name as tag; the indexes of cardBack,
        // cardImage and cardLayout must stay aligned, as each listener below passes its own trio
        // to onCardSelected.
        cardBack1.setTag(cardImage1);
        cardBack2.setTag(cardImage2);
        cardBack3.setTag(cardImage3);
        cardBack4.setTag(cardImage4);
        cardBack5.setTag(cardImage5);
        cardBack6.setTag(cardImage6);
        cardBack1.setImageResource(getResources().getIdentifier(cardImage1, "drawable", getPackageName()));
        cardBack2.setImageResource(getResources().getIdentifier(cardImage2, "drawable", getPackageName()));
        cardBack3.setImageResource(getResources().getIdentifier(cardImage3, "drawable", getPackageName()));
        cardBack4.setImageResource(getResources().getIdentifier(cardImage4, "drawable", getPackageName()));
        cardBack5.setImageResource(getResources().getIdentifier(cardImage5, "drawable", getPackageName()));
        cardBack6.setImageResource(getResources().getIdentifier(cardImage6, "drawable", getPackageName()));
        // The layout is turned off first so a second tap on the same card cannot count as the
        // pair's other half. Fresh animator sets are loaded on every tap, one per face, and both
        // faces get cameraDistance before the flip: the in-set targets the back with the picture,
        // the out-set the front.
        cardLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardLayout1.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront1);
                leftInAnim.setTarget(cardBack1);
                leftInAnim.start();
                leftOutAnim.start();
                // The name passed is read from cardImage1 at tap time, the shuffled name dealt to
                // this slot.
                onCardSelected(CareerGame6.this, cardLayout1, cardFront1, cardBack1, cardImage1);
            }
        });

        // Same sequence as card 1 for slot 2; the layout, faces and cardImage2 must keep the same
        // index.
        cardLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardLayout2.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront2);
                leftInAnim.setTarget(cardBack2);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(CareerGame6.this, cardLayout2, cardFront2, cardBack2, cardImage2);
            }
        });

        cardLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardLayout3.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront3);
                leftInAnim.setTarget(cardBack3);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(CareerGame6.this, cardLayout3, cardFront3, cardBack3, cardImage3);
            }
        });

        cardLayout4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardLayout4.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront4);
                leftInAnim.setTarget(cardBack4);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(CareerGame6.this, cardLayout4, cardFront4, cardBack4, cardImage4);
            }
        });

        cardLayout5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardLayout5.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront5);
                leftInAnim.setTarget(cardBack5);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(CareerGame6.this, cardLayout5, cardFront5, cardBack5, cardImage5);
            }
        });

        // Last of the six matching listeners; a change to the flip or pick sequence has to be made
        // in all six.
        cardLayout6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardLayout6.setEnabled(false);
                final AnimatorSet leftOutAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                final AnimatorSet leftInAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);
                leftOutAnim.setTarget(cardFront6);
                leftInAnim.setTarget(cardBack6);
                leftInAnim.start();
                leftOutAnim.start();
                onCardSelected(CareerGame6.this, cardLayout6, cardFront6, cardBack6, cardImage6);
            }
        });
    }

    /**
     * Each call creates its own player, sets full volume on both channels and releases it 1000 ms
     * later; with sound off nothing is created.
     */
    public final void playPurchaseSound() {
        if (soundEnabled) {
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
     * Receives a billingResult and a purchase list. When billingResult.a is 0 and the list is not
     * null, each purchase whose b() is diamond200 adds 200 diamonds, saves them and runs the same
     * shine sequence as the gold exchange, and a purchase_success toast follows for every purchase
     * in the list. A separate check shows payment_canceled and turns the item layouts back on when
     * billingResult.a is 1.
     */
    @Override
    public void d(e billingResult, List<Purchase> list) {

        Log.e("Purchase List",String.valueOf(list));
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {
                // A purchase with c() false and a() null raises IllegalArgumentException, which
                // ends the loop, so later purchases in the same list are not handled.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                if (purchase.b().equals("diamond200")) {
                    // Example: 15 diamonds become 215 and the shine shows 200; only the diamond
                    // column of the user's row is written.
                    userDiamond += 200;
                    SQLiteDatabase dbi = databaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("diamond", userDiamond);
                    dbi.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                    dbi.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));
                    shineText.setText("200");
                    playPurchaseSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImage.startAnimation(shineImageAnim);
                    shineDiamondImage.startAnimation(shineDiamondAnim);
                    shineText.startAnimation(shineTextAnim);
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);
                            shopDiamondLayout.startAnimation(popupCloseAnim);
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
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
        // Checked on its own rather than as an else, so it runs whatever happened above; both
        // checks cannot match at once, as the same field is compared with 0 and with 1.
        if (billingResult.a == 1){
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            itemDiamondLayout.setEnabled(true);
            itemAdsLayout.setEnabled(true);
        }

    }

    /**
     * Static and given the activity, so listeners and helpers can call it with an explicit
     * instance. Every tap creates a new player, plays it at full volume and posts
     * ReleaseSoundTask6D with that player 500 ms later; with sound off nothing is created.
     */
    public static void playButtonSound(CareerGame6 game) {
        if (game.soundEnabled) {
            final MediaPlayer soundButtonTap = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            soundButtonTap.setVolume(1f, 1f);
            soundButtonTap.start();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new ReleaseSoundTask6D(game, soundButtonTap), 500);
        }
    }

    // Moves, pairs to match, points per match, star thresholds, gold reward and swap mode by level range (the career table of CareerGame12/16)
    public final void setupLevel() {
        // The ranges follow each other without gaps, each branch's lower bound being the previous
        // upper one, so every level from 1 to 510 hits exactly one branch; any levelName of 5 or
        // less takes the first. Above 510 no branch runs and movesLeft, matchesNeeded, pointsGain
        // and totalGold keep their values, 0 on a fresh activity, while moveText still shows
        // movesLeft.
        if (levelName <= 5) {
            setModeZero();
            movesLeft = 6;
            matchesNeeded = 3;
            pointsGain = 10;
            // From level 1 to 12 the marks sit one gain apart around matchesNeeded × pointsGain.
            // Example, level 3: 3 × 10 = 30, so pointMin 20, pointAverage 30, pointMax 40.
            pointMin = (matchesNeeded * pointsGain) - pointsGain;
            pointAverage = (matchesNeeded * pointsGain);
            pointMax = (matchesNeeded * pointsGain) + pointsGain;
            totalGold = 40;

        } else if (levelName > 5 && levelName <= 8) {
            // Levels 6 to 12 switch to bonusMode 1, its value falling 3, 2, 1 across levels 6–8,
            // 9–10 and 11–12 while moves, pairs and gains stay as in levels 1–5.
            setModeOne(3);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsGain = 10;
            pointMin = (matchesNeeded * pointsGain) - pointsGain;
            pointAverage = (matchesNeeded * pointsGain);
            pointMax = (matchesNeeded * pointsGain) + pointsGain;
            totalGold = 40;

        } else if (levelName > 8 && levelName <= 10) {
            setModeOne(2);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsGain = 10;
            pointMin = (matchesNeeded * pointsGain) - pointsGain;
            pointAverage = (matchesNeeded * pointsGain);
            pointMax = (matchesNeeded * pointsGain) + pointsGain;
            totalGold = 40;

        } else if (levelName > 10 && levelName <= 12) {
            setModeOne(1);
            movesLeft = 6;
            matchesNeeded = 3;
            pointsGain = 10;
            pointMin = (matchesNeeded * pointsGain) - pointsGain;
            pointAverage = (matchesNeeded * pointsGain);
            pointMax = (matchesNeeded * pointsGain) + pointsGain;
            totalGold = 40;

        } else if (levelName > 12 && levelName <= 15) {
            setModeZero();
            movesLeft = 8;
            matchesNeeded = 4;
            pointsGain = 12;
            // From level 13 the lowest mark is the full matchesNeeded × pointsGain. Example, level
            // 14: 4 × 12 = 48, so pointMin 48, pointAverage 60, pointMax 72.
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 42;

        } else if (levelName > 15 && levelName <= 18) {
            setModeOne(4);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsGain = 12;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 42;

        } else if (levelName > 18 && levelName <= 20) {
            setModeOne(3);
            movesLeft = 9;
            matchesNeeded = 4;
            pointsGain = 12;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 42;

        } else if (levelName > 20 && levelName <= 23) {
            // bonusMode 2 first appears at levels 21–23, with value 1. Example, level 22: 3 × 12 =
            // 36, giving 36, 48 and 60, with 7 moves and 44 gold.
            setModeTwo(1);
            movesLeft = 7;
            matchesNeeded = 3;
            pointsGain = 12;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 44;

        } else if (levelName > 23 && levelName <= 25) {
            setModeTwo(2);
            movesLeft = 8;
            matchesNeeded = 3;
            pointsGain = 14;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 44;

        } else if (levelName > 25 && levelName <= 28) {
            setModeOne(3);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsGain = 14;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 44;

        } else if (levelName > 28 && levelName <= 32) {
            setModeOne(2);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsGain = 14;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 44;

        } else if (levelName > 32 && levelName <= 40) {
            setModeOne(1);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsGain = 14;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 44;

        } else if (levelName > 40 && levelName <= 45) {
            setModeZero();
            movesLeft = 9;
            matchesNeeded = 5;
            pointsGain = 16;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 46;

        } else if (levelName > 45 && levelName <= 49) {
            setModeOne(5);
            movesLeft = 9;
            matchesNeeded = 5;
            pointsGain = 16;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 46;

        } else if (levelName > 49 && levelName <= 54) {
            setModeOne(3);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsGain = 16;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 46;

        } else if (levelName > 54 && levelName <= 60) {
            setModeTwo(1);
            movesLeft = 8;
            matchesNeeded = 4;
            pointsGain = 16;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 46;

        } else if (levelName > 60 && levelName <= 70) {
            setModeTwo(2);
            movesLeft = 9;
            matchesNeeded = 4;
            pointsGain = 18;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 50;

        } else if (levelName > 70 && levelName <= 75) {
            setModeOne(2);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsGain = 16;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 46;

        } else if (levelName > 75 && levelName <= 85) {
            setModeOne(1);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsGain = 18;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 48;

        } else if (levelName > 85 && levelName <= 90) {
            setModeZero();
            movesLeft = 9;
            matchesNeeded = 6;
            pointsGain = 20;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 50;

        } else if (levelName > 90 && levelName <= 94) {
            setModeOne(6);
            movesLeft = 9;
            matchesNeeded = 6;
            pointsGain = 22;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 52;

        } else if (levelName > 94 && levelName <= 97) {
            setModeOne(4);
            movesLeft = 10;
            matchesNeeded = 6;
            pointsGain = 24;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 52;

        } else if (levelName > 97 && levelName <= 100) {
            setModeOne(3);
            movesLeft = 10;
            matchesNeeded = 6;
            pointsGain = 24;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 54;

        } else if (levelName > 100 && levelName <= 104) {
            setModeTwo(3);
            movesLeft = 10;
            matchesNeeded = 4;
            pointsGain = 30;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 60;

        } else if (levelName > 104 && levelName <= 110) {
            setModeTwo(1);
            movesLeft = 10;
            matchesNeeded = 5;
            pointsGain = 30;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 60;

        } else if (levelName > 110 && levelName <= 115) {
            setModeOne(3);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsGain = 30;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 60;

        } else if (levelName > 115 && levelName <= 120) {
            setModeOne(2);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsGain = 32;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 62;

        } else if (levelName > 120 && levelName <= 130) {
            setModeOne(1);
            movesLeft = 12;
            matchesNeeded = 6;
            pointsGain = 34;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 2);
            totalGold = 64;

        } else if (levelName > 130 && levelName <= 134) {
            setModeTwo(3);
            movesLeft = 10;
            matchesNeeded = 3;
            pointsGain = 36;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            // From level 131 the top mark adds three gains instead of two. Example, level 132: 3 ×
            // 36 = 108, so pointMin 108, pointAverage 144, pointMax 216.
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 64;

        } else if (levelName > 134 && levelName <= 139) {
            setModeOne(2);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsGain = 36;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 64;

        } else if (levelName > 139 && levelName <= 142) {
            setModeOne(1);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsGain = 38;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 66;

        } else if (levelName > 142 && levelName <= 145) {
            setModeTwo(4);
            movesLeft = 12;
            matchesNeeded = 4;
            pointsGain = 40;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 70;

        } else if (levelName > 145 && levelName <= 150) {
            setModeTwo(1);
            movesLeft = 11;
            matchesNeeded = 5;
            pointsGain = 40;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 70;

        } else if (levelName > 150 && levelName <= 155) {
            setModeOne(1);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsGain = 42;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 72;

        } else if (levelName > 155 && levelName <= 160) {
            setModeTwo(1);
            movesLeft = 11;
            matchesNeeded = 6;
            pointsGain = 44;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 72;

        } else if (levelName > 160 && levelName <= 165) {
            setModeTwo(2);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsGain = 48;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 76;

        } else if (levelName > 165 && levelName <= 175) {
            setModeZero();
            movesLeft = 12;
            matchesNeeded = 8;
            pointsGain = 48;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 76;

        } else if (levelName > 175 && levelName <= 178) {
            setModeOne(6);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsGain = 50;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 78;

        } else if (levelName > 178 && levelName <= 182) {
            setModeOne(4);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsGain = 52;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 80;

        } else if (levelName > 182 && levelName <= 185) {
            setModeTwo(3);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsGain = 54;
            pointMin = (matchesNeeded * pointsGain);
            // Some ranges add two gains to the middle mark. Example, level 183: 5 × 54 = 270, so
            // pointMin 270, pointAverage 378, pointMax 432.
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 84;

        } else if (levelName > 185 && levelName <= 190) {
            setModeZero();
            movesLeft = 16;
            matchesNeeded = 9;
            pointsGain = 54;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 84;

        } else if (levelName > 190 && levelName <= 194) {
            setModeTwo(1);
            movesLeft = 12;
            matchesNeeded = 6;
            pointsGain = 54;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 86;

        } else if (levelName > 194 && levelName <= 200) {
            setModeTwo(2);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsGain = 60;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 90;

        } else if (levelName > 200 && levelName <= 205) {
            setModeOne(3);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsGain = 60;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 90;

        } else if (levelName > 205 && levelName <= 210) {
            setModeOne(2);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsGain = 62;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 92;

        } else if (levelName > 210 && levelName <= 215) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsGain = 64;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 96;

        } else if (levelName > 215 && levelName <= 219) {
            setModeTwo(3);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsGain = 64;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 98;

        } else if (levelName > 219 && levelName <= 224) {
            setModeOne(1);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsGain = 66;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 100;

        } else if (levelName > 224 && levelName <= 230) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsGain = 70;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 106;

        } else if (levelName > 230 && levelName <= 234) {
            setModeOne(8);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsGain = 70;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 106;

        } else if (levelName > 234 && levelName <= 238) {
            setModeTwo(1);
            movesLeft = 13;
            matchesNeeded = 8;
            pointsGain = 70;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 106;

        } else if (levelName > 238 && levelName <= 244) {
            setModeTwo(2);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsGain = 72;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 108;

        } else if (levelName > 244 && levelName <= 250) {
            setModeTwo(3);
            movesLeft = 12;
            matchesNeeded = 5;
            pointsGain = 74;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 110;

        } else if (levelName > 250 && levelName <= 256) {
            setModeOne(6);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsGain = 74;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 110;

        } else if (levelName > 256 && levelName <= 263) {
            setModeTwo(3);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsGain = 78;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 116;

        } else if (levelName > 263 && levelName <= 267) {
            setModeOne(4);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsGain = 78;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            // Levels 264–267 add four gains to the top mark. Example, level 265: 9 × 78 = 702, so
            // pointMin 702, pointAverage 858, pointMax 1014.
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 4);
            totalGold = 116;

        } else if (levelName > 267 && levelName <= 274) {
            setModeTwo(4);
            movesLeft = 14;
            matchesNeeded = 5;
            pointsGain = 80;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 120;

        } else if (levelName > 274 && levelName <= 280) {
            setModeOne(1);
            movesLeft = 14;
            matchesNeeded = 8;
            pointsGain = 80;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 120;

        } else if (levelName > 280 && levelName <= 284) {
            setModeOne(3);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsGain = 80;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 120;

        } else if (levelName > 284 && levelName <= 290) {
            setModeTwo(2);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsGain = 84;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 124;

        } else if (levelName > 290 && levelName <= 295) {
            setModeTwo(3);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsGain = 86;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 126;

        } else if (levelName > 295 && levelName <= 300) {
            setModeOne(2);
            movesLeft = 16;
            matchesNeeded = 9;
            pointsGain = 86;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 126;

        } else if (levelName > 300 && levelName <= 306) {
            setModeTwo(4);
            movesLeft = 16;
            matchesNeeded = 6;
            pointsGain = 90;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 130;

        } else if (levelName > 306 && levelName <= 310) {
            setModeOne(1);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsGain = 90;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 4);
            totalGold = 130;

        } else if (levelName > 310 && levelName <= 316) {
            setModeTwo(5);
            movesLeft = 13;
            matchesNeeded = 5;
            pointsGain = 92;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 132;

        } else if (levelName > 316 && levelName <= 320) {
            setModeTwo(1);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsGain = 92;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 132;

        } else if (levelName > 320 && levelName <= 324) {
            setModeTwo(2);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsGain = 94;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 136;

        } else if (levelName > 324 && levelName <= 330) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsGain = 96;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 140;

        } else if (levelName > 330 && levelName <= 334) {
            setModeTwo(1);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsGain = 96;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 4);
            totalGold = 140;

        } else if (levelName > 334 && levelName <= 340) {
            setModeTwo(4);
            movesLeft = 15;
            matchesNeeded = 6;
            pointsGain = 98;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 142;

        } else if (levelName > 340 && levelName <= 344) {
            setModeTwo(2);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsGain = 100;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 4);
            totalGold = 144;

        } else if (levelName > 344 && levelName <= 360) {
            setModeTwo(3);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsGain = 100;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 144;

        } else if (levelName > 360 && levelName <= 364) {
            setModeTwo(4);
            movesLeft = 19;
            matchesNeeded = 8;
            pointsGain = 104;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 150;

        } else if (levelName > 364 && levelName <= 370) {
            setModeTwo(4);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsGain = 108;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 154;

        } else if (levelName > 370 && levelName <= 374) {
            setModeTwo(2);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsGain = 108;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 154;

        } else if (levelName > 374 && levelName <= 380) {
            setModeTwo(5);
            movesLeft = 16;
            matchesNeeded = 6;
            pointsGain = 110;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 160;

        } else if (levelName > 380 && levelName <= 384) {
            setModeTwo(4);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsGain = 112;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 164;

        } else if (levelName > 384 && levelName <= 390) {
            setModeTwo(5);
            movesLeft = 14;
            matchesNeeded = 6;
            pointsGain = 116;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 168;

        } else if (levelName > 390 && levelName <= 394) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsGain = 118;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 170;

        } else if (levelName > 394 && levelName <= 400) {
            setModeTwo(5);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsGain = 120;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 170;

        } else if (levelName > 400 && levelName <= 404) {
            setModeTwo(3);
            movesLeft = 18;
            matchesNeeded = 9;
            pointsGain = 120;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 170;

        } else if (levelName > 404 && levelName <= 410) {
            setModeTwo(6);
            movesLeft = 13;
            matchesNeeded = 6;
            pointsGain = 124;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 172;

        } else if (levelName > 410 && levelName <= 415) {
            setModeTwo(3);
            movesLeft = 17;
            matchesNeeded = 9;
            pointsGain = 124;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 172;

        } else if (levelName > 415 && levelName <= 420) {
            setModeTwo(5);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsGain = 128;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 176;

        } else if (levelName > 420 && levelName <= 424) {
            setModeTwo(4);
            movesLeft = 19;
            matchesNeeded = 9;
            pointsGain = 130;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 178;

        } else if (levelName > 424 && levelName <= 429) {
            setModeTwo(6);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsGain = 130;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 180;

        } else if (levelName > 429 && levelName <= 434) {
            setModeTwo(7);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsGain = 132;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 186;

        } else if (levelName > 434 && levelName <= 440) {
            setModeTwo(5);
            movesLeft = 20;
            matchesNeeded = 9;
            pointsGain = 132;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 186;

        } else if (levelName > 440 && levelName <= 444) {
            setModeTwo(7);
            movesLeft = 17;
            matchesNeeded = 8;
            pointsGain = 132;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 186;

        } else if (levelName > 444 && levelName <= 450) {
            setModeTwo(6);
            movesLeft = 22;
            matchesNeeded = 9;
            pointsGain = 132;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 186;

        } else if (levelName > 450 && levelName <= 460) {
            setModeTwo(7);
            movesLeft = 16;
            matchesNeeded = 8;
            pointsGain = 140;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 190;

        } else if (levelName > 460 && levelName <= 470) {
            setModeTwo(6);
            movesLeft = 24;
            matchesNeeded = 9;
            pointsGain = 140;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 194;

        } else if (levelName > 470 && levelName <= 480) {
            setModeTwo(7);
            movesLeft = 26;
            matchesNeeded = 9;
            pointsGain = 144;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 196;

        } else if (levelName > 480 && levelName <= 490) {
            setModeTwo(8);
            movesLeft = 18;
            matchesNeeded = 8;
            pointsGain = 144;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 196;

        } else if (levelName > 490 && levelName <= 500) {
            setModeTwo(8);
            movesLeft = 28;
            matchesNeeded = 9;
            pointsGain = 150;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + pointsGain;
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 200;

        } else if (levelName > 500 && levelName <= 510) {
            // The last range, levels 501–510, uses value 9 with bonusMode 2, the largest value in
            // the table: 9 × 160 = 1440, so the marks are 1440, 1760 and 1920, with 210 gold.
            setModeTwo(9);
            movesLeft = 28;
            matchesNeeded = 9;
            pointsGain = 160;
            pointMin = (matchesNeeded * pointsGain);
            pointAverage = (matchesNeeded * pointsGain) + (pointsGain * 2);
            pointMax = (matchesNeeded * pointsGain) + (pointsGain * 3);
            totalGold = 210;

        }

        // Shows the level's moves and the per-pair gain with a plus sign, e.g. +10 for levels
        // 1–12.
        moveText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + pointsGain);
    }

    /**
     * Sets bonusMode 1 and stores its value in bonusValueOne; bonusValueTwo keeps whatever it
     * held.
     */
    public final void setModeOne(int value) {
        bonusMode = 1;
        bonusValueOne = value;
    }

    /**
     * Sets bonusMode 2 and stores its value in bonusValueTwo; bonusValueOne keeps whatever it
     * held.
     */
    public final void setModeTwo(int value) {
        bonusMode = 2;
        bonusValueTwo = value;
    }

    /**
     * Only resets bonusMode; both stored values are left as they were.
     */
    public final void setModeZero() {
        bonusMode = 0;
    }

    /**
     * Requests a rewarded ad with a default AdRequest for the class's ad unit; the result goes to
     * AdLoadCallback6, which is given the activity. In this class it is called only once
     * initialization of the ads SDK completes.
     */
    private void loadRewardedAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedAd.load(this, AD_UNIT_ID_B, requestBuilder.build(), new AdLoadCallback6(this));
    }

    /**
     * Each reward callback raises rewardCount. The first three add 3 moves, e.g. 0 moves become 3,
     * hide the level-failed popup and overlay and turn the cards back on; the shown diamond figure
     * goes from 1 to 3 to 5, and the third reward instead greys out and disables the item layouts.
     * A fourth or later call changes only rewardCount.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        if (++rewardCount <= 3) {
            movesLeft += 3;
            moveText.setText(String.valueOf(movesLeft));
            levelFailedLayout.setVisibility(View.GONE);
            darkenLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);
            switch (rewardCount) {
                case 1:
                    diamondCountText.setText("3");
                    break;
                case 2:
                    diamondCountText.setText("5");
                    break;
                case 3:
                    itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    itemDiamondLayout.setEnabled(false);
                    itemAdsLayout.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Records each tap and judges a pair on every second one. Odd clickCount stores the first
     * pick; even clickCount freezes the board, spends a move and compares names, then resets
     * clickCount to 0. A match removes both layouts from cardList and counts a pair; reaching
     * matchesNeeded ends the level through one of two delayed paths, while using the last move
     * short of it posts RoundStarter. A mismatch only posts CardRevealRunnable. Nothing here turns
     * the board back on; that is left to the posted runnables.
     */
    public static void onCardSelected(final CareerGame6 game, ConstraintLayout layout, ImageView front, ImageView back, String cardName) {
        game.clickCount++;
        Log.e("hamle", String.valueOf(game.clickCount));
        // A first pick stores its name and views for the comparison; secondPickName is cleared so
        // the name from the last pair is not reused.
        if (game.clickCount % 2 == 1) {
            game.firstPickName = cardName;
            game.secondPickName = "";
            Log.e("birinciSecim", cardName);

            game.firstCardLayout = layout; // İlk seçilen karta ait ConstraintLayout
            game.firstCardFront = front;
            game.firstCardBack = back;
            Log.e("birinciCard",String.valueOf(game.firstCardBack));
        } else if (game.clickCount % 2 == 0) {
            // The board and pause are frozen before anything else so a third card cannot be turned
            // while this pair is judged.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);
            // A move is spent on every completed pair, matched or not. Example: level 3 starts
            // with 6 moves; the third pair picked leaves 3.
            game.movesLeft--;
            game.wrongMoves++;
            game.moveText.setText(String.valueOf(game.movesLeft));
            game.secondPickName = cardName;
            Log.e("ikinciSecim", cardName);

            game.secondCardLayout = layout; // İkinci seçilen karta ait ConstraintLayout
            game.secondCardFront = front;
            game.secondCardBack = back;
            Log.e("ikinciCard",String.valueOf(game.secondCardBack));
            if (game.secondPickName != "") {
                // Identity comparison works here because both cards of a pair were dealt the same
                // String object in onCreate, while different pairs hold different objects.
                if (game.firstPickName == game.secondPickName) {
                    Log.e("listRandom",String.valueOf(game.cardList));
                    // Removing both layouts keeps cardList to the cards still face down, which
                    // shuffleAndAnimateCards moves; the list shrinks 6, 4, 2 as pairs are found,
                    // always by two.
                    game.cardList.remove(game.firstCardLayout);
                    game.cardList.remove(game.secondCardLayout);
                    Log.e("New listRandom",String.valueOf(game.cardList));
                    game.matchedPairs++;
                    // On every match the runnable posted at 800 ms comes first and TurnEndRunnable
                    // follows at 1045 ms; the end-of-level runnables below are scheduled after
                    // both.
                    Handler h = new Handler();
                    h.postDelayed(new ScorePopRunnable(game), 800);
                    Handler handclp = new Handler();
                    handclp.postDelayed(new TurnEndRunnable(game), 1045);
                    // The match-target check comes before the moves check, so a last needed pair
                    // found with the last move ends the level instead of posting RoundStarter.
                    if (game.matchedPairs == game.matchesNeeded) {
                        game.remainingCount = game.movesLeft;
                        // With moves left, CareerScoreUpdater runs at 1500 ms and
                        // Career6ResultLauncher at 3800 ms. Example: three pairs found in three
                        // turns at level 3 leave remainingCount 3.
                        if (game.remainingCount > 0) {
                            Handler h30 = new Handler();
                            h30.postDelayed(new CareerScoreUpdater(game), 1500);
                            Handler bRHand = new Handler();
                            bRHand.postDelayed(new Career6ResultLauncher(game), 3800);

                        } else {
                            // ScorePopRunnable adds the last pair's points at 800 ms; the totals are saved after it.
                            Handler saveHand = new Handler();
                            saveHand.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: 200 gold and a level paying 40 become 240. Gold and
                                    // diamonds go to the user's row, then user_level and
                                    // user_points go to every level_progress row with the stored
                                    // game mode, each update through its own connection.
                                    game.userPoints = game.userPoints + game.levelScore;
                                    game.userGold = game.userGold + game.totalGold;
                                    SQLiteDatabase dbi = game.databaseHelper.getWritableDatabase();
                                    ContentValues c1Values = new ContentValues();
                                    c1Values.put("gold", game.userGold);
                                    c1Values.put("diamond", game.userDiamond);
                                    dbi.update("user_progress", c1Values, "id=?", new String[]{String.valueOf(game.userId)});
                                    dbi.close();
                                    SQLiteDatabase db3 = game.databaseHelper.getWritableDatabase();
                                    ContentValues contentValues2 = new ContentValues();
                                    contentValues2.put("user_level",game.userLevel);
                                    contentValues2.put("user_points",game.userPoints);
                                    db3.update("level_progress",contentValues2,"game_mode=?", new String[]{String.valueOf(game.progressGameMode)});
                                    db3.close();
                                }
                            }, 1500);
                            Handler bRHand2 = new Handler();
                            // Career6ResultRelauncher runs at 2000 ms, 500 ms after the save, so
                            // the totals are already written when it starts.
                            bRHand2.postDelayed(new Career6ResultRelauncher(game), 2000);

                        }
                    } else if (game.movesLeft == 0) {
                        // Matches still short of the target and no moves left: the board stays
                        // frozen and RoundStarter runs after 1500 ms.
                        game.setCardsEnabled(false);
                        Handler bRHand3 = new Handler();
                        bRHand3.postDelayed(new RoundStarter(game), 1500);
                    }
                } else {
                    Handler errorClean = new Handler();
                    // A mismatch schedules CardRevealRunnable at 1300 ms; the move was already
                    // spent above, and this branch checks neither the target nor the remaining
                    // moves.
                    errorClean.postDelayed(new CardRevealRunnable(game), 1300);
                }
            }
            // Resetting here keeps clickCount at 0 or 1, so the next tap is a first pick and
            // setCardsEnabled sees no card waiting.
            game.clickCount = 0;
        }
    }

    // Swaps the positions of shuffled pairs of the remaining cards
    public static void shuffleAndAnimateCards(CareerGame6 game, int pairCount) {
        Log.e("listRandomCon Size", String.valueOf(game.cardList.size()));
        // pairCount pairs need twice as many cards; the list is shuffled first so the pairs
        // swapped are drawn at random from the cards still in play.
        int slotCount = pairCount * 2;
        Collections.shuffle(game.cardList);
        // When enough cards remain, only pairCount pairs swap; otherwise every remaining card is
        // paired off. Example: pairCount 3 needs 6 slots, met only while all six cards remain;
        // after one match 4 cards are left and the else branch swaps both pairs. cardList only
        // ever loses two layouts at a time, so its size stays even and i + 1 stays in range.
        if(slotCount <= game.cardList.size()) {
            for (int i = 0; i < slotCount; i += 2) {
                game.cardSlots[i] = (ConstraintLayout) game.cardList.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.cardList.get(i + 1);
                Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
                // Positions are read with getX and getY, which include the current translation,
                // and truncated to int, e.g. 100.7 becomes 100; the raw translations are kept for
                // the targets below.
                int firstX = (int) game.cardSlots[i].getX();
                int firstY = (int) game.cardSlots[i].getY();
                int secondX = (int) game.cardSlots[i + 1].getX();
                int secondY = (int) game.cardSlots[i + 1].getY();
                float firstTransX = game.cardSlots[i].getTranslationX();
                float firstTransY = game.cardSlots[i].getTranslationY();
                float secondTransX = game.cardSlots[i + 1].getTranslationX();
                float secondTransY = game.cardSlots[i + 1].getTranslationY();

                // The delta carries the first card onto the second's place, and the second gets
                // the negative. Example: firstX 100 and secondX 400 with no translation give delta
                // 300; the first animates translationX to 300 and stands at 400, the second to
                // -300 and stands at 100. Cards already offset by earlier swaps keep that offset
                // in their targets.
                float firstDeltaX = secondX - firstX;
                float firstDeltaY = secondY - firstY;

                // Animate the view to its next position
                ObjectAnimator firstTranslationXAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", firstTransX + firstDeltaX);
                // All four animators run 1000 ms and start together, so each pair trades places in
                // one second.
                firstTranslationXAnimator.setDuration(1000);
                firstTranslationXAnimator.start();
                ObjectAnimator firstTranslationYAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", firstTransY + firstDeltaY);
                firstTranslationYAnimator.setDuration(1000);
                firstTranslationYAnimator.start();
                ObjectAnimator secondTranslationXAnimator = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationX", -(firstDeltaX - secondTransX));
                secondTranslationXAnimator.setDuration(1000);
                secondTranslationXAnimator.start();
                ObjectAnimator secondTranslationYAnimator = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationY", -(firstDeltaY - secondTransY));
                secondTranslationYAnimator.setDuration(1000);
                secondTranslationYAnimator.start();

                // End listeners get the slot index and the partner's original coordinate; the
                // first card's listeners get secondX and secondY, the second card's firstX and
                // firstY.
                firstTranslationXAnimator.addListener(new ItemXResetListener(game, i, secondX));
                firstTranslationYAnimator.addListener(new ItemYSetListener(game, i, secondY));
                secondTranslationXAnimator.addListener(new CardXShiftListener(game, i, firstX));
                secondTranslationYAnimator.addListener(new CardYShiftListener(game, i, firstY));
            }
        }else{
            // Same swap as above for every remaining pair, with a second set of listener classes
            // receiving the same arguments.
            for (int i = 0; i < game.cardList.size(); i += 2) {
                game.cardSlots[i] = (ConstraintLayout) game.cardList.get(i);
                game.cardSlots[i + 1] = (ConstraintLayout) game.cardList.get(i + 1);
                Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
                Log.e("cl[i+1]", String.valueOf(game.cardSlots[i + 1]));
                Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
                int firstX = (int) game.cardSlots[i].getX();
                int firstY = (int) game.cardSlots[i].getY();
                int secondX = (int) game.cardSlots[i + 1].getX();
                int secondY = (int) game.cardSlots[i + 1].getY();
                float firstTransX = game.cardSlots[i].getTranslationX();
                float firstTransY = game.cardSlots[i].getTranslationY();
                float secondTransX = game.cardSlots[i + 1].getTranslationX();
                float secondTransY = game.cardSlots[i + 1].getTranslationY();

                float firstDeltaX = secondX - firstX;
                float firstDeltaY = secondY - firstY;

                // Animate the view to its next position
                ObjectAnimator firstTranslationXAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", firstTransX + firstDeltaX);
                firstTranslationXAnimator.setDuration(1000);
                firstTranslationXAnimator.start();
                ObjectAnimator firstTranslationYAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", firstTransY + firstDeltaY);
                firstTranslationYAnimator.setDuration(1000);
                firstTranslationYAnimator.start();
                ObjectAnimator secondTranslationXAnimator = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationX", -(firstDeltaX - secondTransX));
                secondTranslationXAnimator.setDuration(1000);
                secondTranslationXAnimator.start();
                ObjectAnimator secondTranslationYAnimator = ObjectAnimator.ofFloat(game.cardSlots[i + 1], "translationY", -(firstDeltaY - secondTransY));
                secondTranslationYAnimator.setDuration(1000);
                secondTranslationYAnimator.start();

                firstTranslationXAnimator.addListener(new SetXEndListener(game, i, secondX));
                firstTranslationYAnimator.addListener(new SetYOffsetEndListener(game, i, secondY));
                secondTranslationXAnimator.addListener(new Game6CardXSetter(game, i, firstX));
                secondTranslationYAnimator.addListener(new Game6CardYSetter(game, i, firstY));
            }
        }
        // CareerGame6EnableTask is posted at 1001 ms, one millisecond after the 1000 ms swaps end.
        Handler h4 = new Handler();
        h4.postDelayed(new CareerGame6EnableTask(game), 1001);

    }

    /**
     * super is not called, so the back key opens the exit popup instead of finishing the activity;
     * cards and pause are frozen and the exit buttons enabled until the player answers.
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
     * The lifecycle overrides only forward to the superclass; no game state is saved on pause or
     * restored on resume, and runnables already posted to handlers are not removed here.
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
