/*
 * Owns the schema of egsdmg.db and reads game rows from it. onCreate makes five tables: three
 * per-mode level tables with identical columns (level number, completed, star, points, locked,
 * activity name), level_progress keyed by game mode, and user_progress with life, gold and diamond
 * defaults; onUpgrade drops all five and calls onCreate again. Each reader opens the database,
 * walks a cursor into model objects, then closes the cursor and the database, so every call
 * reopens the connection and returns an empty list when no row matches.
 */
package app.career.levels;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import java.util.ArrayList;

public class GameDatabaseHelper extends SQLiteOpenHelper {
    public GameDatabaseHelper(Context context) {

        // Same file name and version as AssetDatabaseHelper, so both helpers work on one database
        // file.
        super(context, "egsdmg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // IF NOT EXISTS leaves a table that is already in the file as it is, rows included.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS \"career_game\" (\n" +
                "\t\"id\"\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "\t\"level_name\"\tINTEGER,\n" +
                "\t\"completed\"\tINTEGER DEFAULT 0,\n" +
                "\t\"star\"\tINTEGER DEFAULT 0,\n" +
                "\t\"points\"\tINTEGER DEFAULT 0,\n" +
                "\t\"locked\"\tINTEGER DEFAULT 0,\n" +
                "\t\"activity\"\tTEXT\n" +
                ");";
        db.execSQL(sqlQuery);

        sqlQuery = "CREATE TABLE IF NOT EXISTS \"dynamic_game\" (\n" +
                "\t\"id\"\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "\t\"level_name\"\tINTEGER,\n" +
                "\t\"completed\"\tINTEGER DEFAULT 0,\n" +
                "\t\"star\"\tINTEGER DEFAULT 0,\n" +
                "\t\"points\"\tINTEGER DEFAULT 0,\n" +
                "\t\"locked\"\tINTEGER DEFAULT 0,\n" +
                "\t\"activity\"\tTEXT\n" +
                ");";
        db.execSQL(sqlQuery);

        sqlQuery = "CREATE TABLE IF NOT EXISTS \"classic_game\" (\n" +
                "\t\"id\"\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "\t\"level_name\"\tINTEGER,\n" +
                "\t\"completed\"\tINTEGER DEFAULT 0,\n" +
                "\t\"star\"\tINTEGER DEFAULT 0,\n" +
                "\t\"points\"\tINTEGER DEFAULT 0,\n" +
                "\t\"locked\"\tINTEGER DEFAULT 0,\n" +
                "\t\"activity\"\tTEXT\n" +
                ");";
        db.execSQL(sqlQuery);

        sqlQuery = "CREATE TABLE IF NOT EXISTS \"level_progress\" (\n" +
                "\t\"id\"\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "\t\"game_mode\"\tTEXT,\n" +
                "\t\"user_name\"\tTEXT DEFAULT 'Player',\n" +
                "\t\"user_level\"\tINTEGER,\n" +
                "\t\"user_points\"\tINTEGER DEFAULT 0\n" +
                ");";
        db.execSQL(sqlQuery);

        sqlQuery = "CREATE TABLE IF NOT EXISTS \"user_progress\" (\n" +
                "\t\"id\"\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "\t\"user_name\"\tTEXT DEFAULT 'Player',\n" +
                "\t\"life\"\tINTEGER DEFAULT 5,\n" +
                "\t\"gold\"\tINTEGER DEFAULT 0,\n" +
                "\t\"diamond\"\tINTEGER DEFAULT 10\n" +
                ");";
        // A new user_progress row gets life 5, gold 0 and diamond 10 unless the insert sets them.
        db.execSQL(sqlQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored row is lost here: all five tables are dropped before onCreate rebuilds them
        // empty.
        db.execSQL("DROP TABLE IF EXISTS career_game");
        db.execSQL("DROP TABLE IF EXISTS dynamic_game");
        db.execSQL("DROP TABLE IF EXISTS classic_game");
        db.execSQL("DROP TABLE IF EXISTS level_progress");
        db.execSQL("DROP TABLE IF EXISTS user_progress");

        onCreate(db);
    }

    // Reads all rows of the dynamic_game table
    public ArrayList<LevelData> getDynamicGame() {
        ArrayList<LevelData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM dynamic_game", null);
        while (cursor.moveToNext()) {
            // Columns are found by name, so their order in the table does not affect which
            // LevelData field each value fills.
            list.add(new LevelData(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("level_name")),
                    cursor.getInt(cursor.getColumnIndex("completed")), cursor.getInt(cursor.getColumnIndex("star")),
                    cursor.getInt(cursor.getColumnIndex("points")), cursor.getInt(cursor.getColumnIndex("locked")),
                    cursor.getString(cursor.getColumnIndex("activity"))));
        }
        cursor.close();
        // Closing here closes the helper's connection, so the next read in this class or in
        // LevelDao opens it again.
        db.close();
        return list;
    }

    // Reads all rows of the user_progress table
    public ArrayList<GameResult> getUserProgress() {
        ArrayList<GameResult> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM user_progress", null);
        while (cursor.moveToNext()) {
            // The life column is not read; only id, user_name, gold and diamond reach GameResult.
            list.add(new GameResult(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("user_name")),
                    cursor.getInt(cursor.getColumnIndex("gold")), cursor.getInt(cursor.getColumnIndex("diamond"))));
        }
        cursor.close();
        db.close();
        return list;
    }

    // Reads the level_progress rows of the given game mode
    public ArrayList<LevelSnapshot> getLevelProgress(String gameMode) {
        ArrayList<LevelSnapshot> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // The mode is bound as a ? argument and compared as text; e.g. "career" returns only rows
        // whose game_mode is exactly that string.
        Cursor cursor = db.rawQuery("SELECT * FROM level_progress WHERE game_mode=?", new String[]{gameMode});
        while (cursor.moveToNext()) {
            list.add(new LevelSnapshot(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("game_mode")),
                    cursor.getString(cursor.getColumnIndex("user_name")),
                    cursor.getInt(cursor.getColumnIndex("user_level")),
                    cursor.getInt(cursor.getColumnIndex("user_points"))));
        }
        cursor.close();
        db.close();
        return list;
    }
}
