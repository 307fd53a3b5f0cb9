package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Games' LeaderboardsClient (not served here): getLeaderboardIntent(id) and
 * getLeaderboardIntent(id, timeSpan) answer with the Intent of the leaderboard's screen (timeSpan
 * 0 daily, 1 weekly, 2 all-time, as LeaderboardVariant's TIME_SPAN_*); submitScore records the
 * score under the leaderboard's id in submittedScores (in this process, in the order submitted).
 */
public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final String EXTRA_TIME_SPAN = "timeSpan";

    public static final Map<String, List<Long>> submittedScores = new HashMap<>();

    final Activity activity;
    final GoogleSignInAccount account;

    LeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return getLeaderboardIntent(leaderboardId, 2);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan) {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
        intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        intent.putExtra(EXTRA_TIME_SPAN, timeSpan);
        return Tasks.forResult(intent);
    }

    public void submitScore(String leaderboardId, long score) {
        List<Long> scores = submittedScores.get(leaderboardId);
        if (scores == null) {
            scores = new ArrayList<>();
            submittedScores.put(leaderboardId, scores);
        }
        scores.add(score);
    }
}
