package com.brinovo.dynamicmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.career.levels.AssetDatabaseHelper;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.LevelData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the tests of the 18 game screens share: a level of a mode ("classic", "dynamic", "career") made playable
 * and opened as that mode's level list opens it, its views by the layout's ids (dynamicN_*), its cards by the
 * picture each holds, the totals saved and the result screen it starts.
 */
public class LevelPlay {
    /** One row of a level table: moves, pairs, points a match, star thresholds, gold. */
    public static final class Level {
        public final int level, moves, pairs, pointsPerMatch, pointMin, pointAverage, pointMax, gold;

        public Level(int level, int moves, int pairs, int pointsPerMatch, int pointMin, int pointAverage,
                     int pointMax, int gold) {
            this.level = level;
            this.moves = moves;
            this.pairs = pairs;
            this.pointsPerMatch = pointsPerMatch;
            this.pointMin = pointMin;
            this.pointAverage = pointAverage;
            this.pointMax = pointMax;
            this.gold = gold;
        }
    }

    public final Context app = RuntimeEnvironment.getApplication();
    public final String mode;
    public final LevelData row;
    public final Activity game;
    public final int cards;

    /** Sounds play only with the host's media info; the asset database is copied as on first start. */
    public static void freshStart() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        try {
            new AssetDatabaseHelper(RuntimeEnvironment.getApplication()).ensureDatabaseExists();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is posted on the main looper within the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Makes the level playable (locked=1) and opens its screen as the list's click does: its row under "nesne", the mode. */
    public LevelPlay(String mode, int level) {
        this.mode = mode;
        ContentValues playable = new ContentValues();
        playable.put("locked", 1);
        SQLiteDatabase db = new GameDatabaseHelper(app).getWritableDatabase();
        db.update(mode + "_game", playable, "level_name=?", new String[]{String.valueOf(level)});
        db.close();
        LevelDao dao = new LevelDao();
        GameDatabaseHelper helper = new GameDatabaseHelper(app);
        row = (mode.equals("classic") ? dao.getClassicLevels(helper, level)
                : mode.equals("dynamic") ? dao.getDynamicLevels(helper, level) : dao.getCareerLevels(helper, level)).get(0);
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(LevelPlay.class.getPackage().getName() + "." + mode + "screen." + row.activity)
                    .asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(row.activity, e);
        }
        Intent intent = new Intent(app, screen).putExtra("nesne", row).putExtra("game_mode", mode);
        game = Robolectric.buildActivity(screen, intent).setup().get();
        cards = Integer.parseInt(row.activity.replaceAll("\\D", ""));
        idle(600);
    }

    /** The screen's view dynamicN_name. */
    public <T extends View> T view(String name) {
        int id = app.getResources().getIdentifier("dynamic" + cards + "_" + name, "id", app.getPackageName());
        assertNotEquals(name, 0, id);
        T v = game.findViewById(id);
        assertNotNull(name, v);
        return v;
    }

    public String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** A tap: only a shown, enabled view takes it. */
    public void tap(String name) {
        View v = view(name);
        assertTrue(name + " is disabled", v.isEnabled());
        assertEquals(name + " is not shown", View.VISIBLE, v.getVisibility());
        v.performClick();
    }

    public View card(int k) {
        return view("con" + k);
    }

    /** The picture name card k holds. */
    public String picture(int k) {
        return (String) view("cardBack" + k).getTag();
    }

    /** Cards still on the board (a matched pair is hidden). */
    public List<Integer> onBoard() {
        List<Integer> out = new ArrayList<>();
        for (int k = 1; k <= cards; k++) if (card(k).getVisibility() == View.VISIBLE) out.add(k);
        return out;
    }

    /** The cards still on the board, two by two with the same picture. */
    public List<int[]> pairs() {
        Map<String, List<Integer>> byPicture = new LinkedHashMap<>();
        for (int k : onBoard()) byPicture.computeIfAbsent(picture(k), p -> new ArrayList<>()).add(k);
        List<int[]> pairs = new ArrayList<>();
        for (List<Integer> two : byPicture.values()) {
            assertEquals("two cards a picture", 2, two.size());
            pairs.add(new int[]{two.get(0), two.get(1)});
        }
        return pairs;
    }

    /** Where the card stands on the screen (its place and its swap translation). */
    public String place(int k) {
        return card(k).getX() + "," + card(k).getY();
    }

    public List<String> places() {
        List<String> places = new ArrayList<>();
        for (int k = 1; k <= cards; k++) places.add(place(k));
        return places;
    }

    public int moves() {
        return Integer.parseInt(text("textViewMove"));
    }

    /** The screen that this one started; this one has finished. */
    public Intent next(Class<?> screen) {
        Intent started = shadowOf(game).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertTrue("the level screen stays open", game.isFinishing());
        return started;
    }

    public Intent result() {
        return next(ResultActivity.class);
    }

    /** What every result of the level carries: the user, the level's row, its stars and gold, the screen and mode. */
    public void assertLevelExtras(Level t, Intent result) {
        assertEquals(1, result.getIntExtra("user_id", -1));
        assertEquals(t.level, result.getIntExtra("level_name", -1));
        assertEquals(row.id, result.getIntExtra("level_id", -1));
        assertEquals(row.completed, result.getIntExtra("completed", -1));
        assertEquals(1, result.getIntExtra("locked", -1));
        assertEquals(t.pointMin, result.getIntExtra("point_min", -1));
        assertEquals(t.pointAverage, result.getIntExtra("point_average", -1));
        assertEquals(t.pointMax, result.getIntExtra("point_max", -1));
        assertEquals(t.gold, result.getIntExtra("toplamGold", -1));
        assertEquals(Character.toUpperCase(mode.charAt(0)) + mode.substring(1) + t.pairs * 2,
                result.getStringExtra("level_TAG"));
        assertEquals(mode, result.getStringExtra("game_mode_name"));
    }

    /** Marks the level as won before (completed=1), as a replay finds it. */
    public static void completed(String mode, int level) {
        ContentValues values = new ContentValues();
        values.put("completed", 1);
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.update(mode + "_game", values, "level_name=?", new String[]{String.valueOf(level)});
        db.close();
    }

    /** Gives the user this gold and these diamonds. */
    public static void setUser(int gold, int diamond) {
        ContentValues values = new ContentValues();
        values.put("gold", gold);
        values.put("diamond", diamond);
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.update("user_progress", values, "id=?", new String[]{"1"});
        db.close();
    }

    /** gold and diamond of user_progress, user_level and user_points of the mode's row of level_progress. */
    public static int[] saved(String mode) {
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor user = db.rawQuery("SELECT gold, diamond FROM user_progress WHERE id=1", null);
        Cursor progress = db.rawQuery("SELECT user_level, user_points FROM level_progress WHERE game_mode=?",
                new String[]{mode});
        assertTrue(user.moveToFirst() && progress.moveToFirst());
        int[] saved = {user.getInt(0), user.getInt(1), progress.getInt(0), progress.getInt(1)};
        user.close();
        progress.close();
        db.close();
        return saved;
    }
}
