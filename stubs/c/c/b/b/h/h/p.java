package c.c.b.b.h.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Stand-in for Play Games' AchievementsClient implementation (not served here); see o.a. */
public class p extends c.c.b.b.c.m.c_2 {
    public p(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }
}
