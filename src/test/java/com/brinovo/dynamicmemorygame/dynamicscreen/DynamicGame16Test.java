package com.brinovo.dynamicmemorygame.dynamicscreen;

import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.freshStart;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.losesAndGivesUp;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.winsOnLastMove;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.winsWithMovesLeft;

import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DynamicGame16: levels of its board won and lost, opened from their rows as the dynamic level list opens them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicGame16Test {
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /** Levels 166-175: mode 1, 15 moves, 8 pairs, 48 a match, stars 384/432/528, 76 gold. */
    @Test
    public void levelWonWithMovesLeft() {
        winsWithMovesLeft(new Level(170, 15, 8, 48, 384, 432, 528, 76), 16);
    }

    /** Levels 235-238: mode 2 (one pair swaps), 12 moves, 8 pairs, 70 a match, stars 560/630/770, 106 gold. */
    @Test
    public void levelWonOnTheLastMove() {
        winsOnLastMove(new Level(236, 12, 8, 70, 560, 630, 770, 106), 16);
    }

    /** Levels 285-290: mode 2 (two pairs swap), 17 moves, 8 pairs, 84 a match, stars 672/756/924, 124 gold. */
    @Test
    public void levelLostAndGivenUp() {
        losesAndGivesUp(new Level(287, 17, 8, 84, 672, 756, 924, 124), 16);
    }
}
