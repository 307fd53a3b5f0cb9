package app.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import c.c.b.b.k.d_2;
import c.c.b.b.k.i;

/**
 * Routes the task result to MainActivity; only the success branch touches the activity.
 */
public class MainSignInCallback implements d_2<GoogleSignInAccount>
{
    public final MainActivity activity;

    public MainSignInCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Called when the silent sign-in has completed successfully.
     *
     * @param signedInAccount the signed in account
     */
    private void onSilentSignInSucceeded(GoogleSignInAccount signedInAccount)
    {
        // The extra local changes nothing; onSignInSuccess receives the same account reference.
        GoogleSignInAccount signedInAccount1 = signedInAccount;
        activity.onSignInSuccess(signedInAccount1);
    }

    /**
     * Called when the silent sign-in has failed.
     */
    private void onSilentSignInFailed()
    {
        onDisconnected();
    }

    /**
     * Called when a sign-in attempt fails.
     */
    private void onDisconnected()
    {
        // The tag concatenates to "TanC", matching the debug logs in a().
        Log.e("Tan" + "C", "onDisconnected()");
    }

    @Override
    public void a(i<GoogleSignInAccount> task)
    {
        if (task.n())
        {
            Log.d("TanC", "signInSilently(): success");
            onSilentSignInSucceeded(task.j());
        }
        else
        {
            Log.d("TanC", "signInSilently(): failure", task.i());
            // The failure branch only logs; no state on the activity changes here.
            onSilentSignInFailed();
        }
    }
}
