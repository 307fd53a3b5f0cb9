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

/** DynamicGame8: levels of its board won and lost, opened from their rows as the dynamic level list opens them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicGame8Test {
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /** Levels 13-15: mode 1, 7 moves, 4 pairs, 12 a match, stars 48/60/72, 42 gold. */
    @Test
    public void levelWonWithMovesLeft() {
        winsWithMovesLeft(new Level(14, 7, 4, 12, 48, 60, 72, 42), 8);
    }

    /** Levels 16-20: mode 2 (one pair swaps), 8 moves, 4 pairs, 12 a match, stars 48/60/72, 42 gold. */
    @Test
    public void levelWonOnTheLastMove() {
        winsOnLastMove(new Level(17, 8, 4, 12, 48, 60, 72, 42), 8);
    }

    /** Levels 33-40: mode 2 (two pairs swap), 9 moves, 4 pairs, 14 a match, stars 56/70/84, 44 gold. */
    @Test
    public void levelLostAndGivenUp() {
        losesAndGivesUp(new Level(35, 9, 4, 14, 56, 70, 84, 44), 8);
    }
}
