package com.brinovo.dynamicmemorygame.dynamicscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.TreeSet;

/** What the Dynamic screen tests share: a level opened as its list opens it, a level played by the cards' pictures. */
final class DynamicGameTestSupport {
    /** The totals the player has when a test starts. */
    static final int GOLD = 100, DIAMONDS = 10, POINTS = 500;
    /** Long enough for a turn to end: flip back, swaps, input back. */
    private static final long TURN = 3500;

    private DynamicGameTestSupport() {
    }

    /** One row of the Dynamic level table (level_tables.md). */
    static final class Level {
        final int level, moves, pairs, pointsPerMatch, gold, pointMin, pointAverage, pointMax;

        Level(int level, int moves, int pairs, int pointsPerMatch, int pointMin, int pointAverage, int pointMax, int gold) {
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

    /** Sounds play with the host's media info; the database is copied as on first start; the player has some gold and points. */
    static void freshStart() throws IOException {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        new AssetDatabaseHelper(app()).ensureDatabaseExists();
        setTotals(GOLD, DIAMONDS, POINTS);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setTotals(int gold, int diamonds, int points) {
        SQLiteDatabase db = new GameDatabaseHelper(app()).getWritableDatabase();
        ContentValues user = new ContentValues();
        user.put("gold", gold);
        user.put("diamond", diamonds);
        db.update("user_progress", user, "id=?", new String[]{"1"});
        ContentValues progress = new ContentValues();
        progress.put("user_points", points);
        db.update("level_progress", progress, "game_mode=?", new String[]{"dynamic"});
        db.close();
    }

    /** gold, diamond of the player; user_level, user_points of the dynamic mode. */
    static int[] totals() {
        SQLiteDatabase db = new GameDatabaseHelper(app()).getReadableDatabase();
        Cursor user = db.rawQuery("SELECT gold, diamond FROM user_progress WHERE id=1", null);
        user.moveToFirst();
        Cursor progress = db.rawQuery("SELECT user_level, user_points FROM level_progress WHERE game_mode=?", new String[]{"dynamic"});
        progress.moveToFirst();
        int[] totals = {user.getInt(0), user.getInt(1), progress.getInt(0), progress.getInt(1)};
        user.close();
        progress.close();
        db.close();
        return totals;
    }

    /** Runs what is posted on the main looper within the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The level's row made playable and opened as the level list's click listener opens it (extras nesne, game_mode). */
    static Board open(int level) {
        SQLiteDatabase db = new GameDatabaseHelper(app()).getWritableDatabase();
        ContentValues unlocked = new ContentValues();
        unlocked.put("locked", 1);
        db.update("dynamic_game", unlocked, "level_name=?", new String[]{String.valueOf(level)});
        db.close();
        LevelData row = new LevelDao().getDynamicLevels(new GameDatabaseHelper(app()), level).get(0);
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(DynamicGame6.class.getPackage().getName() + "." + row.activity).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(row.activity, e);
        }
        Intent intent = new Intent(app(), screen).putExtra("nesne", row).putExtra("game_mode", "dynamic");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(600);
        return new Board(activity, row, Integer.parseInt(row.activity.substring("DynamicGame".length())));
    }

    /** A level on the screen: its views by the layout's ids, its cards by their pictures. */
    static final class Board {
        final Activity activity;
        final LevelData row;
        final int cards;

        Board(Activity activity, LevelData row, int cards) {
            this.activity = activity;
            this.row = row;
            this.cards = cards;
        }

        <T extends View> T view(String name) {
            int id = app().getResources().getIdentifier("dynamic" + cards + "_" + name, "id", app().getPackageName());
            T view = activity.findViewById(id);
            assertNotNull(name, view);
            return view;
        }

        String text(String name) {
            return ((TextView) view(name)).getText().toString();
        }

        View card(int k) {
            return view("con" + k);
        }

        String picture(int k) {
            return (String) view("cardBack" + k).getTag();
        }

        boolean matched(int k) {
            return card(k).getVisibility() != View.VISIBLE;
        }

        /** The cards still on the board, two by two with the same picture. */
        List<int[]> pairs() {
            Map<String, List<Integer>> byPicture = new LinkedHashMap<>();
            for (int k = 1; k <= cards; k++) {
                if (!matched(k)) {
                    byPicture.computeIfAbsent(picture(k), p -> new ArrayList<>()).add(k);
                }
            }
            List<int[]> pairs = new ArrayList<>();
            for (List<Integer> pair : byPicture.values()) {
                assertEquals("two cards of each picture", 2, pair.size());
                pairs.add(new int[]{pair.get(0), pair.get(1)});
            }
            return pairs;
        }

        void pick(int k) {
            View card = card(k);
            assertTrue("card " + k + " can be picked", card.isEnabled() && card.getVisibility() == View.VISIBLE);
            card.performClick();
        }

        boolean faceUp(int k) {
            return view("cardBack" + k).getAlpha() == 1f && view("cardFront" + k).getAlpha() == 0f;
        }

        /** Where the card stands on the screen (its place and its swap translation). */
        String place(int k) {
            return card(k).getX() + "," + card(k).getY();
        }

        List<String> places() {
            List<String> places = new ArrayList<>();
            for (int k = 1; k <= cards; k++) {
                places.add(place(k));
            }
            return places;
        }

        /** Picks two cards; waits until the turn is over. Cards that moved took each other's places. */
        void turn(int first, int second) {
            List<String> before = places();
            pick(first);
            pick(second);
            idle(TURN);
            List<String> after = places();
            assertEquals("the cards stand on the board's places", new TreeSet<>(before), new TreeSet<>(after));
            assertEquals("one card a place", cards, new TreeSet<>(after).size());
        }

        /** Picks the two cards of a picture. */
        void match() {
            int[] pair = pairs().get(0);
            turn(pair[0], pair[1]);
        }

        /** Picks two cards of different pictures. */
        void mismatch() {
            List<int[]> pairs = pairs();
            turn(pairs.get(0)[0], pairs.get(1)[0]);
        }

        int moves() {
            return Integer.parseInt(text("textViewMove"));
        }

        boolean failedPanelShown() {
            return view("level_failed").getVisibility() == View.VISIBLE;
        }

        /** Runs out of moves on mismatches; the failed panel is shown with its choices. */
        void runOutOfMoves() {
            while (moves() > 0) {
                mismatch();
            }
            assertTrue("failed panel", failedPanelShown());
        }

        /** Runs out of moves with a match as the last move; the failed panel is shown with its choices. */
        void runOutOfMovesOnAMatch() {
            while (moves() > 1) {
                mismatch();
            }
            match();
            assertTrue("failed panel", failedPanelShown());
        }

        /** The screen that this one started; this one has finished. */
        Intent next(Class<?> screen) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull("a screen started", started);
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertTrue("the level screen finished", activity.isFinishing());
            return started;
        }
    }

