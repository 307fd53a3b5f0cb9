/*
 * Receives the Intent that a successful Play services Task yields and launches it from the classic
 * mode activity, so its result comes back to that activity under request code 9004.
 */
package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ClassicModeActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public class ClassicModeIntentStarter implements OnSuccessListener
{
    public final ClassicModeActivity activity;

    public ClassicModeIntentStarter(ClassicModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o)
    {
        // The cast is unchecked, so a Task result that is not an Intent throws ClassCastException
        // here.
        Intent intent = (Intent) o;
        activity.startActivityForResult(intent, 9004);
    }
}
