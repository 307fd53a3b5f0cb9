package com.brinovo.dynamicmemorygame.careerscreen;

import static com.brinovo.dynamicmemorygame.careerscreen.CareerPlay.idle;
import static com.brinovo.dynamicmemorygame.careerscreen.CareerPlay.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brinovo.dynamicmemorygame.CareerModeActivity;
import com.brinovo.dynamicmemorygame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * What every career screen does alike, shown once on the 6-card screen: rescues, the diamond shop, the
 * unpaid purchase, pause, leaving, and the rules of a turn (match, mismatch, the swap modes, the card theme).
 */
@RunWith(RobolectricTestRunner.class)
public class CareerFamilyTest {
    /** Mode 0: 6 moves, 3 pairs, 10 points a match. */
    private static final int STILL = 1;
    /** Mode 1, N=3: the mismatched pair swaps on every third move. */
    private static final int EVERY_THIRD_MOVE = 6;
    /** Mode 2, N=2: two random pairs swap after each turn. */
    private static final int TWO_PAIRS = 24;

    @Before
    public void setUp() {
        CareerPlay.freshStart();
    }

    private static void assertGreyed(View item) {
        assertFalse(item.isEnabled());
        assertEquals(R.drawable.item_layout_false_bg, shadowOf(item.getBackground()).getCreatedFromResId());
    }

    /** The failed panel opens after a mismatch and after a match on the last move; both offer the rescues. */
    @Test
    public void rescuesCostOneThreeFiveDiamondsOrAnAdAndStopAtThree() {
        CareerPlay p = new CareerPlay(STILL);
        p.runOutOfMoves();
        assertEquals(View.VISIBLE, p.view("level_failed").getVisibility());
        assertEquals("10", p.text("your_diamond_text"));
        assertEquals("1", p.text("textDiamond"));
        p.tap("cl_item_diamond");
        assertEquals("3", p.text("textViewMove"));
        assertEquals("9", p.text("your_diamond_text"));
        assertEquals(9, saved()[1]);
        assertEquals("3", p.text("textDiamond"));
        assertEquals(View.GONE, p.view("level_failed").getVisibility());

        p.runOutOnAMatch();
        assertEquals(View.VISIBLE, p.view("level_failed").getVisibility());
        p.tap("cl_item_ads");
        assertEquals("3", p.text("textViewMove"));
        assertEquals("9", p.text("your_diamond_text"));
        assertEquals("5", p.text("textDiamond"));
        assertEquals(View.GONE, p.view("level_failed").getVisibility());

        p.runOutOfMoves();
        p.tap("cl_item_diamond");
        assertEquals("3", p.text("textViewMove"));
        assertEquals("4", p.text("your_diamond_text"));
        assertEquals(4, saved()[1]);
        assertGreyed(p.view("cl_item_diamond"));
        assertGreyed(p.view("cl_item_ads"));

        p.runOutOnAMatch();
        assertEquals(View.VISIBLE, p.view("level_failed").getVisibility());
        assertFalse(p.view("cl_item_diamond").isEnabled());
        assertFalse(p.view("cl_item_ads").isEnabled());
        assertTrue(p.view("cancel_energy").isEnabled());
    }

    /** Out of moves with this gold and no diamond: the diamond item opens the shop instead of adding moves. */
    private static CareerPlay openShop(int gold) {
        CareerPlay.setUser(gold, 0);
        CareerPlay p = new CareerPlay(STILL);
        p.runOutOfMoves();
        p.tap("cl_item_diamond");
        assertEquals(View.VISIBLE, p.view("shopDiamond_main").getVisibility());
        assertEquals("0", p.text("textViewMove"));
        assertEquals(View.VISIBLE, p.view("level_failed").getVisibility());
        return p;
    }

