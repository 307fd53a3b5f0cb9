/*
 * Reads the rows of one level number from one of the three level tables, career_game, classic_game
 * or dynamic_game, into LevelData objects. Each method takes a writable connection from the given
 * GameDatabaseHelper, walks the cursor, closes the cursor and then the database, and returns an
 * empty list when nothing matches.
 */
package app.career.levels;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.career.model.LevelData;

import java.util.ArrayList;

public class LevelDao {

    public ArrayList<LevelData> getCareerLevels(GameDatabaseHelper databaseHelper, int level){
        ArrayList<LevelData> levelData = new ArrayList<LevelData>();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // The int is spliced in as a quoted text literal; for level 3 the query ends with
        // level_name='3', and SQLite converts that text to 3 when comparing it with the INTEGER
        // column, so rows with level_name 3 match.
        Cursor c = db.rawQuery("SELECT * FROM career_game WHERE level_name='"+level+"'", null);

        while (c.moveToNext()){

            LevelData data = new LevelData(c.getInt(c.getColumnIndex("id")),
                    c.getInt(c.getColumnIndex("level_name")),
                    c.getInt(c.getColumnIndex("completed")),
                    c.getInt(c.getColumnIndex("star")),
                    c.getInt(c.getColumnIndex("points")),
                    c.getInt(c.getColumnIndex("locked")),
                    c.getString(c.getColumnIndex("activity")));
            levelData.add(data);
        }
        c.close();
        // The database is closed only after the cursor, because the cursor reads through this
        // connection until it is closed.
        db.close();
        return levelData;
    }

    public ArrayList<LevelData> getClassicLevels(GameDatabaseHelper databaseHelper, int level){
        ArrayList<LevelData> levelData = new ArrayList<LevelData>();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Same query shape as the career method, aimed at classic_game.
        Cursor c = db.rawQuery("SELECT * FROM classic_game WHERE level_name='"+level+"'", null);

        while (c.moveToNext()){

            LevelData data = new LevelData(c.getInt(c.getColumnIndex("id")),
                    c.getInt(c.getColumnIndex("level_name")),
                    c.getInt(c.getColumnIndex("completed")),
                    c.getInt(c.getColumnIndex("star")),
                    c.getInt(c.getColumnIndex("points")),
                    c.getInt(c.getColumnIndex("locked")),
                    c.getString(c.getColumnIndex("activity")));
            levelData.add(data);
        }
        c.close();
        db.close();
        return levelData;
    }

    public ArrayList<LevelData> getDynamicLevels(GameDatabaseHelper databaseHelper, int level){
        ArrayList<LevelData> levelData = new ArrayList<LevelData>();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Same query shape again, aimed at dynamic_game; unlike GameDatabaseHelper.getDynamicGame,
        // only the rows of one level come back.
        Cursor c = db.rawQuery("SELECT * FROM dynamic_game WHERE level_name='"+level+"'", null);

        while (c.moveToNext()){

            LevelData data = new LevelData(c.getInt(c.getColumnIndex("id")),
                    c.getInt(c.getColumnIndex("level_name")),
                    c.getInt(c.getColumnIndex("completed")),
                    c.getInt(c.getColumnIndex("star")),
                    c.getInt(c.getColumnIndex("points")),
                    c.getInt(c.getColumnIndex("locked")),
                    c.getString(c.getColumnIndex("activity")));
            levelData.add(data);
        }
        c.close();
        db.close();
        return levelData;
    }
}
