package com.brinovo.dynamicmemorygame.classicscreen;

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

import com.brinovo.dynamicmemorygame.ResultActivity;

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
 * Plays a Classic level as a player would: the level row is unlocked and opened as the classic level list opens
 * it, cards are tapped on the screen's views (dynamicN_*), pairs are found by the picture name each card holds.
 */
final class ClassicPlay {
    final Activity game;
    final int cards;
    final LevelData row;
    private final List<Integer> matched = new ArrayList<>();

    private ClassicPlay(Activity game, int cards, LevelData row) {
        this.game = game;
        this.cards = cards;
        this.row = row;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sounds play only with the host's media info; the asset database is copied as on first start. */
    static void freshStart() throws IOException {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        new AssetDatabaseHelper(app()).ensureDatabaseExists();
    }

    /** Makes the level playable and opens its screen with the row and the mode, as the classic list's click does. */
    static ClassicPlay open(int level) {
        SQLiteDatabase db = new GameDatabaseHelper(app()).getWritableDatabase();
        ContentValues playable = new ContentValues();
        playable.put("locked", 1);
        db.update("classic_game", playable, "level_name=?", new String[]{String.valueOf(level)});
        db.close();
        LevelData row = new LevelDao().getClassicLevels(new GameDatabaseHelper(app()), level).get(0);
        Intent intent = new Intent(app(), screen(row.activity));
        intent.putExtra("nesne", row);
        intent.putExtra("game_mode", "classic");
        Activity game = Robolectric.buildActivity(screen(row.activity), intent).setup().get();
        idle(600);
        return new ClassicPlay(game, Integer.parseInt(row.activity.substring("ClassicGame".length())), row);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> screen(String activity) {
        try {
            return (Class<Activity>) Class.forName(ClassicPlay.class.getPackage().getName() + "." + activity);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(activity, e);
        }
    }

    /** Runs what is posted on the main looper within the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen's view dynamicN_name. */
    @SuppressWarnings("unchecked")
    <T extends View> T view(String name) {
        int id = app().getResources().getIdentifier("dynamic" + cards + "_" + name, "id", app().getPackageName());
        assertNotEquals(name, 0, id);
        View v = game.findViewById(id);
        assertNotNull(name, v);
        return (T) v;
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** A tap: only a shown, enabled view takes it. */
    void tap(String name) {
        View v = view(name);
        assertTrue(name + " is disabled", v.isEnabled());
        assertEquals(name + " is not shown", View.VISIBLE, v.getVisibility());
        v.performClick();
    }

    /** The picture name card k holds. */
    String picture(int k) {
        return (String) view("cardBack" + k).getTag();
    }

    /** The pairs not matched yet, each as the two card numbers holding one picture. */
    List<int[]> pairs() {
        Map<String, List<Integer>> byPicture = new LinkedHashMap<>();
        for (int k = 1; k <= cards; k++) {
            byPicture.computeIfAbsent(picture(k), p -> new ArrayList<>()).add(k);
        }
        List<int[]> pairs = new ArrayList<>();
        for (List<Integer> two : byPicture.values()) {
            assertEquals("cards per picture", 2, two.size());
            if (!matched.contains(two.get(0))) pairs.add(new int[]{two.get(0), two.get(1)});
        }
        return pairs;
    }

    /** Turns two cards (one move). */
    void turn(int first, int second) {
        tap("con" + first);
        tap("con" + second);
    }

    /** Matches an unmatched pair and waits until both cards are gone. */
    void match() {
        int[] pair = pairs().get(0);
        turn(pair[0], pair[1]);
        matched.add(pair[0]);
        matched.add(pair[1]);
        idle(1100);
    }

    /** Turns two different pictures and waits until they are turned back. */
    void mismatch() {
        List<int[]> pairs = pairs();
        turn(pairs.get(0)[0], pairs.get(1)[0]);
        idle(1800);
    }

    /** Plays every move left on mismatches, then waits until the failed panel takes taps. */
    void runOutOfMovesOnMismatches() {
        for (int left = Integer.parseInt(text("textViewMove")); left > 0; left--) mismatch();
        idle(1200);
    }

    /** Plays the moves left on mismatches but the last, which matches a pair, then waits for the failed panel. */
    void runOutOfMovesOnAMatch() {
        for (int left = Integer.parseInt(text("textViewMove")); left > 1; left--) mismatch();
        match();
        idle(1500);
    }

    /** user_progress: {gold, diamond}. */
    static int[] user() {
        return ints("SELECT gold, diamond FROM user_progress WHERE id=1");
    }

    /** level_progress of classic: {user_level, user_points}. */
    static int[] progress() {
        return ints("SELECT user_level, user_points FROM level_progress WHERE game_mode='classic'");
    }

    /** Gives the user this gold and these diamonds before a screen opens. */
    static void setUser(int gold, int diamond) {
        SQLiteDatabase db = new GameDatabaseHelper(app()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("gold", gold);
        values.put("diamond", diamond);
        db.update("user_progress", values, "id=1", null);
        db.close();
    }

    private static int[] ints(String sql) {
        SQLiteDatabase db = new GameDatabaseHelper(app()).getReadableDatabase();
        Cursor c = db.rawQuery(sql, null);
        assertTrue(sql, c.moveToFirst());
        int[] values = {c.getInt(0), c.getInt(1)};
        c.close();
        db.close();
        return values;
    }

    /** The result screen the game started as it finished. */
    Intent result() {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the game screen stays open", game.isFinishing());
        return next;
    }
}
