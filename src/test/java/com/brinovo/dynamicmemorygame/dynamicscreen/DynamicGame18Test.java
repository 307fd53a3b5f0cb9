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

/** DynamicGame18: levels of its board won and lost, opened from their rows as the dynamic level list opens them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicGame18Test {
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /** Levels 186-190: mode 1, 17 moves, 9 pairs, 54 a match, stars 486/594/648, 84 gold. */
    @Test
    public void levelWonWithMovesLeft() {
        winsWithMovesLeft(new Level(187, 17, 9, 54, 486, 594, 648, 84), 18);
    }

    /** Levels 317-320: mode 2 (one pair swaps), 17 moves, 9 pairs, 92 a match, stars 828/1012/1104, 132 gold. */
    @Test
    public void levelWonOnTheLastMove() {
        winsOnLastMove(new Level(318, 17, 9, 92, 828, 1012, 1104, 132), 18);
    }

    /** Levels 341-344: mode 2 (two pairs swap), 18 moves, 9 pairs, 100 a match, stars 900/1100/1300, 144 gold. */
    @Test
    public void levelLostAndGivenUp() {
        losesAndGivesUp(new Level(342, 18, 9, 100, 900, 1100, 1300, 144), 18);
    }
}
