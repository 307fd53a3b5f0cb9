package com.brinovo.dynamicmemorygame.careerscreen;

import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 10-card career screen: a level won (with moves left, on the last move) and a level lost (on a mismatch, on a match). */
@RunWith(RobolectricTestRunner.class)
public class CareerGame10Test {
    @Before
    public void setUp() {
        CareerPlay.freshStart();
    }

    /** Level 76 (mode 1, N=1): one mismatch swaps the pair, then every pair; the moves left are the bonus. */
    @Test
    public void levelWonWithMovesLeft() {
        CareerPlay.winWithMovesLeft(new Level(76, 10, 5, 18, 90, 108, 126, 48));
    }

    /** Level 41 (mode 0): mismatches up to the last pair, which is matched on the last move. */
    @Test
    public void levelWonOnTheLastMove() {
        CareerPlay.winOnLastMove(new Level(41, 9, 5, 16, 80, 96, 112, 46));
    }

    /** Level 105 (mode 2, N=1): one pair, after which two of the other cards trade places; then the moves run out on mismatches. */
    @Test
    public void levelLostOnAMismatchAndGivenUp() {
        CareerPlay.loseOnAMismatch(new Level(105, 10, 5, 30, 150, 180, 210, 60));
    }

    /** Level 76 (mode 1, N=1): mismatches, then a pair on the last move with pairs left. */
    @Test
    public void levelLostOnAMatchAndGivenUp() {
        CareerPlay.loseOnAMatch(new Level(76, 10, 5, 18, 90, 108, 126, 48));
    }
}
