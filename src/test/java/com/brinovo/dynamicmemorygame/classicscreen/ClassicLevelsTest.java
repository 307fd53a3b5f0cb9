package com.brinovo.dynamicmemorygame.classicscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.brinovo.dynamicmemorygame.LevelPlay;
import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each Classic board (6, 8, 10, 12, 16, 18 cards) wins and loses a level of its range, opened from its level row;
 * once for the family, a level won on its last move. Expected values are the level table's (moves, pairs, points
 * per match, star thresholds, gold).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicLevelsTest {

    private static final Level LEVEL_1 = new Level(1, 10, 3, 10, 30, 40, 60, 30);
    private static final Level LEVEL_36 = new Level(36, 11, 4, 20, 80, 120, 160, 42);
    private static final Level LEVEL_71 = new Level(71, 13, 5, 32, 160, 224, 288, 52);
    private static final Level LEVEL_101 = new Level(101, 14, 6, 42, 252, 336, 420, 62);
    private static final Level LEVEL_136 = new Level(136, 15, 8, 50, 400, 500, 600, 68);
    private static final Level LEVEL_171 = new Level(171, 18, 9, 62, 558, 682, 868, 78);

    @Before
    public void setUp() throws Exception {
        ClassicPlay.freshStart();
    }

    /**
     * All pairs matched with moves left: the level score gets the moves-left bonus, points and gold are saved
     * (user_level becomes the next level), and the result screen gets the level's values.
     */
    private void wins(Level level) {
        ClassicPlay play = ClassicPlay.open(level.level);
        assertEquals(level.pairs * 2, play.cards);
        assertEquals(String.valueOf(level.level), play.text("txt_level"));
        assertEquals(String.valueOf(level.moves), play.text("textViewMove"));
        int[] user = ClassicPlay.user();
        int[] progress = ClassicPlay.progress();

        for (int pair = 0; pair < level.pairs; pair++) play.match();
        ClassicPlay.idle(4000);

        int score = level.pairs * level.pointsPerMatch + (level.moves - level.pairs) * level.pointsPerMatch;
        Intent result = play.result();
        assertFalse(result.hasExtra("failed"));
        play.assertLevelExtras(level, result);
        assertEquals(score, result.getIntExtra("toplamPuan", -1));
        assertEquals(progress[1] + score, result.getIntExtra("user_points", -1));
        assertEquals(user[0] + level.gold, result.getIntExtra("gold", -1));
        assertEquals(user[1], result.getIntExtra("diamond", -1));
        assertArrayEquals(new int[]{user[0] + level.gold, user[1]}, ClassicPlay.user());
        assertArrayEquals(new int[]{level.level + 1, progress[1] + score}, ClassicPlay.progress());
    }

    /**
     * One pair matched, then the moves run out: the failed panel opens; giving up saves the level score as points
     * (no gold, user_level stays this level) and opens the result screen with failed=1.
     */
    private void loses(Level level) {
        ClassicPlay play = ClassicPlay.open(level.level);
        int[] user = ClassicPlay.user();
        int[] progress = ClassicPlay.progress();

        play.match();
        play.runOutOfMovesOnMismatches();
        assertEquals("0", play.text("textViewMove"));
        assertEquals(View.VISIBLE, play.view("level_failed").getVisibility());

        play.tap("cancel_energy");
        assertFalse("a second tap would give up again", play.view("cancel_energy").isEnabled());
        Intent result = play.result();
        assertEquals(1, result.getIntExtra("failed", 0));
        play.assertLevelExtras(level, result);
        assertEquals(level.pointsPerMatch, result.getIntExtra("toplamPuan", -1));
        assertEquals(progress[1] + level.pointsPerMatch, result.getIntExtra("user_points", -1));
        assertEquals(user[0], result.getIntExtra("gold", -1));
        assertEquals(user[1], result.getIntExtra("diamond", -1));
        assertArrayEquals(user, ClassicPlay.user());
        assertArrayEquals(new int[]{level.level, progress[1] + level.pointsPerMatch}, ClassicPlay.progress());
    }

    @Test
    public void classicGame6WinsALevel() {
        wins(LEVEL_1);
    }

    @Test
    public void classicGame6LosesALevel() {
        loses(LEVEL_1);
    }

    @Test
    public void classicGame8WinsALevel() {
        wins(LEVEL_36);
    }

    /** LEVEL_36 won before: the replay pays 5 gold. */
    @Test
    public void classicGame8ReplaysALevelForFiveGold() {
        LevelPlay.completed("classic", 36);
        wins(new Level(36, 11, 4, 20, 80, 120, 160, 5));
    }

    @Test
    public void classicGame8LosesALevel() {
        loses(LEVEL_36);
    }

    @Test
    public void classicGame10WinsALevel() {
        wins(LEVEL_71);
    }

    @Test
    public void classicGame10LosesALevel() {
        loses(LEVEL_71);
    }

    @Test
    public void classicGame12WinsALevel() {
        wins(LEVEL_101);
    }

    @Test
    public void classicGame12LosesALevel() {
        loses(LEVEL_101);
    }

    @Test
    public void classicGame16WinsALevel() {
        wins(LEVEL_136);
    }

    @Test
    public void classicGame16LosesALevel() {
        loses(LEVEL_136);
    }

    @Test
    public void classicGame18WinsALevel() {
        wins(LEVEL_171);
    }

    @Test
    public void classicGame18LosesALevel() {
        loses(LEVEL_171);
    }

    /** Won on the last move: saved at once with no moves bonus, the result screen follows. */
    @Test
    public void classicGame16WinsOnTheLastMoveWithoutBonus() {
        Level level = new Level(151, 11, 8, 56, 448, 504, 560, 72);
        ClassicPlay play = ClassicPlay.open(level.level);
        int[] user = ClassicPlay.user();
        int[] progress = ClassicPlay.progress();

        for (int move = level.pairs; move < level.moves; move++) play.mismatch();
        for (int pair = 0; pair < level.pairs; pair++) play.match();
        assertEquals("0", play.text("textViewMove"));
        ClassicPlay.idle(1000);

        int score = level.pairs * level.pointsPerMatch;
        Intent result = play.result();
        assertFalse(result.hasExtra("failed"));
        play.assertLevelExtras(level, result);
        assertEquals(score, result.getIntExtra("toplamPuan", -1));
        assertEquals(progress[1] + score, result.getIntExtra("user_points", -1));
        assertEquals(user[0] + level.gold, result.getIntExtra("gold", -1));
        assertArrayEquals(new int[]{user[0] + level.gold, user[1]}, ClassicPlay.user());
        assertArrayEquals(new int[]{level.level + 1, progress[1] + score}, ClassicPlay.progress());
    }
}
