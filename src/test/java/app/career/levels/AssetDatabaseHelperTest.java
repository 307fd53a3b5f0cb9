/*
 * Checks that the first call to ensureDatabaseExists places egsdmg.db in the app's database
 * directory, where GameDatabaseHelper then reads the seeded user, progress and level rows, and
 * that a later call leaves an edited copy in place. The first test requires that no copy exists
 * when it starts.
 */
package app.career.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseHelperTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartCopiesTheAssetDatabaseWhereTheHelpersReadIt() throws Exception {
        // Checking the precondition first means the check after the call can only pass if that
        // call created the file.
        assertFalse(app.getDatabasePath("egsdmg.db").exists());
        new AssetDatabaseHelper(app).ensureDatabaseExists();
        assertTrue(app.getDatabasePath("egsdmg.db").exists());

        GameDatabaseHelper helper = new GameDatabaseHelper(app);
        ArrayList<GameResult> users = helper.getUserProgress();
        assertEquals(1, users.size());
        assertEquals(1, users.get(0).id);
        assertEquals("Player", users.get(0).userName);
        assertEquals(0, users.get(0).gold);      // gold
        assertEquals(10, users.get(0).diamond);  // diamond

        for (String mode : new String[]{"career", "dynamic", "classic"}) {
            ArrayList<LevelSnapshot> progress = helper.getLevelProgress(mode);
            assertEquals(mode, 1, progress.size());
            assertEquals(mode, progress.get(0).gameMode);
            assertEquals(mode, 1, progress.get(0).userLevel);     // user_level
            assertEquals(mode, 0, progress.get(0).userPoints);  // user_points
        }

        // The dynamic table ships 500 rows, and only the first, played on the six-card board, has
        // locked set to 1, so in this data 1 marks the one open level and 0 a closed one.
        ArrayList<LevelData> dynamicLevels = helper.getDynamicGame();
        assertEquals(500, dynamicLevels.size());
        assertEquals("DynamicGame6", dynamicLevels.get(0).activity);
        assertEquals(1, dynamicLevels.get(0).locked);
        assertEquals(0, dynamicLevels.get(1).locked);
    }

    @Test
    public void laterStartKeepsTheCopiedDatabase() throws Exception {
        new AssetDatabaseHelper(app).ensureDatabaseExists();
        ContentValues values = new ContentValues();
        values.put("gold", 77);
        // Writes 77 gold to user 1 in the copied file; a second copy from the asset, which holds 0
        // gold, would show up in the read that follows.
        new GameDatabaseHelper(app).getWritableDatabase().update("user_progress", values, "id=?", new String[]{"1"});

        new AssetDatabaseHelper(app).ensureDatabaseExists();
        assertEquals(77, new GameDatabaseHelper(app).getUserProgress().get(0).gold);
    }
}
