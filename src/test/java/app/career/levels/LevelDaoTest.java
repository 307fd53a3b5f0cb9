/*
 * Checks that LevelDao returns one row per level number from the copied asset database for each of
 * the three modes, carrying the level's board activity, lock flag and zeroed progress.
 */
package app.career.levels;

import static org.junit.Assert.assertEquals;

import app.career.model.LevelData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelDaoTest {
    private GameDatabaseHelper helper;
    private final LevelDao dao = new LevelDao();

    /**
     * Runs before every test, so each DAO query reads the seeded database and not an empty one.
     */
    @Before
    public void copyAssetDatabase() throws Exception {
        new AssetDatabaseHelper(RuntimeEnvironment.getApplication()).ensureDatabaseExists();
        helper = new GameDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Each lookup must match exactly one row; completed, stars and points are 0 because nothing
     * has been played in the seeded data.
     */
    private static void assertLevel(List<LevelData> rows, int level, String activity, int locked) {
        assertEquals(1, rows.size());
        assertEquals(level, rows.get(0).levelName);
        assertEquals(activity, rows.get(0).activity);
        assertEquals(locked, rows.get(0).locked);
        assertEquals(0, rows.get(0).completed);
        assertEquals(0, rows.get(0).stars);
        assertEquals(0, rows.get(0).points);
    }

    @Test
    public void firstLevelOfEachModeIsPlayableOnTheSmallestBoard() {
        assertLevel(dao.getCareerLevels(helper, 1), 1, "CareerGame6", 1);
        assertLevel(dao.getClassicLevels(helper, 1), 1, "ClassicGame6", 1);
        assertLevel(dao.getDynamicLevels(helper, 1), 1, "DynamicGame6", 1);
    }

    @Test
    public void laterLevelsAreLockedOnTheBoardOfTheirLevelTable() {
        // Activity names end in the card count: level 13 of career uses the eight-card board and
        // level 510 the eighteen-card one, and every level past the first is seeded with locked 0.
        assertLevel(dao.getCareerLevels(helper, 13), 13, "CareerGame8", 0);
        assertLevel(dao.getCareerLevels(helper, 510), 510, "CareerGame18", 0);
        assertLevel(dao.getClassicLevels(helper, 61), 61, "ClassicGame10", 0);
        assertLevel(dao.getClassicLevels(helper, 200), 200, "ClassicGame18", 0);
        assertLevel(dao.getDynamicLevels(helper, 166), 166, "DynamicGame16", 0);
        assertLevel(dao.getDynamicLevels(helper, 500), 500, "DynamicGame18", 0);
        // Classic has 200 levels, so asking for 201 gives an empty list rather than an error.
        assertEquals(0, dao.getClassicLevels(helper, 201).size());
    }
}
