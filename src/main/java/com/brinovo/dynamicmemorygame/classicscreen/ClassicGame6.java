/*
 * Runs one level of a six-card classic memory board. onCreate reads the level passed in the intent
 * and the saved user and level rows from SQLite, derives the move limit and scoring from the level
 * number in configureLevel, deals three random pictures twice across six slots, and wires every
 * button and popup. Each card tap flips that card and calls onCardRevealed, which takes taps two
 * at a time, counts moves, and posts timed follow-up work (scoring, result screens, retry setup,
 * flipping a wrong pair back) on Handlers. A diamond shop sells diamonds for gold or through
 * Google Play Billing and writes the new totals to the user_progress table, and a rewarded ad
 * grants extra moves up to three times. The fields are shared state: soundEnabled gates every
 * sound, and tapCount with the chosen-card fields holds a half-finished pair between taps.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.classic.callbacks.ClassicGame6FlipStarter;
import app.classic.callbacks.ClassicGame6ReleaseTaskA;
import app.classic.callbacks.ClassicGame6SoundRelease;
import app.classic.callbacks.GameSetupTask6;
import app.classic.callbacks.HideOverlayAction;
import app.classic.callbacks.InterstitialLoadCallback2;
import app.classic.callbacks.OpenResultTask6A;
import app.classic.callbacks.OpenResultTask6B;
import app.classic.callbacks.ScoreSaveTask6;
import app.classic.callbacks.ScoreUpdateAction;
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
 * Implementing PurchasesUpdatedListener routes Play Billing results to onPurchasesUpdated, because
 * onCreate registers this activity as the billing listener. Implementing
 * OnUserEarnedRewardListener is what lets onUserEarnedReward be called with ad rewards.
 */
public class ClassicGame6 extends AppCompatActivity implements PurchasesUpdatedListener, OnUserEarnedRewardListener {
    /**
     * Built in onCreate with pending purchases enabled and this activity as its listener. The buy
     * button, the product query and consumeAsync all go through this one client.
     */
    public BillingClient billingClient;

    /**
     * buyMoneyButton starts disabled and is switched through setBuyButtonEnabled as the billing
     * connection comes up or drops. The settings and exit buttons are enabled only while their
     * popup is showing.
     */
    public ImageButton buyMoneyButton, buyGoldButton,  settingsCancelButton, settingsExitButton, volumeButton, pauseButton,
            shopDiamondCancelButton, shopDiamondExitButton, exitYesButton, exitNoButton,
            cancelEnergyButton;

    public TextView priceText, levelText, lifeText, shineText, yourDiamondText, diamondCountText, addPointsText, scoreText, movesText;

    /**
     * The six clickable card containers. A slot disables itself on tap so the same card cannot be
     * counted twice in one pair.
     */
    public ConstraintLayout   cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6;

    /**
     * onCardRevealed stores the first pick's front and back views in firstLifeImage and
     * secondLifeImage, and the second pick's in shineImage and volumePrefs. Each cardBack view
     * carries its picture id as a tag and as its image.
     */
    public ImageView firstLifeImage, secondLifeImage, shineImage, volumePrefs, cardFront1,cardFront2,cardFront3, cardFront4,cardFront5,
            cardFront6, cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, shineImageView, shineDiamondImage,
             lowEnergyImage;

    /**
     * Popup and overlay layouts. onCreate starts each popup hidden, and the click handlers show or
     * hide them around dimLayout.
     */
    public ConstraintLayout itemAdsLayout, itemDiamondLayout, shineLayout, dimLayout, exitLayout, settingsLayout, shopDiamondLayout,
            boardLayout, levelFailedLayout, bottomDiamondLayout, bottomAdsLayout;


    /**
     * gameModeName comes from the intent and filters the level_progress query. gameMode is read
     * back from the last matching row and keys the level_progress update when a level ends.
     */
    public String gameMode, gameModeName, userName, gameTag = "Classic6";

    public GameDatabaseHelper databaseHelper;

    public LevelData levelConfig;
    /**
     * Rows returned by LevelDao.getClassicLevels. onCreate copies the last row's values into the
     * level* fields, userLevel and backgroundName.
     */
    public ArrayList<LevelData> levelConfigList;
    /**
     * Rows of level_progress for this game mode. Only the last row's gameMode and userPoints are
     * kept.
     */
    public ArrayList<LevelSnapshot> levelProgressList;
    /**
     * Every row of user_progress. The last row read decides userId, userName, userGold and
     * userDiamonds.
     */
    public ArrayList<GameResult> userProgressList;
    /**
     * Loaded once in onCreate and reused, so the same Animation object may be started on several
     * views, such as popupCloseAnimation on each popup.
     */
    public Animation karartmaAnimation, scaleAnimation,popupCloseAnimation,popupAnimation, levelCompletedAnimation, pointsAnimation,
            shineImageAnimation, shineDiamondAnimation, shineTextAnimation, wobbleAnimation;
    /**
     * Camera distance given to both faces of a card before a flip. It scales with screen density
     * so the 3D rotation looks the same on any display.
     */
    public float cardCameraDistance;


    public RewardedInterstitialAd interstitialAd;
    /**
     * Starts empty and is replaced by the list from the SKU query callback. The buy button's click
     * handler reads its first element.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<SkuDetails>();
    /**
     * Three preference files: "Volume" holds the sound switch as a string, "RadioButton" holds the
     * picture set choice, and "Reklam" holds the ad counter that picks the background.
     */
    public SharedPreferences volumePrefs2, radioPrefs, adPrefs;
    public SharedPreferences.Editor volumeEditor;

    /**
     * String form of the saved sound setting, "true" or "false", which Boolean.parseBoolean turns
     * into soundEnabled.
     */
    public String volumeSettingValue;



    /**
     * radioMode 1 deals image* pictures and any other value deals flag* pictures. levelCompleted
     * and levelLocked are copied from the LevelData in the intent, and levelCompleted == 1 cuts
     * bonusGold to 5.
     */
    public int radioMode, levelCompleted, stageId, currentLevel, levelLocked;
    /**
     * Checked before every sound is created; the volume button flips it and saves it.
     */
    public boolean soundEnabled = true;

    /**
     * movesLeft is set by configureLevel, drops by one for each pair of taps and grows by 3 for
     * each ad reward. movesLeftSnapshot stores movesLeft at the moment the last pair is found. The
     * three *BonusPoints values are score thresholds derived from pairsNeeded and pointsPerMatch.
     */
    public int initialHintCount = 0, levelPoints = 0, pointsPerMatch, pendingStars, bonusGold =0, totalMoves = 0, movesLeft, movesLeftSnapshot,
            firstBonusPoints, secondBonusPoints, thirdBonusPoints;

    /**
     * firstCardId to sixthCardId are the picture ids dealt to slots one to six. firstChosenImage
     * and secondChosenImage hold the ids of the current pair's two taps.
     */
    public String firstChosenImage, secondChosenImage, firstCardId, secondCardId, thirdCardId,fourthCardId, fifthCardId, sixthCardId;

