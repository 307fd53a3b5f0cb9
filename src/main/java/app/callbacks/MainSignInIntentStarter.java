/*
 * Launches the Intent from a successful Play services Task on the main activity with request code
 * 9003, which lets onActivityResult tell it apart from the 9004 starters.
 */
package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public class MainSignInIntentStarter
        implements OnSuccessListener
{
    public final MainActivity activity;

    public MainSignInIntentStarter(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o)
    {
        // The cast is unchecked; a non-Intent result throws ClassCastException.
        Intent intent = (Intent) o;
        activity.startActivityForResult(intent, 9003);
    }
}
