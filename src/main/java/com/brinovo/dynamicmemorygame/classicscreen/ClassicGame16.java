/*
 * Runs one round of a sixteen-card memory match. onCreate reads the chosen level from the intent
 * and the player rows from SQLite, then draws eight random drawable names and deals each onto two
 * of the sixteen card views in shuffled order; configureLevel sets the move, pair and reward
 * limits for that level. Every card tap flips its card and goes through onCardSelected, which
 * pairs taps by the parity of clickCount, charges one move per pair, and schedules delayed helper
 * tasks for a match, a miss, a win or running out of moves. Gold, diamonds and points live in
 * public fields that those helper tasks share, and they are written back to the user_progress and
 * level_progress tables. Side panels trade gold for diamonds or grant diamonds through the result
 * callback d, and a rewarded ad adds moves through onUserEarnedReward.
 */
package com.brinovo.dynamicmemorygame.classicscreen;

import android.annotation.SuppressLint;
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

import app.util.GameUtils;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;
import app.classic.callbacks.CardFlipAction;
import app.classic.callbacks.GameStartAction;
import app.classic.callbacks.GameProgressSaver;
import app.classic.callbacks.HideCardsTask;
import app.classic.callbacks.InterstitialLoadCallback;
import app.classic.callbacks.ReleasePlayerTask16A;
import app.classic.callbacks.ReleasePlayerTask16D;
import app.classic.callbacks.ResultLauncher16A;
import app.classic.callbacks.ResultLauncher16B;
import app.classic.callbacks.ScoreTickTask;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * All game state is kept in public fields because the static helpers below and the delayed task
 * objects built with the activity (ScoreTickTask, HideCardsTask, CardFlipAction and the rest)
 * receive the activity and read or change these fields directly. Renaming, hiding or re-typing a
 * field therefore also affects those tasks. The class implements f, whose d method is overridden
 * below, and OnUserEarnedRewardListener, whose onUserEarnedReward grants extra moves.
 */
public class ClassicGame16 extends AppCompatActivity implements f, OnUserEarnedRewardListener {

    /**
     * cardImage1 to cardImage16 hold the drawable name dealt to each slot after the shuffle in
     * onCreate. firstCardName and secondCardName hold the names of the current pair of taps and
     * are compared when the second tap arrives. levelGameMode comes from the last level_progress
     * row read in onCreate, while gameMode comes from the intent.
     */
    public String gameName="Classic16", levelTitle, firstCardName, secondCardName, volumeSetting, userName, levelGameMode, gameMode, cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8, cardImage9, cardImage10, cardImage11, cardImage12, cardImage13, cardImage14, cardImage15, cardImage16;
    /**
     * The eight distinct drawable names drawn for this round; after dealing, each of them appears
     * on exactly two of the sixteen cards.
     */
    public String[] selectedImages;
    public TextView levelText, lifeText, yourDiamondText, scoreText, moveText, addPointsText, diamondText, shineText, priceText;
    public ConstraintLayout baseLayout, dimLayout, cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8, cardLayout9, cardLayout10, cardLayout11, cardLayout12, cardLayout13, cardLayout14, cardLayout15, cardLayout16, firstSelectedLayout, secondSelectedLayout, exitLayout, shineLayout, levelFailedLayout, settingsLayout, diamondShopLayout, diamondItemLayout, adsItemLayout, bottomDiamondLayout, bottomAdsLayout;
    public ImageButton volumeButton, pauseButton, exitYesButton, exitNoButton, settingsCancelButton, settingsExitButton, shopDiamondCancelButton, shopDiamondExitButton, buyGoldButton, buyMoneyButton, cancelEnergyButton;
    /**
     * moveCount is the number of moves left and drops by one per completed pair of taps, while
     * totalMoves rises by one for each pair. clickCount is 1 after a first pick and is reset to 0
     * after each second pick. matchedPairs is compared with pairCount to end the level, and
     * rewardCounter counts reward grants. levelWidth, levelHeight, levelDepth, levelSpeed and
     * levelDifficulty receive the id, completed, stars, points and locked values of the last
     * LevelData that getClassicLevels returns for level + 1.
     */
    public int moveCount, goldReward = 0, userId, userGold, userDiamond, userPoints, userLevel, remainingMoves, totalMoves = 0, earnedPoints = 0, matchedPairs = 0, addPointsValue, threshold1, threshold2, threshold3, levelWidth, levelHeight, levelDepth, levelDifficulty, levelCategory, clickCount = 0, extraCounter = 0, spareCounter, bonusCounter, level, levelSpeed, remainingAdCount, pairCount, rewardCounter = 0, levelCompleted, levelLocked, radioMode;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelData> levelInfoList;
    public ArrayList<LevelSnapshot> levelProgressList;
    public LevelData levelInfo;
    public GameDatabaseHelper dbHelper;
    /**
     * The cardBack views carry the dealt pictures and the tags that name them, and the cardFront
     * views are the faces shown before a flip. firstCardFront, firstCardBack, secondCardFront and
     * secondCardBack point at the views of the current pair, so the delayed tasks can reach them
     * after the taps.
     */
    public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8, cardFront9, cardFront10, cardFront11, cardFront12, cardFront13, cardFront14, cardFront15, cardFront16, cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9, cardBack10, cardBack11, cardBack12, cardBack13, cardBack14, cardBack15, cardBack16, firstCardFront, firstCardBack, secondCardFront, secondCardBack, lowEnergyIcon, shineImage, shineDiamond;
    public Animation dimAnimation, levelCompletedAnimation, pointsAnimation, scaleAnimation, wobbleAnimation, popupAnimation, popupCloseAnimation, shineImageAnimation, shineDiamondAnimation, shineTextAnimation;
    /**
     * The camera distance applied to both faces of a card before each flip; onCreate scales it by
     * screen density.
     */
    public float cameraDistance;
    public c.a.a.a.a_2 billingClient;
    public RewardedAd rewardedAd;
    /**
     * Filled by the details callback set up in onCreate. The buy button starts a purchase with
     * element 0 of this list.
     */
    public List<SkuDetails> skuDetails = new ArrayList<>();
    /**
     * Mirrors the volumeSettings preference. Every sound in this class is played only while this
     * flag is true.
     */
    public boolean soundEnabled = true;
    public SharedPreferences adPrefs, volumePrefs, radioPrefs;
    public SharedPreferences.Editor volumeEditor;
    /**
     * Layouts of the cards not yet matched, so the list shrinks by two with each match. A
     * LinkedList copy is used because a list from Arrays.asList alone has a fixed size and its
     * remove throws.
     */
    public List<Object> remainingCards;

    /**
     * Sets the enabled state and the drawable together, so the button's look follows its state;
     * the hover drawable marks it as unusable. The listener passed to billingClient.d calls this
     * with true when its b callback sees a value of 0 in field a, and with false for any other
     * value or when its a() callback runs.
     */
    public static void setBuyButtonEnabled(ClassicGame16 game, boolean isConnected) {
        if (!isConnected) {
            game.buyMoneyButton.setEnabled(false);
            game.buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        } else {
            game.buyMoneyButton.setEnabled(true);
            game.buyMoneyButton.setImageResource(R.drawable.buybutonpink);
        }
    }

    // Buton tıklama sesi çal
    public static void playButtonSound(ClassicGame16 game) {
        // Each call creates its own MediaPlayer at full volume, so quick taps give overlapping
        // clicks rather than cutting each other off. The player is handed to ReleasePlayerTask16D
        // after 500 ms, and nothing is created while sound is off.
        if (game.soundEnabled) {
            MediaPlayer buttonSoundPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
            buttonSoundPlayer.setVolume(1.0f, 1.0f);
            buttonSoundPlayer.start();
            // MediaPlayer'ı serbest bırakma işlemi sağlandı
            new Handler().postDelayed(new ReleasePlayerTask16D(game, buttonSoundPlayer), 500);
        }
    }

