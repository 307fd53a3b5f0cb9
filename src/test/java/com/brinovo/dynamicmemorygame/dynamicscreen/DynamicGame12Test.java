package com.brinovo.dynamicmemorygame.dynamicscreen;

import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.freshStart;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.losesAndGivesUp;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.winsOnLastMove;
import static com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGameTestSupport.winsWithMovesLeft;

import com.brinovo.dynamicmemorygame.LevelPlay;
import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DynamicGame12: levels of its board won and lost, opened from their rows as the dynamic level list opens them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicGame12Test {
    @Before
    public void setUp() throws IOException {
        freshStart();
    }

    /** Levels 86-90: mode 1, 13 moves, 6 pairs, 20 a match, stars 120/140/160, 50 gold. */
    @Test
    public void levelWonWithMovesLeft() {
        winsWithMovesLeft(new Level(87, 13, 6, 20, 120, 140, 160, 50), 12);
    }

    /** Level 87 won before: the replay pays 5 gold. */
    @Test
    public void levelReplayedPaysFiveGold() {
        LevelPlay.completed("dynamic", 87);
        winsWithMovesLeft(new Level(87, 13, 6, 20, 120, 140, 160, 5), 12);
    }

    /** Levels 95-97: mode 2 (one pair swaps), 12 moves, 6 pairs, 24 a match, stars 144/168/192, 52 gold. */
    @Test
    public void levelWonOnTheLastMove() {
        winsOnLastMove(new Level(96, 12, 6, 24, 144, 168, 192, 52), 12);
    }

    /** Levels 121-130: mode 2 (two pairs swap), 13 moves, 6 pairs, 34 a match, stars 204/238/272, 64 gold. */
    @Test
    public void levelLostAndGivenUp() {
        losesAndGivesUp(new Level(125, 13, 6, 34, 204, 238, 272, 64), 12);
    }
}
