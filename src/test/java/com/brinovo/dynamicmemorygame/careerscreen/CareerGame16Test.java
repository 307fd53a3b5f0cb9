package com.brinovo.dynamicmemorygame.careerscreen;

import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 16-card career screen: a level won (with moves left, on the last move) and a level lost (on a mismatch, on a match). */
@RunWith(RobolectricTestRunner.class)
public class CareerGame16Test {
    @Before
    public void setUp() {
        CareerPlay.freshStart();
    }

    /** Level 220 (mode 1, N=1): one mismatch swaps the pair, then every pair; the moves left are the bonus. */
    @Test
    public void levelWonWithMovesLeft() {
        CareerPlay.winWithMovesLeft(new Level(220, 14, 8, 66, 528, 594, 726, 100));
    }

    /** Level 166 (mode 0): mismatches up to the last pair, which is matched on the last move. */
    @Test
    public void levelWonOnTheLastMove() {
        CareerPlay.winOnLastMove(new Level(166, 12, 8, 48, 384, 432, 528, 76));
    }

    /** Level 235 (mode 2, N=1): one pair, after which two of the other cards trade places; then the moves run out on mismatches. */
    @Test
    public void levelLostOnAMismatchAndGivenUp() {
        CareerPlay.loseOnAMismatch(new Level(235, 13, 8, 70, 560, 630, 770, 106));
    }

    /** Level 220 (mode 1, N=1): mismatches, then a pair on the last move with pairs left. */
    @Test
    public void levelLostOnAMatchAndGivenUp() {
        CareerPlay.loseOnAMatch(new Level(220, 14, 8, 66, 528, 594, 726, 100));
    }
}
