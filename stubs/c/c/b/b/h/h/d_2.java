package c.c.b.b.h.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Stand-in for Play Games' GamesClient implementation (not served here). */
public class d_2 extends b_2 {
    public d_2(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }
}
