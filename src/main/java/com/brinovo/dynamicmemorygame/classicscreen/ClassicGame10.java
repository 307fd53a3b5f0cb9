/*
 * Runs one level of a ten-card memory game. onCreate reads the player's balances and this mode's
 * progress rows from SQLite, sets the level rules through setupLevel, deals five random faces
 * twice across ten slots and wires every button and card. Each card click flips the card and hands
 * it to onCardSelected. That method pairs the odd and even picks, spends a move per pair and posts
 * delayed tasks for scoring, the round end or the result screen. Shared fields such as
 * selectionCount, movesLeft, matchedPairs and remainingCards link these steps, and setCardsEnabled
 * locks the board while popups or pair checks run. Side paths trade 1000 gold for 5 diamonds, buy
 * 200 diamonds with the result arriving in d, and give three extra moves per rewarded ad; gold and
 * diamond changes are written back to user_progress.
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

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.classic.callbacks.Classic10AdLoader;
import app.classic.callbacks.ClassicGame10ScoreTask;
import app.classic.callbacks.DelayedRevealTask;
import app.classic.callbacks.RoundScoreTask;
import app.classic.callbacks.OpenResultTask;
import app.classic.callbacks.ClassicGame10ResultLauncher;
import app.classic.callbacks.GameStartRunnable;
import app.classic.callbacks.StartRoundTask;
import app.classic.callbacks.PlayerReleaser10A;
import app.classic.callbacks.MediaReleaseGame10A;
import app.career.levels.LevelDao;
import app.career.levels.GameDatabaseHelper;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;
import app.career.model.GameResult;
import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.ClassicModeActivity;
import com.brinovo.dynamicmemorygame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity is also the listener for d, which it overrides from c.a.a.a.f, and for
 * onUserEarnedReward. So one instance owns the board state and the balances those callbacks
 * change. Fields are public, and static helpers such as onCardSelected, setBuyMoneyButtonEnabled
 * and playButtonSound reach them through their game argument instead of this.
 */
public class ClassicGame10 extends AppCompatActivity implements c.a.a.a.f, OnUserEarnedRewardListener {

    //initializing variables

    public TextView scoreText, moveText, addPointsText, levelText, lifeText, priceText;
    public TextView shineText, diamondText, diamondCountText;
    /**
     * Incremented by onCardSelected on every second pick, matched or not, so it counts completed
     * pair attempts rather than misses only.
     */
    public int wrongAttempts = 0;
    public boolean volumeOn = true;
    /**
     * firstSelectedValue and secondSelectedValue hold the face names of the current pick pair.
     * gameMode is copied from the last level_progress row read in onCreate and is the key used
     * when the final-pair save updates level_progress.
     */
    public String volumeSetting, firstSelectedValue, secondSelectedValue, gameMode;
    /**
     * Per-slot face names. cardFace1 to cardFace5 first hold the five chosen faces, then all ten
     * are reassigned from the shuffled doubled list. Each chosen name therefore sits in two slots,
     * and both slots reference the same String object.
     */
    public String cardFace1, cardFace2, cardFace3, cardFace4, cardFace5, cardFace6, cardFace7, cardFace8, cardFace9, cardFace10;
    public ImageView firstCardFront, secondCardFront;
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, cardFront9, cardFront10;
    /**
     * The views named cardBack receive the face drawable and the face-name tag, while the
     * out-animator of a click targets the cardFront view. The face the player sees after a flip is
     * therefore a cardBack view.
     */
    public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9, cardBack10;
    public ImageView shineImage, shineDiamondImage, lowEnergyImage;
    public ImageView firstCardBack, secondCardBack;
    public String[] cardFaceNames;
    /**
     * Slots not matched yet. It is a LinkedList copy so that onCardSelected can remove both slots
     * of a matched pair from it.
     */
    public List<Object> remainingCards;
    /**
     * Level rules written by setupLevel. movesLeft counts down once per pair attempt, pairsToMatch
     * is the match count that ends the level, and penaltyA to penaltyC are multiples of gridSize.
     * levelGoldBonus starts at 0, gets its band value in setupLevel and becomes 5 in onCreate when
     * the level was already completed.
     */
    public int movesLeft, pairsToMatch, gridSize, penaltyA, penaltyB, penaltyC, levelGoldBonus = 0, zeroCounter = 0, previousRoundPoints;
    /**
     * Picks since the last completed pair. It is 1 after a first card and briefly 2 on the second,
     * then onCardSelected resets it to 0. setCardsEnabled reads its parity to keep a lone turned
     * card disabled.
     */
    public int selectionCount = 0;
    /**
     * Replaced by the SKU query callback in onCreate. The buy-money click builds its flow from
     * element 0, so the list needs an entry before that click.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    /**
     * earnedPoints is added, together with gridSize, to userPoints when the last pair is found
     * with no moves left. finalMovesLeft records movesLeft at the moment the last pair is matched.
     */
    public int earnedPoints = 0, finalMovesLeft;
    /**
     * rewardCount counts rewarded-ad callbacks in this level and caps their effect at three.
     * adCount is read from the Reklam preferences and only decides the background in onCreate.
     */
    public int rewardCount = 0, adCount;
    /**
     * Matched pairs so far. It is compared with pairsToMatch after each match to decide whether
     * the level ends; misses never lower it.
     */
    public int matchedPairs = 0;
    public int levelPoints;
    /**
     * Holds the object built in onCreate. It sends the query through c there, and the buy-money
     * click starts a flow through b with it.
     */
    public c.a.a.a.a_2 billingClient;
    public RewardedAd rewardedAd;
    public ImageButton cancelEnergyButton;
    public ImageButton pauseButton, shopCancelButton, shopExitButton, buyGoldButton;
    public ImageButton buyMoneyButton, exitYesButton, exitNoButton;
    public ImageButton settingsCancelButton, settingsExitButton, volumeButton;
    public ConstraintLayout cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6, cardSlot7, cardSlot8, cardSlot9, cardSlot10;
    public ConstraintLayout rootLayout, shopDiamondLayout, exitLayout;
    public ConstraintLayout shineLayout, dimLayout;
    public ConstraintLayout secondSelectedLayout, firstSelectedLayout;
    public ConstraintLayout bottomDiamondLayout, bottomAdsLayout;
    public ConstraintLayout diamondItemLayout, adsItemLayout, levelFailedLayout;
    public ConstraintLayout settingsLayout;
    public Animation wobbleAnim, darkenAnim, levelCompletedAnim, pointsAnim, scaleAnim, popupAnim, popupCloseAnim, shineImageAnim, shineDiamondAnim, shineTextAnim;
    public SharedPreferences adPrefs, radioPrefs;
    public SharedPreferences volumePrefs;
    public SharedPreferences.Editor volumeEditor;
    public String modeTag = "Classic10", levelTag, gameModeName, userName;
    /**
     * Camera distance copied onto both card views before each flip. It is scaled by screen
     * density, so a density of 2.0 gives 16000; larger values flatten the perspective of the
     * rotation.
     */
    public float cameraDistance;
    /**
     * Values from the intent, from the last LevelData of levelList, from the last level_progress
     * row and from the last user_progress row. userRowId is the id used in every user_progress
     * update in this class.
     */
    public int levelId, userId, levelNumber, levelCompleted, userLevel, levelGoal, levelTime, levelMoves, levelPairs, levelLocked, userPoints, userGold, userDiamonds, userRowId;
    /**
     * Face-set choice read from the RadioButton preferences. The value 1, also the default, builds
     * the pool from image names; any other value builds it from flag names.
     */
    public int radioMode;
    // Level Database Values
    public LevelData levelData;
    public ArrayList<LevelData> levelList;
    public ArrayList<LevelSnapshot> levelProgressList;
    public ArrayList<GameResult> userProgressList;
    // SQLite database helper
    public GameDatabaseHelper databaseHelper;

    //starting the game

    @Override
    public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            // Hide the status bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Set the content view
            setContentView(R.layout.activity_dynamic_game10);

            // Keep the screen on during the game
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Set immersive mode UI flags
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            // Initialize UI components
            buyMoneyButton = findViewById(R.id.dynamic10_shop_buy_money_button);
            priceText = findViewById(R.id.dynamic10_price_text2);
            // The buy button starts disabled with the hover drawable, the same look
            // setBuyMoneyButtonEnabled gives for false. It stays that way until the listener below
            // sees a result whose field a is 0.
            buyMoneyButton.setEnabled(false);
            buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);

