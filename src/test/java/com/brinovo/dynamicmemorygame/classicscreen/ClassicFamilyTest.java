/*
 * Robolectric checks of behaviour the six Classic screens share: the rescue panel paid with
 * diamonds or an ad, the diamond shop paid with gold or through Play Billing, pause with its sound
 * switch, and the back-button exit prompt. Each test opens one level through ClassicPlay, drives
 * it with taps and looper idles, then compares views, toasts, the started intent and the saved
 * {gold, diamond} and {user_level, user_points} rows. The saved state is reset before every test,
 * so no test depends on another's purchases or progress.
 */
package com.brinovo.dynamicmemorygame.classicscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.brinovo.dynamicmemorygame.ClassicModeActivity;
import com.brinovo.dynamicmemorygame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Jobs all six Classic screens have in common, each tested once, on one of the screens (the level opened picks the
 * board: 1 -> ClassicGame6, 36 -> 8, 71 -> 10, 101 -> 12, 136 -> 16, 171 -> 18). The user starts with 0 gold and
 * 10 diamonds.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicFamilyTest {

    @Before
    public void setUp() throws Exception {
        // Without this reset, diamonds spent or bought in one test would shift the expected counts
        // in the next.
        ClassicPlay.freshStart();
    }

    /**
     * The hidden state is GONE, not INVISIBLE, so a closed panel is checked as strictly as an open
     * one.
     */
    private static void assertFailedPanel(ClassicPlay play, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, play.view("level_failed").getVisibility());
    }

    /** Rescues (+3 moves) cost 1, 3, 5 diamonds or an ad, three in all; the panel opens after a match or a mismatch. */
    @Test
    public void rescuesCostOneThreeFiveDiamondsOrAnAdUpToThree() {
        ClassicPlay play = ClassicPlay.open(36);
        // textDiamond shows the price of the next diamond rescue, which starts at 1.
        assertEquals("1", play.text("textDiamond"));

        play.runOutOfMovesOnAMatch();
        assertFailedPanel(play, true);
        // Paying 1 of the 10 diamonds: the panel closes, 3 moves are granted, 9 diamonds stay
        // (shown and saved) and the next price rises to 3.
        play.tap("cl_item_diamond");
        assertFailedPanel(play, false);
        assertEquals("3", play.text("textViewMove"));
        assertEquals("9", play.text("your_diamond_text"));
        assertEquals(9, ClassicPlay.user()[1]);
        assertEquals("3", play.text("textDiamond"));

        play.runOutOfMovesOnMismatches();
        assertFailedPanel(play, true);
        // The ad rescue costs no diamonds (still 9) but still counts as a rescue, so the price
        // climbs again to 5.
        play.tap("cl_item_ads");
        assertFailedPanel(play, false);
        assertEquals("3", play.text("textViewMove"));
        assertEquals(9, ClassicPlay.user()[1]);
        assertEquals("5", play.text("textDiamond"));

        play.runOutOfMovesOnAMatch();
        // The third rescue is paid at price 5: 9 - 5 = 4 diamonds.
        play.tap("cl_item_diamond");
        assertEquals("3", play.text("textViewMove"));
        assertEquals("4", play.text("your_diamond_text"));
        assertEquals(4, ClassicPlay.user()[1]);

        play.runOutOfMovesOnMismatches();
        assertFailedPanel(play, true);
        // After three rescues both items are disabled and the ad item takes the greyed background,
        // so only giving up remains.
        assertFalse(play.view("cl_item_diamond").isEnabled());
        assertFalse(play.view("cl_item_ads").isEnabled());
        assertEquals(R.drawable.item_layout_false_bg,
                shadowOf(play.view("cl_item_ads").getBackground()).getCreatedFromResId());
        play.tap("cancel_energy");
        // Giving up reports the 4 diamonds left after the rescues.
        assertEquals(4, play.result().getIntExtra("diamond", -1));
    }

    /** Too few diamonds for a rescue open the diamond shop, where 1000 gold buy 5 diamonds. */
    @Test
    public void tooFewDiamondsOpenTheShopWhere1000GoldBuyFiveDiamonds() {
        // 1500 gold but 0 diamonds, so even the 1-diamond rescue can't be paid.
        ClassicPlay.setUser(1500, 0);
        ClassicPlay play = ClassicPlay.open(71);
        play.runOutOfMovesOnMismatches();

        play.tap("cl_item_diamond");
        assertEquals(View.VISIBLE, play.view("shopDiamond_main").getVisibility());
        // Opening the shop is not a rescue: the move count stays at 0.
        assertEquals("0", play.text("textViewMove"));

        // 1000 gold buy 5 diamonds: 1500 - 1000 = 500 gold, 0 + 5 = 5 diamonds.
        play.tap("shop_buy_gold_button");
        assertEquals("5", play.text("your_diamond_text"));
        assertEquals("5", play.text("shine_text"));
        assertArrayEquals(new int[]{500, 5}, ClassicPlay.user());
        // The shop closes on its own about two seconds after the purchase.
        ClassicPlay.idle(2000);
        assertEquals(View.GONE, play.view("shopDiamond_main").getVisibility());

        // With 5 diamonds the 1-diamond rescue now goes through, leaving 4.
        play.tap("cl_item_diamond");
        assertEquals("3", play.text("textViewMove"));
        assertArrayEquals(new int[]{500, 4}, ClassicPlay.user());
    }

    /** Under 1000 gold buys nothing (not_enough_gold); a 200-diamond purchase answered unpaid adds nothing. */
    @Test
    public void theShopRefusesTooLittleGoldAndAnUnpaidPurchaseAddsNoDiamonds() {
        // One gold short of the 1000 the shop asks.
        ClassicPlay.setUser(999, 0);
        ClassicPlay play = ClassicPlay.open(101);
        play.runOutOfMovesOnMismatches();
        play.tap("cl_item_diamond");

        play.tap("shop_buy_gold_button");
        assertEquals(play.game.getString(R.string.not_enough_gold), ShadowToast.getTextOfLatestToast());
        assertEquals("$0.99", play.text("price_text2"));
        // The money purchase here ends on the payment_canceled toast; gold, diamonds and the open
        // shop are all unchanged afterwards.
        play.tap("shop_buy_money_button");
        assertEquals(play.game.getString(R.string.payment_canceled), ShadowToast.getTextOfLatestToast());
        ClassicPlay.idle(2000);
        assertEquals("0", play.text("your_diamond_text"));
        assertArrayEquals(new int[]{999, 0}, ClassicPlay.user());
        assertEquals(View.VISIBLE, play.view("shopDiamond_main").getVisibility());
    }

    /** A paid diamond200, as Play Billing would hand it to the screen, adds 200 diamonds and closes the shop. */
    @Test
    public void aPaidPurchaseAdds200Diamonds() {
        ClassicPlay.setUser(0, 0);
        ClassicPlay play = ClassicPlay.open(1);
        play.runOutOfMovesOnMismatches();
        play.tap("cl_item_diamond");

        ((ClassicGame6) play.game).onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new Purchase("diamond200", "token", Purchase.PurchaseState.PURCHASED, false)));
        assertEquals(play.game.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertEquals("200", play.text("your_diamond_text"));
        assertArrayEquals(new int[]{0, 200}, ClassicPlay.user());
        ClassicPlay.idle(2000);
        assertEquals(View.GONE, play.view("shopDiamond_main").getVisibility());
        // The 200 diamonds bought pay for the rescue.
        play.tap("cl_item_diamond");
        assertEquals("3", play.text("textViewMove"));
    }

    /** A card turned up before the pause stays out of play after it, so it can't be picked again as its own pair. */
    @Test
    public void pauseKeepsTheTurnedCardOutOfPlay() {
        ClassicPlay play = ClassicPlay.open(136);
        // con1 is turned up before pausing; after resuming it must stay disabled while the other
        // cards take taps again.
        play.tap("con1");
        play.tap("pauseButton");
        play.tap("settings_cancel");
        // The idle lets the resume finish before the cards are checked.
        ClassicPlay.idle(300);
        assertFalse(play.view("con1").isEnabled());
        assertTrue(play.view("con2").isEnabled());
    }

    /** Pause stops the board; its button turns the sound off and on (saved); cancel resumes the level. */
    @Test
    public void pauseTurnsTheSoundOffAndOnAndResumes() {
        ClassicPlay play = ClassicPlay.open(136);
        play.tap("pauseButton");
        assertEquals(View.VISIBLE, play.view("settings_main").getVisibility());
        // While paused the cards take no taps.
        assertFalse(play.view("con1").isEnabled());

        play.tap("volume_button");
        // The sound setting is saved as the string "true" or "false" in the "Volume" preferences.
        assertEquals("false", play.game.getSharedPreferences("Volume", 0).getString("volumeSettings", null));
        assertEquals(R.drawable.volumeoffhover,
                shadowOf(((ImageButton) play.view("volume_button")).getDrawable()).getCreatedFromResId());
        play.tap("volume_button");
        assertEquals("true", play.game.getSharedPreferences("Volume", 0).getString("volumeSettings", null));

        play.tap("settings_cancel");
        ClassicPlay.idle(300);
        assertEquals(View.GONE, play.view("settings_main").getVisibility());
        assertTrue(play.view("pauseButton").isEnabled());
        // A match after cancel proves the board takes moves again.
        play.match();
    }

    /** Back asks first: no resumes, yes opens the classic level list and saves nothing of the attempt. */
    @Test
    public void backAsksAndYesLeavesForTheClassicListSavingNothing() {
        ClassicPlay play = ClassicPlay.open(171);
        // Snapshots taken before any match, so the matches played below must leave no trace in the
        // saved rows.
        int[] user = ClassicPlay.user();
        int[] progress = ClassicPlay.progress();
        play.match();

        // Back does not leave at once: the exit panel opens and the cards are disabled.
        play.game.onBackPressed();
        assertEquals(View.VISIBLE, play.view("cl_exit").getVisibility());
        assertFalse(play.view("con1").isEnabled());
        play.tap("exit_no");
        ClassicPlay.idle(300);
        assertEquals(View.GONE, play.view("cl_exit").getVisibility());
        // Play goes on after "no".
        play.match();

        play.game.onBackPressed();
        play.tap("exit_yes");
        // "Yes" starts the classic level list and finishes this screen; user and progress rows
        // equal the snapshots although two pairs were matched.
        Intent next = shadowOf(play.game).getNextStartedActivity();
        assertEquals(ClassicModeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(play.game.isFinishing());
        assertArrayEquals(user, ClassicPlay.user());
        assertArrayEquals(progress, ClassicPlay.progress());
    }
}
