/*
 * Sells four in-game currency packs through Google Play Billing and writes the granted gold or
 * diamonds into the local user_progress table. onCreate loads the player's balances from the
 * database, disables the buy buttons and connects a BillingClient. On a successful connection it
 * enables the buttons and queries the product details, which set each price label and fill
 * skuDetailsList. A buy button checks for a mobile or Wi-Fi connection, looks up its product in
 * skuDetailsList and launches the billing flow. The result comes back through onPurchasesUpdated,
 * which adds the pack to the in-memory balance, saves it under userId and consumes the purchase.
 */
package com.brinovo.dynamicmemorygame;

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
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ShopSoundReleaseTask;
import app.career.levels.GameDatabaseHelper;
import app.career.model.GameResult;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Receives purchase results because onCreate registers this activity as the listener of its own
 * BillingClient, so every launched billing flow reports back to onPurchasesUpdated here.
 */
public class ShopActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Created in onCreate and used both for the initial read and for each grant; every write opens
     * and closes its own database handle.
     */
    public GameDatabaseHelper dbHelper;
    public static final int DEFAULT_CODE = 0;

    public ConstraintLayout shineLayout;

    public ImageButton backButton;
    public ImageButton buyButton1;
    public ImageButton buyButton2;
    public ImageButton buyButton3;
    public ImageButton buyButton4;

    public TextView priceText1;
    public TextView priceText2;
    public TextView priceText3;
    public TextView priceText4;

    /**
     * The volume flag is stored as a string under "volumeSettings"; onCreate reads it once into
     * volumeOn, which starts as true.
     */
    public SharedPreferences volumePrefs;
    public String volumeSetting;
    public boolean volumeOn = true;
    /**
     * Starts empty, so getSkuDetails returns null for every product until the details query
     * response replaces this list.
     */
    public List<SkuDetails> skuDetailsList=new ArrayList<>();

    public BillingClient billingClient;

    /**
     * userId, gold and diamonds hold the row loaded in onCreate and serve as running balances: a
     * grant writes the in-memory total plus the pack amount, not a value reread from the database.
     */
    public List<GameResult> userProgressList;
    public int userId;
    public int gold;
    public int diamonds;
    /**
     * Static and given the activity, so the anonymous click listeners can share it; a new
     * MediaPlayer is created per press only when volumeOn is true. The player is then handed to a
     * task that runs 400 ms later on a Handler bound to the calling thread's looper.
     */
    public static void playButtonSound(ShopActivity shopActivity) {
        if (shopActivity.volumeOn) {
            MediaPlayer buttonSound = MediaPlayer.create(shopActivity.getApplicationContext(), R.raw.nln_button);
            buttonSound.setVolume(1, 1);
            buttonSound.start();
            new Handler().postDelayed(new ShopSoundReleaseTask(shopActivity, buttonSound), 400);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The list may be null here, for example on a cancel, and is logged as "null" in that
        // case.
        Log.e("Purchase List", String.valueOf(purchases));
        // Purchases are only processed on an OK response with a non-null list; other error codes,
        // except a cancel, end without any message to the player.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase i : purchases){
                // An unacknowledged purchase without a token throws IllegalArgumentException,
                // which ends the callback, so any later purchases in the same list are not
                // handled.
                if (i.isAcknowledged() == false && i.getPurchaseToken() == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Pending or otherwise unfinished purchases are skipped entirely: no currency, no
                // consume call and no success toast.
                if (i.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // Each product id maps to one pack. For example, with diamonds at 30, a diamond200
                // purchase yields 230, which is written to the diamond column of the row whose id
                // equals userId.
                if (i.getSku().equals("diamond200")) {
                    diamonds=diamonds+200;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", diamonds);
                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                    db.close();
                }
                // gold50000 adds 50000 to gold; for example, a balance of 1200 becomes 51200 and
                // is stored in the gold column.
                if (i.getSku().equals("gold50000")) {
                    gold=gold+50000;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("gold", gold);
                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                    db.close();
                }

                // An id that matches none of the four checks grants nothing but still falls
                // through to the consume call and the success toast.
                if (i.getSku().equals("diamond500")) {
                    diamonds=diamonds+500;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", diamonds);
                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                    db.close();
                }
                if (i.getSku().equals("gold100000")) {
                    gold=gold+100000;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("gold", gold);
                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
                    db.close();
                }
                // The purchase is consumed after the grant so that the one-time product can be
                // bought again; the consume result is only logged and never reverses the grant.
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(i.getPurchaseToken())
                        .build();
                billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult consumeResult, String purchaseToken) {
                        Log.e("Consume Result", String.valueOf(consumeResult.getResponseCode()));
                    }
                });
                // One toast is shown per purchased item, so a list with two completed purchases
                // shows it twice.
                Toast.makeText(getApplicationContext(),R.string.purchase_success,Toast.LENGTH_SHORT).show();
            }
        }
        // Checked separately from the OK branch, so a cancel shows its own message whether or not
        // a list was passed.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(),R.string.payment_canceled,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // Back opens MainActivity explicitly and finishes this screen, the same as the on-screen
        // back button.
        Intent intent = new Intent(ShopActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, and the screen is kept on while the
        // shop is open.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_shop);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Immersive sticky with hidden navigation bar
        getWindow().getDecorView()
                .setSystemUiVisibility(0x00001002);

        buyButton1 = findViewById(R.id.layoutShop_buy_button1);
        buyButton2 = findViewById(R.id.layoutShop_buy_button2);
        buyButton3 = findViewById(R.id.layoutShop_buy_button3);
        buyButton4 = findViewById(R.id.layoutShop_buy_button4);
        ImageButton buyButton5 = findViewById(R.id.layoutShop_buy_button5);

        priceText1 = findViewById(R.id.layoutShop_price_text1);
        priceText2 = findViewById(R.id.layoutShop_price_text2);
        priceText3 = findViewById(R.id.layoutShop_price_text3);
        priceText4 = findViewById(R.id.layoutShop_price_text4);


        // Labels show the generic buy text until the price query answers; if that query never
        // succeeds, they keep it.
        priceText1.setText(R.string.buy);
        priceText2.setText(R.string.buy);
        priceText3.setText(R.string.buy);
        priceText4.setText(R.string.buy);

        shineLayout = findViewById(R.id.layoutShop_shine_cl);
        // The shine overlay starts hidden, and nothing shown here makes it visible again.
        shineLayout.setVisibility(View.GONE);
        ImageView imageShine = findViewById(R.id.layoutShop_shine_image);
        ImageView diamondShine = findViewById(R.id.layoutShop_shine_life);

        dbHelper = new GameDatabaseHelper(this);
        // Each row overwrites the fields, so with several rows the last row read wins; an empty
        // table leaves userId, gold and diamonds at 0.
        List<GameResult> allUsers = getAllUsersFromDatabase();
        this.userProgressList = allUsers;
        for (GameResult user : allUsers) {

            this.userId = user.id;
            this.gold = user.gold;
            this.diamonds = user.diamond;
        }



        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);
        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumePrefs.edit();
        // A missing key yields the string "true"; parseBoolean returns false for anything other
        // than "true", ignoring case.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
        volumeOn = Boolean.parseBoolean(volumeSetting);

        backButton = findViewById(R.id.layoutShop_fabBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ShopActivity.this);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The buttons stay disabled until the billing connection reports success, so no flow can
        // start on a client that isn't ready.
        setButtonsEnabled(false);

        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The buttons are enabled as soon as setup succeeds, before the details query
                    // below has answered.
                    setButtonsEnabled(billingClient != null && billingClient.isReady());
                    // These four ids must match the strings used by the price mapping, the buy
                    // buttons and onPurchasesUpdated.
                    List<String> skuList = new ArrayList<>();
                    skuList.add("diamond200");
                    skuList.add("gold50000");
                    skuList.add("diamond500");
                    skuList.add("gold100000");

                    final List<String> skuDetails = new ArrayList<String>(skuList);
                    final SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                            .setType(BillingClient.SkuType.INAPP)
                            .setSkusList(skuDetails)
                            .build();
                    billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
                            // Each returned product's store-formatted price goes to its label: 1
                            // is diamond200, 2 is gold50000, 3 is diamond500 and 4 is gold100000;
                            // unknown ids are ignored.
                            for (SkuDetails details :skuDetails){
                                String detailPrice=details.getPrice();
                                String detailSku=details.getSku();
                                if("diamond200".equals(detailSku)){
                                    priceText1.setText(detailPrice);
                                }else if("gold50000".equals(detailSku)){
                                    priceText2.setText(detailPrice);
                                }else if("diamond500".equals(detailSku)){
                                    priceText3.setText(detailPrice);
                                }else if("gold100000".equals(detailSku)){
                                    priceText4.setText(detailPrice);
                                }
                            }
                            // The whole list is replaced by the response, and getSkuDetails later
                            // searches it for each button's product.
                            skuDetailsList=skuDetails;

                            Log.e("skuINAPPDetayListesi", String.valueOf(skuDetails));
                        }
                    });
                } else {
                    // A failed setup keeps the buttons disabled; no new connection attempt is made
                    // here.
                    setButtonsEnabled(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a disconnect the buttons are disabled until setup succeeds again, which
                // only a new startConnection call would trigger.
                setButtonsEnabled(false);
            }
        });

        buyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ShopActivity.this);
                // Connectivity is checked on every click and passes if either the mobile or the
                // Wi-Fi network reports CONNECTED; otherwise a toast asks the player to check the
                // connection.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                    // getSkuDetails returns null when the details have not arrived or the store
                    // did not return this product, and that value goes straight into the builder.
                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder()
                            .setSkuDetails(getSkuDetails("diamond200"));
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    // Launch the billing flow
                    BillingClient billingClient1 = billingClient;
                    // The outcome of the purchase is not returned here; it is delivered later to
                    // onPurchasesUpdated.
                    billingClient1.launchBillingFlow(ShopActivity.this, flowParams);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the first button, for the gold50000 pack shown in the second price label.
        buyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ShopActivity.this);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder()
                            .setSkuDetails(getSkuDetails("gold50000"));

                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    // Launch the billing flow
                    BillingClient billingClient1 = billingClient;
                    billingClient1.launchBillingFlow(ShopActivity.this, flowParams);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow for the diamond500 pack, matching the third price label.
        buyButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ShopActivity.this);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder()
                            .setSkuDetails(getSkuDetails("diamond500"));

                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    // Launch the billing flow
                    BillingClient billingClient1 = billingClient;
                    billingClient1.launchBillingFlow(ShopActivity.this, flowParams);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow for the gold100000 pack, matching the fourth price label.
        buyButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(ShopActivity.this);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder()
                            .setSkuDetails(getSkuDetails("gold100000"));

                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    // Launch the billing flow
                    BillingClient billingClient1 = billingClient;
                    billingClient1.launchBillingFlow(ShopActivity.this, flowParams);
                } else {
                    Log.e("Internet Connection", "Internet Connection Failed");
                    Toast.makeText(getApplicationContext(), R.string.check_internet_connection , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Switches both the enabled state and the image of the four buy buttons: the hover image when
     * disabled and the normal pink image when enabled; the fifth button is never touched.
     */
    public final void setButtonsEnabled(boolean enabled) {
        buyButton1.setEnabled(enabled);
        buyButton2.setEnabled(enabled);
        buyButton3.setEnabled(enabled);
        buyButton4.setEnabled(enabled);
        if(!enabled){
            buyButton1.setImageResource(R.drawable.buy_pink_button_hover);
            buyButton2.setImageResource(R.drawable.buy_pink_button_hover);
            buyButton3.setImageResource(R.drawable.buy_pink_button_hover);
            buyButton4.setImageResource(R.drawable.buy_pink_button_hover);
        }else {
            buyButton1.setImageResource(R.drawable.buybutonpink);
            buyButton2.setImageResource(R.drawable.buybutonpink);
            buyButton3.setImageResource(R.drawable.buybutonpink);
            buyButton4.setImageResource(R.drawable.buybutonpink);
        }
    }

    // The product of a buy button is picked by its id, like its price label
    public final SkuDetails getSkuDetails(String sku) {
        // A linear search by exact id equality that returns the first match, or null when the id
        // is absent or the list is still empty.
        for (SkuDetails details : skuDetailsList) {
            if (sku.equals(details.getSku())) {
                return details;
            }
        }
        return null;
    }
    /**
     * These lifecycle overrides only delegate to the superclass and add no behavior of their own.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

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
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads every row of user_progress into GameResult objects in cursor order and returns an
     * empty list for an empty table.
     */
    private List<GameResult> getAllUsersFromDatabase() {

        List<GameResult> userList = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String query = "SELECT * FROM user_progress";

        Cursor cursor = db.rawQuery(query, null);

        while (cursor.moveToNext()) {

            // The columns are looked up by name, so the query does not depend on the column order
            // of SELECT *.
            int id = cursor.getInt(cursor.getColumnIndex("id"));

            String name = cursor.getString(cursor.getColumnIndex("user_name"));

            int gold = cursor.getInt(cursor.getColumnIndex("gold"));

            int diamond = cursor.getInt(cursor.getColumnIndex("diamond"));

            // The constructor takes its values in the order id, name, gold, diamond.
            GameResult userRecord = new GameResult(id, name, gold, diamond);

            userList.add(userRecord);
        }

        // The cursor is closed before the database so that all rows are read while the connection
        // is still open.
        cursor.close();
        db.close();
        return userList;
    }
}