    /**
     * tapCount is 1 while a first card waits for its partner and goes back to 0 after each second
     * tap. matchedPairs counts found pairs against pairsNeeded. rewardCount counts ad rewards, of
     * which only the first three grant moves.
     */
    public int matchedPairs = 0, tapCount = 0, pairsNeeded, rewardCount = 0;
    /**
     * The three distinct picture ids picked for this board before they are duplicated.
     */
    public String[] selectedCardIds;
    /**
     * Slots that are still unmatched. It is a LinkedList so matched slots can be removed from it.
     */
    public List<Object> remainingCardSlots;
    /**
     * Slots of the current pair's first and second tap. setCardsEnabled relies on firstCardSlot to
     * keep a waiting card disabled.
     */
    public ConstraintLayout firstCardSlot, secondCardSlot;

    /**
     * Counter read from the "Reklam" preferences. When its remainder modulo 4 is 3, onCreate picks
     * a random background.
     */
    public int adShownCount;

    public int currentHintReward;
    /**
     * Loaded from the last user_progress row. The shop and the level-end code change the in-memory
     * values, then write them back by userId.
     */
    public int userId, userGold, userDiamonds;
    /**
     * Copied from the last LevelData row that getClassicLevels returns. Only userLevel is used
     * again in the shown code, when level_progress is updated.
     */
    public int userPoints, userLevel, levelGoldReward, levelDiamondReward, levelPointsBonus, levelTimeBonus, levelExtraBonus;
    public String backgroundName;

    /**
     * Enables or disables the real-money buy button and swaps its drawable to match: a disabled
     * button shows buy_pink_button_hover, an enabled one buybutonpink. It is static and takes the
     * activity, so the billing callbacks can call it with ClassicGame6.this.
     */
    public static void setBuyButtonEnabled(ClassicGame6 game, boolean enabled) {
        game.buyMoneyButton.setEnabled(enabled);
        game.buyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
    }

