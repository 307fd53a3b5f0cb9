/*
 * Handles the end of a sign-out Task. It logs whether the Task succeeded, then in both cases hides
 * the welcome layout, stops its animation and blanks the shown player name.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.brinovo.dynamicmemorygame.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MainSignOutCallback implements OnCompleteListener<Void>
{
    public final MainActivity activity;

    public MainSignOutCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task)
    {
        boolean successful = task.isSuccessful();
        Log.d("TanC", "signOut(): " + (successful ? "success" : "failed"));
        // This runs on failure as well, so the screen shows the signed-out state after every
        // sign-out attempt, whatever its outcome.
        onDisconnected();
    }

    /**
     * Called when the user has signed out.
     */
    private void onDisconnected()
    {
        activity.welcomeLayout.setVisibility(View.GONE);
        activity.welcomeLayout.clearAnimation();
        activity.playerNameText.setText("");
        Log.e("Tan" + "C", "onDisconnected()");
    }

}
