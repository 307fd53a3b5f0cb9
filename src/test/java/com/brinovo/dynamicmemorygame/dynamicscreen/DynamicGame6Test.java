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

/** DynamicGame6: levels of its board won and lost, opened from their rows as the dynamic level list opens them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicGame6Test {
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /** Levels 1-5: mode 1, 6 moves, 3 pairs, 10 a match, stars 20/30/40, 40 gold. */
    @Test
    public void levelWonWithMovesLeft() {
        winsWithMovesLeft(new Level(3, 6, 3, 10, 20, 30, 40, 40), 6);
    }

    /** Levels 6-12: mode 2 (one pair swaps), 6 moves, 3 pairs, 10 a match, stars 20/30/40, 40 gold. */
    @Test
    public void levelWonOnTheLastMove() {
        winsOnLastMove(new Level(8, 6, 3, 10, 20, 30, 40, 40), 6);
    }

    /** Levels 24-25: mode 2 (two pairs swap), 8 moves, 3 pairs, 14 a match, stars 42/56/70, 44 gold. */
    @Test
    public void levelLostAndGivenUp() {
        losesAndGivesUp(new Level(24, 8, 3, 14, 42, 56, 70, 44), 6);
    }
}