    /**
     * The method is static and receives the activity, so all of its state goes through game's
     * fields. Taps are paired by the parity of clickCount: the odd tap stores the first card, and
     * the even tap stores the second, charges one move and decides the outcome, after which
     * clickCount goes back to 0. For example, tapping slot 3 and then slot 9 gives clickCount 1
     * and then 2. If both slots carry the same name, both layouts leave remainingCards and
     * matchedPairs rises; otherwise only CardFlipAction is scheduled.
     */
    public static void onCardSelected(ClassicGame16 game, ConstraintLayout cardLayout, ImageView cardFront, ImageView cardBack, String cardName) {
        // clickCount advances here, inside the log call, so moving or deleting this log line would
        // also stop the pairing.
        Log.e("hamle", String.valueOf(++game.clickCount));

        if (game.clickCount % 2 == 1) {
            game.firstCardName = cardName;
            game.secondCardName = "";
            Log.e("birinciSecim", cardName);
            // The views of the first pick are kept so that the delayed tasks, and
            // setCardsEnabled's rule for a waiting card, can reach this card after the second tap.
            game.firstSelectedLayout = cardLayout;
            game.firstCardFront = cardFront;
            game.firstCardBack = cardBack;
            Log.e("birinciCard", String.valueOf(cardBack));
        } else {
            // With the odd case handled above, this test is true for every second tap.
            if (game.clickCount % 2 == 0) {
                // All cards and the pause button are locked before the outcome is known. This
                // stops a third tap or a pause from slipping in while the flip animations and the
                // delayed tasks for this pair are still running.
                game.setCardsEnabled(false);
                game.pauseButton.setEnabled(false);
                // One move is charged per pair, not per tap. Starting from 10 moves, the fifth
                // pair attempt leaves 5, and totalMoves reads 5.
                game.moveCount--;
                game.totalMoves++;
                // The label is refreshed at once, before the outcome, so it already shows the
                // reduced count while the pair resolves.
                game.moveText.setText(String.valueOf(game.moveCount));
                game.secondCardName = cardName;
                Log.e("ikinciSecim", cardName);
                game.secondSelectedLayout = cardLayout;
                game.secondCardFront = cardFront;
                game.secondCardBack = cardBack;
                Log.e("ikinciCard", String.valueOf(cardBack));

                if (game.secondCardName != "") {
                    // Equal names also compare equal by reference here, because both cards of a
                    // pair hold the one String instance taken from cardImages in onCreate. The
                    // first card is disabled, so it cannot be tapped again as its own partner.
                    if (game.firstCardName == game.secondCardName) {
                        Log.e("listRandom", String.valueOf(game.remainingCards));
                        // Removal works by object, so only the two tapped layouts leave the list.
                        // After the first match of a round, 14 layouts remain.
                        game.remainingCards.remove(game.firstSelectedLayout);
                        game.remainingCards.remove(game.secondSelectedLayout);
                        Log.e("New listRandom", String.valueOf(game.remainingCards));
                        game.matchedPairs++;
                        // The two delays fix the order of events: ScoreTickTask runs at 800 ms,
                        // before HideCardsTask at 1045 ms, and both run before any finishing task
                        // scheduled below at 1500 ms or later. All delays count from this second
                        // tap.
                        new Handler().postDelayed(new ScoreTickTask(game), 800);
                        new Handler().postDelayed(new HideCardsTask(game), 1045);

                        // The round ends when matchedPairs reaches pairCount from configureLevel,
                        // which can be lower than the eight pairs dealt. At level 5, pairCount is
                        // 3, so three matches finish the level while the other ten cards stay in
                        // remainingCards.
                        if (game.matchedPairs == game.pairCount) {
                            // remainingMoves keeps the count left at the moment of the win and
                            // chooses the path below. Any moves left go through GameProgressSaver
                            // and ResultLauncher16A. Winning on the very last move updates gold
                            // and points inline here and then goes to ResultLauncher16B.
                            game.remainingMoves = game.moveCount;

                            if (game.remainingMoves > 0) {
                                // GameProgressSaver runs at 1500 ms, after the 800 and 1045 ms
                                // tasks, and ResultLauncher16A follows later at 3800 ms.
                                new Handler().postDelayed(new GameProgressSaver(game), 1500);

                                new Handler().postDelayed(new ResultLauncher16A(game), 3800);
                            } else {
                                // Kazanılan puanı ve altını hesapla
                                // This pair's points reach the level score only when ScoreTickTask runs, 800 ms from now
                                game.userPoints += game.earnedPoints + game.addPointsValue;
                                // goldReward is the configureLevel amount, or 5 when the level was
                                // already completed. For example, 120 gold plus the level 8 reward
                                // of 30 gives 150. The points line above adds earnedPoints plus
                                // one more addPointsValue: 100 points with 20 earned and a step of
                                // 10 give 130.
                                game.userGold += game.goldReward;

                                // Veritabanında ki altını güncelle
                                SQLiteOpenHelper levelDatabaseHelper = game.dbHelper;
                                // Gold and diamond are written together to the user_progress row
                                // whose id was read in onCreate. Diamond is stored with its
                                // current field value, so both columns match the fields.
                                SQLiteDatabase db = levelDatabaseHelper.getWritableDatabase();
                                ContentValues levelGoldLocal = new ContentValues();
                                levelGoldLocal.put("gold", game.userGold);
                                levelGoldLocal.put("diamond", game.userDiamond);
                                db.update("user_progress", levelGoldLocal, "id=?", new String[]{String.valueOf(game.userId)});
                                db.close();

                                // Veritabanında ki puanı güncelle
                                SQLiteOpenHelper levelProgressHelper = game.dbHelper;
                                SQLiteDatabase levelProgressDB = levelProgressHelper.getWritableDatabase();
                                ContentValues levelPointsLocal = new ContentValues();
                                // Every level_progress row whose game_mode equals levelGameMode
                                // receives userLevel and the new point total. userLevel came from
                                // the LevelData read for level + 1, not from the level being
                                // played.
                                levelPointsLocal.put("user_level", game.userLevel);
                                levelPointsLocal.put("user_points", game.userPoints);
                                levelProgressDB.update("level_progress", levelPointsLocal, "game_mode=?", new String[]{String.valueOf(game.levelGameMode)});
                                levelProgressDB.close();

                                // The 2000 ms delay still lets the score and hide tasks at 800 and
                                // 1045 ms run first.
                                new Handler().postDelayed(new ResultLauncher16B(game), 2000);
                            }
                        } else if (game.moveCount == 0) {
                            game.setCardsEnabled(false);
                            // The cards were already locked at the second tap; GameStartAction
                            // takes over after 1500 ms.
                            new Handler().postDelayed(new GameStartAction(game), 1500);
                        }

                    } else {
                        // A miss schedules only CardFlipAction after 1300 ms; matchedPairs and
                        // remainingCards stay unchanged.
                        new Handler().postDelayed(new CardFlipAction(game), 1300);
                    }
                }
                // The reset happens after every second pick, whatever the outcome. The next tap is
                // then odd again, and setCardsEnabled no longer treats firstSelectedLayout as
                // waiting for a partner.
                game.clickCount = 0;
            }
        }
    }

