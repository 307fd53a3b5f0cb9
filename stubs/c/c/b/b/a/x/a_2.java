package c.c.b.b.a.x;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import c.c.b.b.k.e0;
import c.c.b.b.k.i;

/**
 * Stand-in for Google Sign-In's GoogleSignIn (not served here): a(context) = the last signed-in
 * account (null on a fresh install), b(intent) = the account from the sign-in screen's result,
 * c(account, scopes) = whether the account was granted those scopes.
 *
 * The last signed-in account lives in this process only: b signs in the account that the result
 * Intent carries under EXTRA_ACCOUNT, and the client's sign-out (c.c.b.b.b.a.d.a_2.e()) clears it.
 */
public class a_2 {
    /** The extra of the sign-in screen's result Intent that holds the GoogleSignInAccount. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /** Status code of a sign-in that brought back no account. */
    public static final int SIGN_IN_FAILED = 12500;

    public static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInAccount a(Context context) {
        return lastSignedInAccount;
    }

    public static i<GoogleSignInAccount> b(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new e0<>(null, new c.c.b.b.c.m.b_2(new Status(SIGN_IN_FAILED)));
        }
        lastSignedInAccount = account;
        return new e0<>(account, null);
    }

    public static boolean c(GoogleSignInAccount account, Scope[] scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }
}
