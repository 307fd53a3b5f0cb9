package app.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Routes the task result to MainActivity; only the success branch touches the activity.
 */
public class MainSignInCallback implements OnCompleteListener<GoogleSignInAccount>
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
        // The tag concatenates to "TanC", matching the debug logs in onComplete().
        Log.e("Tan" + "C", "onDisconnected()");
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task)
    {
        if (task.isSuccessful())
        {
            Log.d("TanC", "signInSilently(): success");
            onSilentSignInSucceeded(task.getResult());
        }
        else
        {
            Log.d("TanC", "signInSilently(): failure", task.getException());
            // The failure branch only logs; no state on the activity changes here.
            onSilentSignInFailed();
        }
    }
}
