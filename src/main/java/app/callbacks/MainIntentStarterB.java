/*
 * Launches the Intent from a successful Play services Task on the main activity with request code
 * 9004, so the result returns to that activity's onActivityResult.
 */
package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public class MainIntentStarterB implements OnSuccessListener
{
    public final MainActivity activity;

    public MainIntentStarterB(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o)
    {
        // The cast is unchecked; a non-Intent result throws ClassCastException.
        Intent intent = (Intent) o;
        activity.startActivityForResult(intent, 9004);
    }
}
