package com.brinovo.dynamicmemorygame.dynamicscreen;

import static com.brinovo.dynamicmemorygame.LevelPlay.idle;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.app;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.freshStart;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.Board;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the Dynamic screens' jobs rest on: a match and a mismatch, the two swap modes, the card theme. */
@RunWith(RobolectricTestRunner.class)
public class DynamicGameRulesTest {
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /** The cards whose place changed since the places were read. */
    private static List<Integer> moved(Board board, List<String> before) {
        List<Integer> moved = new ArrayList<>();
        for (int k = 1; k <= board.cards; k++) {
            if (!board.place(k).equals(before.get(k - 1))) {
                moved.add(k);
            }
        }
        return moved;
    }

    /** A mismatch turns both cards face down again and costs a move; a match hides the pair and scores. */
    @Test
    public void matchScoresAndHidesThePairMismatchTurnsTheCardsBack() {
        Board board = open(3); // levels 1-5: 6 moves, 10 points a match
        int[] first = board.pairs().get(0), second = board.pairs().get(1);
        board.pick(first[0]);
        board.pick(second[0]);
        idle(500);
        assertTrue(board.faceUp(first[0]) && board.faceUp(second[0]));
        assertEquals(5, board.moves());
        idle(3000);
        assertFalse(board.faceUp(first[0]) || board.faceUp(second[0]));
        assertFalse(board.matched(first[0]) || board.matched(second[0]));
        assertEquals("0", board.text("textViewScore"));

        board.turn(first[0], first[1]);
        assertTrue(board.matched(first[0]) && board.matched(first[1]));
        assertEquals(4, board.moves());
        assertEquals("10", board.text("textViewScore"));
        assertEquals("+10", board.text("textViewAddPoints"));
        assertEquals(2, board.pairs().size());
        assertTrue("play goes on", board.card(second[0]).isEnabled() && board.view("pauseButton").isEnabled());
    }

    /** Mode 1 (levels 1-5, every move): the two cards just mismatched swap places; a match moves nothing. */
    @Test
    public void modeOneSwapsTheMismatchedPair() {
        Board board = open(3);
        int a = board.pairs().get(0)[0], b = board.pairs().get(1)[0];
        List<String> before = board.places();
        board.turn(a, b);
        assertEquals(List.of(Math.min(a, b), Math.max(a, b)), moved(board, before));
        assertEquals(before.get(b - 1), board.place(a));
        assertEquals(before.get(a - 1), board.place(b));

        before = board.places();
        board.match();
        assertEquals(List.of(), moved(board, before));
    }

    /** Mode 2 with N=2 (levels 24-25): after every turn two pairs of the cards left swap places, matched cards stay. */
    @Test
    public void modeTwoSwapsNPairsOfTheCardsLeftAfterEachTurn() {
        Board board = open(24);
        List<String> before = board.places();
        board.mismatch();
        List<Integer> moved = moved(board, before);
        assertEquals("two pairs of six cards", 4, moved.size());
        for (int k : moved) {
            int from = before.indexOf(board.place(k)) + 1;
            assertEquals("card " + k + " swapped with card " + from, before.get(k - 1), board.place(from));
        }

        before = board.places();
        int[] pair = board.pairs().get(0);
        board.turn(pair[0], pair[1]);
        moved = moved(board, before);
        assertEquals("the four cards left", 4, moved.size());
        assertFalse(moved.contains(pair[0]) || moved.contains(pair[1]));
    }

    private static void assertTheme(int radioMode, String pictures) {
        app().getSharedPreferences("RadioButton", Context.MODE_PRIVATE).edit().putInt("radioMode", radioMode).commit();
        Board board = open(3);
        for (int k = 1; k <= board.cards; k++) {
            String picture = board.picture(k);
            assertTrue(picture, picture.matches(pictures));
            int drawable = app().getResources().getIdentifier(picture, "drawable", app().getPackageName());
            ImageView back = board.view("cardBack" + k);
            assertEquals(picture, drawable, shadowOf(back.getDrawable()).getCreatedFromResId());
        }
    }

    /** The menu's card theme (RadioButton.radioMode): 1 deals animals (image1-220), 2 deals flags (flag1-199). */
    @Test
    public void theCardThemeDealsAnimalsOrFlags() {
        assertTheme(1, "image([1-9]|[1-9][0-9]|1[0-9][0-9]|2[01][0-9]|220)");
        assertTheme(2, "flag([1-9]|[1-9][0-9]|1[0-9][0-9])");
    }
}
