package com.brinovo.dynamicmemorygame.careerscreen;

import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 18-card career screen: a level won (with moves left, on the last move) and a level lost (on a mismatch, on a match). */
@RunWith(RobolectricTestRunner.class)
public class CareerGame18Test {
    @Before
    public void setUp() {
        CareerPlay.freshStart();
    }

    /** Level 307 (mode 1, N=1): one mismatch swaps the pair, then every pair; the moves left are the bonus. */
    @Test
    public void levelWonWithMovesLeft() {
        CareerPlay.winWithMovesLeft(new Level(307, 17, 9, 90, 810, 990, 1170, 130));
    }

    /** Level 186 (mode 0): mismatches up to the last pair, which is matched on the last move. */
    @Test
    public void levelWonOnTheLastMove() {
        CareerPlay.winOnLastMove(new Level(186, 16, 9, 54, 486, 594, 648, 84));
    }

    /** Level 317 (mode 2, N=1): one pair, after which two of the other cards trade places; then the moves run out on mismatches. */
    @Test
    public void levelLostOnAMismatchAndGivenUp() {
        CareerPlay.loseOnAMismatch(new Level(317, 17, 9, 92, 828, 1012, 1104, 132));
    }

    /** Level 307 (mode 1, N=1): mismatches, then a pair on the last move with pairs left. */
    @Test
    public void levelLostOnAMatchAndGivenUp() {
        CareerPlay.loseOnAMatch(new Level(307, 17, 9, 90, 810, 990, 1170, 130));
    }
}