    /**
     * Two values of billingResult.a are handled. With 0 and a non-null list, each purchase is
     * checked, and one whose b() equals diamond200 adds 200 diamonds, saves them and plays the
     * shine popup. With 1, the cancel toast shows and the shop items accept taps again. For any
     * other value neither branch runs, so diamondItemLayout and adsItemLayout stay disabled as
     * buyMoneyButton left them.
     */
    @Override
    public void d(e billingResult, List<Purchase> purchases) {
        Log.e("Purchase List", purchases == null ? "null" : String.valueOf(purchases.size()));
        // Google Play Billing sisteminden gelen cevabı burada kontrol ediyoruz
        if (billingResult.a == 0 && purchases != null) {
            // Başarılı bir ödeme işlemi gerçekleştirildi
            for (Purchase purchase : purchases) {
                // A purchase whose c() is false and whose a() is null stops the whole loop with an
                // exception, so later purchases in the same list are not handled.
                if (!purchase.c() && purchase.a() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Only this id grants diamonds, but the success toast below still shows for
                // purchases of any id.
                if (purchase.b().equals("diamond200")) {
                    // Kullanıcıya 200 elmas ver
                    userDiamond += 200;

                    // Only the diamond column is written, keyed by the userId read in onCreate.
                    // userDiamond is raised first, so the stored value and yourDiamondText agree.
                    SQLiteOpenHelper levelDatabaseHelper = dbHelper;
                    SQLiteDatabase db = levelDatabaseHelper.getWritableDatabase();
                    ContentValues levelValues = new ContentValues();
                    levelValues.put("diamond", userDiamond);
                    db.update("user_progress", levelValues, "id=?", new String[]{String.valueOf(userId)});
                    db.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));

                    // Sesi ve animasyonları başlat
                    shineText.setText("200");
                    // The sound, the shine layout and the image and diamond animations all start
                    // together; the timed steps below undo them.
                    playItemSound();
                    // animationLayout görünür yapılır
                    shineLayout.setVisibility(View.VISIBLE);
                    // Animasyonu başlat
                    shineImage.startAnimation(shineImageAnimation);
                    shineDiamond.startAnimation(shineDiamondAnimation);

                    // Metin animasyonunu başlat
                    TextView textView = shineText;
                    // Two delayed steps tear the popup down. After 1500 ms the shine layout hides
                    // and the shop starts its close animation. After 400 ms more the shop is gone,
                    // the animations are cleared, and both shop items accept taps again, about
                    // 1900 ms after the purchase was handled.
                    GameUtils.startAnimationWithHandler(textView, shineTextAnimation).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);
                            GameUtils.startAnimationWithHandler(diamondShopLayout, popupCloseAnimation).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    diamondShopLayout.setVisibility(View.GONE);
                                    diamondShopLayout.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    diamondItemLayout.setEnabled(true);
                                    adsItemLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                }
                // This toast shows once for each purchase in the list, including purchases whose
                // id is not diamond200.
                Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }
        }

        // Kullanıcı ödeme işlemini iptal etti
        if (billingResult.a == 1) {
            // A value of 1 only re-enables the shop items; the diamond count is left unchanged.
            Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            diamondItemLayout.setEnabled(true);
            adsItemLayout.setEnabled(true);
        }
    }

    /**
     * Builds the round in a fixed order: window flags and layout, the purchase client and ads,
     * view lookups, preferences, animations, level and player data from the intent and the
     * database, configureLevel, and then the card deal with its sixteen click listeners.
     * configureLevel must come after moveText and addPointsText are found. The deal must come
     * after the card views are found, because both steps write to those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tam ekran modu
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_game16);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Immersive sticky mode with hidden navigation keeps the system bars away until the user
        // swipes, so the board uses the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        buyMoneyButton = findViewById(R.id.dynamic16_shop_buy_money_button);
        priceText = findViewById(R.id.dynamic16_price_text2);
        // Satın alma düğmesini başlangıçta devre dışı bırak
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);
        // Billing Client'ı başlat
        c.a.a.a.b_2 builder = new c.a.a.a.b_2(null, this, this);
        billingClient = builder;
        // The listener's b callback enables the buy button and asks for details of diamond200 only
        // when billingResult.a is 0. Any other value, or a call to a(), leaves the button disabled
        // with its hover drawable, as set just above.
        builder.d(new c.a.a.a.c_2() {
            @Override
            public void b(e billingResult) {
                if (billingResult.a == 0) {
                    setBuyButtonEnabled(ClassicGame16.this, true);

                    // Satın alınabilir ürün ID'leri
                    ArrayList<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");

                    List<String> skuListCopy = new ArrayList<>(skuList);

                    // params receives the type string inapp in a and the copied one-item id list
                    // in b before the query is sent.
                    c.a.a.a.g params = new c.a.a.a.g();
                    params.a = "inapp";
                    params.b = skuListCopy;

                    billingClient.c(params, new c.a.a.a.h() {
                        @Override
                        public void a(e billingResult, List<SkuDetails> List_SkuDetails) {
                            // Every returned entry is scanned, and only the diamond200 entry sets
                            // priceText, using its a() value.
                            for (SkuDetails skuDetails : List_SkuDetails) {
                                String skuItem = skuDetails.b();
                                String gprice = skuDetails.a();
                                if ("diamond200".equals(skuItem)) {
                                    priceText.setText(gprice);
                                }
                            }
                            // Satın alma akışında kullanılmak üzere sakla
                            skuDetails = List_SkuDetails;

                            // The whole returned list replaces the field, so buyMoneyButton later
                            // uses whichever entry comes first in it.
                            Log.e("skuINAPPDetayListesi", String.valueOf(List_SkuDetails));
                        }
                    });
                } else {
                    setBuyButtonEnabled(ClassicGame16.this, false);
                }
            }

            @Override
            public void a() {
                setBuyButtonEnabled(ClassicGame16.this, false);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Google Mobile Ads SDK'sını başlatın
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // The rewarded ad is requested only after initialization completes, and
                // InterstitialLoadCallback is built with this activity.
                RewardedAd.load(ClassicGame16.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", requestBuilder.build(), new InterstitialLoadCallback(ClassicGame16.this));
            }
        });

        // Popups, overlays and the shine layer start hidden. dimLayout uses INVISIBLE, so it keeps
        // its place in the layout, while the others use GONE.
        baseLayout = findViewById(R.id.dynamic16_cl_base);
        exitLayout = findViewById(R.id.dynamic16_cl_exit);
        exitLayout.setVisibility(View.GONE);
        exitYesButton = findViewById(R.id.dynamic16_exit_yes);
        exitNoButton = findViewById(R.id.dynamic16_exit_no);
        levelText = findViewById(R.id.dynamic16_txt_level);
        lifeText = findViewById(R.id.dynamic16_txt_life);
        shineLayout = findViewById(R.id.dynamic16_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImage = findViewById(R.id.dynamic16_shine_image);
        shineDiamond = findViewById(R.id.dynamic16_shine_diamond);
        shineText = findViewById(R.id.dynamic16_shine_text);
        diamondShopLayout = findViewById(R.id.dynamic16_shopDiamond_main);
        diamondShopLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic16_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic16_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic16_shop_buy_gold_button);
        settingsLayout = findViewById(R.id.dynamic16_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic16_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic16_settings_exit);
        volumeButton = findViewById(R.id.dynamic16_volume_button);
        pauseButton = findViewById(R.id.dynamic16_pauseButton);
        dimLayout = findViewById(R.id.dynamic16_cl_karartma);
        dimLayout.setVisibility(View.INVISIBLE);
        diamondItemLayout = findViewById(R.id.dynamic16_cl_item_diamond);
        adsItemLayout = findViewById(R.id.dynamic16_cl_item_ads);
        levelFailedLayout = findViewById(R.id.dynamic16_level_failed);
        levelFailedLayout.setVisibility(View.GONE);
        lowEnergyIcon = findViewById(R.id.dynamic16_low_energy);
        lowEnergyIcon.setBackgroundResource(R.drawable.energy_low);
        scoreText = findViewById(R.id.dynamic16_textViewScore);
        // The score display starts at 0. addPointsText stays invisible while configureLevel writes
        // the +step label into it.
        scoreText.setText("0");
        moveText = findViewById(R.id.dynamic16_textViewMove);
        addPointsText = findViewById(R.id.dynamic16_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic16_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic16_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic16_item_bottom_cl_ads);

        yourDiamondText = findViewById(R.id.dynamic16_your_diamond_text);
        diamondText = findViewById(R.id.dynamic16_textDiamond);
        // diamondText starts at 1; onUserEarnedReward changes it to 3 after the first reward and
        // to 5 after the second.
        diamondText.setText("1");

        adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        SharedPreferences.Editor adEditor = adPrefs.edit();
        remainingAdCount = adPrefs.getInt("reklamSayisi", 0);

        // Every fourth count gets a random background, because counts 3, 7, 11 and so on leave a
        // remainder of 3. For a count of 7, 7 % 4 is 3, so one of different_bg3 to different_bg9
        // replaces the base background. Any other count leaves the layout's own background.
        int reklamKalan = remainingAdCount % 4;

        if (reklamKalan == 3) {
            ArrayList<String> bgList = new ArrayList<>();

            // i runs from 1 to 7 and eN is i + 2, which gives the seven names different_bg3 to
            // different_bg9. Shuffling the list and taking index 0 picks one of them at random.
            for (int i = 1; i < 8; i++) {
                int eN = i + 2;
                String editButonName = GameUtils.stringBuilder("different_bg").append(eN).toString();
                bgList.add(editButonName);
            }

            Log.e("bgList", String.valueOf(bgList));
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr", String.valueOf(bgStr));
            int resourceId = getResources().getIdentifier(bgStr, "drawable", getPackageName());
            baseLayout.setBackgroundResource(resourceId);
        }

        volumePrefs = getSharedPreferences("Volume", Context.MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // The setting is stored as the text true or false, with true as the default. parseBoolean
        // turns any other stored text into false.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
        soundEnabled = Boolean.parseBoolean(volumeSetting);
        if (soundEnabled) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        radioPrefs = getSharedPreferences("RadioButton", Context.MODE_PRIVATE);
        SharedPreferences.Editor radioEditor = radioPrefs.edit();
        // radioMode defaults to 1, and further down it decides whether the picture pool is image1
        // to image220 or flag1 to flag199.
        radioMode = radioPrefs.getInt("radioMode", 1);

        // The entry sound starts 500 ms after onCreate and checks soundEnabled when it runs, not
        // when it is posted. ReleasePlayerTask16A receives the player after another 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundEnabled) {
                    MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    mPlayer.setVolume(1.0f, 1.0f);
                    mPlayer.start();
                    // MediaPlayer'ı serbest bırakma işlemi sağlandı
                    new Handler().postDelayed(new ReleasePlayerTask16A(ClassicGame16.this, mPlayer), 1500);
                }
            }
        }, 500);

        // Animations
        dimAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        // Each animation is loaded once into a field and reused by every later open or close of
        // the popups and the shine sequence.
        levelCompletedAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        pointsAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
        popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
        shineImageAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        shineDiamondAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        shineTextAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);

        // Kart döndürmek için
        float scaleCamera = getResources().getDisplayMetrics().density;
        // A larger camera distance reduces perspective stretching while a card rotates in 3D, and
        // scaling by density keeps that distance consistent across screens. For example, a density
        // of 2.0 gives 16000.
        cameraDistance = 8000 * scaleCamera;

        // Intent ile gelen seviye nesnesini al
        Intent intent = getIntent();
        // The LevelData extra nesne must be present, because its id, levelName, completed and
        // locked values are read at once. levelName becomes the level number that configureLevel
        // bands on and that levelText displays.
        levelInfo = (LevelData) intent.getSerializableExtra("nesne");

        levelCategory = levelInfo.id;
        level = levelInfo.levelName;
        levelCompleted = levelInfo.completed;
        levelLocked = levelInfo.locked;
        // game_mode is a separate string extra, used here to filter the level_progress query
        // below.
        gameMode = getIntent().getStringExtra("game_mode");
        dbHelper = new GameDatabaseHelper(this);
        // Rows for level + 1 are fetched here, and a loop further down copies fields from the last
        // of them.
        levelInfoList = new LevelDao().getClassicLevels(dbHelper, level + 1);

        SQLiteOpenHelper dbHelperTimer = dbHelper;
        ArrayList<GameResult> userInfo = new ArrayList<>();
        SQLiteDatabase db = dbHelperTimer.getWritableDatabase();
        // Every user_progress row is read into userInfo, and the cursor and database are closed
        // before the level query opens its own handle.
        Cursor cursor = db.rawQuery("SELECT * FROM user_progress", null);

        while (cursor.moveToNext()) {
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex("id"));
            @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("user_name"));
            @SuppressLint("Range") int gold = cursor.getInt(cursor.getColumnIndex("gold"));
            @SuppressLint("Range") int diamond = cursor.getInt(cursor.getColumnIndex("diamond"));
            userInfo.add(new GameResult(id, name, gold, diamond));
        }
        cursor.close();
        db.close();
        userProgressList = userInfo;

        ArrayList<LevelSnapshot> levelInfo = new ArrayList<>();
        SQLiteDatabase levelDatabase = dbHelper.getWritableDatabase();
        // Only level_progress rows for the intent's game mode are read. String.valueOf turns a
        // missing extra into the text null.
        Cursor levelCursor = levelDatabase.rawQuery("SELECT * FROM level_progress WHERE game_mode=?", new String[]{String.valueOf(gameMode)});
        while (levelCursor.moveToNext()) {
            @SuppressLint("Range") int id = levelCursor.getInt(levelCursor.getColumnIndex("id"));
            @SuppressLint("Range") String game_mode = levelCursor.getString(levelCursor.getColumnIndex("game_mode"));
            @SuppressLint("Range") String user_name = levelCursor.getString(levelCursor.getColumnIndex("user_name"));
            @SuppressLint("Range") int user_level = levelCursor.getInt(levelCursor.getColumnIndex("user_level"));
            @SuppressLint("Range") int user_points = levelCursor.getInt(levelCursor.getColumnIndex("user_points"));
            levelInfo.add(new LevelSnapshot(id, game_mode, user_name, user_level, user_points));
        }
        levelCursor.close();
        levelDatabase.close();
        levelProgressList = levelInfo;

        // Each pass overwrites the four fields, so the last row wins; with no rows they stay at 0
        // and null. userId then keys every user_progress update in this class.
        for (GameResult userProgress : userProgressList) {
            userId = userProgress.id;
            userName = userProgress.userName;
            userGold = userProgress.gold;
            userDiamond = userProgress.diamond;
        }

        yourDiamondText.setText(String.valueOf(userDiamond));

        // The loop variable level shadows the int field level only inside this loop, so the field
        // keeps the intent's value. The last LevelData's values end up in the fields.
        for (LevelData level : levelInfoList) {
            // Seçilen seviye bilgilerini al
            levelWidth = level.id;
            userLevel = level.levelName;
            levelHeight = level.completed;
            levelDepth = level.stars;
            levelSpeed = level.points;
            levelDifficulty = level.locked;
            levelTitle = level.activity;
        }

        // levelGameMode and userPoints come from the last matching snapshot. levelGameMode is the
        // key for the level_progress update when a round is won on the last move.
        for (LevelSnapshot levelProgress : levelProgressList) {
            levelGameMode = levelProgress.gameMode;
            userPoints = levelProgress.userPoints;
        }

        // levelText shows the level number from the intent, not userLevel from the database.
        levelText.setText(String.valueOf(level));
        lifeText.setText("\u221e");

        // Pausing locks the cards and the pause button, then opens settings with the volume button
        // shown. Cancel or exit undo this through setCardsEnabled(true), which keeps a waiting
        // first card locked.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);

                setCardsEnabled(false);
                pauseButton.setEnabled(false);
                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);
                dimLayout.setVisibility(View.VISIBLE);
                settingsLayout.startAnimation(popupAnimation);
                settingsLayout.setVisibility(View.VISIBLE);
            }
        });

        // Both buttons are disabled at once, so a second tap cannot start the close twice. After
        // the 200 ms close delay, the popup and dim layer hide, the volume button is removed, and
        // play resumes.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);

                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                GameUtils.startAnimationWithHandler(settingsLayout, popupCloseAnimation).postDelayed(new Runnable() {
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

        // Runs the same steps as settings cancel: it closes the popup and resumes play rather than
        // leaving the activity.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                GameUtils.startAnimationWithHandler(settingsLayout, popupCloseAnimation).postDelayed(new Runnable() {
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

        // Each tap flips soundEnabled and stores the new value with commit, which writes before it
        // returns. Switching sound on plays a click on a player released 200 ms later; switching
        // it off plays nothing.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundEnabled) {
                    soundEnabled = false;
                    volumeButton = findViewById(R.id.dynamic16_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);

                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();
                } else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.dynamic16_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);

                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();

                    // Sesi çalmak için bir MediaPlayer oluşturun
                    MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    // Ses çalmayı başlatın
                    mPlayer.start();
                    // MediaPlayer'ı serbest bırakma işlemi sağlandı
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPlayer.release();
                        }
                    }, 200);
                }
            }
        });

        // Cancel re-enables the shop items at once and hides the shop after the 200 ms close
        // delay; the exit button below does the same.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);

                // Shop diamond seçeneklerim enableda çek
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);
                GameUtils.startAnimationWithHandler(diamondShopLayout, popupCloseAnimation).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        diamondShopLayout.setVisibility(View.GONE);
                        diamondShopLayout.clearAnimation();
                    }
                }, 200);
            }
        });

        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);

                // Shop diamond seçeneklerim enableda çek
                diamondItemLayout.setEnabled(true);
                adsItemLayout.setEnabled(true);
                GameUtils.startAnimationWithHandler(diamondShopLayout, popupCloseAnimation).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        diamondShopLayout.setVisibility(View.GONE);
                        diamondShopLayout.clearAnimation();
                    }
                }, 200);
            }
        });

        // Exchanges 1000 gold for 5 diamonds when enough gold is held, so 1250 gold and 10
        // diamonds become 250 and 15. The shop items are disabled first, so a second tap cannot
        // start another exchange during the shine sequence. Both branches enable them again: at
        // once on failure, or about 1900 ms later on success.
        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);

                // Shop diamond seçeneklerim false yap
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);

                // Kullanıcının yeterli miktarda altını var mı kontrol edilir
                if (userGold >= 1000) {
                    // Elmas miktarını 5 artır, 1000 altın düş
                    userDiamond += 5;
                    userGold -= 1000;

                    // Diamond and gold are written in two separate updates of the same
                    // user_progress row, each with its own database handle.
                    SQLiteOpenHelper levelDatabaseHelper = dbHelper;
                    SQLiteDatabase db = levelDatabaseHelper.getWritableDatabase();
                    ContentValues levelValues = new ContentValues();
                    levelValues.put("diamond", userDiamond);
                    db.update("user_progress", levelValues, "id=?", new String[]{String.valueOf(userId)});
                    db.close();

                    SQLiteOpenHelper levelProgressHelper = dbHelper;
                    SQLiteDatabase levelProgressDB = levelProgressHelper.getWritableDatabase();
                    ContentValues levelGoldLocal = new ContentValues();
                    levelGoldLocal.put("gold", userGold);
                    levelProgressDB.update("user_progress", levelGoldLocal, "id=?", new String[]{String.valueOf(userId)});
                    levelProgressDB.close();

                    yourDiamondText.setText(String.valueOf(userDiamond));

                    // Sesi ve animasyonları başlat
                    shineText.setText("5");
                    playItemSound();
                    // animationLayout görünür yapılır
                    shineLayout.setVisibility(View.VISIBLE);
                    // Animasyonu başlat
                    shineImage.startAnimation(shineImageAnimation);
                    shineDiamond.startAnimation(shineDiamondAnimation);

                    // Metin animasyonunu başlat
                    TextView textView = shineText;
                    GameUtils.startAnimationWithHandler(textView, shineTextAnimation).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shineLayout.setVisibility(View.GONE);
                            GameUtils.startAnimationWithHandler(diamondShopLayout, popupCloseAnimation).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    diamondShopLayout.setVisibility(View.GONE);
                                    diamondShopLayout.clearAnimation();
                                    shineImage.clearAnimation();
                                    shineText.clearAnimation();
                                    diamondItemLayout.setEnabled(true);
                                    adsItemLayout.setEnabled(true);
                                }
                            }, 400);
                        }
                    }, 1500);
                } else {
                    // Kullanıcı yeterli miktarda altın yok
                    Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();

                    // Shop diamond seçeneklerim enableda çek
                    diamondItemLayout.setEnabled(true);
                    adsItemLayout.setEnabled(true);
                }
            }
        });

        // Yes starts ClassicModeActivity and finishes this one; this handler saves nothing about
        // the round in progress.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);

                Intent intent = new Intent(getApplicationContext(), ClassicModeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // No reverses onBackPressed after a 200 ms close delay. Both exit buttons stay disabled
        // until onBackPressed enables them again.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);

                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);
                GameUtils.startAnimationWithHandler(exitLayout, popupCloseAnimation).postDelayed(new Runnable() {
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

        // The shop items are locked before any check. A purchase starts only when the mobile or
        // Wi-Fi network reports CONNECTED, using element 0 of skuDetails from the query in
        // onCreate; without a connection, a toast shows instead.
        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame16.this);
                // Shop diamond seçeneklerim false yap
                diamondItemLayout.setEnabled(false);
                adsItemLayout.setEnabled(false);

                // İnternet bağlantısını kontrol et
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (mobileInfo.getState() == NetworkInfo.State.CONNECTED || wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                    // İnternet bağlantısı sağlandı, ödeme işlemi başlatılır
                    d_2.a_2 flowParams = new d_2.a_2();
                    flowParams.b(skuDetails.get(0));
                    d_2 flowParams1 = flowParams.a();
                    billingClient.b(ClassicGame16.this, flowParams1);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    // İnternet bağlantısı kurulmadı, hata mesajı gösterilir
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Level bilgilerini yapılandıralım
        configureLevel();
        // This must follow configureLevel, which sets goldReward. A level already completed pays 5
        // gold instead, so level 12 gives 5 in place of 32.
        if (levelCompleted == 1) {
            goldReward = 5;
        }

        // Container'ları tanımla
        cardLayout1 = findViewById(R.id.dynamic16_con1);
        cardLayout2 = findViewById(R.id.dynamic16_con2);
        cardLayout3 = findViewById(R.id.dynamic16_con3);
        cardLayout4 = findViewById(R.id.dynamic16_con4);
        cardLayout5 = findViewById(R.id.dynamic16_con5);
        cardLayout6 = findViewById(R.id.dynamic16_con6);
        cardLayout7 = findViewById(R.id.dynamic16_con7);
        cardLayout8 = findViewById(R.id.dynamic16_con8);
        cardLayout9 = findViewById(R.id.dynamic16_con9);
        cardLayout10 = findViewById(R.id.dynamic16_con10);
        cardLayout11 = findViewById(R.id.dynamic16_con11);
        cardLayout12 = findViewById(R.id.dynamic16_con12);
        cardLayout13 = findViewById(R.id.dynamic16_con13);
        cardLayout14 = findViewById(R.id.dynamic16_con14);
        cardLayout15 = findViewById(R.id.dynamic16_con15);
        cardLayout16 = findViewById(R.id.dynamic16_con16);

        // ConstraintLayout'ların kart önlerini tanımla
        cardFront1 = findViewById(R.id.dynamic16_cardFront1);
        cardFront2 = findViewById(R.id.dynamic16_cardFront2);
        cardFront3 = findViewById(R.id.dynamic16_cardFront3);
        cardFront4 = findViewById(R.id.dynamic16_cardFront4);
        cardFront5 = findViewById(R.id.dynamic16_cardFront5);
        cardFront6 = findViewById(R.id.dynamic16_cardFront6);
        cardFront7 = findViewById(R.id.dynamic16_cardFront7);
        cardFront8 = findViewById(R.id.dynamic16_cardFront8);
        cardFront9 = findViewById(R.id.dynamic16_cardFront9);
        cardFront10 = findViewById(R.id.dynamic16_cardFront10);
        cardFront11 = findViewById(R.id.dynamic16_cardFront11);
        cardFront12 = findViewById(R.id.dynamic16_cardFront12);
        cardFront13 = findViewById(R.id.dynamic16_cardFront13);
        cardFront14 = findViewById(R.id.dynamic16_cardFront14);
        cardFront15 = findViewById(R.id.dynamic16_cardFront15);
        cardFront16 = findViewById(R.id.dynamic16_cardFront16);

        // ConstraintLayout'ların kart arkalarını tanımla
        cardBack1 = findViewById(R.id.dynamic16_cardBack1);
        cardBack2 = findViewById(R.id.dynamic16_cardBack2);
        cardBack3 = findViewById(R.id.dynamic16_cardBack3);
        cardBack4 = findViewById(R.id.dynamic16_cardBack4);
        cardBack5 = findViewById(R.id.dynamic16_cardBack5);
        cardBack6 = findViewById(R.id.dynamic16_cardBack6);
        cardBack7 = findViewById(R.id.dynamic16_cardBack7);
        cardBack8 = findViewById(R.id.dynamic16_cardBack8);
        cardBack9 = findViewById(R.id.dynamic16_cardBack9);
        cardBack10 = findViewById(R.id.dynamic16_cardBack10);
        cardBack11 = findViewById(R.id.dynamic16_cardBack11);
        cardBack12 = findViewById(R.id.dynamic16_cardBack12);
        cardBack13 = findViewById(R.id.dynamic16_cardBack13);
        cardBack14 = findViewById(R.id.dynamic16_cardBack14);
        cardBack15 = findViewById(R.id.dynamic16_cardBack15);
        cardBack16 = findViewById(R.id.dynamic16_cardBack16);

        // drawable klasöründeki resimleri seçmek için random olarak
        selectedImages = new String[8];

        // Rastgele resim seçmek için isim listesi
        ArrayList<String> imagesArray = new ArrayList<>();

        // radioMode 1 draws from 220 image names, and any other value draws from 199 flag names.
        // Shuffling the whole pool and taking the first eight gives eight distinct names, so each
        // pool needs at least eight entries.
        if (radioMode == 1) {
            // Resim isimlerini list dizisine atama yapılıyor
            for (int i = 1; i < 221; i++) {
                String imageName = "image" + i;
                imagesArray.add(imageName);
            }
        } else {
            // Resim isimlerini list dizisine atama yapılıyor
            for (int i = 1; i < 200; i++) {
                String imageName = "flag" + i;
                imagesArray.add(imageName);
            }
        }

        Collections.shuffle(imagesArray);
        for (int i = 0; i < 8; i++) {
            selectedImages[i] = imagesArray.get(i);
        }

        // Seçilen resimleri değişkenlere ata
        String r1 = selectedImages[0];
        // cardImage1 to cardImage8 hold the eight picks only briefly; they are overwritten after
        // the shuffle below.
        cardImage1 = r1;
        String r2 = selectedImages[1];
        cardImage2 = r2;
        String r3 = selectedImages[2];
        cardImage3 = r3;
        String r4 = selectedImages[3];
        cardImage4 = r4;
        String r5 = selectedImages[4];
        cardImage5 = r5;
        String r6 = selectedImages[5];
        cardImage6 = r6;
        String r7 = selectedImages[6];
        cardImage7 = r7;
        String r8 = selectedImages[7];
        cardImage8 = r8;

        // Seçilen n tane resmi eşleştirilmek üzere tekrar 2 kere atıyoruz
        List<String> cardImages = (Arrays.asList(r1, r2, r3, r4, r5, r6, r7, r8, r1, r2, r3, r4, r5, r6, r7, r8));

        // cardImages listesini karıştır
        Collections.shuffle(cardImages);

        // Each slot takes one entry of the shuffled sixteen, so every name lands on exactly two
        // slots. Both slots of a pair share the same String object, and onCardSelected's
        // comparison relies on that.
        cardImage1 = cardImages.get(0);
        cardImage2 = cardImages.get(1);
        cardImage3 = cardImages.get(2);
        cardImage4 = cardImages.get(3);
        cardImage5 = cardImages.get(4);
        cardImage6 = cardImages.get(5);
        cardImage7 = cardImages.get(6);
        cardImage8 = cardImages.get(7);
        cardImage9 = cardImages.get(8);
        cardImage10 = cardImages.get(9);
        cardImage11 = cardImages.get(10);
        cardImage12 = cardImages.get(11);
        cardImage13 = cardImages.get(12);
        cardImage14 = cardImages.get(13);
        cardImage15 = cardImages.get(14);
        cardImage16 = cardImages.get(15);

        // Kalan kartlar listesi ve kart arkalarının resimleri
        remainingCards = new LinkedList<>(Arrays.asList(cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, cardLayout6, cardLayout7, cardLayout8, cardLayout9, cardLayout10, cardLayout11, cardLayout12, cardLayout13, cardLayout14, cardLayout15, cardLayout16));

        // The tags repeat each slot's dealt name on its picture view, so the name can be read from
        // the view itself.
        cardBack1.setTag(cardImage1);
        cardBack2.setTag(cardImage2);
        cardBack3.setTag(cardImage3);
        cardBack4.setTag(cardImage4);
        cardBack5.setTag(cardImage5);
        cardBack6.setTag(cardImage6);
        cardBack7.setTag(cardImage7);
        cardBack8.setTag(cardImage8);
        cardBack9.setTag(cardImage9);
        cardBack10.setTag(cardImage10);
        cardBack11.setTag(cardImage11);
        cardBack12.setTag(cardImage12);
        cardBack13.setTag(cardImage13);
        cardBack14.setTag(cardImage14);
        cardBack15.setTag(cardImage15);
        cardBack16.setTag(cardImage16);


        // getIdentifier maps each name to a drawable id at run time, so the name pools in onCreate
        // depend on drawables with those names existing in the package.
        int cardImageResId1 = getResources().getIdentifier(cardImage1, "drawable", getPackageName());
        int cardImageResId2 = getResources().getIdentifier(cardImage2, "drawable", getPackageName());
        int cardImageResId3 = getResources().getIdentifier(cardImage3, "drawable", getPackageName());
        int cardImageResId4 = getResources().getIdentifier(cardImage4, "drawable", getPackageName());
        int cardImageResId5 = getResources().getIdentifier(cardImage5, "drawable", getPackageName());
        int cardImageResId6 = getResources().getIdentifier(cardImage6, "drawable", getPackageName());
        int cardImageResId7 = getResources().getIdentifier(cardImage7, "drawable", getPackageName());
        int cardImageResId8 = getResources().getIdentifier(cardImage8, "drawable", getPackageName());
        int cardImageResId9 = getResources().getIdentifier(cardImage9, "drawable", getPackageName());
        int cardImageResId10 = getResources().getIdentifier(cardImage10, "drawable", getPackageName());
        int cardImageResId11 = getResources().getIdentifier(cardImage11, "drawable", getPackageName());
        int cardImageResId12 = getResources().getIdentifier(cardImage12, "drawable", getPackageName());
        int cardImageResId13 = getResources().getIdentifier(cardImage13, "drawable", getPackageName());
        int cardImageResId14 = getResources().getIdentifier(cardImage14, "drawable", getPackageName());
        int cardImageResId15 = getResources().getIdentifier(cardImage15, "drawable", getPackageName());
        int cardImageResId16 = getResources().getIdentifier(cardImage16, "drawable", getPackageName());

        // The pictures go on the cardBack views, which the flip brings into view, while the
        // cardFront views are what the board shows first.
        cardBack1.setImageResource(cardImageResId1);
        cardBack2.setImageResource(cardImageResId2);
        cardBack3.setImageResource(cardImageResId3);
        cardBack4.setImageResource(cardImageResId4);
        cardBack5.setImageResource(cardImageResId5);
        cardBack6.setImageResource(cardImageResId6);
        cardBack7.setImageResource(cardImageResId7);
        cardBack8.setImageResource(cardImageResId8);
        cardBack9.setImageResource(cardImageResId9);
        cardBack10.setImageResource(cardImageResId10);
        cardBack11.setImageResource(cardImageResId11);
        cardBack12.setImageResource(cardImageResId12);
        cardBack13.setImageResource(cardImageResId13);
        cardBack14.setImageResource(cardImageResId14);
        cardBack15.setImageResource(cardImageResId15);
        cardBack16.setImageResource(cardImageResId16);

        // Kart 1
        cardLayout1.setOnClickListener(new View.OnClickListener() {
            // Each of the sixteen listeners runs the same steps. It disables its own card so a
            // repeat tap is ignored, inflates fresh flip animators, sets the camera distance on
            // both faces, starts the flip through GameUtils.playFlip, and passes the slot's views
            // and dealt name to onCardSelected. A listener's views and cardImage field must belong
            // to the same slot, or a card would report another card's picture.
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout1.setEnabled(false);

                // New AnimatorSet objects are inflated on every tap, so each flip has its own
                // animators and two cards flipping close together do not share animator state.
                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack1.setCameraDistance(cameraDistance);
                cardFront1.setCameraDistance(cameraDistance);

                // Only the out-animation gets its target here; the in-animation is passed to
                // playFlip together with cardBack1.
                setLeftOut.setTarget(cardFront1);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack1, setLeftOut);
                // onCardSelected is called right after the flip is started, so its delays count
                // from this tap, not from the end of the animation.
                onCardSelected(ClassicGame16.this, cardLayout1, cardFront1, cardBack1, cardImage1);
            }
        });

        // Kart 2
        cardLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout2.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack2.setCameraDistance(cameraDistance);
                cardFront2.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront2);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack2, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout2, cardFront2, cardBack2, cardImage2);
            }
        });

        // Kart 3
        cardLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout3.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack3.setCameraDistance(cameraDistance);
                cardFront3.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront3);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack3, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout3, cardFront3, cardBack3, cardImage3);
            }
        });

        // Kart 4
        cardLayout4.setOnClickListener(new View.OnClickListener() {
            // Same steps as card 1, applied to slot 4's views and cardImage4.
            @Override
            public void onClick(View v) {
                // Disable the card to prevent further clicks
                cardLayout4.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack4.setCameraDistance(cameraDistance);
                cardFront4.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront4);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack4, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout4, cardFront4, cardBack4, cardImage4);
            }
        });

        // Kart 5
        cardLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout5.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack5.setCameraDistance(cameraDistance);
                cardFront5.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront5);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack5, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout5, cardFront5, cardBack5, cardImage5);
            }
        });

        // Kart 6
        cardLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout6.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                // Set camera distance for the flip
                cardBack6.setCameraDistance(cameraDistance);
                cardFront6.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront6);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack6, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout6, cardFront6, cardBack6, cardImage6);
            }
        });

        // Kart 7
        cardLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout7.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack7.setCameraDistance(cameraDistance);
                cardFront7.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront7);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack7, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout7, cardFront7, cardBack7, cardImage7);
            }
        });

        // Kart 8
        cardLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout8.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack8.setCameraDistance(cameraDistance);
                cardFront8.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront8);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack8, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout8, cardFront8, cardBack8, cardImage8);
            }
        });

        // Kart 9
        cardLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout9.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack9.setCameraDistance(cameraDistance);
                cardFront9.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront9);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack9, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout9, cardFront9, cardBack9, cardImage9);
            }
        });

        // Kart 10
        cardLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout10.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack10.setCameraDistance(cameraDistance);
                cardFront10.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront10);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack10, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout10, cardFront10, cardBack10, cardImage10);
            }
        });

        // Kart 11
        cardLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout11.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack11.setCameraDistance(cameraDistance);
                cardFront11.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront11);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack11, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout11, cardFront11, cardBack11, cardImage11);
            }
        });

        // Kart 12
        cardLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout12.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack12.setCameraDistance(cameraDistance);
                cardFront12.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront12);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack12, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout12, cardFront12, cardBack12, cardImage12);
            }
        });

        // Kart 13
        cardLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout13.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack13.setCameraDistance(cameraDistance);
                cardFront13.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront13);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack13, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout13, cardFront13, cardBack13, cardImage13);
            }
        });

        // Kart 14
        cardLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout14.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack14.setCameraDistance(cameraDistance);
                cardFront14.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront14);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack14, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout14, cardFront14, cardBack14, cardImage14);
            }
        });

        // Kart 15
        cardLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout15.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack15.setCameraDistance(cameraDistance);
                cardFront15.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront15);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack15, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout15, cardFront15, cardBack15, cardImage15);
            }
        });

        // Kart 16
        cardLayout16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disable the card to prevent further clicks
                cardLayout16.setEnabled(false);

                AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
                AnimatorSet setLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);

                // Set camera distance for the flip
                cardBack16.setCameraDistance(cameraDistance);
                cardFront16.setCameraDistance(cameraDistance);

                setLeftOut.setTarget(cardFront16);
                // start animation
                GameUtils.playFlip(setLeftIn, cardBack16, setLeftOut);
                onCardSelected(ClassicGame16.this, cardLayout16, cardFront16, cardBack16, cardImage16);
            }
        });
    }

    // Seviyeye göre hamle, çift sayısı, puan eşikleri ve altın ödülünü ayarla
    public final void configureLevel() {
        // Bands are checked from the lowest upward, so a level takes the first band whose bound it
        // does not exceed: level 10 falls in the first band and level 11 in the second. A level
        // above 200 matches no band and leaves every field as it was.
        if (level <= 10) {
            // The first band works out as follows: 10 moves, 3 pairs and a step of 10 give
            // threshold1 of 30, threshold2 of (3 + 1) × 10 = 40, threshold3 of 30 + 30 = 60, and
            // 30 gold.
            moveCount = 10;
            pairCount = 3;
            addPointsValue = 10;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount + 1) * addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (pairCount * addPointsValue);
            goldReward = 30;
        } else if (level <= 15) {
            moveCount = 9;
            pairCount = 3;
            addPointsValue = 12;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 32;
        } else if (level <= 20) {
            moveCount = 8;
            pairCount = 3;
            addPointsValue = 14;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 34;
        } else if (level <= 25) {
            // This is the only band whose threshold1 is below pairCount × addPointsValue. With 16
            // points per pair the thresholds are 32, 48 and 64, and only 6 moves are given for 3
            // pairs.
            moveCount = 6;
            pairCount = 3;
            addPointsValue = 16;
            threshold1 = (pairCount * addPointsValue) - addPointsValue;
            threshold2 = (pairCount * addPointsValue);
            threshold3 = (pairCount * addPointsValue) + addPointsValue;
            goldReward = 36;
        } else if (level <= 35) {
            // pairCount rises through 4, 5, 6, 8 and 9 in the later bands, and moveCount jumps
            // back up at each rise. Levels 26 to 35 give 12 moves for 4 pairs, with thresholds 72,
            // 108 and 144.
            moveCount = 12;
            pairCount = 4;
            addPointsValue = 18;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 40;
        } else if (level <= 40) {
            moveCount = 11;
            pairCount = 4;
            addPointsValue = 20;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 42;
        } else if (level <= 45) {
            moveCount = 10;
            pairCount = 4;
            addPointsValue = 22;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 44;
        } else if (level <= 50) {
            moveCount = 9;
            pairCount = 4;
            addPointsValue = 24;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 46;
        } else if (level <= 55) {
            moveCount = 8;
            pairCount = 4;
            addPointsValue = 26;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 46;
        } else if (level <= 60) {
            moveCount = 7;
            pairCount = 4;
            addPointsValue = 28;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 48;
        } else if (level <= 70) {
            moveCount = 14;
            pairCount = 5;
            addPointsValue = 30;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 50;
        } else if (level <= 75) {
            moveCount = 13;
            pairCount = 5;
            addPointsValue = 32;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 52;
        } else if (level <= 80) {
            moveCount = 12;
            pairCount = 5;
            addPointsValue = 34;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 54;
        } else if (level <= 85) {
            moveCount = 10;
            pairCount = 5;
            addPointsValue = 36;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 54;
        } else if (level <= 90) {
            moveCount = 8;
            pairCount = 5;
            addPointsValue = 38;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 56;
        } else if (level <= 100) {
            moveCount = 16;
            pairCount = 6;
            addPointsValue = 40;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 60;
        } else if (level <= 105) {
            moveCount = 14;
            pairCount = 6;
            addPointsValue = 42;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 62;
        } else if (level <= 110) {
            moveCount = 13;
            pairCount = 6;
            addPointsValue = 44;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 64;
        } else if (level <= 115) {
            moveCount = 12;
            pairCount = 6;
            addPointsValue = 46;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 64;
        } else if (level <= 120) {
            moveCount = 10;
            pairCount = 6;
            addPointsValue = 48;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 66;
        } else if (level <= 125) {
            // Levels 121 to 125 use a step of 46 and 64 gold, both lower than in the band before.
            // The thresholds are 276, 322 and 368.
            moveCount = 9;
            pairCount = 6;
            addPointsValue = 46;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 64;
        } else if (level <= 135) {
            // For levels 126 to 135, pairCount 8 equals the eight pairs dealt on the board. The
            // band gives 17 moves and thresholds of 384, 480 and 624.
            moveCount = 17;
            pairCount = 8;
            addPointsValue = 48;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 5);
            goldReward = 66;
        } else if (level <= 140) {
            moveCount = 15;
            pairCount = 8;
            addPointsValue = 50;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 68;
        } else if (level <= 145) {
            moveCount = 13;
            pairCount = 8;
            addPointsValue = 52;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 70;
        } else if (level <= 150) {
            moveCount = 12;
            pairCount = 8;
            addPointsValue = 54;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 70;
        } else if (level <= 155) {
            moveCount = 11;
            pairCount = 8;
            addPointsValue = 56;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 72;
        } else if (level <= 160) {
            moveCount = 10;
            pairCount = 8;
            addPointsValue = 58;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 74;
        } else if (level <= 170) {
            // Levels 161 to 170 give 19 moves, a step of 60, thresholds of 540, 660 and 780, and
            // 76 gold.
            moveCount = 19;
            pairCount = 9;
            addPointsValue = 60;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 76;
        } else if (level <= 175) {
            moveCount = 18;
            pairCount = 9;
            addPointsValue = 62;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 5);
            goldReward = 78;
        } else if (level <= 180) {
            moveCount = 17;
            pairCount = 9;
            addPointsValue = 64;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 4);
            goldReward = 78;
        } else if (level <= 185) {
            moveCount = 16;
            pairCount = 9;
            addPointsValue = 66;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 80;
        } else if (level <= 190) {
            moveCount = 16;
            pairCount = 9;
            addPointsValue = 68;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 80;
        } else if (level <= 195) {
            moveCount = 15;
            pairCount = 9;
            addPointsValue = 70;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + (addPointsValue * 2);
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 3);
            goldReward = 82;
        } else if (level <= 200) {
            // The last band, levels 196 to 200, gives 14 moves, a step of 72, thresholds of 648,
            // 720 and 792, and 90 gold.
            moveCount = 14;
            pairCount = 9;
            addPointsValue = 72;
            threshold1 = pairCount * addPointsValue;
            threshold2 = (pairCount * addPointsValue) + addPointsValue;
            threshold3 = (pairCount * addPointsValue) + (addPointsValue * 2);
            goldReward = 90;
        }
        // The labels are written from the chosen band, so this method needs moveText and
        // addPointsText found first. In the first band the label reads +10.
        moveText.setText(String.valueOf(moveCount));
        addPointsText.setText(GameUtils.stringBuilder("+").append(addPointsValue).toString());
    }

    public final void setCardsEnabled(boolean enabled) {
        // Every one of the sixteen cards, matched or not, is switched to the same state. Callers
        // pass false to block input and true to resume play.
        cardLayout1.setEnabled(enabled);
        cardLayout2.setEnabled(enabled);
        cardLayout3.setEnabled(enabled);
        cardLayout4.setEnabled(enabled);
        cardLayout5.setEnabled(enabled);
        cardLayout6.setEnabled(enabled);
        cardLayout7.setEnabled(enabled);
        cardLayout8.setEnabled(enabled);
        cardLayout9.setEnabled(enabled);
        cardLayout10.setEnabled(enabled);
        cardLayout11.setEnabled(enabled);
        cardLayout12.setEnabled(enabled);
        cardLayout13.setEnabled(enabled);
        cardLayout14.setEnabled(enabled);
        cardLayout15.setEnabled(enabled);
        cardLayout16.setEnabled(enabled);
        // A card turned up and waiting for its partner stays out of play.
        if (enabled && clickCount % 2 == 1 && firstSelectedLayout != null) {
            // Without this, tapping the face-up card again would pass its own name as the second
            // pick and count as a match.
            firstSelectedLayout.setEnabled(false);
        }
    }

    /**
     * Each reward is counted, but only the first three change the game. Each of those adds 3
     * moves, closes the failed panel and the dim layer, and unlocks the cards; from 0 moves with
     * none spent, three rewards lead to 3, 6 and then 9 moves. A fourth or later reward only
     * raises rewardCounter.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        ++rewardCounter;
        if (rewardCounter <= 3) {
            moveCount += 3;
            moveText.setText(String.valueOf(moveCount));
            levelFailedLayout.setVisibility(View.GONE);
            dimLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);

            // The diamond label moves to 3 after the first reward and to 5 after the second. The
            // third reward greys out both shop items and their bottom bars and disables the two
            // items.
            switch (rewardCounter) {
                case 1:
                    diamondText.setText("3");
                    break;

                case 2:
                    diamondText.setText("5");
                    break;

                case 3:
                    diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                    diamondItemLayout.setEnabled(false);
                    adsItemLayout.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * super.onBackPressed is not called, so the back key does not close the activity here. It
     * locks the cards and the pause button and opens the exit dialog, and leaving then goes
     * through the yes button.
     */
    @Override
    public void onBackPressed() {
        setCardsEnabled(false);
        pauseButton.setEnabled(false);
        exitYesButton.setEnabled(true);
        exitNoButton.setEnabled(true);
        dimLayout.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(popupAnimation);
    }

    /**
     * These lifecycle overrides only call the matching superclass method.
     */
    @Override
    public void onStart() {
        super.onStart();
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Satın alma sonucunda ses çalan metot
    public final void playItemSound() {
        // Called from both diamond grants. Like the button sound, it creates a fresh player
        // released 1000 ms later, and it does nothing while sound is off.
        if (soundEnabled) {
            // Ses oynatma işlemini başlat
            MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
            mPlayer.setVolume(1.0f, 1.0f);
            mPlayer.start();
            // MediaPlayer'ı serbest bırakma işlemi sağla
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPlayer.release();
                }
            }, 1000);
        }
    }
}