    /**
     * Called by Play Billing after a purchase flow ends. When the result is OK, each purchase of
     * "diamond200" in PURCHASED state is consumed, 200 diamonds are credited and saved, and a
     * shine animation plays before the shop popup closes. A cancelled flow only shows a toast and
     * re-enables the shop items. Any other response code leaves the item layouts as
     * buyMoneyButton's click left them.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        Log.e("Purchase List", String.valueOf(purchases));


        // purchases may be null even when the response code is OK, so both are checked before
        // looping.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {

                // An unacknowledged purchase without a token throws IllegalArgumentException out
                // of this callback, so any purchases later in the list are not handled.
                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }

                // Only a completed purchase of the "diamond200" product is credited. A pending
                // purchase or another SKU skips straight to the toast below.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getSku().equals("diamond200")) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    // Consuming the purchase lets the same one-time product be bought again. The
                    // callback only logs the response code; crediting does not wait for it.
                    billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult consumeResult, String consumedToken) {
                            Log.e("Consume", String.valueOf(consumeResult.getResponseCode()));
                        }
                    });

                    // The credit is added locally as soon as consumption is requested, e.g. 15
                    // diamonds become 215.
                    userDiamonds = userDiamonds + 200;

                    // Only the diamond column of this user's row is rewritten, keyed by the userId
                    // loaded in onCreate.
                    SQLiteDatabase updateDatabaseProgress = databaseHelper.getWritableDatabase();
                    ContentValues userDiamondValues = new ContentValues();
                    userDiamondValues.put("diamond", userDiamonds);
                    updateDatabaseProgress.update("user_progress", userDiamondValues, "id=?", new String[]{String.valueOf(userId)});
                    updateDatabaseProgress.close();


                    yourDiamondText.setText(String.valueOf(userDiamonds));
                    // The shine overlay shows the amount gained, 200 here against 5 in the gold
                    // exchange.
                    shineText.setText("200");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImageView.startAnimation(shineImageAnimation);
                    shineDiamondImage.startAnimation(shineDiamondAnimation);

                    shineText.startAnimation(shineTextAnimation);
                    // The shine overlay stays up for 1500 ms. The shop popup then gets 400 ms of
                    // close animation before it is hidden, and the item layouts that
                    // buyMoneyButton disabled are enabled again.
                    Handler shineTimeoutHandler = new Handler();
                    shineTimeoutHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            shineLayout.setVisibility(View.GONE);
                            shopDiamondLayout.startAnimation(popupCloseAnimation);
                            Handler popupHandler = new Handler();
                            popupHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImageView.clearAnimation();
                                    shineText.clearAnimation();
                                    itemDiamondLayout.setEnabled(true);
                                    itemAdsLayout.setEnabled(true);
                                }

                            }, 400);

                        }
                    }, 1500);
                }

                // Shown once for each purchase in the list on an OK result, whatever its SKU or
                // state.
                Toast.makeText(getApplicationContext(),R.string.purchase_success, Toast.LENGTH_SHORT).show();
            }

        }
        // The user backed out of the flow, so the item layouts disabled on click are enabled again
        // without any change to diamonds.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(),R.string.payment_canceled, Toast.LENGTH_SHORT).show();
            itemDiamondLayout.setEnabled(true);
            itemAdsLayout.setEnabled(true);
        }
    }


    /**
     * Builds the whole level. It sets up the window, starts billing and ads, finds the views, and
     * reads preferences, the intent and the database. It then calls configureLevel, deals the
     * cards and attaches every click handler. The reads must finish before configureLevel, because
     * it depends on currentLevel taken from the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen without the status bar. Together with the immersive flags below, only the
        // game layout is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_dynamic_game6);

        // Keeps the display awake during play so it does not dim while the player is thinking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View decorView = getWindow().getDecorView();
        // Hide the navigation bar (sticky immersive).
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
//Bağışlama Butonu
        buyMoneyButton = findViewById(R.id.dynamic6_shop_buy_money_button);
        priceText =findViewById(R.id.dynamic6_price_text2);
        // The real-money button stays disabled until the billing connection reports OK.
        buyMoneyButton.setEnabled(false);
        buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);

        //Purchase/Bağışlama
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Final copy used inside the anonymous listener to start the SKU query.
        final BillingClient finalBillingClient = billingClient;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On a successful connection the button is enabled and the price of the diamond
                // product is fetched. Any other result keeps the button disabled.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK)  {
                    // The BillingClient is ready.

                    setBuyButtonEnabled(ClassicGame6.this, true);

                    //Diamond Ürün ID'leri Listeleme
                    List<String> skuList = new ArrayList<>();
                    // The only product queried is the one-time item "diamond200", the same id
                    // onPurchasesUpdated credits.
                    skuList.add("diamond200");
                    List<String> skuList2 = new ArrayList<> (skuList);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList2).setType(BillingClient.SkuType.INAPP);
                    // The callback writes the localized price into priceText and replaces
                    // skuDetailsList, which buyMoneyButton reads later.
                    finalBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    //Diamond Ürün ID'lerinin Alış Veriş Arabalarında Fiyatlarının Gösterilmesi
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String skuId = skuDetails.getSku();
                                        String price = skuDetails.getPrice();
                                        // Only the matching product sets priceText, so priceText
                                        // keeps its layout text if the product is missing from the
                                        // response.
                                        if ("diamond200".equals(skuId)) {
                                            priceText.setText(price);

                                        }
                                    }
                                    ClassicGame6.this.skuDetailsList = skuDetailsList;
                                    Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));

                                }

                            });
                }
                else {
                    // A failed setup disables the buy button again.
                    setBuyButtonEnabled(ClassicGame6.this, false);
                }}

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection disables the button. Nothing here reconnects, so it stays
                // disabled for the rest of this activity.
                setBuyButtonEnabled(ClassicGame6.this, false);
            }
        });


        // Initializes the Mobile Ads SDK without acting on completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // loadInterstitialAd runs only from this completion callback, so the ad request is made
        // after the SDK has finished initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                loadInterstitialAd();
            }

        });





        // Each popup and overlay is looked up and hidden at once, so the level opens with only the
        // board visible.
        boardLayout = findViewById(R.id.dynamic6_cl_base);
        exitLayout = findViewById(R.id.dynamic6_cl_exit);
        exitLayout.setVisibility(View.GONE);
        exitYesButton =findViewById(R.id.dynamic6_exit_yes);
        exitNoButton = findViewById(R.id.dynamic6_exit_no);
        levelText = findViewById(R.id.dynamic6_txt_level);
        lifeText = findViewById(R.id.dynamic6_txt_life);
        shineLayout = findViewById(R.id.dynamic6_shine_cl);
        shineLayout.setVisibility(View.GONE);
        shineImageView = findViewById(R.id.dynamic6_shine_image);
        shineDiamondImage = findViewById(R.id.dynamic6_shine_diamond);
        shineText = findViewById(R.id.dynamic6_shine_text);
        shopDiamondLayout = findViewById(R.id.dynamic6_shopDiamond_main);
        shopDiamondLayout.setVisibility(View.GONE);
        shopDiamondCancelButton = findViewById(R.id.dynamic6_shopDiamond_cancel);
        shopDiamondExitButton = findViewById(R.id.dynamic6_shopDiamond_exit);
        buyGoldButton = findViewById(R.id.dynamic6_shop_buy_gold_button);
        settingsLayout = findViewById(R.id.dynamic6_settings_main);
        settingsLayout.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.dynamic6_settings_cancel);
        settingsExitButton = findViewById(R.id.dynamic6_settings_exit);
        volumeButton = findViewById(R.id.dynamic6_volume_button);
        pauseButton = findViewById(R.id.dynamic6_pauseButton);
        dimLayout = findViewById(R.id.dynamic6_cl_karartma);
        // dimLayout starts INVISIBLE rather than GONE, so it keeps its place in the layout while
        // hidden.
        dimLayout.setVisibility(View.INVISIBLE);
        itemDiamondLayout = findViewById(R.id.dynamic6_cl_item_diamond);
        itemAdsLayout = findViewById(R.id.dynamic6_cl_item_ads);
        levelFailedLayout = findViewById(R.id.dynamic6_level_failed);
        levelFailedLayout.setVisibility(View.GONE);

        lowEnergyImage = findViewById(R.id.dynamic6_low_energy);
        lowEnergyImage.setBackgroundResource(R.drawable.energy_low);

        scoreText = findViewById(R.id.dynamic6_textViewScore);
        // Score starts at zero for every level. The stored userPoints are kept separately.
        scoreText.setText("0");
        movesText = findViewById(R.id. dynamic6_textViewMove);

        addPointsText = findViewById(R.id.dynamic6_textViewAddPoints);
        addPointsText.setVisibility(View.INVISIBLE);
        cancelEnergyButton = findViewById(R.id.dynamic6_cancel_energy);
        bottomDiamondLayout = findViewById(R.id.dynamic6_item_bottom_cl_diamond);
        bottomAdsLayout = findViewById(R.id.dynamic6_item_bottom_cl_ads);
        yourDiamondText = findViewById(R.id.dynamic6_your_diamond_text);
        diamondCountText = findViewById(R.id.dynamic6_textDiamond);
        // Count shown on the diamond item. onUserEarnedReward raises it to "3" after the first
        // reward and "5" after the second.
        diamondCountText.setText("1");

        //Reklam SharedPreferences Tanımlamaları
        adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        adPrefs.edit();
        // Read once per level start. It only decides whether a random background replaces the
        // layout's default.
        adShownCount = adPrefs.getInt("reklamSayisi",0);

        //Arkaplan
        if(adShownCount % 4 ==3 ){
            // For example, a count of 7 gives 7 % 4 == 3, so one of the seven backgrounds is
            // chosen at random. Counts 0, 1 or 2 modulo 4 keep the layout background.
            List<String> bgList = new ArrayList<>();
            // id runs from 1 to 7, so the names built are different_bg3 to different_bg9.
            for (int id = 1; id < 8; id++) {
                String bgStr = "different_bg" + (id+2);
                bgList.add(bgStr);
            }
            Log.e("bgList",String.valueOf(bgList));
            Collections.shuffle(bgList);
            String bgStr = bgList.get(0);
            Log.e("bgStr",String.valueOf(bgStr));
            // The drawable is resolved by name at runtime, so the chosen name must match a
            // drawable resource in this package.
            int resId = getResources().getIdentifier(bgStr, "drawable", getPackageName());
            boardLayout.setBackgroundResource(resId);
        }




        //Music SharedPreferences Tanımlaması
        volumePrefs2 = getSharedPreferences("Volume", Context.MODE_PRIVATE);
        // The editor is kept in a field because the volume button writes through it on every
        // toggle.
        volumeEditor = volumePrefs2.edit();

        // Missing setting defaults to the string "true", so sound is on for a first run.
        volumeSettingValue = volumePrefs2.getString("volumeSettings", String.valueOf(true));
        // Only a case-insensitive "true" gives true; any other stored text turns sound off.
        soundEnabled = Boolean.parseBoolean(volumeSettingValue);

        //Music and Volume Button
        if(soundEnabled) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        }
        else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        //Radio SharedPreferences Tanımlaması
        radioPrefs = getSharedPreferences("RadioButton", Context.MODE_PRIVATE);
        radioPrefs.edit();
        // Defaults to 1, which selects the image* picture set when the cards are dealt.
        radioMode = radioPrefs.getInt("radioMode", 1);

        //Level Entry Music
        Handler handler = new Handler();
        // The entry sound starts 500 ms after the level opens and only when sound is enabled. Its
        // player is handed to ClassicGame6SoundRelease after a further 1500 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(soundEnabled) {
                    final MediaPlayer right2 = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
                    right2.setVolume(1, 1);
                    right2.start();
                    Handler releaseHandler = new Handler();
                    releaseHandler.postDelayed(new ClassicGame6SoundRelease(ClassicGame6.this, right2), 1500);

                }
            }
        }, 500);

//Animasyon Tanımlamaları
        karartmaAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        // Every animation used by the popups, points display and shine overlay is loaded here
        // once.
        levelCompletedAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        pointsAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
        wobbleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
        popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
        shineImageAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        shineDiamondAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        shineTextAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);

        float scale = getResources().getDisplayMetrics().density;
        // The distance is 8000 scaled by screen density, e.g. 16000 at density 2.0, and it is
        // applied to both faces of a card before each flip.
        cardCameraDistance = 8000 * scale;

        Intent intent = getIntent();
        // The caller must put a LevelData under the "nesne" extra. The next lines read its fields
        // directly, so a missing extra ends onCreate with an exception.
        levelConfig = (LevelData) intent.getSerializableExtra("nesne");
        stageId = levelConfig.id;
        currentLevel = levelConfig.levelName;
        levelCompleted = levelConfig.completed;
        levelLocked = levelConfig.locked;
        // Game mode name from the caller, used to filter the level_progress query.
        gameModeName = intent.getStringExtra("game_mode");



        databaseHelper = new GameDatabaseHelper(this);
        LevelDao levelDao = new LevelDao();
        // The helper receives currentLevel + 1. Whatever rows it returns feed the loop that fills
        // the level* fields.
        levelConfigList = levelDao.getClassicLevels(databaseHelper, currentLevel + 1);

        userProgressList = new ArrayList<GameResult>();
        SQLiteOpenHelper userProgressHelper = databaseHelper;
        // Reads the whole user_progress table into GameResult objects. The cursor and database are
        // closed right after, before the next query opens its own handle.
        SQLiteDatabase userProgressDatabase = userProgressHelper.getWritableDatabase();
        Cursor userProgressCursor = userProgressDatabase.rawQuery("SELECT * FROM user_progress", null);
        while (userProgressCursor.moveToNext()) {
            userProgressList.add(new GameResult(
                    userProgressCursor.getInt(userProgressCursor.getColumnIndex("id")),
                    userProgressCursor.getString(userProgressCursor.getColumnIndex("user_name")),
                    userProgressCursor.getInt(userProgressCursor.getColumnIndex("gold")),
                    userProgressCursor.getInt(userProgressCursor.getColumnIndex("diamond"))
            ));
        }
        userProgressCursor.close();
        userProgressDatabase.close();

        levelProgressList = new ArrayList<LevelSnapshot>();
        SQLiteOpenHelper levelProgressHelper = databaseHelper;
        SQLiteDatabase levelProgressDatabase = levelProgressHelper.getWritableDatabase();
        // Only level_progress rows whose game_mode equals the intent's mode are read.
        Cursor levelProgressCursor = levelProgressDatabase.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{String.valueOf(gameModeName)});
        while (levelProgressCursor.moveToNext()) {
            levelProgressList.add(new LevelSnapshot(
                    levelProgressCursor.getInt(levelProgressCursor.getColumnIndex("id")),
                    levelProgressCursor.getString(levelProgressCursor.getColumnIndex("game_mode")),
                    levelProgressCursor.getString(levelProgressCursor.getColumnIndex("user_name")),
                    levelProgressCursor.getInt(levelProgressCursor.getColumnIndex("user_level")),
                    levelProgressCursor.getInt(levelProgressCursor.getColumnIndex("user_points"))
            ));
        }
        levelProgressCursor.close();
        levelProgressDatabase.close();

        //Kullanıcının ve Seviye Özelliklerinin Getirilmesi
        for (GameResult name : userProgressList) {
            // Each pass overwrites these fields, so the last user_progress row wins. With an empty
            // table they keep their defaults of 0 and null.
            userId = name.id;
            userName = name.userName;
            userGold = name.gold;
            userDiamonds = name.diamond;
        }
        // The shop popup's diamond total is filled in before any purchase can change it.
        yourDiamondText.setText(String.valueOf(userDiamonds));

        // Same last-row-wins copy for the level rows. The level* fields take the row's id,
        // completed, stars, points and locked values in that order, and backgroundName takes
        // activity.
        for (LevelData rewardValue : levelConfigList) {
            levelGoldReward  = rewardValue.id;
            userLevel = rewardValue.levelName;
            levelDiamondReward     = rewardValue.completed;
            levelPointsBonus  = rewardValue.stars;
            levelTimeBonus    = rewardValue.points;
            levelExtraBonus    = rewardValue.locked;
            backgroundName = rewardValue.activity;

        }
        // gameMode and userPoints come from the last matching level_progress row and are written
        // back when the level ends.
        for (LevelSnapshot mode : levelProgressList) {
            gameMode= mode.gameMode;
            userPoints= mode.userPoints;
        }
        levelText.setText(String.valueOf(currentLevel));
        // No life limit applies in this mode, so the life counter shows infinity.
        lifeText.setText("∞");


        // Pausing disables the cards and the pause button itself before the settings popup opens,
        // so no tap reaches the board while it shows.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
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
        // Closing settings disables both popup buttons at once so a second tap cannot start the
        // close twice. popupCloseAnimation gets 200 ms to play before the popup is hidden and the
        // board is enabled again.
        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsLayout.startAnimation(popupCloseAnimation);
                Handler popupHandler = new Handler();
                popupHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dimLayout.setVisibility(View.INVISIBLE);
                        settingsLayout.setVisibility(View.GONE);
                        settingsLayout.clearAnimation();
                        pauseButton.setEnabled(true);
                        // setCardsEnabled keeps a waiting first card disabled, so pausing in the
                        // middle of a pair does not let it be tapped twice.
                        setCardsEnabled(true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);



                    }
                }, 200);
            }
        });


        // The exit button inside settings runs the same close sequence as settingsCancelButton and
        // does not leave the level.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                settingsLayout.startAnimation(popupCloseAnimation);
                Handler popupHandler = new Handler();
                popupHandler.postDelayed(new Runnable() {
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

        // Flips soundEnabled, updates the icon and saves the new value as "true" or "false" under
        // volumeSettings.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (soundEnabled) {
                    soundEnabled = false;
                    volumeButton = findViewById(R.id.dynamic6_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    // commit writes the preference synchronously, so the saved setting is on disk
                    // before the handler returns.
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();

                } else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.dynamic6_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();

                    // Only turning sound on plays a confirmation click, released 200 ms later.
                    // Turning it off stays silent.
                    final MediaPlayer right = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    right.start();
                    Handler right2 = new Handler();
                    right2.postDelayed(new Runnable() {
                        public void run() {
                            right.release();
                        }
                    }, 200);
                }
            }
        });

        // The item layouts are enabled at once, and the shop popup is hidden after 200 ms of close
        // animation.
        shopDiamondCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnimation);
                Handler popupHandler = new Handler();
                popupHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();

                    }
                }, 200);

            }
        });

        // Behaves the same as shopDiamondCancelButton.
        shopDiamondExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
                itemDiamondLayout.setEnabled(true);
                itemAdsLayout.setEnabled(true);
                shopDiamondLayout.startAnimation(popupCloseAnimation);
                Handler popupHandler = new Handler();
                popupHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        shopDiamondLayout.setVisibility(View.GONE);
                        shopDiamondLayout.clearAnimation();

                    }
                }, 200);

            }
        });

        // Exchanges 1000 gold for 5 diamonds. The item layouts stay disabled until the shine
        // sequence ends or the purchase is refused.
        buyGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);

                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);
                // For example, 1250 gold and 10 diamonds become 250 gold and 15 diamonds. With 999
                // gold the exchange is refused.
                if(userGold>=1000){
                    userDiamonds = userDiamonds + 5;
                    userGold = userGold - 1000;

                    // Diamonds and gold are written in two separate updates of this user's row,
                    // each with its own database handle.
                    SQLiteDatabase updateDatabaseProgress = databaseHelper.getWritableDatabase();
                    ContentValues userDiamondValues = new ContentValues();
                    userDiamondValues.put("diamond", userDiamonds);
                    updateDatabaseProgress.update("user_progress", userDiamondValues, "id=?", new String[]{String.valueOf(userId)});
                    updateDatabaseProgress.close();

                    updateDatabaseProgress = databaseHelper.getWritableDatabase();
                    ContentValues userGoldValues = new ContentValues();
                    userGoldValues.put("gold", userGold);
                    updateDatabaseProgress.update("user_progress", userGoldValues, "id=?", new String[]{String.valueOf(userId)});
                    updateDatabaseProgress.close();



                    yourDiamondText.setText(String.valueOf(userDiamonds));
                    shineText.setText("5");
                    playItemBoughtSound();
                    shineLayout.setVisibility(View.VISIBLE);
                    shineImageView.startAnimation(shineImageAnimation);
                    shineDiamondImage.startAnimation(shineDiamondAnimation);

                    shineText.startAnimation(shineTextAnimation);
                    // Same timing as a real-money purchase: 1500 ms of shine, then a 400 ms popup
                    // close before the item layouts are enabled again.
                    Handler shineTimeoutHandler = new Handler();
                    shineTimeoutHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            shineLayout.setVisibility(View.GONE);
                            shopDiamondLayout.startAnimation(popupCloseAnimation);
                            Handler popupHandler = new Handler();
                            popupHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shopDiamondLayout.setVisibility(View.GONE);
                                    shopDiamondLayout.clearAnimation();
                                    shineImageView.clearAnimation();
                                    shineText.clearAnimation();
                                    itemDiamondLayout.setEnabled(true);
                                    itemAdsLayout.setEnabled(true);
                                }

                            }, 400);

                        }
                    }, 1500);
                }
                else{
                    // Not enough gold: nothing is saved, a toast is shown and the item layouts are
                    // enabled again.
                    Toast.makeText(getApplicationContext(),R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
                    itemDiamondLayout.setEnabled(true);
                    itemAdsLayout.setEnabled(true);
                }
            }
        });

        // Confirming exit opens ClassicModeActivity and finishes this level, leaving it off the
        // back stack.
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
                Intent goToLevel = new Intent(getApplicationContext(), ClassicModeActivity.class);
                startActivity(goToLevel);
                finish();
            }
        });

        // Declining exit disables both buttons, then after 200 ms of close animation hides the
        // popup and gives the board and pause button back.
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
                exitYesButton.setEnabled(false);
                exitNoButton.setEnabled(false);

                exitLayout.startAnimation(popupCloseAnimation);
                Handler popupHandler = new Handler();
                popupHandler.postDelayed(new Runnable() {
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

        // Starts a real-money purchase only when a mobile or Wi-Fi network is connected. The item
        // layouts are disabled on click and are enabled again in onPurchasesUpdated.
        buyMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ClassicGame6.this);
                itemDiamondLayout.setEnabled(false);
                itemAdsLayout.setEnabled(false);

                // Connectivity is checked per network type through NetworkInfo, and either type in
                // CONNECTED state is enough.
                ConnectivityManager cm = (ConnectivityManager) ClassicGame6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if ((gprs != null && gprs.getState() == NetworkInfo.State.CONNECTED)
                        || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

                    BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                    // The flow uses the first product detail, so it needs the SKU query callback
                    // to have filled skuDetailsList first.
                    SkuDetails skuDetails = skuDetailsList.get(0);
                    flowParams.setSkuDetails(skuDetails);

                    // Launch the billing flow
                    billingClient.launchBillingFlow(ClassicGame6.this,
                            flowParams.build());

                } else {
                    // Without a connection only a log line and a toast follow, and the item
                    // layouts stay disabled.
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(),R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });




        // configureLevel writes movesText and addPointsText, which were looked up above, so this
        // call must follow those lookups.
        configureLevel();
        // This runs after configureLevel and overrides its bonusGold, so a level already completed
        // pays 5 gold instead of the table value.
        if (levelCompleted == 1) {
            bonusGold = 5;
        }
        // Slot, front and back views for the six cards. The click handlers and onCardRevealed use
        // them in matching triples.
        cardSlot1 = findViewById(R.id.dynamic6_con1);
        cardSlot2 = findViewById(R.id.dynamic6_con2);
        cardSlot3 = findViewById(R.id.dynamic6_con3);
        cardSlot4 = findViewById(R.id.dynamic6_con4);
        cardSlot5 = findViewById(R.id.dynamic6_con5);
        cardSlot6 = findViewById(R.id.dynamic6_con6);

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




        // Six cards on this board: three pictures, each placed twice
        selectedCardIds = new String[3];
        // Pool of picture names to draw from: 220 names image1 to image220 when radioMode is 1,
        // otherwise 199 names flag1 to flag199.
        List<String> cardIDs = new ArrayList<>();

        if (radioMode == 1) {
            for (int number = 1; number < 221; number++) {
                String imageStr = "image" + number;
                cardIDs.add(imageStr);
            }


        } else {
            for (int number = 1; number < 200; number++) {
                String flagStr = "flag" + number;
                cardIDs.add(flagStr);
            }

        }

        // After shuffling, the first three names are this board's pictures. Names in the pool are
        // unique, so the three are always distinct.
        Collections.shuffle(cardIDs);

        for (int i = 0; i < 3; i++) {
            selectedCardIds[i] = cardIDs.get(i);
        }

        firstCardId = selectedCardIds[0];
        secondCardId = selectedCardIds[1];
        thirdCardId = selectedCardIds[2];
        // Each of the three ids appears twice, giving three pairs. Arrays.asList gives a
        // fixed-size list, which shuffle can still reorder because it only swaps elements.
        List<String > duplicatedList = Arrays.asList(firstCardId, secondCardId, thirdCardId,firstCardId, secondCardId, thirdCardId);
        Collections.shuffle(duplicatedList);
        // The shuffled order decides which slot gets which picture; firstCardId now means slot
        // one's id, no longer the first picked picture.
        firstCardId = duplicatedList.get(0);
        secondCardId = duplicatedList.get(1);
        thirdCardId = duplicatedList.get(2);
        fourthCardId = duplicatedList.get(3);
        fifthCardId = duplicatedList.get(4);
        sixthCardId = duplicatedList.get(5);

        // A LinkedList copy of the slots, because matched slots are removed from it later and a
        // list from Arrays.asList does not support removal.
        remainingCardSlots = new LinkedList<Object>(Arrays.asList(cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6));

        // Each back view is tagged with its picture id, so the id can be read from the view as
        // well as from the *CardId fields.
        cardBack1.setTag(firstCardId);
        cardBack2.setTag(secondCardId);
        cardBack3.setTag(thirdCardId);
        cardBack4.setTag(fourthCardId);
        cardBack5.setTag(fifthCardId);
        cardBack6.setTag(sixthCardId);

        // The picture drawable is looked up by name, for example "image57" or "flag12", in this
        // package's resources.
        cardBack1.setImageResource(getResources().getIdentifier(firstCardId, "drawable", getPackageName()));
        cardBack2.setImageResource(getResources().getIdentifier(secondCardId, "drawable", getPackageName()));
        cardBack3.setImageResource(getResources().getIdentifier(thirdCardId, "drawable", getPackageName()));
        cardBack4.setImageResource(getResources().getIdentifier(fourthCardId, "drawable", getPackageName()));
        cardBack5.setImageResource(getResources().getIdentifier(fifthCardId, "drawable", getPackageName()));
        cardBack6.setImageResource(getResources().getIdentifier(sixthCardId, "drawable", getPackageName()));

        // Tapping slot one disables it, flips its front out and its back in, then hands the tap to
        // onCardRevealed with slot one's picture id.
        cardSlot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSlot1.setEnabled(false);
                // Animators are inflated fresh on every tap because each AnimatorSet is bound to a
                // single target view.
                AnimatorSet card_out = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet card_in = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack1.setCameraDistance(cardCameraDistance);
                cardFront1.setCameraDistance(cardCameraDistance);

                // The out animator turns cardFront1 away while the in animator brings cardBack1,
                // which holds the picture, into view.
                card_out.setTarget(cardFront1);
                card_in.setTarget(cardBack1);


                card_out.start();
                card_in.start();


                // The flip animations run on their own; pairing logic runs straight away on the
                // same tap.
                onCardRevealed(ClassicGame6.this, cardSlot1,cardFront1,cardBack1,firstCardId);
            }
        });

        // Slot two repeats slot one's steps with its own views and secondCardId.
        cardSlot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSlot2.setEnabled(false);
                AnimatorSet card_out = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet card_in = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack2.setCameraDistance(cardCameraDistance);
                cardFront2.setCameraDistance(cardCameraDistance);

                card_out.setTarget(cardFront2);
                card_in.setTarget(cardBack2);


                card_out.start();
                card_in.start();


                onCardRevealed(ClassicGame6.this, cardSlot2,cardFront2,cardBack2,secondCardId);
            }
        });

        // Slot three repeats the same flip and reveal with thirdCardId.
        cardSlot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSlot3.setEnabled(false);
                AnimatorSet card_out = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet card_in = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);


                cardBack3.setCameraDistance(cardCameraDistance);
                cardFront3.setCameraDistance(cardCameraDistance);

                card_out.setTarget(cardFront3);
                card_in.setTarget(cardBack3);


                card_out.start();
                card_in.start();


                onCardRevealed(ClassicGame6.this, cardSlot3,cardFront3,cardBack3,thirdCardId);
            }
        });

        // Slot four repeats the same flip and reveal with fourthCardId.
        cardSlot4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSlot4.setEnabled(false);
                AnimatorSet card_out = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet card_in = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack4.setCameraDistance(cardCameraDistance);
                cardFront4.setCameraDistance(cardCameraDistance);

                card_out.setTarget(cardFront4);
                card_in.setTarget(cardBack4);


                card_out.start();
                card_in.start();


                onCardRevealed(ClassicGame6.this, cardSlot4,cardFront4,cardBack4, fourthCardId);
            }
        });

        // Slot five repeats the same flip and reveal with fifthCardId.
        cardSlot5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSlot5.setEnabled(false);
                AnimatorSet card_out = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet card_in = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack5.setCameraDistance(cardCameraDistance);
                cardFront5.setCameraDistance(cardCameraDistance);

                card_out.setTarget(cardFront5);
                card_in.setTarget(cardBack5);


                card_out.start();
                card_in.start();


                onCardRevealed(ClassicGame6.this, cardSlot5,cardFront5,cardBack5,fifthCardId);
            }
        });

        // Slot six repeats the same flip and reveal with sixthCardId.
        cardSlot6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSlot6.setEnabled(false);
                AnimatorSet card_out = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
                AnimatorSet card_in = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);

                cardBack6.setCameraDistance(cardCameraDistance);
                cardFront6.setCameraDistance(cardCameraDistance);

                card_out.setTarget(cardFront6);
                card_in.setTarget(cardBack6);


                card_out.start();
                card_in.start();


                onCardRevealed(ClassicGame6.this, cardSlot6,cardFront6,cardBack6,sixthCardId);
            }
        });


    }

    /**
     * Sets the level's move limit, pairs needed, points per match, three score thresholds and
     * bonus gold from the band currentLevel falls in, then shows the moves and the "+points"
     * label. Bands are checked in order, so the first band whose range holds currentLevel wins. A
     * currentLevel above 200 matches no band and leaves every value as it was; on the single call
     * from onCreate that shows 0 moves and "+0".
     */
    public final void configureLevel() {
        // Levels up to 10, including zero or negative numbers, get 10 moves and 10 points per
        // match. The thresholds are then 30, 40 and 60, and bonusGold is 30.
        if (currentLevel <= 10) {
            movesLeft = 10;
            pairsNeeded = 3;
            pointsPerMatch = 10;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pairsNeeded*pointsPerMatch;
            bonusGold = 30;

        } else if (currentLevel > 10 && currentLevel <= 15) {
            movesLeft = 9;
            pairsNeeded = 3;
            pointsPerMatch = 12;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pairsNeeded*pointsPerMatch;
            bonusGold = 32;

        }
        else if (currentLevel > 15 && currentLevel <= 20) {
            movesLeft = 8;
            pairsNeeded = 3;
            pointsPerMatch = 14;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 34;

        }
        else if (currentLevel > 20 && currentLevel <= 25) {
            // Levels 21 to 25 give only 6 moves for 3 pairs. With 16 points per match the
            // thresholds are 48 − 16 = 32, 48 and 64.
            movesLeft = 6;
            pairsNeeded = 3;
            pointsPerMatch = 16;
            firstBonusPoints = pairsNeeded * pointsPerMatch - pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            bonusGold = 36;

        }
        else if (currentLevel > 25 && currentLevel <= 35) {
            // From level 26, four pairs are needed. Level 30 gives thresholds 72, 72 + 36 = 108
            // and 72 + 72 = 144.
            movesLeft = 12;
            pairsNeeded = 4;
            pointsPerMatch = 18;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pairsNeeded*pointsPerMatch;
            bonusGold = 40;

        }
        else if (currentLevel > 35 && currentLevel <= 40) {
            movesLeft = 11;
            pairsNeeded = 4;
            pointsPerMatch = 20;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pairsNeeded*pointsPerMatch;
            bonusGold = 42;

        }
        else if (currentLevel > 40 && currentLevel <= 45) {
            movesLeft = 10;
            pairsNeeded = 4;
            pointsPerMatch = 22;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 44;

        }
        else if (currentLevel > 45 && currentLevel <= 50) {
            movesLeft = 9;
            pairsNeeded = 4;
            pointsPerMatch = 24;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 46;

        }
        else if (currentLevel > 50 && currentLevel <= 55) {
            movesLeft = 8;
            pairsNeeded = 4;
            pointsPerMatch = 26;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 46;

        }
        else if (currentLevel > 55 && currentLevel <= 60) {
            movesLeft = 7;
            pairsNeeded = 4;
            pointsPerMatch = 28;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 48;

        } else if (currentLevel > 60 && currentLevel <= 70) {
            // From level 61, five pairs are needed. At 30 points per match the thresholds are 150,
            // 210 and 270.
            movesLeft = 14;
            pairsNeeded = 5;
            pointsPerMatch = 30;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 50;

        } else if (currentLevel > 70 && currentLevel <= 75) {
            movesLeft = 13;
            pairsNeeded = 5;
            pointsPerMatch = 32;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 52;

        }
        else if (currentLevel > 75 && currentLevel <= 80) {
            movesLeft = 12;
            pairsNeeded = 5;
            pointsPerMatch = 34;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 54;

        }
        else if (currentLevel > 80 && currentLevel <= 85) {
            movesLeft = 10;
            pairsNeeded = 5;
            pointsPerMatch = 36;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 54;

        }
        else if (currentLevel > 85 && currentLevel <= 90) {
            movesLeft = 8;
            pairsNeeded = 5;
            pointsPerMatch = 38;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 56;

        }
        else if (currentLevel > 90 && currentLevel <= 100) {
            // From level 91, six pairs are needed. At 40 points per match the thresholds are 240,
            // 320 and 400.
            movesLeft = 16;
            pairsNeeded = 6;
            pointsPerMatch = 40;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 60;

        }
        else if (currentLevel > 100 && currentLevel <= 105) {
            movesLeft = 14;
            pairsNeeded = 6;
            pointsPerMatch = 42;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 62;

        }
        else if (currentLevel > 105 && currentLevel <= 110) {
            movesLeft = 13;
            pairsNeeded = 6;
            pointsPerMatch = 44;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 64;

        }
        else if (currentLevel > 110 && currentLevel <= 115) {
            movesLeft = 12;
            pairsNeeded = 6;
            pointsPerMatch = 46;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 64;

        }
        else if (currentLevel > 115 && currentLevel <= 120) {
            movesLeft = 10;
            pairsNeeded = 6;
            pointsPerMatch = 48;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 66;

        }
        else if (currentLevel > 120 && currentLevel <= 125) {
            movesLeft = 9;
            pairsNeeded = 6;
            pointsPerMatch = 46;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 64;

        }
        else if (currentLevel > 125 && currentLevel <= 135) {
            // From level 126, eight pairs are needed. At 48 points per match the thresholds are
            // 384, 480 and 624.
            movesLeft = 17;
            pairsNeeded = 8;
            pointsPerMatch = 48;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*5;
            bonusGold = 66;

        }
        else if (currentLevel > 135 && currentLevel <= 140) {
            movesLeft = 15;
            pairsNeeded = 8;
            pointsPerMatch = 50;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 68;

        }
        else if (currentLevel > 140 && currentLevel <= 145) {
            movesLeft = 13;
            pairsNeeded = 8;
            pointsPerMatch = 52;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 70;

        }
        else if (currentLevel > 145 && currentLevel <= 150) {
            movesLeft = 12;
            pairsNeeded = 8;
            pointsPerMatch = 54;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 70;

        }
        else if (currentLevel > 150 && currentLevel <= 155) {
            movesLeft = 11;
            pairsNeeded = 8;
            pointsPerMatch = 56;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 72;

        }
        else if (currentLevel > 155 && currentLevel <= 160) {
            movesLeft = 10;
            pairsNeeded = 8;
            pointsPerMatch = 58;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 74;

        }
        else if (currentLevel > 160 && currentLevel <= 170) {
            // From level 161, nine pairs are needed. At 60 points per match the thresholds are
            // 540, 660 and 780.
            movesLeft = 19;
            pairsNeeded = 9;
            pointsPerMatch = 60;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 76;

        }
        else if (currentLevel > 170 && currentLevel <= 175) {
            movesLeft = 18;
            pairsNeeded = 9;
            pointsPerMatch = 62;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*5;
            bonusGold = 78;

        }
        else if (currentLevel > 175 && currentLevel <= 180) {
            movesLeft = 17;
            pairsNeeded = 9;
            pointsPerMatch = 64;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*4;
            bonusGold = 78;

        }
        else if (currentLevel > 180 && currentLevel <= 185) {
            movesLeft = 16;
            pairsNeeded = 9;
            pointsPerMatch = 66;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 80;

        }
        else if (currentLevel > 185 && currentLevel <= 190) {
            movesLeft = 16;
            pairsNeeded = 9;
            pointsPerMatch = 68;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 80;

        }
        else if (currentLevel > 190 && currentLevel <= 195) {
            movesLeft = 15;
            pairsNeeded = 9;
            pointsPerMatch = 70;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*3;
            bonusGold = 82;

        }
        else if (currentLevel > 195 && currentLevel <= 200) {
            movesLeft = 14;
            pairsNeeded = 9;
            pointsPerMatch = 72;
            firstBonusPoints = pairsNeeded * pointsPerMatch;
            secondBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch;
            thirdBonusPoints = pairsNeeded * pointsPerMatch + pointsPerMatch*2;
            bonusGold = 90;

        }


        // The move counter and the floating "+points" label show the chosen values before play
        // starts, e.g. "10" and "+10" for level 1.
        movesText.setText(String.valueOf(movesLeft));
        addPointsText.setText("+" +pointsPerMatch);
    }

