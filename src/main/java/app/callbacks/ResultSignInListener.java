package app.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class ResultSignInListener implements c.c.b.b.k.d_2<GoogleSignInAccount> {

    public final ResultActivity activity;

    public ResultSignInListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.b.k.i<GoogleSignInAccount> task) {
        // The account from j() goes to onGoogleSignedIn only on the n() branch. Otherwise the
        // failure is just logged and nothing retries here.
        if (task.n()) {
            Log.d("TanC", "signInSilently(): success");
            this.activity.onGoogleSignedIn(task.j());
        } else {
            Log.d("TanC", "signInSilently(): failure", task.i());
            Log.e("TanC", "onDisconnected()");
        }
    }
}
