/*
 * Reaches the shop the way a user does: freshStart, the main menu, a click on its shop button, and
 * then the captured Intent started through MenuTestSupport.open. Purchase outcomes are read from
 * the latest toast and from the first user row of GameDatabaseHelper. The credit checks start from
 * the balances freshStart leaves, 0 gold and 10 diamonds.
 */
package com.brinovo.dynamicmemorygame;

import static com.brinovo.dynamicmemorygame.MenuTestSupport.open;
import static com.brinovo.dynamicmemorygame.MenuTestSupport.openMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import app.career.levels.GameDatabaseHelper;
import app.career.model.GameResult;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The shop, opened from the menu: prices by product, a buy answered unpaid, a delivered purchase, back. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MenuTestSupport.freshStart();
    }

    private ShopActivity openShop() {
        MainActivity main = openMenu();
        main.shopButton.performClick();
        // The shop is built from the exact Intent the menu started, extras included.
        return open(ShopActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private GameResult user() {
        // Re-read on every call, so each assertion sees the balances after the latest purchase.
        return new GameDatabaseHelper(app).getUserProgress().get(0);
    }

    @Test
    public void eachPriceLabelShowsItsProductsPrice() {
        // the stand-in prices the products in the order asked: diamond200, gold50000, diamond500, gold100000
        ShopActivity shop = openShop();
        assertTrue(shop.buyButton1.isEnabled());
        // Labels 1 to 4 show the prices in the order the products were queried.
        assertEquals("$0.99", shop.priceText1.getText().toString());
        assertEquals("$1.99", shop.priceText2.getText().toString());
        assertEquals("$2.99", shop.priceText3.getText().toString());
        assertEquals("$3.99", shop.priceText4.getText().toString());
    }

    @Test
    public void aBuyAnsweredUnpaidShowsPaymentCanceledAndCreditsNothing() {
        ShopActivity shop = openShop();
        // The billing flow answers without payment, so the shop only toasts; the balances stay at
        // 0 gold and 10 diamonds.
        shop.buyButton2.performClick();
        assertEquals(app.getString(R.string.payment_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals(0, user().gold);
        assertEquals(10, user().diamond);
    }

    @Test
    public void aDeliveredPurchaseCreditsDiamondsOrGold() {
        ShopActivity shop = openShop();
        // Calls the purchase listener directly with OK and a PURCHASED purchase, as if billing had
        // delivered it; diamond500 brings the 10 diamonds to 510.
        shop.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                Arrays.asList(new Purchase("diamond500", "token1", Purchase.PurchaseState.PURCHASED, false)));
        assertEquals(app.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertEquals(510, user().diamond);
        assertEquals(0, user().gold);

        // A second token and product; gold50000 raises gold from 0 to 50000 and leaves the
        // diamonds at 510.
        shop.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                Arrays.asList(new Purchase("gold50000", "token2", Purchase.PurchaseState.PURCHASED, false)));
        assertEquals(50000, user().gold);
        assertEquals(510, user().diamond);
    }

    @Test
    public void backButtonAndBackReturnToTheMenu() {
        ShopActivity shop = openShop();
        shop.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());

        ShopActivity again = openShop();
        // The system back key must behave like the on-screen back button: the menu starts and the
        // shop finishes.
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
