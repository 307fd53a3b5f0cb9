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

/** DynamicGame10: levels of its board won and lost, opened from their rows as the dynamic level list opens them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicGame10Test {
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /** Levels 41-45: mode 1, 10 moves, 5 pairs, 16 a match, stars 80/96/112, 46 gold. */
    @Test
    public void levelWonWithMovesLeft() {
        winsWithMovesLeft(new Level(42, 10, 5, 16, 80, 96, 112, 46), 10);
    }

    /** Levels 105-110: mode 2 (one pair swaps), 11 moves, 5 pairs, 30 a match, stars 150/180/210, 60 gold. */
    @Test
    public void levelWonOnTheLastMove() {
        winsOnLastMove(new Level(106, 11, 5, 30, 150, 180, 210, 60), 10);
    }

    /** Levels 140-142: mode 2 (two pairs swap), 11 moves, 5 pairs, 38 a match, stars 190/228/304, 66 gold. */
    @Test
    public void levelLostAndGivenUp() {
        losesAndGivesUp(new Level(141, 11, 5, 38, 190, 228, 304, 66), 10);
    }
}