    /**
     * Plays the button click only when sound is on, using a new MediaPlayer for each call.
     * ClassicGame6ReleaseTaskA receives that player 500 ms later. It is static and takes the
     * activity so the click listeners can call it with ClassicGame6.this.
     */
    public static void playButtonSound(ClassicGame6 game) {
        if(game.soundEnabled){
        final MediaPlayer buttonSound = MediaPlayer.create(game.getApplicationContext(),R.raw.nln_button);
        buttonSound.setVolume(1,1);
        buttonSound.start();
        Handler soundOffHandler = new Handler();
        soundOffHandler.postDelayed(new ClassicGame6ReleaseTaskA(game, buttonSound), 500);
    }
    }

    /**
     * Plays the purchase sound when sound is on and releases that player after 1000 ms, so each
     * purchase uses and frees its own player.
     */
    public final void playItemBoughtSound() {
        if(soundEnabled){
            final MediaPlayer buttonSound = MediaPlayer.create(getApplicationContext(),R.raw.item_buyed);
            buttonSound.setVolume(1,1);
            buttonSound.start();
            Handler soundOffHandler = new Handler();
            soundOffHandler.postDelayed(new Runnable() {
                public void run() {
                    buttonSound.release();
                }
            }, 1000);
        }
    }

    /**
     * Sets every card slot to the same enabled state, including slots already matched, then
     * applies the rule for a waiting first card below.
     */
    public final void setCardsEnabled(boolean isClickable) {

        cardSlot1.setEnabled(isClickable);
        cardSlot2.setEnabled(isClickable);
        cardSlot3.setEnabled(isClickable);
        cardSlot4.setEnabled(isClickable);
        cardSlot5.setEnabled(isClickable);
        cardSlot6.setEnabled(isClickable);

        // A card turned up and waiting for its partner stays out of play.
        if (isClickable && tapCount % 2 == 1 && firstCardSlot != null) {
            firstCardSlot.setEnabled(false);
        }
    }

