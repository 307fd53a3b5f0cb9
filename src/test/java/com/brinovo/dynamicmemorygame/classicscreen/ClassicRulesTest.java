/*
 * Robolectric tests of the Classic screen's rules: a matched pair scores and leaves the board, a
 * mismatch costs a move and scores nothing, and the stored card theme picks the pictures dealt.
 * Each test opens a level through ClassicPlay, turns two cards by their index, then advances the
 * clock with idle in steps. This lets it check the board while the turn is still running and again
 * once the turn is over. Views are found by an id name plus the card's index, such as "con" + k or
 * "cardBack" + k.
 */
package com.brinovo.dynamicmemorygame.classicscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The rules the Classic jobs rest on: a match, a mismatch, the card theme (each once, on one of the six screens).
 * Classic has no swap modes: its cards never change places.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicRulesTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test opens its level from the start state that
        // ClassicPlay.freshStart sets up.
        ClassicPlay.freshStart();
    }

    /**
     * A card's picture counts as shown at alpha 1 and hidden at alpha 0; the asserts use a delta
     * of 0, so a fade still running fails them.
     */
    private static float pictureAlpha(ClassicPlay play, int card) {
        return play.view("cardBack" + card).getAlpha();
    }

    /** Level 1 gives 10 points a match. */
    @Test
    public void aMatchScoresAndTakesBothCardsOffTheBoard() {
        ClassicPlay play = ClassicPlay.open(1);
        int[] pair = play.pairs().get(0);
        // A card of another pair, used to check that input is blocked during the turn and given
        // back after it.
        int other = play.pairs().get(1)[0];
        play.turn(pair[0], pair[1]);
        // At 400 ms both pictures are up and one move is already spent ("9"), but the pair is
        // still on the board.
        ClassicPlay.idle(400);
        assertEquals(1f, pictureAlpha(play, pair[0]), 0f);
        assertEquals(1f, pictureAlpha(play, pair[1]), 0f);
        assertFalse(play.view("con" + other).isEnabled());
        assertEquals("9", play.text("textViewMove"));

        // At 1100 ms in all, the pair is hidden, 10 points are added and the other cards take
        // input again.
        ClassicPlay.idle(700);
        assertEquals(View.INVISIBLE, play.view("con" + pair[0]).getVisibility());
        assertEquals(View.INVISIBLE, play.view("con" + pair[1]).getVisibility());
        assertEquals("10", play.text("textViewScore"));
        assertTrue(play.view("con" + other).isEnabled());
    }

    @Test
    public void aMismatchTurnsBothCardsBackAndScoresNothing() {
        ClassicPlay play = ClassicPlay.open(61);
        // The start count is read from the screen rather than fixed, so the check holds whatever
        // the level's move count is.
        int moves = Integer.parseInt(play.text("textViewMove"));
        List<int[]> pairs = play.pairs();
        int first = pairs.get(0)[0];
        int second = pairs.get(1)[0];
        play.turn(first, second);
        ClassicPlay.idle(400);
        assertEquals(1f, pictureAlpha(play, first), 0f);
        assertEquals(1f, pictureAlpha(play, second), 0f);
        assertEquals(String.valueOf(moves - 1), play.text("textViewMove"));

        // At 1800 ms in all, both pictures have faded back to 0; a mismatch takes longer to end
        // than a match.
        ClassicPlay.idle(1400);
        assertEquals(0f, pictureAlpha(play, first), 0f);
        assertEquals(0f, pictureAlpha(play, second), 0f);
        assertEquals("0", play.text("textViewScore"));
        // Matching the first card with its own partner afterwards shows that it stayed in play
        // after the mismatch.
        play.turn(first, pairs.get(0)[1]);
        ClassicPlay.idle(1100);
        assertEquals(View.INVISIBLE, play.view("con" + first).getVisibility());
    }

    @Test
    public void theCardThemeDealsAnimalsOrFlags() {
        String[] pictures = {"image", "flag"};
        for (int theme = 1; theme <= 2; theme++) {
            // The theme is written to the preference before the level opens, so the screen reads
            // it when it deals: 1 gives "image" names, 2 gives "flag" names.
            RuntimeEnvironment.getApplication().getSharedPreferences("RadioButton", 0).edit().putInt("radioMode", theme).commit();
            ClassicPlay play = ClassicPlay.open(91);
            for (int k = 1; k <= play.cards; k++) {
                String picture = play.picture(k);
                assertTrue(picture, picture.matches(pictures[theme - 1] + "\\d+"));
                // The picture's name is resolved to its drawable id, and the card's ImageView must
                // have been created from that same resource.
                int drawable = play.game.getResources().getIdentifier(picture, "drawable", play.game.getPackageName());
                assertEquals(picture, drawable,
                        shadowOf(((ImageView) play.view("cardBack" + k)).getDrawable()).getCreatedFromResId());
            }
        }
    }
}
