package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

/**
 * Stand-in for Google Sign-In's GoogleSignIn (not served here): getLastSignedInAccount(context)
 * = the last signed-in account (null on a fresh install), getSignedInAccountFromIntent(intent) =
 * the account from the sign-in screen's result, hasPermissions(account, scopes) = whether the
 * account was granted those scopes, getClient(activity, options) = a GoogleSignInClient.
 *
 * The last signed-in account lives in this process only: getSignedInAccountFromIntent signs in
 * the account that the result Intent carries under EXTRA_ACCOUNT, and the client's signOut()
 * clears it.
 */
public class GoogleSignIn {
    /** The extra of the sign-in screen's result Intent that holds the GoogleSignInAccount. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /** Status code of a sign-in that brought back no account (GoogleSignInStatusCodes.SIGN_IN_FAILED). */
    public static final int SIGN_IN_FAILED = 12500;

    public static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
        }
        lastSignedInAccount = account;
        return Tasks.forResult(account);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }
}
