package com.brinovo.dynamicmemorygame.careerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A career level played as the user plays it: the copied database, the level's row opened as the level list
 * opens it, cards picked by their image name, time advanced on the main looper.
 */
final class CareerPlay {
    /** One row of the career level table: level, moves, pairs, points a match, star thresholds, gold. */
    static final class Level {
        final int number, moves, pairs, points, min, average, max, gold;

        Level(int number, int moves, int pairs, int points, int min, int average, int max, int gold) {
            this.number = number;
            this.moves = moves;
            this.pairs = pairs;
            this.points = points;
            this.min = min;
            this.average = average;
            this.max = max;
            this.gold = gold;
        }
    }

    final Context app = RuntimeEnvironment.getApplication();
    final LevelData row;
    final Activity game;
    final int cards;
    /** The cards moved by the last turn. */
    List<Integer> moved = new ArrayList<>();
    /** Where the cards stood before the last turn, card k at k - 1. */
    List<String> places;

    /** Sounds play with the host's media info; the asset database is copied as on first start. */
    static void freshStart() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        try {
            new AssetDatabaseHelper(RuntimeEnvironment.getApplication()).ensureDatabaseExists();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the level, made playable (locked=1), as the career list's click listener does: its row under "nesne", mode "career". */
    CareerPlay(int level) {
        ContentValues playable = new ContentValues();
        playable.put("locked", 1);
        SQLiteDatabase db = new GameDatabaseHelper(app).getWritableDatabase();
        db.update("career_game", playable, "level_name=?", new String[]{String.valueOf(level)});
        db.close();
        row = new LevelDao().getCareerLevels(new GameDatabaseHelper(app), level).get(0);
        Intent intent = new Intent(app, screen(row.activity));
        intent.putExtra("nesne", row);
        intent.putExtra("game_mode", "career");
        game = Robolectric.buildActivity(screen(row.activity), intent).setup().get();
        cards = Integer.parseInt(row.activity.substring("CareerGame".length()));
        idle(600);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> screen(String name) {
        try {
            return (Class<Activity>) Class.forName(CareerPlay.class.getPackage().getName() + "." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A view of the screen by its layout id without the "dynamicN_" prefix. */
    <T extends View> T view(String name) {
        int id = app.getResources().getIdentifier("dynamic" + cards + "_" + name, "id", app.getPackageName());
        assertNotEquals(name, 0, id);
        T v = game.findViewById(id);
        assertNotNull(name, v);
        return v;
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    void tap(String name) {
        View v = view(name);
        assertTrue(name + " is disabled", v.isEnabled());
        assertEquals(name + " is hidden", View.VISIBLE, v.getVisibility());
        v.performClick();
    }

    View card(int k) {
        return view("con" + k);
    }

    /** The picture's name that the card carries. */
    String picture(int k) {
        return (String) view("cardBack" + k).getTag();
    }

    /** Cards still on the board (a matched pair is hidden). */
    List<Integer> open() {
        List<Integer> out = new ArrayList<>();
        for (int k = 1; k <= cards; k++) if (card(k).getVisibility() == View.VISIBLE) out.add(k);
        return out;
    }

    /** The open cards grouped in pairs by picture. */
    List<int[]> pairs() {
        Map<String, List<Integer>> byPicture = new LinkedHashMap<>();
        for (int k : open()) byPicture.computeIfAbsent(picture(k), x -> new ArrayList<>()).add(k);
        List<int[]> out = new ArrayList<>();
        for (List<Integer> same : byPicture.values()) {
            assertEquals("two cards a picture", 2, same.size());
            out.add(new int[]{same.get(0), same.get(1)});
        }
        return out;
    }

    /** Two open cards with different pictures, in another row and column of the board where there are such. */
    int[] unlike() {
        List<Integer> open = open();
        int[] found = null;
        for (int a : open) {
            for (int b : open) {
                if (picture(a).equals(picture(b))) continue;
                if (card(a).getX() != card(b).getX() && card(a).getY() != card(b).getY()) return new int[]{a, b};
                if (found == null) found = new int[]{a, b};
            }
        }
        return found;
    }

    void pick(int[] two) {
        tap("con" + two[0]);
        tap("con" + two[1]);
    }

    /** A matching pair picked; waits for the score tick, the hiding and a swap of mode 2. */
    void match(int[] pair) {
        turn(pair, 2200);
    }

    /** Two different pictures picked; waits for the flip back and a swap. */
    int[] mismatch() {
        int[] two = unlike();
        turn(two, 2600);
        return two;
    }

    /** A turn; afterwards every card stands on a place where a card stood before, no two on one. */
    private void turn(int[] two, long wait) {
        List<String> before = new ArrayList<>();
        for (int k = 1; k <= cards; k++) before.add(place(k));
        pick(two);
        idle(wait);
        List<String> after = new ArrayList<>();
        moved = new ArrayList<>();
        for (int k = 1; k <= cards; k++) {
            after.add(place(k));
            if (!after.get(k - 1).equals(before.get(k - 1))) moved.add(k);
        }
        List<String> was = new ArrayList<>(before), is = new ArrayList<>(after);
        Collections.sort(was);
        Collections.sort(is);
        assertEquals("the cards stand on the board's places", was, is);
        places = before;
    }

    void matchAll() {
        for (int[] p : pairs()) match(p);
    }

    int moves() {
        return Integer.parseInt(text("textViewMove"));
    }

    /** Mismatches until no move is left; waits for the failed panel's items. */
    void runOutOfMoves() {
        while (moves() > 0) mismatch();
        idle(1500);
    }

    /** Mismatches until one move is left, then a pair on the last move; waits for the failed panel's items. */
    void runOutOnAMatch() {
        while (moves() > 1) mismatch();
        match(pairs().get(0));
        idle(1500);
    }

    /** Where a card stands now. */
    String place(int k) {
        return card(k).getX() + "," + card(k).getY();
    }

    /** Cards a and b stand where the other stood before the last turn. */
    void assertTraded(int a, int b) {
        assertEquals(places.get(b - 1), place(a));
        assertEquals(places.get(a - 1), place(b));
    }

    static void update(String table, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.update(table, values, null, null);
        db.close();
    }

    /** gold and diamond of user_progress, user_level and user_points of the career row of level_progress. */
    static int[] saved() {
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT gold, diamond FROM user_progress WHERE id=1", null);
        c.moveToFirst();
        int gold = c.getInt(0), diamond = c.getInt(1);
        c.close();
        c = db.rawQuery("SELECT user_level, user_points FROM level_progress WHERE game_mode='career'", null);
        c.moveToFirst();
        int level = c.getInt(0), points = c.getInt(1);
        c.close();
        db.close();
        return new int[]{gold, diamond, level, points};
    }

    /** The result screen started by the level, which has finished. */
    Intent result() {
        Intent r = shadowOf(game).getNextStartedActivity();
        assertNotNull("no result screen", r);
        assertEquals(ResultActivity.class.getName(), r.getComponent().getClassName());
        assertTrue(game.isFinishing());
        return r;
    }

    /** Wins a mode-1 N=1 level with moves left: the first mismatch trades the two cards' places, then every pair; bonus, points and gold saved, the result shown. */
    static void winWithMovesLeft(Level t) {
        CareerPlay p = new CareerPlay(t.number);
        int[] before = saved();
        assertEquals(String.valueOf(t.moves), p.text("textViewMove"));
        int[] two = p.mismatch();
        p.assertTraded(two[0], two[1]);
        p.matchAll();
        idle(3000);
        int score = (t.moves - 1) * t.points;
        assertEquals("0", p.text("textViewMove"));
        assertEquals(String.valueOf(score), p.text("textViewScore"));
        Intent r = p.result();
        p.assertResult(r, t, score, before[0] + t.gold, before[1], before[3] + score);
        assertFalse(r.hasExtra("failed"));
        assertSaved(before[0] + t.gold, before[1], t.number + 1, before[3] + score);
    }

    /** Wins the level on its last move: no bonus, points and gold saved, the result shown. */
    static void winOnLastMove(Level t) {
        CareerPlay p = new CareerPlay(t.number);
        int[] before = saved();
        for (int k = t.pairs; k < t.moves; k++) p.mismatch();
        p.matchAll();
        assertEquals("0", p.text("textViewMove"));
        idle(500);
        int score = t.pairs * t.points;
        Intent r = p.result();
        p.assertResult(r, t, score, before[0] + t.gold, before[1], before[3] + score);
        assertFalse(r.hasExtra("failed"));
        assertSaved(before[0] + t.gold, before[1], t.number + 1, before[3] + score);
    }

    /** In a mode-2 N=1 level one pair is matched (two other cards trade places), the moves run out on mismatches: the failed panel; giving up saves the points, no gold. */
    static void loseOnAMismatch(Level t) {
        CareerPlay p = new CareerPlay(t.number);
        int[] before = saved();
        p.match(p.pairs().get(0));
        assertEquals(2, p.moved.size());
        p.assertTraded(p.moved.get(0), p.moved.get(1));
        p.runOutOfMoves();
        p.giveUp(t, before);
    }

    /** The moves run out on a match with pairs left: the failed panel; giving up saves the points, no gold. */
    static void loseOnAMatch(Level t) {
        CareerPlay p = new CareerPlay(t.number);
        int[] before = saved();
        p.runOutOnAMatch();
        p.giveUp(t, before);
    }

    /** The failed panel is shown over the disabled cards; giving up opens the failed result (one pair's points). */
    private void giveUp(Level t, int[] before) {
        assertEquals(View.VISIBLE, view("level_failed").getVisibility());
        assertEquals(View.VISIBLE, view("cl_karartma").getVisibility());
        assertFalse(card(open().get(0)).isEnabled());
        tap("cancel_energy");
        Intent r = result();
        assertResult(r, t, t.points, before[0], before[1], before[3] + t.points);
        assertEquals(1, r.getIntExtra("failed", 0));
        assertSaved(before[0], before[1], t.number, before[3] + t.points);
    }

    void assertResult(Intent r, Level t, int score, int gold, int diamond, int points) {
        assertEquals(1, r.getIntExtra("user_id", -1));
        assertEquals(t.number, r.getIntExtra("level_name", -1));
        assertEquals(row.id, r.getIntExtra("level_id", -1));
        assertEquals(row.completed, r.getIntExtra("completed", -1));
        assertEquals(row.locked, r.getIntExtra("locked", -1));
        assertEquals(t.min, r.getIntExtra("point_min", -1));
        assertEquals(t.average, r.getIntExtra("point_average", -1));
        assertEquals(t.max, r.getIntExtra("point_max", -1));
        assertEquals(score, r.getIntExtra("toplamPuan", -1));
        assertEquals(t.gold, r.getIntExtra("toplamGold", -1));
        assertEquals(points, r.getIntExtra("user_points", -1));
        assertEquals(gold, r.getIntExtra("gold", -1));
        assertEquals(diamond, r.getIntExtra("diamond", -1));
        assertEquals("Career" + cards, r.getStringExtra("level_TAG"));
        assertEquals("career", r.getStringExtra("game_mode_name"));
    }

    static void assertSaved(int gold, int diamond, int level, int points) {
        int[] now = saved();
        assertEquals("gold", gold, now[0]);
        assertEquals("diamond", diamond, now[1]);
        assertEquals("user_level", level, now[2]);
        assertEquals("user_points", points, now[3]);
    }
}
