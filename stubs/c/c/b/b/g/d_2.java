package c.c.b.b.g;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play Games' Games (not served here): a = the achievements client, b = the
 * leaderboards client, c = the Games options of an account (here the account itself).
 */
public class d_2 {
    public static c.c.b.b.h.h.p a(Activity activity, GoogleSignInAccount account) {
        return new c.c.b.b.h.h.p(activity, c(account));
    }

    public static e b(Activity activity, GoogleSignInAccount account) {
        return new c.c.b.b.h.h.i(activity, c(account));
    }

    public static GoogleSignInAccount c(GoogleSignInAccount account) {
        return account;
    }
}
