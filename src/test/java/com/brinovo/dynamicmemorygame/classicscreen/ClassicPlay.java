package com.brinovo.dynamicmemorygame.classicscreen;

import com.brinovo.dynamicmemorygame.LevelPlay;

import java.util.Arrays;
import java.util.List;

/**
 * Plays a Classic level as a player would: the level row is unlocked and opened as the classic level list opens
 * it, cards are tapped on the screen's views (dynamicN_*), pairs are found by the picture name each card holds.
 */
final class ClassicPlay extends LevelPlay {
    private ClassicPlay(int level) {
        super("classic", level);
    }

    /** Makes the level playable and opens its screen with the row and the mode, as the classic list's click does. */
    static ClassicPlay open(int level) {
        return new ClassicPlay(level);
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
        for (int left = moves(); left > 0; left--) mismatch();
        idle(1200);
    }

    /** Plays the moves left on mismatches but the last, which matches a pair, then waits for the failed panel. */
    void runOutOfMovesOnAMatch() {
        for (int left = moves(); left > 1; left--) mismatch();
        match();
        idle(1500);
    }

    /** user_progress: {gold, diamond}. */
    static int[] user() {
        return Arrays.copyOfRange(saved("classic"), 0, 2);
    }

    /** level_progress of classic: {user_level, user_points}. */
    static int[] progress() {
        return Arrays.copyOfRange(saved("classic"), 2, 4);
    }
}
