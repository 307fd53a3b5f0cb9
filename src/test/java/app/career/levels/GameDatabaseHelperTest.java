/*
 * Checks that the user_progress schema from GameDatabaseHelper supplies defaults matching the
 * seeded user: a row inserted with no values gets the same name, gold and diamonds as the asset
 * row, plus 5 lives.
 */
package app.career.levels;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseHelperTest {
    @Test
    public void newUserRowTakesTheSchemaDefaults() {
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // DEFAULT VALUES fills every column from its declared default, so the reads below see only
        // what the schema supplies.
        db.execSQL("INSERT INTO user_progress DEFAULT VALUES");
        Cursor c = db.rawQuery("SELECT user_name, life, gold, diamond FROM user_progress", null);
        c.moveToFirst();
        assertEquals("Player", c.getString(0));
        assertEquals(5, c.getInt(1));
        assertEquals(0, c.getInt(2));
        assertEquals(10, c.getInt(3));
        c.close();
    }
}
