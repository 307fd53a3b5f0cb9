/*
 * Robolectric tests of the jobs every Dynamic screen shares: rescues on the failed panel, the
 * diamond shop, the money purchase, the pause panel with its sound button, and leaving by Back.
 * Each job is played through a Board from DynamicGameTestSupport, on a level chosen so that each
 * job lands on a different board size. A test starts from freshStart's totals, or overrides them
 * with setTotals before it opens the level. It then taps views by their layout id names, and idle
 * lets panel animations finish before visibility is checked. It checks both the text on the screen
 * and the saved totals, whose array holds gold, diamonds, level and points in that order.
 */
package com.brinovo.dynamicmemorygame.dynamicscreen;

import static com.brinovo.dynamicmemorygame.LevelPlay.idle;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.DIAMONDS;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.GOLD;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.POINTS;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.app;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.freshStart;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.open;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.setTotals;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.totals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brinovo.dynamicmemorygame.DynamicModeActivity;
import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.Board;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs every Dynamic screen does alike, each tested once for the family: rescues, the diamond shop, the
 * 200-diamond purchase, pause and sound, leaving the level. Each job is played on another board size.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicGameFamilyTest {
    /**
     * Resets the saved state before each test, so one test's gold, diamonds or settings never
     * carry into the next.
     */
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /**
     * Every successful rescue closes the failed panel, sets exactly 3 moves and gives input back
     * to the cards.
     */
    private static void assertRescued(Board board) {
        assertFalse("failed panel closed", board.failedPanelShown());
        assertEquals(3, board.moves());
        assertTrue("play goes on", board.card(board.pairs().get(0)[0]).isEnabled());
    }

    /** On the failed panel (after a mismatch or a match): +3 moves for 1, 3, 5 diamonds or for a rewarded ad, three in all. */
    @Test
    public void rescuesForDiamondsAtTheirPriceOrAnAdUpToThree() {
        Board board = open(14); // DynamicGame8
        View diamond = board.view("cl_item_diamond"), ad = board.view("cl_item_ads");
        board.runOutOfMoves();
        // The first rescue costs 1 diamond.
        assertEquals("1", board.text("textDiamond"));
        assertTrue(diamond.isEnabled() && ad.isEnabled());
        // Paying takes the stored diamonds from 10 to 9, and the next rescue's price rises to 3.
        diamond.performClick();
        assertRescued(board);
        assertEquals("9", board.text("your_diamond_text"));
        assertEquals(DIAMONDS - 1, totals()[1]);
        assertEquals("3", board.text("textDiamond"));

        // The second run ends on a match, to show that the panel and its rescue also come after a
        // final match; the ad rescue still raises the price to 5.
        board.runOutOfMovesOnAMatch();
        ad.performClick();
        idle(100);
        assertRescued(board);
        assertEquals("an ad costs no diamond", DIAMONDS - 1, totals()[1]);
        assertEquals("5", board.text("textDiamond"));

        // The third rescue is paid at 5: 9 - 5 = 4 shown, and 1 + 5 = 6 taken from the totals in
        // all.
        board.runOutOfMoves();
        diamond.performClick();
        assertRescued(board);
        assertEquals("4", board.text("your_diamond_text"));
        assertEquals(DIAMONDS - 6, totals()[1]);

        // After three rescues both choices are disabled and greyed out; the taps that follow
        // change neither the moves nor the diamonds, and give up stays enabled.
        board.runOutOfMoves();
        assertFalse("no fourth rescue", diamond.isEnabled() || ad.isEnabled());
        assertEquals(R.drawable.item_layout_false_bg, shadowOf(diamond.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.item_layout_false_bg, shadowOf(ad.getBackground()).getCreatedFromResId());
        diamond.performClick();
        ad.performClick();
        idle(100);
        assertEquals(0, board.moves());
        assertEquals(DIAMONDS - 6, totals()[1]);
        assertTrue("give up stays", board.view("cancel_energy").isEnabled());
    }

    /** Too few diamonds for a rescue open the diamond shop; closing it goes back to the failed panel. */
    @Test
    public void tooFewDiamondsOpenTheDiamondShop() {
        // With 0 diamonds even the first rescue, priced at 1, can't be paid, so the tap opens the
        // shop instead.
        setTotals(GOLD, 0, POINTS);
        Board board = open(42); // DynamicGame10
        board.runOutOfMoves();
        board.view("cl_item_diamond").performClick();
        idle(100);
        assertEquals(View.VISIBLE, board.view("shopDiamond_main").getVisibility());
        assertEquals(0, board.moves());
        assertEquals(0, totals()[1]);

        // Closing the shop goes back to the failed panel with both rescues still offered, because
        // none was used.
        board.view("shopDiamond_cancel").performClick();
        idle(300);
        assertEquals(View.GONE, board.view("shopDiamond_main").getVisibility());
        assertTrue(board.failedPanelShown());
        assertTrue(board.view("cl_item_diamond").isEnabled() && board.view("cl_item_ads").isEnabled());
    }

    /**
     * Opens the shop with the given gold and no diamonds: it runs level 87 out of moves and taps
     * the diamond rescue.
     */
    private static Board shopOpen(int gold) {
        setTotals(gold, 0, POINTS);
        Board board = open(87); // DynamicGame12
        board.runOutOfMoves();
        board.view("cl_item_diamond").performClick();
        idle(100);
        return board;
    }

    /** The shop sells 5 diamonds for 1000 gold, and refuses with less gold (toast not_enough_gold). */
    @Test
    public void theShopSellsFiveDiamondsForAThousandGold() {
        // 999 gold is one short of the 1000 price, so nothing changes hands.
        Board poor = shopOpen(999);
        poor.view("shop_buy_gold_button").performClick();
        assertEquals(app().getString(R.string.not_enough_gold), ShadowToast.getTextOfLatestToast());
        assertEquals("0", poor.text("your_diamond_text"));
        assertArrayEquals(new int[]{999, 0}, new int[]{totals()[0], totals()[1]});

        // 1000 gold is exactly the price: gold goes to 0 and diamonds to 5.
        Board board = shopOpen(1000);
        board.view("shop_buy_gold_button").performClick();
        assertEquals("5", board.text("your_diamond_text"));
        assertEquals("5", board.text("shine_text"));
        assertArrayEquals(new int[]{0, 5}, new int[]{totals()[0], totals()[1]});
        // The shop closes by itself after the sale; once it is closed, the new diamonds can pay
        // for the rescue.
        idle(2000);
        assertEquals(View.GONE, board.view("shopDiamond_main").getVisibility());
        board.view("cl_item_diamond").performClick();
        assertEquals("the diamonds pay for a rescue", 3, board.moves());
    }

    /** The 200-diamond purchase shows its price; the store answers it unpaid: payment_canceled, no diamonds. */
    @Test
    public void aDiamondPurchaseAnsweredUnpaidAddsNoDiamonds() {
        setTotals(GOLD, 0, POINTS);
        Board board = open(170); // DynamicGame16
        board.runOutOfMoves();
        board.view("cl_item_diamond").performClick();
        idle(100);
        // The price text is checked as it is written, so a change in the listed price fails this
        // test.
        assertEquals("$0.99", board.text("price_text2"));
        View buy = board.view("shop_buy_money_button");
        assertTrue(buy.isEnabled());
        buy.performClick();
        idle(100);
        assertEquals(app().getString(R.string.payment_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals("0", board.text("your_diamond_text"));
        assertEquals(0, totals()[1]);
        // After the unpaid answer both rescue choices are still offered.
        assertTrue(board.view("cl_item_diamond").isEnabled() && board.view("cl_item_ads").isEnabled());
    }

    private static String soundSetting() {
        // Reads the stored sound setting; it is null if it was never written.
        return app().getSharedPreferences("Volume", Context.MODE_PRIVATE).getString("volumeSettings", null);
    }

    /** Pause stops play and shows the settings, whose button turns the sound off and on (Volume.volumeSettings). */
    @Test
    public void pauseStopsPlayAndTogglesTheSound() {
        Board board = open(187); // DynamicGame18
        board.view("pauseButton").performClick();
        idle(100);
        assertEquals(View.VISIBLE, board.view("settings_main").getVisibility());
        // While paused, the cards and the pause button itself take no input.
        assertFalse(board.card(1).isEnabled() || board.view("pauseButton").isEnabled());
        ImageView sound = board.view("volume_button");
        // Each tap flips the stored value between "false" and "true" and swaps the button's icon
        // to match.
        sound.performClick();
        assertEquals("false", soundSetting());
        assertEquals(R.drawable.volumeoffhover, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals("true", soundSetting());
        assertEquals(R.drawable.volumebuttonhover, shadowOf(sound.getDrawable()).getCreatedFromResId());

        board.view("settings_cancel").performClick();
        idle(300);
        assertEquals(View.GONE, board.view("settings_main").getVisibility());
        assertTrue(board.card(1).isEnabled() && board.view("pauseButton").isEnabled());
    }

    /** A card turned up before the pause stays out of play after it, so it can't be picked again as its own pair. */
    @Test
    public void pauseKeepsTheTurnedCardOutOfPlay() {
        Board board = open(170); // DynamicGame16
        // One card is turned up, then the pause panel is opened and closed before a second card is
        // picked.
        board.pick(1);
        board.tap("pauseButton");
        idle(100);
        board.tap("settings_cancel");
        idle(300);
        // After the resume only the card already turned stays disabled; the other cards take input
        // again.
        assertFalse(board.card(1).isEnabled());
        assertTrue(board.card(2).isEnabled());
    }

    /** Back asks to leave; no plays on, yes opens the dynamic level list and saves nothing of the attempt. */
    @Test
    public void backLeavesTheLevelForTheDynamicList() {
        Board board = open(3); // DynamicGame6
        // A match is scored first, so the attempt has points that leaving could save.
        board.match();
        board.game.onBackPressed();
        idle(100);
        assertEquals(View.VISIBLE, board.view("cl_exit").getVisibility());
        // While the exit panel is shown, the cards take no input; "no" gives it back.
        assertFalse(board.card(board.pairs().get(0)[0]).isEnabled());
        board.view("exit_no").performClick();
        idle(300);
        assertEquals(View.GONE, board.view("cl_exit").getVisibility());
        assertTrue(board.card(board.pairs().get(0)[0]).isEnabled());

        board.game.onBackPressed();
        idle(100);
        board.view("exit_yes").performClick();
        board.next(DynamicModeActivity.class);
        // The totals equal the start values (100 gold, 10 diamonds, level 1, 500 points), so the
        // 10 points of the match were not saved.
        assertArrayEquals(new int[]{GOLD, DIAMONDS, 1, POINTS}, totals());
    }
}
