package c.c.b.b.b.a.d.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for Google Sign-In's sign-in intent helper and its logger (not served here):
 * a(context, options) makes the Intent of the sign-in screen, which the app starts for a result;
 * a.a(message) logs.
 */
public class i {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SCOPES = "scopes";

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        String[] scopes = new String[options.k_2.size()];
        for (int index = 0; index < scopes.length; index++) {
            scopes[index] = options.k_2.get(index).toString();
        }
        intent.putExtra(EXTRA_SCOPES, scopes);
        return intent;
    }

    public static class a {
        public static void a(String message) {
            Log.d("SignInIntents", message);
        }
    }
}
