package com.brinovo.dynamicmemorygame.careerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.brinovo.dynamicmemorygame.LevelPlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A career level played as the user plays it: the copied database, the level's row opened as the level list
 * opens it, cards picked by their image name, time advanced on the main looper.
 */
final class CareerPlay extends LevelPlay {
    /** The cards moved by the last turn. */
    List<Integer> moved = new ArrayList<>();
    /** Where the cards stood before the last turn, card k at k - 1. */
    List<String> places;

    /** Opens the level, made playable (locked=1), as the career list's click listener does: its row under "nesne", mode "career". */
    CareerPlay(int level) {
        super("career", level);
    }

    /** Two open cards with different pictures, in another row and column of the board where there are such. */
    int[] unlike() {
        List<Integer> open = onBoard();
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
        List<String> before = places();
        pick(two);
        idle(wait);
        List<String> after = places();
        moved = new ArrayList<>();
        for (int k = 1; k <= cards; k++) if (!after.get(k - 1).equals(before.get(k - 1))) moved.add(k);
        List<String> was = new ArrayList<>(before), is = new ArrayList<>(after);
        Collections.sort(was);
        Collections.sort(is);
        assertEquals("the cards stand on the board's places", was, is);
        places = before;
    }

    void matchAll() {
        for (int[] p : pairs()) match(p);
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

    /** Cards a and b stand where the other stood before the last turn. */
    void assertTraded(int a, int b) {
        assertEquals(places.get(b - 1), place(a));
        assertEquals(places.get(a - 1), place(b));
    }

    static int[] saved() {
        return saved("career");
    }

    /** Wins a mode-1 N=1 level with moves left: the first mismatch trades the two cards' places, then every pair; bonus, points and gold saved, the result shown. */
    static void winWithMovesLeft(Level t) {
        CareerPlay p = new CareerPlay(t.level);
        int[] before = saved();
        assertEquals(String.valueOf(t.moves), p.text("textViewMove"));
        int[] two = p.mismatch();
        p.assertTraded(two[0], two[1]);
        p.matchAll();
        idle(3000);
        int score = (t.moves - 1) * t.pointsPerMatch;
        assertEquals("0", p.text("textViewMove"));
        assertEquals(String.valueOf(score), p.text("textViewScore"));
        Intent r = p.result();
        p.assertResult(r, t, score, before[0] + t.gold, before[1], before[3] + score);
        assertFalse(r.hasExtra("failed"));
        assertSaved(before[0] + t.gold, before[1], t.level + 1, before[3] + score);
    }

    /** Wins the level on its last move: no bonus, points and gold saved, the result shown. */
    static void winOnLastMove(Level t) {
        CareerPlay p = new CareerPlay(t.level);
        int[] before = saved();
        for (int k = t.pairs; k < t.moves; k++) p.mismatch();
        p.matchAll();
        assertEquals("0", p.text("textViewMove"));
        idle(500);
        int score = t.pairs * t.pointsPerMatch;
        Intent r = p.result();
        p.assertResult(r, t, score, before[0] + t.gold, before[1], before[3] + score);
        assertFalse(r.hasExtra("failed"));
        assertSaved(before[0] + t.gold, before[1], t.level + 1, before[3] + score);
    }

    /** In a mode-2 N=1 level one pair is matched (two other cards trade places), the moves run out on mismatches: the failed panel; giving up saves the points, no gold. */
    static void loseOnAMismatch(Level t) {
        CareerPlay p = new CareerPlay(t.level);
        int[] before = saved();
        p.match(p.pairs().get(0));
        assertEquals(2, p.moved.size());
        p.assertTraded(p.moved.get(0), p.moved.get(1));
        p.runOutOfMoves();
        p.giveUp(t, before);
    }

    /** The moves run out on a match with pairs left: the failed panel; giving up saves the points, no gold. */
    static void loseOnAMatch(Level t) {
        CareerPlay p = new CareerPlay(t.level);
        int[] before = saved();
        p.runOutOnAMatch();
        p.giveUp(t, before);
    }

    /** The failed panel is shown over the disabled cards; giving up opens the failed result (one pair's points). */
    private void giveUp(Level t, int[] before) {
        assertEquals(View.VISIBLE, view("level_failed").getVisibility());
        assertEquals(View.VISIBLE, view("cl_karartma").getVisibility());
        assertFalse(card(onBoard().get(0)).isEnabled());
        tap("cancel_energy");
        assertFalse("a second tap would give up again", view("cancel_energy").isEnabled());
        Intent r = result();
        assertResult(r, t, t.pointsPerMatch, before[0], before[1], before[3] + t.pointsPerMatch);
        assertEquals(1, r.getIntExtra("failed", 0));
        assertSaved(before[0], before[1], t.level, before[3] + t.pointsPerMatch);
    }

    void assertResult(Intent r, Level t, int score, int gold, int diamond, int points) {
        assertLevelExtras(t, r);
        assertEquals(score, r.getIntExtra("toplamPuan", -1));
        assertEquals(points, r.getIntExtra("user_points", -1));
        assertEquals(gold, r.getIntExtra("gold", -1));
        assertEquals(diamond, r.getIntExtra("diamond", -1));
    }

    static void assertSaved(int gold, int diamond, int level, int points) {
        int[] now = saved();
        assertEquals("gold", gold, now[0]);
        assertEquals("diamond", diamond, now[1]);
        assertEquals("user_level", level, now[2]);
        assertEquals("user_points", points, now[3]);
    }
}