// Initialize the BillingClient

        c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
        // Kept in a field because the SKU query callback and the buy-money click both need it
        // after onCreate returns.
        billingClient = client;
        // The listener passed to d has two entry points. b enables the buy button only when its
        // result's field a is 0, and then sends the SKU query. Any other value, or a call to a,
        // leaves the button disabled.
        client.d(new c.a.a.a.c_2() {
                    @Override
                    public void b(c.a.a.a.e responseCode) {
                        if (responseCode.a == 0) {
                            ClassicGame10.setBuyMoneyButtonEnabled(ClassicGame10.this, true);
                            ArrayList<String> skuList = new ArrayList<>();
                            skuList.add("diamond200");
                            // Only one id is queried. The list is copied before it goes into
                            // params.b, so later changes to skuList would not reach the query.
                            // params gets "inapp" in a and this copy in b before it is passed to
                            // c.
                            ArrayList<String> skuListCopy = new ArrayList<>(skuList);

                            // Query SKU details
                            c.a.a.a.a_2 billingClient = ClassicGame10.this.billingClient;
                            c.a.a.a.g params = new c.a.a.a.g();
                            params.a = "inapp";
                            params.b = skuListCopy;

                            billingClient.c(params, new c.a.a.a.h() {
                                @Override
                                public void a(c.a.a.a.e billingResult, List<SkuDetails> skuDetailsList) {
                                    // Each returned entry is checked by its b() value. Only the
                                    // entry equal to "diamond200" writes its a() value into
                                    // priceText, so without such an entry the price text keeps its
                                    // layout value.
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.b();
                                        String price = skuDetails.a();
                                        if ("diamond200".equals(sku)) {
                                            ClassicGame10.this.priceText.setText(price);
                                        }
                                    }
                                    // The whole returned list replaces the field. The buy-money
                                    // click later builds its flow from element 0 of this list.
                                    ClassicGame10.this.skuDetailsList = skuDetailsList;
                                    Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
                                }
                            });
                        } else {
                            ClassicGame10.setBuyMoneyButtonEnabled(ClassicGame10.this, false);
                        }
                    }

                    @Override
                    public void a() {
                        // a disables the button as well, so the button is enabled only after b has
                        // seen a result with a equal to 0.
                        ClassicGame10.setBuyMoneyButtonEnabled(ClassicGame10.this, false);
                    }
                });


    // Initialize AdMob
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus)
                {

                }
            });
            // When this initialize call completes, an ad request is built and a rewarded ad is
            // loaded. Classic10AdLoader, built with this activity, is passed as the callback that
            // receives the load result.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    ClassicGame10 game = ClassicGame10.this;
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    RewardedAd.load(game, "ca-app-pub-0000000000000000/0000000000",
                            adRequestBuilder.build(), new Classic10AdLoader(game));
                }
            });

            // Initialize other UI components

            rootLayout = findViewById(R.id.dynamic10_cl_base);
            exitLayout = findViewById(R.id.dynamic10_cl_exit);
            // The exit dialog starts hidden. onBackPressed shows it, and exitNoButton hides it
            // again after its close delay.
            exitLayout.setVisibility(View.GONE);
            exitYesButton = findViewById(R.id.dynamic10_exit_yes);
            exitNoButton = findViewById(R.id.dynamic10_exit_no);
            levelText = findViewById(R.id.dynamic10_txt_level);
            lifeText = findViewById(R.id.dynamic10_txt_life);



            shineLayout = findViewById(R.id.dynamic10_shine_cl);
            shineLayout.setVisibility(View.GONE);// Set visibility to GONE initially

            // Get references to the shine-related ImageView, diamond ImageView, and shinetext TextView
            shineImage = findViewById(R.id.dynamic10_shine_image);
            shineDiamondImage = findViewById(R.id.dynamic10_shine_diamond);
            shineText = findViewById(R.id.dynamic10_shine_text);

            shopDiamondLayout = findViewById(R.id.dynamic10_shopDiamond_main);
            shopDiamondLayout.setVisibility(View.GONE);// Set visibility to GONE initially

            shopCancelButton = findViewById(R.id.dynamic10_shopDiamond_cancel);
            shopExitButton = findViewById(R.id.dynamic10_shopDiamond_exit);
            buyGoldButton = findViewById(R.id.dynamic10_shop_buy_gold_button);

            settingsLayout = findViewById(R.id.dynamic10_settings_main);
            settingsLayout.setVisibility(View.GONE);// Set visibility to GONE initially

            settingsCancelButton = findViewById(R.id.dynamic10_settings_cancel);
            settingsExitButton = findViewById(R.id.dynamic10_settings_exit);
            volumeButton = findViewById(R.id.dynamic10_volume_button);

            // pauseButton opens settings. The settings popup, the exit dialog and every second
            // card pick disable it.
            pauseButton = findViewById(R.id.dynamic10_pauseButton);

            dimLayout = findViewById(R.id.dynamic10_cl_karartma);
            dimLayout.setVisibility(View.INVISIBLE);// Set visibility to INVISIBLE initially

            // The two item layouts are disabled during shop purchases and after the third reward.
            // This class changes only their enabled state and their background.
            diamondItemLayout = findViewById(R.id.dynamic10_cl_item_diamond);
            adsItemLayout = findViewById(R.id.dynamic10_cl_item_ads);

            // Get a reference to the level failed ConstraintLayout
            levelFailedLayout = findViewById(R.id.dynamic10_level_failed);
            levelFailedLayout.setVisibility(View.GONE);// Set visibility to GONE initially

            // Get a reference to the low energy image
            lowEnergyImage = findViewById(R.id.dynamic10_low_energy);
            lowEnergyImage.setBackgroundResource(R.drawable.energy_low);

            // Get references to the scoreTextView, moveTextView, addPointsTextView, cancelEnergyButton
            scoreText = findViewById(R.id.dynamic10_textViewScore);// Initialize scoreTextView reference
            scoreText.setText("0");// Initialize scoreTextView text
            moveText = findViewById(R.id.dynamic10_textViewMove);// Initialize moveTextView reference

            addPointsText = findViewById(R.id.dynamic10_textViewAddPoints);// Initialize addPointsTextView reference
            // setupLevel later fills this view with "+" and gridSize, so level 5 shows "+10".
            addPointsText.setVisibility(View.INVISIBLE);// Set visibility to INVISIBLE initially
            cancelEnergyButton = findViewById(R.id.dynamic10_cancel_energy);// Initialize cancelEnergyButton reference

            // Get references to the diamond layouts and text views
            bottomDiamondLayout = findViewById(R.id.dynamic10_item_bottom_cl_diamond);
            bottomAdsLayout = findViewById(R.id.dynamic10_item_bottom_cl_ads);
            // diamondText shows the player's diamond total. It is set after user_progress is read
            // and after each purchase. diamondCountText is a separate value that only rewards
            // change.
            diamondText = findViewById(R.id.dynamic10_your_diamond_text);
            diamondCountText = findViewById(R.id.dynamic10_textDiamond);
            // Starts at "1". onUserEarnedReward changes it to "3" after the first reward and to
            // "5" after the second.
            diamondCountText.setText("1");

            // Reklam holds the counter under reklamSayisi. This activity reads the counter but
            // never writes it.
            adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE); // Initialize adPrefs reference
            adPrefs.edit();
            adCount = adPrefs.getInt("reklamSayisi", 0); // Read the ad counter
            // Every fourth counter value picks a random background: values leaving remainder 3,
            // such as 3, 7 or 11. All other values keep the layout's own background.
            if (adCount % 4 == 3) {
                ArrayList<String> bgList = new ArrayList<>();

                // i runs from 1 to 7 and the name uses i + 2, so the candidates are different_bg3
                // through different_bg9, seven names in all.
                for (int i = 1; i < 8; i++) {
                    String bgStr = "different_bg" + (i + 2);
                    bgList.add(bgStr);
                }
                Log.e("bgList", String.valueOf(bgList));
                // Shuffling and then taking element 0 picks one name at random. getIdentifier
                // returns 0 when no drawable has that name.
                Collections.shuffle(bgList);
                String bgStr = bgList.get(0);
                Log.e("bgStr", String.valueOf(bgStr));
                int resource = ClassicGame10.this.getResources().getIdentifier(bgStr, "drawable", getPackageName());
                rootLayout.setBackgroundResource(resource);
            }
            // Load and Set Volume Settings
            volumePrefs = getSharedPreferences("Volume", Context.MODE_PRIVATE);
            volumeEditor = volumePrefs.edit();
            // The setting is stored as a string. The default "true" means sound is on until the
            // player turns it off. parseBoolean treats anything other than a case-insensitive
            // "true" as off.
            volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
            volumeOn = Boolean.parseBoolean(volumeSetting);
            // The icon follows the loaded value: volumebuttonhover for on and volumeoffhover for
            // off, the same pair the volume toggle uses.
            if (volumeOn)
            {
                volumeButton.setImageResource(R.drawable.volumebuttonhover);
            }
            else

            {
                volumeButton.setImageResource(R.drawable.volumeoffhover);
            }

            // Load and Set Radio Button Settings
            radioPrefs = getSharedPreferences("RadioButton", Context.MODE_PRIVATE);
            radioPrefs.edit();
            radioMode = radioPrefs.getInt("radioMode", 1);

            // The entry sound plays 500 ms after onCreate, and volumeOn is read only when the
            // runnable fires. A toggle made within that time therefore decides whether it plays.
            // The player is handed to PlayerReleaser10A, posted 1500 ms after playback starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (volumeOn) {
                        MediaPlayer levelEntrySound = MediaPlayer.create(ClassicGame10.this.getApplicationContext(), R.raw.level_entry2);
                        levelEntrySound.setVolume(1.0f, 1.0f);
                        levelEntrySound.start();
                        new Handler().postDelayed(new PlayerReleaser10A(ClassicGame10.this, levelEntrySound), 1500);
                    }
                }
            }, 500);

            // Load and Set Animations
            darkenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
            // All popup, shine and score animations are loaded once here and reused by the
            // handlers below.
            levelCompletedAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
            pointsAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
            scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
            wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
            popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
            popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
            shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
            shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
            shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);
            // Scaled by density so the flip perspective matches across screens. Each card click
            // copies this value onto both of its views.
            this.cameraDistance = 8000.0F * getResources().getDisplayMetrics().density;
            // Get level data from the intent
            Intent intent = getIntent();
            // Precondition: the starting Intent must carry a serialized LevelData under "nesne".
            // Without it the cast yields null, and the next line throws.
            levelData = (LevelData) intent.getSerializableExtra("nesne");
            levelId = levelData.id;
            // levelNumber drives setupLevel and the level label. levelCompleted decides the gold
            // bonus override after setupLevel.
            levelNumber = levelData.levelName;
            levelCompleted = levelData.completed;
            levelLocked = levelData.locked;
            // gameModeName is the only filter of the level_progress query below. If the extra is
            // absent, String.valueOf turns the null into the text "null", and that text is used in
            // the query.
            gameModeName = getIntent().getStringExtra("game_mode");
            // Initialize database helper and load level list
            databaseHelper = new GameDatabaseHelper(this);
            // Classic levels are looked up with levelNumber + 1. The loop further down copies
            // fields only from the last entry returned.
            levelList = (new LevelDao()).getClassicLevels(databaseHelper, levelNumber + 1);
            // Create an empty ArrayList and a SQLiteDatabase object for reading the user_progress table
            ArrayList<GameResult> userProgressList = new ArrayList<>();

            // The helper's database is opened, read and closed for user_progress, then opened
            // again for level_progress. Each block closes its own cursor and database before the
            // next block starts.
            SQLiteDatabase db = this.databaseHelper.getWritableDatabase();


