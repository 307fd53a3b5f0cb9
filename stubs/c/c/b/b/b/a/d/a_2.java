package c.c.b.b.b.a.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import c.c.b.b.k.e0;
import c.c.b.b.k.i;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient (not served here): a = its context, c_4 = its
 * options, g() = which sign-in screen it can start (see h.a), e() = sign out, f() = silent sign-in.
 * Silent sign-in succeeds with the last signed-in account and fails (ApiException) without one.
 */
public class a_2 {
    /** Status code of a silent sign-in with no signed-in account. */
    public static final int SIGN_IN_REQUIRED = 4;

    /** g(): the sign-in screen of c.c.b.b.b.a.d.c.i is available (h.a maps it to its case). */
    private static final int SIGN_IN_SCREEN = 2;

    public final Context a;
    public final GoogleSignInOptions c_4;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.c_4 = options;
    }

    public int g() {
        return SIGN_IN_SCREEN;
    }

    public i<Void> e() {
        c.c.b.b.a.x.a_2.lastSignedInAccount = null;
        return new e0<>(null, null);
    }

    public i<GoogleSignInAccount> f() {
        GoogleSignInAccount account = c.c.b.b.a.x.a_2.a(a);
        if (account == null) {
            return new e0<>(null, new c.c.b.b.c.m.b_2(new Status(SIGN_IN_REQUIRED)));
        }
        return new e0<>(account, null);
    }
}