    /**
     * Handles one revealed card. An odd tap stores it as the first pick. An even tap disables the
     * board, spends a move, compares the two picks and posts the follow-up tasks: a match moves
     * toward scoring or level end, a mismatch goes to ClassicGame6FlipStarter. tapCount goes back
     * to 0 after every even tap, so the next tap is a first pick again. This method does not
     * re-enable the board itself after a second tap.
     */
    public static void onCardRevealed(ClassicGame6 game, ConstraintLayout cardSlot, ImageView cardFront, ImageView cardBack, String cardID) {
        int posNum;
        // tapCount is 0 before a first pick, so the increment gives 1 (first pick) or 2 (second
        // pick).
        game.tapCount++;
        posNum = game.tapCount;
        Log.e("hamle",String.valueOf(posNum));

        if (posNum % 2 == 1) {
            game.firstChosenImage = cardID;
            // Clears any id left from the previous pair so it cannot be read as part of this one.
            game.secondChosenImage = "";
            Log.e("birinciSecim", cardID);
            game.firstCardSlot = cardSlot;
            game.firstLifeImage = cardFront;
            game.secondLifeImage = cardBack;
            Log.e("birinciCard", String.valueOf(cardBack));

        } else if (posNum % 2 == 0){
            // The board and pause button are locked as soon as the second card shows, so no third
            // card can be turned while the pair is judged.
            game.setCardsEnabled(false);
            game.pauseButton.setEnabled(false);

            //Hamle Sayısı
            game.movesLeft--;
            game.totalMoves++;
            // One move covers two taps. For example, 10 moves become 9 after the first pair
            // whether or not it matches.
            game.movesText.setText(String.valueOf(game.movesLeft));

            game.secondChosenImage = cardID;
            Log.e("ikinciSecim", cardID);
            game.secondCardSlot = cardSlot;
            // The second pick's front and back views are kept alongside the first pick's for the
            // posted tasks that receive this activity.
            game.shineImage = cardFront;
            game.volumePrefs = cardBack;
            Log.e("ikinciCard", String.valueOf(cardBack));

            if (game.secondChosenImage != "") {

                // Both picks hold the same String instance from the shuffled pair list when they match
                if(game.firstChosenImage == game.secondChosenImage ){
                    // RemoverList İşlemi
                    Log.e("listRandom",String.valueOf(game.remainingCardSlots));
                    // The matched slots leave remainingCardSlots; matchedPairs counts them toward
                    // pairsNeeded.
                    game.remainingCardSlots.remove(game.firstCardSlot);
                    game.remainingCardSlots.remove(game.secondCardSlot);
                    Log.e("New listRandom",String.valueOf(game.remainingCardSlots));
                    //Skor İşlemi
                    game.matchedPairs++;


                    // Score update after 800 ms and overlay hide after 1045 ms, so the flip
                    // animation finishes before the points show.
                    Handler hideOverlayHandler = new Handler();
                    hideOverlayHandler.postDelayed(new ScoreUpdateAction(game), 800);

                    Handler hideOverlayDelayedHandler = new Handler();
                    hideOverlayDelayedHandler.postDelayed(new HideOverlayAction(game), 1045);

                    // Level end is checked on each match. It is complete when matchedPairs equals
                    // pairsNeeded, e.g. the third match when three pairs are needed.
                    if (game.matchedPairs == game.pairsNeeded) { //Level Tamamlandı
                        // movesLeft is stored at the end of the level so the later tasks see the
                        // count that was left when the last pair was found.
                        game.movesLeftSnapshot = game.movesLeft;
                        if(game.movesLeftSnapshot> 0) {
                            // With moves left, ScoreSaveTask6 runs at 1500 ms and OpenResultTask6A
                            // at 3800 ms.
                            Handler levelCompletedHandler = new Handler();
                            levelCompletedHandler.postDelayed(new OpenResultTask6A(game), 3800);

                            Handler scoreUpdateHandler = new Handler();
                            scoreUpdateHandler.postDelayed(new ScoreSaveTask6(game), 1500);
                        }
                        else{
                            // This pair's points reach the level score only when ScoreUpdateAction runs, 800 ms from now
                            game.userPoints= game.userPoints+ game.levelPoints + game.pointsPerMatch;
                            // Example: 500 points with a level score of 20 and 10 per match become
                            // 530, and 100 gold becomes 130 (105 on a level already completed).
                            game.userGold = game.userGold + game.bonusGold;

                            // Gold and diamonds are saved to this user's row in user_progress.
                            SQLiteDatabase updateDatabaseProgress2 = game.databaseHelper.getWritableDatabase();
                            ContentValues values2 = new ContentValues();
                            values2.put("gold", game.userGold);
                            values2.put("diamond", game.userDiamonds);
                            updateDatabaseProgress2.update("user_progress", values2, "id=?", new String[]{String.valueOf(game.userId)});
                            updateDatabaseProgress2.close();

                            SQLiteDatabase updateDatabaseProgress = game.databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("user_level", game.userLevel);
                            values.put("user_points", game.userPoints);

                            // Level and points are written to every level_progress row whose
                            // game_mode equals gameMode, the mode read back in onCreate.
                            updateDatabaseProgress.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
                            updateDatabaseProgress.close();


                            Handler scoreUpdateHandler = new Handler();
                            // This branch opens its result screen through OpenResultTask6B after
                            // 2000 ms.
                            scoreUpdateHandler.postDelayed(new OpenResultTask6B(game), 2000);

                        }

                    } else if(game.movesLeft == 0){//Level Failed
                        // Reached only after a matching pair that uses the last move without
                        // finishing the level. The board stays disabled and GameSetupTask6 runs
                        // after 1500 ms.
                        game.setCardsEnabled(false);
                        Handler setupHandlerFailed = new Handler();
                        setupHandlerFailed.postDelayed(new GameSetupTask6(game), 1500);
                    }
                }

                else{
                    // A mismatched pair is handed to ClassicGame6FlipStarter after 1300 ms, long
                    // enough for the second card's flip to be seen.
                    Handler hideOverlayDelayedHandler = new Handler();
                    hideOverlayDelayedHandler.postDelayed(new ClassicGame6FlipStarter(game), 1300);
                }


            }

        // Resetting here keeps tapCount at 0 or 1, which setCardsEnabled relies on to find a
        // waiting first card.
        game.tapCount = 0;
        }

    }

