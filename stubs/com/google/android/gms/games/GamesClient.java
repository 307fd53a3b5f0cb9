package com.google.android.gms.games;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play Games' GamesClient (not served here): setViewForPopups(view) and
 * setGravityForPopups(gravity) record the view popups show over and their gravity.
 */
public class GamesClient {
    final Activity activity;
    final GoogleSignInAccount account;
    public View popupView;
    public int popupGravity;

    GamesClient(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    public Task<Void> setViewForPopups(View view) {
        popupView = view;
        return Tasks.forResult(null);
    }

    public Task<Void> setGravityForPopups(int gravity) {
        popupGravity = gravity;
        return Tasks.forResult(null);
    }
}
