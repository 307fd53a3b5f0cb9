package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play Games' AchievementsClient (not served here): getAchievementsIntent() answers
 * with the Intent of the achievements screen.
 */
public class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    final Activity activity;
    final GoogleSignInAccount account;

    AchievementsClient(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }
}
