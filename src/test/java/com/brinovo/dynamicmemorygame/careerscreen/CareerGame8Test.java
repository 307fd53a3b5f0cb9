package com.brinovo.dynamicmemorygame.careerscreen;

import com.brinovo.dynamicmemorygame.LevelPlay;
import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 8-card career screen: a level won (with moves left, on the last move) and a level lost (on a mismatch, on a match). */
@RunWith(RobolectricTestRunner.class)
public class CareerGame8Test {
    @Before
    public void setUp() {
        CareerPlay.freshStart();
    }

    /** Level 33 (mode 1, N=1): one mismatch swaps the pair, then every pair; the moves left are the bonus. */
    @Test
    public void levelWonWithMovesLeft() {
        CareerPlay.winWithMovesLeft(new Level(33, 8, 4, 14, 56, 70, 84, 44));
    }

    /** Level 33 won before: the replay pays 5 gold. */
    @Test
    public void levelReplayedPaysFiveGold() {
        LevelPlay.completed("career", 33);
        CareerPlay.winWithMovesLeft(new Level(33, 8, 4, 14, 56, 70, 84, 5));
    }

    /** Level 13 (mode 0): mismatches up to the last pair, which is matched on the last move. */
    @Test
    public void levelWonOnTheLastMove() {
        CareerPlay.winOnLastMove(new Level(13, 8, 4, 12, 48, 60, 72, 42));
    }

    /** Level 55 (mode 2, N=1): one pair, after which two of the other cards trade places; then the moves run out on mismatches. */
    @Test
    public void levelLostOnAMismatchAndGivenUp() {
        CareerPlay.loseOnAMismatch(new Level(55, 8, 4, 16, 64, 80, 96, 46));
    }

    /** Level 33 (mode 1, N=1): mismatches, then a pair on the last move with pairs left. */
    @Test
    public void levelLostOnAMatchAndGivenUp() {
        CareerPlay.loseOnAMatch(new Level(33, 8, 4, 14, 56, 70, 84, 44));
    }
}
