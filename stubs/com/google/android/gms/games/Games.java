package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Stand-in for Play Games' Games (not served here): the clients of the Games APIs for a signed-in
 * account. getPlayersClient and getGamesClient check that the account is not null.
 */
public final class Games {
    public static final Scope SCOPE_GAMES_LITE = new Scope(Scopes.GAMES_LITE);

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(activity, account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(activity, account);
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
        return new PlayersClient(activity, account);
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
        return new GamesClient(activity, account);
    }
}
