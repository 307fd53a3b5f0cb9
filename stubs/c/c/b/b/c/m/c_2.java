package c.c.b.b.c.m;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.function.Function;

import c.c.b.b.k.e0;
import c.c.b.b.k.i;

/**
 * Stand-in for Play services' GoogleApi (not served here): a client of the Games API for one
 * signed-in account. c(kind, call) runs a call against this client and answers with a complete
 * Task holding the call's result, or its exception.
 */
public class c_2 {
    public final Activity activity;
    public final GoogleSignInAccount account;

    public c_2(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    /** kind is 0 for a read and 1 for a write; the stand-in runs both alike. */
    public i c(int kind, Function<c_2, Object> call) {
        try {
            return new e0<>(call.apply(this), null);
        } catch (RuntimeException exception) {
            return new e0<>(null, exception);
        }
    }
}