// Execute a raw query to get all rows from the user_progress table
            String query = "SELECT * FROM user_progress";
            // Every user_progress row is read. The loop after both queries keeps only the last
            // row, so with several rows the last one wins, and with none the balances stay 0 and
            // userName stays null.
            Cursor cursor = db.rawQuery(query, null);

// Iterate over the cursor and create GameResult objects for each row
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a column the table lacks, so id, user_name, gold
                // and diamond must all exist in user_progress for these reads to work.
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                // This local userName shadows the field of the same name. The field is assigned
                // only in the loop over userProgressList.
                String userName = cursor.getString(cursor.getColumnIndex("user_name"));
                int goldValue = cursor.getInt(cursor.getColumnIndex("gold"));
                int diamondValue = cursor.getInt(cursor.getColumnIndex("diamond"));

                // Create a GameResult object with the retrieved data
                GameResult userProgressData = new GameResult(id, userName, goldValue, diamondValue);

                // Add the GameResult object to the ArrayList
                userProgressList.add(userProgressData);
            }

// Close the database connection
            cursor.close();
            db.close();

// Assign the ArrayList of GameResult objects to the userProgressList variable
            this.userProgressList = userProgressList;

            ArrayList<LevelSnapshot> dataList = new ArrayList<>();
            SQLiteDatabase progressDb = databaseHelper.getWritableDatabase();
            // Binding gameModeName through ? keeps it out of the SQL text. Only rows of this mode
            // are returned.
            Cursor progressCursor = progressDb.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                    new String[]{String.valueOf(gameModeName)});

            while (progressCursor.moveToNext()) {

                // Retrieve values from the cursor for the desired row
                int id = progressCursor.getInt(progressCursor.getColumnIndex("id"));
                // These locals shadow the gameMode, userName, userLevel and userPoints fields.
                // Only gameMode and userPoints reach the fields, in the loop over
                // levelProgressList.
                String gameMode = progressCursor.getString(progressCursor.getColumnIndex("game_mode"));
                String userName = progressCursor.getString(progressCursor.getColumnIndex("user_name"));
                int userLevel = progressCursor.getInt(progressCursor.getColumnIndex("user_level"));
                int userPoints = progressCursor.getInt(progressCursor.getColumnIndex("user_points"));

                // Create a LevelSnapshot object with the retrieved data
                LevelSnapshot levelSnapshot = new LevelSnapshot(id, gameMode, userName, userLevel, userPoints);

                // Add the LevelSnapshot object to the ArrayList
                dataList.add(levelSnapshot);
            }

// Close the database connection
            progressCursor.close();
            progressDb.close();
// Assign the ArrayList of LevelSnapshot objects to the levelProgressList variable
            levelProgressList = dataList;


            // Iterate through the userProgressList to retrieve user data
            for (GameResult result : this.userProgressList) {
                // The values are assigned inside the loop, so the fields end with the last row's
                // values. With an empty list they keep their defaults.
                userRowId = result.id;
                userName = result.userName;
                userGold = result.gold;
                userDiamonds = result.diamond;
            }

// Set the user's diamond count to the text view
            diamondText.setText(String.valueOf(userDiamonds));

// Iterate through the levelList to retrieve level data
            for (LevelData level : levelList) {
                // Each entry overwrites these fields, so only the last LevelData from
                // getClassicLevels remains. Note the pairings: levelGoal takes completed,
                // levelTime takes stars, levelMoves takes points and levelPairs takes locked.
                userId = level.id;
                userLevel = level.levelName;
                levelGoal = level.completed;
                levelTime = level.stars;
                levelMoves = level.points;
                levelPairs = level.locked;
                levelTag = level.activity;
            }

// Iterate through the levelProgressList to retrieve levelProgress data
            for (LevelSnapshot snapshot : levelProgressList) {
                // gameMode and userPoints end with the last matching level_progress row. The
                // final-pair save in onCardSelected adds to this userPoints and uses this gameMode
                // as the update key.
                gameMode = snapshot.gameMode;
                userPoints = snapshot.userPoints;
            }

