package c.c.b.b.g;

import android.content.Intent;

import c.c.b.b.k.i;

/**
 * Stand-in for Play Games' LeaderboardsClient (not served here): f(id) = the leaderboard's screen,
 * submitScore(id, score) records the score on the leaderboard.
 */
public interface e {
    i<Intent> f(String leaderboardId);

    void submitScore(String leaderboardId, long score);
}
