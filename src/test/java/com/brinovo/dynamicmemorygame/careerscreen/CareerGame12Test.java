package com.brinovo.dynamicmemorygame.careerscreen;

import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 12-card career screen: a level won (with moves left, on the last move) and a level lost (on a mismatch, on a match). */
@RunWith(RobolectricTestRunner.class)
public class CareerGame12Test {
    @Before
    public void setUp() {
        CareerPlay.freshStart();
    }

    /** Level 121 (mode 1, N=1): one mismatch swaps the pair, then every pair; the moves left are the bonus. */
    @Test
    public void levelWonWithMovesLeft() {
        CareerPlay.winWithMovesLeft(new Level(121, 12, 6, 34, 204, 238, 272, 64));
    }

    /** Level 86 (mode 0): mismatches up to the last pair, which is matched on the last move. */
    @Test
    public void levelWonOnTheLastMove() {
        CareerPlay.winOnLastMove(new Level(86, 9, 6, 20, 120, 140, 160, 50));
    }

    /** Level 156 (mode 2, N=1): one pair, after which two of the other cards trade places; then the moves run out on mismatches. */
    @Test
    public void levelLostOnAMismatchAndGivenUp() {
        CareerPlay.loseOnAMismatch(new Level(156, 11, 6, 44, 264, 308, 396, 72));
    }

    /** Level 121 (mode 1, N=1): mismatches, then a pair on the last move with pairs left. */
    @Test
    public void levelLostOnAMatchAndGivenUp() {
        CareerPlay.loseOnAMatch(new Level(121, 12, 6, 34, 204, 238, 272, 64));
    }
}