// Set the user's level to the text view
            levelText.setText(String.valueOf(levelNumber));

            // Show unlimited lives
            lifeText.setText("\u221e");

            // Set Listeners for Buttons
            pauseButton.setOnClickListener(new View.OnClickListener() {
                // Opening settings first locks the board and the pause button, so no card can be
                // picked while the popup is up. The cancel and exit handlers undo both after their
                // close delay. The volume button is enabled and shown here and hidden again on
                // close.
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);

                    // Disable all card slots
                    ClassicGame10.this.setCardsEnabled(false);

                    // Disable the pause button while the settingsLayout is open
                    ClassicGame10.this.pauseButton.setEnabled(false);

                    // Enable the settings buttons
                    ClassicGame10.this.settingsCancelButton.setEnabled(true);
                    ClassicGame10.this.settingsExitButton.setEnabled(true);
                    ClassicGame10.this.volumeButton.setEnabled(true);
                    ClassicGame10.this.volumeButton.setVisibility(View.VISIBLE);
                    // Show the dim layout and open the settingsLayout with an animation
                    ClassicGame10.this.dimLayout.setVisibility(View.VISIBLE);
                    ClassicGame10.this.settingsLayout.startAnimation(ClassicGame10.this.popupAnim);
                    ClassicGame10.this.settingsLayout.setVisibility(View.VISIBLE);
                }
            });
            // Both settings buttons are disabled at once so that a second tap cannot queue another
            // close. The popup is hidden only after 200 ms, so popupCloseAnim plays on the
            // still-visible layout first.
            settingsCancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    ClassicGame10.this.settingsCancelButton.setEnabled(false);
                    ClassicGame10.this.settingsExitButton.setEnabled(false);
                    // The value returned by GameUtils.startAnimationWithHandler is used to post
                    // the hide step 200 ms later.
                    GameUtils.startAnimationWithHandler(ClassicGame10.this.settingsLayout, ClassicGame10.this.popupCloseAnim)
                            .postDelayed(new Runnable() {
                                public void run() {
                                    ClassicGame10.this.dimLayout.setVisibility(View.INVISIBLE);
                                    ClassicGame10.this.settingsLayout.setVisibility(View.GONE);
                                    ClassicGame10.this.settingsLayout.clearAnimation();
                                    ClassicGame10.this.pauseButton.setEnabled(true);
                                    // setCardsEnabled(true) enables all ten slots, except a first
                                    // pick that is still waiting for its partner.
                                    ClassicGame10.this.setCardsEnabled(true);
                                    // The settings buttons are disabled again and the volume
                                    // button is hidden. The next pauseButton click enables and
                                    // shows them again.
                                    ClassicGame10.this.settingsCancelButton.setEnabled(false);
                                    ClassicGame10.this.settingsExitButton.setEnabled(false);
                                    // Hide the volume button
                                    ClassicGame10.this.volumeButton.setVisibility(View.GONE);
                                }
                            }, 200);
                }
            });
            // Runs the same close sequence as settingsCancelButton. This button does not leave the
            // level.
            settingsExitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    ClassicGame10.this.settingsCancelButton.setEnabled(false);
                    ClassicGame10.this.settingsExitButton.setEnabled(false);
                    GameUtils.startAnimationWithHandler(ClassicGame10.this.settingsLayout, ClassicGame10.this.popupCloseAnim)
                            .postDelayed(new Runnable() {
                                public void run() {
                                    ClassicGame10.this.dimLayout.setVisibility(View.INVISIBLE);
                                    ClassicGame10.this.settingsLayout.setVisibility(View.GONE);
                                    ClassicGame10.this.settingsLayout.clearAnimation();
                                    ClassicGame10.this.pauseButton.setEnabled(true);
                                    ClassicGame10.this.setCardsEnabled(true);
                                    ClassicGame10.this.settingsCancelButton.setEnabled(false);
                                    ClassicGame10.this.settingsExitButton.setEnabled(false);
                                    // Hide the volume button
                                    ClassicGame10.this.volumeButton.setVisibility(View.GONE);
                                }
                            }, 200);
                }
            });
            // The toggle flips volumeOn, swaps the icon and stores the new value under
            // volumeSettings, the same key onCreate reads. Only switching sound on plays a click;
            // switching it off is silent.
            volumeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ClassicGame10.this.volumeOn) {
                        ClassicGame10.this.volumeOn = false;
                        ClassicGame10.this.volumeButton = findViewById(R.id.dynamic10_volume_button);
                        ClassicGame10.this.volumeButton.setImageResource(R.drawable.volumeoffhover);
                        ClassicGame10.this.volumeEditor.putString("volumeSettings", String.valueOf(ClassicGame10.this.volumeOn));
                        // commit() writes synchronously, so the setting is stored before the click
                        // returns.
                        ClassicGame10.this.volumeEditor.commit();
                    } else {
                        ClassicGame10.this.volumeOn = true;
                        ClassicGame10.this.volumeButton = findViewById(R.id.dynamic10_volume_button);
                        ClassicGame10.this.volumeButton.setImageResource(R.drawable.volumebuttonhover);
                        ClassicGame10.this.volumeEditor.putString("volumeSettings", String.valueOf(ClassicGame10.this.volumeOn));
                        ClassicGame10.this.volumeEditor.commit();

                        // This player is released 200 ms after it starts. Release stops playback,
                        // so any part of the sound after that point is not heard.
                        final MediaPlayer nln_button = MediaPlayer.create(ClassicGame10.this.getApplicationContext(), R.raw.nln_button);

                        nln_button.start();
                        new Handler()
                                .postDelayed(new Runnable() {
                                    public void run() {
                                        nln_button.release();
                                    }
                                }, 200);
                    }
                }
            });
            // Closing the shop enables both item layouts at once. The shop is hidden 200 ms later,
            // after the close animation. shopExitButton repeats these same steps.
            shopCancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    ClassicGame10.this.diamondItemLayout.setEnabled(true);
                    ClassicGame10.this.adsItemLayout.setEnabled(true);
                    GameUtils.startAnimationWithHandler(ClassicGame10.this.shopDiamondLayout, ClassicGame10.this.popupCloseAnim)
                            .postDelayed(new Runnable() {
                                public void run() {
                                    ClassicGame10.this.shopDiamondLayout.setVisibility(View.GONE);
                                    ClassicGame10.this.shopDiamondLayout.clearAnimation();
                                }
                            }, 200);
                }
            });
            shopExitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    ClassicGame10.this.diamondItemLayout.setEnabled(true);
                    ClassicGame10.this.adsItemLayout.setEnabled(true);
                    GameUtils.startAnimationWithHandler(ClassicGame10.this.shopDiamondLayout, ClassicGame10.this.popupCloseAnim)
                            .postDelayed(new Runnable() {
                                public void run() {
                                    ClassicGame10.this.shopDiamondLayout.setVisibility(View.GONE);
                                    ClassicGame10.this.shopDiamondLayout.clearAnimation();
                                }
                            }, 200);
                }
            });
            // Both item layouts stay disabled for the whole exchange. They are enabled again at
            // once when gold is short, or about 1.9 s later, after the 1500 ms shine and the 400
            // ms close.
            buyGoldButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    ClassicGame10.this.diamondItemLayout.setEnabled(false);
                    ClassicGame10.this.adsItemLayout.setEnabled(false);

                    // Check if the user has enough gold to buy diamonds
                    if (ClassicGame10.this.userGold >= 1000) {
                        // Add 5 diamonds to the user's balance and subtract 1000 gold
                        ClassicGame10.this.userDiamonds += 5;
                        // Exactly 1000 gold is enough and leaves 0. Example: 1500 gold and 2
                        // diamonds become 500 gold and 7 diamonds.
                        ClassicGame10.this.userGold -= 1000;

                        // Update the user's balance in the database
                        GameDatabaseHelper databaseHelper = ClassicGame10.this.databaseHelper;
                        int id = ClassicGame10.this.userRowId;
                        int diamonds = ClassicGame10.this.userDiamonds;


                        // Diamonds and gold go to the same user_progress row in two separate
                        // updates, each with its own open and close. The fields are changed before
                        // either write runs.
                        SQLiteDatabase db = databaseHelper.getWritableDatabase();

                        ContentValues values = new ContentValues();

                        values.put("diamond", diamonds);

                        String whereClause = "id=?";
                        String[] whereArgs = {String.valueOf(id)};

                        // db.update returns the count of changed rows, which is not checked. A
                        // userRowId with no matching row changes nothing in the table.
                        db.update("user_progress", values, whereClause, whereArgs);

                        db.close();
                        GameDatabaseHelper dbHelper = ClassicGame10.this.databaseHelper;
                        int goldRowId = ClassicGame10.this.userRowId;
                        int gold = ClassicGame10.this.userGold;

                        SQLiteDatabase goldDb = dbHelper.getWritableDatabase();

                        ContentValues goldValues = new ContentValues();

                        goldValues.put("gold", gold);

                        String goldWhereClause = "id=?";
                        String[] goldWhereArgs = {String.valueOf(goldRowId)};

                        goldDb.update("user_progress", goldValues, goldWhereClause, goldWhereArgs);

                        goldDb.close();
                        // Update the diamond count and show an animation
                        ClassicGame10.this.diamondText.setText(String.valueOf(ClassicGame10.this.userDiamonds));
                        // The shine overlay shows the amount just gained: "5" here and "200" in d.
                        ClassicGame10.this.shineText.setText("5");
                        ClassicGame10.this.playItemBoughtSound();
                        // The overlay is made visible before its three animations start. It is
                        // hidden again in the step posted after 1500 ms.
                        ClassicGame10.this.shineLayout.setVisibility(View.VISIBLE);
                        ClassicGame10.this.shineImage.startAnimation(ClassicGame10.this.shineImageAnim);
                        ClassicGame10.this.shineDiamondImage.startAnimation(ClassicGame10.this.shineDiamondAnim);
                        // The shine text's handler posts the shop close after 1500 ms, and the
                        // shop close posts its cleanup 400 ms after that. The item layouts are
                        // enabled again only in that last step.
                        GameUtils.startAnimationWithHandler(ClassicGame10.this.shineText, ClassicGame10.this.shineTextAnim).postDelayed(new Runnable() {
                            public void run() {
                                ClassicGame10.this.shineLayout.setVisibility(View.GONE);
                                GameUtils.startAnimationWithHandler(ClassicGame10.this.shopDiamondLayout, ClassicGame10.this.popupCloseAnim)
                                        .postDelayed(new Runnable() {
                                            public void run() {
                                                ClassicGame10.this.shopDiamondLayout.setVisibility(View.GONE);
                                                ClassicGame10.this.shopDiamondLayout.clearAnimation();
                                                ClassicGame10.this.shineImage.clearAnimation();
                                                ClassicGame10.this.shineText.clearAnimation();
                                                ClassicGame10.this.diamondItemLayout.setEnabled(true);
                                                ClassicGame10.this.adsItemLayout.setEnabled(true);
                                            }
                                        }, 400);
                            }
                        }, 1500);
                    } else {
                        // Show a toast message indicating that the user does not have enough gold
                        Toast.makeText(ClassicGame10.this.getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                        ClassicGame10.this.diamondItemLayout.setEnabled(true);
                        ClassicGame10.this.adsItemLayout.setEnabled(true);
                    }
                }
            });
            // Leaving starts ClassicModeActivity and finishes this one. This path writes nothing
            // to the database, so progress in the current level is not saved here.
            exitYesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    // Go back to the classic mode screen
                    Intent intent = new Intent(ClassicGame10.this.getApplicationContext(), ClassicModeActivity.class);
                    startActivity(intent);
                    // Finish the current activity
                    ClassicGame10.this.finish();
                }
            });
            exitNoButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    // Both exit buttons are disabled at once so that repeated taps cannot stack
                    // closes. onBackPressed enables them again when the dialog reopens.
                    ClassicGame10.this.exitYesButton.setEnabled(false);
                    ClassicGame10.this.exitNoButton.setEnabled(false);
                    GameUtils.startAnimationWithHandler(ClassicGame10.this.exitLayout, ClassicGame10.this.popupCloseAnim)
                            .postDelayed(new Runnable() {
                                public void run() {
                                    ClassicGame10.this.exitYesButton.setEnabled(false);
                                    ClassicGame10.this.exitNoButton.setEnabled(false);
                                    // dimLayout goes GONE here, while the settings close sets it
                                    // INVISIBLE. Either way it no longer shows over the board.
                                    ClassicGame10.this.dimLayout.setVisibility(View.GONE);
                                    ClassicGame10.this.exitLayout.clearAnimation();
                                    ClassicGame10.this.exitLayout.setVisibility(View.GONE);
                                    ClassicGame10.this.setCardsEnabled(true);
                                    ClassicGame10.this.pauseButton.setEnabled(true);
                                }
                            }, 200);
                }
            });
            buyMoneyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Play the button click sound
                    ClassicGame10.playButtonSound(ClassicGame10.this);
                    ClassicGame10.this.diamondItemLayout.setEnabled(false);
                    ClassicGame10.this.adsItemLayout.setEnabled(false);
                    // Check if the device is connected to the internet
                    ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getNetworkInfo(0) and getNetworkInfo(1) ask for the mobile and Wi-Fi network
                    // types. The purchase goes ahead when either one is connected, and a null for
                    // a type counts as not connected.
                    NetworkInfo mobile = connManager.getNetworkInfo(0);
                    NetworkInfo wifi = connManager.getNetworkInfo(1);
                    if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED)
                            && (wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED)) {
                        // Neither mobile data nor wifi is connected
                        Log.e("Internet Connection", "Internet Connection Failed");
                        Toast.makeText(ClassicGame10.this.getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                    } else {
                        // Start the purchase flow for the first SKU
                        c.a.a.a.d_2.a_2 billingFlowParamsBuilder = new c.a.a.a.d_2.a_2();
                        billingFlowParamsBuilder.b(ClassicGame10.this.skuDetailsList.get(0));
                        c.a.a.a.d_2 billingFlowParams = billingFlowParamsBuilder.a();
                        ClassicGame10.this.billingClient.b(ClassicGame10.this, billingFlowParams);
                    }
                }
            });

            // Set up the level
            setupLevel();
            // This check must run after setupLevel, which has just set levelGoldBonus. Replaying a
            // completed level, one whose completed value is 1, replaces the bonus with 5, so level
            // 5 pays 5 gold instead of 30.
            if (levelCompleted == 1) {
                levelGoldBonus = 5;
            }

            // Initializing the cards important parts
            cardSlot1 = findViewById(R.id.dynamic10_con1);
            cardSlot2 = findViewById(R.id.dynamic10_con2);
            cardSlot3 = findViewById(R.id.dynamic10_con3);
            cardSlot4 = findViewById(R.id.dynamic10_con4);
            cardSlot5 = findViewById(R.id.dynamic10_con5);
            cardSlot6 = findViewById(R.id.dynamic10_con6);
            cardSlot7 = findViewById(R.id.dynamic10_con7);
            cardSlot8 = findViewById(R.id.dynamic10_con8);
            cardSlot9 = findViewById(R.id.dynamic10_con9);
            cardSlot10 = findViewById(R.id.dynamic10_con10);