    /** 1000 gold buys 5 diamonds (saved), a second buy with the 0 gold left is refused; the diamonds then pay a rescue. */
    @Test
    public void tooFewDiamondsOpenTheShopWhereThousandGoldBuysFive() {
        CareerPlay p = openShop(1000);
        p.tap("shop_buy_gold_button");
        assertEquals("5", p.text("your_diamond_text"));
        assertEquals(0, saved()[0]);
        assertEquals(5, saved()[1]);

        p.tap("shop_buy_gold_button");
        assertEquals(p.game.getString(R.string.not_enough_gold), ShadowToast.getTextOfLatestToast());
        assertEquals("5", p.text("your_diamond_text"));
        assertEquals(5, saved()[1]);

        idle(2000);
        assertEquals(View.GONE, p.view("shopDiamond_main").getVisibility());
        p.tap("cl_item_diamond");
        assertEquals("3", p.text("textViewMove"));
        assertEquals("4", p.text("your_diamond_text"));
    }

    /** The billing flow for diamond200 answers USER_CANCELED: a toast, no diamond, the items usable again. */
    @Test
    public void purchaseOfTwoHundredDiamondsAnsweredUnpaidAddsNone() {
        CareerPlay p = openShop(0);
        p.tap("shop_buy_money_button");
        assertEquals(p.game.getString(R.string.payment_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals("0", p.text("your_diamond_text"));
        assertEquals(0, saved()[1]);
        assertTrue(p.view("cl_item_diamond").isEnabled());
    }

    /** Pause opens the settings over the disabled cards; the sound button writes Volume/volumeSettings; cancel resumes. */
    @Test
    public void pauseTurnsTheSoundOffAndOnAndResumes() {
        CareerPlay p = new CareerPlay(STILL);
        Context app = p.app;
        p.tap("pauseButton");
        assertEquals(View.VISIBLE, p.view("settings_main").getVisibility());
        assertFalse(p.card(1).isEnabled());

        p.tap("volume_button");
        assertEquals("false", app.getSharedPreferences("Volume", 0).getString("volumeSettings", null));
        assertEquals(R.drawable.volumeoffhover, shadowOf(((ImageView) p.view("volume_button")).getDrawable()).getCreatedFromResId());
        p.tap("volume_button");
        assertEquals("true", app.getSharedPreferences("Volume", 0).getString("volumeSettings", null));
        assertEquals(R.drawable.volumebuttonhover, shadowOf(((ImageView) p.view("volume_button")).getDrawable()).getCreatedFromResId());

        p.tap("settings_cancel");
        idle(300);
        assertEquals(View.GONE, p.view("settings_main").getVisibility());
        assertTrue(p.card(1).isEnabled());
        assertTrue(p.view("pauseButton").isEnabled());
    }

    /** A card turned up before the pause stays out of play after it, so it can't be picked again as its own pair. */
    @Test
    public void pauseKeepsTheTurnedCardOutOfPlay() {
        CareerPlay p = new CareerPlay(STILL);
        p.tap("con1");
        p.tap("pauseButton");
        p.tap("settings_cancel");
        idle(300);
        assertFalse(p.card(1).isEnabled());
        assertTrue(p.card(2).isEnabled());
    }

    /** Back asks; "no" resumes the level, "yes" opens the career list and saves nothing of the attempt. */
    @Test
    public void backThenYesLeavesForTheCareerListSavingNothing() {
        CareerPlay p = new CareerPlay(STILL);
        int[] before = saved();
        p.match(p.pairs().get(0));

        p.game.onBackPressed();
        assertEquals(View.VISIBLE, p.view("cl_exit").getVisibility());
        assertFalse(p.card(p.onBoard().get(0)).isEnabled());
        p.tap("exit_no");
        idle(300);
        assertEquals(View.GONE, p.view("cl_exit").getVisibility());
        assertTrue(p.card(p.onBoard().get(0)).isEnabled());
        assertNull(shadowOf(p.game).getNextStartedActivity());

        p.game.onBackPressed();
        p.tap("exit_yes");
        Intent list = shadowOf(p.game).getNextStartedActivity();
        assertEquals(CareerModeActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(p.game.isFinishing());
        assertEquals(Arrays.toString(before), Arrays.toString(saved()));
    }

    /** A move each; a pair scores at 800 ms and hides at 1045 ms; two pictures turn back (design shown) and stay playable. */
    @Test
    public void aMatchScoresAndHidesThePairAMismatchTurnsBack() {
        CareerPlay p = new CareerPlay(STILL);
        assertEquals("+10", p.text("textViewAddPoints"));
        int[] pair = p.pairs().get(0);
        p.pick(pair);
        assertEquals("5", p.text("textViewMove"));
        assertFalse(p.card(p.unlike()[0]).isEnabled());
        idle(800);
        assertEquals("10", p.text("textViewScore"));
        idle(300);
        assertEquals(View.INVISIBLE, p.card(pair[0]).getVisibility());
        assertEquals(View.INVISIBLE, p.card(pair[1]).getVisibility());

        int[] two = p.unlike();
        assertTrue(p.card(two[0]).isEnabled());
        p.pick(two);
        assertEquals("4", p.text("textViewMove"));
        idle(1000);
        assertEquals(1f, p.view("cardBack" + two[1]).getAlpha(), 0f);
        idle(1600);
        for (int k : two) {
            assertEquals(0f, p.view("cardBack" + k).getAlpha(), 0f);
            assertEquals(1f, p.view("cardFront" + k).getAlpha(), 0f);
            assertEquals(View.VISIBLE, p.card(k).getVisibility());
            assertTrue(p.card(k).isEnabled());
        }
        assertEquals("10", p.text("textViewScore"));
    }

    /** Mode 0: neither a mismatch nor a match moves a card. */
    @Test
    public void modeZeroMovesNoCard() {
        CareerPlay p = new CareerPlay(STILL);
        p.mismatch();
        assertTrue(p.moved.isEmpty());
        p.match(p.pairs().get(0));
        assertTrue(p.moved.isEmpty());
    }

    /** Mode 1, N=3: moves 1 (mismatch) and 2 (match) move nothing; the mismatch on move 3 trades the two cards' places. */
    @Test
    public void modeOneSwapsTheMismatchedPairOnEveryNthMove() {
        CareerPlay p = new CareerPlay(EVERY_THIRD_MOVE);
        p.mismatch();
        assertTrue(p.moved.isEmpty());
        p.match(p.pairs().get(0));
        assertTrue(p.moved.isEmpty());
        int[] two = p.mismatch();
        assertEquals(2, p.moved.size());
        p.assertTraded(two[0], two[1]);
    }

    /** Mode 2, N=2: after a mismatch two pairs of the six cards trade places; after a match the four left do. */
    @Test
    public void modeTwoSwapsNRandomPairsAfterEachTurn() {
        CareerPlay p = new CareerPlay(TWO_PAIRS);
        p.mismatch();
        assertEquals(4, p.moved.size());
        int[] pair = p.pairs().get(0);
        p.match(pair);
        List<Integer> rest = p.onBoard();
        assertEquals(rest, p.moved);
    }

    /** RadioButton/radioMode 1 deals animals (image*), 2 flags (flag*), each card showing its picture's drawable. */
    @Test
    public void cardThemeChoosesAnimalsOrFlags() {
        String[] pool = {"image", "flag"};
        for (int mode = 1; mode <= 2; mode++) {
            RuntimeEnvironment.getApplication().getSharedPreferences("RadioButton", 0).edit().putInt("radioMode", mode).commit();
            CareerPlay p = new CareerPlay(STILL);
            for (int k = 1; k <= p.cards; k++) {
                String picture = p.picture(k);
                assertTrue(picture, picture.matches(pool[mode - 1] + "\\d+"));
                int drawable = p.app.getResources().getIdentifier(picture, "drawable", p.app.getPackageName());
                assertEquals(drawable, shadowOf(((ImageView) p.view("cardBack" + k)).getDrawable()).getCreatedFromResId());
            }
        }
    }
}
