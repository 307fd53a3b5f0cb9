package c.c.b.b.h.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Stand-in for Play Games' PlayersClient implementation (not served here); see m.a. */
public class l extends c.c.b.b.c.m.c_2 implements c.c.b.b.g.k {
    public l(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }
}
