package app.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ResultSignInListener implements OnCompleteListener<GoogleSignInAccount> {

    public final ResultActivity activity;

    public ResultSignInListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        // The account from getResult() goes to onGoogleSignedIn only on the isSuccessful()
        // branch. Otherwise the failure is just logged and nothing retries here.
        if (task.isSuccessful()) {
            Log.d("TanC", "signInSilently(): success");
            this.activity.onGoogleSignedIn(task.getResult());
        } else {
            Log.d("TanC", "signInSilently(): failure", task.getException());
            Log.e("TanC", "onDisconnected()");
        }
    }
}