// Initializing the cards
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

            // Initialize card face names
            cardFaceNames = new String[5];
            // Creating array list for selecting random card faces
            ArrayList<String> cardFaceList = new ArrayList<>();
            // i is advanced to the value addNumberedName returns. With radioMode 1 the loop stops
            // once i reaches 221, otherwise once it reaches 200. The list it builds is the pool of
            // face names.
            int i = 1;
            if (radioMode == 1) {
                while (i < 221) {
                    i = GameUtils.addNumberedName("image", i, cardFaceList, i, 1);
                }
            } else {
                while (i < 200) {
                    i = GameUtils.addNumberedName("flag", i, cardFaceList, i, 1);
                }
            }

            // Loop through a list of card faces and select 5 random faces to use for the game
            Collections.shuffle(cardFaceList);
            // After the shuffle, the first five names become this level's faces. The pool must
            // hold at least five names, or get(j) throws.
            for (int j = 0; j < 5; j++) {
                cardFaceNames[j] = cardFaceList.get(j);
            }
            // The five faces stay in cardFace1 to cardFace5 only long enough to build the doubled
            // list below.
            cardFace1 = cardFaceNames[0];
            cardFace2 = cardFaceNames[1];
            cardFace3 = cardFaceNames[2];
            cardFace4 = cardFaceNames[3];
            cardFace5 = cardFaceNames[4];
            // Combine the selected card faces with copies of them to create a set of 10 cards
            List<String> cards = Arrays.asList(cardFace1, cardFace2, cardFace3, cardFace4, cardFace5,
                    cardFace1, cardFace2, cardFace3, cardFace4, cardFace5);
            // Shuffle the set of cards to randomize their order
            Collections.shuffle(cards);
            // Assign the shuffled card faces to their corresponding variables
            cardFace1 = cards.get(0);
            // Slots 1 to 10 take the faces in shuffled order, so a list starting [f3, f1, f5, f3]
            // puts the same face in slots 1 and 4. Shuffle works on the Arrays.asList list because
            // it sets elements in place.
            cardFace2 = cards.get(1);
            cardFace3 = cards.get(2);
            cardFace4 = cards.get(3);
            cardFace5 = cards.get(4);
            cardFace6 = cards.get(5);
            cardFace7 = cards.get(6);
            cardFace8 = cards.get(7);
            cardFace9 = cards.get(8);
            cardFace10 = cards.get(9);
            // Arrays.asList gives a fixed-size list whose remove throws. The slots are therefore
            // copied into a LinkedList that onCardSelected can shrink.
            remainingCards = new LinkedList<>(Arrays.asList(cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5,
                    cardSlot6, cardSlot7, cardSlot8, cardSlot9, cardSlot10));

            // Set the tags of the card backs to the randomly selected card faces
            cardBack1.setTag(cardFace1);
            // Each face-bearing view records its face name as a tag. The click handlers pass the
            // cardFace fields to onCardSelected, not these tags.
            cardBack2.setTag(cardFace2);
            cardBack3.setTag(cardFace3);
            cardBack4.setTag(cardFace4);
            cardBack5.setTag(cardFace5);
            cardBack6.setTag(cardFace6);
            cardBack7.setTag(cardFace7);
            cardBack8.setTag(cardFace8);
            cardBack9.setTag(cardFace9);
            cardBack10.setTag(cardFace10);

            // Face names are turned into drawable ids at runtime by name lookup. A name with no
            // drawable gives id 0.
            int resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace1, "drawable", getPackageName());
            cardBack1.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace2, "drawable", getPackageName());
            cardBack2.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace3, "drawable", getPackageName());
            cardBack3.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace4, "drawable", getPackageName());
            cardBack4.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace5, "drawable", getPackageName());
            cardBack5.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace6, "drawable", getPackageName());
            cardBack6.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace7, "drawable", getPackageName());
            cardBack7.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace8, "drawable", getPackageName());
            cardBack8.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace9, "drawable", getPackageName());
            cardBack9.setImageResource(resource1);
            resource1 = ClassicGame10.this.getResources().getIdentifier(cardFace10, "drawable", getPackageName());
            cardBack10.setImageResource(resource1);



            // Each slot click first disables its own slot, so the same card cannot be picked twice
            // in one pair. It then inflates fresh animators, sets the camera distance on both
            // views and flips before passing the slot to onCardSelected. The other nine handlers
            // repeat this with their own views and face fields.
            cardSlot1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot1.setEnabled(false);
                    // The animators are inflated on every click, so a new click never reuses one
                    // that is still running from an earlier flip.
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack1.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront1.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront1);
                    // playFlip receives the in-animator together with cardBack, and the
                    // out-animator was already aimed at cardFront on the line above.
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack1, cardFlipLeftOutAnimation);

                    // onCardSelected runs in the same click as the flip, so pair matching does not
                    // wait for the animation to finish.
                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot1, ClassicGame10.this.cardFront1, ClassicGame10.this.cardBack1, ClassicGame10.this.cardFace1);

                }
            });
            cardSlot2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot2.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack2.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront2.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront2);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack2, cardFlipLeftOutAnimation);

                    // Same sequence as slot 1. The bare cardFace2 here refers to the same field as
                    // ClassicGame10.this.cardFace2.
                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot2, ClassicGame10.this.cardFront2, ClassicGame10.this.cardBack2, cardFace2);
                }
            });
            cardSlot3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot3.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack3.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront3.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront3);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack3, cardFlipLeftOutAnimation);
                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot3, ClassicGame10.this.cardFront3, ClassicGame10.this.cardBack3, cardFace3);
                }
            });
            cardSlot4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot4.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack4.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront4.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront4);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack4, cardFlipLeftOutAnimation);

                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot4, ClassicGame10.this.cardFront4, ClassicGame10.this.cardBack4, ClassicGame10.this.cardFace4);
                }
            });
            cardSlot5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot5.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack5.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront5.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront5);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack5, cardFlipLeftOutAnimation);

                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot5, ClassicGame10.this.cardFront5, ClassicGame10.this.cardBack5, ClassicGame10.this.cardFace5);
                }
            });
            cardSlot6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot6.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack6.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront6.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront6);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack6, cardFlipLeftOutAnimation);

                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot6, ClassicGame10.this.cardFront6, ClassicGame10.this.cardBack6, ClassicGame10.this.cardFace6);
                }
            });
            cardSlot7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot7.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack7.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront7.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront7);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack7, cardFlipLeftOutAnimation);

                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot7, ClassicGame10.this.cardFront7, ClassicGame10.this.cardBack7, ClassicGame10.this.cardFace7);
                }
            });
            cardSlot8.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot8.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack8.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront8.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront8);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack8, cardFlipLeftOutAnimation);


                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot8, ClassicGame10.this.cardFront8, ClassicGame10.this.cardBack8, ClassicGame10.this.cardFace8);
                }
            });
            cardSlot9.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot9.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack9.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront9.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront9);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack9, cardFlipLeftOutAnimation);

                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot9, ClassicGame10.this.cardFront9, ClassicGame10.this.cardBack9, ClassicGame10.this.cardFace9);
                }
            });
            cardSlot10.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClassicGame10.this.cardSlot10.setEnabled(false);
                    AnimatorSet cardFlipLeftOutAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_out);
                    AnimatorSet cardFlipLeftInAnimation = (AnimatorSet)AnimatorInflater.loadAnimator(ClassicGame10.this.getApplicationContext(), R.animator.card_flip_left_in);
                    ClassicGame10.this.cardBack10.setCameraDistance(cameraDistance);
                    ClassicGame10.this.cardFront10.setCameraDistance(cameraDistance);
                    cardFlipLeftOutAnimation.setTarget(ClassicGame10.this.cardFront10);
                    GameUtils.playFlip(cardFlipLeftInAnimation, ClassicGame10.this.cardBack10, cardFlipLeftOutAnimation);

                    onCardSelected(ClassicGame10.this, ClassicGame10.this.cardSlot10, ClassicGame10.this.cardFront10, ClassicGame10.this.cardBack10, ClassicGame10.this.cardFace10);
                }
            });

        }



    // Level difficulty settings by level number; levels above 200 keep the previous values
    public final void setupLevel() {
        // The branches test ranges of levelNumber in order, and levels of 10 or below, including 0
        // or negative values, take the first one. Example for level 5: movesLeft 10, pairsToMatch
        // 3, gridSize 10, penalties 30, 40 and 60, gold bonus 30.
        if (levelNumber <= 10) {
            movesLeft = 10;
            pairsToMatch = 3;
            gridSize = 10;
            penaltyA = 3 * gridSize;
            penaltyB = (3 * gridSize) + gridSize;
            penaltyC = (3 * gridSize) + (3 * gridSize);
            levelGoldBonus = 30;
        } else if (levelNumber > 10 && levelNumber <= 15) {
            // Example for level 12: movesLeft 9 and gridSize 12, giving penaltyA 36, penaltyB 24 +
            // 36 = 60 and penaltyC 72, with a bonus of 32.
            movesLeft = 9;
            pairsToMatch = 3;
            gridSize = 12;
            penaltyA = 3 * gridSize;
            penaltyB = (2 * gridSize) + (3 * gridSize);
            penaltyC = (3 * gridSize) + (3 * gridSize);
            levelGoldBonus = 32;
        } else if (levelNumber > 15 && levelNumber <= 20) {
            movesLeft = 8;
            pairsToMatch = 3;
            gridSize = 14;
            penaltyA = 3 * gridSize;
            penaltyB = (3 * gridSize) + gridSize;
            penaltyC = (3 * gridSize) + (2 * gridSize);
            levelGoldBonus = 34;
        } else if (levelNumber > 20 && levelNumber <= 25) {
            // Levels 21 to 25 give only 6 moves for 3 pairs. Here penaltyA is twice gridSize: 32,
            // then 48 for penaltyB and 64 for penaltyC.
            movesLeft = 6;
            pairsToMatch = 3;
            gridSize = 16;
            penaltyA = (3 * gridSize) - gridSize;
            penaltyB = (3 * gridSize);
            penaltyC = (3 * gridSize) + gridSize;
            levelGoldBonus = 36;
        } else if (levelNumber > 25 && levelNumber <= 35) {
            // From level 26 the pair target rises to 4 and moves jump back up to 12. Example for
            // level 30: gridSize 18, penalties 72, 108 and 144, bonus 40.
            movesLeft = 12;
            pairsToMatch = 4;
            gridSize = 18;
            penaltyA = (4 * gridSize);
            penaltyB = (4 * gridSize) + (2 * gridSize);
            penaltyC = (4 * gridSize) + (4 * gridSize);
            levelGoldBonus = 40;
        } else if (levelNumber > 35 && levelNumber <= 40) {
            movesLeft = 11;
            pairsToMatch = 4;
            gridSize = 20;
            penaltyA = (4 * gridSize);
            penaltyB = (4 * gridSize) + (2 * gridSize);
            penaltyC = (4 * gridSize) + (4 * gridSize);
            levelGoldBonus = 42;
        } else if (levelNumber > 40 && levelNumber <= 45) {
            movesLeft = 10;
            pairsToMatch = 4;
            gridSize = 22;
            penaltyA = (4 * gridSize);
            penaltyB = (2 * gridSize) + (4 * gridSize);
            penaltyC = (3 * gridSize) + (4 * gridSize);
            levelGoldBonus = 44;
        } else if (levelNumber > 45 && levelNumber <= 50) {
            movesLeft = 9;
            pairsToMatch = 4;
            gridSize = 24;
            penaltyA = (4 * gridSize);
            penaltyB = (4 * gridSize) + (gridSize);
            penaltyC = (4 * gridSize) + (2 * gridSize);
            levelGoldBonus = 46;
        } else if (levelNumber > 50 && levelNumber <= 55) {
            movesLeft = 8;
            pairsToMatch = 4;
            gridSize = 26;
            penaltyA = (4 * gridSize);
            penaltyB = (4 * gridSize) + (gridSize);
            penaltyC = (4 * gridSize) + (2 * gridSize);
            levelGoldBonus = 46;
        } else if (levelNumber > 55 && levelNumber <= 60) {
            movesLeft = 7;
            pairsToMatch = 4;
            gridSize = 28;
            penaltyA = (4 * gridSize);
            penaltyB = (4 * gridSize) + (gridSize);
            penaltyC = (2 * gridSize) + (4 * gridSize);
            levelGoldBonus = 48;
        } else if (levelNumber > 60 && levelNumber <= 70) {
            // Levels 61 to 70 need 5 pairs with 14 moves. Example for level 65: gridSize 30,
            // penalties 150, 210 and 270, bonus 50.
            movesLeft = 14;
            pairsToMatch = 5;
            gridSize = 30;
            penaltyA = (5 * gridSize);
            penaltyB = (2 * gridSize) + (5 * gridSize);
            penaltyC = (4 * gridSize) + (5 * gridSize);
            levelGoldBonus = 50;
        } else if (levelNumber > 70 && levelNumber <= 75) {
            movesLeft = 13;
            pairsToMatch = 5;
            gridSize = 32;
            penaltyA = (5 * gridSize);
            penaltyB = (2 * gridSize) + (5 * gridSize);
            penaltyC = (4 * gridSize) + (5 * gridSize);
            levelGoldBonus = 52;
        } else if (levelNumber > 75 && levelNumber <= 80) {
            movesLeft = 12;
            pairsToMatch = 5;
            gridSize = 34;
            penaltyA = (5 * gridSize);
            penaltyB = (2 * gridSize) + (5 * gridSize);
            penaltyC = (3 * gridSize) + (5 * gridSize);
            levelGoldBonus = 54;
        } else if (levelNumber > 80 && levelNumber <= 85) {
            movesLeft = 10;
            pairsToMatch = 5;
            gridSize = 36;
            penaltyA = (5 * gridSize);
            penaltyB = (5 * gridSize) + (gridSize);
            penaltyC = (3 * gridSize) + (5 * gridSize);
            levelGoldBonus = 54;
        } else if (levelNumber > 85 && levelNumber <= 90) {
            movesLeft = 8;
            pairsToMatch = 5;
            gridSize = 38;
            penaltyA = (5 * gridSize);
            penaltyB = (5 * gridSize) + (gridSize);
            penaltyC = (2 * gridSize) + (5 * gridSize);
            levelGoldBonus = 56;
        } else if (levelNumber > 90 && levelNumber <= 100) {
            // Levels 91 to 100 need 6 pairs with 16 moves. gridSize 40 gives penalties 240, 320
            // and 400, with a bonus of 60.
            movesLeft = 16;
            pairsToMatch = 6;
            gridSize = 40;
            penaltyA = (6 * gridSize);
            penaltyB = (2 * gridSize) + (6 * gridSize);
            penaltyC = (4 * gridSize) + (6 * gridSize);
            levelGoldBonus = 60;
        } else if (levelNumber > 100 && levelNumber <= 105) {
            movesLeft = 14;
            pairsToMatch = 6;
            gridSize = 42;
            penaltyA = (6 * gridSize);
            penaltyB = (2 * gridSize) + (6 * gridSize);
            penaltyC = (4 * gridSize) + (6 * gridSize);
            levelGoldBonus = 62;
        } else if (levelNumber > 105 && levelNumber <= 110) {
            movesLeft = 13;
            pairsToMatch = 6;
            gridSize = 44;
            penaltyA = (6 * gridSize);
            penaltyB = (2 * gridSize) + (6 * gridSize);
            penaltyC = (4 * gridSize) + (6 * gridSize);
            levelGoldBonus = 64;
        } else if (levelNumber > 110 && levelNumber <= 115) {
            movesLeft = 12;
            pairsToMatch = 6;
            gridSize = 46;
            penaltyA = (6 * gridSize);
            penaltyB = (2 * gridSize) + (6 * gridSize);
            penaltyC = (3 * gridSize) + (6 * gridSize);
            levelGoldBonus = 64;
        } else if (levelNumber > 115 && levelNumber <= 120) {
            movesLeft = 10;
            pairsToMatch = 6;
            gridSize = 48;
            penaltyA = (6 * gridSize);
            penaltyB = (6 * gridSize) + (gridSize);
            penaltyC = (3 * gridSize) + (6 * gridSize);
            levelGoldBonus = 66;
        } else if (levelNumber > 120 && levelNumber <= 125) {
            movesLeft = 9;
            pairsToMatch = 6;
            gridSize = 46;
            penaltyA = (6 * gridSize);
            penaltyB = (6 * gridSize) + (gridSize);
            penaltyC = (2 * gridSize) + (6 * gridSize);
            levelGoldBonus = 64;
        } else if (levelNumber > 125 && levelNumber <= 135) {
            // Levels 126 to 135 need 8 pairs with 17 moves. gridSize 48 gives penalties 384, 480
            // and 624, with a bonus of 66.
            movesLeft = 17;
            pairsToMatch = 8;
            gridSize = 48;
            penaltyA = (8 * gridSize);
            penaltyB = (2 * gridSize) + (8 * gridSize);
            penaltyC = (5 * gridSize) + (8 * gridSize);
            levelGoldBonus = 66;
        } else if (levelNumber > 135 && levelNumber <= 140) {
            movesLeft = 15;
            pairsToMatch = 8;
            gridSize = 50;
            penaltyA = (8 * gridSize);
            penaltyB = (2 * gridSize) + (8 * gridSize);
            penaltyC = (4 * gridSize) + (8 * gridSize);
            levelGoldBonus = 68;
        } else if (levelNumber > 140 && levelNumber <= 145) {
            movesLeft = 13;
            pairsToMatch = 8;
            gridSize = 52;
            penaltyA = (8 * gridSize);
            penaltyB = (2 * gridSize) + (8 * gridSize);
            penaltyC = (4 * gridSize) + (8 * gridSize);
            levelGoldBonus = 70;
        } else if (levelNumber > 145 && levelNumber <= 150) {
            movesLeft = 12;
            pairsToMatch = 8;
            gridSize = 54;
            penaltyA = (8 * gridSize);
            penaltyB = (8 * gridSize) + (gridSize);
            penaltyC = (3 * gridSize) + (8 * gridSize);
            levelGoldBonus = 70;
        } else if (levelNumber > 150 && levelNumber <= 155) {
            movesLeft = 11;
            pairsToMatch = 8;
            gridSize = 56;
            penaltyA = (8 * gridSize);
            penaltyB = (8 * gridSize) + (gridSize);
            penaltyC = (2 * gridSize) + (8 * gridSize);
            levelGoldBonus = 72;
        } else if (levelNumber > 155 && levelNumber <= 160) {
            movesLeft = 10;
            pairsToMatch = 8;
            gridSize = 58;
            penaltyA = (8 * gridSize);
            penaltyB = (8 * gridSize) + (gridSize);
            penaltyC = (2 * gridSize) + (8 * gridSize);
            levelGoldBonus = 74;
        } else if (levelNumber > 160 && levelNumber <= 170) {
            // Levels 161 to 170 need 9 pairs with 19 moves. gridSize 60 gives penalties 540, 660
            // and 780.
            movesLeft = 19;
            pairsToMatch = 9;
            gridSize = 60;
            penaltyA = (9 * gridSize);
            penaltyB = (2 * gridSize) + (9 * gridSize);
            penaltyC = (4 * gridSize) + (9 * gridSize);
            levelGoldBonus = 76;
        } else if (levelNumber > 170 && levelNumber <= 175) {
            movesLeft = 18;
            pairsToMatch = 9;
            gridSize = 62;
            penaltyA = (9 * gridSize);
            penaltyB = (2 * gridSize) + (9 * gridSize);
            penaltyC = (5 * gridSize) + (9 * gridSize);
            levelGoldBonus = 78;
        } else if (levelNumber > 175 && levelNumber <= 180) {
            movesLeft = 17;
            pairsToMatch = 9;
            gridSize = 64;
            penaltyA = (9 * gridSize);
            penaltyB = (2 * gridSize) + (9 * gridSize);
            penaltyC = (4 * gridSize) + (9 * gridSize);
            levelGoldBonus = 78;
        } else if (levelNumber > 180 && levelNumber <= 185) {
            movesLeft = 16;
            pairsToMatch = 9;
            gridSize = 66;
            penaltyA = (9 * gridSize);
            penaltyB = (9 * gridSize) + (gridSize);
            penaltyC = (3 * gridSize) + (9 * gridSize);
            levelGoldBonus = 80;
        } else if (levelNumber > 185 && levelNumber <= 190) {
            // Levels 186 to 190 keep the 16 moves of the band before them but raise gridSize to
            // 68, giving penalties 612, 680 and 816.
            movesLeft = 16;
            pairsToMatch = 9;
            gridSize = 68;
            penaltyA = (9 * gridSize);
            penaltyB = (9 * gridSize) + (gridSize);
            penaltyC = (3 * gridSize) + (9 * gridSize);
            levelGoldBonus = 80;
        } else if (levelNumber > 190 && levelNumber <= 195) {
            movesLeft = 15;
            pairsToMatch = 9;
            gridSize = 70;
            penaltyA = (9 * gridSize);
            penaltyB = (2 * gridSize) + (9 * gridSize);
            penaltyC = (3 * gridSize) + (9 * gridSize);
            levelGoldBonus = 82;
        } else if (levelNumber > 195 && levelNumber <= 200) {
            // Top band, levels 196 to 200: 14 moves, gridSize 72, penalties 648, 720 and 792, and
            // the largest bonus, 90.
            movesLeft = 14;
            pairsToMatch = 9;
            gridSize = 72;
            penaltyA = (9 * gridSize);
            penaltyB = (9 * gridSize) + (gridSize);
            penaltyC = (2 * gridSize) + (9 * gridSize);
            levelGoldBonus = 90;
        }
        // Both text views must already be found, so onCreate calls this method only after looking
        // up moveText and addPointsText. The label shows "+" and gridSize, so level 53 shows
        // "+26".
        moveText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" + gridSize);
    }

    /**
     * Receives purchase results. When the result's field a is 0 and the list is non-null, each
     * purchase whose b() equals "diamond200" adds 200 diamonds, writes them to user_progress and
     * plays the shine overlay. A result with a equal to 1 shows the canceled toast and enables the
     * shop items again.
     */
    @Override
    public void d(c.a.a.a.e billingResult, List<Purchase> purchases) {
        Log.e("Purchase List", String.valueOf(purchases));
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // A purchase whose c() is false and whose a() is null ends the loop with an
                // IllegalArgumentException. No diamonds are added for it or for any later entry in
                // the list.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                if (purchase.b().equals("diamond200")) {
                    // The compound assignment raises the field and keeps the new total for the
                    // write, so 12 diamonds become 212. Only diamond is written; gold is left as
                    // it is.
                    int diamonds = this.userDiamonds += 200;
                    GameDatabaseHelper dbHelper = this.databaseHelper;
                    int rowId = this.userRowId;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", diamonds);
                    String whereClause = "id=?";
                    String[] whereArgs = new String[]{String.valueOf(rowId)};
                    db.update("user_progress", values, whereClause, whereArgs);
                    db.close();
                    this.diamondText.setText(String.valueOf(this.userDiamonds));
                    this.shineText.setText("200");
                    this.playItemBoughtSound();
                    this.shineLayout.setVisibility(View.VISIBLE);
                    this.shineImage.startAnimation(this.shineImageAnim);
                    this.shineDiamondImage.startAnimation(this.shineDiamondAnim);
                    GameUtils.startAnimationWithHandler(this.shineText, this.shineTextAnim).postDelayed(new Runnable() {
                        public void run() {
                            ClassicGame10.this.shineLayout.setVisibility(View.GONE);
                            GameUtils.startAnimationWithHandler(ClassicGame10.this.shopDiamondLayout, ClassicGame10.this.popupCloseAnim).postDelayed(new Runnable() {
                                public void run() {
                                    ClassicGame10.this.shopDiamondLayout.setVisibility(View.GONE);
                                    ClassicGame10.this.shopDiamondLayout.clearAnimation();
                                    ClassicGame10.this.shineImage.clearAnimation();
                                    ClassicGame10.this.shineText.clearAnimation();
                                    ClassicGame10.this.diamondItemLayout.setEnabled(true);
                                    ClassicGame10.this.adsItemLayout.setEnabled(true);
                                }
                            }, 400L);
                        }
                    }, 1500L);
                }

                // The success toast is shown once per purchase in the list, whatever its b() value
                // is.
                Toast.makeText(this.getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }

        // For any result other than 0 or 1 this method shows nothing and leaves the item layouts
        // as they are.
        if (billingResult.a == 1) {
            Toast.makeText(this.getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            this.diamondItemLayout.setEnabled(true);
            this.adsItemLayout.setEnabled(true);
        }

    }



    /**
     * Handles one card pick. An odd pick stores the card as the first of a pair. Every second pick
     * locks the board, spends one move, compares the face names and posts delayed tasks: a match
     * removes both slots and may end the level, and a miss posts StartRoundTask after 1300 ms.
     */
    public static void onCardSelected(ClassicGame10 game, ConstraintLayout layout, ImageView cardFront, ImageView cardBack, String cardFace) {
        // selectionCount is incremented before the parity test, so the first pick sees 1 and the
        // second sees 2, whose remainder is 0.
        Log.e("hamle", String.valueOf(++game.selectionCount));
        int selection = game.selectionCount % 2;
        if (selection == 1) {
            // First card of a pair
            game.firstSelectedValue = cardFace;
            // Clearing secondSelectedValue marks that no second card has been picked for this pair
            // yet.
            game.secondSelectedValue = "";
            Log.e("birinciSecim", cardFace);
            game.firstSelectedLayout = layout;
            game.firstCardFront = cardFront;
            // The first card's slot and both of its views are stored on the game, so the pair's
            // views can still be reached after the second pick.
            game.firstCardBack = cardBack;
            Log.e("birinciCard", String.valueOf(cardBack));
        } else if (selection == 0) {
            // Second card of a pair: lock the board and spend a move
            game.setCardsEnabled(false);
            // The pause button is locked together with the board while the delayed tasks posted
            // below are pending.
            game.pauseButton.setEnabled(false);
            // Each pair attempt costs one move, match or not, so 10 moves become 9 after the first
            // pair.
            int remainingMoves = --game.movesLeft;
            game.wrongAttempts++;
            game.moveText.setText(String.valueOf(remainingMoves));
            game.secondSelectedValue = cardFace;
            Log.e("ikinciSecim", cardFace);
            game.secondSelectedLayout = layout;
            game.secondCardFront = cardFront;
            game.secondCardBack = cardBack;
            Log.e("ikinciCard", String.valueOf(cardBack));
            String secondValue = game.secondSelectedValue;
            if (secondValue != "") {
                long delay;
                Handler handler;
                Runnable runnable;
                // Both cards of a pair hold the same string instance
                if (game.firstSelectedValue == secondValue) {
                    Log.e("listRandom", String.valueOf(game.remainingCards));
                    // Removal goes by the identity of the slot views, since View does not override
                    // equals. Both slots of the pair leave the list.
                    game.remainingCards.remove(game.firstSelectedLayout);
                    game.remainingCards.remove(game.secondSelectedLayout);
                    Log.e("New listRandom", String.valueOf(game.remainingCards));
                    game.matchedPairs++;
                    // The score task runs at 800 ms and the reveal task at 1045 ms, both before
                    // any round-end task, which runs at 1500 ms or later.
                    new Handler().postDelayed(new ClassicGame10ScoreTask(game), 800);
                    new Handler().postDelayed(new DelayedRevealTask(game), 1045);
                    // 1500 ms is the default delay that the out-of-moves branch uses; both
                    // final-pair branches replace it.
                    delay = 1500L;
                    // Reaching pairsToMatch is checked before running out of moves, so a last pair
                    // found with the last move still finishes the level.
                    if (game.matchedPairs == game.pairsToMatch) {
                        // finalMovesLeft saves the moves left at the finishing match. With moves
                        // left, RoundScoreTask runs at 1500 ms and OpenResultTask at 3800 ms. With
                        // none, the rewards are written at once and ClassicGame10ResultLauncher
                        // runs after 2000 ms.
                        if ((game.finalMovesLeft = game.movesLeft) > 0) {
                            new Handler().postDelayed(new RoundScoreTask(game), 1500L);
                            handler = new Handler();
                            runnable = new OpenResultTask(game);
                            delay = 3800L;
                        } else {
                            // Save the rewards right away
                            // This pair's points reach the level score only when ClassicGame10ScoreTask runs, 800 ms from now
                            game.userPoints += game.earnedPoints + game.gridSize;
                            // Gold grows by levelGoldBonus, for example 30 on levels up to 10 or 5
                            // on an already completed level. putTwoValues writes the new gold
                            // together with the unchanged diamonds.
                            int gold = game.userGold += game.levelGoldBonus;
                            GameDatabaseHelper dbHelper = game.databaseHelper;
                            int rowId = game.userRowId;
                            int diamonds = game.userDiamonds;
                            // The pattern is open, update, close, as in the shop code. rowId comes
                            // from the user_progress row read in onCreate.
                            SQLiteDatabase userDb = dbHelper.getWritableDatabase();
                            ContentValues userValues = new ContentValues();
                            GameUtils.putTwoValues(gold, userValues, "gold", diamonds, "diamond");
                            userDb.update("user_progress", userValues, "id=?", new String[]{String.valueOf(rowId)});
                            userDb.close();
                            GameDatabaseHelper levelDbHelper = game.databaseHelper;
                            String mode = game.gameMode;
                            int level = game.userLevel;
                            int points = game.userPoints;
                            SQLiteDatabase levelDb = levelDbHelper.getWritableDatabase();
                            ContentValues levelValues = new ContentValues();
                            // user_level and user_points go to every level_progress row whose
                            // game_mode equals gameMode, the value copied from the last row read
                            // in onCreate.
                            GameUtils.putTwoValues(level, levelValues, "user_level", points, "user_points");
                            levelDb.update("level_progress", levelValues, "game_mode=?",
                                    new String[]{String.valueOf(mode)});
                            // closeAndCreateHandler receives the open database, and the Handler it
                            // returns posts the result launcher after 2000 ms.
                            handler = GameUtils.closeAndCreateHandler(levelDb);
                            runnable = new ClassicGame10ResultLauncher(game);
                            delay = 2000L;
                        }
                        handler.postDelayed(runnable, delay);
                    } else if (game.movesLeft == 0) {
                        game.setCardsEnabled(false);
                        handler = new Handler();
                        runnable = new GameStartRunnable(game);
                        handler.postDelayed(runnable, delay);
                    }
                } else {
                    // A miss posts StartRoundTask after 1300 ms even when it used the last move;
                    // the moves check above runs only after a match.
                    handler = new Handler();
                    runnable = new StartRoundTask(game);
                    delay = 1300L;
                    handler.postDelayed(runnable, delay);
                }
            }
            // The reset follows both branches, so the next pick is treated as a first card again.
            game.selectionCount = 0;
        }

    }


    /**
     * Keeps the enabled state and the icon together: true shows buybutonpink and false shows
     * buy_pink_button_hover. It is static and takes the game, so the anonymous listener in
     * onCreate calls it with ClassicGame10.this.
     */
    public static void setBuyMoneyButtonEnabled(ClassicGame10 game, boolean enabled) {
        game.buyMoneyButton.setEnabled(enabled);
        game.buyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover
                : R.drawable.buybutonpink);
    }


    /**
     * Sets all ten slots at once. Callers lock the board before popups and pair checks, and unlock
     * it when these end.
     */
    public final void setCardsEnabled(boolean enabled) {
        this.cardSlot1.setEnabled(enabled);
        this.cardSlot2.setEnabled(enabled);
        this.cardSlot3.setEnabled(enabled);
        this.cardSlot4.setEnabled(enabled);
        this.cardSlot5.setEnabled(enabled);
        this.cardSlot6.setEnabled(enabled);
        this.cardSlot7.setEnabled(enabled);
        this.cardSlot8.setEnabled(enabled);
        this.cardSlot9.setEnabled(enabled);
        this.cardSlot10.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && selectionCount % 2 == 1 && firstSelectedLayout != null) {
            firstSelectedLayout.setEnabled(false);
        }
    }

    /**
     * Plays item_buyed only when volumeOn is true and releases the player after 1000 ms. Each call
     * creates its own player, so quick repeated purchases overlap instead of cutting each other
     * off.
     */
    public final void playItemBoughtSound() {
        if (this.volumeOn) {
            final MediaPlayer itemBoughtSound = MediaPlayer.create(this.getApplicationContext(), R.raw.item_buyed);
            itemBoughtSound.setVolume(1.0F, 1.0F);
            itemBoughtSound.start();
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    itemBoughtSound.release();
                }
            }, 1000L);
        }

    }



    /**
     * Static form used from listeners through the game argument. It does nothing when sound is
     * off; otherwise it plays nln_button and hands the player to MediaReleaseGame10A after 500 ms.
     */
    public static void playButtonSound(ClassicGame10 game) {
        if (game.volumeOn) {
            MediaPlayer buttonSound = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            buttonSound.setVolume(1.0F, 1.0F);
            buttonSound.start();
            (new Handler()).postDelayed(new MediaReleaseGame10A(game, buttonSound), 500L);
        }

    }

    /**
     * Called when the player finishes a rewarded ad. The counter rises on every call, but only the
     * first three calls add moves, hide the level-failed popup and the dim layer, and unlock the
     * board. A fourth or later call changes nothing else.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        // At most three rewards per level, each one adds three moves
        if (++this.rewardCount <= 3) {
            // Example: with 0 moves left, the first reward gives 3 moves, and two more rewards
            // raise the total to 9, counting only those extra moves.
            this.movesLeft += 3;
            this.moveText.setText(String.valueOf(this.movesLeft));
            this.levelFailedLayout.setVisibility(View.GONE);
            this.dimLayout.setVisibility(View.INVISIBLE);
            this.setCardsEnabled(true);
            // diamondCountText shows "3" after the first reward and "5" after the second, up from
            // the "1" set in onCreate.
            if (this.rewardCount == 1) {
                this.diamondCountText.setText("3");
            } else if (this.rewardCount == 2) {
                this.diamondCountText.setText("5");
            } else if (this.rewardCount == 3) {
                // On the third reward all four item backgrounds switch to item_layout_false_bg,
                // and both item layouts are disabled for the rest of the level.
                this.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                this.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                this.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                this.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                this.diamondItemLayout.setEnabled(false);
                this.adsItemLayout.setEnabled(false);
            }
        }

    }

    /**
     * Back never calls the superclass, so it does not close the activity. It locks the board and
     * the pause button, enables both exit buttons and opens the exit dialog with popupAnim. The
     * level is left only through exitYesButton.
     */
    @Override
    public void onBackPressed() {
        this.setCardsEnabled(false);
        this.pauseButton.setEnabled(false);
        this.exitYesButton.setEnabled(true);
        this.exitNoButton.setEnabled(true);
        this.dimLayout.setVisibility(View.VISIBLE);
        this.exitLayout.setVisibility(View.VISIBLE);
        this.exitLayout.startAnimation(this.popupAnim);
    }

    /**
     * This and the following lifecycle overrides only forward to the superclass; none of them
     * touches sounds, handlers or the database.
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