    /**
     * Requests a rewarded interstitial ad. InterstitialLoadCallback2 receives the load result
     * together with this activity, and onCreate calls this only after MobileAds initialization
     * completes.
     */
    private void loadInterstitialAd() {
        // Load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedInterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialLoadCallback2(this));

    }


    /**
     * Each earned reward is counted. The first three each add 3 moves, close the level-failed
     * overlay and give the board back; later rewards only increase the count.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {

        Log.i("TAG", "onUserEarnedReward");
        Log.e("Reward", "onRewarded");
        rewardCount++;

        if (rewardCount <= 3) {
            // For example, a level failed with 0 moves resumes with 3.
            movesLeft = movesLeft + 3;
            movesText.setText(String.valueOf(movesLeft));
            levelFailedLayout.setVisibility(View.GONE);
            dimLayout.setVisibility(View.INVISIBLE);
            setCardsEnabled(true);



            // The diamond item's count text grows from "1" to "3" after the first reward and to
            // "5" after the second.
            if (rewardCount == 1) {
                diamondCountText.setText("3");


            } else if (rewardCount == 2) {
                diamondCountText.setText("5");
            } else if (rewardCount == 3) {
                // The third reward greys out the item and bottom layouts and disables the two item
                // layouts, so no further item can be chosen.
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
     * Back opens the exit confirmation instead of leaving; super is not called, so the activity
     * stays open until exitYesButton is pressed. The board and pause button are locked while the
     * popup shows.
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
     * This override and the remaining lifecycle overrides below only forward to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }


}
