package com.brinovo.dynamicmemorygame.dynamicscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.career.levels.GameDatabaseHelper;

import com.brinovo.dynamicmemorygame.LevelPlay;
import com.brinovo.dynamicmemorygame.LevelPlay.Level;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TreeSet;

/** What the Dynamic screen tests share: a level opened as its list opens it, a level played by the cards' pictures. */
final class DynamicGameTestSupport {
    /** The totals the player has when a test starts. */
    static final int GOLD = 100, DIAMONDS = 10, POINTS = 500;
    /** Long enough for a turn to end: flip back, swaps, input back. */
    private static final long TURN = 3500;

    private DynamicGameTestSupport() {
    }

    /** Sounds play with the host's media info; the database is copied as on first start; the player has some gold and points. */
    static void freshStart() {
        LevelPlay.freshStart();
        setTotals(GOLD, DIAMONDS, POINTS);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setTotals(int gold, int diamonds, int points) {
        LevelPlay.setUser(gold, diamonds);
        SQLiteDatabase db = new GameDatabaseHelper(app()).getWritableDatabase();
        ContentValues progress = new ContentValues();
        progress.put("user_points", points);
        db.update("level_progress", progress, "game_mode=?", new String[]{"dynamic"});
        db.close();
    }

    /** gold, diamond of the player; user_level, user_points of the dynamic mode. */
    static int[] totals() {
        return LevelPlay.saved("dynamic");
    }

    /** The level's row made playable and opened as the level list's click listener opens it (extras nesne, game_mode). */
    static Board open(int level) {
        return new Board(level);
    }

    /** A level on the screen: its views by the layout's ids, its cards by their pictures. */
    static final class Board extends LevelPlay {
        Board(int level) {
            super("dynamic", level);
        }

        boolean matched(int k) {
            return card(k).getVisibility() != View.VISIBLE;
        }

        void pick(int k) {
            tap("con" + k);
        }

        boolean faceUp(int k) {
            return view("cardBack" + k).getAlpha() == 1f && view("cardFront" + k).getAlpha() == 0f;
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
    }

    private static Board openLevel(Level t, int cards) {
        Board board = new Board(t.level);
        assertEquals("the level's board", cards, board.cards);
        assertEquals(String.valueOf(t.level), board.text("txt_level"));
        assertEquals(t.moves, board.moves());
        assertEquals(String.valueOf(DIAMONDS), board.text("your_diamond_text"));
        assertEquals("the first rescue's price", "1", board.text("textDiamond"));
        return board;
    }

    /** A win: gold and points saved, the next level saved, the result screen with the win's extras. */
    private static void assertWon(Board board, Level t, int score) {
        Intent result = board.result();
        assertFalse("no failed flag", result.hasExtra("failed"));
        board.assertLevelExtras(t, result);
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
        LevelPlay.idle(1000);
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
        assertFalse("a second tap would give up again", giveUp.isEnabled());
        Intent result = board.result();
        assertEquals(1, result.getIntExtra("failed", 0));
        board.assertLevelExtras(t, result);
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
