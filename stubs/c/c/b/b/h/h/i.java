package c.c.b.b.h.h;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.c.b.b.k.e0;

/**
 * Stand-in for Play Games' LeaderboardsClient implementation (not served here): f(id) and
 * g(id, timeSpan) answer with the Intent of the leaderboard's screen (timeSpan 0 daily, 1 weekly,
 * 2 all-time); submitScore records the score under the leaderboard's id in submittedScores
 * (in this process, in the order submitted).
 */
public class i extends c.c.b.b.c.m.c_2 implements c.c.b.b.g.e {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final String EXTRA_TIME_SPAN = "timeSpan";

    public static final Map<String, List<Long>> submittedScores = new HashMap<>();

    public i(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }

    @Override
    public c.c.b.b.k.i<Intent> f(String leaderboardId) {
        return g(leaderboardId, 2);
    }

    public c.c.b.b.k.i<Intent> g(String leaderboardId, int timeSpan) {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
        intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        intent.putExtra(EXTRA_TIME_SPAN, timeSpan);
        return new e0<>(intent, null);
    }

    @Override
    public void submitScore(String leaderboardId, long score) {
        List<Long> scores = submittedScores.get(leaderboardId);
        if (scores == null) {
            scores = new ArrayList<>();
            submittedScores.put(leaderboardId, scores);
        }
        scores.add(score);
    }
}