    /** The extras that every result of the level carries. */
    private static void assertLevelExtras(Board board, Level t, Intent result) {
        assertEquals(1, result.getIntExtra("user_id", -1));
        assertEquals(t.level, result.getIntExtra("level_name", -1));
        assertEquals(board.row.id, result.getIntExtra("level_id", -1));
        assertEquals(board.row.completed, result.getIntExtra("completed", -1));
        assertEquals(board.row.locked, result.getIntExtra("locked", -1));
        assertEquals(t.pointMin, result.getIntExtra("point_min", -1));
        assertEquals(t.pointAverage, result.getIntExtra("point_average", -1));
        assertEquals(t.pointMax, result.getIntExtra("point_max", -1));
        assertEquals(t.gold, result.getIntExtra("toplamGold", -1));
        assertEquals("Dynamic" + board.cards, result.getStringExtra("level_TAG"));
        assertEquals("dynamic", result.getStringExtra("game_mode_name"));
    }

    private static Board openLevel(Level t, int cards) {
        Board board = open(t.level);
        assertEquals("the level's board", cards, board.cards);
        assertEquals(String.valueOf(t.level), board.text("txt_level"));
        assertEquals(t.moves, board.moves());
        assertEquals(String.valueOf(DIAMONDS), board.text("your_diamond_text"));
        assertEquals("the first rescue's price", "1", board.text("textDiamond"));
        return board;
    }

    /** A win: gold and points saved, the next level saved, the result screen with the win's extras. */
    private static void assertWon(Board board, Level t, int score) {
        Intent result = board.next(ResultActivity.class);
        assertFalse("no failed flag", result.hasExtra("failed"));
        assertLevelExtras(board, t, result);
        assertEquals(score, result.getIntExtra("toplamPuan", -1));
        assertEquals(POINTS + score, result.getIntExtra("user_points", -1));
        assertEquals(GOLD + t.gold, result.getIntExtra("gold", -1));
        assertEquals(DIAMONDS, result.getIntExtra("diamond", -1));
        assertEquals(String.valueOf(score), board.text("textViewScore"));
        int[] totals = totals();
        assertEquals("gold saved", GOLD + t.gold, totals[0]);
        assertEquals("diamonds kept", DIAMONDS, totals[1]);
        assertEquals("next level saved", t.level + 1, totals[2]);
        assertEquals("points saved", POINTS + score, totals[3]);
    }

    /** One mismatch, then every pair: the moves left pay a bonus of points a match each. */
    static void winsWithMovesLeft(Level t, int cards) {
        Board board = openLevel(t, cards);
        board.mismatch();
        while (!board.pairs().isEmpty()) {
            board.match();
        }
        idle(1000);
        int movesLeft = t.moves - 1 - t.pairs;
        assertEquals("moves counted down", 0, board.moves());
        assertWon(board, t, (t.pairs + movesLeft) * t.pointsPerMatch);
    }

    /** Mismatches until the moves left are just enough, then every pair: no bonus. */
    static void winsOnLastMove(Level t, int cards) {
        Board board = openLevel(t, cards);
        for (int k = 0; k < t.moves - t.pairs; k++) {
            board.mismatch();
        }
        while (!board.pairs().isEmpty()) {
            board.match();
        }
        assertEquals(0, board.moves());
        assertWon(board, t, t.pairs * t.pointsPerMatch);
    }

    /** One pair, then mismatches until no move is left; the player gives up: points saved, no gold, failed result. */
    static void losesAndGivesUp(Level t, int cards) {
        Board board = openLevel(t, cards);
        board.match();
        assertFalse(board.failedPanelShown());
        board.runOutOfMoves();
        assertEquals(View.VISIBLE, board.view("cl_karartma").getVisibility());
        View giveUp = board.view("cancel_energy");
        assertTrue("give up offered", giveUp.isEnabled());
        giveUp.performClick();
        Intent result = board.next(ResultActivity.class);
        assertEquals(1, result.getIntExtra("failed", 0));
        assertLevelExtras(board, t, result);
        assertEquals(t.pointsPerMatch, result.getIntExtra("toplamPuan", -1));
        assertEquals(POINTS + t.pointsPerMatch, result.getIntExtra("user_points", -1));
        assertEquals(GOLD, result.getIntExtra("gold", -1));
        assertEquals(DIAMONDS, result.getIntExtra("diamond", -1));
        int[] totals = totals();
        assertEquals("no gold", GOLD, totals[0]);
        assertEquals(DIAMONDS, totals[1]);
        assertEquals("the level played saved", t.level, totals[2]);
        assertEquals("points saved", POINTS + t.pointsPerMatch, totals[3]);
    }
}
