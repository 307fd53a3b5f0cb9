package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play Games' PlayersClient (not served here): getCurrentPlayer() answers with the
 * account's player, whose display name is the account's.
 */
public class PlayersClient {
    final Activity activity;
    final GoogleSignInAccount account;

    PlayersClient(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult((Player) new PlayerEntity(account.getDisplayName()));
    }
}
